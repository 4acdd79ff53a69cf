/*
 * Shows a pull-to-refresh, paged list of mall orders, optionally filtered by the "status"
 * argument, and runs the per-order actions the adapter reports: cancel, pay, evaluate and confirm
 * receipt. Request code 254 loads the first page and replaces the adapter data, 255 appends the
 * next page, and both land in onSuccess or showErrorMessage. Each action first stores the row
 * position (and for cancel the order id) in fields, because its outcome comes back later through a
 * dialog callback, a network response or onActivityResult. On a filtered list a finished action
 * removes the row; on the unfiltered list it rewrites the row's status value in place.
 */
package com.example.administrator.learningdrops.act.mall.order.frg;

import android.app.Activity;
import android.content.Intent;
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
import com.example.administrator.learningdrops.act.mall.order.MallOrderEvaluateActivity;
import com.example.administrator.learningdrops.act.mall.order.adapter.MallOrderListAdapter;
import com.example.administrator.learningdrops.api.ApiPaths;
import com.example.administrator.learningdrops.api.JsonParams;
import com.example.administrator.learningdrops.base.BasePagerFragment;
import com.example.administrator.learningdrops.controls.LinearItemDecoration;
import com.example.administrator.learningdrops.entity.resp.RespMallOrderList;
import com.example.administrator.learningdrops.wxapi.WXPayEntryActivity;
import com.example.administrator.shawbeframe.dialog.TextPromptDialog;
import com.example.administrator.shawbeframe.json.JsonHelper;
import com.example.administrator.shawbeframe.util.ToastUtil;
import com.example.administrator.shawbevolley.http.RequestManager;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import org.json.JSONObject;

public class MallOrderListFragment extends BasePagerFragment
        implements MallOrderListAdapter.OrderActionListener, TextPromptDialog.Callback
        , OnLoadMoreListener, OnRefreshListener {

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.refresh_view)
    SmartRefreshLayout refreshView;
    Unbinder unbinder;
    private MallOrderListAdapter adapter;
    /**
     * Page number last returned by the server; null until a list response arrives, and onLoadMore
     * refuses to page while it is null.
     */
    private Integer pageNo;
    /**
     * Status filter from the "status" argument; 0 means unfiltered and is then sent as null, so
     * the request carries no status.
     */
    private int orderStatus;
    /**
     * Adapter row of the order whose action is in flight; one field serves every action, so the
     * most recent action's position is the one applied.
     */
    private int position;
    private Long orderId;

    /**
     * A null pageNo asks for the first page, and msgWhat (254 or 255) becomes the request code
     * that onSuccess uses to choose between replacing and appending.
     */
    private void loadOrderList(Integer pageNo, int msgWhat) {
        String path = ApiPaths.buildUrl(102);
        JSONObject params = JsonParams.buildOrderListParams(pageNo, null, null,
                orderStatus == 0 ? null : orderStatus, null);
        RequestManager.getInstance(getContext()).request(this, msgWhat, path, params, this);
    }

    private void requestCancelOrder(Long orderId) {
        showLoading();
        String path = ApiPaths.buildUrl(103);
        JSONObject params = JsonParams.buildOrderIdOnlyParams(orderId);
        RequestManager.getInstance(getContext()).request(this, 103, path, params, this);
    }

    /**
     * Reloads the first page on every resume, but only while this pager page is the one the user
     * sees, so hidden tabs do not fetch.
     */
    @Override
    public void markResumed() {
        super.markResumed();
        if (getUserVisibleHint()) {
            loadOrderList(null, 254);
        }
    }

    /**
     * Only remembers the row and order here; the cancel request is sent from onConfirm once the
     * user accepts the prompt, and onCancel does nothing.
     */
    @Override
    public void cancelOrder(int position, Long orderId) {
        this.position = position;
        this.orderId = orderId;
        Bundle bundle = new Bundle();
        bundle.putString("msg", "您确定要取消该商品订单?");
        TextPromptDialog.show(getContext(), getFragmentManager(), bundle, this, isResumed());
    }

    @Override
    public void onSuccess(int requestCode, String result) {
        super.onSuccess(requestCode, result);
        switch (requestCode) {
            case 254:
            case 255:
                RespMallOrderList resp = JsonHelper.getInstance().fromJson(result, RespMallOrderList.class);
                if (resp != null) {
                    // Keeping the server's page number lets onLoadMore ask for the next one, e.g.
                    // after page 2 arrives a load-more requests page 3; isMore turns load-more off
                    // on the last page.
                    pageNo = resp.getPageNo();
                    refreshView.setEnableLoadMore(resp.isMore());
                    if (requestCode == 254) {
                        refreshView.finishRefresh();
                        adapter.setData(resp.getList());
                    } else {
                        refreshView.finishLoadMore();
                        adapter.addData(resp.getList());
                    }
                }
                break;
            case 103:
                hideLoading();
                // a filtered list drops the item, the unfiltered list only updates its status
                if (orderStatus != 0) {
                    adapter.removeItem(position);
                } else {
                    adapter.updateStatus(position, 0);
                }
                break;
            // Confirm-receipt result: the same remove-or-update rule as cancel, with status value
            // 13 for the unfiltered list.
            case 104:
                hideLoading();
                if (orderStatus != 0) {
                    adapter.removeItem(position);
                } else {
                    adapter.updateStatus(position, 13);
                }
                break;
        }
    }

    /**
     * Stops whichever spinner or loading indicator the failed request started, and a failed first
     * page also shows the adapter's error state; only these four request codes reach the toast,
     * any other code returns before it.
     */
    @Override
    public void showErrorMessage(int requestCode, String error) {
        super.showErrorMessage(requestCode, error);
        switch (requestCode) {
            case 254:
                refreshView.finishRefresh();
                adapter.showError();
                break;
            case 255:
                refreshView.finishLoadMore();
                break;
            case 103:
            case 104:
                hideLoading();
                break;
            default:
                return;
        }
        ToastUtil.show(getContext(), error);
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        loadOrderList(null, 254);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshlayout) {
        // Without a page number from the server there is nothing to add 1 to, so load-more is
        // ended as having no more data.
        if (pageNo != null) {
            loadOrderList(pageNo + 1, 255);
        } else {
            refreshlayout.finishLoadMoreWithNoMoreData();
        }
    }

    @Override
    public void onCancel(Integer tag) {
    }

    @Override
    public void onConfirm(Integer tag) {
        requestCancelOrder(orderId);
    }

    /**
     * Loads the first page only the first time this page becomes visible; later visibility changes
     * do not reload here.
     */
    @Override
    public void onVisibilityChanged(boolean visible, boolean firstVisible) {
        super.onVisibilityChanged(visible, firstVisible);
        if (visible && firstVisible) {
            loadOrderList(null, 254);
        }
    }

    /**
     * Opens the payment screen hosting OrderAlipayFragment under request code 233 with isForResult
     * set, so a successful payment is handled in onActivityResult; unlike cancel it leaves the
     * orderId field unchanged.
     */
    @Override
    public void payOrder(int position, Long orderId) {
        this.position = position;
        Bundle bundle = new Bundle();
        bundle.putInt("orderType", 0);
        bundle.putLong("orderId", orderId);
        bundle.putBoolean("isForResult", true);
        launchForResultWithName(WXPayEntryActivity.class, 233, OrderAlipayFragment.class.getName(), bundle);
    }

    @Override
    public void evaluateOrder(int position, Long orderId) {
        this.position = position;
        Bundle bundle = new Bundle();
        bundle.putLong("orderId", orderId);
        bundle.putBoolean("isForResult", true);
        launchForResult(MallOrderEvaluateActivity.class, 234, bundle);
    }

    @Override
    public void confirmReceipt(int position, Long orderId) {
        showLoading();
        this.position = position;
        String path = ApiPaths.buildUrl(104);
        JSONObject jsonObject = JsonParams.buildOrderIdSoleParams(orderId);
        RequestManager.getInstance(getContext()).request(this, 104, path, jsonObject, this);
    }


    /**
     * Reads the status filter that every list request sends, then wires the list and the refresh
     * layout; load-more starts disabled until a list response reports more pages.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Bundle arg = getArguments();
        if (arg != null) {
            orderStatus = arg.getInt("status", 0);
        }
        adapter = new MallOrderListAdapter(this, this);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        LinearItemDecoration divider = new LinearItemDecoration(getResources().getDimensionPixelOffset(R.dimen.dimen_8dp)
                , 0);
        divider.setIncludeStart(true);
        recyclerView.addItemDecoration(divider);
        recyclerView.setAdapter(adapter);
        refreshView.setEnableLoadMore(false);
        refreshView.setOnRefreshListener(this);
        refreshView.setOnLoadMoreListener(this);
    }

    /**
     * Only RESULT_OK changes the list, so a cancelled payment or evaluation leaves the row as it
     * was; on the unfiltered list payment (233) writes status value 11 and evaluation (234) writes
     * 14.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 233:
                    if (orderStatus != 0) {
                        adapter.removeItem(position);
                    } else {
                        adapter.updateStatus(position, 11);
                    }
                    break;
                case 234:
                    if (orderStatus != 0) {
                        adapter.removeItem(position);
                    } else {
                        adapter.updateStatus(position, 14);
                    }
                    break;
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_mall_order_list, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    /**
     * Pending requests for this fragment are cancelled before unbind nulls the views, since their
     * callbacks call finishRefresh and touch the adapter.
     */
    @Override
    public void onDestroyView() {
        RequestManager.getInstance(getContext()).cancel(this);
        super.onDestroyView();
        unbinder.unbind();
    }

}
