/*
 * Screen that links an existing phone-number account to a third-party id. The id arrives in the
 * fragment arguments under "openId", and the user enters a phone number and password.
 * submitBanding checks both fields, then posts them with that id as request 14. The fragment
 * itself listens for clicks, for the keyboard's done action and for the request callbacks, which
 * switch on the request code given to sendRequest. When the reply parses, LoginHelper.loginSuccess
 * receives its user, and the loading indicator is cleared on success or error. The register link
 * forwards the same openId to RegisterFragment.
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

public class BandingFragment extends BaseFragment implements View.OnClickListener, TextView.OnEditorActionListener {

    Unbinder unbinder;

    @BindView(R.id.edt_banding_account)
    ClearEditText edtBandingAccount;         //输入账号

    @BindView(R.id.edt_banding_password)
    ClearEditText edtBandingPassword;     //输入密码

    @BindView(R.id.btn_banding)
    Button btnBanding;        //绑定

    @BindView(R.id.imv_inc_head_left)
    ImageView imvIncHeadLeft;             //关闭

    @BindView(R.id.imv_inc_head_right)
    ImageView imvIncHeadRight;             //右边为空

    @BindView(R.id.rel_inc_head_content)
    RelativeLayout relIncHeadContent;      //头部

    @BindView(R.id.txv_inc_head_center_title)
    TextView txvIncHeadCenterTitle;

    @BindView(R.id.txv_right)
    TextView txvRight;

    @BindView(R.id.scroll_view_banding)
    NestedScrollView scrollViewBanding;

    @BindView(R.id.txv_banding_register)
    TextView txvBandingRegister;        //注册

    /**
     * Read from the arguments in onActivityCreated; it stays null when there are no arguments or
     * no "openId" key, and that value is what the bind request and the register link receive.
     */
    private String openId;//第三方id

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_banding, container, false);
        // Binding happens before the view is returned, so every @BindView field is set by the time
        // onViewCreated and onActivityCreated use them.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        StatusBarUtil.fitTitleBar(getContext(), relIncHeadContent);
        // The shared header's right icon has no role on this screen, so it is removed from layout
        // rather than just hidden.
        imvIncHeadRight.setVisibility(View.GONE);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        txvIncHeadCenterTitle.setText(R.string.banding);
        // Routes the password field's keyboard actions to onEditorAction, where the done action
        // submits the form like the button does.
        edtBandingPassword.setOnEditorActionListener(this);//MD输入法处理
        KeyboardAdjuster.adjustForKeyboard(getActivity(), scrollViewBanding);        //键盘监控
        Bundle bundle = getArguments();
        if (bundle != null) {
            // Passing the current field as the default keeps its value when the key is missing,
            // instead of overwriting it with null.
            openId = bundle.getString("openId", openId);
        }
    }

    @Override
    public void onDestroyView() {
        // Uses the same tag object, this fragment, that submitBanding passes to sendRequest, and
        // runs before the views are unbound.
        RequestManager.getInstance(getContext()).cancelRequests(this);
        super.onDestroyView();
        unbinder.unbind();
    }

    @OnClick({R.id.imv_inc_head_left, R.id.txv_banding_register, R.id.btn_banding})
    @Override
    public void onClick(View v) {
        // Only the three ids listed in @OnClick reach here; any other id matches no case and does
        // nothing.
        switch (v.getId()) {  // 设置点击事件
            case R.id.imv_inc_head_left:
                goBack();
                break;
            case R.id.btn_banding://绑定
                submitBanding();
                break;
            case R.id.txv_banding_register://注册
                Bundle bundle = new Bundle();
                bundle.putString("openId", openId);
                // Forwards the third-party id under the same "openId" key this fragment reads, so
                // the register screen gets the value this one received.
                openFragment(RegisterFragment.class.getName(), bundle, true, true);
                break;
        }
    }

    /**
     * 获取输入的账号
     */
    private String getAccount() {
        // Returns the trimmed phone number, or "" with a toast when it is not a valid phone; the
        // empty string is the failure signal submitBanding checks.
        String account = edtBandingAccount.getText().toString().trim();
        if (Validator.isNotPhone(account)) {
            account = "";
            ToastUtil.showMessage(getContext(), getString(R.string.input_correct_phone_number_please));
        }
        return account;
    }

    /**
     * 获取输入的密码
     */
    private String getPassword() {
        String password = edtBandingPassword.getText().toString().trim();
        // A password passes only when its trimmed length is 6 to 20; for example "12345" (length
        // 5) or a 21-character string returns "" and shows one toast.
        if (Validator.isEmpty(password) || password.length() < 6 || password.length() > 20) {
            password = "";
            ToastUtil.showMessage(getContext(), getString(R.string.enter_6_20_letters_or_numbers_please));
        }
        return password;
    }

    /**
     * 提交
     * <p>
     * 已有账号与第三方账号绑定
     */
    private void submitBanding() {
        // The account is checked first, so a bad phone number shows only the phone toast and the
        // password field is never read or reported.
        String account = getAccount();
        if (Validator.isNotEmpty(account)) {
            String password = getPassword();
            if (Validator.isNotEmpty(password)) {
                showProgress("");
                String url = ApiPaths.buildUrl(14);
                // The code 14 picks the URL and also tags the request, and onSuccess and
                // showErrorMessage match their replies on that same value.
                JSONObject params = JsonParams.buildBindParams(account,password,openId,0);
                RequestManager.getInstance(getContext()).sendRequest(this, 14, url, params, this);
            }
        }
    }

    @Override
    public void onSuccess(int what, String response) {
        super.onSuccess(what, response);
        switch (what) {
            case 14:
                RpUserInfoEntity entity1 = JsonHelper.getInstance().fromJson(response,RpUserInfoEntity.class);
                // The loading indicator is dismissed before the null check, so it clears even when
                // the response fails to parse into an entity.
                dismissLoading();
                if (entity1 != null) {
                    LoginHelper.loginSuccess(this, entity1.getUser());
                }
                break;
        }
    }

    @Override
    public void showErrorMessage(int what, String response) {
        super.showErrorMessage(what, response);
        switch (what) {
            case 14:
                // For request 14 the only extra step after the base handling is clearing the
                // loading indicator started in submitBanding.
                dismissLoading();
                break;
        }
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Returns true only for IME_ACTION_DONE, marking that action as consumed; any other action
        // returns false and is left to the default handling.
        boolean flag = false;
        switch (actionId) {
            case EditorInfo.IME_ACTION_DONE:
                flag = true;
                // Hides the keyboard before submitting, so any toast or progress shown by
                // submitBanding appears with the keyboard already gone.
                ScreenUtils.hideKeyboard(getActivity());
                submitBanding();
                break;

        }
        return flag;
    }
}
