/*
 * Shows one message passed in as JSON under the "news" key of the argument bundle, filling the
 * title, formatted time and body in onCreate. When the message has status 0, onCreate keeps its id
 * and markResumed then sends request 31 with the user id and that id; other messages send no
 * request. Requests added here are cancelled in onDestroy.
 */
package com.example.administrator.learningdrops.act.news;

import android.os.Bundle;
import android.view.View;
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
import com.example.administrator.learningdrops.entity.NewsEntity;
import com.example.administrator.shawbeframe.controls.AlignAtTextView;
import com.example.administrator.shawbeframe.json.JsonHelper;
import com.example.administrator.shawbeframe.util.DateUtil;
import com.example.administrator.shawbeframe.util.StatusBarUtil;
import com.example.administrator.shawbeframe.util.Validator;
import com.example.administrator.shawbevolley.http.RequestManager;

import org.json.JSONObject;

public class NewsDetailActivity extends BaseActivity implements View.OnClickListener{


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
    @BindView(R.id.txv_title)
    TextView txvTitle;
    @BindView(R.id.txv_time)
    TextView txvTime;
    @BindView(R.id.view_divider)
    View viewDivider;
    @BindView(R.id.txv_msg)
    AlignAtTextView txvMsg;

    /**
     * Set only for status-0 messages; while null, markResumed skips the request. It is never
     * cleared, so every resume sends the request again.
     */
    private Long messageId;
    @Override
    public void markResumed() {
        super.markResumed();
        if (Validator.isNotNull(messageId)){
            final String url = ApiPaths.buildUrl(31);
            JSONObject params = JsonParams.buildUserMessageIdsParams(UserSession.getUserId(this),messageId);
            RequestManager.getInstance(this)
                    .addRequest(this,31,url,params,this);
        }
    }

    /**
     * Only the head-left image is handled, and it acts like the back key.
     */
    @OnClick({R.id.imv_inc_head_left})
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.imv_inc_head_left:{
                onBackPressed();
                break;
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_news_detail);
        ButterKnife.bind(this);
        StatusBarUtil.setTranslucentStatus(this);
        StatusBarUtil.fitTitleBar(this,relIncHeadContent);
        imvIncHeadRight.setVisibility(View.GONE);
        txvIncHeadCenterTitle.setText(R.string.news_detail);
        // No bundle, empty JSON or a failed parse each leave the views as inflated.
        Bundle bundle = getArgsBundle();
        if (bundle != null){
            String json = bundle.getString("news");
            if (Validator.isNotEmpty(json)){
                NewsEntity entity = JsonHelper.getInstance().fromJson(json,NewsEntity.class);
                if (entity != null){
                    if (entity.getStatus() == 0){
                        messageId = entity.getMessageId();
                    }
                    txvTitle.setText(entity.getTitle());
                    // A formatting failure is printed and leaves the time view unchanged; the body
                    // is set after the catch, so it is still filled.
                    try {
                        txvTime.setText(DateUtil.formatMillis(entity.getCreateTime(), 2));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    txvMsg.setText(entity.getMsg());
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Cancels requests added with this activity before teardown.
        RequestManager.getInstance(this).cancelAll(this);
        super.onDestroy();
    }
}
