/*
 * Shows the signed-in user's orders in a pull-to-refresh list, filtered by passing 0 where
 * OrderTotalFragment passes null, and lets the user cancel one. List loads go through
 * requestOrders with code 234 for a first page or 235 for a next page, and onSuccess replaces or
 * appends rows by that code. A cancel runs onCancel, the dialog's onConfirm, then cancelOrder; its
 * code-52 response removes the row and shows the server message. Failures end the matching
 * indicator in onRequestFailed.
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

import com.android.volley.VolleyError;
import com.example.administrator.learningdrops.R;
import com.example.administrator.learningdrops.act.agency.order.adapter.OrderListAdapter;
import com.example.administrator.learningdrops.base.pager.OrderBasePagerFragment;
import com.example.administrator.learningdrops.controls.LinearItemDecoration;
import com.example.administrator.learningdrops.entity.response.BaseEntity;
import com.example.administrator.learningdrops.entity.response.RpOrderListEntity;
import com.example.administrator.learningdrops.api.ApiPaths;
import com.example.administrator.learningdrops.api.JsonParams;
import com.example.administrator.learningdrops.api.UserSession;
import com.example.administrator.shawbeframe.dialog.TextPromptDialog;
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
 * 功能描述：订单列表 - 待处理
 */
public class OrderWaitFragment extends OrderBasePagerFragment implements OrderListAdapter.OnOrderActionListener, TextPromptDialog.Callback, OnRefreshListener, OnRefreshLoadMoreListener {

    /**
     * Assigned by OrderWaitFragment_ViewBinding in onCreateView and nulled again by binding.unbind
     * in onDestroyView.
     */
    @BindView(R.id.recycler_view_order) RecyclerView recyclerViewOrder;
    @BindView(R.id.refresh_layout) SmartRefreshLayout refreshLayout;

    Unbinder binding;
    private OrderListAdapter adapter;

    /**
     * Index of the order picked for cancelling. It is set in onCancel before the dialog, and read
     * when the request is built.
     */
    private int selectedPosition;
    /**
     * Order id sent with the pending cancel request. Its success removes the row with this id.
     */
    private Long cancelledOrderId;
    /**
     * Stays null until a list response succeeds, and onLoadMore sends no load-more request until
     * then. Each response overwrites it, refreshes included.
     */
    private Integer pageNo;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_order_wait, container, false);
        binding = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // This fragment is both listeners, so its own onRefresh and onLoadMore methods receive the
        // layout's callbacks.
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnRefreshLoadMoreListener(this);
        // Load-more stays off until a list response enables it through isAddMore, so onLoadMore
        // does not run before pageNo is known.
        refreshLayout.setEnableLoadMore(false);

        adapter = new OrderListAdapter(this);
        adapter.setOnOrderActionListener(this);

        recyclerViewOrder.setLayoutManager(new LinearLayoutManager(getContext()));
        LinearItemDecoration decoration = new LinearItemDecoration(16,
                ResourceUtil.getColor(getContext(), R.color.color_f8f8f8));
        decoration.setIncludeStart(true);
        recyclerViewOrder.addItemDecoration(decoration);
        recyclerViewOrder.setAdapter(adapter);
    }

    /**
     * A first-page reload here needs the user visible hint; reset and markResumed reload without
     * that check.
     */
    @Override public void onResumedAgain() {
        super.onResumedAgain();
        if (getUserVisibleHint()) {
            requestOrders(null, 234);
        }
    }

    @Override public void reset() {
        super.reset();
        requestOrders(null, 234);
    }

    @Override public void markResumed() {
        super.markResumed();
        requestOrders(null, 234);
    }

    @Override
    public void onSuccess(int requestCode, String response) {
        // If the JSON parses to null, the rows and pageNo stay unchanged.
        super.onSuccess(requestCode, response);
        switch (requestCode) {
            case 234: //刷新
            case 235: //加载更多
                RpOrderListEntity dataEntity = JsonHelper.getInstance().fromJson(response, RpOrderListEntity.class);
                if (dataEntity != null) {
                    // Example: after a response with pageNo 2, onLoadMore asks for page 3; any
                    // later response, a refresh included, replaces the stored page.
                    pageNo = dataEntity.getPageNo();
                    refreshLayout.setEnableLoadMore(dataEntity.isAddMore());
                    // 235 appends and ends load-more; 234 replaces all rows and ends the refresh.
                    if (requestCode == 235) {
                        adapter.appendData(dataEntity.getDataList());
                        refreshLayout.finishLoadMore();
                    } else {
                        adapter.replaceData(dataEntity.getDataList());
                        refreshLayout.finishRefresh();
                    }
                }
                break;
            case 52: //取消订单
                BaseEntity baseEntity = JsonHelper.getInstance().fromJson(response, BaseEntity.class);
                dismissLoadingDialog();
                if (baseEntity != null) {
                    // The row is found by id, not by selectedPosition, so a row moved by a refresh
                    // or an earlier removal is still the right one; a negative index skips the
                    // removal.
                    int position = adapter.indexOfOrder(cancelledOrderId);
                    if (position >= 0) {
                        adapter.removeItem(position);
                    }
                    // The message is shown whenever the response parses, even when the order was
                    // no longer in the list.
                    ToastUtil.showShort(getContext(), baseEntity.getMsg());
                }
                break;
        }
    }

    @Override public void onItemClick(Integer position) {

    }

    /**
     * Only the index is stored now; the order id is read from that row in cancelOrder after
     * confirmation.
     */
    @Override public void onCancel(int position) {
        selectedPosition = position;
        Bundle args = new Bundle();
        args.putString("msg", "您确定要取消订单?");
        TextPromptDialog.show(getContext(), getFragmentManager(), args, this, isResumed());
    }

    /**
     * Any confirmation starts the cancel; requestCode is ignored.
     */
    @Override public void onConfirm(Integer requestCode) {
        cancelOrder();
    }


    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        requestOrders(null, 234);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // With no page from the server yet, the layout is marked as having no more data instead of
        // sending a request.
        if (pageNo != null) {
            requestOrders(pageNo + 1, 235);
        } else {
            refreshLayout.finishLoadMoreWithNoMoreData();
        }
    }


    @Override public void onVisibilityChanged(boolean visible, boolean active) {
        super.onVisibilityChanged(visible, active);
        if (visible && active) {
            requestOrders(null, 234);
        }
    }

    @Override public void onRequestFailed(Object requestCode, VolleyError error) {
        super.onRequestFailed(requestCode, error);
        // The code arrives as the Integer boxed from requestOrders or cancelOrder and is unboxed
        // here; any other code does nothing.
        switch ((Integer) requestCode) {
            case 234:
                refreshLayout.finishRefresh();
                break;
            case 235:
                refreshLayout.finishLoadMore();;
                break;
            case 52:
                dismissLoadingDialog();
                break;
        }
    }

    private void requestOrders(Integer pageNo, int requestCode) {
        String url = ApiPaths.buildUrl(48);
        // The second argument is 0 here and null in OrderTotalFragment. The time range comes from
        // getListener(), which must be non-null whenever a request is sent.
        JSONObject param = JsonParams.buildUserOrderStatusParams(UserSession.getUserId(getContext()),
                0, null, getListener().getStartTime(), getListener().getEndTime(), pageNo, null);
        RequestManager.getInstance(getContext()).addRequest(this, requestCode, url, param, this);
    }

    /**
     * Uses the row at selectedPosition now, and keeps its order id for the success handler.
     */
    private void cancelOrder() {
        // Saved before sending, because the success handler locates the row by this id.
        cancelledOrderId = adapter.getItem(selectedPosition).getOrderId();
        showLoadingDialog(null);
        String url = ApiPaths.buildUrl(52);
        JSONObject param = JsonParams.buildUserOrderIdParams(UserSession.getUserId(getContext()),
                adapter.getItem(selectedPosition).getOrderId());
        RequestManager.getInstance(getContext()).addRequest(this, 52, url, param, this);
    }

    @Override
    public void onDestroyView() {
        // Requests and the adapter countdown are stopped before unbind, since the handlers above
        // use refreshLayout and adapter.
        RequestManager.getInstance(getContext()).cancelAll(this);
        adapter.cancelCountdown();
        super.onDestroyView();
        binding.unbind();
    }

}
