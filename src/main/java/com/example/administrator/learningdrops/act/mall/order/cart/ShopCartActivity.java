/*
 * Shows the shopping cart: a list driven by ShopCartAdapter, a running total, a check-all toggle,
 * a delete action in the header and an order button. The cart is fetched with request type 98 from
 * markResumed. The adapter reports totals, quantity edits and taps back through the CartListener
 * callbacks. Each network result arrives in onSuccess or showErrorMessage under the same request
 * type it was sent with. The adapter is changed only after a request succeeds: quantity edits wait
 * for request 94 and deletion of checked rows waits for request 99.
 */
package com.example.administrator.learningdrops.act.mall.order.cart;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.administrator.learningdrops.R;
import com.example.administrator.learningdrops.act.mall.order.ConfirmOrderActivity;
import com.example.administrator.learningdrops.act.mall.order.adapter.ShopCartAdapter;
import com.example.administrator.learningdrops.act.mall.product.detail.ProductDetailActivity;
import com.example.administrator.learningdrops.api.ApiPaths;
import com.example.administrator.learningdrops.api.JsonParams;
import com.example.administrator.learningdrops.base.BaseActivity;
import com.example.administrator.learningdrops.controls.LinearItemDecoration;
import com.example.administrator.learningdrops.entity.bean.CartProductBean;
import com.example.administrator.learningdrops.entity.resp.RespShopCartDetail;
import com.example.administrator.shawbeframe.json.JsonHelper;
import com.example.administrator.shawbeframe.util.BigDecimalUtil;
import com.example.administrator.shawbeframe.util.StatusBarUtil;
import com.example.administrator.shawbeframe.util.ToastUtil;
import com.example.administrator.shawbeframe.util.Validator;
import com.example.administrator.shawbevolley.http.RequestManager;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.json.JSONObject;

import java.math.BigDecimal;

/**
 * Serves as its own click listener and as the adapter's CartListener, so header and footer clicks
 * and the adapter's callbacks all land in this activity.
 */
public class ShopCartActivity extends BaseActivity implements View.OnClickListener, ShopCartAdapter.CartListener {

    private ShopCartAdapter adapter;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.refresh_view)
    SmartRefreshLayout refreshView;
    @BindView(R.id.txv_checked_all)
    TextView txvCheckedAll;
    @BindView(R.id.txv_price)
    TextView txvPrice;
    @BindView(R.id.txv_order)
    TextView txvOrder;
    @BindView(R.id.imv_inc_head_left)
    ImageView imvIncHeadLeft;
    @BindView(R.id.txv_inc_head_center_title)
    TextView txvIncHeadCenterTitle;
    @BindView(R.id.imv_inc_head_right)
    ImageView imvIncHeadRight;
    @BindView(R.id.txv_right)
    TextView txvRight;
    @BindView(R.id.rel_inc_head_content)
    RelativeLayout relIncHeadContent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop_cart);
        ButterKnife.bind(this);
        StatusBarUtil.setTranslucentStatus(this);
        StatusBarUtil.fitTitleBar(this, relIncHeadContent);
        imvIncHeadLeft.setVisibility(View.VISIBLE);
        txvRight.setVisibility(View.VISIBLE);
        imvIncHeadRight.setVisibility(View.GONE);
        txvIncHeadCenterTitle.setText("购物车");
        txvRight.setText("删除");
        // Loading further pages is turned off because request 98 replaces the whole list and
        // nothing here pages through results.
        refreshView.setEnableLoadMore(false);
        // The adapter is given this activity, which also implements its CartListener callbacks.
        adapter = new ShopCartAdapter(this, this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Rows are spaced by the 10dp dimension, converted to whole pixels by
        // getDimensionPixelOffset.
        recyclerView.addItemDecoration(new LinearItemDecoration(getResources().getDimensionPixelOffset(R.dimen.dimen_10dp), 0));
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void markResumed() {
        super.markResumed();
        // Every markResumed call fetches the cart again. The matching type-98 branch of onSuccess
        // or showErrorMessage then calls showProgressBar.
        showDefaultProgress();
        String url = ApiPaths.buildUrl(98);
        RequestManager.getInstance(this).addRequest(this, 98, url, this);
    }

    @Override
    protected void onDestroy() {
        // Cancels every request tagged with this activity before destruction, so no response
        // reaches these callbacks after the activity is gone.
        RequestManager.getInstance(this).cancelAll(this);
        super.onDestroy();
    }

    @Override
    public void onSummaryChanged(double summary, boolean checkAll) {
        // The total is rounded to two decimals, half-up, before it is formatted into cash_s; for
        // example 3.456 becomes 3.46. The check-all text is selected exactly when the adapter
        // reports checkAll.
        txvPrice.setText(getString(R.string.cash_s, BigDecimalUtil.roundDouble(summary, 2, BigDecimal.ROUND_HALF_UP)));
        txvCheckedAll.setSelected(checkAll);
    }

    /**
     * Holds the row and the new quantity between onNumChanged and the success of request 94, so
     * changeNum runs only once the server accepts the value. A second change sent before the first
     * answers overwrites both fields.
     */
    private int position, quantity;

    @Override
    public void onNumChanged(int position, Long productId, int quantity) {
        this.position = position;
        this.quantity = quantity;
        // Only sends the new quantity; the list itself is not touched until the response arrives.
        showDefaultProgress();
        String url = ApiPaths.buildUrl(94);
        JSONObject jso = JsonParams.buildCartItemParams(productId, quantity, null, null);
        RequestManager.getInstance(this).addJsonRequest(this, 94, url, jso, this);
    }

    @Override
    public void onSuccess(int reqType, String result) {
        super.onSuccess(reqType, result);
        switch (reqType) {
            // cart list
            case 98:
                // If parsing returns null, the current list stays as it is. Otherwise the list is
                // replaced and the total text is reset to 0 along with it.
                RespShopCartDetail respShopCartDetail = JsonHelper.getInstance().fromJson(result, RespShopCartDetail.class);
                showProgressBar();
                if (respShopCartDetail != null) {
                    adapter.setItems(respShopCartDetail.getList());
                    txvPrice.setText(getString(R.string.cash_s, String.valueOf(0)));
                }
                break;
            // delete checked products
            case 99:
                showProgressBar();
                // Checked rows are removed locally only after the server accepted the ids sent in
                // request 99.
                adapter.removeChecked();
                break;
            // quantity change
            case 94:
                showProgressBar();
                // Applies the quantity stored by onNumChanged to the row at the stored position.
                adapter.changeNum(position, quantity);
                break;
        }
    }

    @Override
    public void showErrorMessage(int reqType, String msg) {
        super.showErrorMessage(reqType, msg);
        switch (reqType) {
            case 98:
                showProgressBar();
                ToastUtil.showToast(this, msg);
                // A failed cart load shows the message and then leaves the screen.
                onBackPressed();
                break;
            case 99:
            // A failed delete or quantity change only shows the message. The adapter keeps its
            // previous rows and quantities because removeChecked and changeNum run only on
            // success.
            case 94: {
                showProgressBar();
                ToastUtil.showToast(this, msg);
            }
            break;
        }
    }

    @Override
    public void onProductClick(CartProductBean bean) {
        Bundle bundle = new Bundle();
        // Both ids of the tapped item go into the bundle under the keys productId and specId.
        bundle.putLong("productId", bean.getProductId());
        bundle.putLong("specId", bean.getSpecId());
        launchActivity(ProductDetailActivity.class, bundle);
    }

    @Override
    @OnClick({R.id.imv_inc_head_left, R.id.txv_checked_all, R.id.txv_order, R.id.txv_right})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.imv_inc_head_left:
                onBackPressed();
                break;
            case R.id.txv_checked_all: {
                // The selected state is flipped first and then read back to choose between
                // checkAll and uncheckAll, so the footer toggle and the adapter agree.
                view.setSelected(!view.isSelected());
                if (view.isSelected()) {
                    adapter.checkAll();
                } else {
                    adapter.uncheckAll();
                }
                break;
            }
            case R.id.txv_order: {
                // When getSubmitOrders gives a string that Validator.isEmpty treats as empty, a
                // toast is shown instead of opening ConfirmOrderActivity.
                String products = adapter.getSubmitOrders();
                if (!Validator.isEmpty(products)) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("orderSource", 1);
                    bundle.putString("orderProduct", products);
                    // The bundle carries orderSource 1 and the product string from the adapter.
                    launchActivityAndFinish(ConfirmOrderActivity.class, bundle, true);
                } else {
                    ToastUtil.showToast(this, "请选择商品下单");
                }
            }
            break;
            case R.id.txv_right: {
                // The checked ids from getCarProductIds are sent as request 99; the rows disappear
                // only when that request succeeds. An empty id string shows a toast and sends
                // nothing.
                String idArray = adapter.getCarProductIds();
                if (!Validator.isEmpty(idArray)) {
                    showDefaultProgress();
                    String url = ApiPaths.buildUrl(99);
                    JSONObject jso = JsonParams.buildCarProductIdsParams(idArray);
                    RequestManager.getInstance(this).addJsonRequest(this, 99, url, jso, this);
                } else {
                    ToastUtil.showToast(this, "请选择要删除的商品");
                }
            }
            break;
        }
    }

}
