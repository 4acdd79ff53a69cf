/*
 * Shows a form where the user types a numeric referrer ID and binds it through the server. Every
 * call to markResumed sends request 110 with the constant ID 1115, and a successful reply fills
 * the prompt text with the default source user ID from a RespGiftPackage. Pressing submit sends
 * request 109 with the parsed ID, and its success returns RESULT_OK and leaves the screen. The
 * activity passes itself as the callback to RequestManager, so onSuccess and showErrorMessage pick
 * the branch by matching the same request codes.
 */
package com.example.administrator.learningdrops.act.mall.product.detail;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.administrator.learningdrops.R;
import com.example.administrator.learningdrops.api.ApiPaths;
import com.example.administrator.learningdrops.api.JsonParams;
import com.example.administrator.learningdrops.base.BaseActivity;
import com.example.administrator.learningdrops.entity.resp.RespGiftPackage;
import com.example.administrator.shawbeframe.json.JsonHelper;
import com.example.administrator.shawbeframe.util.StatusBarUtil;
import com.example.administrator.shawbeframe.util.ToastUtil;
import com.example.administrator.shawbeframe.util.Validator;
import com.example.administrator.shawbevolley.http.RequestManager;

import org.json.JSONObject;

public class AddGiftRecommendActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.imv_inc_head_left)
    ImageView imvIncHeadLeft;
    @BindView(R.id.txv_inc_head_center_title)
    TextView txvIncHeadCenterTitle;
    @BindView(R.id.imv_inc_head_right)
    ImageView imvIncHeadRight;
    @BindView(R.id.edt_recommend_id)
    EditText edtRecommendId;
    @BindView(R.id.rel_inc_head_content)
    RelativeLayout relIncHeadContent;
    @BindView(R.id.txv_recommend_prompt)
    TextView txvRecommendPrompt;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_gift_recommend);
        ButterKnife.bind(this);
        // The status bar is made transparent first, and then the header is fitted so that its
        // content is not drawn under it.
        StatusBarUtil.setTransparent(this);
        StatusBarUtil.fitHeader(this, relIncHeadContent);

        imvIncHeadLeft.setVisibility(View.VISIBLE);
        imvIncHeadRight.setVisibility(View.GONE);
        txvIncHeadCenterTitle.setText("绑定推荐人");
    }


    /**
     * Each call sends request 110 again, so the prompt is fetched anew whenever the base class
     * runs this.
     */
    @Override
    public void markResumed() {
        super.markResumed();
        showDefaultProgress();
        int request = 110;
        String url = ApiPaths.buildUrl(request);
        JSONObject param = JsonParams.buildConstantIdParams(1115L);
        RequestManager.getInstance(this).addRequest(this, request, url, param, this);
    }

    @Override
    public void onSuccess(int request_id, String data) {
        super.onSuccess(request_id, data);
        switch (request_id) {
            case 110:
                RespGiftPackage rgp = JsonHelper.getInstance().fromJson(data, RespGiftPackage.class);
                showProgressBar();
                // When the reply cannot be parsed, the prompt keeps the text it has in the layout.
                if (rgp != null) {
                    txvRecommendPrompt.setText(getString(R.string.recommend_id_prompt, String.valueOf(rgp.getDefaultSourceUserId())));
                }
                break;
            case 109:
                showProgressBar();
                // The result is set before going back so that the calling screen receives
                // RESULT_OK.
                setResult(RESULT_OK);
                onBackPressed();
                break;
        }
    }

    @Override
    public void showErrorMessage(int request_id, String exp_msg) {
        super.showErrorMessage(request_id, exp_msg);
        switch (request_id) {
            // If the prompt cannot be loaded, the screen closes.
            case 110:
                showProgressBar();
                onBackPressed();
                break;
            // A failed bind leaves the screen open, so the user can edit the ID and submit again.
            case 109:
                showProgressBar();
                break;
        }
    }

    @Override
    @OnClick({R.id.btn_submit, R.id.imv_inc_head_left})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_submit:
                //绑定推荐人id
                String recommendsourceUserId = edtRecommendId.getText().toString().trim();
                // Input that is only whitespace trims to empty, so no request is sent.
                if (Validator.isEmpty(recommendsourceUserId)) {
                    ToastUtil.show(this, "请输入推荐人ID");
                } else {
                    long sourceUserId;
                    // Text that is not a number, such as "12a", or a value above Long.MAX_VALUE
                    // throws here, shows the same toast, and the break leaves the switch before
                    // any request is sent; "-5" parses and is sent.
                    try {
                        sourceUserId = Long.parseLong(recommendsourceUserId);
                    } catch (NumberFormatException e) {
                        ToastUtil.show(this, "请输入推荐人ID");
                        break;
                    }
                    showDefaultProgress();

                    int request = 109;
                    String url = ApiPaths.buildUrl(request);
                    // The trimmed text was parsed into a long above.
                    JSONObject params = JsonParams.buildSourceUserIdParams(sourceUserId);
                    RequestManager.getInstance(this).addRequest(this, request, url, params, this);
                }
                break;
            case R.id.imv_inc_head_left:
                onBackPressed();
                break;
        }
    }
}
