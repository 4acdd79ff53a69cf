/*
 * Shows the user's trial-course applications in a pull-to-refresh list with paging, and lets the
 * user cancel an application. The first page is requested when viewCreated runs and again on each
 * pull-down refresh. Pulling up asks for the page after the last one received, and load-more stays
 * off until a reply says more data exists. Replies arrive at onSuccess or showErrorMessage keyed
 * by request code, which decide whether the adapter's list is replaced, extended or shortened and
 * which indicator to close. Pending requests are cancelled before the ButterKnife bindings are
 * released in onDestroyView.
 */
package com.example.administrator.learningdrops.act.agency.course.frg;

import android.os.Bundle;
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
 * 全部试听课程列表
 */
public class TryCourseAllFragment extends BasePagerFragment implements TyrCourseAdapter.CancelApplyListener, OnRefreshListener, OnRefreshLoadMoreListener {

    /**
     * Request codes that route replies in onSuccess and showErrorMessage. The two list codes share
     * parsing but differ in whether items are appended or replace the list.
     */
    private static final int REQUEST_CODE_TRY_LOAD = 234;
    private static final int REQUEST_CODE_TRY_LOAD_MORE = 235;
    private static final int REQUEST_CODE_CANCEL_TRY = 61;

    /**
     * Returned by ButterKnife.bind in onCreateView and used in onDestroyView to clear the bound
     * views.
     */
    Unbinder unbinder;
    @BindView(R.id.recycler_view_audition)
    RecyclerView recyclerViewAudition;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;

    private TyrCourseAdapter adapter;

    /**
     * Page number from the last successful list reply. It stays null until the first reply
     * arrives, and while it is null onLoadMore() does not request another page.
     */
    private Integer pageNo;
    /**
     * Adapter position of the row whose cancellation is in flight. cancelAudition sets it, and
     * onSuccess reads it when the cancel reply arrives.
     */
    private int position;

    /**
     * 加载试听列表
     */
    private void loadList(Integer pageNo,int request) {
        // The first load and load-more use the same endpoint and differ only in pageNo and the
        // request code.
        String url = ApiPaths.buildUrl(59);
        // A null pageNo asks for the first page. The other two null arguments are the same for
        // every load.
        JSONObject requestParams = JsonParams.buildUserStatusPageParams(UserSession.getUserId(getContext()), null, pageNo, null);
        // request is the code that onSuccess and showErrorMessage switch on to tell a first-page
        // reply from a load-more reply.
        RequestManager.get(getContext()).request(this, request, url, requestParams, this);
    }

    /**
     * 取消试听申请
     */
    private void cancelAudition(int position, AuditionListEntity audition) {
        this.position = position;
        // The progress shown here is dismissed on both the success path and the error path for
        // REQUEST_CODE_CANCEL_TRY.
        showProgress(null);
        JSONObject requestParams = JsonParams.buildUserTryIdParams(UserSession.getUserId(getContext()), audition.getTryId());
        ApiRequests.sendRequestNullable(getContext(), this, REQUEST_CODE_CANCEL_TRY, requestParams, this);
    }

    @Override
    public void viewCreated() {
        super.viewCreated();
        loadList(null,REQUEST_CODE_TRY_LOAD);
    }

    @Override
    public void onCancelApply(int position, AuditionListEntity audition) {
        // Nothing is sent unless the user presses the positive button.
        SnackbarHelper.confirm(refreshLayout, "您确定要取消课程试听?")
                .build()
                .setPositiveButton("确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        cancelAudition(position, audition);
                    }
                }).show();
    }

    @Override
    public void onSuccess(int requestCode, String result) {
        super.onSuccess(requestCode, result);
        switch (requestCode) {
            case REQUEST_CODE_TRY_LOAD:
            case REQUEST_CODE_TRY_LOAD_MORE:
                // A null parse result skips the whole block. pageNo, the adapter and the load-more
                // switch keep their values, and no finish call is made for this reply.
                RpTryCourseListEntity rpTryCourseList = JsonHelper.getInstance().fromJson(result, RpTryCourseListEntity.class);
                if (rpTryCourseList != null) {
                    // Kept for the next load-more. For example, a reply with pageNo 2 makes the
                    // next pull-up request page 3.
                    pageNo = rpTryCourseList.getPageNo();
                    // The reply's more-data flag decides whether pull-up is offered after this
                    // page.
                    refreshLayout.setEnableLoadMore(rpTryCourseList.isAddMore());
                    // A load-more reply appends to the current rows. A first-page reply, from the
                    // initial load or a refresh, replaces them.
                    if (requestCode == REQUEST_CODE_TRY_LOAD_MORE) {
                        adapter.addItems(rpTryCourseList.getDataList());
                        refreshLayout.finishLoadMore();
                    } else {
                        adapter.setItems(rpTryCourseList.getDataList());
                        refreshLayout.finishRefresh();
                    }
                }
                break;
            case REQUEST_CODE_CANCEL_TRY:
                BaseEntity syncData = JsonHelper.getInstance().fromJson(result, BaseEntity.class);
                dismissProgress();
                // Any parsable reply is handled as success: the row at the stored position is
                // removed and the reply's message is shown.
                if (syncData != null) {//取消成功
                    adapter.removeItem(position);
                    ToastUtil.showToast(getContext(), syncData.getMsg());
                }
                break;
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        // A refresh always restarts from the first page. Its reply replaces the list and
        // overwrites pageNo.
        loadList(null,REQUEST_CODE_TRY_LOAD);
    }

    @Override
    public void showErrorMessage(int requestCode, String error) {
        super.showErrorMessage(requestCode, error);
        // Each failed request closes only the indicator or dialog its own request opened, so a
        // failed load-more calls finishLoadMore and not finishRefresh.
        switch (requestCode) {
            case REQUEST_CODE_TRY_LOAD:
                refreshLayout.finishRefresh();
                break;
            case REQUEST_CODE_TRY_LOAD_MORE:
                refreshLayout.finishLoadMore();
                break;
            case REQUEST_CODE_CANCEL_TRY:
                dismissProgress();
                break;
        }
    }

    @Override
    public void onLoadMore(RefreshLayout refreshlayout) {
        // With no page received yet there is nothing to continue from, so the footer is closed in
        // its no-more-data state and no request is sent.
        if (pageNo != null) {
            loadList(pageNo + 1,REQUEST_CODE_TRY_LOAD_MORE);
        } else
            refreshlayout.finishLoadMoreWithNoMoreData();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // This class implements both OnRefreshListener and OnRefreshLoadMoreListener. The first
        // line registers it as the former, the next line as the latter.
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnRefreshLoadMoreListener(this);
        // Load-more starts off and is switched on only by a list reply whose flag allows it.
        refreshLayout.setEnableLoadMore(false);
        // The adapter gets this fragment both at construction and as its cancel listener, so its
        // cancel actions reach onCancelApply.
        adapter = new TyrCourseAdapter(this);
        //设置取消试听监听
        adapter.setCancelListener(this);
        LinearItemDecoration linearItemDecoration = new LinearItemDecoration(getResources().getDimensionPixelSize(R.dimen.dimen_10dp)
                , ResourceUtil.getColor(getContext(), R.color.color_f8f8f8));
        linearItemDecoration.setIncludeStart(true);
        recyclerViewAudition.setNestedScrollingEnabled(false);
        recyclerViewAudition.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerViewAudition.addItemDecoration(linearItemDecoration);
        recyclerViewAudition.setAdapter(adapter);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_try_course_all, container, false);
        // Fills recyclerViewAudition and refreshLayout through TryCourseAllFragment_ViewBinding.
        // The returned Unbinder is kept for onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        // Requests for this fragment are cancelled before unbind sets refreshLayout and the list
        // to null, because the reply handlers use both.
        RequestManager.get(getContext()).cancel(this);
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }
}
