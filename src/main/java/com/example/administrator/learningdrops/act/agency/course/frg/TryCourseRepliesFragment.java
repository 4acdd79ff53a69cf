/*
 * Displays the current user's course trial entries for one status as a paged, pull-to-refresh
 * list, and lets the user cancel an entry after a snackbar confirmation. markResumed and refresh
 * request the first page as code 234, load-more requests the next page as 235, and a confirmed
 * cancel sends request 61. onSuccess and showErrorMessage dispatch on these codes. pageNo and
 * position carry state from a request to its answer, and the adapter built in onActivityCreated
 * must exist before those handlers run.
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
* 描述: 试听课已回复
*/
public class TryCourseRepliesFragment extends BasePagerFragment implements TyrCourseAdapter.CancelApplyListener, OnRefreshListener, OnRefreshLoadMoreListener {
    /**
     * Set from R.id.recycler_view_audition by the binding class in onCreateView, and reset to null
     * when binder.unbind runs in onDestroyView.
     */
    @BindView(R.id.recycler_view_audition)
    RecyclerView recyclerViewAudition;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    /**
     * Result of ButterKnife.bind in onCreateView, released once in onDestroyView.
     */
    Unbinder binder;

    private TyrCourseAdapter adapter;
    /**
     * Page number from the most recent list response. It is null before one arrives, which
     * onLoadMore treats as the end of the list.
     */
    private Integer pageNo;
    /**
     * Index of the row whose cancel was last sent, used by the 61 branch of onSuccess to remove
     * that row.
     */
    private int position;

    @Override
    public void markResumed() {
        super.markResumed();
        // Refetches with the refresh code, so the result replaces the current list rather than
        // extending it.
        requestList(null, 234);
    }

    /**
     * Sends the user id and page to the URL built from 59. Refresh passes null and onLoadMore
     * passes the previous page plus one. The requestCode comes back to onSuccess or
     * showErrorMessage and decides how the answer is handled.
     */
    private void requestList(Integer pageNO, int requestCode) {
        String url = ApiPaths.buildUrl(59);
        JSONObject params = JsonParams.buildUserStatusPageParams(UserSession.getUserId(getContext()),
                1,
                pageNO,
                null);
        RequestManager.getInstance(getContext()).addRequest(this, requestCode, url, params, this);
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

    private void cancelTry(int position, AuditionListEntity auditionListEntity) {
        // The row index is saved before sending, because the answer to request 61 only finds its
        // row through position.
        this.position = position;
        showProgress(null);
        JSONObject params = JsonParams.buildUserTryIdParams(UserSession.getUserId(getContext()), auditionListEntity.getTryId());
        ApiRequests.sendRequestNullable(getContext(), this, 61, params, this);
    }

    @Override
    public void onSuccess(int requestCode, String response) {
        super.onSuccess(requestCode, response);
        switch (requestCode) {
            case 234: {//刷新
                // Replaces the list. The page number and the load-more flag come from the
                // response, so the next onLoadMore picks up after this page.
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
                // Appends the page. Example: after pageNo 1 with isAddMore true, the next pull
                // requests page 2. If isAddMore is false, load-more is turned off.
                RpTryCourseListEntity entity = JsonHelper.getInstance().fromJson(response, RpTryCourseListEntity.class);
                if (entity != null) {
                    pageNo = entity.getPageNo();
                    refreshLayout.setEnableLoadMore(entity.isAddMore());
                    adapter.addItems(entity.getDataList());
                    refreshLayout.finishLoadMore();
                }
            }
            break;
            case 61: {
                BaseEntity entity = JsonHelper.getInstance().fromJson(response, BaseEntity.class);
                // Dismissed before the null check, so the cancel progress always closes once an
                // answer arrives.
                dismissProgress();
                if (entity != null) {
                    // Any body that parses removes the row saved by cancelTry and shows its
                    // message.
                    adapter.removeItem(position);  //删除跟新的数据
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
        // Each branch stops the indicator its own request started, so a failed refresh, load-more
        // or cancel leaves no spinner or dialog running.
        super.showErrorMessage(requestCode, error);
        switch (requestCode) {
            case 234:
                refreshLayout.finishRefresh();
                break;
            case 235:
                refreshLayout.finishLoadMore();
                break;
            case 61:
                dismissProgress();
                break;
        }
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // With no page number from a list response, the footer is marked as having no more data
        // instead of sending a request.
        if (pageNo != null) {
            requestList(pageNo + 1, 235);
        } else {
            refreshLayout.finishLoadMoreWithNoMoreData();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_try_course_replies, container, false);
        binder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The first call registers this as the OnRefreshListener. The call below registers it
        // as the OnRefreshLoadMoreListener.
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnRefreshLoadMoreListener(this);
        // Load-more remains off until a list response enables it through isAddMore.
        refreshLayout.setEnableLoadMore(false);
        // All onSuccess branches use this adapter, so responses depend on this setup having run.
        adapter = new TyrCourseAdapter(this);
        adapter.setCancelListener(this);
        LinearItemDecoration itemDecoration = new LinearItemDecoration(getResources().getDimensionPixelSize(R.dimen.dimen_10dp), ResourceUtil.getColor(getContext(), R.color.color_f8f8f8));
        itemDecoration.setIncludeStart(true);
        // Disabling nested scrolling keeps the RecyclerView from dispatching nested scroll events
        // to its parents.
        recyclerViewAudition.setNestedScrollingEnabled(false);
        recyclerViewAudition.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerViewAudition.addItemDecoration(itemDecoration);
        recyclerViewAudition.setAdapter(adapter);
    }

    @Override
    public void onDestroyView() {
        // Pending requests for this fragment are cancelled before unbind, because their handlers
        // use refreshLayout, which unbind sets to null.
        RequestManager.getInstance(getContext()).cancelRequests(this);
        super.onDestroyView();
        binder.unbind();
    }
}
