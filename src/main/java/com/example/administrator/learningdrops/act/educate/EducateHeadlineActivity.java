/*
 * Shows a paged list of education headlines filtered by a typeId taken from the launch bundle.
 * markResumed and pull-to-refresh request the first page with code 234, and load-more requests the
 * page after the last received one with code 235. onSuccess and showErrorMessage use the same code
 * to decide whether to replace or append rows and which spinner to stop. Tapping a row opens
 * EducateHeadlineDetailActivity with the row's newsId.
 */
package com.example.administrator.learningdrops.act.educate;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.administrator.learningdrops.R;
import com.example.administrator.learningdrops.act.educate.adapter.EducateHeadlineAdapter;
import com.example.administrator.learningdrops.api.ApiPaths;
import com.example.administrator.learningdrops.api.JsonParams;
import com.example.administrator.learningdrops.base.BaseActivity;
import com.example.administrator.learningdrops.controls.LinearItemDecoration;
import com.example.administrator.learningdrops.entity.EducationHeadlineEntity;
import com.example.administrator.learningdrops.entity.response.RpNewsListEntity;
import com.example.administrator.learningdrops.h.BundleValues;
import com.example.administrator.shawbeframe.json.JsonHelper;
import com.example.administrator.shawbeframe.util.StatusBarUtil;
import com.example.administrator.shawbevolley.http.RequestManager;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import org.json.JSONObject;

/**
 * Paged headline list with pull-to-refresh and load-more. The refresh callbacks come through the
 * OnRefreshListener and OnRefreshLoadMoreListener interfaces, registered in onCreate.
 */
public class EducateHeadlineActivity extends BaseActivity implements View.OnClickListener,
        EducateHeadlineAdapter.OnItemClickListener,
        OnRefreshListener,
        OnRefreshLoadMoreListener {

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
    @BindView(R.id.recycler_view_education_headline)
    RecyclerView recyclerViewEducationHeadline;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;

    /**
     * Set once in onCreate from the bundle; it stays null when there is no bundle.
     */
    private Long typeId;
    private EducateHeadlineAdapter adapter;
    /**
     * Page number from the most recent successful response; it stays null until one arrives, and
     * load-more is refused while it is null.
     */
    private Integer pageNo;

    // func 234 reloads the first page, 235 loads the given page
    private void requestHeadlines(Integer page, int func) {
        String url;
        url = ApiPaths.buildUrl(64);

        // A null page means the first page; the third argument is always null here.
        JSONObject params = JsonParams.buildTypePageParams(typeId, page, null);

        // The func code is both the request tag and the value that onSuccess and showErrorMessage
        // switch on. Passing this as the tag lets onDestroy cancel every pending request.
        RequestManager.getInstance(this)
                .request(this, func, url,
                        params, this);
    }

    @Override
    public void markResumed() {
        super.markResumed();
        // Each call reloads the first page, which replaces the list contents.
        requestHeadlines(null, 234);
    }

    @Override
    public void onItemClick(int position, EducationHeadlineEntity entity) {
        if (entity != null) {
            Bundle bundle = new Bundle();
            // The key "newsId" is the one EducateHeadlineDetailActivity reads from its bundle.
            bundle.putLong("newsId", entity.getNewsId().longValue());
            launchActivity(EducateHeadlineDetailActivity.class, bundle);
        }
    }

    @Override
    public void onSuccess(int func, String result) {
        super.onSuccess(func, result);
        switch (func) {
            case 234:
            case 235:
                RpNewsListEntity entity = JsonHelper.getInstance().fromJson(result, RpNewsListEntity.class);
                if (entity != null) {
                    // Tracking the server's page lets the next load-more ask for pageNo + 1; for
                    // example, a response for page 3 makes the next request ask for page 4.
                    pageNo = entity.getPageNo();
                    // Load-more is re-enabled or disabled on every response, according to whether
                    // the server reports more pages.
                    refreshLayout.setEnableLoadMore(entity.isAddMore());
                    // Load-more responses append rows and stop the footer spinner, while refresh
                    // responses replace rows and stop the header spinner. A null parsed entity
                    // leaves both spinners running.
                    if (func == 235) {
                        refreshLayout.finishLoadMore();
                        adapter.appendData(entity.getDataList());
                    } else {
                        refreshLayout.finishRefresh();
                        adapter.setData(entity.getDataList());
                    }
                }
                break;
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        requestHeadlines(null, 234);
    }

    @Override
    public void showErrorMessage(int func, String error) {
        super.showErrorMessage(func, error);
        switch (func) {
            // Stops only the spinner that belongs to the failed request, so the list keeps its
            // current rows.
            case 234:
                refreshLayout.finishRefresh();
                break;
            case 235:
                refreshLayout.finishLoadMore();
                break;
        }
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // With no page received yet, there is nothing to continue from, so loading finishes with
        // the no-more-data state.
        if (pageNo != null) {
            requestHeadlines(pageNo + 1, 235);
        } else {
            refreshLayout.finishLoadMoreWithNoMoreData();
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
        setContentView(R.layout.fragment_education_headline);
        ButterKnife.bind(this);

        StatusBarUtil.setTranslucentStatus(this);
        StatusBarUtil.setStatusBarPadding(this, relIncHeadContent);

        imvIncHeadRight.setVisibility(View.GONE);
        txvIncHeadCenterTitle.setText(R.string.education_headline);

        // Registers this class as both OnRefreshListener and OnRefreshLoadMoreListener.
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnRefreshLoadMoreListener(this);
        // Load-more stays off until the first response says more pages exist.
        refreshLayout.setEnableLoadMore(false);

        adapter = new EducateHeadlineAdapter(this);
        adapter.setOnItemClickListener(this);

        recyclerViewEducationHeadline.setLayoutManager(new LinearLayoutManager(this));
        recyclerViewEducationHeadline.addItemDecoration(new LinearItemDecoration(2, 0));
        recyclerViewEducationHeadline.setAdapter(adapter);

        // Without a bundle, typeId stays null and the title keeps the string resource.
        Bundle bundle = getArgsBundle();
        if (bundle != null) {
            typeId = BundleValues.getLongOrNull(bundle, "typeId", -1L);
            // Overrides the resource title set above with a fixed literal.
            txvIncHeadCenterTitle.setText("教育头条");
        }
    }

    @Override
    protected void onDestroy() {
        // Cancels in-flight requests before the activity is torn down, so no callback touches
        // released views.
        RequestManager.getInstance(this).cancel(this);
        super.onDestroy();
    }
}
