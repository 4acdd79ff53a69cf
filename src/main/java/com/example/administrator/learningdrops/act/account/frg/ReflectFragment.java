/*
 * Withdraws part of the user's balance to one of their bank cards. The balance arrives in the
 * fragment arguments under "over" and sets both the field hint and the upper limit for a
 * withdrawal. Each onResume reloads the card list with request code 23, so a card added through
 * AddBankCardFragment appears on return. The submit button validates the amount and the selected
 * card, shows loading and sends request code 46. Success then opens SuccessfulPaymentFragment with
 * the rounded amount, and error messages for request 46 hide loading.
 */
package com.example.administrator.learningdrops.act.account.frg;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.InputFilter;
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
import com.example.administrator.learningdrops.act.other.frg.SuccessfulPaymentFragment;
import com.example.administrator.learningdrops.act.setup.frg.AddBankCardFragment;
import com.example.administrator.learningdrops.adapter.BankCardListAdapter;
import com.example.administrator.learningdrops.api.ApiPaths;
import com.example.administrator.learningdrops.api.ApiRequests;
import com.example.administrator.learningdrops.api.JsonParams;
import com.example.administrator.learningdrops.api.UserSession;
import com.example.administrator.learningdrops.base.BaseFragment;
import com.example.administrator.learningdrops.controls.LinearItemDecoration;
import com.example.administrator.learningdrops.entity.BankCardListEntity;
import com.example.administrator.learningdrops.entity.response.BaseEntity;
import com.example.administrator.learningdrops.entity.response.RpUserBackListEntity;
import com.example.administrator.shawbeframe.controls.ClearEditText;
import com.example.administrator.shawbeframe.json.JsonHelper;
import com.example.administrator.shawbeframe.util.BigDecimalUtil;
import com.example.administrator.shawbeframe.util.DecimalInputFilter;
import com.example.administrator.shawbeframe.util.ResourceUtil;
import com.example.administrator.shawbeframe.util.StatusBarUtil;
import com.example.administrator.shawbeframe.util.ToastUtil;
import com.example.administrator.shawbeframe.util.Validator;
import com.example.administrator.shawbevolley.http.RequestManager;

import org.json.JSONObject;

import java.math.BigDecimal;

/**
 * Description:提现
 */

public class ReflectFragment extends BaseFragment implements View.OnClickListener {
    /**
     * ButterKnife handle from onCreateView, released in onDestroyView; the bound fields are only
     * usable between those calls.
     */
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
    @BindView(R.id.edt_reflect_total)
    ClearEditText edtReflectTotal;
    @BindView(R.id.recycler_view_bank_card)
    RecyclerView recyclerViewBankCard;
    @BindView(R.id.txv_add_a_bank_card)
    TextView txvAddABankCard;
    @BindView(R.id.btn_reflect)
    Button btnReflect;
    /**
     * Supplies the bank card rows and the currently selected card that the submit check reads.
     */
    private BankCardListAdapter adapter;
    /**
     * Available balance from the arguments. It stays 0 when there are none, so any positive amount
     * then fails the balance check, e.g. 5 > 0 shows the insufficient-balance toast.
     */
    private double overBalance = 0d;
    /**
     * Kept from the last submit so the success handler shows the amount actually requested, even
     * if the field has changed since.
     */
    private Double selectedAmount;

    @Override
    public void onSuccess(int requestCode, String response) {
        super.onSuccess(requestCode, response);
        if (requestCode == 23) {
            RpUserBackListEntity rpUserBackListEntity = JsonHelper.getInstance().fromJson(response, RpUserBackListEntity.class);
            if (rpUserBackListEntity != null) {
                // Replaces the adapter's rows with the fetched cards; a body that does not parse
                // leaves the current list as it is.
                adapter.setEntities(rpUserBackListEntity.getList());
            }
        } else if (requestCode == 46) {
            BaseEntity entity = JsonHelper.getInstance().fromJson(response, BaseEntity.class);
            // Loading is hidden before the parsed entity is checked, so it clears even when the
            // body can't be read.
            hideLoading();
            if (entity != null) {
                Bundle bundle = new Bundle();
                bundle.putString("hint", "已提交申请");
                bundle.putString("title", "提现申请");
                // Formats the stored amount to two decimal places with half-up rounding for the
                // success page text.
                bundle.putString("reply", getString(R.string.successful_payment_amount_of_money, BigDecimalUtil.roundDouble(selectedAmount, 2, BigDecimal.ROUND_HALF_UP)));
                startFragment(SuccessfulPaymentFragment.class.getName(), bundle, true, true);
            }
        }
    }

    @Override
    public void showErrorMessage(int requestCode, String text) {
        super.showErrorMessage(requestCode, text);
        // Only the withdrawal request 46 showed loading, so only it clears it; the card-list load
        // runs without an indicator.
        if (requestCode == 46) {
            hideLoading();
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        txvIncHeadCenterTitle.setText(R.string.reflect);
        adapter = new BankCardListAdapter(this);
        // Turns off the list's own nested scrolling so it scrolls along with its parent rather
        // than on its own.
        recyclerViewBankCard.setNestedScrollingEnabled(false);
        recyclerViewBankCard.setLayoutManager(new LinearLayoutManager(getContext()));
        LinearItemDecoration linearItemDecoration = new LinearItemDecoration(2, ResourceUtil.getColor(getContext(), R.color.color_f8f8f8));
        linearItemDecoration.setIncludeEnd(true);
        recyclerViewBankCard.addItemDecoration(linearItemDecoration);
        recyclerViewBankCard.setAdapter(adapter);
        Bundle bundle = getArguments();
        if (bundle != null) {
            // A missing key also falls back to 0, keeping the balance check strict.
            overBalance = bundle.getDouble("over", 0d);
            edtReflectTotal.setHint(getString(R.string.balance_f, BigDecimalUtil.roundDoubleWithSuffix(overBalance, 2, false, "")));
        }
    }

    @OnClick({R.id.imv_inc_head_left, R.id.txv_add_a_bank_card, R.id.btn_reflect})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.imv_inc_head_left:
                goBack();
                break;
            case R.id.txv_add_a_bank_card:
                startFragment(AddBankCardFragment.class.getName(), null, true, true);
                break;
            case R.id.btn_reflect:
                BankCardListEntity bankCardListEntity = adapter.getSelectedEntity();
                String amountText = edtReflectTotal.getText().toString();
                // Checks run in order: empty text, non-positive amount, amount above balance, then
                // no card selected. Each shows a toast and stops before loading starts. With a
                // balance of 100, entering 150 stops at the balance check even when no card is
                // chosen.
                if (Validator.isEmpty(amountText)) {
                    ToastUtil.showShort(getContext(), "请输入提现金额");
                    return;
                }
                selectedAmount = Double.valueOf(amountText);
                if (selectedAmount <= 0d) {
                    ToastUtil.showShort(getContext(), "提现金额需大于0元");
                    return;
                }
                if (selectedAmount > overBalance) {
                    ToastUtil.showShort(getContext(), "您的余额不足请充值");
                    return;
                }
                if (bankCardListEntity == null) {
                    ToastUtil.showShort(getContext(), "请选择银行卡");
                    return;
                }
                // Loading is shown only after every check passes, so the early returns never leave
                // an indicator up.
                showLoading();
                String url = ApiPaths.buildUrl(46);
                JSONObject object = JsonParams.buildWithdrawBankParams(UserSession.getUserId(getContext()), selectedAmount, 4, bankCardListEntity.getUserBankId(), null);
                RequestManager.getInstance(getContext()).addRequest(this, 46, url, object, this);
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_reflect, container, false);
        binder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        // Cancels requests tied to this fragment before unbinding, so a late card-list or
        // withdrawal response does not run its handler against released views.
        RequestManager.getInstance(getContext()).cancelAll(this);
        super.onDestroyView();
        binder.unbind();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, not just on creation, so the card list refreshes after returning
        // from adding a card.
        JSONObject object = JsonParams.buildUserIdOnlyParams(UserSession.getUserId(getContext()));
        ApiRequests.sendRequestNullable(getContext(), this, 23, object, this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        StatusBarUtil.setTranslucentStatus(getActivity());
        StatusBarUtil.setHeaderPadding(getContext(), relIncHeadContent);
        imvIncHeadRight.setVisibility(View.GONE);
        // Filters typed characters, so the value that Double.valueOf parses in onClick comes from
        // filtered input.
        DecimalInputFilter decimalInputFilter = new DecimalInputFilter();
        edtReflectTotal.setFilters(new InputFilter[]{decimalInputFilter});
    }
}
