/*
 * Shows a paged list of orders fetched from the server, using the constant 10 plus the start and
 * end times from getListener() as request parameters. Every reload of the first page uses request
 * code 234 and replaces the list; a pull-up load-more uses 235, asks for pageNo + 1 and appends.
 * onSuccess and showErrorMessage switch on that code to update the adapter and stop the matching
 * indicator. Views are bound in onCreateView and wired in onActivityCreated; requests and
 * countdowns are cancelled in onDestroyView before unbinding.
 */
package com.example.administrator.learningdrops.act.agency.order.frg;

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
import com.example.administrator.learningdrops.act.agency.order.adapter.OrderListAdapter;
import com.example.administrator.learningdrops.api.ApiPaths;
import com.example.administrator.learningdrops.api.JsonParams;
import com.example.administrator.learningdrops.api.UserSession;
import com.example.administrator.learningdrops.base.pager.OrderBasePagerFragment;
import com.example.administrator.learningdrops.controls.LinearItemDecoration;
import com.example.administrator.learningdrops.entity.response.RpOrderListEntity;
import com.example.administrator.shawbeframe.json.JsonHelper;
import com.example.administrator.shawbeframe.util.ResourceUtil;
import com.example.administrator.shawbevolley.http.RequestManager;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import org.json.JSONObject;

public class OrderAlreadyFragment extends OrderBasePagerFragment implements OnRefreshListener, OnRefreshLoadMoreListener {
    @BindView(R.id.recycler_view_order)
    RecyclerView recyclerViewOrder;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    Unbinder unbinder;

    /**
     * Page number reported by the last successful response, null until one arrives; if page 3 came
     * back, the next load-more requests page 4.
     */
    private Integer pageNo;
    /**
     * Created in onActivityCreated; onSuccess and onDestroyView dereference it, so they depend on
     * that having run.
     */
    private OrderListAdapter adapter;



    /**
     * Sends one order-list request. A null pn sends no page number, which every reload path uses.
     * requestCode, 234 or 235, comes back to onSuccess or showErrorMessage and tells a reload
     * apart from a load-more.
     */
    private void loadPage(Integer pn, int requestCode) {
        String url = ApiPaths.buildUrl(48);
        JSONObject paramsObj = JsonParams.buildUserOrderStatusParams(UserSession.getUserId(getContext())
                , 10
                , null
                , getListener().getStartTime()
                , getListener().getEndTime()
                , pn
                , null);//没有参数用null
        // The first argument is the same object that cancelAll(this) receives in onDestroyView.
        RequestManager.getInstance(getContext()).addRequest(this, requestCode, url, paramsObj, this);
    }

    @Override
    public void markResumed() {
        super.markResumed();
        loadPage(null, 234);
    }

    @Override
    public void onSuccess(int requestCode, String json) {
        super.onSuccess(requestCode, json);

        switch (requestCode) {
            case 234:
            case 235: {
                RpOrderListEntity rpOrderListEntity = JsonHelper.getInstance().fromJson(json, RpOrderListEntity.class);
                // If the parse result is null, pageNo, the list and both indicators are left as
                // they were.
                if (rpOrderListEntity != null) {
                    pageNo = rpOrderListEntity.getPageNo();
                    // Pull-up stays enabled only while the response reports more pages, so the
                    // last page switches it off.
                    refreshLayout.setEnableLoadMore(rpOrderListEntity.isAddMore());
                    // 235 appends to the rows already shown; 234 replaces them all, so a refresh
                    // discards pages loaded earlier.
                    if (requestCode == 235) {
                        adapter.appendData(rpOrderListEntity.getDataList());
                        refreshLayout.finishLoadMore();
                    } else {
                        adapter.replaceData(rpOrderListEntity.getDataList());
                        refreshLayout.finishRefresh();
                    }
                }

            }
            break;
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        //下拉刷新
        loadPage(null, 234);
    }

    @Override
    public void onVisibilityChanged(boolean visible, boolean initiate) {
        super.onVisibilityChanged(visible, initiate);
        if (visible && initiate) {
            loadPage(null, 234);
        }
    }

    @Override
    public void showErrorMessage(int requestCode, String message) {
        super.showErrorMessage(requestCode, message);
        // Stops only the indicator that belongs to the failed request; pageNo is unchanged, so a
        // failed load-more asks for the same page again.
        switch (requestCode) {
            case 234:
                refreshLayout.finishRefresh();
                break;
            case 235:
                refreshLayout.finishLoadMore();
                break;
        }
    }

    @Override
    public void onLoadMore(RefreshLayout refreshlayout) {//加载更多
        // Before any success pageNo is null, so a pull-up ends in the no-more-data state and sends
        // no request.
        if (pageNo != null) {
            loadPage(pageNo + 1, 235);
        } else {
            refreshlayout.finishLoadMoreWithNoMoreData();
        }
    }

    @Override
    public void reset() {
        super.reset();
        loadPage(null, 234);

    }

    @Override
    public void onResumedAgain() {
        super.onResumedAgain();
        if (getUserVisibleHint()) {
            loadPage(null, 234);
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        super.onActivityCreated(savedInstanceState);
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnRefreshLoadMoreListener(this);
        // Stays off until a response turns it on through isAddMore.
        refreshLayout.setEnableLoadMore(false);
        adapter = new OrderListAdapter(this);
        recyclerViewOrder.setLayoutManager(new LinearLayoutManager(getContext()));
        LinearItemDecoration itemDecoration = new LinearItemDecoration(16, ResourceUtil.getColor(getContext(), R.color.color_f8f8f8));
        itemDecoration.setIncludeStart(true);
        recyclerViewOrder.addItemDecoration(itemDecoration);
        recyclerViewOrder.setAdapter(adapter);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_order_already, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        // Runs before unbind nulls refreshLayout, which the request callbacks use.
        RequestManager.getInstance(getContext()).cancelAll(this);//取消网络请求
        adapter.cancelCountdown();//取消倒计时任务
        super.onDestroyView();
        unbinder.unbind();
    }

}
