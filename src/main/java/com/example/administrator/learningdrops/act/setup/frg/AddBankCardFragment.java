/*
 * Form for adding a bank card or, when a userBankId argument is present, editing one.
 * onActivityCreated sets the spinner adapter, requests the bank list (api code 22) and reads the
 * arguments. markResumed sets the title and, in edit mode, requests the card detail (24).
 * onSuccess and showErrorMessage dispatch on the api code: the bank list fills the spinner, the
 * detail fills the text fields and selects the saved bank, and the submit response (25) shows its
 * message and goes back. bankId is shared between these responses, spinner selection and
 * submitBankCard, which validates the fields before posting.
 */
package com.example.administrator.learningdrops.act.setup.frg;

import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.example.administrator.learningdrops.R;
import com.example.administrator.learningdrops.adapter.BankNameAdapter;
import com.example.administrator.learningdrops.api.ApiPaths;
import com.example.administrator.learningdrops.api.ApiRequests;
import com.example.administrator.learningdrops.api.JsonParams;
import com.example.administrator.learningdrops.api.UserSession;
import com.example.administrator.learningdrops.base.BaseFragment;
import com.example.administrator.learningdrops.entity.AllBankCardEntity;
import com.example.administrator.learningdrops.entity.UserBankCardDetailEntity;
import com.example.administrator.learningdrops.entity.response.BaseEntity;
import com.example.administrator.learningdrops.entity.response.RpAllBankCardEntity;
import com.example.administrator.learningdrops.entity.response.RpUserBankCardDetailEntity;
import com.example.administrator.learningdrops.h.BundleValues;
import com.example.administrator.learningdrops.h.KeyboardAdjuster;
import com.example.administrator.shawbeframe.json.DebugLogger;
import com.example.administrator.shawbeframe.json.JsonHelper;
import com.example.administrator.shawbeframe.util.ScreenUtils;
import com.example.administrator.shawbeframe.util.StatusBarUtil;
import com.example.administrator.shawbeframe.util.ToastUtil;
import com.example.administrator.shawbeframe.util.Validator;
import com.example.administrator.shawbevolley.http.RequestManager;

import java.util.List;

import org.json.JSONObject;

/**
 * 添加银行卡，编辑银行卡
 */
public class AddBankCardFragment extends BaseFragment implements View.OnClickListener, AdapterView.OnItemSelectedListener, TextView.OnEditorActionListener {

    @BindView(R.id.imv_inc_head_right)
    ImageView imvIncHeadRight;
    @BindView(R.id.rel_inc_head_content)
    RelativeLayout relIncHeadContent;
    @BindView(R.id.txv_inc_head_center_title)
    TextView txvIncHeadCenterTitle;
    @BindView(R.id.spinner_bank_name)
    Spinner spinnerBankName;
    @BindView(R.id.edt_bank_no)
    EditText edtBankNo;
    @BindView(R.id.edt_opening_bank)
    EditText edtOpeningBank;
    @BindView(R.id.edt_account_name)
    EditText edtAccountName;
    @BindView(R.id.scroll_view_add_bank)
    NestedScrollView scrollViewAddBank;
    /**
     * Returned by ButterKnife in onCreateView and released in onDestroyView.
     */
    Unbinder unbinder;
    private BankNameAdapter bankNameAdapter;
    /**
     * Bank chosen for the card. It is set by the edit-mode detail response and by spinner
     * selection, and must be non-null before submitting.
     */
    private Long bankId;
    /**
     * Id of the card being edited. It stays null when no arguments were passed, which puts the
     * screen in add mode.
     */
    private Long userBankId;

    @Override
    public void markResumed() {
        super.markResumed();
        // Add mode only sets the title. Edit mode also shows loading and requests the card detail
        // (24), whose response is handled in onSuccess.
        if (Validator.isNull(userBankId)) {
            txvIncHeadCenterTitle.setText(R.string.add_a_bank_card);
        } else {
            txvIncHeadCenterTitle.setText(R.string.edit_a_bank_card);
            showLoading();
            String url = ApiPaths.buildUrl(24);
            JSONObject jsonParams = JsonParams.buildUserBankIdParams(userBankId);
            RequestManager.getInstance(getContext()).post(this, 24, url, jsonParams, this);

        }
    }

    @Override
    public void onSuccess(int apiCode, String responseCode) {
        super.onSuccess(apiCode, responseCode);
        switch (apiCode) {
            case 24:
                RpUserBankCardDetailEntity rpUserBankCardDetailEntity = JsonHelper.getInstance().fromJson(responseCode, RpUserBankCardDetailEntity.class);
                // The loading indicator shown in markResumed is hidden before the body is checked,
                // so a null parse does not leave it showing.
                hideLoading();
                if (rpUserBankCardDetailEntity != null) {
                    UserBankCardDetailEntity userBankCardDetailEntity = rpUserBankCardDetailEntity
                            .getUserBank();
                    //绑定数据
                    if (userBankCardDetailEntity != null) {
                        edtBankNo.setText(userBankCardDetailEntity.getBankCard());
                        edtAccountName.setText(userBankCardDetailEntity.getOpenName());
                        edtOpeningBank.setText(userBankCardDetailEntity.getOpenRow());
                        bankId = userBankCardDetailEntity.getBankId();
                        // The bank list (22) and the card detail (24) can arrive in either order.
                        // This branch selects the saved bank when the list is already loaded; the
                        // 22 branch does the same when bankId is already known.
                        if (bankId != null && bankNameAdapter.getCount() > 0)
                            for (int position = 0; position < bankNameAdapter
                                    .getCount(); position++) {
                                AllBankCardEntity entity = bankNameAdapter.getCard(position);
                                if (bankId.equals(entity.getBankId())) {
                                    // Passing true animates the spinner to the match; the loop
                                    // stops at the first bank with the same id.
                                    spinnerBankName.setSelection(position, true);
                                    break;
                                }
                            }
                        spinnerBankName.setOnItemSelectedListener(this);
                    }
                }
                break;
            case 22:
                RpAllBankCardEntity rpAllBankCardEntity = JsonHelper.getInstance().fromJson(responseCode, RpAllBankCardEntity.class);
                if (rpAllBankCardEntity != null) {
                    //spinner监听
                    spinnerBankName.setOnItemSelectedListener(this);
                    // Replaces the spinner's banks with the response list. When editing and the
                    // detail arrived first, the saved bank is selected below.
                    bankNameAdapter.setCards(rpAllBankCardEntity.getList());
                    if (bankId != null) {
                        spinnerBankName.setOnItemSelectedListener(this);
                        List<AllBankCardEntity> bankCardEntityList = rpAllBankCardEntity.getList();
                        for (int position = 0, count = bankCardEntityList.size(); position < count; position++) {
                            AllBankCardEntity entity = bankCardEntityList.get(position);
                            if (bankId.equals(entity.getBankId())) {
                                spinnerBankName.setSelection(position, true);
                                break;
                            }
                        }
                    }
                }
                break;
            case 25:
                BaseEntity resAddBank = JsonHelper.getInstance().fromJson(responseCode, BaseEntity.class);
                hideLoading();
                if (resAddBank != null) {
                    ToastUtil.show(getContext(), resAddBank.getMsg());
                    goBack();
                }
                break;
        }
    }

    @Override
    public void showErrorMessage(int apiCode, String resCode) {
        super.showErrorMessage(apiCode, resCode);
        switch (apiCode) {
            case 22:
                // A failed bank-list request falls back to the first spinner position.
                spinnerBankName.setSelection(0, true);
                break;
            case 24:
                hideLoading();
                // The detail request failed, so the loading indicator is dismissed and the base
                // class's load-error handling runs.
                handleLoadError();
                break;
            case 25:
                hideLoading();
                break;
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        //控制全局滚动
        KeyboardAdjuster.adjustForKeyboard(getActivity(), scrollViewAddBank);
        edtOpeningBank.setOnEditorActionListener(this);
        bankNameAdapter = new BankNameAdapter();
        // The adapter is set before the bank-list request is sent, so the 22 response always has
        // an adapter to fill.
        spinnerBankName.setAdapter(bankNameAdapter);
        //请求银行列表
        ApiRequests.sendRequest(getContext(), this, 22, new JSONObject(), this);

        //接收数据
        Bundle bundle = getArguments();
        if(bundle != null) {
            // markResumed reads userBankId to choose between add and edit mode.
            this.userBankId = BundleValues.getLongOrNull(bundle, "userBankId", -1L);
        }
    }

    @OnClick({R.id.btn_add_bank_card, R.id.imv_inc_head_left})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_add_bank_card:
                submitBankCard();
                break;
            case R.id.imv_inc_head_left:
                goBack();
                break;

        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_add_bank_card, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    //销毁
    @Override
    public void onDestroyView() {
        // Requests were posted with this fragment as their first argument. Cancelling them by that
        // argument happens before the views are unbound.
        RequestManager.getInstance(getContext()).cancelAll(this);
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        boolean result = false;
        switch (actionId) {
            // Only the Done action submits, and returning true consumes it. Other actions return
            // false and keep their default handling.
            case EditorInfo.IME_ACTION_DONE:
                ScreenUtils.hideKeyboard(getActivity());
                submitBankCard();
                result = true;
                break;
        }
        return result;
    }

    //提交银行卡信息到后台
    private void submitBankCard() {
        // getBankNo already shows a toast and returns "" when the Luhn check fails, so this second
        // check only decides whether to go on. For example, "79927398713" passes the Luhn check.
        String bankNo = getBankNo();
        if (Validator.isLuhnValid(bankNo)) {
            // Checks run in order: bank number, bank, account name, opening bank. Each failed
            // check shows one toast and stops the submission.
            if (Validator.isNotNull(bankId)) {
                String accountName = getAccountName();
                if (Validator.isNotEmpty(accountName)) {
                    String openingBank = getOpeningBank();
                    if (Validator.isNotEmpty(openingBank)) {
                        showLoading();
                        String url = ApiPaths.buildUrl(25);
                        // userBankId is null in add mode and holds the card's id in edit mode. The
                        // response (25) is handled in onSuccess, which shows its message and goes
                        // back.
                        JSONObject jsonParams = JsonParams.buildBankCardParams(UserSession.getUserId(getContext()), userBankId,
                                bankId, bankNo, accountName, openingBank);
                        RequestManager.getInstance(getContext()).post(this, 25, url, jsonParams, this);
                    }
                }
            } else {
                ToastUtil.show(getContext(), "请选择银行");
            }
        }
    }

    private String getBankNo() {
        String bankNo = edtBankNo.getText().toString().trim();
        if (!Validator.isLuhnValid(bankNo)) {
            ToastUtil.show(getContext(), "请输入正确银行卡");
            bankNo = "";
        }
        return bankNo;
    }

    /**
     * Like getAccountName, this trims the input, shows a toast when the result is empty and
     * returns an empty string. The caller tests that value with Validator.isNotEmpty before going
     * on.
     */
    private String getOpeningBank() {
        String openingBank = edtOpeningBank.getText().toString().trim();
        if (Validator.isEmpty(openingBank)) {
            ToastUtil.show(getContext(), "开户行不能为空");
            openingBank = "";
        }
        return openingBank;
    }

    private String getAccountName() {
        String accountName = edtAccountName.getText().toString().trim();
        if (Validator.isEmpty(accountName)) {
            ToastUtil.show(getContext(), "开户名不能为空");
            accountName = "";
        }
        return accountName;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        if (parent.getId() == R.id.spinner_bank_name) {
            // Each selection overwrites bankId with the id of the bank at that position and writes
            // the id to the debug log.
            bankId = bankNameAdapter.getCard(position).getBankId();
            DebugLogger.getInstance().debug(getClass().getName(), bankId + "");
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Makes the status bar translucent and pads the header below it; the right header icon is
        // hidden on this screen.
        StatusBarUtil.setTranslucent(getActivity());
        StatusBarUtil.setHeadPadding(getContext(), relIncHeadContent);
        imvIncHeadRight.setVisibility(View.GONE);
    }
}
