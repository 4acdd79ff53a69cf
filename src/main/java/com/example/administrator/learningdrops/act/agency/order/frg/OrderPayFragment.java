/*
 * Shows one order's pay screen and drives its payment. When the base class marks it resumed, it
 * posts request 68 with the order id; onSuccess then fills the product card, the total and the
 * option list, and stores the real price and the account balance, status and message. The pay
 * button applies the balance rules to option 3 and posts request 67. onResponse then opens the
 * result page directly, hands the prepared request to the WeChat or Alipay SDK, or shows the
 * server message. SDK outcomes return through onPaySuccess, onPayError and onPayResult, and every
 * success path ends in showPaymentResult.
 */
package com.example.administrator.learningdrops.act.agency.order.frg;

import android.os.Bundle;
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
import com.example.administrator.learningdrops.R;
import com.example.administrator.learningdrops.GlideApp;
import com.example.administrator.learningdrops.pay.AlipayApi;
import com.example.administrator.learningdrops.pay.PayCallback;
import com.example.administrator.learningdrops.act.mall.group.CourseGroupDetailActivity;
import com.example.administrator.learningdrops.act.other.OtherActivity;
import com.example.administrator.learningdrops.act.other.frg.SuccessfulPaymentFragment;
import com.example.administrator.learningdrops.adapter.PaymentOptionAdapter;
import com.example.administrator.learningdrops.api.ApiPaths;
import com.example.administrator.learningdrops.api.JsonParams;
import com.example.administrator.learningdrops.base.BaseFragment;
import com.example.administrator.learningdrops.controls.LinearItemDecoration;
import com.example.administrator.learningdrops.entity.AccountEntity;
import com.example.administrator.learningdrops.entity.CommodityEntity;
import com.example.administrator.learningdrops.entity.PaymentOptionEntity;
import com.example.administrator.learningdrops.entity.response.RpOrderAlipayInfoEntity;
import com.example.administrator.learningdrops.entity.resp.RespAlipayInfo;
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
import com.tencent.mm.opensdk.modelbase.BaseResp;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class OrderPayFragment extends BaseFragment implements View.OnClickListener, PayCallback, PayResultFragment {

	/**
	 * Created in onActivityCreated; its options are replaced when response 68 arrives, and its
	 * selected id becomes the payment type sent with request 67.
	 */
	private PaymentOptionAdapter paymentAdapter;
	Unbinder binding;
	/**
	 * Read through BundleValues.getLongOrNull with -1L passed as the default; sent with both
	 * requests and passed on to the group detail page.
	 */
	private Long orderId;
	/**
	 * Balance, status and message are set from the account in response 68 and read only by the
	 * balance-payment checks in onClick; if the response has no account they keep 0, 0 and null,
	 * so balance payment is refused.
	 */
	private double accountBalance;
	private int accountStatus;
	private String oddMessage;
	/**
	 * Amount to pay; compared against the balance in onClick and shown in the reply text of the
	 * result page.
	 */
	private double realPrice = 0;
	private int groupOrder;	// 是否为拼团订单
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
	@BindView(R.id.txv_order_type)
	TextView txvOrderType;
	@BindView(R.id.imv_order_img)
	ImageView imvOrderImg;
	@BindView(R.id.txv_order_name)
	TextView txvOrderName;
	@BindView(R.id.txv_order_hint)
	TextView txvOrderHint;
	@BindView(R.id.recycle_view_option)
	RecyclerView recycleViewOption;
	@BindView(R.id.txv_order_total_amount)
	TextView txvOrderTotalAmount;
	@BindView(R.id.txv_immediate_payment)
	TextView txvImmediatePayment;
	@BindView(R.id.txv_orderNum)
	TextView txvOrderNum;

	/**
	 * The ids are what onClick and showPaymentResult test: 3 for balance and 5 for offline
	 * payment. Options 1 to 3 are always present; option 5 is added only when the flag is true,
	 * which onSuccess sets from getOfflinePay() == 1.
	 */
	private List<PaymentOptionEntity> createPaymentOptions(boolean withUnderline) {
		List<PaymentOptionEntity> options = new ArrayList<>();
		options.add(new PaymentOptionEntity(1, R.string.we_chat, R.mipmap.weixinzhifu));
		options.add(new PaymentOptionEntity(2, R.string.alipay, R.mipmap.zhifubaozhifu));
		options.add(new PaymentOptionEntity(3, R.string.balance_payment, R.mipmap.yuezhifu));
		if (withUnderline) {
			options.add(new PaymentOptionEntity(5, R.string.under_line_payment, R.mipmap.xiangxiaxhifu));
		}
		return options;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_order_pay, container, false);
		binding = ButterKnife.bind(this, view);
		return view;
	}

	@Override
	public void onDestroyView() {
		// Pending requests tagged with this fragment are cancelled before unbind sets the view
		// fields to null, so a late response does not reach handlers that write to cleared views.
		RequestManager.getInstance(getContext()).cancel(this);
		super.onDestroyView();
		binding.unbind();
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// Makes the status bar transparent and pads the header so its content sits below the bar;
		// the right header icon is not used on this screen.
		StatusBarUtil.setStatusBarTransparent(getActivity());
		StatusBarUtil.setStatusBarPadding(getContext(), relIncHeadContent);
		imvIncHeadRight.setVisibility(View.GONE);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		txvIncHeadCenterTitle.setText(R.string.order_pay);
		paymentAdapter = new PaymentOptionAdapter();
		recycleViewOption.setAdapter(paymentAdapter);
		recycleViewOption.setLayoutManager(new LinearLayoutManager(getContext()));
		recycleViewOption.addItemDecoration(new LinearItemDecoration(1, ResourceUtil.getColor(getContext(), R.color.color_f8f8f8)));
		recycleViewOption.setAdapter(paymentAdapter);

		// Missing arguments leave orderId null and groupOrder 0, so the order is treated as a
		// non-group order.
		Bundle arguments = getArguments();
		if (arguments != null) {
			orderId = BundleValues.getLongOrNull(arguments, "orderId", -1L);
			groupOrder = arguments.getInt("groupOrder", 0);
		}
	}

	@Override
	public void markResumed() {
		super.markResumed();
		showLoading();
		// Reloads the order details each time the fragment is marked resumed; onSuccess hides the
		// loading indicator, and a failure closes the page.
		String url = ApiPaths.buildUrl(68);
		JSONObject json = JsonParams.buildOrderIdParams(orderId);
		RequestManager.getInstance(getContext()).request(this, 68, url, json, this);
	}

	@Override
	public void onSuccess(int requestCode, String response) {
		super.onSuccess(requestCode, response);
		switch (requestCode) {
			case 68:
				// Loading is hidden before the null check, so a reply that does not parse still
				// clears the indicator.
				RpOrderAlipayInfoEntity info = JsonHelper.getInstance().fromJson(response, RpOrderAlipayInfoEntity.class);
				hideLoading();
				if (info != null) {
					// The option list is rebuilt from each reply, so offline payment appears only
					// when getOfflinePay() returns 1.
					paymentAdapter.setOptions(createPaymentOptions(info.getOfflinePay() == 1));
					CommodityEntity commodity = info.getCommodity();
					if (commodity != null) {
						// Quantity is shown with an x prefix, so a count of 3 reads "x3".
						txvOrderNum.setText("x" + commodity.getCommodityNum());
						GlideApp.with(this)
								.load(commodity.getImg())
								.diskCacheStrategy(DiskCacheStrategy.ALL)
								.placeholder(R.mipmap.seize_a_seat)
								.error(R.mipmap.load_fail)
								.into(imvOrderImg);
						// The unit price goes through roundDouble with scale 2 and ROUND_HALF_UP
						// before filling the money format string.
						txvOrderHint.setText(getString(R.string.money_icon_num, BigDecimalUtil.roundDouble(commodity.getPrice(), 2, BigDecimal.ROUND_HALF_UP)));
						// Type 0 shows the business as the label and the commodity name as the
						// title; type 1 shows the commodity name as the label and the format name
						// as the title; any other type leaves both texts unchanged.
						if (commodity.getCommodityType() == 0) {
							txvOrderType.setText(commodity.getBusiness());
							txvOrderName.setText(commodity.getCommodityName());
						} else if (commodity.getCommodityType() == 1) {
							txvOrderType.setText(commodity.getCommodityName());
							txvOrderName.setText(commodity.getFormatName());
						}
						// realPrice is refreshed only inside the commodity branch, so a reply
						// without a commodity keeps the earlier value, which is 0 on first load.
						realPrice = info.getRealPrice();
						txvOrderTotalAmount.setText(getString(R.string.actual_order_amount, BigDecimalUtil.roundDouble(realPrice, 2, BigDecimal.ROUND_HALF_UP)));
					}
					AccountEntity account = info.getAccount();
					if (account != null) {
						accountBalance = account.getOver();
						accountStatus = account.getStatus();
						oddMessage = account.getOddMsg();
					}
				}
				break;
		}
	}

	@Override
	@OnClick({R.id.imv_inc_head_left, R.id.txv_immediate_payment})
	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.imv_inc_head_left:
				closePage();
				break;
			case R.id.txv_immediate_payment:
				// Only option 3 is checked on the client; every other option goes straight to the
				// server.
				int paymentType = paymentAdapter.getSelectedOptionId();
				if (paymentType == 3) {	// 余额支付
					// Balance payment needs account status 1 and a balance of at least realPrice.
					// For example, a balance of 50.0 against a price of 68.5 shows the top-up
					// toast and sends nothing.
					if (accountStatus != 1) {
						ToastUtil.show(getContext(), oddMessage);
						return;
					}
					if (accountBalance < realPrice) {
						ToastUtil.show(getContext(), "余额不足请充值");
						return;
					}
				}
				showLoading();
				String url = ApiPaths.buildUrl(67);
				// Request 67 carries the order id and the selected option id; its reply is handled
				// in onResponse, not in onSuccess.
				JSONObject json = JsonParams.buildPayParams(orderId, paymentType);
				RequestManager.getInstance(getContext()).request(this, 67, url, json, this);
				break;
		}
	}

	@Override
	public void onResponse(Object requestTag, JSONObject response) {
		// Tag 67 is handled here; any other tag goes to the base handler.
		switch ((int) requestTag) {
			case 67:
				RespAlipayInfo payInfo = JsonHelper.getInstance().fromJson(response.toString(), RespAlipayInfo.class);
				hideLoading();
				if (payInfo != null) {
					// Code 0 opens the result page with the returned method; code 2 passes the
					// enclosed SDK request to WeChat for method 1 or to Alipay for method 2; any
					// other code toasts the server message.
					int payCode = payInfo.getCode();
					int type = payInfo.getPayMethod();
					if (payCode == 0) {
						showPaymentResult(type);
					} else if (payCode == 2) {
						if (type == 1) {	// 微信支付
							WeixinPayRequest info = payInfo.getWeixinRequest();
							// The WeChat request is sent only when it is present and
							// checkPaySupport passes; otherwise the method ends with loading
							// already hidden.
							if (info != null) {
								WxApiManager apiManager = WxApiManager.getInstance(getContext());
								if (apiManager.checkPaySupport(getContext())) {
									apiManager.sendPay(info);
								}
							}
						} else if (type == 2) {	// 支付宝支付
							// This fragment is the PayCallback, so Alipay's outcome arrives in
							// onPaySuccess or onPayError.
							AlipayApi.getInstance().pay(getActivity(), payInfo.getAlipayRequest(), this);
						}
					} else {
						ToastUtil.show(getContext(), payInfo.getMsg());
					}
				}
				break;
			default:
				super.onResponse(requestTag, response);
				break;
		}
	}

	@Override
	public void showErrorMessage(int requestCode, String message) {
		super.showErrorMessage(requestCode, message);
		switch (requestCode) {
			// A failed pay request only hides loading, so the user can tap pay again; a failed
			// detail load closes the page because there is nothing to pay against.
			case 67:
				hideLoading();
				break;
			case 68:
				closePage();
				break;
		}
	}

	@Override
	public void onPaySuccess() {
		// Passes null, so showPaymentResult skips the offline check and decides by groupOrder.
		showPaymentResult(null);
	}

	@Override
	public void onPayError(String message) {
		// Shows a fixed failure toast; the message argument is not displayed.
		ToastUtil.showShort(getContext(), "支付失败");
	}

	@Override
	public void onPayResult(BaseResp payResp) {
		// Only responses whose type is 5 are handled; others are ignored.
		if (payResp.getType() == 5) {
			int code = payResp.errCode;
			switch (code) {
				case BaseResp.ErrCode.ERR_OK:
					showPaymentResult(null);
					break;
				case BaseResp.ErrCode.ERR_USER_CANCEL:
					ToastUtil.show(getContext(), "已放弃支付");
					break;
				default:
					// Falls back to the error code when errStr is empty, so code -1 shows "错误code:
					// -1".
					String error = payResp.errStr;
					if (Validator.isEmpty(error)) {
						error = "错误code: " + payResp.errCode;
					}
					ToastUtil.show(getContext(), error);
					break;
			}
		}
	}

	/**
	 * payType is null for SDK results and holds the server's method when request 67 returned code
	 * 0. Type 5 is tested first, so it reaches the success page with the offline-pending hint even
	 * for group orders. Otherwise group orders open the group detail page with orderId and return
	 * early, and all other orders get the success page with the completed hint.
	 */
	private void showPaymentResult(Integer payType) {
		Bundle args = new Bundle();
		args.putString("title", "订单支付");
		args.putString("reply", getString(R.string.successful_payment_amount_of_money, BigDecimalUtil.roundDouble(realPrice, 2, BigDecimal.ROUND_HALF_UP)));
		String hint = "订单支付完成";
		// payType is null-checked first because comparing a null Integer with 5 would unbox it and
		// throw.
		if (payType != null && payType == 5) {	// 线下付款
			hint = "线下付款待确认";
		} else if (groupOrder == 1) {	// 拼团订单
			args.putLong("orderId", orderId);
			launchActivityAndFinish(CourseGroupDetailActivity.class, args, true);
			return;
		}
		args.putString("hint", hint);
		launchActivityWithNameAndFinish(OtherActivity.class, SuccessfulPaymentFragment.class.getName(), args, true);
	}
}
