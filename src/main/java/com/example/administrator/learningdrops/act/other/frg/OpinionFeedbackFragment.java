/*
 * Lets the user type feedback and send it. The submit button checks that the text is not empty,
 * shows loading and sends request 62 with the user id and the text. On success, loading is hidden
 * and SuccessfulPaymentFragment is opened with a title, hint and reply text in a Bundle; on error,
 * loading is only hidden. Requests still pending are cancelled in onDestroyView, before the views
 * are unbound.
 */
package com.example.administrator.learningdrops.act.other.frg;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.example.administrator.learningdrops.api.ApiPaths;
import com.example.administrator.learningdrops.api.JsonParams;
import com.example.administrator.learningdrops.api.UserSession;
import com.example.administrator.learningdrops.base.BaseFragment;
import com.example.administrator.learningdrops.entity.response.BaseEntity;
import com.example.administrator.learningdrops.h.SnackbarHelper;
import com.example.administrator.shawbeframe.json.JsonHelper;
import com.example.administrator.shawbeframe.util.StatusBarUtil;
import com.example.administrator.shawbeframe.util.Validator;
import com.example.administrator.shawbevolley.http.RequestManager;

import org.json.JSONObject;

/**
 * 意见反馈
 */
public class OpinionFeedbackFragment extends BaseFragment implements View.OnClickListener {
    Unbinder unbinder;
    @BindView(R.id.imv_inc_head_left)
    ImageView imvIncHeadLeft;
    @BindView(R.id.txv_inc_head_center_title)
    TextView txvIncHeadCenterTitle;
    @BindView(R.id.imv_inc_head_right)
    ImageView imvIncHeadRight;
    @BindView(R.id.rel_inc_head_content)
    RelativeLayout relIncHeadContent;

    @BindView(R.id.edt_feedback)
    EditText edtFeedback;
    @BindView(R.id.btn_submit_feedback)
    Button btnSubmitFeedback;

    @Override
    public void onSuccess(int requestCode, String response) {
        super.onSuccess(requestCode, response);
        switch (requestCode) {
            case 62:
                //意见反馈
                BaseEntity baseResultEntity = JsonHelper.getInstance().fromJson(response, BaseEntity.class);
                hideLoading();
                if (baseResultEntity != null) {
                    Bundle bundle = new Bundle();
                    bundle.putString("title", "意见反馈");
                    bundle.putString("hint", "反馈成功");
                    bundle.putString("reply", "我们将尽快解决所提问题");
                    openFragment(SuccessfulPaymentFragment.class.getName(), bundle, false, true);
                }
                break;
        }
    }

    @Override
    public void showErrorMessage(int requestCode, String message) {
        super.showErrorMessage(requestCode, message);
        switch (requestCode) {
            case 62:
                // On failure the typed text stays in the field, so the user can submit again.
                hideLoading();
                break;
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        txvIncHeadCenterTitle.setText(R.string.feedback_feedback);
    }

    @Override
    @OnClick({R.id.imv_inc_head_left, R.id.btn_submit_feedback})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.imv_inc_head_left:
                navigateBack();
                break;
            case R.id.btn_submit_feedback:
                // The text is sent exactly as typed. The only check before the request is
                // Validator.isEmpty.
                String feedback = edtFeedback.getText().toString();
                if (Validator.isEmpty(feedback)) {
                    // When the text counts as empty, a snackbar is shown on the clicked button,
                    // and break skips the loading indicator and the request.
                    SnackbarHelper.make(view, "请输入反馈信息").setLength().show();
                    break;
                }
                // Loading is hidden again only in the success or error branch for request 62.
                showLoading(null);
                String url = ApiPaths.buildUrl(62);

                JSONObject params = JsonParams.buildUserMsgParams(UserSession.getUserId(getContext()), feedback);

                RequestManager.getInstance(getContext()).send(this, 62, url, params, this);

                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_opinion_feedback, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        // Pending requests are cancelled before unbind() nulls the bound view fields.
        RequestManager.getInstance(getContext()).cancel(this);
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        StatusBarUtil.setTranslucent(getActivity());
        StatusBarUtil.setHeadPadding(getContext(), relIncHeadContent);
        // The header's right image is not used on this screen, so it is hidden.
        imvIncHeadRight.setVisibility(View.GONE);

    }
}
