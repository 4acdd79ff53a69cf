/*
 * Shows the user's evaluations as a paged list with pull-to-refresh, loaded from the server with a
 * status argument of 1. markResumed and onRefresh request under id 234, and that response replaces
 * the adapter's items. onLoadMore requests pageNo + 1 under id 235, and that response appends.
 * onSuccess and showErrorMessage switch on the same ids to finish the matching spinner, and pageNo
 * and the load-more flag follow the last parsed response. onCreateView must bind the views before
 * onActivityCreated wires the listeners and adapter, and onDestroyView cancels pending requests
 * before unbinding.
 */
package com.example.administrator.learningdrops.act.agency.evaluate.frg;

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
import com.example.administrator.learningdrops.act.agency.evaluate.adapter.MyEvaluateListAdapter;
import com.example.administrator.learningdrops.base.BasePagerFragment;
import com.example.administrator.learningdrops.api.ApiPaths;
import com.example.administrator.learningdrops.api.JsonParams;
import com.example.administrator.learningdrops.api.UserSession;
import com.example.administrator.learningdrops.controls.GridItemDecoration;
import com.example.administrator.learningdrops.entity.response.RpMyEvaluateListEntity;
import com.example.administrator.shawbeframe.json.JsonHelper;
import com.example.administrator.shawbeframe.util.ResourceUtil;
import com.example.administrator.shawbevolley.http.RequestManager;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import org.json.JSONObject;

/**
 * 我的评价 - 已评价
 */
public class AlreadyEvaluateFragment extends BasePagerFragment implements OnRefreshListener, OnRefreshLoadMoreListener {

    @BindView(R.id.recycler_view_evaluate)
    RecyclerView recyclerViewEvaluate;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;

    /**
     * Set by ButterKnife.bind in onCreateView and used in onDestroyView to null the bound view
     * fields.
     */
    Unbinder unbinder;

    /**
     * Built in onActivityCreated. onSuccess calls replaceEntities on it for a refresh and
     * appendEntities for a load-more.
     */
    private MyEvaluateListAdapter adapter;

    /**
     * Page number from the last parsed response. It stays null until one arrives, and while it is
     * null onLoadMore closes the footer instead of sending a request.
     */
    private Integer pageNo;

    @Override
    public void markResumed() {
        super.markResumed();
        // Reloads the list from the start each time this page is marked resumed, under the refresh
        // id.
        requestList(null, 234);
    }

    //requestId：234 刷新，235 加载更多
    private void requestList(Integer page, int requestId) {
        String url = ApiPaths.buildUrl(54);
        // The user id is read from the session. The 1 is the only request argument that differs
        // from the pending list, which passes 0. Refresh passes a null page and load-more passes
        // pageNo + 1.
        JSONObject args = JsonParams.buildUserEvaluatePageParams(UserSession.getUserId(getContext()),
                1, page, null);
        // The fragment is both the request tag and the callback, so cancelAll(this) in
        // onDestroyView can find it. The reply comes back to onSuccess or showErrorMessage with
        // the same requestId.
        RequestManager.getInstance(getContext()).addRequest(this, requestId, url, args, this);
    }

    @Override
    public void onSuccess(int requestId, String response) {
        super.onSuccess(requestId, response);
        switch (requestId) {
            case 234:
            case 235:
                // Both ids parse the same entity type. When parsing gives null, nothing below runs
                // for this response.
                RpMyEvaluateListEntity entity = JsonHelper.getInstance().fromJson(response, RpMyEvaluateListEntity.class);
                if (entity != null) {
                    pageNo = entity.getPageNo();
                    // Load-more stays on only while the response reports more data. It starts off
                    // in onActivityCreated.
                    refreshLayout.setEnableLoadMore(entity.isAddMore());

                    // Id 235 adds the next page after the current items. Id 234 swaps in the first
                    // page, so stale rows from an earlier load are dropped.
                    if (requestId == 235) {
                        adapter.appendEntities(entity.getDataList());
                        refreshLayout.finishLoadMore();//完成加载更多
                    } else {
                        adapter.replaceEntities(entity.getDataList());
                        refreshLayout.finishRefresh();//完成刷新
                    }
                }
                break;
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        requestList(null, 234);
    }

    @Override
    public void showErrorMessage(int requestId, String message) {
        super.showErrorMessage(requestId, message);
        // Only the indicator of the failed request is stopped. pageNo and the list stay unchanged,
        // so a retried load-more asks for the same page again.
        switch (requestId) {
            case 234:
                refreshLayout.finishRefresh();//完成刷新
                break;
            case 235:
                refreshLayout.finishLoadMore();//完成加载更多
                break;
        }
    }


    @Override
    public void onLoadMore(RefreshLayout refreshlayout) {
        // For example, after a response with pageNo 2, this requests page 3 under id 235.
        if (pageNo != null) {
            requestList(pageNo + 1, 235);
        } else {
            refreshlayout.finishLoadMoreWithNoMoreData();
        }
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Registers this class as both OnRefreshListener and OnRefreshLoadMoreListener.
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnRefreshLoadMoreListener(this);
        // Load-more stays off until a response says more data exists.
        refreshLayout.setEnableLoadMore(false);

        adapter = new MyEvaluateListAdapter(this);

        recyclerViewEvaluate.setLayoutManager(new LinearLayoutManager(getContext()));
        GridItemDecoration gridItemDecoration = new GridItemDecoration(getContext(), 16, ResourceUtil.getColor(getContext(), R.color.color_f8f8f8));
        gridItemDecoration.setIncludeEdges(true);
        recyclerViewEvaluate.addItemDecoration(gridItemDecoration);
        recyclerViewEvaluate.setAdapter(adapter);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_already_evaluate, container, false);
        // Fills recyclerViewEvaluate and refreshLayout, which onActivityCreated uses directly.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        // Drops requests tagged with this fragment before unbind nulls refreshLayout, which the
        // response handlers touch.
        RequestManager.getInstance(getContext()).cancelAll(this);
        super.onDestroyView();
        unbinder.unbind();
    }
}
