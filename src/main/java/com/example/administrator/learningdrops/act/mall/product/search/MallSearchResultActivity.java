/*
 * Shows paged product results for the keyword passed in the launch bundle. Request code 533 loads
 * the first page, on markResumed and on pull-to-refresh, and replaces the list. Code 534 loads the
 * page after pageNo and appends it. onSuccess stores the page number and the more flag from each
 * response, and these decide whether and which page load-more asks for. Failures of 533 show an
 * error state in the adapter, while failures of 534 show a toast. Pending requests are cancelled
 * in onDestroy.
 */
package com.example.administrator.learningdrops.act.mall.product.search;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.administrator.learningdrops.R;
import com.example.administrator.learningdrops.act.mall.product.detail.ProductDetailActivity;
import com.example.administrator.learningdrops.act.mall.product.search.adapter.MallSearchResultAdapter;
import com.example.administrator.learningdrops.api.ApiPaths;
import com.example.administrator.learningdrops.api.JsonParams;
import com.example.administrator.learningdrops.base.BaseActivity;
import com.example.administrator.learningdrops.controls.LinearItemDecoration;
import com.example.administrator.learningdrops.entity.bean.ProductBean;
import com.example.administrator.learningdrops.entity.resp.RespProductList;
import com.example.administrator.shawbeframe.json.JsonHelper;
import com.example.administrator.shawbeframe.util.StatusBarUtil;
import com.example.administrator.shawbeframe.util.ToastUtil;
import com.example.administrator.shawbevolley.http.RequestManager;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import org.json.JSONObject;

/**
 * @Project LearningDrops
 * @Packate com.example.administrator.learningdrops.act.mall.product.search
 * @Description: 搜索结果
 */
public class MallSearchResultActivity extends BaseActivity implements View.OnClickListener, MallSearchResultAdapter.OnProductClickListener, com.scwang.smart.refresh.layout.listener.OnLoadMoreListener, OnRefreshListener {

    @BindView(R.id.imb_left)
    ImageButton imbLeft;

    @BindView(R.id.txv_search)
    TextView txvSearch;

    @BindView(R.id.rel_head)
    RelativeLayout relHead;

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    @BindView(R.id.refresh_view)
    SmartRefreshLayout refreshView;

    private MallSearchResultAdapter adapter;

    /**
     * Last page number returned by the server; it stays null until a response parses, and
     * load-more ends while it is null.
     */
    private Integer pageNo;
    /**
     * The keyword comes from the launch bundle and is null if no bundle was given.
     */
    private String keyword;

    /**
     * 请求产品
     *
     * @param pageNo
     * @param requestCode
     */
    private void requestProducts(Integer pageNo, int requestCode) {
        // 请求接口
        String url = ApiPaths.buildUrl(91);
        JSONObject jsonArgs = JsonParams.buildStoreSearchParams(pageNo, null, null, null, keyword, null, null);

        RequestManager.getInstance(this).addRequest(this, requestCode, url, jsonArgs, this);
    }

    @Override
    public void markResumed() {
        super.markResumed();

        // The first page is requested with code 533 whenever markResumed runs.
        requestProducts(null, 533);
    }

    @OnClick({R.id.imb_left, R.id.txv_search})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.imb_left:
            case R.id.txv_search:
                // Tapping the search text also goes back, to the page where the keyword can be
                // changed.
                onBackPressed();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mall_search_result);
        ButterKnife.bind(this);
        StatusBarUtil.setTranslucent(this);

        StatusBarUtil.fitHeader(this, relHead);

        refreshView.setOnLoadMoreListener(this);
        refreshView.setOnRefreshListener(this);
        // Load-more starts off and is enabled only when a response reports isMore.
        refreshView.setEnableLoadMore(false);

        adapter = new MallSearchResultAdapter(this, this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new LinearItemDecoration(2, 0));
        recyclerView.setAdapter(adapter);

        Bundle bundle = getArgsBundle();
        if (bundle != null) {
            // The keyword is shown as the search text's hint.
            keyword = bundle.getString("keyword",null);
            txvSearch.setHint(keyword);
        }
    }

    @Override
    public void onSuccess(int requestCode, String jsonObject) {
        super.onSuccess(requestCode, jsonObject);

        switch (requestCode) {
            case 533:
            case 534:
                // Both codes share the same response format; only the final list update differs.
                RespProductList respProductList = JsonHelper.getInstance().fromJson(jsonObject, RespProductList.class);
                if (respProductList != null) {
                    // If the response reports page 2, the next load-more asks for page 3.
                    pageNo = respProductList.getPageNo();
                    refreshView.setEnableLoadMore(respProductList.isMore());

                    // Code 533 replaces the list and ends the refresh, while 534 appends and ends
                    // the load-more footer.
                    if (533 == requestCode) {
                        refreshView.finishRefresh();

                        adapter.replaceProducts(respProductList.getList());
                    } else {
                        refreshView.finishLoadMore();

                        adapter.addProducts(respProductList.getList());
                    }
                }
                break;
        }
    }

    @Override
    public void showErrorMessage(int requestCode, String error) {
        super.showErrorMessage(requestCode, error);

        switch (requestCode) {
            case 533:
                refreshView.finishRefresh();
                adapter.showError();
                break;
            case 534:
                refreshView.finishLoadMore();
                ToastUtil.show(this, error);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Requests tagged with this activity are cancelled first, so their callbacks do not reach
        // views after destruction.
        RequestManager.getInstance(this).cancelRequests(this);

        super.onDestroy();
    }

    @Override
    public void onProductClick(ProductBean bean) {
        Bundle bundle = new Bundle();
        // The product detail page receives the product id under the key "productId".
        bundle.putLong("productId", bean.getProductId());

        launchActivity(ProductDetailActivity.class, bundle);
    }

    // 下拉刷新
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        requestProducts(null, 533);
    }

    // 上拉加载更多
    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // With pageNo 1, page 2 is requested with code 534. With no known page, the footer shows
        // that there is no more data.
        if (pageNo != null) {
            requestProducts(pageNo + 1, 534);
        } else {
            refreshLayout.finishLoadMoreWithNoMoreData();
        }
    }
}
