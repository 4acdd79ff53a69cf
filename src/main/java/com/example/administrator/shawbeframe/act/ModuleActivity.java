/*
 * Base activity for each module. onCreate registers it with AppManager and subscribes it to local
 * broadcasts whose action is its own class name; incoming broadcasts go through handleBroadcast to
 * onShareResult. The launch helpers build explicit intents that carry the args Bundle under the
 * KeyBundle key and, optionally, a fragment name under the KeyFragmentName key, which
 * ModuleFragmentActivity reads when it is created. The resumed flag follows onResume and onPause
 * and is passed to every ProgressBarDialog call. getResources keeps the font scale at 1.0, and the
 * back key either closes this activity or asks for a second press before the app exits.
 */
package com.example.administrator.shawbeframe.act;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.SystemClock;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.example.administrator.shawbeframe.R;
import com.example.administrator.shawbeframe.callback.ActivityCallback;
import com.example.administrator.shawbeframe.dialog.ProgressBarDialog;
import com.example.administrator.shawbeframe.json.IntentKeys;
import com.example.administrator.shawbeframe.manager.AppManager;
import com.example.administrator.shawbeframe.util.ToastUtil;
import com.example.administrator.shawbeframe.util.Validator;

import java.util.ArrayList;
import java.util.List;

/**
 * 各模块页面
 */

public class ModuleActivity extends AppCompatActivity implements ActivityCallback {

    /**
     * 广播管理器
     */
    private LocalBroadcastManager broadcastManager;

    /**
     * 是否在显示状态
     */
    private boolean resumed;
    /**
     * 上次按返回键的时间
     */
    private long lastBackPressTime;
    /**
     * 广播监听
     */
    private ActivityReceiver receiver;


    /**
     * 启动带返回值的act
     */
    public <T> void launchForResult(Class<T> cls, int requestCode, Bundle args) {
        // The Bundle is stored under the string for KeyBundle, the same key getArgsBundle reads in
        // the started activity.
        Intent intent = new Intent();
        intent.setClass(this, cls);
        intent.putExtra(IntentKeys.getKey(IntentKeys.KeyBundle), args);
        startActivityForResult(intent, requestCode);
    }

    /**
     * 启动带名称的孵化器的fragment act 带返回值
     *
     * @param cls         孵化器名称对应的class
     * @param requestCode 请求码
     * @param fragmentStr 孵化器名称
     * @param args        携带参数
     * @param <T>         泛型
     */
    public <T> void launchForResultWithName(Class<T> cls, int requestCode, String fragmentStr, Bundle args) {
        Intent intent = new Intent();
        intent.setClass(this, cls);
        // ModuleFragmentActivity.onCreate reads this name and opens that fragment as the first
        // page.
        intent.putExtra(IntentKeys.getKey(IntentKeys.KeyFragmentName), fragmentStr);
        intent.putExtra(IntentKeys.getKey(IntentKeys.KeyBundle), args);
        startActivityForResult(intent, requestCode);
    }

    /**
     * 切换act
     *
     * @param cls  目标act
     * @param args 携带参数
     */
    protected <T> void launchActivity(Class<T> cls, Bundle args) {
        // Passes false, so the current activity stays open underneath the new one.
        launchActivityAndFinish(cls, args, false);
    }

    /**
     * 切换act
     *
     * @param cls      目标act
     * @param args     携带参数
     * @param isFinish 是否结束当前act
     */
    protected <T> void launchActivityAndFinish(Class<T> cls, Bundle args, boolean isFinish) {
        Intent intent = new Intent();
        intent.setClass(this, cls);
        intent.putExtra(IntentKeys.getKey(IntentKeys.KeyBundle), args);
        startActivity(intent);

        // Finishing goes through AppManager, the same manager this activity was added to in
        // onCreate.
        if (isFinish)
            AppManager.getInstance().finishActivity(this);
    }

    /**
     * 切换act
     *
     * @param cls         目标act
     * @param fragmentStr fragment名称
     * @param args        携带参数
     */
    protected <T> void launchActivityWithName(Class<T> cls, String fragmentStr, Bundle args) {
        launchActivityWithNameAndFinish(cls, fragmentStr, args, false);
    }

    /**
     * 切换act
     *
     * @param cls         目标act
     * @param fragmentStr fragment名称
     * @param args        携带参数
     * @param isFinish    是否结束当前act
     */
    protected <T> void launchActivityWithNameAndFinish(Class<T> cls, String fragmentStr, Bundle args, boolean isFinish) {
        Intent intent = new Intent();
        intent.setClass(this, cls);
        intent.putExtra(IntentKeys.getKey(IntentKeys.KeyFragmentName), fragmentStr);
        intent.putExtra(IntentKeys.getKey(IntentKeys.KeyBundle), args);
        startActivity(intent);

        if (isFinish)
            AppManager.getInstance().finishActivity(this);
    }

    /**
     * Does nothing here; ModuleFragmentActivity overrides it to show a fragment.
     */
    @Override
    public void openPage(String classPath, Bundle args, boolean addToStack, boolean hasAnim, boolean forceReload) {

    }

    public void showProgressDialog(String title, boolean cancellable) {
        // isActivityResumed passes on whether the activity is between onResume and onPause.
        ProgressBarDialog.showDialog(this, getSupportFragmentManager(), getClass().getName(), isActivityResumed(), title, cancellable);
    }

    /**
     * 注册广播
     *
     * @param actions 注册的广播集合
     */
    public void registerActions(List<String> actions) {
        // Every call adds its actions to the same receiver. onDestroy unregisters it with all its
        // filters.
        broadcastManager = LocalBroadcastManager.getInstance(this);
        // One receiver is kept across calls, so onDestroy has a single object to unregister.
        if (receiver == null)
            receiver = new ActivityReceiver();

        IntentFilter filter = new IntentFilter();
        for (String ac : actions) {
            // Actions that Validator.isNotEmpty rejects are left out of the filter.
            if (Validator.isNotEmpty(ac)) {
                filter.addAction(ac);
            }
        }
        filter.setPriority(Integer.MAX_VALUE);
        broadcastManager.registerReceiver(receiver, filter);
    }

    /**
     * 广播接受类
     */
    private class ActivityReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // Delegates to the overridable hook so subclasses never need their own receiver.
            handleBroadcast(context, intent);
        }
    }

    /**
     * Passed on to onShareResult. It receives every action registered on this activity, including the
     * class name registered in onCreate.
     */
    protected void handleBroadcast(Context context, Intent intent) {
        onShareResult(context, intent);
    }

    /**
     * A broadcast registered on this activity arrived, e.g. a share result.
     */
    protected void onShareResult(Context context, Intent intent) {
    }

    /**
     * 注册广播
     *
     * @param action 广播动作
     */
    public void registerAction(String action) {
        // Wraps the single action so it reaches the same receiver as registerActions.
        List<String> list = new ArrayList<>();
        list.add(action);
        registerActions(list);
    }

    public void showProgress(String string) {
        showProgressDialog(string, false);
    }

    @Override
    public Resources getResources() {
        // Each call forces the font scale back to 1.0 before returning the resources. For example,
        // a system scale of 1.3 is rewritten to 1.0 and applied with updateConfiguration, so text
        // sizes ignore the user's font setting.
        Resources resources = super.getResources();
        if (resources != null && resources.getConfiguration().fontScale != 1.0f) {
            Configuration config = resources.getConfiguration();
            config.fontScale = 1.0f;
            resources.updateConfiguration(config, resources.getDisplayMetrics());
        }
        return resources;
    }

    public void registerSelfAction() {
        // Uses the class name as the action, so code elsewhere can reach this activity type by
        // broadcasting an Intent with that action string.
        registerAction(getClass().getName());
    }

    @Override
    public void goBack() {
        onBackPressed();
    }

    @Override
    public void hideKeyboard() {
        // peekDecorView returns null until the window decor exists, and then there is no keyboard
        // to hide.
        View view = getWindow().peekDecorView();
        if (view != null) {
            InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            // The token is null while the view is not attached to a window.
            if (view.getWindowToken() != null)
                inputManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    protected boolean isActivityResumed() {
        return resumed;
    }


    /**
     * 获取页面传值Bundle
     */
    public Bundle getArgsBundle() {
        Intent intent = getIntent();
        // Null when there is no intent or when the launcher put no Bundle under this key.
        return intent != null ? intent.getBundleExtra(IntentKeys.getKey(IntentKeys.KeyBundle)) : null;
    }

    public void showDefaultProgress() {
        showProgressDialog(null, false);
    }

    public void showProgressBar() {
        // Uses the same tag, the class name, as showProgressDialog, so hideLoading dismisses
        // whichever one was shown.
        ProgressBarDialog.showProgressBar(getSupportFragmentManager(), getClass().getName(), isActivityResumed());
    }

    public void showLoading(String title) {
        showProgressDialog(title, false);
    }

    public void showLoading() {
        showLoading(null);
    }

    /**
     * 关闭进度框 shown by any of the methods above.
     */
    public void hideLoading() {
        // The tag must match the one used in showProgressDialog and showProgressBar, or nothing is
        // dismissed.
        ProgressBarDialog.dismissDialog(getSupportFragmentManager(), getClass().getName(), isActivityResumed());
    }

    public void dismissLoading() {
        hideLoading();
    }

    @Override
    public void onBackPressed() {
        // A count of at most 1 is treated as the root page, because ModuleFragmentActivity adds
        // its first fragment to the back stack. Popping that entry would leave the container
        // empty.
        if (getSupportFragmentManager().getBackStackEntryCount() <= 1) {
            // When other tracked activities remain, only this one is closed.
            if (AppManager.getInstance().getActivityCount() > 1) {
                AppManager.getInstance().finishActivity(this);
            } else {
                // uptimeMillis is monotonic, so changing the wall clock cannot affect the
                // interval. For example, a press at 10000 ms shows the toast, and a press at 12500
                // ms exits because 2500 is less than 3000. A press at 13500 ms would instead show
                // the toast again and restart the window.
                long currentTime = SystemClock.uptimeMillis();
                // 3秒内再次按返回键则退出
                if (currentTime - lastBackPressTime < 3000) {
                    AppManager.getInstance().exitApp();
                } else {
                    lastBackPressTime = currentTime;
                    ToastUtil.show(this, R.string.tip_double_click_exit);
                }
            }
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Calls getResources to put the 1.0 scale back after the system applied a new one.
        if (newConfig.fontScale != 1.0f) {
            getResources();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppManager.getInstance().addActivity(this);
        // Done after addActivity, so every instance listens on its own class name from creation.
        registerSelfAction();
    }

    @Override
    protected void onDestroy() {
        // The receiver exists only if registerActions ran; onCreate always calls it, so normally
        // this holds.
        if (receiver != null && broadcastManager != null) {
            broadcastManager.unregisterReceiver(receiver);
            broadcastManager = null;
        }
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Cleared after super.onPause, so later dialog calls see the activity as not resumed.
        resumed = false;
    }

    @Override
    protected void onResume() {
        super.onResume();
        resumed = true;
    }
}
