/*
 * Sends a coupon id, together with a phone number the user types, to the server. The coupon id
 * comes from the fragment arguments in onActivityCreated. The confirm button and the keyboard's
 * done action both validate the trimmed account text and send request 39 with the user id, coupon
 * id and account. onSuccess and showErrorMessage both hide the progress for code 39, and a parsed
 * success reply opens OtherActivity with SuccessfulPaymentFragment and finishes this screen.
 */
package com.example.administrator.learningdrops.act.coupon.frg;

import android.os.Bundle;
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

import com.example.administrator.learningdrops.R;
import com.example.administrator.learningdrops.act.other.OtherActivity;
import com.example.administrator.learningdrops.act.other.frg.SuccessfulPaymentFragment;
import com.example.administrator.learningdrops.api.ApiPaths;
import com.example.administrator.learningdrops.api.JsonParams;
import com.example.administrator.learningdrops.api.UserSession;
import com.example.administrator.learningdrops.base.BaseFragment;
import com.example.administrator.learningdrops.entity.response.BaseEntity;
import com.example.administrator.shawbeframe.json.JsonHelper;
import com.example.administrator.shawbeframe.util.ScreenUtils;
import com.example.administrator.shawbeframe.util.StatusBarUtil;
import com.example.administrator.shawbeframe.util.ToastUtil;
import com.example.administrator.shawbeframe.util.Validator;
import com.example.administrator.shawbevolley.http.RequestManager;

import org.json.JSONObject;

/**
 * 优惠券赠送
 */
public class CouponGiveFragment extends BaseFragment implements View.OnClickListener, TextView.OnEditorActionListener
{
    @BindView(R.id.imv_inc_head_left)
    ImageView imvIncHeadLeft;
    @BindView(R.id.txv_inc_head_center_title)
    TextView txvIncHeadCenterTitle;
    @BindView(R.id.txv_right)
    TextView txvRight;
    @BindView(R.id.imv_inc_head_right)
    ImageView imvIncHeadRight;
    @BindView(R.id.rel_inc_head_content)
    RelativeLayout relIncHeadContent;
    @BindView(R.id.edt_member_account)
    EditText edtMemberAccount;
    @BindView(R.id.btn_confirm)
    Button btnConfirm;
    Unbinder unbinder;
    /**
     * Null when the fragment has no arguments, and 0 when the arguments lack a couponId entry.
     * Either value is passed to buildCouponPhoneParams as it is.
     */
    private Long couponId;

    @Override
    public void onSuccess(int requestCode, String content)
    {
        super.onSuccess(requestCode, content);
        // Only request 39 is handled here; other codes reach only the superclass.
        if (requestCode == 39) {
            BaseEntity result = JsonHelper.getInstance().fromJson(content, BaseEntity.class);
            // Progress is hidden before the parse result is checked, so it closes even when the
            // reply does not parse. In that case the screen simply stays open.
            hideProgress();
            if (result != null) {
                // The success screen receives a fixed title, with the server's message as its
                // hint.
                Bundle bundle = new Bundle();
                bundle.putString("title", "优惠券赠送");
                bundle.putString("hint", result.getMsg());
                launchActivityWithNameAndFinish(OtherActivity.class, SuccessfulPaymentFragment.class.getName() , bundle, true);
            }
        }
    }

    @Override
    public void showErrorMessage(int requestCode, String content) {
        super.showErrorMessage(requestCode, content);
        // Hides the dialog shown before request 39, so a failed send does not leave it on screen.
        if(requestCode == 39){
            hideProgress();
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState)
    {
        super.onActivityCreated(savedInstanceState);
        txvIncHeadCenterTitle.setText(R.string.coupon_give);
        edtMemberAccount.setOnEditorActionListener(this);

        Bundle bundle = getArguments();
        // getLong with default 0L is used, so a missing key gives 0 instead of failing.
        if(bundle != null)
            couponId = bundle.getLong("couponId", 0L);
    }

    @Override
    @OnClick({R.id.imv_inc_head_left, R.id.btn_confirm})
    public void onClick(View view)
    {
        switch (view.getId()) {
            // The back arrow and the confirm button share this handler and are routed by view id.
            case R.id.imv_inc_head_left:
                goBack();
                break;
            case R.id.btn_confirm:  // 提交
                String account = edtMemberAccount.getText().toString().trim();
                // Text that fails the phone check shows a toast and sends nothing, so the user can
                // correct it and try again.
                if(Validator.isNotPhone(account)){
                    ToastUtil.showToast(getContext(), R.string.input_correct_phone_number_please);
                }else{
                    // The dialog is shown before the request, so onSuccess or showErrorMessage
                    // always has one to hide.
                    showProgressDialog();
                    String url = ApiPaths.buildUrl(39);
                    JSONObject jsonObject = JsonParams.buildCouponPhoneParams(UserSession.getUserId(getContext()), couponId, account);
                    // The first argument is this fragment, the same object later passed to cancel
                    // in onDestroyView.
                    RequestManager.getInstance(getContext()).request(this, 39, url, jsonObject, this);
                }
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View view = inflater.inflate(R.layout.fragment_conpon_give, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView()
    {
        // Pending requests are cancelled before super.onDestroyView() and before the bindings are
        // released by unbind().
        RequestManager.getInstance(getContext()).cancel(this);
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event)
    {
        // Handles only IME_ACTION_DONE. The keyboard is hidden first, and then the same check and
        // request as the confirm button run. It returns true only when a request was sent, so an
        // invalid number or any other action returns false and leaves the event to default
        // handling.
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            ScreenUtils.hideSoftKeyboard(getActivity());
            String account = edtMemberAccount.getText().toString().trim();
            if(Validator.isNotPhone(account)){
                ToastUtil.showToast(getContext(), R.string.input_correct_phone_number_please);
            }else {
                showProgressDialog();
                String url = ApiPaths.buildUrl(39);
                JSONObject jsonObject = JsonParams.buildCouponPhoneParams(UserSession.getUserId(getContext()), couponId, account);
                RequestManager.getInstance(getContext()).request(this, 39, url, jsonObject, this);
                return true;
            }
        }
        return false;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);
        StatusBarUtil.setTranslucent(getActivity());
        StatusBarUtil.setStatusBarPadding(getContext(), relIncHeadContent);

        imvIncHeadRight.setVisibility(View.GONE);
    }

}
