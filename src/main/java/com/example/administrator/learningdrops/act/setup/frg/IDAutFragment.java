/*
 * Shows and submits the user's real-name verification. Once the activity is created, request 26
 * loads the current state, and onSuccess either fills and locks the form for a verified user or
 * leaves it editable. Submitting checks the trimmed inputs locally and only then sends request 27;
 * the reply's message is toasted and the page closes. The loading indicator is shown before each
 * request and hidden by whichever of onSuccess or showErrorMessage answers it. Requests are
 * cancelled in onDestroyView before the views are unbound.
 */
package com.example.administrator.learningdrops.act.setup.frg;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.example.administrator.learningdrops.R;
import com.example.administrator.learningdrops.api.ApiPaths;
import com.example.administrator.learningdrops.api.JsonParams;
import com.example.administrator.learningdrops.api.UserSession;
import com.example.administrator.learningdrops.base.BaseFragment;
import com.example.administrator.learningdrops.entity.response.BaseEntity;
import com.example.administrator.shawbeframe.json.JsonHelper;
import com.example.administrator.shawbeframe.util.StatusBarUtil;
import com.example.administrator.shawbeframe.util.ToastUtil;
import com.example.administrator.shawbeframe.util.Validator;
import com.example.administrator.shawbevolley.http.RequestManager;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 身份认证. Request 26 reads the user's real-name state ({real: 0/1, realName, idCard}); a verified
 * user sees the stored name and number, read only. Otherwise request 27 submits the real name and
 * the ID card number.
 */
public class IDAutFragment extends BaseFragment implements View.OnClickListener {

    @BindView(R.id.rel_inc_head_content)
    RelativeLayout relIncHeadContent;
    @BindView(R.id.txv_id_aut_state)
    TextView txvIdAutState;
    @BindView(R.id.edt_real_name)
    EditText edtRealName;
    @BindView(R.id.edt_id_card)
    EditText edtIdCard;
    @BindView(R.id.btn_id_aut_submit)
    Button btnIdAutSubmit;
    /**
     * Kept from the bind in onCreateView so that onDestroyView can release the bound views.
     */
    Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_id_aut, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after onCreateView, because relIncHeadContent is only set by the bind there.
        StatusBarUtil.setTranslucent(getActivity());
        StatusBarUtil.setHeadPadding(getContext(), relIncHeadContent);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The state request is sent only after the view exists, so its reply can write into the
        // bound fields. The user id is its only parameter.
        showLoading();
        String url = ApiPaths.buildUrl(26);
        JSONObject params = JsonParams.buildUserIdParams(UserSession.getUserId(getContext()));
        RequestManager.getInstance(getContext()).addRequest(this, 26, url, params, this);
    }

    @OnClick({R.id.imv_inc_head_left, R.id.btn_id_aut_submit})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.imv_inc_head_left:
                goBack();
                break;
            case R.id.btn_id_aut_submit:
                String realName = edtRealName.getText().toString().trim();
                String idCard = edtIdCard.getText().toString().trim();
                // The name is checked before the number, so at most one toast appears and nothing
                // is sent until both pass. Because the input is trimmed, spaces alone count as an
                // empty name.
                if (Validator.isEmpty(realName)) {
                    ToastUtil.show(getContext(), "请输入真实姓名");
                } else if (!Validator.isIdCard(idCard)) {
                    ToastUtil.show(getContext(), "请输入正确的身份证号");
                } else {
                    showLoading();
                    String url = ApiPaths.buildUrl(27);
                    // Only the user id, name and number are filled in; the five trailing arguments
                    // are null.
                    JSONObject params = JsonParams.buildRealNameVerifyParams(UserSession.getUserId(getContext()),
                            realName, idCard, null, null, null, null, null);
                    RequestManager.getInstance(getContext()).addRequest(this, 27, url, params, this);
                }
                break;
        }
    }

    @Override
    public void onSuccess(int requestCode, String result) {
        super.onSuccess(requestCode, result);
        switch (requestCode) {
            case 26:
                hideLoading();
                try {
                    JSONObject state = new JSONObject(result);
                    // optInt gives 0 when the key is missing. A missing key, or any value other
                    // than 1, leaves the form editable and the submit button shown. For example,
                    // {"real":1,"realName":…,"idCard":…} fills both fields, disables them and
                    // hides the button.
                    if (state.optInt("real") == 1) {
                        txvIdAutState.setText("已认证");
                        edtRealName.setText(state.optString("realName"));
                        edtIdCard.setText(state.optString("idCard"));
                        edtRealName.setEnabled(false);
                        edtIdCard.setEnabled(false);
                        btnIdAutSubmit.setVisibility(View.GONE);
                    }
                } catch (JSONException e) {
                    // A reply that is not valid JSON is only logged. The indicator is already
                    // hidden and the form stays editable.
                    e.printStackTrace();
                }
                break;
            case 27:
                hideLoading();
                BaseEntity entity = JsonHelper.getInstance().fromJson(result, BaseEntity.class);
                // If the reply does not parse into a BaseEntity, the page stays open and only the
                // loading indicator is removed.
                if (entity != null) {
                    ToastUtil.show(getContext(), entity.getMsg());
                    goBack();
                }
                break;
        }
    }

    @Override
    public void showErrorMessage(int requestCode, String errorMsg) {
        super.showErrorMessage(requestCode, errorMsg);
        // Failures of both requests end here, so the indicator never stays up after an error.
        hideLoading();
    }

    @Override
    public void onDestroyView() {
        // Cancelled with the same object that was passed first to addRequest, while the views are
        // still bound.
        RequestManager.getInstance(getContext()).cancelAll(this);
        super.onDestroyView();
        unbinder.unbind();
    }
}
