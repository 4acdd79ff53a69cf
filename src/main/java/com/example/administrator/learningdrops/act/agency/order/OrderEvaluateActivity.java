/*
 * Lets a user rate an order with stars and a text comment and submits both to the server. onCreate
 * binds the views, shows the default score on the star control, keeps starScore in step with later
 * selections, and reads orderId from the launch arguments. Tapping submit shows a loading
 * indicator and sends request 53 with user id, order id, score and comment. onSuccess and
 * showErrorMessage match that same id to hide the indicator, and a response that parses opens a
 * confirmation screen in OtherActivity.
 */
package com.example.administrator.learningdrops.act.agency.order;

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
import com.example.administrator.learningdrops.api.ApiPaths;
import com.example.administrator.learningdrops.api.JsonParams;
import com.example.administrator.learningdrops.api.UserSession;
import com.example.administrator.learningdrops.base.BaseActivity;
import com.example.administrator.learningdrops.entity.response.BaseEntity;
import com.example.administrator.learningdrops.h.BundleValues;
import com.example.administrator.shawbeframe.controls.StarGradeView1;
import com.example.administrator.shawbeframe.json.JsonHelper;
import com.example.administrator.shawbeframe.util.StatusBarUtil;
import com.example.administrator.shawbevolley.http.RequestManager;

import org.json.JSONObject;

/**
 * 订单评价
 */

public class OrderEvaluateActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.imv_inc_head_left)
    ImageView imvIncHeadLeft;
    @BindView(R.id.imv_inc_head_right)
    ImageView imvIncHeadRight;
    @BindView(R.id.txv_right)
    TextView txvRight;
    @BindView(R.id.txv_inc_head_center_title)
    TextView txvIncHeadCenterTitle;
    @BindView(R.id.rel_inc_head_content)
    RelativeLayout relIncHeadContent;
    @BindView(R.id.edt_curriculum_de_evaluate)
    EditText edtCurriculumDeEvaluate;
    @BindView(R.id.btn_curriculum_audition_submit)
    Button btnCurriculumAuditionSubmit;
    @BindView(R.id.star_view)
    StarGradeView1 starView;

    /** 当前评价总分 */
    private int starScore = 5;
    /**
     * Read from the argument bundle in onCreate; it stays null when no bundle was supplied and is
     * sent as it stands.
     */
    private Long orderId;

    @Override
    public void onSuccess(int id, String response) {
        super.onSuccess(id, response);
        // Responses are matched by the request id used in onClick; other ids get only the
        // base-class handling above.
        if (id == 53) {
            BaseEntity baseEntity = JsonHelper.getInstance().fromJson(response, BaseEntity.class);
            dismissLoading();
            // When the body does not parse into a BaseEntity, the indicator is hidden but the
            // screen stays open.
            if (baseEntity != null) {
              // Texts are passed under the keys title, hint and reply to
              // SuccessfulPaymentFragment, which is shown inside OtherActivity.
              Bundle bundle = new Bundle();
              bundle.putString("title", "商品评价");
              bundle.putString("hint", "评价成功");
              bundle.putString("reply", "您已评价该商品,快去好友分享吧!");
              launchActivityWithNameAndFinish(OtherActivity.class, SuccessfulPaymentFragment.class.getName(), bundle, true);
            }
        }
    }

    @Override
    public void showErrorMessage(int id, String response) {
        super.showErrorMessage(id, response);
        // Only a failure of the submit request hides the indicator, leaving the form in place so
        // the user can submit again.
        if (id == 53) {
            dismissLoading();
        }
    }

    @OnClick({R.id.imv_inc_head_left, R.id.btn_curriculum_audition_submit})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            default:
                break;
            case R.id.btn_curriculum_audition_submit:
                // Trimmed so leading and trailing whitespace is not sent; starScore is whatever
                // the star listener last set, or 5 if the user never touched it.
                String content = edtCurriculumDeEvaluate.getText().toString().trim();
                showLoading(null);
                String url = ApiPaths.buildUrl(53);
                JSONObject params = JsonParams.buildOrderScoreParams(UserSession.getUserId(this), orderId,
                        starScore, content);
                // Results come back to onSuccess or showErrorMessage on this activity under id 53.
                RequestManager.getInstance(this).sendRequest(this, 53, url, params, this);

                break;
            case R.id.imv_inc_head_left:
                onBackPressed();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The layout must be set before ButterKnife.bind, which looks the views up in it, and
        // adjustHeader needs relIncHeadContent already bound.
        setContentView(R.layout.activity_order_evaluate);
        ButterKnife.bind(this);
        StatusBarUtil.applyTranslucent(this);
        StatusBarUtil.adjustHeader(this, relIncHeadContent);
        imvIncHeadRight.setVisibility(View.GONE);
        txvIncHeadCenterTitle.setText(R.string.come_here_score);
        // Showing starScore first keeps the displayed stars equal to the score that is sent if the
        // user never taps a star.
        starView.setStarProgress(starScore);
        starView.setStarGradeViewListener(new StarGradeView1.OnStarSelectedListener() {
            @Override
            public void onStarSelected(int score) {
                starScore = score;
            }
        });
        Bundle args = getArgsBundle();
        if (args != null) {
            orderId = BundleValues.getLongOrNull(args, "orderId", -10L);
        }
    }

    @Override
    protected void onDestroy() {
        // Pending requests are cancelled before teardown
        // so no callback reaches a destroyed activity.
        RequestManager.getInstance(this).cancelAll(this);
        super.onDestroy();
    }
}
