/*
 * Shows the signed-in user's orders in a pull-to-refresh list and lets the user cancel one after a
 * confirm dialog. Every list load goes through requestOrders, with request code 234 for a first
 * page or 235 for a next page. onSuccess replaces or appends the adapter rows according to that
 * code. Refreshes start from onRefresh and from the pager hooks onResumedAgain, reset, markResumed
 * and onVisibilityChanged. A cancel runs onCancel, then the dialog's onConfirm, then cancelOrder,
 * and its code-52 response updates the matching row; selectedPosition and cancelledOrderId carry
 * the choice between these steps.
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
import com.example.administrator.shawbevolley.http.RequestManager;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import org.json.JSONObject;

/**
 * 功能描述：订单列表-全部订单
 */
public class OrderTotalFragment extends OrderBasePagerFragment implements OrderListAdapter.OnOrderActionListener, TextPromptDialog.Callback, OnRefreshListener, OnRefreshLoadMoreListener {

    /**
     * Filled by OrderTotalFragment_ViewBinding when onCreateView binds, and set back to null by
     * binding.unbind in onDestroyView.
     */
    @BindView(R.id.recycler_view_order) RecyclerView recyclerViewOrder;
    @BindView(R.id.refresh_layout) SmartRefreshLayout refreshLayout;

    /**
     * Kept from onCreateView so onDestroyView can clear the view fields; a second unbind call
     * throws IllegalStateException.
     */
    Unbinder binding;
    private OrderListAdapter adapter;

    /**
     * Index of the order the user chose to cancel. onCancel sets it before the dialog opens. It is
     * read again when cancelOrder builds the request.
     */
    private int selectedPosition;
    /**
     * Order id sent with the pending cancel request. Its success marks the row with this id.
     */
    private Long cancelledOrderId;
    /**
     * Page number from the last list response. It stays null until a list request succeeds, and
     * onLoadMore sends no load-more request while it is null. Every list response overwrites it, a
     * refresh included.
     */
    private Integer pageNo;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_order_total, container, false);
        binding = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // This fragment serves as both listeners, so its onRefresh and onLoadMore methods below
        // receive the layout's callbacks.
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnRefreshLoadMoreListener(this);
        // Load-more starts off, so onLoadMore cannot fire before a list response; each response
        // then sets it from isAddMore.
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
     * Reloads the first page only while the user visible hint is set, while reset and markResumed
     * reload every time they run.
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
        // super.onSuccess runs first for every code, and if the JSON parses to null the list and
        // pageNo are left as they were.
        super.onSuccess(requestCode, response);
        switch (requestCode) {
            case 234: //刷新
            case 235: //加载更多
                RpOrderListEntity dataEntity = JsonHelper.getInstance().fromJson(response, RpOrderListEntity.class);
                if (dataEntity != null) {
                    // Example: a 235 response with pageNo 3 stores 3, so the next onLoadMore asks
                    // for page 4; a later refresh overwrites it with that response's page.
                    pageNo = dataEntity.getPageNo();
                    refreshLayout.setEnableLoadMore(dataEntity.isAddMore());
                    // Both codes share one parse, and only this step differs: 235 appends and ends
                    // load-more, 234 replaces the rows and ends the refresh.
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
                    // The cancelled order stays in this list; only its status changes to 1 (cancelled). The
                    // pending list removes the row instead.
                    int position = adapter.indexOfOrder(cancelledOrderId);
                    // The row is searched by id instead of reusing selectedPosition, since a
                    // refresh may have replaced the rows while the request was out; a negative
                    // index means the order is no longer listed and nothing is marked.
                    if (position >= 0) {
                        adapter.getItem(position).setStatus(1);
                        // setStatus changes only the item object, so the adapter is told to
                        // redraw.
                        adapter.notifyDataSetChanged();
                    }
                }
                break;

        }
    }


    @Override public void onItemClick(Integer position) {
    }


    /**
     * Only the index is kept here; cancelOrder reads the order id from that row later, after the
     * user confirms.
     */
    @Override public void onCancel(int position) {
        selectedPosition = position;
        Bundle args = new Bundle();
        args.putString("msg", "您确定要取消订单?");
        TextPromptDialog.show(getContext(), getFragmentManager(), args, this, isResumed());
    }

    /**
     * Any confirmation from the dialog starts the cancel; requestCode is not checked.
     */
    @Override public void onConfirm(Integer requestCode) {
        cancelOrder();
    }


    @Override public void onVisibilityChanged(boolean visible, boolean active) {
        super.onVisibilityChanged(visible, active);
        if (visible && active) {
            requestOrders(null, 234);
        }
    }

    /**
     * Each code stops its own indicator here, the refresh, the load-more or the loading dialog
     * opened in cancelOrder, so none stays on screen after an error.
     */
    @Override public void showErrorMessage(int requestCode, String msg) {
        super.showErrorMessage(requestCode, msg);
        switch (requestCode) {
            case 234:
                refreshLayout.finishRefresh();
                break;
            case 235:
                refreshLayout.finishLoadMore();
                break;
            case 52:
                dismissLoadingDialog();
                break;
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        requestOrders(null, 234);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // While pageNo is null the layout is told there is no more data, and no request is sent.
        if (pageNo != null) {
            requestOrders(pageNo + 1, 235);
        } else {
            refreshLayout.finishLoadMoreWithNoMoreData();
        }
    }

    /**
     * A null pageNo asks for the first page, as every refresh path does. The requestCode of 234 or
     * 235 comes back in onSuccess or showErrorMessage and chooses between replace and append.
     */
    private void requestOrders(Integer pageNo, int requestCode) {
        String url = ApiPaths.buildUrl(48);
        // Two filters go as null; getListener() is dereferenced for the time range, so it must be
        // non-null whenever a request is sent.
        JSONObject param = JsonParams.buildUserOrderStatusParams(UserSession.getUserId(getContext()),
                (Integer) null, (Integer) null, getListener().getStartTime(), getListener().getEndTime(), pageNo, (Integer) null);
        RequestManager.getInstance(getContext()).addRequest(this, requestCode, url, param, this);
    }

    /**
     * Reads the row at selectedPosition when the request is built, and keeps its order id for the
     * success handler.
     */
    private void cancelOrder() {
        // Stored before the request goes out, since the success handler finds the row by this id
        // rather than by selectedPosition.
        cancelledOrderId = adapter.getItem(selectedPosition).getOrderId();
        showLoadingDialog(null);
        String url = ApiPaths.buildUrl(52);
        JSONObject param = JsonParams.buildUserOrderIdParams(UserSession.getUserId(getContext()),
                adapter.getItem(selectedPosition).getOrderId());
        RequestManager.getInstance(getContext()).addRequest(this, 52, url, param, this);
    }


    @Override
    public void onDestroyView() {
        // Pending requests for this fragment are cancelled and the adapter countdown is stopped
        // before the views are unbound, because the response handlers above use refreshLayout and
        // adapter.
        RequestManager.getInstance(getContext()).cancelAll(this);
        adapter.cancelCountdown();
        super.onDestroyView();
        binding.unbind();
    }

}
