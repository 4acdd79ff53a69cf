/*
 * Dialog-fragment counterpart of the activity base, with the same status check on string and JSON
 * replies. Code 0 goes to onSuccess, -1 to NeedLoginDialog, and anything else to a toast via
 * showErrorMessage. The dialog is shown with this fragment's context and fragment manager, and the
 * resumed flag comes from isResumed(). firstResume works as in the other bases, but no method here
 * sets it back to true, so on a given instance every resume after the first calls onResumedAgain.
 * Only Umeng page start and end are tracked here, with no session calls.
 */
package com.example.administrator.learningdrops.base;

import android.os.Bundle;

import com.android.volley.VolleyError;
import com.example.administrator.learningdrops.act.login.LoginActivity;
import com.example.administrator.learningdrops.act.login.frg.LoginFragment;
import com.example.administrator.learningdrops.entity.response.BaseEntity;
import com.example.administrator.shawbeframe.frg.ModuleDialogFragment;
import com.example.administrator.shawbeframe.json.DebugLogger;
import com.example.administrator.shawbeframe.json.JsonHelper;
import com.example.administrator.shawbeframe.util.ToastUtil;
import com.example.administrator.shawbeframe.util.Validator;
import com.example.administrator.shawbeframe.dialog.NeedLoginDialog;
import com.example.administrator.shawbeframe.manager.AppManager;
import com.example.administrator.shawbevolley.callback.ResponseCallback;
import com.example.administrator.shawbevolley.util.VolleyErrorUtil;

import org.json.JSONObject;

/**
 * 应用常用的基础Fragment<br>
 */
public class BaseDialogFragment extends ModuleDialogFragment implements NeedLoginDialog.OnLoginChoiceListener, ResponseCallback {

    private boolean firstResume = true;

    public void markResumed() {
        firstResume = false;
    }

    public void onSuccess(int requestCode, String result) {
    }

    @Override
    public void onError(Object requestCode, VolleyError error) {
        // requestCode must be an Integer; the message is the string resource VolleyErrorUtil picks
        // for the error.
        String errorMessage = getString(VolleyErrorUtil.getErrorMessageRes(error));
        DebugLogger.getInstance().debug(getClass().getName(), errorMessage);
        showErrorMessage(((Integer) requestCode).intValue(), errorMessage);
    }

    public void onResumedAgain() {

    }

    @Override
    public void onJsonResponse(Object requestCode, JSONObject result) {
        onStringResponse(requestCode, result.toString());
    }

    @Override
    public void onStringResponse(Object requestCode, String result) {
        DebugLogger.getInstance().debug(getClass().getName(), result);

        BaseEntity baseEntity = JsonHelper.getInstance().fromJson(result, BaseEntity.class);

        // Example: code 0 passes the raw text on unchanged; code 3 with an empty msg shows 错误编码:
        // 3; code -1 shows the login dialog with this fragment as its listener.
        if (baseEntity.getCode() == 0) {
            onSuccess(((Integer) requestCode).intValue(), result);
        } else if (baseEntity.getCode() == -1) {
            NeedLoginDialog.show(getContext(), getFragmentManager(), this, isResumed());
        } else {
            showErrorMessage(((Integer) requestCode).intValue(), Validator.isEmpty(baseEntity.getMsg()) ? "错误编码: " + baseEntity.getCode() : baseEntity.getMsg());
        }
    }

    public void showErrorMessage(int requestCode, String errorMsg) {
        ToastUtil.show(getContext(), errorMsg);
    }

    @Override
    public void onCancelLogin() {
        com.example.administrator.shawbeframe.manager.AppManager.getInstance().finishAll();
    }

    @Override
    public void onGoLogin() {
        // Passes the host activity from getActivity() to AppManager's finishOthers, then opens
        // LoginActivity with LoginFragment and isOut set to true.
        com.example.administrator.shawbeframe.manager.AppManager.getInstance().finishOthers(getActivity());
        Bundle bundle = new Bundle();
        bundle.putBoolean("isOut", true);
        launchActivityWithNameAndFinish(LoginActivity.class, LoginFragment.class.getName(), bundle, true);
    }

    @Override
    public void onResume() {
        super.onResume();
        com.umeng.analytics.MobclickAgent.onPageStart(getClass().getName());
        if (firstResume) {
            markResumed();
        } else {
            onResumedAgain();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        com.umeng.analytics.MobclickAgent.onPageEnd(getClass().getName());
    }
}
