/*
 * First step of password recovery: the user asks for an SMS code for a phone number, types it in,
 * and the code is checked with the server before the next screen opens. Asking for a code sends
 * request 12, disables the trigger and starts a countdown on it. The reply goes to
 * LoginHelper.handleSmsResponse, and an error ends the countdown at once. Submitting sends request
 * 17 with the phone and code. Once that reply parses, the phone is passed under "phone" to
 * ForgetPwSecondFragment. getVerificationCode sets the phone field that both verifyCode and the 17
 * reply read.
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
import com.example.administrator.learningdrops.api.ApiPaths;
import com.example.administrator.learningdrops.api.JsonParams;
import com.example.administrator.learningdrops.base.BaseFragment;
import com.example.administrator.learningdrops.entity.response.BaseEntity;
import com.example.administrator.learningdrops.h.KeyboardAdjuster;
import com.example.administrator.shawbeframe.controls.ClearEditText;
import com.example.administrator.shawbeframe.json.JsonHelper;
import com.example.administrator.shawbeframe.util.ScreenUtils;
import com.example.administrator.shawbeframe.util.StatusBarUtil;
import com.example.administrator.shawbeframe.util.ToastUtil;
import com.example.administrator.shawbeframe.util.Validator;
import com.example.administrator.shawbevolley.http.RequestManager;

import org.json.JSONObject;

public class ForgetPwFirstFragment extends BaseFragment implements View.OnClickListener, TextView.OnEditorActionListener {


    Unbinder unbinder;

    @BindView(R.id.edt_register_phone)
    ClearEditText edtRegisterPhone;

    @BindView(R.id.edt_register_verification)
    ClearEditText edtRegisterVerification;

    @BindView(R.id.btn_forget_password_second)//下一步
            Button btnForgetPasswordSecond;

    @BindView(R.id.imv_inc_head_left)
    ImageView imvIncHeadLeft;             //关闭

    @BindView(R.id.imv_inc_head_right)
    ImageView imvIncHeadRight;             //右边为空

    @BindView(R.id.rel_inc_head_content)
    RelativeLayout relIncHeadContent;      //头部

    @BindView(R.id.txv_inc_head_center_title)
    TextView txvIncHeadCenterTitle;

    @BindView(R.id.scroll_view_forget)
    NestedScrollView scrollViewForget;

    @BindView(R.id.txv_register_get_verification)
    TextView txvRegisterGetVerification;    //获取验证码

    @BindView(R.id.txv_speech_verification_hint)
    TextView txvSpeechVerificationHint;    //语音验证码提示

    @BindView(R.id.txv_speech_verification)
    TextView txvSpeechVerification;         //语音验证码

    @BindView(R.id.rel_register_code)
    RelativeLayout relRegisterCode;

    @BindView(R.id.rel_speech_verification)
    RelativeLayout relSpeechVerification;

    /**
     * Built in onActivityCreated with a 60000 ms total and a 1000 ms step, so sixty ticks, bound
     * to the get-code text view. A code request starts it, a request 12 error ends it early and
     * onDestroyView cancels it.
     */
    private LoginHelper.SmsCodeTimer countDownTimer;//60s
    /**
     * Set only by getVerificationCode; it is the number sent for verification and forwarded to the
     * next step, while the get-code click reads its own local copy.
     */
    private String phone;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_forget_pw_first, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        StatusBarUtil.fitTitleBar(getContext(), relIncHeadContent);
        imvIncHeadRight.setVisibility(View.GONE);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        txvIncHeadCenterTitle.setText(R.string.fill_in_verification);
        KeyboardAdjuster.adjustForKeyboard(getActivity(), scrollViewForget);
        // Routes keyboard actions from the verification code field to onEditorAction, where the
        // next action submits the code.
        edtRegisterVerification.setOnEditorActionListener(this);//MD输入法处理
        /**
         * 60秒倒计时
         */
        countDownTimer = new LoginHelper.SmsCodeTimer(txvRegisterGetVerification, 60000L, 1000L);
    }

    @Override
    public void onDestroyView() {
        RequestManager.getInstance(getContext()).cancelRequests(this);
        super.onDestroyView();
        // Stops the countdown before unbinding, since the timer was built around a view from this
        // layout.
        countDownTimer.cancel();
        unbinder.unbind();
    }

    @OnClick({
            R.id.imv_inc_head_left, R.id.txv_register_get_verification, R.id.txv_speech_verification,
            R.id.btn_forget_password_second})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {  // 设置点击事件
            case R.id.imv_inc_head_left:
                closePage();
                break;
            case R.id.txv_register_get_verification://获取短信验证码
                // Empty or non-phone input shows a toast and returns without sending a request,
                // disabling the trigger or starting the countdown.
                String phone = edtRegisterPhone.getText().toString();
                if (Validator.isEmpty(phone) || Validator.isNotPhone(phone)) {
                    ToastUtil.showMessageRes(getContext(), R.string.input_correct_phone_number_please);
                } else {
                    String url = ApiPaths.buildUrl(12);
                    JSONObject params = JsonParams.buildSmsParams(phone,"",null);
                    RequestManager.getInstance(getContext()).sendRequest(this, 12, url, params, this);
                    // The trigger is disabled and the countdown started right after sending,
                    // without waiting for the reply, which blocks repeated requests while request
                    // 12 is pending.
                    v.setEnabled(false);
                    countDownTimer.start();
                }
                break;
            case R.id.txv_speech_verification://语音验证码
                break;
            case R.id.btn_forget_password_second:
                verifyCode();
                break;
        }
    }

    /**
     * 获取验证码
     */
    private String getVerificationCode() {
        String code = "";
        // Stores the trimmed phone in the field as a side effect; when the phone is invalid, the
        // code field is not read and "" is returned.
        phone = edtRegisterPhone.getText().toString().trim();
        if (Validator.isEmpty(phone) || Validator.isNotPhone(phone)) {
            ToastUtil.showMessageRes(getContext(), R.string.input_correct_phone_number_please);
        } else {
            code = edtRegisterVerification.getText().toString().trim();
            // An empty code returns "" after its own toast, so verifyCode sees the same failure
            // signal for a bad phone and for a missing code.
            if (Validator.isEmpty(code)) {
                ToastUtil.showMessageRes(getContext(), R.string.the_verifying_code_cannot_be_empty);
            }
        }
        return code;
    }

    /**
     * 提交
     */
    private void verifyCode() {
        String code = getVerificationCode();
        // showLoading runs only after both checks pass, so the matching dismissLoading in the 17
        // callbacks always has an indicator to clear.
        if (Validator.isNotEmpty(code)) {
            showLoading();
            String url = ApiPaths.buildUrl(17);
            JSONObject params = JsonParams.buildSmsVerifyParams(phone,code,"");
            RequestManager.getInstance(getContext()).sendRequest(this, 17, url, params, this);
        }
    }

    @Override
    public void onSuccess(int what, String response) {
        super.onSuccess(what, response);
        switch (what) {
            case 12:
                // The SMS reply is handed to LoginHelper along with the countdown, so the helper
                // can act on the timer according to the response.
                LoginHelper.handleSmsResponse(this, countDownTimer, response);
                break;
            case 17:
                BaseEntity baseEntity = JsonHelper.getInstance().fromJson(response, BaseEntity.class);
                // Dismissed before the null check, so the indicator clears even when the body does
                // not parse, and in that case no navigation happens.
                dismissLoading();
                if (baseEntity != null) {
                    Bundle bundle = new Bundle();
                    // Passes the phone checked in getVerificationCode under the "phone" key that
                    // ForgetPwSecondFragment reads in onActivityCreated.
                    bundle.putString("phone", phone);
                    openFragment(ForgetPwSecondFragment.class.getName(), bundle, false, true);
                }
                break;

        }
    }

    @Override
    public void showErrorMessage(int what, String response) {
        super.showErrorMessage(what, response);
        switch (what) {
            case 12:
                // A failed code request ends the countdown at once rather than leaving the trigger
                // waiting out the full sixty seconds.
                countDownTimer.finishNow();
                break;
            case 17:
                dismissLoading();
                break;
        }
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        boolean flag = false;
        switch (actionId) {
            // Only IME_ACTION_NEXT is consumed (returns true) and submits after hiding the
            // keyboard; any other action returns false.
            case EditorInfo.IME_ACTION_NEXT:
                flag = true;
                ScreenUtils.hideKeyboard(getActivity());
                verifyCode();
                break;

        }
        return flag;
    }

}
