/*
 * Confirms and pays for one commodity order. Each markResumed posts request 43 built from the
 * arguments that onActivityCreated read. Its response fills the payment options, an optional
 * coupon, the commodity details and the account balance. The pay button places the order with
 * request 44, or pays an existing orderId with request 67. A 44 reply with status 0 chains
 * straight into 67, and a 67 reply either opens the result screen or hands off to WeChat or
 * Alipay, whose callbacks return through onPayResult, onPaySuccess and onPayError. Most amount
 * displays share one rule: totalPrice, minus couponValue while imvUsedCoupon is selected, floored
 * at 0.
 */
package com.example.administrator.learningdrops.act.agency.order.frg;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.example.administrator.learningdrops.GlideApp;
import com.example.administrator.learningdrops.R;
import com.example.administrator.learningdrops.act.coupon.frg.OptionCouponFragment;
import com.example.administrator.learningdrops.act.login.LoginActivity;
import com.example.administrator.learningdrops.act.mall.group.CourseGroupDetailActivity;
import com.example.administrator.learningdrops.act.other.OtherActivity;
import com.example.administrator.learningdrops.act.other.frg.SuccessfulPaymentFragment;
import com.example.administrator.learningdrops.adapter.PaymentOptionAdapter;
import com.example.administrator.learningdrops.api.ApiPaths;
import com.example.administrator.learningdrops.api.JsonParams;
import com.example.administrator.learningdrops.api.UserSession;
import com.example.administrator.learningdrops.base.BaseFragment;
import com.example.administrator.learningdrops.controls.LinearItemDecoration;
import com.example.administrator.learningdrops.entity.AccountEntity;
import com.example.administrator.learningdrops.entity.CommodityEntity;
import com.example.administrator.learningdrops.entity.CouponListEntity;
import com.example.administrator.learningdrops.entity.PaymentOptionEntity;
import com.example.administrator.learningdrops.entity.PlaceAnOrderEntity;
import com.example.administrator.learningdrops.entity.bean.MaxCouponBean;
import com.example.administrator.learningdrops.entity.response.RpConfirmOrderEntity;
import com.example.administrator.learningdrops.entity.resp.RespAlipayInfo;
import com.example.administrator.learningdrops.entity.response.RpPlaceAnOrderEntity;
import com.example.administrator.learningdrops.pay.AlipayApi;
import com.example.administrator.learningdrops.pay.PayCallback;
import com.example.administrator.learningdrops.h.BundleValues;
import com.example.administrator.learningdrops.wxapi.PayResultFragment;
import com.example.administrator.learningdrops.wxapi.WeixinPayRequest;
import com.example.administrator.learningdrops.wxapi.WxApiManager;
import com.example.administrator.shawbeframe.json.JsonHelper;
import com.example.administrator.shawbeframe.util.BigDecimalUtil;
import com.example.administrator.shawbeframe.util.ResourceUtil;
import com.example.administrator.shawbeframe.util.StatusBarUtil;
import com.example.administrator.shawbeframe.util.ToastUtil;
import com.example.administrator.shawbeframe.util.Validator;
import com.example.administrator.shawbevolley.http.RequestManager;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseResp;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 确认订单
 */
public class OrderConfirmFragment extends BaseFragment implements View.OnClickListener, PayCallback, PayResultFragment {

    /**
     * The bound views below are assigned by OrderConfirmFragment_ViewBinding in onCreateView and
     * set to null by unbind in onDestroyView, so they may only be touched between those two calls.
     */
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
    @BindView(R.id.txv_curriculum)
    TextView txvCurriculum;
    @BindView(R.id.imv_curriculum_picture)
    ImageView imvCurriculumPicture;
    @BindView(R.id.txv_mechanism_name)
    TextView txvMechanismName;
    @BindView(R.id.txv_curriculum_name)
    TextView txvCurriculumName;
    @BindView(R.id.txv_order_um)
    TextView txvOrderUm;
    @BindView(R.id.txv_ccash_coupon)
    TextView txvCcashCoupon;
    @BindView(R.id.imv_used_coupon)
    ImageView imvUsedCoupon;
    @BindView(R.id.recycle_view_option)
    RecyclerView recycleViewOption;
    @BindView(R.id.txv_order_total_amount)
    TextView txvOrderTotalAmount;
    @BindView(R.id.txv_immediate_payment)
    TextView txvImmediatePayment;
    /**
     * Holds the binding from onCreateView; calling unbind on it a second time throws.
     */
    Unbinder unbinder;
    private Long commodityId; //课程id
    /**
     * Taken from the arguments and sent unchanged with requests 43 and 44; a value of 1 makes the
     * coupon picker receive agency id 0.
     */
    private int type; //购买商品类型 0/1
    /**
     * Null until the preview offers a coupon or the picker returns one; it goes with request 44
     * only while imvUsedCoupon is selected.
     */
    private Long couponId;
    /**
     * Face value of the current coupon, 0 until one is set; the payable amount subtracts it.
     */
    private double couponValue;
    /**
     * Set only from the preview's commodity, so it stays 0 until request 43 succeeds.
     */
    private double totalPrice; //订单总价
    private int commodityNum = 0; //购买商品数量
    private Long groupNum; //拼课编号
    private int groupOrder; // 是否自己开团 0否 1是
    /**
     * Starts from the arguments, then is overwritten by the preview's commodity, so request 44
     * sends the server's value.
     */
    private Integer formatId;
    /**
     * Filled only for commodity type 0 and passed to the coupon picker.
     */
    private Long agencyId; //机构id
    /**
     * Balance, status and message all come from the preview account and are read only by the
     * balance-payment check in onClick.
     */
    private double balance; //账户余额
    private int accountStatus; //账户状态
    private String oddMsg;

    /**
     * Null until a 44 reply carries an order. Once set, the pay button skips placing a new order
     * and requests 67 for this id.
     */
    private Long orderId; //订单id


    private PaymentOptionAdapter adapter;

    /**
     * Option ids 1, 2 and 3 are always listed, and 5 only when offline payment is allowed. These
     * ids are what getSelectedOptionId returns and what the code compares against: 3 triggers the
     * balance check, 1 and 2 pick WeChat or Alipay, and 5 picks the offline hint.
     */
    private List<PaymentOptionEntity> buildPaymentOptions(boolean canOfflinePayment) {
        List<PaymentOptionEntity> list = new ArrayList<>();
        list.add(new PaymentOptionEntity(1, R.string.we_chat, R.mipmap.weixinzhifu));
        list.add(new PaymentOptionEntity(2, R.string.alipay, R.mipmap.zhifubaozhifu));
        list.add(new PaymentOptionEntity(3, R.string.balance_payment, R.mipmap.yuezhifu));
        if (canOfflinePayment) {
            list.add(new PaymentOptionEntity(5, R.string.under_line_payment, R.mipmap.xiangxiaxhifu));
        }
        return list;
    }

    /**
     * Picks the screen that follows a payment. Method 5 opens the result screen with the offline
     * hint. Otherwise a self-started group order (groupOrder 1) goes to the group detail screen
     * with orderId, and every other order opens the result screen with the completion hint. The
     * reply text shows realPrice rounded half-up to 2 places, e.g. 3.456 shows as 3.46.
     */
    private void openPaymentResult(Integer payMethod, double realPrice) {
        String hint;
        Bundle bundle = new Bundle();
        bundle.putString("title", "订单支付");
        bundle.putString("reply", getString(R.string.successful_payment_amount_of_money, BigDecimalUtil.roundDouble(realPrice, 2, BigDecimal.ROUND_HALF_UP)));
        // payMethod can be null when no option is selected, so the null check has to come before
        // the comparison unboxes it.
        if (payMethod != null && payMethod == 5) {
            hint = "线下付款待确认";
        } else {
            // This early return passes title, reply and orderId to the group screen but no hint.
            if (groupOrder == 1) {
                bundle.putLong("orderId", orderId);
                launchActivityAndFinish(CourseGroupDetailActivity.class, bundle, true);
                return;
            }
            hint = "订单支付完成";
        }
        bundle.putString("hint", hint);
        launchActivityWithNameAndFinish(OtherActivity.class, SuccessfulPaymentFragment.class.getName(), bundle, true);
    }

    /**
     * Passes the chosen method, so offline payment (5) gets its hint. The coupon is
     * subtracted only while selected, and the result is clamped at 0, e.g. total 50 with coupon 80
     * gives 0.
     */
    private void showPaymentResult() {
        Integer payMethod = adapter.getSelectedOptionId();
        double realPrice = totalPrice;
        if (imvUsedCoupon.isSelected()) {
            realPrice = realPrice - couponValue;
        }
        if (realPrice < 0) {
            realPrice = 0;
        }
        openPaymentResult(payMethod, realPrice);
    }

    /**
     * Shows progress and posts preview request 43; the reply arrives in onSuccess. It runs on
     * every resume, so the preview refreshes each time, and the couponId check there keeps a
     * coupon the user already picked.
     */
    @Override
    public void markResumed() {
        super.markResumed();
        showDefaultProgress();
        String commodityOrderUrl = ApiPaths.buildUrl(43);
        // formatId and groupNum may still hold whatever the arguments produced, including null.
        JSONObject commodityOrderParams = JsonParams.buildCommodityOrderParams(UserSession.getUserId(getContext()), commodityId, type, formatId, commodityNum, groupOrder, groupNum);
        RequestManager.getInstance(getContext()).request(this, 43, commodityOrderUrl, commodityOrderParams, this);
    }

    /**
     * Handles the preview (43) and order placement (44); request 67 is answered in onResponse.
     */
    @Override
    public void onSuccess(int apiPath, String json) {
        super.onSuccess(apiPath, json);

        switch (apiPath) {
            case 43:
                // Progress is dismissed even when parsing yields null, so a bad reply leaves the
                // screen idle.
                RpConfirmOrderEntity entity = JsonHelper.getInstance().fromJson(json, RpConfirmOrderEntity.class);
                dismissProgress();
                if (entity != null) {
                    // Rebuilds the option list on each preview; offline payment appears only when
                    // getOfflinePay() is exactly 1.
                    adapter.setOptions(buildPaymentOptions(entity.getOfflinePay() == 1));

                    // Preselects the coupon the preview offers unless one is already chosen.
                    // Without one, couponValue stays 0 and the toggle is left as it is.
                    MaxCouponBean maxCouponBean = entity.getCoupon();
                    if (maxCouponBean != null && couponId == null) {
                        couponValue = maxCouponBean.getMaxFaceValue();
                        couponId = maxCouponBean.getMaxFaceValueCouponId();
                        txvCcashCoupon.setText(getString(R.string.ccash_coupon, BigDecimalUtil.roundDouble(couponValue, 2, BigDecimal.ROUND_HALF_UP)));
                        imvUsedCoupon.setSelected(true);
                    }

                    CommodityEntity commodityEntity = entity.getCommodity();
                    if (commodityEntity != null) {
                        txvCurriculumName.setText(getString(R.string.money_icon_num, String.valueOf(commodityEntity.getPrice())));
                        txvOrderUm.setText("x" + commodityNum);
                        // Types 0 and 1 swap which commodity fields fill the two labels; any other
                        // type leaves both labels unchanged.
                        if (commodityEntity.getCommodityType() == 0) {
                            txvCurriculum.setText(commodityEntity.getBusiness());
                            txvMechanismName.setText(commodityEntity.getCommodityName());
                            agencyId = commodityEntity.getAgencyId();
                        } else if (commodityEntity.getCommodityType() == 1) {
                            txvCurriculum.setText(commodityEntity.getCommodityName());
                            txvMechanismName.setText(commodityEntity.getFormatName());
                        }
                        totalPrice = commodityEntity.getTotalPrice();
                        // Payable amount from the preview, e.g. total 100 with coupon 30 shows 70,
                        // and total 20 with coupon 30 shows 0.
                        double realPrice = totalPrice - couponValue;
                        if (realPrice < 0) {
                            realPrice = 0;
                        }
                        txvOrderTotalAmount.setText(getString(R.string.order_total_amount, BigDecimalUtil.roundDouble(realPrice, 2, BigDecimal.ROUND_HALF_UP)));
                        formatId = commodityEntity.getFormatId();

                        // Loads the cover with full disk caching, a placeholder while loading and
                        // a fallback image on error.
                        GlideApp.with(this)
                                .load(commodityEntity.getImg())
                                .diskCacheStrategy(DiskCacheStrategy.ALL)
                                .placeholder(R.mipmap.seize_a_seat)
                                .error(R.mipmap.load_fail)
                                .into(imvCurriculumPicture);

                    }

                    AccountEntity accountEntity = entity.getAccount();
                    if (accountEntity != null) {
                        balance = accountEntity.getOver();
                        accountStatus = accountEntity.getStatus();
                        oddMsg = accountEntity.getOddMsg();
                    }
                }
                break;
            // Handles the reply to placing the order.
            case 44:
                RpPlaceAnOrderEntity placeAnOrderEntity = JsonHelper.getInstance().fromJson(json, RpPlaceAnOrderEntity.class);
                if (placeAnOrderEntity != null) {
                    PlaceAnOrderEntity placeAnOrder = placeAnOrderEntity.getOrder();
                    if (placeAnOrder != null) {
                        // orderId is stored before the status is checked, so whatever the status,
                        // a later tap pays this same order through 67 instead of creating another.
                        orderId = placeAnOrder.getOrderId();
                        txvIncHeadCenterTitle.setText(R.string.order_pay);
                        int status = placeAnOrder.getStatus();
                        int payMethod = placeAnOrder.getPayMethod();
                        // Status 10 goes straight to the result with the server's method and real
                        // price. Status 0 chains into request 67 and keeps the progress shown
                        // until onResponse or showErrorMessage clears it. Any other status only
                        // clears the progress.
                        if (status == 10) {
                            dismissProgress();
                            openPaymentResult(payMethod, placeAnOrder.getRealPrice());
                        } else if (status == 0) {
                            String payUrl = ApiPaths.buildUrl(67);
                            JSONObject params = JsonParams.buildPayParams(orderId, payMethod);
                            RequestManager.getInstance(getContext()).request(this, 67, payUrl, params, this);
                        } else {
                            dismissProgress();
                        }
                    } else {
                        dismissProgress();
                    }
                }
                break;
        }
    }

    /**
     * The tag is the apiPath passed to request, and only 67 is handled here. Code 0 means the
     * payment is already settled, code 2 hands off to a payment SDK by method, and any other code
     * shows the server message. Other tags go to the base class.
     */
    @Override
    public void onResponse(Object tag, JSONObject response) {
        if ((int) tag == 67) {
            RespAlipayInfo rpOrderApliyEntity = JsonHelper.getInstance().fromJson(response.toString(), RespAlipayInfo.class);
            dismissProgress();
            if (rpOrderApliyEntity != null) {
                if (rpOrderApliyEntity.getCode() == 0) {
                    showPaymentResult();
                } else if (rpOrderApliyEntity.getCode() == 2) {
                    Integer payMethod = rpOrderApliyEntity.getPayMethod();
                    if (payMethod == 1) {
                        WeixinPayRequest weixinPayRequest = rpOrderApliyEntity.getWeixinRequest();
                        if (weixinPayRequest != null) {
                            WxApiManager wxApiManager = WxApiManager.getInstance(getContext());
                            // The WeChat request is sent only when checkPaySupport passes; its
                            // outcome comes back through onPayResult.
                            if (wxApiManager.checkPaySupport(getContext())) {

                                wxApiManager.sendPay(weixinPayRequest);
                            }
                        }
                    } else if (payMethod == 2) {
                        // Passes this fragment as the callback, so Alipay reports through
                        // onPaySuccess or onPayError.
                        AlipayApi.getInstance().pay(getActivity(), rpOrderApliyEntity.getAlipayRequest(), this);
                    }
                } else {
                    ToastUtil.showToastNotice(getContext(), rpOrderApliyEntity.getMsg());

                }
            }
        } else {
            super.onResponse(tag, response);
        }
    }

    /**
     * A failed preview (43) leaves the screen, because there is nothing to pay. Failures of 44 or
     * 67 only clear the progress so the user can tap pay again.
     */
    @Override
    public void showErrorMessage(int apiPath, String errorMessage) {
        super.showErrorMessage(apiPath, errorMessage);

        switch (apiPath) {
            case 43:
                dismissProgress();
                goBack();
                break;
            case 44:
            case 67:
                dismissProgress();
                break;
        }
    }

    /**
     * Alipay success reuses the same result path as WeChat success and as code 0.
     */
    @Override
    public void onPaySuccess() {
        showPaymentResult();
    }

    @Override
    public void onPayError(String errorMsg) {
        ToastUtil.showToast(getContext(), "支付失败");
    }

    /**
     * Ignores responses that aren't pay commands. errCode 0 means success and -2 means the user
     * gave up; any other code shows errStr, or the numeric code when errStr is empty.
     */
    @Override
    public void onPayResult(BaseResp resp) {
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            switch (resp.errCode) {
                case 0: //支付成功
                    showPaymentResult();
                    break;
                case -2: //支付放弃
                    ToastUtil.showToastNotice(getContext(), "已放弃支付");
                    break;
                default:
                    ToastUtil.showToastNotice(getContext(), Validator.isEmpty(resp.errStr) ? ("错误code: " + resp.errCode) : resp.errStr);
                    break;
            }
        }
    }

    /**
     * Sets the initial header and amount texts, which the preview later replaces. It attaches the
     * option adapter before any preview reply can call setOptions, then reads the order arguments.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        txvIncHeadCenterTitle.setText(R.string.confirm_order);
        txvCcashCoupon.setText(getString(R.string.ccash_coupon, "0"));
        txvOrderTotalAmount.setText(getString(R.string.order_total_amount, "3999"));
        PaymentOptionAdapter adapter = new PaymentOptionAdapter();
        recycleViewOption.setLayoutManager(new LinearLayoutManager(getContext()));
        recycleViewOption.addItemDecoration(new LinearItemDecoration(1, ResourceUtil.getColor(getContext(), R.color.color_f8f8f8)));
        recycleViewOption.setAdapter(adapter);
        this.adapter = adapter;

        Bundle bundle = getArguments();
        if (bundle != null) {
            commodityId = BundleValues.getLongOrNull(bundle , "commodityId" , -1L);
            type = bundle.getInt("type", 0);
            commodityNum = bundle.getInt("commodityNum", 0);
            groupNum = BundleValues.getLongOrNull(bundle ,"groupNum" , -1L);
            groupOrder = bundle.getInt("groupOrder", 0);
            // Reads from the same bundle as above, fetched again via getArguments().
            formatId = BundleValues.getIntOrNull(getArguments(), "formatId", -1);
        }

    }

    /**
     * Only RESULT_OK with request code 1314 is handled. The picker's JSON "result" is parsed,
     * couponId is replaced, the toggle is selected, and setCoupon recomputes the amount. An empty
     * or unparsable result changes nothing.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 1314: //优惠券返回
                    if (data != null) {
                        String result = data.getStringExtra("result");
                        if (Validator.isNotEmpty(result)) {

                            CouponListEntity couponListEntity = JsonHelper.getInstance().fromJson(result, CouponListEntity.class);
                            if (couponListEntity != null) {
                                couponId = couponListEntity.getCouponId();
                                imvUsedCoupon.setSelected(true);
                                setCoupon(couponListEntity.getAmountOfMoney());
                            }
                        }
                    }
                    break;
            }
        }
    }

    /**
     * Shows the coupon value unrounded via String.valueOf, but the total rounded to 2 places. The
     * total here ignores the toggle state, which the caller has just selected; e.g. total 100 with
     * coupon 120 shows 0.
     */
    private void setCoupon(double amountOfMoney){
        this.couponValue = amountOfMoney;
        txvCcashCoupon.setText(getString(R.string.ccash_coupon, String.valueOf(amountOfMoney)));
        double realPrice = totalPrice - amountOfMoney;
        if (realPrice < 0) {
            realPrice = 0;
        }
        txvOrderTotalAmount.setText(getString(R.string.order_total_amount, BigDecimalUtil.roundDouble(realPrice, 2, BigDecimal.ROUND_HALF_UP)));
    }

    @Override
    @OnClick({R.id.imv_inc_head_left, R.id.imv_used_coupon, R.id.txv_ccash_coupon, R.id.txv_immediate_payment})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.imv_inc_head_left:
                goBack();
                break;
            case R.id.txv_ccash_coupon:
                Bundle bundle = new Bundle();
                // Type 1 sends agency 0, and any other type sends the agencyId from the preview.
                bundle.putLong("agencyId", type == 1 ? 0 : agencyId);
                // Opens the coupon picker inside LoginActivity with request code 1314; the choice
                // returns in onActivityResult.
                launchForResultWithName(LoginActivity.class, 1314, OptionCouponFragment.class.getName(), bundle);
                break;
            case R.id.txv_immediate_payment:
                int payMethod = adapter.getSelectedOptionId();
                // Balance payment is blocked when the account status isn't 1, which shows oddMsg,
                // or when the balance is below the payable amount. E.g. total 50 with a selected
                // coupon of 20 gives 30, so a balance of 25 is refused.
                if (payMethod == 3) { //余额支付
                    if (accountStatus != 1) {
                        ToastUtil.showToast(getContext(), oddMsg);
                        return;
                    }
                    double realPrice = totalPrice;
                    if (imvUsedCoupon.isSelected()) {
                        realPrice = realPrice - couponValue;
                    }
                    if (realPrice < 0) {
                        realPrice = 0;
                    }
                    if (balance < realPrice) { //余额不足
                        ToastUtil.showToast(getContext(), "余额不足,请充值");
                        return;
                    }
                }

                // Progress stays up until a response handler or showErrorMessage dismisses it.
                showDefaultProgress();
                int apiPath;
                String url;
                JSONObject params;
                // With an existing order only payment is requested. Otherwise the order is placed,
                // with couponId included only while the toggle is selected.
                if (orderId != null) {
                    apiPath = 67;
                    url = ApiPaths.buildUrl(67);
                    params = JsonParams.buildPayParams(orderId, payMethod);
                } else {
                    apiPath = 44;
                    url = ApiPaths.buildUrl(44);
                    params = JsonParams.buildCommodityPaymentParams(UserSession.getUserId(getContext()), commodityId, type, formatId, imvUsedCoupon.isSelected() ? couponId : null, payMethod, commodityNum, groupOrder, groupNum);
                }
                RequestManager.getInstance(getContext()).request(this, apiPath, url, params, this);
                break;
            case R.id.imv_used_coupon:
                // Flips the toggle and redisplays the amount; with couponValue 0 the amount does
                // not change.
                view.setSelected(!view.isSelected());
                double realPrice = totalPrice;
                if (view.isSelected()) {
                    realPrice = realPrice - couponValue;
                }
                if (realPrice < 0) {
                    realPrice = 0;
                }
                txvOrderTotalAmount.setText(getString(R.string.order_total_amount, BigDecimalUtil.roundDouble(realPrice, 2, BigDecimal.ROUND_HALF_UP)));
                break;
        }
    }

    /**
     * Inflates the layout and binds the views; the returned unbinder is released in onDestroyView.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_curriculum_confirm_order, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    /**
     * Cancels pending requests tagged with this fragment before the views are unbound.
     */
    @Override
    public void onDestroyView() {
        RequestManager.getInstance(getContext()).cancel(this);
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * Hides the right header icon and pads the header for the status bar.
     */
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        imvIncHeadRight.setVisibility(View.GONE);
        StatusBarUtil.setHeaderPadding(getContext(), relIncHeadContent);
    }
}
