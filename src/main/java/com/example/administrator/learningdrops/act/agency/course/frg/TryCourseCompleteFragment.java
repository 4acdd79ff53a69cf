/*
 * Lists the current user's course trial entries for one status in a pull-to-refresh RecyclerView,
 * page by page, and lets the user cancel an entry after confirming. Refresh and markResumed load
 * the first page with request code 234, load-more asks for the next page with 235, and
 * cancellation posts request 61. onSuccess and showErrorMessage branch on these codes. The fields
 * pageNo and position carry state from each request to its answer, and onActivityCreated must have
 * created the adapter before those handlers use it.
 */
package com.example.administrator.learningdrops.act.agency.course.frg;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.example.administrator.learningdrops.R;
import com.example.administrator.learningdrops.act.agency.course.adapter.TyrCourseAdapter;
import com.example.administrator.learningdrops.api.ApiPaths;
import com.example.administrator.learningdrops.api.ApiRequests;
import com.example.administrator.learningdrops.api.JsonParams;
import com.example.administrator.learningdrops.api.UserSession;
import com.example.administrator.learningdrops.base.BasePagerFragment;
import com.example.administrator.learningdrops.controls.LinearItemDecoration;
import com.example.administrator.learningdrops.entity.AuditionListEntity;
import com.example.administrator.learningdrops.entity.response.BaseEntity;
import com.example.administrator.learningdrops.entity.response.RpTryCourseListEntity;
import com.example.administrator.learningdrops.h.SnackbarHelper;
import com.example.administrator.shawbeframe.json.JsonHelper;
import com.example.administrator.shawbeframe.util.ResourceUtil;
import com.example.administrator.shawbeframe.util.ToastUtil;
import com.example.administrator.shawbevolley.http.RequestManager;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import org.json.JSONObject;

/**
*
* 描述: 试听课已完成
*/
public class TryCourseCompleteFragment extends BasePagerFragment implements TyrCourseAdapter.CancelApplyListener, OnRefreshListener, OnRefreshLoadMoreListener {
    /**
     * Assigned from R.id.recycler_view_audition by the binding class during onCreateView, and set
     * back to null by binder.unbind in onDestroyView.
     */
    @BindView(R.id.recycler_view_audition)
    RecyclerView recyclerViewAudition;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    /**
     * Holds the result of ButterKnife.bind, which onDestroyView unbinds exactly once.
     */
    Unbinder binder;

    private TyrCourseAdapter adapter;
    /**
     * Latest page number reported by the server. It stays null until a list response sets it, and
     * onLoadMore then closes the footer instead of requesting.
     */
    private Integer pageNo;
    /**
     * Row index of the last cancel sent, read back by the 61 branch of onSuccess to choose which
     * row to remove.
     */
    private int position;

    @Override
    public void markResumed() {
        super.markResumed();
        // Uses the refresh code, so the fetched page replaces whatever the adapter already shows.
        requestList(null, 234);
    }

    /**
     * Posts to the URL built from 59 with the user id and page number. A null pageNO comes from
     * refresh, and a number comes from onLoadMore as the last page plus one. The requestCode
     * returns with the answer and selects its handler.
     */
    private void requestList(Integer pageNO, int requestCode) {
        String url = ApiPaths.buildUrl(59);
        JSONObject params = JsonParams.buildUserStatusPageParams(UserSession.getUserId(getContext()),
                4,
                pageNO,
                null);

        RequestManager.getInstance(getContext()).addRequest(this, requestCode, url, params, this);
    }

    //取消试听课
    private void cancelTry(int position, AuditionListEntity auditionListEntity) {
        // The index is stored before the request is sent, because the response carries no row and
        // only position links the answer to the row.
        this.position = position;
        showProgress(null);
        JSONObject params = JsonParams.buildUserTryIdParams(UserSession.getUserId(getContext()), auditionListEntity.getTryId());
        ApiRequests.sendRequestNullable(getContext(), this, 61, params, this);
    }

    @Override
    public void onCancelApply(final int position, final AuditionListEntity auditionListEntity) {
        SnackbarHelper.make(refreshLayout, "您确定要取消课程试听?")
                .applyStyle()
                .setAction("确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        cancelTry(position, auditionListEntity);
                    }
                })
                .show();
    }


    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_try_course_complete, container, false);
        binder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onSuccess(int requestCode, String response) {
        super.onSuccess(requestCode, response);
        switch (requestCode) {
            case 234: {//刷新
                // Replaces the list and takes the page number and the load-more flag from the
                // response, so later load-more calls follow on from this page.
                RpTryCourseListEntity entity = JsonHelper.getInstance().fromJson(response, RpTryCourseListEntity.class);
                if (entity != null) {
                    pageNo = entity.getPageNo();
                    refreshLayout.setEnableLoadMore(entity.isAddMore());
                    adapter.setItems(entity.getDataList());
                    refreshLayout.finishRefresh();
                }
            }
            break;
            case 235: {//加载
                // Appends the page. Example: after a response with pageNo 3 and isAddMore true,
                // the next pull requests page 4. When isAddMore is false, load-more is disabled.
                RpTryCourseListEntity entity = JsonHelper.getInstance().fromJson(response, RpTryCourseListEntity.class);
                if (entity != null) {
                    pageNo = entity.getPageNo();
                    refreshLayout.setEnableLoadMore(entity.isAddMore());
                    adapter.addItems(entity.getDataList());
                    refreshLayout.finishLoadMore();
                }
            }
            break;
            case 61: {// 取消试听课
                BaseEntity entity = JsonHelper.getInstance().fromJson(response, BaseEntity.class);
                // Runs before the null check, so the progress from cancelTry closes even if the
                // body fails to parse.
                dismissProgress();
                if (entity != null) {
                    // Only a code of 0 removes the row saved by cancelTry. Any parsed body still
                    // shows its message.
                    if (entity.getCode() == 0) {//code == 0 成功
                        adapter.removeItem(position);  //删除跟新的数据
                    }
                    ToastUtil.show(getContext(), entity.getMsg());
                }
            }
            break;
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        requestList(null, 234);
    }

    @Override
    public void showErrorMessage(int requestCode, String error) {
        // Each code stops the indicator its own request started: the refresh header, the load-more
        // footer, or the cancel progress dialog.
        super.showErrorMessage(requestCode, error);
        switch (requestCode) {
            case 234:
                refreshLayout.finishRefresh();
                break;
            case 235:
                refreshLayout.finishLoadMore();
                break;
            case 61:  //取消课程试听
                dismissProgress();
                break;
        }
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // pageNo is null before any list response. Then the footer is marked as having no more
        // data and nothing is sent.
        if (pageNo != null) {
            requestList(pageNo + 1, 235);
        } else {
            refreshLayout.finishLoadMoreWithNoMoreData();
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The first call registers this as the OnRefreshListener. The call after it registers
        // it as the OnRefreshLoadMoreListener.
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnRefreshLoadMoreListener(this);
        // Load-more stays disabled until a list response turns it on through isAddMore.
        refreshLayout.setEnableLoadMore(false);
        // Every onSuccess branch uses this adapter, so this setup must run before list or cancel
        // answers are handled.
        adapter = new TyrCourseAdapter(this);
        adapter.setCancelListener(this);
        LinearItemDecoration itemDecoration = new LinearItemDecoration(getResources().getDimensionPixelSize(R.dimen.dimen_10dp), ResourceUtil.getColor(getContext(), R.color.color_f8f8f8));
        itemDecoration.setIncludeStart(true);
        // Turning nested scrolling off stops the RecyclerView from dispatching nested scroll
        // events to its parents.
        recyclerViewAudition.setNestedScrollingEnabled(false);
        recyclerViewAudition.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerViewAudition.addItemDecoration(itemDecoration);
        recyclerViewAudition.setAdapter(adapter);
    }

    @Override
    public void onDestroyView() {
        // Cancels this fragment's pending requests before unbinding, since their handlers call
        // refreshLayout, which unbind sets to null.
        RequestManager.getInstance(getContext()).cancelRequests(this);
        super.onDestroyView();
        binder.unbind();
    }
}
