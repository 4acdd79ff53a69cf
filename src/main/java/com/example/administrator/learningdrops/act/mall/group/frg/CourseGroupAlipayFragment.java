/*
 * Shows a group-buy course order for confirmation and lets the user choose a payment method and
 * coupon, then pay. On first resume it sends the confirm-order request (43). Its reply fills the
 * course card, preselects the best coupon, builds the payment options and stores the account
 * balance and status. The pay button places the order (44) while orderId is null, or pays the
 * known order (67). A placed order with status 0 is followed at once by a 67 request. The 67
 * reply, the WeChat SDK callback and the Alipay callback can each end in onPaymentCompleted, which
 * opens the group detail screen.
 */
package com.example.administrator.learningdrops.act.mall.group.frg;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.example.administrator.learningdrops.GlideApp;
import com.example.administrator.learningdrops.R;
import com.example.administrator.learningdrops.act.coupon.frg.OptionCouponFragment;
import com.example.administrator.learningdrops.act.login.LoginActivity;
import com.example.administrator.learningdrops.act.mall.group.CourseGroupDetailActivity;
import com.example.administrator.learningdrops.act.other.OtherActivity;
import com.example.administrator.learningdrops.act.other.frg.SuccessfulPaymentFragment;
import com.example.administrator.learningdrops.adapter.PaymentOptionAdapter;
import com.example.administrator.learningdrops.pay.PayCallback;
import com.example.administrator.learningdrops.pay.AlipayApi;
import com.example.administrator.learningdrops.api.ApiPaths;
import com.example.administrator.learningdrops.api.JsonParams;
import com.example.administrator.learningdrops.base.BaseFragment;
import com.example.administrator.learningdrops.api.UserSession;
import com.example.administrator.learningdrops.controls.LineItemDecoration;
import com.example.administrator.learningdrops.entity.AccountEntity;
import com.example.administrator.learningdrops.entity.CommodityEntity;
import com.example.administrator.learningdrops.entity.CouponListEntity;
import com.example.administrator.learningdrops.entity.PaymentOptionEntity;
import com.example.administrator.learningdrops.entity.PlaceAnOrderEntity;
import com.example.administrator.learningdrops.entity.bean.MaxCouponBean;
import com.example.administrator.learningdrops.entity.response.RpConfirmOrderEntity;
import com.example.administrator.learningdrops.entity.resp.RespAlipayInfo;
import com.example.administrator.learningdrops.entity.response.RpPlaceAnOrderEntity;
import com.example.administrator.learningdrops.h.BundleValues;
import com.example.administrator.learningdrops.wxapi.WeixinPayRequest;
import com.example.administrator.learningdrops.wxapi.WxApiManager;
import com.example.administrator.learningdrops.wxapi.PayResultFragment;
import com.example.administrator.shawbeframe.json.JsonHelper;
import com.example.administrator.shawbeframe.util.ResourceUtil;
import com.example.administrator.shawbeframe.util.BigDecimalUtil;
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
 * @ Describe 商城拼团 选择支付方式
 **/
public class CourseGroupAlipayFragment extends BaseFragment implements View.OnClickListener
        , PayCallback, PayResultFragment {
    @BindView(R.id.imv_inc_head_left)
    ImageView imvIncHeadLeft;
    @BindView(R.id.txv_inc_head_center_title)
    TextView txvIncHeadCenterTitle;
    @BindView(R.id.imv_inc_head_right)
    ImageView imvIncHeadRight;
    @BindView(R.id.txv_course_name)
    TextView txvCourseName;
    @BindView(R.id.imv_course_img)
    ImageView imvCourseImg;
    @BindView(R.id.txv_agency_name)
    TextView txvAgencyName;
    @BindView(R.id.txv_curriculum_name)
    TextView txvCurriculumName;
    @BindView(R.id.txv_order_num)
    TextView txvOrderNum;
    @BindView(R.id.txv_cash_coupon)
    TextView txvCashCoupon;
    @BindView(R.id.imv_used_coupon)
    ImageView imvUsedCoupon;
    @BindView(R.id.recycle_view)
    RecyclerView recycleView;
    @BindView(R.id.txv_order_total_amount)
    TextView txvOrderTotalAmount;
    Unbinder binding;
    /**
     * Read from the fragment arguments in onActivityCreated and sent with both the confirm-order
     * and place-order requests.
     */
    private Long courseId;
    private PaymentOptionAdapter paymentAdapter;
    /**
     * Balance, status and message come from the 43 reply's account and are checked only when
     * balance payment (option 3) is chosen.
     */
    private double balance;
    private int accountStatus;
    private String accountMessage;
    /**
     * Null until a place-order reply sets it. After that, each pay tap sends request 67 for this
     * order instead of placing a new one.
     */
    private Long orderId;
    /**
     * Set by the 43 reply or the coupon picker, and subtracted only while imvUsedCoupon is
     * selected.
     */
    private double couponAmount;
    /**
     * Sent with the place-order request only while imvUsedCoupon is selected; otherwise null is
     * sent.
     */
    private Long couponId;
    private Long groupNum;
    /**
     * Undiscounted total from the 43 reply; every later total is recomputed from it.
     */
    private  double totalPrice;
    /**
     * Set by the 43 reply. putLong unboxes it when the coupon row is tapped, so that reply must
     * have arrived first.
     */
    private Long agencyId;

    /**
     * Option ids 1 to 3 and 5 are what the adapter reports as selected and what is sent as
     * payMethod. onClick tests for 3, and openPaymentResult tests for 5.
     */
    private List<PaymentOptionEntity> buildPaymentOptions(boolean includeOffline) {
        List<PaymentOptionEntity> datas = new ArrayList<>();
        datas.add(new PaymentOptionEntity(1, R.string.we_chat, R.mipmap.weixinzhifu));
        datas.add(new PaymentOptionEntity(2, R.string.alipay, R.mipmap.zhifubaozhifu));
        datas.add(new PaymentOptionEntity(3, R.string.balance_payment, R.mipmap.yuezhifu));
        // The offline option (5) is added only when the confirm-order reply allows offline
        // payment.
        if (includeOffline) {
            PaymentOptionEntity paymentOptionEntity = new PaymentOptionEntity(5, R.string.under_line_payment, R.mipmap.xiangxiaxhifu);
            datas.add(paymentOptionEntity);
        }
        return datas;
    }

    /**
     * Offline payment (5) opens a success screen showing the rounded amount. Any other value,
     * including null, opens the group detail screen for orderId.
     */
    private void openPaymentResult(Integer payMethod, double amountOfMoney) {
        Bundle bundle = new Bundle();
        if (payMethod != null && payMethod == 5) {
            bundle.putString("title", "拼团支付");
            bundle.putString("hint", "线下付款待确认");
            bundle.putString("reply", getString(R.string.successful_payment_amount_of_money, BigDecimalUtil.roundDouble(amountOfMoney, 2, BigDecimal.ROUND_HALF_UP)));
            startFragmentActivity(OtherActivity.class, SuccessfulPaymentFragment.class.getName(), bundle, true);
        } else {
            // putLong unboxes orderId. Every path reaching this branch comes after a place-order
            // reply has set it, either directly or through request 67.
            bundle.putLong("orderId", orderId);
            openActivity(CourseGroupDetailActivity.class, bundle, true);
        }
    }

    /**
     * Recomputes the payable amount the same way as the total label. For example, totalPrice 50
     * with a selected 60 coupon gives -10, which is floored to 0. Passing null always routes to
     * the detail screen.
     */
    private void onPaymentCompleted() {
        double amount = totalPrice;
        amount -= imvUsedCoupon.isSelected() ? couponAmount : 0;
        amount = amount < 0 ? 0 : amount;
        openPaymentResult(null, amount);
    }

    /**
     * Runs on the first resume only (BaseFragment.onResume), so the confirm-order request (43) is
     * not sent again on a return from the coupon picker, and the picked coupon stays.
     */
    @Override
    public void markResumed() {
        super.markResumed();
        showLoading();
        // The reply is handled in onSuccess case 43. A failure is handled in showErrorMessage,
        // which closes the screen.
        String url = ApiPaths.buildUrl(43);
        // Carries the user id, courseId and groupNum; the other arguments are fixed.
        JSONObject jsonParams = JsonParams.buildCommodityOrderParams(UserSession.getUserId(getContext()), courseId, 0, null, 1
                , 1, groupNum);
        RequestManager.getInstance(getContext()).addRequest(this, 43,
                url, jsonParams, this);
    }

    @Override
    public void onSuccess(int requestCode, String response) {
        super.onSuccess(requestCode, response);

        // 43: confirm order, 44: place order
        switch (requestCode) {
            case 43:
                RpConfirmOrderEntity rpConfirmOrderEntity = JsonHelper.getInstance().fromJson(response, RpConfirmOrderEntity.class);
                // Loading is hidden before the null check, so the spinner ends even when parsing
                // yields nothing.
                dismissLoading();
                if (rpConfirmOrderEntity != null) {
                    // Replaces the adapter's list, so the offline option appears only when
                    // getOfflinePay() is 1.
                    paymentAdapter.setOptions(buildPaymentOptions(rpConfirmOrderEntity.getOfflinePay() == 1));

                    CommodityEntity commodityEntity = rpConfirmOrderEntity.getCommodity();
                    MaxCouponBean couponEntity = rpConfirmOrderEntity.getCoupon();
                    // If the reply has no coupon, the earlier couponAmount and couponId stay
                    // unchanged, starting at 0 and null. The best coupon is preselected, so it is
                    // also what the order is placed and balance-checked with.
                    if (couponEntity != null) {
                        couponAmount = couponEntity.getMaxFaceValue();
                        couponId = couponEntity.getMaxFaceValueCouponId();
                        txvCashCoupon.setText(getString(R.string.cash_s
                                , BigDecimalUtil.roundDouble(couponAmount, 2, BigDecimal.ROUND_HALF_UP)));
                        imvUsedCoupon.setSelected(true);
                    }
                    if (commodityEntity != null) {
                        txvCurriculumName.setText(getString(R.string.money_icon_num, String.valueOf(commodityEntity.getPrice())));
                        txvOrderNum.setText("x1");
                        txvAgencyName.setText(commodityEntity.getBusiness());
                        txvCourseName.setText(commodityEntity.getCommodityName());
                        // Kept for the coupon toggle, the picker result, the balance check and
                        // onPaymentCompleted.
                        totalPrice = commodityEntity.getTotalPrice();
                        // This is the first total shown, and it subtracts the best coupon, which
                        // is preselected above. It uses the same zero floor as
                        // onPaymentCompleted.
                        double amount = totalPrice - couponAmount;
                        amount = amount < 0 ? 0 : amount;
                        agencyId =commodityEntity.getAgencyId();
                        txvOrderTotalAmount.setText(getString(R.string.order_total_amount,
                                BigDecimalUtil.roundDouble(amount, 2, BigDecimal.ROUND_HALF_UP)));
                        GlideApp.with(this).load(commodityEntity.getImg())
                                .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL)
                                .placeholder(R.mipmap.seize_a_seat).error(R.mipmap.load_fail).into(imvCourseImg);
                    }
                    AccountEntity accountEntity = rpConfirmOrderEntity.getAccount();
                    if (accountEntity != null) {
                        // Without an account in the reply, balance stays 0 and accountStatus stays
                        // 0. The balance-payment check then refuses with accountMessage, which is
                        // still null.
                        balance = accountEntity.getOver();
                        accountStatus = accountEntity.getStatus();
                        accountMessage = accountEntity.getOddMsg();
                    }
                }
                break;
            case 44:
                RpPlaceAnOrderEntity rpPlaceAnOrderEntity = JsonHelper.getInstance().fromJson(response, RpPlaceAnOrderEntity.class);
                if (rpPlaceAnOrderEntity != null) {
                    PlaceAnOrderEntity orderEntity = rpPlaceAnOrderEntity.getOrder();
                    if (orderEntity != null) {
                        // Stored before the status checks, so a retry tap pays this order through
                        // 67 rather than placing another.
                        orderId = orderEntity.getOrderId();
                        txvIncHeadCenterTitle.setText(R.string.order_pay);

                        int orderStatus = orderEntity.getStatus();
                        int payMethod = orderEntity.getPayMethod();
                        // Status 10 goes straight to the result screen with the order's own pay
                        // method and real price. break leaves the switch, so the toast below is
                        // skipped.
                        if (orderStatus == 10) {
                            dismissLoading();
                            openPaymentResult(payMethod, orderEntity.getRealPrice());
                            break;
                        }
                        // Status 0 chains a 67 request using the pay method stored on the order.
                        // Loading stays shown until the 67 reply or error.
                        if (orderStatus == 0) {
                            String url = ApiPaths.buildUrl(67);
                            JSONObject jsonParams = JsonParams.buildPayParams(orderEntity.getOrderId(), payMethod);
                            RequestManager.getInstance(getContext()).addRequest(this, 67,
                                    url, jsonParams, this);
                            break;
                        }
                    }
                    // Reached when the order is missing or has any other status: loading ends and
                    // the server message is shown.
                    dismissLoading();
                    ToastUtil.showShort(getContext(), rpPlaceAnOrderEntity.getMsg());
                }
                break;
        }
    }
    @Override
    public void onPayResult(com.tencent.mm.opensdk.modelbase.BaseResp baseResp) {
        // Only pay-type responses are handled. ERR_OK completes, a user cancel shows a notice, and
        // other codes show errStr, or the numeric code when errStr is empty.
        if (baseResp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            switch (baseResp.errCode) {
                case BaseResp.ErrCode.ERR_OK:
                    onPaymentCompleted();
                    break;
                case BaseResp.ErrCode.ERR_USER_CANCEL:
                    ToastUtil.showLong(getContext(), "已放弃支付");
                    break;
                default:
                    ToastUtil.showLong(getContext(), Validator.isEmpty(baseResp.errStr) ? ("错误code: " + baseResp.errCode) : baseResp.errStr);
                    break;
            }
        }
    }

    @Override
    public void onPayError(String errorMsg) {

    }

    @Override
    public void onResponse(Object requestTag, JSONObject response) {
        // 67: pay for an existing order
        switch ((int) requestTag) {
            default:
                super.onResponse(requestTag, response);
                break;
            case 67:
                RespAlipayInfo rpOrderApliyEntity = JsonHelper.getInstance().fromJson(response.toString(), RespAlipayInfo.class);
                // Loading ends here for every 67 reply, including the chained one started from
                // onSuccess.
                dismissLoading();
                if (rpOrderApliyEntity != null) {
                    int code = rpOrderApliyEntity.getCode();
                    // Code 0 needs no client-side payment and completes at once.
                    if (code == 0) {
                        onPaymentCompleted();
                    } else if (code == 2) {
                        int payMethod = rpOrderApliyEntity.getPayMethod();
                        if (payMethod == 1) {
                            WeixinPayRequest weixinPayRequest = rpOrderApliyEntity.getWeixinRequest();
                            if (weixinPayRequest != null) {
                                WxApiManager wxApiManager = WxApiManager.getInstance(getContext());
                                if (wxApiManager.checkPaySupport(getContext())) {
                                    wxApiManager.sendPay(weixinPayRequest);
                                }
                            }
                        } else if (payMethod == 2) {
                            AlipayApi.getInstance().pay(getActivity(), rpOrderApliyEntity.getAlipayRequest(), this);
                        }
                    } else {
                        // Any other code shows the server message and leaves the order in place
                        // for another tap.
                        ToastUtil.showLong(getContext(), rpOrderApliyEntity.getMsg());
                    }
                }
                break;
        }
    }

    @Override
    public void showErrorMessage(int requestCode, String errorMessage) {
        super.showErrorMessage(requestCode, errorMessage);
        // A failed confirm-order closes the screen, since there is nothing to show. A failed
        // place-order or pay only hides loading, so the user can tap again.
        switch (requestCode) {
            case 43:
                dismissLoading();
                finishActivity();
                break;
            case 44:
            case 67:
                dismissLoading();
                break;
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        imvIncHeadLeft.setVisibility(View.VISIBLE);
        txvIncHeadCenterTitle.setText("确认拼团订单");
        imvIncHeadRight.setVisibility(View.GONE);
        // This resource title replaces the literal set two lines above.
        txvIncHeadCenterTitle.setText(R.string.confirm_order);
        txvCashCoupon.setText(getString(R.string.ccash_coupon,"0"));
        txvOrderTotalAmount.setText(getString(R.string.order_total_amount,"0"));

        // Created here, before the first resume sends request 43, because that reply fills the
        // adapter.
        paymentAdapter = new PaymentOptionAdapter();
        recycleView.setLayoutManager(new LinearLayoutManager(getContext()));
        recycleView.addItemDecoration(new LineItemDecoration(LinearLayoutManager.VERTICAL, ResourceUtil.getColor(getContext(),
                R.color.color_f8f8f8)));
        recycleView.setAdapter(paymentAdapter);
        // Without arguments, courseId and groupNum stay null.
        Bundle bundle =getArguments();
        if(bundle!=null){
            courseId= BundleValues.getLongOrNull(bundle,"courseId",-1L);
            groupNum = BundleValues.getLongOrNull(bundle,"groupNum",-1L);
        }
    }

    @Override
    public void onActivityResult(int requestCodeActivity, int resultCode, Intent data) {
        super.onActivityResult(requestCodeActivity, resultCode, data);
        // The coupon picker returns the chosen coupon as a JSON string in the "result" extra. Only
        // request code 23, used by the coupon row, is handled.
        if (resultCode == Activity.RESULT_OK && data != null) {
            String result = data.getStringExtra("result");
            if (result != null) {
                switch (requestCodeActivity) {
                    case 23:
                        CouponListEntity couponListEntity = JsonHelper.getInstance().fromJson(result, CouponListEntity.class);
                        if (couponListEntity != null) {
                            couponId = couponListEntity.getCouponId();
                            // Picking a coupon always selects it, even if the user had toggled the
                            // coupon off.
                            imvUsedCoupon.setSelected(true);
                            couponAmount = couponListEntity.getAmountOfMoney();
                            txvCashCoupon.setText(getString(R.string.cash_s
                                    , BigDecimalUtil.roundDouble(couponAmount, 2, BigDecimal.ROUND_HALF_UP)));
                            // For example, totalPrice 20 with a 25 coupon gives -5, so the label
                            // shows 0.
                            double amount = totalPrice - couponAmount;
                            amount =  amount< 0 ? 0 : amount;
                            txvOrderTotalAmount.setText(getString(R.string.order_total_amount,
                                    BigDecimalUtil.roundDouble(amount, 2, BigDecimal.ROUND_HALF_UP)));
                        }
                        break;
                }
            }
        }
    }

    /**
     * ButterKnife routes all four views to onClick; the binding class wraps each in a debouncing
     * listener.
     */
    @OnClick({R.id.imv_inc_head_left, R.id.txv_alipay,R.id.imv_used_coupon,R.id.txv_cash_coupon})

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.imv_inc_head_left:
                finishActivity();
                break;
            case R.id.txv_alipay:
                // Returns one of the ids from buildPaymentOptions.
                int payMethod = paymentAdapter.getSelectedOptionId();
                if (payMethod == 3) {
                    // Balance payment needs account status 1; otherwise the account message from
                    // the 43 reply is shown.
                    if (accountStatus != 1) {
                        ToastUtil.showShort(getContext(), accountMessage);
                        return;
                    }
                    double amount = totalPrice;
                    amount -= imvUsedCoupon.isSelected() ? couponAmount : 0;
                    amount = amount < 0 ? 0 : amount;
                    // For example, a balance of 20 against totalPrice 30 with a selected 5 coupon
                    // gives 25, so the tap is refused.
                    if (balance < amount) {
                        ToastUtil.showShort(getContext(), "余额不足,请充值");
                        return;
                    }
                }

                int requestTag;
                String url;
                JSONObject jsonParams;
                showLoading();
                // Once an order exists, tapping again pays it with the currently chosen method
                // rather than placing a new one.
                if (orderId != null) {
                    requestTag = 67;
                    url = ApiPaths.buildUrl(67);
                    jsonParams = JsonParams.buildPayParams(orderId, payMethod);
                } else {
                    requestTag = 44;
                    url = ApiPaths.buildUrl(44);
                    // The coupon id is sent only while the coupon toggle is selected.
                    jsonParams = JsonParams.buildCommodityPaymentParams(UserSession.getUserId(getContext()), courseId, 0
                            , null, imvUsedCoupon.isSelected() ? couponId : null, payMethod
                            , 1, 1,null);
                }
                RequestManager.getInstance(getContext()).addRequest(this, requestTag,
                        url, jsonParams, this);
                break;
            case R.id.imv_used_coupon:
                // Toggling only changes the label; couponAmount and couponId are kept, so toggling
                // back restores the discount.
                imvUsedCoupon.setSelected(!imvUsedCoupon.isSelected());
                double amount = totalPrice;
                amount -=  imvUsedCoupon.isSelected()?couponAmount:0;
                amount =  amount< 0 ? 0 : amount;
                txvOrderTotalAmount.setText(getString(R.string.order_total_amount,
                        BigDecimalUtil.roundDouble(amount, 2, BigDecimal.ROUND_HALF_UP)));
                break;
            case R.id.txv_cash_coupon:
                Bundle bundle = new Bundle();
                bundle.putLong("agencyId",agencyId);
                // The result comes back through onActivityResult with request code 23.
                startFragmentActivityForResult(LoginActivity.class, 23,
                        OptionCouponFragment.class.getName(), bundle);
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_course_group_alipay, container, false);
        // The Unbinder is kept so onDestroyView can clear the view fields.
        binding = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        // Pending requests are cancelled before the views are released, so late replies do not
        // reach unbound views.
        RequestManager.getInstance(getContext()).cancelRequests(this);
        super.onDestroyView();
        binding.unbind();
    }

    @Override
    public void onPaySuccess() {
        onPaymentCompleted();
    }

}
