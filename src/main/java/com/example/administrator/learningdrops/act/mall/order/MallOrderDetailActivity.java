/*
 * Shows one mall order and lets the user act on it. markResumed, pull-to-refresh and a successful
 * payment result each post request 105 with orderId and orderNum. onSuccess then fills the
 * address, product list, price, postage, hint, image and two bottom buttons from the reply. The
 * order's status is kept in orderStatus, and onClick reads it to decide whether a bottom button
 * opens logistics, cancels (request 103), pays, confirms receipt (request 104) or opens
 * evaluation. Every request uses the activity as its tag so onDestroy can cancel them, and
 * scrolling fades the title bar from transparent to opaque over the header.
 */
package com.example.administrator.learningdrops.act.mall.order;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.administrator.learningdrops.R;
import com.example.administrator.learningdrops.act.mall.order.adapter.MallOrderDetailListAdapter;
import com.example.administrator.learningdrops.act.mall.order.frg.OrderAlipayFragment;
import com.example.administrator.learningdrops.act.mall.product.detail.ProductDetailActivity;
import com.example.administrator.learningdrops.api.ApiPaths;
import com.example.administrator.learningdrops.api.JsonParams;
import com.example.administrator.learningdrops.base.BaseActivity;
import com.example.administrator.learningdrops.entity.bean.MallOrderDetailBean;
import com.example.administrator.learningdrops.entity.bean.ReceiptAddressBean;
import com.example.administrator.learningdrops.entity.resp.RespMallOrderDetail;
import com.example.administrator.learningdrops.h.BundleValues;
import com.example.administrator.learningdrops.wxapi.WXPayEntryActivity;
import com.example.administrator.shawbeframe.json.JsonHelper;
import com.example.administrator.shawbeframe.noscroll.FNestedScrollView;
import com.example.administrator.shawbeframe.util.BigDecimalUtil;
import com.example.administrator.shawbeframe.util.DateUtil;
import com.example.administrator.shawbeframe.util.StatusBarUtil;
import com.example.administrator.shawbeframe.util.ToastUtil;
import com.example.administrator.shawbeframe.util.Validator;
import com.example.administrator.shawbevolley.http.RequestManager;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import org.json.JSONObject;

import java.math.BigDecimal;

/**
 * Acts as its own click, product-click, scroll and refresh listener. Request replies arrive
 * through the overridden onSuccess and showErrorMessage callbacks, which both branch on the
 * request ID passed to addRequest.
 */
public class MallOrderDetailActivity extends BaseActivity implements View.OnClickListener,
        MallOrderDetailListAdapter.OnProductClickListener, FNestedScrollView.ScrollViewListener, OnRefreshListener {
    @BindView(R.id.txv_detail_hint)
    TextView txvDetailHint;
    @BindView(R.id.imv_detail_img)
    ImageView imvDetailImg;
    @BindView(R.id.rel_new_head)
    RelativeLayout relNewHead;
    @BindView(R.id.imv_address_icon)
    ImageView imvAddressIcon;
    @BindView(R.id.txv_receiver)
    TextView txvReceiver;
    @BindView(R.id.txv_phone)
    TextView txvPhone;
    @BindView(R.id.txv_address)
    TextView txvAddress;
    @BindView(R.id.rel_address)
    RelativeLayout relAddress;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.txv_time)
    TextView txvTime;
    @BindView(R.id.txv_order_number)
    TextView txvOrderNumber;
    @BindView(R.id.txv_delivery_method)
    TextView txvDeliveryMethod;
    @BindView(R.id.scroll_view)
    FNestedScrollView scrollView;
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
    @BindView(R.id.refresh_view)
    SmartRefreshLayout refreshView;
    @BindView(R.id.txv_price)
    TextView txvPrice;
    @BindView(R.id.txv_left_btn)
    TextView txvLeftBtn;
    @BindView(R.id.txv_right_btn)
    TextView txvRightBtn;
    @BindView(R.id.lil_bottom)
    LinearLayout lilBottom;

    /**
     * Read from the launch bundle in onCreate and sent with the cancel, confirm and detail
     * requests. It stays null when no bundle is supplied.
     */
    private Long orderId;
    private String orderNum;
    private MallOrderDetailListAdapter listAdapter;
    /**
     * Both bottom buttons branch on this value, so it has to match the labels on screen. The
     * detail reply sets it, and a successful cancel (0) or confirm (14) overwrites it.
     */
    private int orderStatus;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mall_order_detail);
        ButterKnife.bind(this);
        StatusBarUtil.applyStatusBar(this);
        StatusBarUtil.fitStatusBar(this, relIncHeadContent);
        StatusBarUtil.fitStatusBar(this, relNewHead);

        imvIncHeadLeft.setVisibility(View.VISIBLE);
        txvIncHeadCenterTitle.setText("订单详情");
        imvIncHeadRight.setVisibility(View.GONE);
        // Starts transparent to match what onScrollChanged sets at y = 0; from then on the scroll
        // listener alone sets this color.
        relIncHeadContent.setBackgroundColor(Color.TRANSPARENT);
        scrollView.setScrollViewListener(this);
        // Load-more is turned off, so only pull-to-refresh reaches onRefresh.
        refreshView.setEnableLoadMore(false);
        refreshView.setOnRefreshListener(this);

        Bundle bundle = getArgsBundle();
        if (null != bundle) {
            orderId = BundleValues.getLongOrNull(bundle, "orderId", -1L);
            orderNum = bundle.getString("orderNum");
        }
        listAdapter = new MallOrderDetailListAdapter(this, this);
        // Nested scrolling is turned off so the list moves with the enclosing scroll view, whose
        // offset drives the title bar fade.
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(listAdapter);
    }

    /**
     * The same button does different things depending on orderStatus. The left one opens logistics
     * for statuses 0 and 11 to 14 and cancels for 10. The right one pays for 10, confirms receipt
     * for 12 and opens evaluation for 14. For any other status a tap does nothing.
     */
    @OnClick({R.id.imv_inc_head_left, R.id.txv_left_btn, R.id.txv_right_btn})
    @Override
    public void onClick(View v) {
        Class className;
        Bundle bundle = new Bundle();
        String url;
        JSONObject jsonBody;
        switch (v.getId()) {
            case R.id.imv_inc_head_left:
                onBackPressed();
                break;
            case R.id.txv_left_btn:
                switch (orderStatus) {
                    case 0://查看物流
                    case 11:
                    case 12:
                    case 13:
                    case 14:
                        bundle.putLong("orderId", orderId);
                        bundle.putString("orderNum", orderNum);
                        className = ViewLogisticsActivity.class;
                        launchActivity(className, bundle);
                        break;
                    case 10://取消订单
                        // The reply comes back under request ID 103, where onSuccess switches the
                        // buttons to the cancelled state or showErrorMessage shows a toast.
                        showDefaultProgress();
                        url = ApiPaths.buildUrl(103);
                        jsonBody = JsonParams.buildOrderIdOnlyParams(orderId);
                        RequestManager.getInstance(this).addRequest(this,
                                103, url, jsonBody, this);
                        break;
                }
                break;
            case R.id.txv_right_btn:
                switch (orderStatus) {
                    case 10://去支付
                        bundle.putInt("orderType", 0);
                        bundle.putLong("orderId", orderId);
                        // Request code 25 lets onActivityResult reload the detail after payment.
                        // The payment screen is launched with OrderAlipayFragment's class name.
                        bundle.putBoolean("isForResult", true);
                        launchForResultWithName(WXPayEntryActivity.class, 25,
                                OrderAlipayFragment.class.getName(), bundle);
                        break;
                    case 12://确认收货
                        showDefaultProgress();
                        url = ApiPaths.buildUrl(104);
                        jsonBody = JsonParams.buildOrderIdSoleParams(orderId);
                        RequestManager.getInstance(this).addRequest(this,
                                104, url, jsonBody, this);
                        break;
                    case 14://评价
                        bundle.putLong("orderId", orderId);
                        className = MallOrderEvaluateActivity.class;
                        launchActivity(className, bundle);
                        break;
                }
                break;
            default:
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK for request code 25, the payment launch, reloads the page so the new
        // status shows; any other result leaves the screen as it is.
        if (resultCode == Activity.RESULT_OK && requestCode == 25) {
            showDefaultProgress();
            loadOrderDetail();
        }
    }

    @Override
    public void markResumed() {
        // Each call shows progress and posts a fresh detail request.
        super.markResumed();
        showDefaultProgress();
        loadOrderDetail();
    }

    /**
     * Posts request 105 with both identifiers; the reply is handled in onSuccess or
     * showErrorMessage under that ID. onRefresh calls this without showDefaultProgress.
     */
    private void loadOrderDetail() {
        String url = ApiPaths.buildUrl(105);
        JSONObject jsonBody = JsonParams.buildOrderNumBodyParams(orderId, orderNum);
        RequestManager.getInstance(this).addRequest(this, 105, url, jsonBody, this);
    }

    @Override
    public void onSuccess(int requestID, String result) {
        super.onSuccess(requestID, result);
        switch (requestID) {
            case 105://订单详情
                RespMallOrderDetail resp = JsonHelper.getInstance().fromJson(result, RespMallOrderDetail.class);
                showProgressBar();
                // finishRefresh runs before the null checks, so the refresh indicator stops even
                // when the reply or its data is null. In that case the screen keeps its earlier
                // content.
                refreshView.finishRefresh();
                if (null != resp) {
                    final MallOrderDetailBean bean = resp.getData();
                    if (null != bean) {
                        final ReceiptAddressBean addressBean = bean.getAddress();
                        txvTime.setText(DateUtil.formatMillis(bean.getCreateTime(), 6));
                        txvOrderNumber.setText(bean.getOrderNum());
                        // Postage of zero or less shows the free-shipping text. Any other value is
                        // rounded half-up to 2 decimals and put into the cash_s format.
                        final String postageStr = (bean.getPostage() <= 0) ?
                                "免邮" : getString(R.string.cash_s,
                                BigDecimalUtil.roundDouble(bean.getPostage(), 2, BigDecimal.ROUND_HALF_UP));
                        txvDeliveryMethod.setText("快递 " + postageStr);
                        txvPrice.setText(getString(R.string.cash_s,
                                BigDecimalUtil.roundDouble(bean.getRealAmount(), 2, BigDecimal.ROUND_HALF_UP)));
                        orderStatus = bean.getStatus();
                        //设置按钮文字
                        String leftBtnStr = "";
                        String rightBtnStr = "";
                        //设置提示文字
                        String hintStr = "";
                        //设置图片
                        int imgResId = R.drawable.daifukuan_catu;
                        // Each status picks a hint, an image and button labels. Statuses 0, 10 and
                        // 14 keep the initial image. A status with no case keeps both labels
                        // empty, so both buttons end up hidden.
                        switch (orderStatus) {
                            case 0://已取消
                                hintStr = "订单已取消";
                                leftBtnStr = "查看物流";
                                break;
                            case 10://待付款
                                hintStr = "等待买家付款";
                                leftBtnStr = "取消订单";
                                rightBtnStr = "付款";
                                break;
                            case 11://待发货
                                hintStr = "等待商家发货";
                                imgResId = R.drawable.daifahuo_catu;
                                leftBtnStr = "查看物流";
                                break;
                            case 12://待收货
                                hintStr = "等待买家收货";
                                imgResId = R.drawable.kuandiche;
                                leftBtnStr = "查看物流";
                                rightBtnStr = "确认收货";
                                break;
                            case 13://交易成功
                                hintStr = "交易成功";
                                imgResId = R.drawable.jiaoyichenggong_catu;
                                leftBtnStr = "查看物流";
                                break;
                            case 14: //订单完成
                                hintStr = "订单完成";
                                leftBtnStr = "查看物流";
                                rightBtnStr = "评价";
                                break;
                        }
                        txvDetailHint.setText(hintStr);
                        imvDetailImg.setImageResource(imgResId);
                        // A button is hidden when its label is empty, so only the labels assigned
                        // above make a button appear.
                        txvLeftBtn.setVisibility(Validator.isEmpty(leftBtnStr) ? View.GONE : View.VISIBLE);
                        txvRightBtn.setVisibility(Validator.isEmpty(rightBtnStr) ? View.GONE : View.VISIBLE);
                        txvLeftBtn.setText(leftBtnStr);
                        txvRightBtn.setText(rightBtnStr);
                        // When the reply has no address, the receiver fields keep whatever they
                        // showed before.
                        if (null != addressBean) {
                            txvReceiver.setText(addressBean.getReceiptName());
                            txvPhone.setText(addressBean.getReceiptPhone());
                            txvAddress.setText(addressBean.getAddress());
                            txvPhone.setText(addressBean.getReceiptPhone());
                        }
                        listAdapter.setItems(bean.getProductList());
                    }
                }
                break;
            // Cancel and confirm update the hint, the buttons and the status they act on in place
            // without reloading the detail.
            case 103://取消订单
                showProgressBar();
                // With status 0, the next tap on the left button opens logistics instead of
                // cancelling again.
                orderStatus = 0;
                txvDetailHint.setText("订单已取消");
                txvLeftBtn.setText("查看物流");
                txvRightBtn.setVisibility(View.GONE);
                txvLeftBtn.setVisibility(View.VISIBLE);
                break;
            case 104://确认收货
                showProgressBar();
                // With status 14, the right button now opens evaluation instead of confirming
                // receipt.
                orderStatus = 14;
                txvDetailHint.setText("交易成功");
                txvLeftBtn.setText("查看物流");
                txvRightBtn.setText("评价");
                txvRightBtn.setVisibility(View.VISIBLE);
                txvLeftBtn.setVisibility(View.VISIBLE);
                break;
        }
    }

    @Override
    public void showErrorMessage(int requestID, String errorMessage) {
        super.showErrorMessage(requestID, errorMessage);
        switch (requestID) {
            case 103://取消订单
            case 104://确认收货
                showProgressBar();
                ToastUtil.show(this, errorMessage);
                break;
            case 105://订单详情
                showProgressBar();
                ToastUtil.show(this, errorMessage);
                onBackPressed();
                break;
        }
    }

    @Override
    public void onProductClick(Long productId) {
        Bundle bundle = new Bundle();
        Class className = ProductDetailActivity.class;
        bundle.putLong("productId", productId);
        // The Long productId is unboxed for ==, so it is compared by value with the id parsed from
        // the gift_package_product_id string resource.
        bundle.putBoolean("isGiftPackage", productId == Long.parseLong(getString(R.string.gift_package_product_id)));
        launchActivity(className, bundle);
    }

    @Override
    public void onScrollChanged(FNestedScrollView scrollView, int x, int y, int oldx, int oldy) {
        // The fade distance is the header height minus the title bar height. Example: a 600 px
        // header and a 150 px bar give 450, and y = 225 gives scale 0.5 and alpha 127 after the
        // cast. If the difference is zero or negative, every positive y takes the opaque branch,
        // so there is no division by zero.
        int height = relNewHead.getHeight() - relIncHeadContent.getHeight();
        if (y <= 0) {
            relIncHeadContent.setBackgroundColor(Color.TRANSPARENT);
        } else if (y < height) {
            float scale = (float) y / height;
            float alpha = 255 * scale;
            relIncHeadContent.setBackgroundColor(Color.argb((int) alpha, 253, 150, 146));
        } else {
            relIncHeadContent.setBackgroundColor(ContextCompat.getColor(this, R.color.color_fd9692));
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Posts the request without showing progress; onSuccess for request 105 calls
        // finishRefresh to stop the indicator.
        loadOrderDetail();
    }

    @Override
    protected void onDestroy() {
        // Cancels the requests tagged with this activity before super.onDestroy, so pending
        // replies are not delivered to callbacks that update views of a finished screen.
        RequestManager.getInstance(this).cancelAll(this);
        super.onDestroy();
    }
}
