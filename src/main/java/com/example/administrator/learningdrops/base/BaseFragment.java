/*
 * Base fragment with the shared reply handling: string replies are parsed into BaseEntity. Code 0
 * goes to onSuccess, -1 opens NeedLoginDialog with this fragment as listener, and other codes go
 * to showErrorMessage. Unlike the other bases, errors also reach the inherited onRequestError
 * after the toast, and JSON replies go to the inherited onResponse rather than the string path.
 * firstResume splits the first onResume from later ones and is reset in onDestroyView, so
 * isFirstResume tells subclasses whether the current view has been resumed yet.
 */
package com.example.administrator.learningdrops.base;

import android.os.Bundle;

import com.android.volley.VolleyError;
import com.example.administrator.learningdrops.act.login.LoginActivity;
import com.example.administrator.learningdrops.act.login.frg.LoginFragment;
import com.example.administrator.learningdrops.entity.response.BaseEntity;
import com.example.administrator.shawbeframe.frg.ModuleFragment;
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
public class BaseFragment extends ModuleFragment implements NeedLoginDialog.OnLoginChoiceListener, ResponseCallback {

    private boolean firstResume = true;

    public void markResumed() {
        firstResume = false;
    }

    public void onSuccess(int requestCode, String result) {

    }

    @Override
    public void onError(Object requestCode, VolleyError error) {
        String errorMessage = getString(VolleyErrorUtil.getErrorMessageRes(error));
        DebugLogger.getInstance().debug(getClass().getName(), errorMessage);
        showErrorMessage(((Integer) requestCode).intValue(), errorMessage);
        // Runs after the message is shown and receives the same requestCode object.
        onRequestError(requestCode, error);
    }


    @Override
    public void onStringResponse(Object requestCode, String result) {
        DebugLogger.getInstance().debug(getClass().getName(), result);

        BaseEntity baseEntity = JsonHelper.getInstance().fromJson(result, BaseEntity.class);

        if (baseEntity.getCode() == 0) {
            onSuccess(((Integer) requestCode).intValue(), result);
        } else if (baseEntity.getCode() == -1) {
            NeedLoginDialog.show(getContext(), getFragmentManager(), this, isResumed());
        } else {
            // With an empty msg the code itself is shown, e.g. code 7 gives 错误编码: 7.
            showErrorMessage(((Integer) requestCode).intValue(), Validator.isEmpty(baseEntity.getMsg()) ? "错误编码: " + baseEntity.getCode() : baseEntity.getMsg());
        }
    }

    @Override
    public void onJsonResponse(Object requestCode, JSONObject result) {
        // JSON replies skip the BaseEntity check here and go unchanged to the inherited
        // onResponse.
        onResponse(requestCode, result);
    }

    public void showErrorMessage(int requestCode, String errorMsg) {
        ToastUtil.show(getContext(), errorMsg);
    }

    public void onResumedAgain() {

    }

    @Override
    public void onCancelLogin() {
        com.example.administrator.shawbeframe.manager.AppManager.getInstance().finishAll();
    }

    @Override
    public void onGoLogin() {
        com.example.administrator.shawbeframe.manager.AppManager.getInstance().finishOthers(getActivity());
        Bundle bundle = new Bundle();
        bundle.putBoolean("isOut", true);
        launchActivityWithNameAndFinish(LoginActivity.class, LoginFragment.class.getName(), bundle, true);
    }

    /**
     * True from creation, or from a destroyed view, until the next onResume runs.
     */
    public boolean isFirstResume(){
        return firstResume;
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

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // When the view is rebuilt, e.g. on return from the back stack, the next resume counts as
        // the first and does not call onResumedAgain.
        firstResume = true;
    }

}
