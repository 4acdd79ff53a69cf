/*
 * Loads and shows one headline's title, time and body, looked up by the newsId passed in the
 * launch bundle. onCreate binds views and reads the id; each markResumed shows a progress
 * indicator and sends request 65. The response arrives in onSuccess, or in showErrorMessage on
 * failure, with the same code. On failure the screen closes, and onDestroy cancels any request
 * still pending.
 */
package com.example.administrator.learningdrops.act.educate;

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
import com.example.administrator.learningdrops.base.BaseActivity;
import com.example.administrator.learningdrops.entity.NewsDetailsEntity;
import com.example.administrator.learningdrops.entity.resp.RespHeadLine;
import com.example.administrator.learningdrops.h.BundleValues;
import com.example.administrator.shawbeframe.controls.AlignAtTextView;
import com.example.administrator.shawbeframe.json.JsonHelper;
import com.example.administrator.shawbeframe.util.DateUtil;
import com.example.administrator.shawbeframe.util.StatusBarUtil;
import com.example.administrator.shawbevolley.http.RequestManager;

import org.json.JSONObject;

public class EducateHeadlineDetailActivity extends BaseActivity implements View.OnClickListener {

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
    @BindView(R.id.txv_msg)
    AlignAtTextView txvMsg;

    /**
     * Read in onCreate from the bundle under the key EducateHeadlineActivity writes; it stays null
     * when the activity starts without a bundle.
     */
    private Long newsId;

    @Override
    public void markResumed() {
        super.markResumed();
        // The request is repeated on every markResumed, so returning to the screen fetches the
        // details again.
        showDefaultProgress();
        String url = ApiPaths.buildUrl(65);

        JSONObject params = JsonParams.buildNewsIdParams(newsId);

        // The code 65 both builds the URL and tags the request, and it is the case value that the
        // response handlers match.
        RequestManager.getInstance(this)
                .request(this, 65, url,
                        params, this);
    }

    @Override
    public void onSuccess(int func, String result) {
        super.onSuccess(func, result);
        switch (func) {
            case 65:
                RespHeadLine headLine = JsonHelper.getInstance().fromJson(result, RespHeadLine.class);
                showProgressBar();
                // A null response or a null details object leaves the fields unchanged, but the
                // progress call above has already run.
                if (headLine != null) {
                    NewsDetailsEntity entity = headLine.getNewsDetails();
                    if (entity != null) {
                        txvTitle.setText(entity.getTitle());
                        // Creation time is formatted by DateUtil with style 2.
                        txvTime.setText(DateUtil.formatMillis(entity.getCreateTime(), 2));
                        txvMsg.setText(entity.getContent());
                    }
                }
                break;
        }
    }

    @Override
    public void showErrorMessage(int func, String error) {
        super.showErrorMessage(func, error);
        switch (func) {
            case 65:
                // On failure the progress call runs first, and then the screen closes through the
                // same path as the back button.
                showProgressBar();
                onBackPressed();
                break;
        }
    }

    @OnClick(R.id.imv_inc_head_left)
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.imv_inc_head_left:
                onBackPressed();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_education_headline_detial);
        ButterKnife.bind(this);

        StatusBarUtil.setTranslucentStatus(this);
        StatusBarUtil.setStatusBarPadding(this, relIncHeadContent);

        imvIncHeadRight.setVisibility(View.GONE);
        txvIncHeadCenterTitle.setText(R.string.education_headline);

        Bundle bundle = getArgsBundle();
        if (bundle != null) {
            // The default -1L is passed to BundleValues together with the key.
            newsId = BundleValues.getLongOrNull(bundle, "newsId", -1L);
        }
    }

    @Override
    protected void onDestroy() {
        // Cancels requests tagged with this activity before the base teardown, so a late response
        // is not delivered to a destroyed screen.
        RequestManager.getInstance(this).cancel(this);
        super.onDestroy();
    }
}
