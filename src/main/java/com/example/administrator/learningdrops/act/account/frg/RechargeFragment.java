/*
 * Lets the user enter an amount, pick WeChat or Alipay from a two-entry list, and top up their
 * balance. Submitting through the button or the keyboard's done action validates the text, shows
 * loading and sends request code 47. The response's method field then routes to AlipayApi or to
 * WxApiManager. Completion returns through onPaySuccess for Alipay or onPayResult for WeChat, and
 * both success paths toast and leave the screen. Each of the three callbacks for request 47 hides
 * the loading indicator that submitRecharge showed, and the views bound in onCreateView must exist
 * before onViewCreated and onActivityCreated touch them.
 */
package com.example.administrator.learningdrops.act.account.frg;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.InputFilter;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.android.volley.VolleyError;
import com.example.administrator.learningdrops.R;
import com.example.administrator.learningdrops.adapter.PaymentOptionAdapter;
import com.example.administrator.learningdrops.api.ApiRequests;
import com.example.administrator.learningdrops.api.JsonParams;
import com.example.administrator.learningdrops.api.UserSession;
import com.example.administrator.learningdrops.base.BaseFragment;
import com.example.administrator.learningdrops.controls.LinearItemDecoration;
import com.example.administrator.learningdrops.entity.PaymentOptionEntity;
import com.example.administrator.learningdrops.entity.response.RpRechargeEntity;
import com.example.administrator.learningdrops.pay.AlipayApi;
import com.example.administrator.learningdrops.pay.PayCallback;
import com.example.administrator.learningdrops.h.SnackbarHelper;
import com.example.administrator.learningdrops.wxapi.PayResultFragment;
import com.example.administrator.learningdrops.wxapi.WeixinPayRequest;
import com.example.administrator.learningdrops.wxapi.WxApiManager;
import com.example.administrator.shawbeframe.json.DebugLogger;
import com.example.administrator.shawbeframe.json.JsonHelper;
import com.example.administrator.shawbeframe.util.DecimalInputFilter;
import com.example.administrator.shawbeframe.util.ResourceUtil;
import com.example.administrator.shawbeframe.util.ScreenUtils;
import com.example.administrator.shawbeframe.util.StatusBarUtil;
import com.example.administrator.shawbeframe.util.ToastUtil;
import com.example.administrator.shawbeframe.util.Validator;
import com.example.administrator.shawbevolley.http.RequestManager;
import com.tencent.mm.opensdk.modelbase.BaseResp;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * Description:充值
 */

public class RechargeFragment extends BaseFragment implements View.OnClickListener, TextView.OnEditorActionListener,
        PayCallback, PaymentOptionAdapter.OnOptionSelectedListener,
        PayResultFragment {
    Unbinder binder;
    @BindView(R.id.imv_inc_head_left)
    ImageView imvIncHeadLeft;
    @BindView(R.id.txv_inc_head_center_title)
    TextView txvIncHeadCenterTitle;
    @BindView(R.id.imv_inc_head_right)
    ImageView imvIncHeadRight;
    @BindView(R.id.rel_inc_head_content)
    RelativeLayout relIncHeadContent;
    @BindView(R.id.txv_right)
    TextView txvRight;
    @BindView(R.id.recycle_view_recharge)
    RecyclerView recycleViewRecharge;
    @BindView(R.id.edt_recharge)
    EditText edtRecharge;
    @BindView(R.id.btn_recharge)
    Button btnRecharge;
    /**
     * Holds the payment options and the user's selection; it is created in onActivityCreated and
     * read by submitRecharge to pick the method id.
     */
    private PaymentOptionAdapter adapter;

    @Override
    public void showErrorMessage(int requestCode, String text) {
        super.showErrorMessage(requestCode, text);
        // Only request 47 showed loading, so only it clears the indicator; other codes get just
        // the base class handling.
        if (requestCode == 47) {
            hideLoading();
        }
    }

    @Override
    public void onPaySuccess() {
        ToastUtil.showShort(getContext(), "完成充值");
        goBack();
    }

    @Override
    public void onSuccess(int requestCode, String response) {
        super.onSuccess(requestCode, response);
        if (requestCode == 47) {
            // Loading is hidden before parsing, so the indicator clears even when the body yields
            // no entity.
            hideLoading();
            //支付
            RpRechargeEntity rpRechargeEntity = JsonHelper.getInstance().fromJson(response, RpRechargeEntity.class);
            if (rpRechargeEntity != null) {
                // The method in the response matches the option ids from buildPaymentOptions: 2
                // opens Alipay with the returned request and reports back through this
                // PayCallback, and 1 hands off to WeChat.
                if (rpRechargeEntity.getMethod() == 2) {
                    AlipayApi.getInstance().pay(getActivity(), rpRechargeEntity.getAlipayRequest(), this);
                } else if (rpRechargeEntity.getMethod() == 1) {
                    WeixinPayRequest weixinPayRequest = rpRechargeEntity.getWeixinRequest();
                    if (weixinPayRequest != null) {
                        WxApiManager wxApiManager = WxApiManager.getInstance(getContext());
                        // sendPay is only reached when checkPaySupport reports that this device
                        // can pay through WeChat.
                        boolean support = wxApiManager.checkPaySupport(getContext());
                        if (support) {
                            wxApiManager.sendPay(weixinPayRequest);
                        }
                    }
                }
            }
        }
    }

    @Override
    public void onRequestError(Object tag, VolleyError volleyError) {
        super.onRequestError(tag, volleyError);
        // The request tag carries the request code as an Integer, so it is unboxed to compare with
        // 47 as the other callbacks do.
        if (((Integer) tag).intValue() == 47) {
            hideLoading();
        }
    }

    @Override
    public void onOptionSelected(int position) {

    }

    @Override
    public void onPayError(String text) {
        // Alipay failures are written to the debug log under this class's name.
        DebugLogger.getInstance().debug(getClass().getName(), text);
    }

    @Override
    public void onPayResult(BaseResp response) {
        // 5: WeChat pay response
        if (response.getType() == 5) {
            SnackbarHelper snackbarHelper;
            // errCode 0 toasts and leaves the screen, returning early so no snackbar follows; -2
            // means the user gave up and gets an info snackbar; any other code gets an error
            // snackbar.
            switch (response.errCode) {
                case 0:
                    ToastUtil.showShort(getContext(), "完成充值");
                    goBack();
                    return;
                case -2:
                    snackbarHelper = SnackbarHelper.make(getView(), "已放弃充值").info();
                    break;
                default:
                    // Falls back to the numeric code when the SDK gives no text, e.g. errCode -1
                    // with an empty errStr shows "错误code: -1".
                    String message = Validator.isEmpty(response.errStr) ? "错误code: " + response.errCode : response.errStr;
                    snackbarHelper = SnackbarHelper.make(getView(), message).error();
                    break;
            }
            snackbarHelper.show();
        }
    }

    /**
     * These option ids are what submitRecharge sends as the method and what onSuccess switches on:
     * 1 is the WeChat entry and 2 the Alipay entry, and list order sets the display position.
     */
    public List<PaymentOptionEntity> buildPaymentOptions() {
        List<PaymentOptionEntity> paymentOptions = new ArrayList<>();
        paymentOptions.add(new PaymentOptionEntity(1, R.string.we_chat, R.mipmap.weixinzhifu));
        paymentOptions.add(new PaymentOptionEntity(2, R.string.alipay, R.mipmap.zhifubaozhifu));
        return paymentOptions;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        txvIncHeadCenterTitle.setText(R.string.recharge);
        edtRecharge.setOnEditorActionListener(this);
        adapter = new PaymentOptionAdapter();
        adapter.setOptionListener(this);
        recycleViewRecharge.setLayoutManager(new LinearLayoutManager(getContext()));
        recycleViewRecharge.addItemDecoration(new LinearItemDecoration(1, ResourceUtil.getColor(getContext(), R.color.color_f8f8f8)));
        recycleViewRecharge.setAdapter(adapter);
        adapter.setOptions(buildPaymentOptions());
    }

    /**
     * ButterKnife routes clicks on the back arrow and the recharge button here; the button passes
     * itself so submitRecharge can anchor its snackbar to it.
     */
    @OnClick({R.id.imv_inc_head_left, R.id.btn_recharge})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.imv_inc_head_left:
                goBack();
                break;
            case R.id.btn_recharge:
                submitRecharge(v);
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_recharge, container, false);
        binder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        // Requests tied to this fragment are cancelled before the views are unbound, so a late
        // response does not run its handlers after the bound views are released.
        RequestManager.getInstance(getContext()).cancelAll(this);
        super.onDestroyView();
        binder.unbind();
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Only IME_ACTION_DONE is consumed: it hides the keyboard, submits and returns true, while
        // every other action returns false so the system handles it.
        boolean result = false;
        switch (actionId) {
            case EditorInfo.IME_ACTION_DONE:
                ScreenUtils.hideSoftKeyboard(getActivity());
                submitRecharge(v);
                result = true;
                break;
        }
        return result;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        StatusBarUtil.setTranslucentStatus(getActivity());
        StatusBarUtil.setHeaderPadding(getContext(), relIncHeadContent);
        imvIncHeadRight.setVisibility(View.GONE);
        // The input filter limits what can be typed into the amount field, so submitRecharge
        // parses filtered text.
        DecimalInputFilter decimalInputFilter = new DecimalInputFilter();
        edtRecharge.setFilters(new InputFilter[]{decimalInputFilter});
    }

    /**
     * An empty field shows an info snackbar anchored to v and stops before loading appears.
     * Otherwise the selected option's id becomes the method, e.g. picking the second row gives
     * method 2. The amount is parsed to a Double and sent with the user id as request 47, whose
     * reply arrives in onSuccess.
     */
    private void submitRecharge(View v) {
        String amountText = this.edtRecharge.getText().toString();
        if (Validator.isEmpty(amountText)) {
            SnackbarHelper.make(v, "请输入金额").info().show();
            return;
        }
        showLoading();
        int position = adapter.getSelectedPosition();
        PaymentOptionEntity paymentOptionEntity = adapter.getOption(position);
        int method = paymentOptionEntity.getOptionId();
        Double amount = Double.parseDouble(amountText);
        JSONObject jsonObject = JsonParams.buildWithdrawParams(UserSession.getUserId(getContext()), amount, method);
        ApiRequests.sendRequestNullable(getContext(), this, 47, jsonObject, this);
    }
}
