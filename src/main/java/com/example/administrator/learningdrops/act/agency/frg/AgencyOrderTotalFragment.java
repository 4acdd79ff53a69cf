/*
 * Shows an agency's orders in a paged, pull-to-refresh list, filtered by the agency ID and time
 * range in queryArgs. Every load goes through loadOrders. Its reply comes back to
 * onRequestSucceeded or onRequestFailed, keyed by request code: 234 replaces the list, 235 appends
 * a page, and 52 updates one order's status. pageNo remembers the last page the server returned,
 * and load-more stays off until a reply says more data exists. Views are bound in onCreateView and
 * configured in onActivityCreated. onDestroyView cancels pending requests before the bindings are
 * released.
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

public class AgencyOrderTotalFragment extends BaseAgencyPagerFragment implements AgencyOrderAdapter.OrderClickListener,OnRefreshListener,OnRefreshLoadMoreListener {
    @BindView(R.id.recycler_view_order)
    RecyclerView recyclerViewOrder;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    Unbinder binder;

    private AgencyOrderAdapter adapter;
    /**
     * Holds the last page number the server reported. It stays null until a list reply arrives,
     * which makes onLoadMore end with no more data.
     */
    private Integer pageNo;
    /**
     * Index of the order that a successful status update (code 52) changes.
     */
    private int position;

    /**
     * A null pageNo asks for the first page. The request code decides whether the reply replaces
     * the list or extends it.
     */
    private void loadOrders(Integer pageNo,int requestCode) {
        // 48: order list endpoint
        String url = ApiPaths.buildUrl(48);
        JSONObject jsonObject = JsonParams.buildAgencyOrderStatusParams(queryArgs.getAgencyId(), null, null,queryArgs.getStartTime(),queryArgs.getEndTime(),pageNo,null);
        // The fragment serves as the request tag, so onDestroyView can cancel everything it
        // started, and also as the callback.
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
                    // Keeping the server's page number means the next load-more asks for that
                    // number plus one. For example, a reply for page 2 leads to a request for page
                    // 3.
                    this.pageNo = entity.getPageNo();
                    // The server's more-data flag, not the size of the page, decides whether the
                    // footer can load another page.
                    refreshLayout.setEnableLoadMore(entity.isAddMore());
                    if (requestCode == 234) {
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
                // The loading indicator is hidden whether or not the reply parsed.
                hideLoading();
                if (entity1 != null){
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
            case 48:
            case 234:
                // Stops the pull-to-refresh spinner so it does not keep running after an error on
                // a first-page load.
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
        // Loads page one only the first time the page becomes visible. onResume separately reloads
        // page one on every resume.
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
        // The fragment implements both OnRefreshListener and OnRefreshLoadMoreListener, so each
        // call registers it as one listener.
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnRefreshLoadMoreListener(this);
        // Load-more starts off so the footer cannot ask for another page before the first one has
        // arrived.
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
        // Requests are cancelled first, so no reply reaches refreshLayout or adapter after unbind
        // has set them to null.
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
        // With pageNo 2, this requests page 3 under code 235, which appends. With no page yet, the
        // footer is closed as finished.
        if (pageNo != null) {
            loadOrders(pageNo + 1, 235);
        } else {
            refreshLayout.finishLoadMoreWithNoMoreData();
        }
    }
}
