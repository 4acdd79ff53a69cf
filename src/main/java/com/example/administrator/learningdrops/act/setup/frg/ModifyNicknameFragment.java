/*
 * Edits the user's nickname. The save button trims the input and rejects an empty value with a
 * toast. Otherwise it sends request 20 with the user id and the nickname; the reply's message is
 * toasted and the page closes. A failure only hides the loading indicator, so the typed text stays
 * for another try. Pending requests are cancelled before the views are unbound.
 */
package com.example.administrator.learningdrops.act.setup.frg;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;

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

import org.json.JSONObject;

/**
 * 修改昵称. Saves the nickname with request 20 (key nickName) like the other profile fields; the
 * profile page reloads it when it resumes.
 */
public class ModifyNicknameFragment extends BaseFragment implements View.OnClickListener {

    @BindView(R.id.rel_inc_head_content)
    RelativeLayout relIncHeadContent;
    @BindView(R.id.edt_nickname)
    EditText edtNickname;
    /**
     * Set in onCreateView and released in onDestroyView.
     */
    Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_modify_nickname, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        StatusBarUtil.setTranslucent(getActivity());
        // Needs relIncHeadContent, which exists only after the bind in onCreateView.
        StatusBarUtil.setHeadPadding(getContext(), relIncHeadContent);
    }

    @OnClick({R.id.imv_inc_head_left, R.id.btn_save_nickname})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.imv_inc_head_left:
                goBack();
                break;
            case R.id.btn_save_nickname:
                String nickname = edtNickname.getText().toString().trim();
                // Trimming comes first, so input of only spaces counts as empty.
                if (Validator.isEmpty(nickname)) {
                    ToastUtil.show(getContext(), "请输入昵称");
                    // Returning here leaves onClick before showLoading, so a rejected input never
                    // leaves the indicator up.
                    return;
                }
                showLoading();
                String url = ApiPaths.buildUrl(20);
                JSONObject params = JsonParams.buildKeyValueParams(UserSession.getUserId(getContext()), "nickName", nickname);
                RequestManager.getInstance(getContext()).addRequest(this, 20, url, params, this);
                break;
        }
    }

    @Override
    public void onSuccess(int requestCode, String result) {
        super.onSuccess(requestCode, result);
        // Other request codes reach only the base class.
        if (requestCode == 20) {
            hideLoading();
            BaseEntity entity = JsonHelper.getInstance().fromJson(result, BaseEntity.class);
            // If the reply does not parse into a BaseEntity, the page stays open and only the
            // indicator is hidden.
            if (entity != null) {
                ToastUtil.show(getContext(), entity.getMsg());
                goBack();
            }
        }
    }

    @Override
    public void showErrorMessage(int requestCode, String errorMsg) {
        super.showErrorMessage(requestCode, errorMsg);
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
