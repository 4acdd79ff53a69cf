/*
 * Lists an agency's orders for the same agency and time range as the total list, but passes 0 as
 * the second argument of the request parameters. Requests leave through loadOrders and come back
 * by request code: 234 replaces the list with the first page, 235 appends the next page, and 52
 * changes the status of the order at position. Paging depends on pageNo and on the server's
 * more-data flag, which switches the load-more footer on or off. Views are bound when the view is
 * created and set up once the activity exists. They are released only after in-flight requests are
 * cancelled.
 */
package com.example.administrator.learningdrops.act.agency.frg;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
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

public class AgencyOrderWaitFragment extends BaseAgencyPagerFragment implements AgencyOrderAdapter.OrderClickListener,OnRefreshListener,OnRefreshLoadMoreListener {
    @BindView(R.id.recycler_view_order)
    RecyclerView recyclerViewOrder;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    Unbinder binder;

    private AgencyOrderAdapter adapter;
    /**
     * Null before any list reply. Afterwards it holds the page number the server last returned,
     * which onLoadMore advances by one.
     */
    private Integer pageNo;
    private int position;

    private void loadOrders(Integer pageNo,int requestCode) {
        // 48: order list endpoint
        String url = ApiPaths.buildUrl(48);
        // Uses the same parameters as the total list except for the 0 in the second argument. A
        // null pageNo means the first page.
        JSONObject jsonObject = JsonParams.buildAgencyOrderStatusParams(queryArgs.getAgencyId(), 0, null,queryArgs.getStartTime(),queryArgs.getEndTime(),pageNo,null);
        // Registering the fragment as the tag ties this request to cancelRequests in
        // onDestroyView.
        RequestManager.getInstance(getContext()).addRequest(this, requestCode, url, jsonObject, this);
    }

    @Override
    public void onRequestSucceeded(int requestCode, String result) {
        super.onRequestSucceeded(requestCode, result);
        switch (requestCode) {
            case 234: // first page
            case 235: // next page
                RpOrderListEntity entity = JsonHelper.getInstance().fromJson(result, RpOrderListEntity.class);
                if (entity != null) {
                    // The next load-more asks for this page plus one, so a reply reporting page 1
                    // leads to a request for page 2.
                    this.pageNo = entity.getPageNo();
                    refreshLayout.setEnableLoadMore(entity.isAddMore());
                    if (requestCode == 234) {
                        // A first-page reply replaces any rows already shown, so a refresh does
                        // not repeat orders.
                        adapter.setData(entity.getDataList());
                        refreshLayout.finishRefresh();
                    } else {
                        adapter.addData(entity.getDataList());
                        refreshLayout.finishLoadMore();
                    }
                }
                break;
            case 52: // order status update
                BaseEntity entity1 = JsonHelper.getInstance().fromJson(result, BaseEntity.class);
                // The indicator is hidden before the null check, so it closes even when the reply
                // does not parse.
                hideLoading();
                if (entity1 != null){
                    // Only the local copy changes. The list is redrawn without fetching again from
                    // the server.
                    adapter.getOrder(position).setStatus(6);
                    adapter.notifyDataSetChanged();
                }
                break;
        }
    }

    @Override
    public void onRequestFailed(int requestCode, String result) {
        super.onRequestFailed(requestCode, result);
        switch (requestCode) {
            // Each failure ends the matching spinner or loading state, so the list stays usable
            // for another try.
            case 234:
                refreshLayout.finishRefresh();
                break;
            case 235:
                refreshLayout.finishLoadMore();
                break;
            case 52:
                hideLoading();
                break;
        }
    }

    @Override
    public void onVisibilityChanged(boolean visible, boolean firstVisible) {
        super.onVisibilityChanged(visible, firstVisible);
        // This first-visible load can overlap with onResume, which also asks for page one.
        if (visible && firstVisible){
            loadOrders(null,234);
        }
    }

    @Override
    public void onItemClick(int position, OrderEntity order) {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_agency_order_total,container,false);
        binder = ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Both calls are needed because the fragment is an OnRefreshListener and an
        // OnRefreshLoadMoreListener, and each call registers one.
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnRefreshLoadMoreListener(this);
        // Stays off until a reply's more-data flag turns it on.
        refreshLayout.setEnableLoadMore(false);
        adapter = new AgencyOrderAdapter(getContext());
        adapter.setListener(this);
        recyclerViewOrder.setLayoutManager(new LinearLayoutManager(getContext()));
        LinearItemDecoration itemDecoration = new LinearItemDecoration(16,ContextCompat.getColor(getContext(), R.color.color_f8f8f8));
        itemDecoration.setIncludeStart(true);
        recyclerViewOrder.addItemDecoration(itemDecoration);
        recyclerViewOrder.setAdapter(adapter);
    }

    @Override
    public void onDestroyView() {
        // Cancelling before unbind keeps late replies from reaching views that unbind sets to
        // null.
        RequestManager.getInstance(getContext()).cancelRequests(this);
        super.onDestroyView();
        binder.unbind();
    }

    @Override
    public void onResume() {
        super.onResume();
        loadOrders(null, 234);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        loadOrders(null, 234);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        if (pageNo != null) {
            // Code 235 marks the reply as a further page, so onRequestSucceeded appends it and
            // finishes load-more rather than refresh.
            loadOrders(pageNo + 1, 235);
        } else {
            refreshLayout.finishLoadMoreWithNoMoreData();
        }
    }
}
