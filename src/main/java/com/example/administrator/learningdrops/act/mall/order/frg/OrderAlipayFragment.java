/*
 * Shows the payment details of one order and lets the user pay it with a chosen method. On resume
 * it loads the details (request 100), fills the header, the total and the method list, and keeps
 * the account and amount used to check a balance payment. Pressing the pay button sends request
 * 101, whose reply either completes the payment at once, hands a prepared request to the WeChat
 * SDK or to AlipayApi, or asks the user to log in. Every successful path, whether the direct
 * reply, onPaySuccess or a WeChat pay response, ends in finishPayment.
 */
package com.example.administrator.learningdrops.act.mall.order.frg;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.example.administrator.learningdrops.R;
import com.example.administrator.learningdrops.pay.AlipayApi;
import com.example.administrator.learningdrops.pay.PayCallback;
import com.example.administrator.learningdrops.act.mall.order.adapter.AlipayMethodAdapter;
import com.example.administrator.learningdrops.act.other.OtherActivity;
import com.example.administrator.learningdrops.act.other.frg.SuccessfulPaymentFragment;
import com.example.administrator.learningdrops.api.ApiPaths;
import com.example.administrator.learningdrops.api.JsonParams;
import com.example.administrator.learningdrops.base.BaseFragment;
import com.example.administrator.learningdrops.controls.LinearItemDecoration;
import com.example.administrator.learningdrops.entity.bean.AccountBean;
import com.example.administrator.learningdrops.entity.bean.AlipayDetailBean;
import com.example.administrator.learningdrops.entity.bean.AlipayMethodBean;
import com.example.administrator.learningdrops.entity.resp.RespAlipayDetail;
import com.example.administrator.learningdrops.entity.resp.RespAlipayInfo;
import com.example.administrator.learningdrops.h.BundleValues;
import com.example.administrator.learningdrops.wxapi.PayResultFragment;
import com.example.administrator.learningdrops.wxapi.WeixinPayRequest;
import com.example.administrator.learningdrops.wxapi.WxApiManager;
import com.example.administrator.shawbeframe.dialog.NeedLoginDialog;
import com.example.administrator.shawbeframe.json.JsonHelper;
import com.example.administrator.shawbeframe.util.BigDecimalUtil;
import com.example.administrator.shawbeframe.util.DateUtil;
import com.example.administrator.shawbeframe.util.StatusBarUtil;
import com.example.administrator.shawbeframe.util.ToastUtil;
import com.example.administrator.shawbeframe.util.Validator;
import com.example.administrator.shawbevolley.http.RequestManager;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.tencent.mm.opensdk.modelbase.BaseResp;

import org.json.JSONObject;

public class OrderAlipayFragment extends BaseFragment
        implements View.OnClickListener, PayCallback, PayResultFragment, OnRefreshListener {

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
    @BindView(R.id.txv_order_number)
    TextView txvOrderNumber;
    @BindView(R.id.txv_submit_time)
    TextView txvSubmitTime;
    @BindView(R.id.txv_order_type)
    TextView txvOrderType;
    @BindView(R.id.txv_total_price)
    TextView txvTotalPrice;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.refresh_view)
    SmartRefreshLayout refreshView;
    @BindView(R.id.btn_alipay)
    Button btnAlipay;
    Unbinder unbinder;
    /**
     * Order number from the arguments; sent with both the detail and the payment request and never
     * replaced.
     */
    private String orderNum;
    /**
     * Starts from the arguments and is overwritten by the id in the detail response, so the
     * payment request uses the server's id.
     */
    private Long orderId;
    private AlipayMethodAdapter payMethodAdapter;
    /**
     * Account from the detail response; null until it arrives, which blocks a balance payment.
     */
    private AccountBean account;
    /**
     * Amount to pay from the detail response; 0 until it arrives.
     */
    private double realAmount;
    /**
     * Set from "isForResult"; when true, finishPayment sets RESULT_OK on the host activity.
     */
    private boolean forResult = false;
    /**
     * Only 0, the default, opens the success screen in finishPayment; other values stop after the
     * result is set.
     */
    private int effectType;

    /**
     * payType is the chosen method's id; the loading indicator stays up until onResponse or
     * showErrorMessage handles code 101.
     */
    private void requestPayment(Integer payType) {
        showLoading();
        String path = ApiPaths.buildUrl(101);
        JSONObject params = JsonParams.buildAppPaymentParams(orderId, orderNum, payType, null, null);
        RequestManager.getInstance(getContext()).request(this, 101, path, params, this);
    }

    private void loadDetail() {
        String path = ApiPaths.buildUrl(100);
        JSONObject jsonObject = JsonParams.buildOrderNumParams(orderId, orderNum);
        RequestManager.getInstance(getContext()).request(this, 100, path, jsonObject, this);
    }

    /**
     * Sets the result before launching the success screen, which gets the title, hint and paid
     * amount formatted with the same rounding call as the total price.
     */
    private void finishPayment() {
        if (forResult) {
            getActivity().setResult(Activity.RESULT_OK);
        }
        if (effectType == 0) {
            Bundle bundle = new Bundle();
            bundle.putString("title", "付款");
            bundle.putString("hint", "付款成功");
            bundle.putString("reply", BigDecimalUtil.roundDouble(realAmount, 2, 4));
            launchActivityWithNameAndFinish(OtherActivity.class, SuccessfulPaymentFragment.class.getName(), bundle, true);
        }
    }

    /**
     * Reloads the details, with the loading indicator, on every resume.
     */
    @Override
    public void markResumed() {
        super.markResumed();
        showLoading();
        loadDetail();
    }

    @Override
    public void onSuccess(int requestCode, String result) {
        super.onSuccess(requestCode, result);
        // The loading indicator and refresh spinner are stopped before the null checks, so an
        // empty or unparsable response still ends the loading state.
        if (requestCode == 100) {
            RespAlipayDetail resp = JsonHelper.getInstance().fromJson(result, RespAlipayDetail.class);
            hideLoading();
            refreshView.finishRefresh();
            if (resp != null) {
                AlipayDetailBean detail = resp.getData();
                if (detail != null) {
                    orderId = detail.getOrderId();
                    txvOrderNumber.setText(detail.getOrderNum());
                    txvSubmitTime.setText(DateUtil.formatMillis(detail.getTime(), 6));
                    txvOrderType.setText(detail.getOrderTypeName());
                    txvTotalPrice.setText(getString(R.string.cash_s, BigDecimalUtil.roundDouble(detail.getRealAmount(), 2, 4)));
                    payMethodAdapter.setItems(detail.getPayMethodList());
                    account = detail.getAccount();
                    realAmount = detail.getRealAmount();
                }
            }
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        loadDetail();
    }

    /**
     * Handles the raw reply only for the payment request, which carries its own result code; every
     * other request code goes on to the inherited handleResponse.
     */
    @Override
    public void onResponse(Object objectKey, JSONObject json) {
        switch ((Integer) objectKey) {
            case 101:
                RespAlipayInfo resp = JsonHelper.getInstance().fromJson(json.toString(), RespAlipayInfo.class);
                hideLoading();
                if (resp != null) {
                    // Code 0 needs no further client step and finishes at once.
                    if (resp.getCode() == 0) {
                        finishPayment();
                    } else if (resp.getCode() == 2) {
                        // the server returned a request for the chosen third-party payment
                        if (resp.getPayMethod() == 1) {
                            WeixinPayRequest request = resp.getWeixinRequest();
                            if (request != null) {
                                WxApiManager manager = WxApiManager.getInstance(getContext());
                                // When checkPaySupport returns false nothing is sent and no
                                // message is shown.
                                if (manager.checkPaySupport(getContext())) {
                                    manager.sendPay(request);
                                }
                            }
                        } else if (resp.getPayMethod() == 2) {
                            // The outcome comes back through onPaySuccess or onPayError on this
                            // fragment.
                            AlipayApi.getInstance().pay(getActivity(), resp.getAlipayRequest(), this);
                        }
                    } else if (resp.getCode() == -1) {
                        // Code -1 opens the login dialog instead of an error.
                        NeedLoginDialog.show(getContext(), getFragmentManager(), this, isResumed());
                    } else {
                        // Any other code is shown as an error, using the server message or, when
                        // that is empty, the code itself.
                        showErrorMessage((int) objectKey, Validator.isEmpty(resp.getMsg()) ? "错误编码: " + resp.getCode() : resp.getMsg());
                    }
                }
                break;
            default:
                handleResponse(objectKey, json.toString());
        }
    }

    /**
     * A failed detail load shows the message and leaves the screen, since there is nothing to pay;
     * a failed payment request only hides the loading indicator.
     */
    @Override
    public void showErrorMessage(int requestCode, String error) {
        super.showErrorMessage(requestCode, error);
        switch (requestCode) {
            case 100:
                hideLoading();
                ToastUtil.show(getContext(), error);
                goBack();
                return;
            case 101:
                hideLoading();
                return;
            default:
                return;
        }
    }

    @Override
    public void onPaySuccess() {
        finishPayment();
    }

    @Override
    public void onPayError(String msg) {
        ToastUtil.show(getContext(), msg);
    }

    /**
     * Responses of any other type are ignored; a cancel or any failure only shows a toast and
     * leaves the user on this screen to try again.
     */
    @Override
    public void onPayResult(BaseResp resp) {
        // 5: response to a WeChat pay request
        if (resp.getType() == 5) {
            switch (resp.errCode) {
                case BaseResp.ErrCode.ERR_OK:
                    finishPayment();
                    break;
                case BaseResp.ErrCode.ERR_USER_CANCEL:
                    ToastUtil.show(getContext(), "已取消");
                    break;
                default:
                    ToastUtil.show(getContext(), Validator.isEmpty(resp.errStr) ? "错误code: " + resp.errCode : resp.errStr);
                    break;
            }
        }
    }

    /**
     * Sets up the header, refresh layout and method list, and reads the order number, id and
     * result flags from the arguments; without arguments they keep their defaults.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        StatusBarUtil.setStatusBarPadding(getContext(), relIncHeadContent);
        imvIncHeadLeft.setVisibility(View.VISIBLE);
        txvIncHeadCenterTitle.setText("付款详情");
        // Only pull-to-refresh is used; this list has no pages.
        refreshView.setEnableLoadMore(false);
        refreshView.setOnRefreshListener(this);
        imvIncHeadRight.setVisibility(View.GONE);
        Bundle arg = getArguments();
        if (arg != null) {
            orderNum = arg.getString("orderNum");
            orderId = BundleValues.getLongOrNull(arg, "orderId", -1L);
            forResult = arg.getBoolean("isForResult", false);
            effectType = arg.getInt("effectType", 0);
        }
        payMethodAdapter = new AlipayMethodAdapter(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setNestedScrollingEnabled(false);
        LinearItemDecoration divider = new LinearItemDecoration(2, 0);
        recyclerView.addItemDecoration(divider);
        recyclerView.setAdapter(payMethodAdapter);
    }

    @OnClick({R.id.imv_inc_head_left, R.id.btn_alipay})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.imv_inc_head_left:
                goBack();
                break;
            case R.id.btn_alipay:
                AlipayMethodBean paymentMethod = payMethodAdapter.getCheckedItem();
                if (paymentMethod != null) {
                    // 3: pay from the account balance
                    if (paymentMethod.getId() == 3) {
                        // Balance payment is checked locally first: the account must be loaded,
                        // must not have status 0 and must hold at least the amount, e.g. a balance
                        // of 50.00 against 59.90 stops with a toast and sends nothing.
                        if (Validator.isNull(account)) {
                            ToastUtil.show(getContext(), "获取账户信息错误");
                            return;
                        }
                        if (account.getStatus() == 0) {
                            ToastUtil.show(getContext(), "您的账户已被冻结");
                            return;
                        }
                        if (account.getOver() < realAmount) {
                            ToastUtil.show(getContext(), "账户余额不足");
                            return;
                        }
                    }
                    // Other methods are sent without local checks; the server reply decides the
                    // next step.
                    requestPayment(paymentMethod.getId());
                } else {
                    ToastUtil.show(getContext(), "请选择支付方式");
                }
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_order_alipay, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    /**
     * Pending requests are cancelled before unbind nulls the views their responses update.
     */
    @Override
    public void onDestroyView() {
        RequestManager.getInstance(getContext()).cancel(this);
        super.onDestroyView();
        unbinder.unbind();
    }

}
