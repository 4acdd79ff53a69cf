/*
 * Runs the confirm-order screen for buying products now. Each time the screen is marked resumed,
 * and on pull-to-refresh, it posts request 97 with the order source and product payload from the
 * launch arguments. It then fills the product list, the delivery line and the default address from
 * the reply. The adapter reports the goods total and count back through onTotalChanged, which adds
 * the stored postage and subtracts the chosen coupon amount. Address and coupon are picked in
 * screens launched for result with codes 33 and 34, and their JSON replies update addressId,
 * couponId and couponAmount. The order button checks the items and the address, posts request 96,
 * and on success passes the returned order number to WXPayEntryActivity hosting
 * OrderAlipayFragment.
 */
package com.example.administrator.learningdrops.act.mall.order;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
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
import com.example.administrator.learningdrops.act.coupon.frg.OptionCouponFragment;
import com.example.administrator.learningdrops.act.mall.address.AddressManagerActivity;
import com.example.administrator.learningdrops.act.mall.order.adapter.ConfirmOrderAdapter;
import com.example.administrator.learningdrops.act.mall.order.frg.OrderAlipayFragment;
import com.example.administrator.learningdrops.act.mall.product.detail.ProductDetailActivity;
import com.example.administrator.learningdrops.act.other.OtherActivity;
import com.example.administrator.learningdrops.api.ApiPaths;
import com.example.administrator.learningdrops.api.JsonParams;
import com.example.administrator.learningdrops.base.BaseActivity;
import com.example.administrator.learningdrops.controls.LinearItemDecoration;
import com.example.administrator.learningdrops.entity.CouponListEntity;
import com.example.administrator.learningdrops.entity.bean.AddressBean;
import com.example.administrator.learningdrops.entity.bean.ConfirmOrderBean;
import com.example.administrator.learningdrops.entity.bean.OnlineOrderBean;
import com.example.administrator.learningdrops.entity.bean.OnlineSubmitOrderBean;
import com.example.administrator.learningdrops.entity.bean.ProductOrderBean;
import com.example.administrator.learningdrops.entity.bean.SubmitProductOrderBean;
import com.example.administrator.learningdrops.entity.resp.RespConfirmOrder;
import com.example.administrator.learningdrops.entity.resp.RespOnlineOrder;
import com.example.administrator.learningdrops.h.BundleValues;
import com.example.administrator.learningdrops.wxapi.WXPayEntryActivity;
import com.example.administrator.shawbeframe.json.JsonHelper;
import com.example.administrator.shawbeframe.util.BigDecimalUtil;
import com.example.administrator.shawbeframe.util.StatusBarUtil;
import com.example.administrator.shawbeframe.util.ToastUtil;
import com.example.administrator.shawbeframe.util.Validator;
import com.example.administrator.shawbevolley.http.RequestManager;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 商品立即购买：确认订单
 */

public class ConfirmOrderActivity extends BaseActivity implements View.OnClickListener, ConfirmOrderAdapter.OnOrderChangeListener, OnRefreshListener {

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

    @BindView(R.id.imv_more_icon)
    ImageView imvMoreIcon;         //选择地址（跳转进入地址管理列表验证状态）
    @BindView(R.id.imv_address_icon)
    ImageView imvAddressIcon;      //默认没有地址:头像
    @BindView(R.id.txv_receiver)
    TextView txvReceiver;          //收货人
    @BindView(R.id.txv_phone)
    TextView txvPhone;             //手机号
    @BindView(R.id.txv_address)
    TextView txvAddress;           //地址
    @BindView(R.id.rel_address)
    RelativeLayout relAddress;

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;     //订单列表
    @BindView(R.id.txv_delivery_method)
    TextView txvDeliveryMethod;    //配送方式+运费
    @BindView(R.id.txv_coupon_price)
    TextView txvCouponPrice;       //优惠券抵用价格
    @BindView(R.id.lil_coupon)
    LinearLayout lilCoupon;        //优惠券
    @BindView(R.id.txv_product_num)
    TextView txvProductNum;        //商品数量

    @BindView(R.id.refresh_view)
    SmartRefreshLayout refreshView;
    @BindView(R.id.txv_price)
    TextView txvPrice;             //支付价格
    @BindView(R.id.txv_order)
    TextView txvOrder;

    /**
     * Created in onCreate with this activity as its listener; it holds the product rows and builds
     * the list sent on submit.
     */
    private ConfirmOrderAdapter orderAdapter;
    /**
     * Set from each request-97 reply; values at or below zero are shown as free shipping in the
     * delivery line.
     */
    private double postage;        //邮费
    /**
     * Zero until a coupon is picked; onTotalChanged subtracts it from the goods total.
     */
    private double couponAmount;   //优惠券抵用
    /**
     * Null means no coupon was picked; the submit then sends an empty coupon id list.
     */
    private Long couponId;         //优惠券id
    /**
     * Filled from the reply's address or from the address picker; while it is null the order
     * button only shows a prompt.
     */
    private Long addressId;        //地收货地址id
    /**
     * Read from the launch arguments and sent with both requests; stays null if there is no
     * argument bundle.
     */
    private Integer orderSource;   //订单来源

    /**
     * Passed unchanged from the launch arguments into request 97.
     */
    private String orderProduct;   //确认订单（商品） 订单拓展字段（里面有商品数据）

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_confirm_order);
        ButterKnife.bind(this);

        StatusBarUtil.setTransparentStatusBar(this);
        StatusBarUtil.fitStatusBar(this, relIncHeadContent);

        imvIncHeadLeft.setVisibility(View.VISIBLE);
        txvIncHeadCenterTitle.setText("确认订单");
        imvIncHeadRight.setVisibility(View.GONE);

        // Only pull-to-refresh is used; it re-sends request 97, and the success branch ends the
        // refresh animation.
        refreshView.setEnableLoadMore(false);
        refreshView.setOnRefreshListener(this);

        // Without an argument bundle, orderSource and orderProduct stay null and the coupon row
        // stays enabled.
        Bundle extras = getArgsBundle();
        if (extras != null) {
            orderSource = BundleValues.getIntOrNull(extras, "orderSource", -1);
            orderProduct = extras.getString("orderProduct");
            boolean isGiftPackage = extras.getBoolean("isGiftPackage", false);
            // A disabled view does not run its click listener, so the coupon picker cannot be
            // opened for a gift package.
            lilCoupon.setEnabled(!isGiftPackage); //礼包支付，不可使用优惠券
        }

        // The second argument registers this activity as the OnOrderChangeListener, so product
        // taps and total changes come back to onProductChanged and onTotalChanged.
        orderAdapter = new ConfirmOrderAdapter(this, this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new LinearItemDecoration(2, -1));
        recyclerView.setAdapter(orderAdapter);
    }

    /**
     * Reloads the confirmation data on every resume, including a return from the product detail or
     * a picker; both the success and error branches for 97 dismiss the loading indicator.
     */
    @Override
    public void markResumed() {
        super.markResumed();

        showLoading();
        requestConfirmOrder();
    }

    /**
     * 确认订单（商品）
     */
    private void requestConfirmOrder() {
        // Request id 97 serves both as the path key and as the id that routes the reply to
        // onSuccess or showErrorMessage, with this activity as the callback.
        String url = ApiPaths.buildUrl(97);
        JSONObject jsonObject = JsonParams.buildOrderSourceParams(orderSource, orderProduct);
        RequestManager.getInstance(this).addRequest(this, 97, url, jsonObject, this);
    }

    @Override
    public void onProductChanged(ProductOrderBean orderBean) {
        Bundle bundle = new Bundle();
        bundle.putLong("productId", orderBean.getProductId());
        bundle.putLong("specId", orderBean.getSpecId());
        launchActivity(ProductDetailActivity.class, bundle);
    }

    @Override
    public void onTotalChanged(double totalPrice, int num) {
        double price = totalPrice + postage - couponAmount; //总价+邮费-优惠券抵用
        if (price < 0) price = 0;
        txvPrice.setText(BigDecimalUtil.roundDouble(price, 2, 4));
        txvProductNum.setText(getString(R.string.total_num, String.valueOf(num)));
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        requestConfirmOrder();
    }

    @Override
    public void onSuccess(int requestId, String result) {
        super.onSuccess(requestId, result);
        switch (requestId) {
            case 97:
                RespConfirmOrder confirmOrder = JsonHelper.getInstance().fromJson(result, RespConfirmOrder.class);
                dismissLoading();
                refreshView.finishRefresh();
                if (confirmOrder != null) {
                    ConfirmOrderBean orderBean = confirmOrder.getData();
                    if (orderBean != null) {
                        // onTotalChanged reads postage, so it is stored before the adapter
                        // receives the new items.
                        postage = orderBean.getPostage();
                        orderAdapter.setItems(orderBean.getProductList());
                        //填充收货方式
                        StringBuffer buffer = new StringBuffer();
                        // Example: postage 0 gives the method, a space and the free-shipping text;
                        // postage 8.5 gives the method, a space and the cash_s string holding the
                        // rounded amount.
                        buffer.append(orderBean.getDeliveryMethod())
                                .append(" ")
                                .append(postage <= 0 ? "免邮" : getString(R.string.cash_s, BigDecimalUtil.roundDouble(postage, 2, 4)));
                        txvDeliveryMethod.setText(buffer.toString());
                        //填充地址数据
                        AddressBean addressBean = orderBean.getAddress();
                        // A reply without an address keeps whatever address and addressId were
                        // already shown.
                        if (addressBean != null) {
                            txvAddress.setText(addressBean.getCompleteAddress());
                            txvReceiver.setText(addressBean.getUserName());
                            txvPhone.setText(addressBean.getPhone());
                            addressId = addressBean.getId();
                        }
                    }
                }
                break;
            case 96:
                RespOnlineOrder respOnlineOrder = JsonHelper.getInstance().fromJson(result, RespOnlineOrder.class);
                dismissLoading();
                if (respOnlineOrder != null) {
                    OnlineOrderBean orderBean = respOnlineOrder.getData();
                    if(orderBean != null){
                        Bundle bundle = new Bundle();
                        // The payment screen receives the order type and the order number taken
                        // from this reply.
                        bundle.putInt("orderType", 70);
                        bundle.putString("orderNum", orderBean.getOrderNum());
                        launchActivityWithNameAndFinish(WXPayEntryActivity.class, OrderAlipayFragment.class.getName(), bundle, true);
                    }
                }
                break;
        }
    }

    @Override
    public void showErrorMessage(int requestId, String result) {
        super.showErrorMessage(requestId, result);
        switch (requestId) {
            // A failed load leaves the screen after the toast, since there is nothing to confirm;
            // a failed submit (96) stays open so the user can try again.
            case 97:
                dismissLoading();
                ToastUtil.show(this, result);
                onBackPressed();
                break;
            case 96:
                dismissLoading();
                ToastUtil.show(this, result);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result carrying a string under the result key is handled; a cancelled picker
        // changes nothing.
        if (resultCode == Activity.RESULT_OK && data != null) {
            String result = data.getStringExtra("result");
            if (result != null) {
                switch (requestCode) {
                    // Address picker reply: replaces the shown address and the addressId sent on
                    // submit.
                    case 33:
                        AddressBean addressBean = JsonHelper.getInstance().fromJson(result, AddressBean.class);
                        if (addressBean != null) {
                            txvAddress.setText(addressBean.getCompleteAddress());
                            txvReceiver.setText(addressBean.getUserName());
                            txvPhone.setText(addressBean.getPhone());
                            addressId = addressBean.getId();
                        }
                        break;

                    // Coupon picker reply: stores the id for the submit and the amount for the
                    // total.
                    case 34:
                        CouponListEntity couponBean = JsonHelper.getInstance().fromJson(result, CouponListEntity.class);
                        if(couponBean != null){
                            couponId = couponBean.getCouponId();
                            // The shown total follows the new amount at once.
                            couponAmount = couponBean.getAmountOfMoney();
                            txvCouponPrice.setText(getString(R.string.cash_s, BigDecimalUtil.roundDouble(couponAmount, 2, 4)));
                            orderAdapter.notifyTotal();
                        }
                        break;
                }
            }
        }
    }

    @OnClick({R.id.imv_inc_head_left, R.id.rel_address, R.id.lil_coupon, R.id.txv_order})
    @Override
    public void onClick(View v) {
        Bundle bundle;
        switch (v.getId()) {
            case R.id.imv_inc_head_left: //退出
                onBackPressed();
                break;
            case R.id.rel_address: //选择地址
                bundle = new Bundle();
                // The chose flag goes to the address manager; its reply comes back to
                // onActivityResult under code 33.
                bundle.putBoolean("chose", true);
                launchForResult(AddressManagerActivity.class, 33, bundle);
                break;
            case R.id.lil_coupon: //选择优惠券
                bundle = new Bundle();
                // agencyId -1 goes to the coupon picker hosted in OtherActivity; the chosen coupon
                // comes back under code 34.
                bundle.putLong("agencyId", -1);
                launchForResultWithName(OtherActivity.class, 34, OptionCouponFragment.class.getName(), bundle);
                break;
            case R.id.txv_order: //确认订单
                // Items are checked before the address, and only the first failing check is shown
                // as a toast; when both pass, loading is shown and request 96 is sent instead.
                List<SubmitProductOrderBean> submitList = orderAdapter.buildSubmitList();
                String tips = null;
                if (Validator.isNull(submitList)) {
                    tips = "订单数据不能为空";
                } else if (Validator.isNull(addressId)) {
                    tips = "请选择收货地址";
                } else {
                    showLoading();
                    // The payload is a one-element list holding the products and a coupon id list
                    // with zero or one entries; it is serialised to a JSON string and sent with
                    // orderSource and addressId.
                    List<OnlineSubmitOrderBean> saveList = new ArrayList<>();
                    OnlineSubmitOrderBean saveBean = new OnlineSubmitOrderBean();
                    saveBean.setProduct(submitList);
                    List<Long> userCouponIds = new ArrayList<>();
                    if (couponId != null) {
                        userCouponIds.add(couponId);
                    }
                    saveBean.setUserCouponId(userCouponIds);
                    saveList.add(saveBean);
                    String url = ApiPaths.buildUrl(96);
                    JSONObject jsonObject = JsonParams.buildOrderSourceAddressParams(orderSource, JsonHelper.getInstance().toJson(saveList), addressId);
                    RequestManager.getInstance(this).addRequest(this, 96, url, jsonObject, this);
                }
                if (tips != null) {
                    ToastUtil.show(this, tips);
                }
                break;
        }
    }
}
