/*
 * Lets the user apply for a trial lesson of one course. It reads the course id from the launching
 * intent, checks the name, phone and learning-info fields in turn, and sends them as request 7.
 * The reply comes back through onSuccess or showErrorMessage under the same id, and a response
 * that parses opens the shared result screen. Requests still pending are cancelled in onDestroy.
 */
package com.example.administrator.learningdrops.act.agency.course;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.administrator.learningdrops.R;
import com.example.administrator.learningdrops.act.other.OtherActivity;
import com.example.administrator.learningdrops.act.other.frg.SuccessfulPaymentFragment;
import com.example.administrator.learningdrops.api.ApiRequests;
import com.example.administrator.learningdrops.api.JsonParams;
import com.example.administrator.learningdrops.api.UserSession;
import com.example.administrator.learningdrops.base.BaseActivity;
import com.example.administrator.learningdrops.entity.response.BaseEntity;
import com.example.administrator.learningdrops.h.SnackbarHelper;
import com.example.administrator.shawbeframe.json.IntentKeys;
import com.example.administrator.shawbeframe.json.JsonHelper;
import com.example.administrator.shawbeframe.controls.ClearEditText;
import com.example.administrator.shawbeframe.util.StatusBarUtil;
import com.example.administrator.shawbeframe.util.Validator;
import com.example.administrator.shawbevolley.http.RequestManager;

import org.json.JSONObject;

public class AuditionApplyActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.imv_inc_head_left)
    ImageView imvIncHeadLeft;
    @BindView(R.id.txv_inc_head_center_title)
    TextView txvIncHeadCenterTitle;
    @BindView(R.id.imv_inc_head_right)
    ImageView imvIncHeadRight;
    @BindView(R.id.txv_right)
    TextView txvRight;
    @BindView(R.id.rel_inc_head_content)
    RelativeLayout relIncHeadContent;
    @BindView(R.id.edt_curriculum_audition_full_name)
    ClearEditText edtCurriculumAuditionFullName;
    @BindView(R.id.edt_curriculum_audition_telephone)
    ClearEditText edtCurriculumAuditionTelephone;
    @BindView(R.id.edt_curriculum_audition_learn_info)
    EditText edtCurriculumAuditionLearnInfo;
    @BindView(R.id.btn_curriculum_audition_submit)
    Button btnCurriculumAuditionSubmit;
    /**
     * Stays null when the intent or its nested bundle is missing, which makes submit do nothing.
     * Bundle.getLong returns 0 when the key is absent, so any present bundle sets a value.
     */
    private Long courseId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_curriculum_eudition);
        ButterKnife.bind(this);
        StatusBarUtil.setTranslucent(this);
        StatusBarUtil.setPaddingTop(this, relIncHeadContent);
        imvIncHeadRight.setVisibility(View.GONE);
        txvIncHeadCenterTitle.setText(R.string.audition);
        Intent intent = getIntent();
        if (intent != null) {
            // The arguments sit in a nested bundle stored under IntentKeys.getKey(0).
            Bundle args = intent.getBundleExtra(IntentKeys.getKey(0));
            if (args != null) courseId = args.getLong("courseId");
        }
    }

    @OnClick({R.id.imv_inc_head_left, R.id.btn_curriculum_audition_submit})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.imv_inc_head_left:
                onBackPressed();
                break;
            case R.id.btn_curriculum_audition_submit:
                // Without a course id there is nothing to apply for, so the tap is ignored with no
                // message.
                if (courseId == null) return;
                // Checks run in field order and stop at the first failure, so only one warning
                // shows at a time. For example, an empty name is reported even when the phone is
                // also invalid.
                String name = edtCurriculumAuditionFullName.getText().toString();
                if (Validator.isEmpty(name)) {
                    SnackbarHelper.make(v, getString(R.string.input_name_please)).warning().show();
                    return;
                }
                String phone = edtCurriculumAuditionTelephone.getText().toString();
                if (Validator.isNotPhone(phone)) {
                    SnackbarHelper.make(v, getString(R.string.input_confirm_phone_please)).warning().show();
                    return;
                }
                String learn = edtCurriculumAuditionLearnInfo.getText().toString();
                if (Validator.isEmpty(learn)) {
                    SnackbarHelper.make(v, getString(R.string.enter_learn_info_please)).warning().show();
                    return;
                }
                // The progress started here is paired with showProgressBar in both onSuccess and
                // showErrorMessage for request 7.
                showDefaultProgress();
                // The user id is read from UserSession at submit time, not from the intent.
                JSONObject params = JsonParams.buildCourseTryParams(courseId, UserSession.getUserId(this), name, phone, learn);
                // 7 is the id that both onSuccess and showErrorMessage switch on, so all three
                // places must use the same value.
                ApiRequests.sendRequest(this, this, 7, params, this);
                break;
        }
    }

    @Override
    public void onSuccess(int what, String result) {
        super.onSuccess(what, result);
        switch (what) {
            case 7:
                // Only a non-null parse moves on; a null result leaves the user on the form with
                // the fields intact.
                BaseEntity baseEntity = JsonHelper.getInstance().fromJson(result, BaseEntity.class);
                showProgressBar();
                if (baseEntity != null) {
                    // The result screen receives an empty title and hint, plus a fixed reply line.
                    Bundle bundle = new Bundle();
                    bundle.putString("title", "");
                    bundle.putString("hint", "");
                    bundle.putString("reply", "客服将工作时间内给予答复");
                    // OtherActivity is told which fragment class to host by its class name.
                    launchActivityWithNameAndFinish(OtherActivity.class, SuccessfulPaymentFragment.class.getName(), bundle, true);
                }
                break;
        }
    }

    @Override
    public void showErrorMessage(int what, String msg) {
        super.showErrorMessage(what, msg);
        switch (what) {
            case 7:
                showProgressBar();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Cancelled before super.onDestroy, so no callback for request 7 reaches the activity once
        // it is being torn down.
        RequestManager.getInstance(this).cancelAll(this);
        super.onDestroy();
    }
}
