/*
 * Shows a paged list of the current user's course trial entries in a pull-to-refresh RecyclerView
 * and lets the user cancel an entry. markResumed and pull-to-refresh fetch the first page under
 * request code 234, load-more fetches the next page under 235, and a confirmed cancel sends
 * request 61. Each answer returns to onSuccess or showErrorMessage, which switch on that code. The
 * fields pageNo and position carry state from a request to its response, and onActivityCreated
 * wires the listeners and the adapter that those handlers rely on.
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
* 描述: 试听课待回复
*/
public class TryCourseAnswerFragment extends BasePagerFragment implements TyrCourseAdapter.CancelApplyListener, OnRefreshListener, OnRefreshLoadMoreListener {
    /**
     * Assigned by the binding class from R.id.recycler_view_audition in onCreateView, and set back
     * to null when binder.unbind runs in onDestroyView.
     */
    @BindView(R.id.recycler_view_audition)
    RecyclerView recyclerViewAudition;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    /**
     * Returned by ButterKnife.bind in onCreateView and released once in onDestroyView.
     */
    Unbinder binder;

    private TyrCourseAdapter adapter;
    /**
     * Page number from the latest list response. It is null until a response sets it, and
     * onLoadMore treats null as having no further page.
     */
    private Integer pageNo;
    /**
     * Row index of the most recent cancel request, kept so the answer to request 61 knows which
     * adapter row to drop.
     */
    private int position;

    @Override
    public void markResumed() {
        super.markResumed();
        // Always reloads with the refresh code, so the result replaces the adapter contents
        // instead of being appended to them.
        requestList(null, 234);
    }

    /**
     * Posts the user id and page to the URL built from 59. Refresh passes a null page, and
     * load-more passes the last page plus one. requestCode comes back unchanged to onSuccess or
     * showErrorMessage to select the branch.
     */
    private void requestList(Integer pageNo, int requestCode) {
        String url = ApiPaths.buildUrl(59);

        JSONObject params = JsonParams.buildUserStatusPageParams(UserSession.getUserId(getContext()),
                0,
                pageNo,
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

    /**
     * Saves the row index before sending and shows progress, which the 61 branch of onSuccess or
     * showErrorMessage dismisses. The request carries the user id and the entry's try id.
     */
    private void cancelTry(int position, AuditionListEntity auditionListEntity) {
        this.position = position;
        showProgress(null);
        JSONObject params = JsonParams.buildUserTryIdParams(UserSession.getUserId(getContext()), auditionListEntity.getTryId());
        ApiRequests.sendRequestNullable(getContext(), this, 61, params, this);
    }

    @Override
    public void onSuccess(int requestCode, String response) {
        super.onSuccess(requestCode, response);
        switch (requestCode) {
            case 234: {
                // The refresh result replaces the list. pageNo and the load-more switch are taken
                // from the response, so the next onLoadMore continues after this page.
                RpTryCourseListEntity entity = JsonHelper.getInstance().fromJson(response, RpTryCourseListEntity.class);
                if (entity != null) {
                    pageNo = entity.getPageNo();
                    refreshLayout.setEnableLoadMore(entity.isAddMore());
                    adapter.setItems(entity.getDataList());
                    refreshLayout.finishRefresh();
                }
            }
            break;
            case 235: {
                // The load-more result is appended. Example: after a response with pageNo 2 and
                // isAddMore true, the next pull asks for page 3. Once isAddMore is false,
                // load-more is switched off.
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
                // Progress is dismissed before the null check, so the dialog from cancelTry closes
                // even when the body does not parse.
                dismissProgress();
                if (entity != null) {
                    // Any parsed body removes the row saved by cancelTry and then shows the body's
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
        super.showErrorMessage(requestCode, error);
        // Each branch ends the spinner or dialog that its own request started, so a failure does
        // not leave the refresh header, the load-more footer or the cancel progress on screen.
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
        // If no list response has set pageNo, the footer is closed as having no more data instead
        // of requesting a page.
        if (pageNo != null) {
            requestList(pageNo + 1, 235);
        } else {
            refreshLayout.finishLoadMoreWithNoMoreData();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_try_courseanswer, container, false);
        // binder is kept for onDestroyView, which unbinds it once for each created view.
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
        // The first call registers this as the OnRefreshListener. The next call registers it
        // again as the OnRefreshLoadMoreListener.
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnRefreshLoadMoreListener(this);
        // Load-more stays off until a list response enables it through isAddMore.
        refreshLayout.setEnableLoadMore(false);
        // The adapter is created here and is used by every onSuccess branch, so responses depend
        // on this method having run.
        adapter = new TyrCourseAdapter(this);
        adapter.setCancelListener(this);
        LinearItemDecoration itemDecoration = new LinearItemDecoration(getResources().getDimensionPixelSize(R.dimen.dimen_10dp), ResourceUtil.getColor(getContext(), R.color.color_f8f8f8));
        itemDecoration.setIncludeStart(true);
        // With nested scrolling off, the RecyclerView does not dispatch nested scroll events to
        // its parents.
        recyclerViewAudition.setNestedScrollingEnabled(false);
        recyclerViewAudition.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerViewAudition.addItemDecoration(itemDecoration);
        recyclerViewAudition.setAdapter(adapter);
    }

    @Override
    public void onDestroyView() {
        // Requests tied to this fragment are cancelled first, because their handlers use
        // refreshLayout, which the unbind below sets to null.
        RequestManager.getInstance(getContext()).cancelRequests(this);
        super.onDestroyView();
        binder.unbind();
    }
}
