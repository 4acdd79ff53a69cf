/*
 * Consultation form screen. It reads the consultation target's id and type from the launching
 * intent's bundle. On submit it validates name, phone and title in that order, then posts them
 * together with the content and the current user id as request 11. The reply's message is shown as
 * a toast, and pending requests are cancelled when the activity is destroyed.
 */
package com.example.administrator.learningdrops.act.other;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.administrator.learningdrops.R;
import com.example.administrator.learningdrops.api.ApiPaths;
import com.example.administrator.learningdrops.api.JsonParams;
import com.example.administrator.learningdrops.api.UserSession;
import com.example.administrator.learningdrops.base.BaseActivity;
import com.example.administrator.learningdrops.entity.response.BaseEntity;
import com.example.administrator.learningdrops.h.SnackbarHelper;
import com.example.administrator.shawbeframe.json.IntentKeys;
import com.example.administrator.shawbeframe.json.JsonHelper;
import com.example.administrator.shawbeframe.controls.ClearEditText;
import com.example.administrator.shawbeframe.util.StatusBarUtil;
import com.example.administrator.shawbeframe.util.ToastUtil;
import com.example.administrator.shawbeframe.util.Validator;
import com.example.administrator.shawbevolley.http.RequestManager;

import org.json.JSONObject;

/**
 * 咨询界面
 */

public class ConsultActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Boxed so it stays null when no bundle arrives; if the bundle lacks the key, Bundle.getLong
     * stores 0.
     */
    private Long advisoryId;
    /**
     * Defaults to 0 when the bundle is missing or lacks the key.
     */
    private int advisoryType;

    @BindView(R.id.txv_inc_head_center_title)
    TextView txvIncHeadCenterTitle;
    @BindView(R.id.txv_right)
    TextView txvRight;
    @BindView(R.id.imv_inc_head_right)
    ImageView imvIncHeadRight;
    @BindView(R.id.rel_inc_head_content)
    RelativeLayout relIncHeadContent;
    @BindView(R.id.imv_inc_head_left)
    ImageView imvIncHeadLeft;
    @BindView(R.id.edt_name)
    ClearEditText edtName;
    @BindView(R.id.edt_telephone)
    ClearEditText edtTelephone;
    @BindView(R.id.edt_consultation_title)
    ClearEditText edtConsultationTitle;
    @BindView(R.id.edt_consultation_content)
    ClearEditText edtConsultationContent;
    @BindView(R.id.btn_consultation_submit)
    Button btnConsultationSubmit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_consultation);
        ButterKnife.bind(this);
        StatusBarUtil.setTranslucentStatus(this);

        StatusBarUtil.setStatusBarPadding(this, relIncHeadContent);
        imvIncHeadRight.setVisibility(View.GONE);
        txvIncHeadCenterTitle.setText(R.string.need_consulation_with_me);

        // The bundle is read under IntentKeys.getKey(0), so launchers must put advisoryId and
        // advisoryType into a bundle stored under that key.
        Intent intent = getIntent();
        if (intent != null) {
            Bundle bd = intent.getBundleExtra(IntentKeys.getKey(0));
            if (bd != null) {
                advisoryId = bd.getLong("advisoryId");
                advisoryType = bd.getInt("advisoryType", 0);
            }
        }
    }

    @OnClick({R.id.imv_inc_head_left, R.id.btn_consultation_submit})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.imv_inc_head_left:
                onBackPressed();
                break;
            case R.id.btn_consultation_submit:
                String name = edtName.getText().toString().trim();
                String phone = edtTelephone.getText().toString().trim();
                String title = edtConsultationTitle.getText().toString().trim();
                String content = edtConsultationContent.getText().toString().trim();
                // Only the first failing check sets err, so the user sees one message at a time;
                // content is never checked and may be sent empty.
                String err = null;
                if (Validator.isEmpty(name))
                    err = getString(R.string.input_name_please);
                else if (Validator.isNotPhone(phone))
                    err = getString(R.string.input_confirm_phone_please);
                else if (Validator.isEmpty(title))
                    err = "标题不能为空";
                else if (!Validator.isEmpty(title)) {
                    showDefaultProgress();
                    // The number 11 both selects the endpoint and tags the request, so onSuccess
                    // and showErrorMessage pick out this request by the same value.
                    String url = ApiPaths.buildUrl(11);
                    // advisoryId may still be null here if the activity was started without the
                    // bundle.
                    JSONObject params = JsonParams.buildAdvisoryParams(advisoryType, advisoryId, UserSession.getUserId(this),
                            name, title, phone, content);
                    RequestManager.getInstance(this).addRequest(this,
                            11, url, params, this);
                } else
                    err = "请填写咨询信息";
                // err stays null when the request was sent, so no snackbar appears on a valid
                // submit.
                if (err != null)
                    SnackbarHelper.make(v, err).applyStyle().show();
                break;

        }
    }


    @Override
    public void onSuccess(int pos, String result) {
        super.onSuccess(pos, result);
        switch (pos) {
            case 11:
                BaseEntity advisoryEntity = null;
                // A reply that can't be parsed leaves advisoryEntity null, and no toast is shown.
                advisoryEntity = JsonHelper.getInstance().fromJson(result, BaseEntity.class);
                showProgressBar();
                if (advisoryEntity != null) {
                    ToastUtil.show(this, advisoryEntity.getMsg());
                }
                break;
        }

    }

    @Override
    public void showErrorMessage(int position, String errorMessage) {
        super.showErrorMessage(position, errorMessage);
        switch (position) {
            case 11:
                // Called on failure of request 11 just as it is after a success, so both outcomes
                // end the same way.
                showProgressBar();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Cancels the requests added with this activity as their first argument, so their
        // callbacks can't reach a destroyed screen.
        RequestManager.getInstance(this).cancelAll(this);
        super.onDestroy();
    }
}
