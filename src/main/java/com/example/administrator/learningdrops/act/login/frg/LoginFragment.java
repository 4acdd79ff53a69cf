/*
 * Signs a user in either with a phone number and password or through a WeChat authorization code.
 * On the password path, a click or the keyboard Done action calls login(), which validates both
 * fields and sends a JSON request tagged 14. On the WeChat path, wxLogin sends the SDK request and
 * the result comes back as a broadcast registered under WXEntryActivity's class name. Its code is
 * exchanged in a request tagged 79, and onSuccess then sends a tag 14 request carrying the
 * returned openId. onResponse reads every tag 14 reply: code 0 completes login, code 2 opens
 * BandingFragment with the stored openId, and any other code toasts the server message.
 */
package com.example.administrator.learningdrops.act.login.frg;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.widget.NestedScrollView;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.android.volley.VolleyError;
import com.example.administrator.learningdrops.R;
import com.example.administrator.learningdrops.api.ApiPaths;
import com.example.administrator.learningdrops.api.JsonParams;
import com.example.administrator.learningdrops.act.login.LoginHelper;
import com.example.administrator.learningdrops.base.BaseFragment;
import com.example.administrator.learningdrops.entity.response.RpUserInfoEntity;
import com.example.administrator.learningdrops.entity.response.RpWxOpenIdEntity;
import com.example.administrator.learningdrops.h.KeyboardAdjuster;
import com.example.administrator.learningdrops.wxapi.WXEntryActivity;
import com.example.administrator.learningdrops.wxapi.WxApiManager;
import com.example.administrator.shawbeframe.controls.ClearEditText;
import com.example.administrator.shawbeframe.json.JsonHelper;
import com.example.administrator.shawbeframe.util.ScreenUtils;
import com.example.administrator.shawbeframe.util.StatusBarUtil;
import com.example.administrator.shawbeframe.util.ToastUtil;
import com.example.administrator.shawbeframe.util.Validator;
import com.example.administrator.shawbevolley.http.RequestManager;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.youth.banner.WeakHandler;

import org.json.JSONObject;

/**
 * 登录
 */

public class LoginFragment extends BaseFragment implements View.OnClickListener, TextView.OnEditorActionListener {

    //login
    @BindView(R.id.edt_login_account)
    ClearEditText edtLoginAccount;
    @BindView(R.id.edt_login_password)
    ClearEditText edtLoginPassword;
    @BindView(R.id.view_login_divider)
    View viewLoginDivider;
    @BindView(R.id.btn_login)
    Button btnLogin;
    @BindView(R.id.txv_forget_password)
    TextView txvForgetPassword;
    @BindView(R.id.txv_login_register)
    TextView txvLoginRegister;

    //head
    @BindView(R.id.rel_inc_head_content)
    RelativeLayout relIncHeadContent;
    @BindView(R.id.imv_inc_head_left)
    ImageView imvIncHeadLeft;
    @BindView(R.id.imv_inc_head_right)
    ImageView imvIncHeadRight;
    @BindView(R.id.txv_inc_head_center_title)
    TextView txvIncHeadCenterTitle;
    @BindView(R.id.txv_right)
    TextView txvRight;

    @BindView(R.id.scroll_view_login)
    NestedScrollView scrollViewLogin;

    /**
     * Set only after a successful tag 79 reply and forwarded to BandingFragment when a tag 14
     * reply has code 2; it stays null on the password path.
     */
    private String openId;


    /**
     * Returned by ButterKnife.bind in onCreateView and released in onDestroyView; the bound view
     * fields are usable only between those two calls.
     */
    Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_login, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        StatusBarUtil.fitStatusBarHeight(getContext(), relIncHeadContent);
        imvIncHeadRight.setVisibility(View.GONE);
    }

    @Override
    public void onDestroyView() {
        // Requests are queued with this fragment as their first argument, which cancelAll(this)
        // matches, so pending replies are dropped before the views are unbound below.
        RequestManager.getInstance(getContext()).cancelAll(this);
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The WeChat result reaches this fragment as a broadcast handled in onReceiveBroadcast, so
        // the receiver must be registered before wxLogin can run.
        registerBroadcast(WXEntryActivity.class.getName());
        txvIncHeadCenterTitle.setText(R.string.login);
        edtLoginPassword.setOnEditorActionListener(this);
        KeyboardAdjuster.adjustForKeyboard(getActivity(), scrollViewLogin);

        Bundle arguments = getArguments();
        // With "isOut" true the back arrow is hidden; with no arguments the arrow keeps the
        // visibility set in the layout.
        if (arguments != null) {
            boolean isOut = arguments.getBoolean("isOut", false);
            imvIncHeadLeft.setVisibility(isOut ? View.GONE : View.VISIBLE);
        }
    }

    @OnClick({R.id.btn_login, R.id.imv_inc_head_left, R.id.txv_forget_password, R.id.txv_login_register
            , R.id.rel_wx_login})
    @Override
    public void onClick(View v) {
        // Stays null for the actions handled inline; only the two navigation ids set it, so the
        // single startFragment call below serves both of them.
        Class cls = null;
        switch (v.getId()) {
            case R.id.rel_wx_login:
                wxLogin();
                break;
            case R.id.btn_login:
                login();
                break;
            case R.id.imv_inc_head_left:
                goBack();
                break;
            case R.id.txv_forget_password:
                cls = ForgetPwFirstFragment.class;
                break;
            case R.id.txv_login_register:
                cls = RegisterFragment.class;
                break;
            default:
                break;
        }
        if (null != cls) {
            startFragment(cls.getName(), null, true, true);
        }
    }

    /**
     * Returns the trimmed input, or "" after a toast when it is not a phone number; callers test
     * for emptiness instead of a separate flag.
     */
    private String getAccount() {
        String account = edtLoginAccount.getText().toString().trim();
        if (Validator.isNotPhone(account)) {
            ToastUtil.show(getContext(), R.string.input_correct_phone_number_please);
            account = "";
        }
        return account;
    }

    private String getPassword() {
        String password = edtLoginPassword.getText().toString().trim();
        // Length is checked after trimming, so surrounding spaces don't count: "12345" (5 chars)
        // and a 21-char entry are rejected, "123456" is accepted.
        if (Validator.isEmpty(password) || password.length() < 6 || password.length() > 20) {
            ToastUtil.show(getContext(), R.string.enter_6_20_letters_or_numbers_please);
            password = "";
        }
        return password;
    }

    /**
     * The password is read only after the account passes, so a failed attempt shows at most one
     * toast.
     */
    private void login() {
        String account = getAccount();
        if (Validator.isNotEmpty(account)) {
            String password = getPassword();
            if (Validator.isNotEmpty(password)) {
                showProgress("");
                String url = ApiPaths.buildUrl(14);
                // Account and password go with null openId and type; the WeChat path uses the same
                // builder and tag 14 with null credentials, the openId and 0.
                JSONObject jsonObject = JsonParams.buildBindParams(account, password, null, null);
                RequestManager.getInstance(getContext()).addJsonRequest(this, 14, url, jsonObject, this);
            }
        }
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        boolean result = false;
        // Only the Done action triggers login and is consumed with true; any other action returns
        // false so default handling proceeds.
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            ScreenUtils.hideSoftKeyboard(getActivity());
            login();
            result = true;
        }
        return result;
    }

    private void wxLogin() {
        // The indicator is hidden by the handler 100 ms after the request is sent, or after 1000
        // ms when login is unsupported; a successful broadcast shows it again when a code arrives.
        showLoading();
        WxApiManager manager = WxApiManager.getInstance(getContext());
        if (manager.checkLoginSupport(getContext())) {
            manager.sendLoginRequest();
            handler.sendEmptyMessageDelayed(0, 100);
        } else {
            handler.sendEmptyMessageDelayed(0, 1000);
        }

    }

    /**
     * Every message, whatever its what value, only hides the loading indicator; returning false
     * leaves the message unconsumed.
     */
    private WeakHandler handler = new WeakHandler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message message) {
            hideLoading();
            return false;
        }
    });

    @Override
    protected void onReceiveBroadcast(Context context, Intent intent) {
        super.onReceiveBroadcast(context, intent);
        if (null != intent) {
            // A missing extra yields -20, which matches none of the SDK constants listed below and
            // so reaches the default branch.
            int errCode = intent.getIntExtra("errCode", -20);
            switch (errCode) {
                case BaseResp.ErrCode.ERR_OK: {
                    String code = intent.getStringExtra("code");
                    // The code is exchanged through request tag 79; if the extra is absent the
                    // flow stops here with the indicator hidden.
                    if (null != code) {
                        showLoading();
                        String url = ApiPaths.buildUrl(79);
                        JSONObject params = JsonParams.buildCodeParams(code);
                        RequestManager.getInstance(getContext()).addJsonRequest(this, 79, url, params, this);
                    } else {
                        hideLoading();
                        ToastUtil.showMessage(getContext(), "");
                    }
                }
                break;
                // Each non-OK result hides the indicator, and the two listed error codes also show
                // a toast.
                case BaseResp.ErrCode.ERR_USER_CANCEL:
                    hideLoading();
                    ToastUtil.showMessage(getContext(), "");
                    break;
                case -4:
                    hideLoading();
                    ToastUtil.showMessage(getContext(), "");
                    break;
                default:
                    hideLoading();
                    break;
            }

        }
    }


    /**
     * Only tag 79 is handled: the parsed openId is stored before the tag 14 request is sent, so
     * onResponse can pass it on if binding is required.
     */
    @Override
    public void onSuccess(int requestTag, String response) {
        super.onSuccess(requestTag, response);
        switch (requestTag) {
            case 79: {
                RpWxOpenIdEntity rp = JsonHelper.getInstance().fromJson(response, RpWxOpenIdEntity.class);
                if (null != rp) {
                    openId = rp.getOpenId();
                    String url = ApiPaths.buildUrl(14);
                    JSONObject jsonObject = JsonParams.buildBindParams(null, null, rp.getOpenId(), 0);
                    RequestManager.getInstance(getContext()).addJsonRequest(this, 14, url, jsonObject, this);
                }
            }
            break;
        }
    }

    @Override
    public void onResponse(Object tag, JSONObject response) {
        // The tag is the request tag integer passed to addJsonRequest; tags other than 14 are
        // handed to handleResponse as a string.
        int requestTag = (int) tag;
        switch (requestTag) {
            case 14: {
                RpUserInfoEntity rp = JsonHelper.getInstance().fromJson(response.toString(), RpUserInfoEntity.class);
                // Hiding happens before the code is inspected, so the indicator goes away for
                // every parsed outcome, including the navigation and toast cases.
                hideLoading();
                if (null != rp) {
                    if (rp.getCode() == 0) {
                        LoginHelper.loginSuccess(this, rp.getUser());
                    } else if (rp.getCode() == 2) {
                        //去绑定
                        Bundle bundle = new Bundle();
                        bundle.putString("openId", openId);
                        startFragment(BandingFragment.class.getName(), bundle, true, true);
                    } else {
                        ToastUtil.showMessage(getContext(), rp.getMsg());
                    }
                }
            }
            break;
            default:
                handleResponse(tag, response.toString());
                break;
        }
    }

    @Override
    public void onFailed(Object tag, VolleyError volleyError) {
        // Both request tags in this flow hide the indicator on a network failure so it does not
        // stay on screen.
        super.onFailed(tag, volleyError);
        int requestTag = (int) tag;
        switch (requestTag) {
            case 79:
            case 14:
                hideLoading();
                break;
        }
    }

    @Override
    public void showErrorMessage(int requestTag, String message) {
        // The same hiding applies when the base class reports a server-side error message for tag
        // 79 or 14.
        super.showErrorMessage(requestTag, message);
        switch (requestTag) {
            case 79:
            case 14:
                hideLoading();
                break;
        }
    }
}
