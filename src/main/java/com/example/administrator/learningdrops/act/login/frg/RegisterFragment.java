/*
 * Registers an account from a phone number, password and SMS verification code, optionally
 * attaching an openId given in the "openId" argument. Tapping the verification text validates the
 * phone, sends a tag 12 request, disables the text and starts a countdown timer.
 * LoginHelper.handleSmsResponse processes the reply, and an error ends the countdown at once.
 * register(), reached from the button or the keyboard Done action, validates the three fields in
 * order and sends a tag 15 request; a parsed reply logs the user in through
 * LoginHelper.loginSuccess. The timer is created in onActivityCreated and cancelled in
 * onDestroyView, together with pending requests.
 */
package com.example.administrator.learningdrops.act.login.frg;

import android.os.Bundle;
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

import com.example.administrator.learningdrops.R;
import com.example.administrator.learningdrops.act.login.LoginHelper;
import com.example.administrator.learningdrops.act.url.UrlActivity;
import com.example.administrator.learningdrops.api.ApiPaths;
import com.example.administrator.learningdrops.api.JsonParams;
import com.example.administrator.learningdrops.base.BaseFragment;
import com.example.administrator.learningdrops.entity.response.RpUserInfoEntity;
import com.example.administrator.learningdrops.h.KeyboardAdjuster;
import com.example.administrator.shawbeframe.controls.ClearEditText;
import com.example.administrator.shawbeframe.json.JsonHelper;
import com.example.administrator.shawbeframe.util.ScreenUtils;
import com.example.administrator.shawbeframe.util.StatusBarUtil;
import com.example.administrator.shawbeframe.util.ToastUtil;
import com.example.administrator.shawbeframe.util.Validator;
import com.example.administrator.shawbevolley.http.RequestManager;

import org.json.JSONObject;

/**
 * 注册
 */

public class RegisterFragment extends BaseFragment implements View.OnClickListener, TextView.OnEditorActionListener {
    //regist
    @BindView(R.id.edt_register_phone)
    ClearEditText edtRegisterPhone;
    @BindView(R.id.edt_register_password)
    ClearEditText edtRegisterPassword;
    @BindView(R.id.edt_register_code)
    ClearEditText edtRegisterCode;
    @BindView(R.id.txv_register_get_verification)
    TextView txvRegisterGetVerification;
    @BindView(R.id.rel_register_code)
    RelativeLayout relRegisterCode;
    @BindView(R.id.txv_agreement)
    TextView txvAgreement;
    @BindView(R.id.btn_register)
    Button btnRegister;
    @BindView(R.id.txv_agreement_hint)
    TextView txvAgreementHint;

    //head
    @BindView(R.id.rel_inc_head_content)
    RelativeLayout relIncHeadContent;
    @BindView(R.id.imv_inc_head_left)
    ImageView imvIncHeadLeft;
    @BindView(R.id.txv_inc_head_center_title)
    TextView txvIncHeadCenterTitle;
    @BindView(R.id.imv_inc_head_right)
    ImageView imvIncHeadRight;
    @BindView(R.id.txv_right)
    TextView txvRight;
    @BindView(R.id.scroll_view_register)
    NestedScrollView scrollViewRegister;
    /**
     * Returned by ButterKnife.bind in onCreateView and released in onDestroyView; the view fields
     * are valid only in between.
     */
    Unbinder unbinder;

    /**
     * Bound to the verification text; started on each SMS request, finished early on a tag 12
     * error and cancelled when the view is destroyed.
     */
    private LoginHelper.SmsCodeTimer verifyTimer;
    /**
     * Taken from the arguments; it remains null when none are given, which changes the last
     * parameter of the tag 15 request.
     */
    private String openId;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_register, container, false);
        unbinder = ButterKnife.bind(this, v);
        return v;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        StatusBarUtil.fitStatusBarHeight(getContext(), relIncHeadContent);
        imvIncHeadRight.setVisibility(View.GONE);
    }

    @Override
    public void onDestroyView() {
        // The timer is stopped first so it no longer drives the verification text once the views
        // are unbound; pending requests sent with this fragment are then dropped.
        verifyTimer.cancel();
        RequestManager.getInstance(getContext()).cancelAll(this);
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        txvIncHeadCenterTitle.setText(R.string.immediately_register);
        KeyboardAdjuster.adjustForKeyboard(getActivity(), scrollViewRegister);
        edtRegisterPassword.setOnEditorActionListener(this);
        // Total 60 * 1000 = 60000 ms with a 1000 ms step, so the countdown runs about 60 ticks.
        verifyTimer = new LoginHelper.SmsCodeTimer(txvRegisterGetVerification, 60 * 1000, 1000);
        Bundle bundle = getArguments();
        if (bundle != null) {
            openId = bundle.getString("openId");
        }
    }

    @OnClick({R.id.imv_inc_head_left, R.id.txv_agreement, R.id.btn_register, R.id.txv_register_get_verification
            , R.id.imv_inc_head_right})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_register:
                register();
                break;
            case R.id.imv_inc_head_left:
                goBack();
                break;
            case R.id.txv_agreement: {
                Bundle bundle = new Bundle();
                // The agreement page is opened in UrlActivity, which receives the built address in
                // the "url" extra.
                String url = ApiPaths.buildUrl(85);
                bundle.putString("url", url);
                openActivity(UrlActivity.class, bundle);
            }
            break;
            case R.id.txv_register_get_verification:
                String phone = getPhone();
                // Nothing is sent and the timer does not start when the phone fails validation,
                // since getPhone has already shown a toast and returned "".
                if (Validator.isNotEmpty(phone)) {
                    String url = ApiPaths.buildUrl(12);
                    JSONObject jsonObject = JsonParams.buildSmsParams(phone, "", null);
                    RequestManager.getInstance(getContext()).addJsonRequest(this, 12, url, jsonObject, this);
                    // Disabling the tapped view while the countdown runs keeps repeated taps from
                    // sending more SMS requests.
                    v.setEnabled(false);
                    verifyTimer.start();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Each of these getters returns the trimmed text, or "" after a toast when the input is
     * invalid.
     */
    private String getPhone() {
        String phone = edtRegisterPhone.getText().toString().trim();
        if (Validator.isNotPhone(phone)) {
            ToastUtil.show(getContext(), R.string.input_correct_phone_number_please);
            phone = "";
        }
        return phone;
    }

    private String getPassword() {
        String password = edtRegisterPassword.getText().toString().trim();
        // After trimming, fewer than 6 or more than 20 characters is rejected; for example "abc12"
        // fails and "abc123" passes.
        if (Validator.isEmpty(password) || password.length() < 6 || password.length() > 20) {
            ToastUtil.show(getContext(), R.string.enter_6_20_letters_or_numbers_please);
            password = "";
        }
        return password;
    }

    private String getVerifyCode() {
        String verifyCode = edtRegisterCode.getText().toString().trim();
        if (Validator.isEmpty(verifyCode)) {
            ToastUtil.show(getContext(), R.string.the_verifying_code_cannot_be_empty);
            verifyCode = "";
        }
        return verifyCode;
    }

    /**
     * Validation order is phone, password, then code; the first invalid field toasts and stops, so
     * later fields are not read and only one toast appears.
     */
    private void register() {
        String phone = getPhone();
        if (Validator.isNotEmpty(phone)) {
            String password = getPassword();
            if (Validator.isNotEmpty(password)) {
                String verifyCode = getVerifyCode();
                if (Validator.isNotEmpty(verifyCode)) {
                    showLoading();
                    String url = ApiPaths.buildUrl(15);
                    JSONObject jsonObject = JsonParams.buildBindSmsParams(phone, password
                            , verifyCode, openId, Validator.isNotEmpty(openId) ? 0 : null);
                    RequestManager.getInstance(getContext()).addJsonRequest(this, 15, url, jsonObject, this);
                }
            }
        }
    }

    @Override
    public void onSuccess(int requestTag, String response) {
        super.onSuccess(requestTag, response);
        switch (requestTag) {
            // Parsing the SMS reply and updating the timer are delegated to
            // LoginHelper.handleSmsResponse.
            case 12: {
                LoginHelper.handleSmsResponse(this, verifyTimer, response);
            }
            break;
            case 15:
                // The indicator is hidden before parsing, so it also goes away when parsing yields
                // null and the user stays on this screen.
                hideLoading();
                RpUserInfoEntity rp = JsonHelper.getInstance().fromJson(response, RpUserInfoEntity.class);
                if (null != rp) {
                    LoginHelper.loginSuccess(this, rp.getUser());
                }
                break;
        }
    }

    @Override
    public void showErrorMessage(int requestTag, String message) {
        super.showErrorMessage(requestTag, message);
        switch (requestTag) {
            case 12:
                // Ending the countdown at once on an SMS error lets the user request a new code
                // without waiting out the 60 seconds.
                verifyTimer.finishNow();
                break;
            case 15:
                hideLoading();
                break;
        }
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        boolean result = false;
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            ScreenUtils.hideSoftKeyboard(getActivity());
            register();
            result = true;
        }
        return result;
    }
}
