/*
 * Final step of password recovery: the phone number comes from the arguments under "phone", and
 * the user types a new password twice. submitNewPassword sends the phone and password as request
 * 16. getNewPassword returns the password only when its trimmed length is 6 to 20 and it matches
 * the confirmation; otherwise it shows a toast and returns "". Any reply to request 16 first
 * clears the loading indicator. A reply that parses also shows its message and leaves the screen.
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
import com.example.administrator.learningdrops.api.JsonParams;
import com.example.administrator.learningdrops.api.ApiPaths;
import com.example.administrator.learningdrops.base.BaseFragment;
import com.example.administrator.learningdrops.entity.response.BaseEntity;
import com.example.administrator.learningdrops.h.KeyboardAdjuster;
import com.example.administrator.shawbeframe.controls.ClearEditText;
import com.example.administrator.shawbeframe.json.JsonHelper;
import com.example.administrator.shawbeframe.util.StatusBarUtil;
import com.example.administrator.shawbeframe.util.ToastUtil;
import com.example.administrator.shawbeframe.util.Validator;
import com.example.administrator.shawbevolley.http.RequestManager;

import org.json.JSONObject;

public class ForgetPwSecondFragment extends BaseFragment implements View.OnClickListener, TextView.OnEditorActionListener {


    Unbinder unbinder;

    @BindView(R.id.edt_enter_password)//设置新密码
            ClearEditText edtEnterPassword;

    @BindView(R.id.edt_enter_password_again)//确认密码
            ClearEditText edtEnterPasswordAgain;

    @BindView(R.id.btn_complete)//完成
            Button btnComplete;

    @BindView(R.id.imv_inc_head_left)
    ImageView imvIncHeadLeft;             //关闭

    @BindView(R.id.imv_inc_head_right)
    ImageView imvIncHeadRight;             //右边为空

    @BindView(R.id.rel_inc_head_content)
    RelativeLayout relIncHeadContent;      //头部

    @BindView(R.id.txv_inc_head_center_title)
    TextView txvIncHeadCenterTitle;

    @BindView(R.id.scroll_view_forget_second)
    NestedScrollView scrollViewForgetSecond;

    /**
     * Null when the fragment has no arguments or they hold no "phone" key; otherwise it is the
     * number checked on the previous step, and it is sent unchanged with the new password.
     */
    private String phone;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_forget_pw_second, container, false);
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
        txvIncHeadCenterTitle.setText(R.string.reset_password);
        // Routes the confirmation field's done action to onEditorAction, so finishing the second
        // entry submits like the complete button.
        edtEnterPasswordAgain.setOnEditorActionListener(this);//MD输入法处理
        KeyboardAdjuster.adjustForKeyboard(getActivity(), scrollViewForgetSecond);
        Bundle bundle = getArguments();
        if (bundle != null) {
            phone = bundle.getString("phone");
        }

    }

    @Override
    public void onDestroyView() {
        RequestManager.getInstance(getContext()).cancelRequests(16);
        super.onDestroyView();
        unbinder.unbind();
    }

    @OnClick({
            R.id.imv_inc_head_left,
            R.id.btn_complete
    })
    @Override
    public void onClick(View v) {
        switch (v.getId()) {  // 设置点击事件
            case R.id.imv_inc_head_left:
                closePage();
                break;
            case R.id.btn_complete:
                submitNewPassword();
                break;
        }
    }

    /**
     * 获取新密码
     */
    private String getNewPassword() {
        String password1 = edtEnterPassword.getText().toString().trim();
        String password2 = edtEnterPasswordAgain.getText().toString().trim();

        // Length is checked before equality, so each attempt shows only one toast. For example
        // "abc12" fails on length, while "abc123" against "abc124" passes length and fails the
        // match. Both fields are trimmed first, so trailing spaces alone never cause a mismatch.
        if (Validator.isEmpty(password1) || password1.length() < 6 || password1.length() > 20) {
            ToastUtil.showMessageRes(getContext(), R.string.enter_6_20_letters_or_numbers_please);
            password1 = "";
        } else if (!password1.equals(password2)) {
            password1 = "";
            ToastUtil.showMessageRes(getContext(), R.string.inconsistency_of_ciphers);
        }
        return password1;
    }

    /**
     * 提交新密码
     */
    private void submitNewPassword() {
        String newPassword = getNewPassword();
        if (Validator.isNotEmpty(newPassword)) {
            showLoading();
            String url = ApiPaths.buildUrl(16);
            // The phone and new password are sent through buildLoginParams, the same builder name
            // used for login parameters, tagged with code 16 for the callbacks.
            JSONObject params = JsonParams.buildLoginParams(phone, newPassword);
            RequestManager.getInstance(getContext()).sendRequest(this, 16, url, params, this);
        }
    }

    @Override
    public void onSuccess(int what, String response) {
        super.onSuccess(what, response);
        switch (what) {
            case 16:
                BaseEntity baseEntity = JsonHelper.getInstance().fromJson(response, BaseEntity.class);
                // Cleared before the null check, so an unparsable reply still removes the
                // indicator but shows no message and stays on the page.
                dismissLoading();
                if (baseEntity != null) {
                    ToastUtil.showMessage(getContext(), baseEntity.getMsg());
                    // Leaves only after showing the server's message, so the toast is queued
                    // before the page closes.
                    goBack();
                }
                break;

        }
    }

    @Override
    public void showErrorMessage(int what, String response) {
        super.showErrorMessage(what, response);
        switch (what) {
            case 16:
                dismissLoading();
                break;
        }
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Only IME_ACTION_DONE is consumed and submits; unlike the other steps, the keyboard is
        // not hidden first, and other actions return false.
        boolean flag = false;
        switch (actionId) {
            case EditorInfo.IME_ACTION_DONE:
                flag = true;
                submitNewPassword();
                break;

        }
        return flag;
    }

}
