/*
 * Pages through the user's refund orders in a pull-to-refresh list. requestOrders posts request 48
 * with the user id, the listener's start and end times and a page number. It tags the request 234
 * to replace the list or 235 to append to it; onSuccess handles each tag accordingly and stores
 * the returned page number. Replacing loads come from markResumed, the first time the page is
 * visible, pull-to-refresh, reset and a resume while visible.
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
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import org.json.JSONObject;

/**
 * 退款订单列表
 */
public class OrderRefundListFragment extends OrderBasePagerFragment implements OnRefreshListener, OnLoadMoreListener {

	Unbinder binding;
	@BindView(R.id.recycler_view_order)
	RecyclerView recyclerViewOrder;
	@BindView(R.id.refresh_layout)
	SmartRefreshLayout refreshLayout;
	private OrderListAdapter orderAdapter;
	/**
	 * Last page number returned by the server; it stays null until the first successful reply, and
	 * while it is null load-more requests nothing.
	 */
	private Integer pageNo;

	@Override
	public void markResumed() {
		super.markResumed();
		requestOrders(null, 234);
	}

	/**
	 * Refresh paths pass a null pageNo and load-more passes the stored page plus one; the fixed 20
	 * and the two null arguments are the same for both request codes.
	 */
	private void requestOrders(Integer pageNo, int requestCode) {
		String url = ApiPaths.buildUrl(48);
		JSONObject json = JsonParams.buildUserOrderStatusParams(UserSession.getUserId(getContext()), 20, null,
				getListener().getStartTime(), getListener().getEndTime(), pageNo, null);
		RequestManager.getInstance(getContext()).request(this, requestCode, url, json, this);
	}

	@Override
	public void onSuccess(int requestCode, String response) {
		super.onSuccess(requestCode, response);
		switch (requestCode) {
			case 234:
			case 235:
				RpOrderListEntity info = JsonHelper.getInstance().fromJson(response, RpOrderListEntity.class);
				if (info != null) {
					// Load-more is switched on or off from isAddMore on every reply, so a reply
					// that reports no more data turns it off.
					pageNo = info.getPageNo();
					refreshLayout.setEnableLoadMore(info.isAddMore());
					// Code 235 appends and closes the load-more spinner; 234 replaces the list and
					// closes the refresh spinner.
					if (requestCode == 235) {
						orderAdapter.appendData(info.getDataList());
						refreshLayout.finishLoadMore();
					} else {
						orderAdapter.replaceData(info.getDataList());
						refreshLayout.finishRefresh();
					}
				}
				break;
		}
	}

	@Override
	public void showErrorMessage(int requestCode, String message) {
		super.showErrorMessage(requestCode, message);
		// Each failure closes only the spinner its own request opened, so the layout is not left
		// loading.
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
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		refreshLayout.setOnRefreshListener(this);
		refreshLayout.setOnLoadMoreListener(this);
		// Load-more stays off until a reply's isAddMore turns it on.
		refreshLayout.setEnableLoadMore(false);
		orderAdapter = new OrderListAdapter(this);
		recyclerViewOrder.setLayoutManager(new LinearLayoutManager(getContext()));
		LinearItemDecoration itemDecoration = new LinearItemDecoration(16, ResourceUtil.getColor(getContext(), R.color.color_f8f8f8));
		itemDecoration.setIncludeStart(true);
		recyclerViewOrder.addItemDecoration(itemDecoration);
		recyclerViewOrder.setAdapter(orderAdapter);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_order_refund_list, container, false);
		binding = ButterKnife.bind(this, view);
		return view;
	}

	@Override
	public void onDestroyView() {
		// Requests and the adapter countdown are stopped before unbind nulls the views that
		// replies write to.
		RequestManager.getInstance(getContext()).cancel(this);
		orderAdapter.cancelCountdown();
		super.onDestroyView();
		binding.unbind();
	}

	@Override
	public void onRefresh(RefreshLayout refreshLayout) {
		requestOrders(null, 234);
	}

	@Override
	public void onLoadMore(RefreshLayout refreshLayout) {
		// After a reply with page 2, load-more requests page 3 under code 235; with no page stored
		// yet, it ends load-more with no more data.
		if (pageNo != null) {
			requestOrders(pageNo + 1, 235);
		} else {
			refreshLayout.finishLoadMoreWithNoMoreData();
		}
	}

	@Override
	public void onVisibilityChanged(boolean visible, boolean firstTime) {
		super.onVisibilityChanged(visible, firstTime);
		// Loads only the first time the page becomes visible; later visibility changes rely on the
		// other reload paths.
		if (visible && firstTime) {
			requestOrders(null, 234);
		}
	}

	@Override
	public void reset() {
		super.reset();
		requestOrders(null, 234);
	}

	@Override
	public void onResumedAgain() {
		super.onResumedAgain();
		// Reloads on resume only while getUserVisibleHint reports the fragment as visible.
		if (getUserVisibleHint()) {
			requestOrders(null, 234);
		}
	}
}
