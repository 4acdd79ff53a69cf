/*
 * Shows a paged list of reviews for one course inside a pull-to-refresh layout. courseId comes
 * from the launching intent's bundle. Each resume or pull-down requests the first page with code
 * 234, and each pull-up requests pageNo + 1 with code 235. Responses come back through onSuccess,
 * which parses the page, remembers its number, decides whether load-more stays enabled, and then
 * either replaces or appends the adapter's items. A failed first-page request closes the screen,
 * while a failed load-more only stops the spinner.
 */
package com.example.administrator.learningdrops.act.agency.course;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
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
import com.example.administrator.learningdrops.act.agency.course.adapter.CourseEvaluateAdapter;
import com.example.administrator.learningdrops.api.ApiPaths;
import com.example.administrator.learningdrops.api.JsonParams;
import com.example.administrator.learningdrops.base.BaseActivity;
import com.example.administrator.learningdrops.controls.LinearItemDecoration;
import com.example.administrator.learningdrops.entity.response.RpCourseEvaluateListEntity;
import com.example.administrator.shawbeframe.json.IntentKeys;
import com.example.administrator.shawbeframe.json.JsonHelper;
import com.example.administrator.shawbeframe.util.StatusBarUtil;
import com.example.administrator.shawbevolley.http.RequestManager;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import org.json.JSONObject;

/**
 * 课程评论
 */
public class CourseEvaluateActivity extends BaseActivity implements View.OnClickListener, OnRefreshListener, OnRefreshLoadMoreListener {

    @BindView(R.id.txv_inc_head_center_title)
    TextView txvIncHeadCenterTitle;
    @BindView(R.id.imv_inc_head_right)
    ImageView imvIncHeadRight;
    @BindView(R.id.rel_inc_head_content)
    RelativeLayout relIncHeadContent;
    @BindView(R.id.recycler_view_curriculum_evaluate)
    RecyclerView recyclerView;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;

    /**
     * Stays null when the activity was started without an intent bundle. If the bundle lacks the
     * key, getLong yields 0. Either value is passed straight into the request parameters.
     */
    private Long courseId;
    /**
     * Page number of the last successful response. It stays null until one arrives, and onLoadMore
     * treats null or 0 as "no further pages".
     */
    private Integer pageNo;
    private CourseEvaluateAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_curriculum_evaluate);

        ButterKnife.bind(this);
        StatusBarUtil.setImmersive(this);
        StatusBarUtil.fitHeader(this, relIncHeadContent);

        imvIncHeadRight.setVisibility(View.GONE);
        txvIncHeadCenterTitle.setText(R.string.evaluate);

        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnRefreshLoadMoreListener(this);
        // Load-more stays off until a response reports isAddMore, so pull-up cannot fire before
        // the first page has arrived.
        refreshLayout.setEnableLoadMore(false);
        adapter = new CourseEvaluateAdapter(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new LinearItemDecoration(2, ContextCompat.getColor(this, R.color.color_f8f8f8)));
        recyclerView.setAdapter(adapter);

        Intent intent = getIntent();
        if(intent != null) {
            Bundle bundle = intent.getBundleExtra(IntentKeys.getKey(0));
            if(bundle != null) {
                courseId = bundle.getLong("courseId");
            }
        }
    }

    @Override
    public void markResumed() {
        super.markResumed();
        // Every resume requests the first page again, so coming back to this screen reloads the
        // list from the start.
        requestPage(null, 234);
    }

    @Override
    public void onSuccess(int requestCode, String result){
        super.onSuccess(requestCode, result);
        switch(requestCode) {
            case 234:
            case 235:
                // Both request codes return the same page format and share one parse path. Only
                // the list update that follows differs.
                RpCourseEvaluateListEntity listEntity = JsonHelper.getInstance().getGson().fromJson(result, RpCourseEvaluateListEntity.class);
                if(listEntity != null) {
                    // This is stored before the list changes so the next onLoadMore() call asks for
                    // pageNo + 1.
                    pageNo = listEntity.getPageNo();
                    refreshLayout.setEnableLoadMore(listEntity.isAddMore());
                    // With 235 the new page is appended below the existing reviews. With 234 the
                    // list is replaced, so a refresh discards earlier pages.
                    if (requestCode == 235) {   // 加载
                        adapter.addItems(listEntity.getList());
                        refreshLayout.finishLoadMore();
                    } else {   // 刷新
                        adapter.setItems(listEntity.getList());
                        refreshLayout.finishRefresh();
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * 下拉刷新
     */
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // A null page number makes requestPage omit the page, which is the same first-page request
        // that a resume sends.
        requestPage(null, 234);
    }

    /**
     * 错误处理
     */
    @Override
    public void showErrorMessage(int requestCode, String result){
        super.showErrorMessage(requestCode, result);
        switch(requestCode) {
            case 234:   // 刷新
                refreshLayout.finishRefresh();
                // A failed first-page request leaves the screen, because there is no list to show.
                onBackPressed();
                break;
            case 235:   // 加载
                refreshLayout.finishLoadMore();
                break;
        }
    }

    /**
     * 上拉加载更多
     */
    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // For example, with no response yet or pageNo 0 the footer shows "no more data". With
        // pageNo 2 the request asks for page 3 using code 235.
        if(pageNo == null || pageNo <= 0) {
            refreshLayout.finishLoadMoreWithNoMoreData();
        } else {
            requestPage(pageNo + 1, 235);
        }
    }

    /**
     * 请求分页
     */
    private void requestPage(Integer pageNo, int reqType) {
        // reqType is handed to the request manager and comes back as requestCode in onSuccess or
        // showErrorMessage, which is how refresh and load-more are told apart. Passing this as the
        // tag lets onDestroy cancel the request.
        String url = ApiPaths.buildUrl(6);
        JSONObject json = JsonParams.buildCoursePageParams(courseId, pageNo, null);
        RequestManager.getInstance(this).request(this, reqType, url, json, this);
    }

    @OnClick(R.id.imv_inc_head_left)
    @Override
    public void onClick(View view) {
        // Only the back arrow is wired to this handler.
        switch(view.getId()) {
            case R.id.imv_inc_head_left:  // 返回
                onBackPressed();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Pending requests are cancelled before super so a late response cannot reach views that
        // are being torn down. The tag is this activity, matching the this passed to request().
        RequestManager.getInstance(this).cancelAll(this);
        super.onDestroy();
    }

}
