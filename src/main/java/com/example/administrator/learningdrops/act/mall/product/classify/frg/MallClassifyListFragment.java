/*
 * Shows the products of one category in a paged list, loading page after page from the server with
 * the typeId it receives as a fragment argument. onActivityCreated must run before any load,
 * because it creates the adapter and reads typeId. A first-page load uses request code 533 and a
 * next-page load uses 534. onSuccess and showErrorMessage use that code to decide whether to
 * replace or append rows and which refresh state to finish. Loading starts from markResumed,
 * refresh or onRefresh, and onLoadMore asks for the page after the last one received.
 */
package com.example.administrator.learningdrops.act.mall.product.classify.frg;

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
import com.example.administrator.learningdrops.act.mall.product.classify.MallClassifyView;
import com.example.administrator.learningdrops.act.mall.product.classify.adapter.MallClassListAdapter;
import com.example.administrator.learningdrops.api.ApiPaths;
import com.example.administrator.learningdrops.api.JsonParams;
import com.example.administrator.learningdrops.base.BasePagerFragment;
import com.example.administrator.learningdrops.controls.LinearItemDecoration;
import com.example.administrator.learningdrops.entity.resp.RespProductList;
import com.example.administrator.learningdrops.h.BundleValues;
import com.example.administrator.shawbeframe.json.JsonHelper;
import com.example.administrator.shawbeframe.util.ToastUtil;
import com.example.administrator.shawbevolley.http.RequestManager;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import org.json.JSONObject;

/**
 * @类名：商城分类商品列表
 */
public class MallClassifyListFragment extends BasePagerFragment implements MallClassifyView,
        com.scwang.smart.refresh.layout.listener.OnLoadMoreListener, OnRefreshListener {

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.refresh_view)
    SmartRefreshLayout refreshView;

    Unbinder unbinder;

    /**
     * The category sent with every request; it stays null when no arguments were given.
     */
    private Long typeId;
    /**
     * Page number from the last successful response; it is null until the first response arrives.
     */
    private Integer pageNo;
    private MallClassListAdapter adapter;

    private void requestProducts(Integer pageNo, int requestCode) {
        String url = ApiPaths.buildUrl(91);
        JSONObject params = JsonParams.buildStoreSearchParams(pageNo, null, null, typeId, null, null, null);
        // The fragment is passed as the first argument here and to cancel in onDestroyView, and it
        // also receives the callbacks.
        RequestManager.getInstance(getContext()).addRequest(this, requestCode, url, params, this);
    }

    @Override
    public void markResumed() {
        super.markResumed();
        requestProducts(null, 533);
    }

    @Override
    public void onSuccess(int requestCode, String response) {
        super.onSuccess(requestCode, response);
        switch (requestCode) {
            case 533:
            case 534:
                RespProductList resp = JsonHelper.getInstance().fromJson(response, RespProductList.class);
                // If the response cannot be parsed, neither the list nor the refresh state
                // changes.
                if (resp != null) {
                    pageNo = resp.getPageNo();
                    // Load-more is switched on only while the response reports more pages.
                    refreshView.setEnableLoadMore(resp.isMore());
                    if (533 == requestCode) {
                        refreshView.finishRefresh();
                        adapter.setProducts(resp.getList());
                    } else {
                        refreshView.finishLoadMore();
                        adapter.addProducts(resp.getList());
                    }
                }
                break;
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        requestProducts(null, 533);
    }

    @Override
    public void setScrollEnabled(boolean enabled) {
        recyclerView.setNestedScrollingEnabled(enabled);
    }

    @Override
    public void refresh() {
        requestProducts(null, 533);
    }

    @Override
    public void showErrorMessage(int requestCode, String info) {
        super.showErrorMessage(requestCode, info);
        switch (requestCode) {
            case 533:
                refreshView.finishRefresh();
                // A failed first page shows the adapter's error state. A failed next page keeps
                // the rows already shown and only displays the message.
                adapter.showError();
                break;
            case 534:
                refreshView.finishLoadMore();
                ToastUtil.show(getContext(), info);
                break;
        }
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        if (pageNo != null) {
            // For example, if the last response gave pageNo 2, this requests page 3 under code
            // 534.
            requestProducts(pageNo + 1, 534);
        } else {
            // With no known page there is nothing to continue from, so the footer is marked as
            // finished.
            refreshLayout.finishLoadMoreWithNoMoreData();
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        refreshView.setOnLoadMoreListener(this);
        refreshView.setOnRefreshListener(this);
        // Both gestures start off. Load-more is switched on only after a response reports more
        // pages, and refresh is not enabled again here.
        refreshView.setEnableRefresh(false);
        refreshView.setEnableLoadMore(false);
        adapter = new MallClassListAdapter(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // Nested scrolling stays off until setScrollEnabled turns it on.
        recyclerView.setNestedScrollingEnabled(false);
        LinearItemDecoration decoration = new LinearItemDecoration(2, 0);
        decoration.setIncludeEnd(true);
        recyclerView.addItemDecoration(decoration);
        recyclerView.setAdapter(adapter);

        Bundle b = getArguments();
        if (b != null) {
            typeId = BundleValues.getLongOrNull(b, "typeId", -1l);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_mall_classify_list, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        // Pending requests are cancelled before the views are unbound, because their callbacks use
        // refreshView and recyclerView, which unbind sets to null.
        RequestManager.getInstance(getContext()).cancel(this);
        super.onDestroyView();
        unbinder.unbind();
    }
}
