/*
 * Base activity that sends every network reply through one status check and wires in login-expiry
 * handling, analytics and update broadcasts. onStringResponse, which onJsonResponse also reaches,
 * parses the reply into BaseEntity. Code 0 goes to onSuccess, code -1 shows NeedLoginDialog with
 * this activity as its listener, and any other code passes a message to showErrorMessage;
 * subclasses override onSuccess and showErrorMessage. The firstResume flag splits the first
 * onResume from later ones, which go to onResumedAgain, and onDestroy resets it.
 */
package com.example.administrator.learningdrops.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.android.volley.VolleyError;
import com.example.administrator.learningdrops.act.login.LoginActivity;
import com.example.administrator.learningdrops.act.login.frg.LoginFragment;
import com.example.administrator.learningdrops.entity.response.BaseEntity;
import com.example.administrator.shawbeframe.act.ModuleActivity;
import com.example.administrator.shawbeframe.json.DebugLogger;
import com.example.administrator.shawbeframe.json.JsonHelper;
import com.example.administrator.shawbeframe.util.ToastUtil;
import com.example.administrator.shawbeframe.util.Validator;
import com.example.administrator.shawbeframe.dialog.NeedLoginDialog;
import com.example.administrator.shawbeframe.manager.AppManager;
import com.example.administrator.shawbeframe.update.dialog.ApkDdCompleteDialog;
import com.example.administrator.shawbeframe.update.dialog.ApkDdErrorDialog;
import com.example.administrator.shawbevolley.callback.ResponseCallback;
import com.example.administrator.shawbevolley.util.VolleyErrorUtil;

import org.json.JSONObject;

/**
 * 应用常用的基础Activity<br>
 */
public class BaseActivity extends ModuleActivity implements NeedLoginDialog.OnLoginChoiceListener, ResponseCallback {

    static {
        // The refresh lists pull with the library's classic header and footer (no layout names one).
        com.scwang.smart.refresh.layout.SmartRefreshLayout.setDefaultRefreshHeaderCreator((context, layout) -> new com.scwang.smart.refresh.header.ClassicsHeader(context));
        com.scwang.smart.refresh.layout.SmartRefreshLayout.setDefaultRefreshFooterCreator((context, layout) -> new com.scwang.smart.refresh.footer.ClassicsFooter(context));
    }

    /**
     * True until the first onResume; after that, each resume calls onResumedAgain.
     */
    private boolean firstResume = true;

    public void markResumed() {
        firstResume = false;
    }

    @Override
    public void onCancelLogin() {
        // Callback from NeedLoginDialog, which gets this activity as its listener in
        // onStringResponse; it calls AppManager's finishAll.
        com.example.administrator.shawbeframe.manager.AppManager.getInstance().finishAll();
    }

    @Override
    public void onGoLogin() {
        // Finishes the other activities through AppManager, then opens LoginActivity hosting
        // LoginFragment with isOut set to true and finishes this one.
        com.example.administrator.shawbeframe.manager.AppManager.getInstance().finishOthers(this);
        Bundle bundle = new Bundle();
        bundle.putBoolean("isOut", true);
        launchActivityWithNameAndFinish(LoginActivity.class, LoginFragment.class.getName(), bundle, true);
    }

    public void onResumedAgain() {

    }

    public void onSuccess(int requestCode, String result) {

    }

    /**
     * The default is a toast in this activity; requestCode is passed on but not used here.
     */
    public void showErrorMessage(int requestCode, String errorMsg) {
        ToastUtil.showInActivity(this, errorMsg);
    }

    @Override
    public void onError(Object requestCode, VolleyError error) {
        // The VolleyError is mapped to a string resource, then logged and shown. requestCode must
        // be an Integer, or the cast throws ClassCastException.
        String errorMessage = getString(VolleyErrorUtil.getErrorMessageRes(error));
        DebugLogger.getInstance().debug(getClass().getName(), errorMessage);
        showErrorMessage(((Integer) requestCode).intValue(), errorMessage);
    }

    @Override
    public void onStringResponse(Object requestCode, String result) {
        DebugLogger.getInstance().debug(getClass().getName(), result);
        BaseEntity base = JsonHelper.getInstance().fromJson(result, BaseEntity.class);
        // Code 0 hands the raw JSON text to onSuccess, so subclasses parse it again into their own
        // type. Code -1 opens the login dialog, passing whether the activity is resumed. Any other
        // code shows msg, or falls back to the code when msg is empty, e.g. code 5 with an empty
        // msg shows 错误编码: 5.
        if (base.getCode() == 0) {
            onSuccess(((Integer) requestCode).intValue(), result);
        } else if (base.getCode() == -1) {
            NeedLoginDialog.show(this, getSupportFragmentManager(), this, isActivityResumed());
        } else {
            showErrorMessage(((Integer) requestCode).intValue(), Validator.isEmpty(base.getMsg()) ? "错误编码: " + base.getCode() : base.getMsg());
        }
    }

    @Override
    public void onJsonResponse(Object requestCode, JSONObject result) {
        // JSON replies are turned into text and go through the same code check as string replies.
        onStringResponse(requestCode, result.toString());
    }

    @Override
    protected void handleBroadcast(Context context, Intent intent) {
        super.handleBroadcast(context, intent);
        // A missing type extra reads as -1 and matches no case. 6001 shows ApkDdCompleteDialog,
        // and 6002 shows ApkDdErrorDialog with the errorInfo extra.
        switch (intent.getIntExtra("bd_apk_service_type", -1)) {
            case 6001:
                com.example.administrator.shawbeframe.update.dialog.ApkDdCompleteDialog.show(context, getSupportFragmentManager(), isActivityResumed());
                break;
            case 6002:
                String errorInfo = intent.getStringExtra("errorInfo");

                com.example.administrator.shawbeframe.update.dialog.ApkDdErrorDialog.show(context, getSupportFragmentManager(), isActivityResumed(), errorInfo);
                break;

        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Umeng page and session tracking; onPause ends both, so the calls stay paired.
        com.umeng.analytics.MobclickAgent.onPageStart(getClass().getName());
        com.umeng.analytics.MobclickAgent.onResume(this);
        if (firstResume) {
            markResumed();
        } else {
            onResumedAgain();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        com.umeng.analytics.MobclickAgent.onPageEnd(getClass().getName());
        com.umeng.analytics.MobclickAgent.onPause(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Resets the flag, so a later onResume on this object would count as the first.
        firstResume = true;
    }
}
