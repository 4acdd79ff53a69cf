/*
 * Fetches one agency's orders from one endpoint and shows them in a RecyclerView. loadOrders sends
 * a request tagged 234 for the first page or 235 for the next, using the agency id and date range
 * from agencyInfo. onRequestSucceeded and onRequestFailed switch on that tag to replace or append
 * adapter data and to end the matching spinner on refreshLayout. Views are bound in onCreateView,
 * the adapter and listeners are set up in onActivityCreated, and onDestroyView cancels this
 * fragment's requests before unbinding.
 */
package com.example.administrator.learningdrops.act.agency.frg;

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
import com.example.administrator.learningdrops.act.agency.adapter.AgencyOrderAdapter;
import com.example.administrator.learningdrops.api.ApiPaths;
import com.example.administrator.learningdrops.api.JsonParams;
import com.example.administrator.learningdrops.controls.LinearItemDecoration;
import com.example.administrator.learningdrops.entity.OrderEntity;
import com.example.administrator.learningdrops.entity.response.BaseEntity;
import com.example.administrator.learningdrops.entity.response.RpOrderListEntity;
import com.example.administrator.shawbeframe.json.JsonHelper;
import com.example.administrator.shawbevolley.http.RequestManager;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import org.json.JSONObject;

/**
 * Lists agency orders for the query value 10 (the sibling fragments pass 11 and 20), loaded page
 * by page. onRefresh reloads from the first page and onLoadMore requests the next one.
 */
public class AgencyOrderAlreadyFragment extends BaseAgencyPagerFragment implements AgencyOrderAdapter.OrderClickListener, OnRefreshListener, OnRefreshLoadMoreListener {

	/**
	 * Filled by ButterKnife.bind in onCreateView and set back to null by unbind in onDestroyView.
	 */
	@BindView(R.id.recycler_view_order)
	RecyclerView recyclerViewOrder;
	@BindView(R.id.refresh_layout)
	SmartRefreshLayout refreshLayout;

	private AgencyOrderAdapter adapter;
	/**
	 * Last page number the server reported. It is null until a list response parses, and while it
	 * is null onLoadMore sends no request.
	 */
	private Integer pageNo;
	private int position;
	Unbinder unbinder;

	// code 234 reloads the first page, 235 appends the next page
	private void loadOrders(Integer pageNo, int code) {
		String url = ApiPaths.buildUrl(48);
		// The order query value 10 is fixed here. The agency id and the start and end dates come
		// from the inherited agencyInfo, and pageNo is passed through as is, including null for
		// first-page loads.
		JSONObject params = JsonParams.buildAgencyOrderStatusParams(agencyInfo.getAgencyId(), 10,
				null, agencyInfo.getStartDate(), agencyInfo.getEndDate(), pageNo, null);
		// The code boxed here is the value the two callbacks below receive and switch on.
		RequestManager.getInstance(getContext()).addRequest(this, Integer.valueOf(code), url, params, this);
	}

	@Override
	public void onItemClick(int position, OrderEntity order) {

	}

	@Override
	public void onRequestSucceeded(int action, String response) {
		super.onRequestSucceeded(action, response);
		switch (action) {
			case 234:
			case 235: {
				// When parsing gives null, this branch changes nothing: the list, pageNo and the
				// load-more setting stay as they were.
				RpOrderListEntity orderList = JsonHelper.getInstance().fromJson(response, RpOrderListEntity.class);
				if (orderList != null) {
					// The next page comes from the server's number, not a local counter. A
					// response with pageNo 2 makes the following onLoadMore call ask for 3.
					pageNo = orderList.getPageNo();
					// Load-more stays enabled only while the server reports more pages, so the
					// last page turns the pull-up gesture off.
					refreshLayout.setEnableLoadMore(orderList.isAddMore());
					// A 235 reply appends to the list while a 234 reply replaces it, so a refresh
					// drops every page appended earlier.
					if (action == 235) {
						adapter.addData(orderList.getDataList());
						refreshLayout.finishLoadMore();
					} else {
						adapter.setData(orderList.getDataList());
						refreshLayout.finishRefresh();
					}
				}
				break;
			}
			case 52: {
				BaseEntity entity = JsonHelper.getInstance().fromJson(response, BaseEntity.class);
				// The loading indicator is dismissed before the null check, so it closes even when
				// the reply does not parse.
				dismissLoading();
				if (entity != null) {
					OrderEntity order = adapter.getOrder(position);
					order.setStatus(6);
					adapter.notifyDataSetChanged();
				}
				break;
			}
		}
	}

	@Override
	public void onRefresh(RefreshLayout refreshLayout) {
		loadOrders(null, 234);
	}

	@Override
	public void onRequestFailed(int code, String error) {
		super.onRequestFailed(code, error);
		switch (code) {
			case 235:
				refreshLayout.finishLoadMore();
				break;
			case 234:
				refreshLayout.finishRefresh();
				break;
			case 52:
				dismissLoading();
				break;
		}
	}

	@Override
	public void onLoadMore(RefreshLayout refreshLayout) {
		if (pageNo != null) {
			loadOrders(pageNo + 1, 235);
		} else {
			refreshLayout.finishLoadMoreWithNoMoreData();
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_agency_order_total, container, false);
		unbinder = ButterKnife.bind(this, view);
		return view;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);

		// The first call registers this as the OnRefreshListener. The call below registers it
		// as the OnRefreshLoadMoreListener, so both registrations are made.
		refreshLayout.setOnRefreshListener(this);
		refreshLayout.setOnRefreshLoadMoreListener(this);
		// Load-more starts disabled and is turned on only by a list reply whose isAddMore is true.
		refreshLayout.setEnableLoadMore(false);

		adapter = new AgencyOrderAdapter(getContext());
		adapter.setListener(this);
		recyclerViewOrder.setLayoutManager(new LinearLayoutManager(getContext()));
		LinearItemDecoration itemDecoration = new LinearItemDecoration(16, android.support.v4.content.ContextCompat.getColor(getContext(), R.color.color_f8f8f8));
		itemDecoration.setIncludeStart(true);
		recyclerViewOrder.addItemDecoration(itemDecoration);
		recyclerViewOrder.setAdapter(adapter);
	}

	@Override
	public void onDestroyView() {
		// Requests are cancelled with this fragment as the tag, before the views are unbound.
		RequestManager.getInstance(getContext()).cancelAll(this);
		super.onDestroyView();
		unbinder.unbind();
	}

	@Override
	public void onResume() {
		super.onResume();
		// Every resume reloads the first page, which replaces whatever pages were shown.
		loadOrders(null, 234);
	}

	@Override
	public void onVisibilityChanged(boolean visible, boolean firstResume) {
		super.onVisibilityChanged(visible, firstResume);
		// Only the first visible resume loads here; later visibility changes do not reload.
		if (visible && firstResume) {
			loadOrders(null, 234);
		}
	}
}
