package com.example.administrator.shawbeframe.frg;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;

import com.android.volley.VolleyError;
import com.example.administrator.shawbeframe.callback.ActivityCallback;
import com.example.administrator.shawbeframe.callback.BackPressInterceptor;
import com.example.administrator.shawbeframe.dialog.ProgressBarDialog;
import com.example.administrator.shawbeframe.json.IntentKeys;
import com.example.administrator.shawbeframe.manager.AppManager;
import com.example.administrator.shawbevolley.callback.ResponseCallback;

import org.json.JSONObject;

/**
 * 各模块页面的fragment, the twin of ModuleActivity: its pages open other pages the way
 * ModuleActivity does (the args bundle under IntentKeys.KeyBundle, the fragment name for a
 * ModuleFragmentActivity under IntentKeys.KeyFragmentName), go back and hide the keyboard through
 * the host's ActivityCallback, show one progress dialog, and receive the local broadcasts they
 * register. Replies reach it through onJsonResponse, which BaseFragment passes to onResponse; the
 * hooks below pass each event on to the next name, so a page may override any of them.
 */
public abstract class ModuleFragment extends Fragment implements BackPressInterceptor, ResponseCallback {

    /**
     * 宿主页面
     */
    private ActivityCallback host;

    private BroadcastReceiver receiver;

    /**
     * Starts cls for a result (requestCode >= 0) or not (-1), with the fragment name and args the
     * way ModuleActivity passes them, then closes the host page if isFinish.
     */
    static void launch(Fragment fragment, Class<?> cls, int requestCode, String fragmentName, Bundle args, boolean isFinish) {
        Intent intent = new Intent(fragment.getContext(), cls);
        intent.putExtra(IntentKeys.getKey(IntentKeys.KeyFragmentName), fragmentName);
        intent.putExtra(IntentKeys.getKey(IntentKeys.KeyBundle), args);
        fragment.startActivityForResult(intent, requestCode);
        if (isFinish)
            AppManager.getInstance().finishActivity(fragment.getActivity());
    }

    // ---- 打开页面 ----

    public void launchActivityWithNameAndFinish(Class<?> cls, String fragmentName, Bundle args, boolean isFinish) {
        launch(this, cls, -1, fragmentName, args, isFinish);
    }

    public void launchActivityWithName(Class<?> cls, String fragmentName, Bundle args) {
        launchActivityWithNameAndFinish(cls, fragmentName, args, false);
    }

    public void launchActivityAndFinish(Class<?> cls, Bundle args, boolean isFinish) {
        launchActivityWithNameAndFinish(cls, null, args, isFinish);
    }

    public void launchActivity(Class<?> cls, Bundle args) {
        launchActivityAndFinish(cls, args, false);
    }

    /**
     * The result comes back to this fragment's onActivityResult.
     */
    public void launchForResultWithName(Class<?> cls, int requestCode, String fragmentName, Bundle args) {
        launch(this, cls, requestCode, fragmentName, args, false);
    }

    public void launchForResult(Class<?> cls, int requestCode, Bundle args) {
        launchForResultWithName(cls, requestCode, null, args);
    }

    /**
     * Hands the intent to the page registered for its action (a ModuleActivity registers its class
     * name) as a local broadcast, e.g. the index page's tab switch.
     */
    public void launchIntent(Intent intent) {
        LocalBroadcastManager.getInstance(getContext()).sendBroadcast(intent);
    }

    public void openActivity(Class<?> cls, Bundle args) {
        launchActivity(cls, args);
    }

    public void openActivity(Class<?> cls, Bundle args, boolean isFinish) {
        launchActivityAndFinish(cls, args, isFinish);
    }

    public void openActivity(Class<?> cls, String fragmentName, Bundle args) {
        launchActivityWithName(cls, fragmentName, args);
    }

    public void openActivityWithFlag(Class<?> cls, Bundle args, boolean isFinish) {
        launchActivityAndFinish(cls, args, isFinish);
    }

    public void startActivity(Class<?> cls, Bundle args) {
        launchActivity(cls, args);
    }

    public void startActivity(Class<?> cls, String fragmentName, Bundle args) {
        launchActivityWithName(cls, fragmentName, args);
    }

    public void startActivityWithFragment(Class<?> cls, String fragmentName, Bundle args) {
        launchActivityWithName(cls, fragmentName, args);
    }

    public void openFragment(Class<?> cls, String fragmentName, Bundle args) {
        launchActivityWithName(cls, fragmentName, args);
    }

    public void openFragmentActivity(Class<?> cls, String fragmentName, Bundle args) {
        launchActivityWithName(cls, fragmentName, args);
    }

    public void startFragmentActivity(Class<?> cls, String fragmentName, Bundle args) {
        launchActivityWithName(cls, fragmentName, args);
    }

    public void startFragmentActivity(Class<?> cls, String fragmentName, Bundle args, boolean isFinish) {
        launchActivityWithNameAndFinish(cls, fragmentName, args, isFinish);
    }

    public void openActivityForResult(Class<?> cls, int requestCode, String fragmentName, Bundle args) {
        launchForResultWithName(cls, requestCode, fragmentName, args);
    }

    public void openFragmentActivityForResult(Class<?> cls, int requestCode, String fragmentName, Bundle args) {
        launchForResultWithName(cls, requestCode, fragmentName, args);
    }

    public void startFragmentActivityForResult(Class<?> cls, int requestCode, String fragmentName, Bundle args) {
        launchForResultWithName(cls, requestCode, fragmentName, args);
    }

    public void startFragmentForResult(Class<?> cls, int requestCode, String fragmentName, Bundle args) {
        launchForResultWithName(cls, requestCode, fragmentName, args);
    }

    /**
     * 在宿主页面中打开fragment (ActivityCallback.openPage).
     */
    public void openPage(String classPath, Bundle args, boolean addToBackStack, boolean hasAnim, boolean forceReload) {
        host.openPage(classPath, args, addToBackStack, hasAnim, forceReload);
    }

    /**
     * A new instance of classPath, shown with args, in the host page.
     */
    public void openFragment(String classPath, Bundle args, boolean addToBackStack, boolean hasAnim) {
        openPage(classPath, args, addToBackStack, hasAnim, true);
    }

    public void startFragment(String classPath, Bundle args, boolean addToBackStack, boolean hasAnim) {
        openFragment(classPath, args, addToBackStack, hasAnim);
    }

    // ---- 返回 ----

    /**
     * The host's back: the previous fragment, else the previous page.
     */
    public void goBack() {
        host.goBack();
    }

    public void closePage() {
        goBack();
    }

    public void finishPage() {
        goBack();
    }

    public void navigateBack() {
        goBack();
    }

    /**
     * 关闭宿主页面
     */
    public void finishActivity() {
        AppManager.getInstance().finishActivity(getActivity());
    }

    public void hideKeyboard() {
        host.hideKeyboard();
    }

    /**
     * Back pressed while this page is shown; true keeps the host from handling it.
     */
    public boolean onBackPressed() {
        return false;
    }

    @Override
    public boolean interceptBackPress() {
        return onBackPressed();
    }

    // ---- 进度框 ----

    /**
     * Shows this page's progress dialog, with title beside the bar when not empty. While it is up
     * further calls do nothing.
     */
    public void showLoading(String title) {
        ProgressBarDialog.showDialog(getActivity(), getFragmentManager(), getClass().getName(), isResumed(), title, false);
    }

    public void showLoading() {
        showLoading(null);
    }

    public void showLoadingDialog(String title) {
        showLoading(title);
    }

    public void showLoadingDialog() {
        showLoading(null);
    }

    public void showLoadingMessage(String title) {
        showLoading(title);
    }

    public void showProgress(String title) {
        showLoading(title);
    }

    public void showProgress() {
        showLoading(null);
    }

    public void showProgressDialog() {
        showLoading(null);
    }

    public void showDefaultProgress() {
        showLoading(null);
    }

    public void hideLoading() {
        ProgressBarDialog.dismissDialog(getFragmentManager(), getClass().getName(), isResumed());
    }

    public void dismissLoading() {
        hideLoading();
    }

    public void dismissLoadingDialog() {
        hideLoading();
    }

    public void dismissProgress() {
        hideLoading();
    }

    public void hideProgress() {
        hideLoading();
    }

    public void onLocateFinished() {
        hideLoading();
    }

    // ---- 请求结果 ----

    /**
     * A JSON reply (called from onJsonResponse); passed on to handleResponse.
     */
    public void onResponse(Object requestCode, JSONObject result) {
        handleResponse(requestCode, result.toString());
    }

    /**
     * A reply; passed on to onStringResponse.
     */
    public void handleResponse(Object requestCode, String result) {
        onStringResponse(requestCode, result);
    }

    /**
     * A request failed, after onError has told the user; passed on to onFailed.
     */
    public void onRequestError(Object requestCode, VolleyError error) {
        onFailed(requestCode, error);
    }

    /**
     * A request failed; passed on to onRequestFailed.
     */
    public void onFailed(Object requestCode, VolleyError error) {
        onRequestFailed(requestCode, error);
    }

    public void onRequestFailed(Object requestCode, VolleyError error) {
    }

    /**
     * What the page shows could not be loaded: it is left.
     */
    public void handleLoadError() {
        goBack();
    }

    // ---- 广播 ----

    /**
     * 注册本地广播: broadcasts of action reach onReceive until the view is destroyed.
     */
    public void registerBroadcast(String action) {
        if (receiver == null) {
            receiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    ModuleFragment.this.onReceive(context, intent);
                }
            };
        }
        LocalBroadcastManager.getInstance(getContext()).registerReceiver(receiver, new IntentFilter(action));
    }

    public void registerReceiver(String action) {
        registerBroadcast(action);
    }

    /**
     * A registered broadcast arrived; passed on to onReceiveBroadcast.
     */
    protected void onReceive(Context context, Intent intent) {
        onReceiveBroadcast(context, intent);
    }

    /**
     * A registered broadcast arrived; passed on to onShareResult.
     */
    protected void onReceiveBroadcast(Context context, Intent intent) {
        onShareResult(context, intent);
    }

    /**
     * A registered broadcast arrived, e.g. a share result.
     */
    protected void onShareResult(Context context, Intent intent) {
    }

    // ---- 生命周期 ----

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        host = context instanceof ActivityCallback ? (ActivityCallback) context : null;
        onContextAttached(context);
    }

    /**
     * Attached to context, the host page; passed on to onAttachContext.
     */
    protected void onContextAttached(Context context) {
        onAttachContext(context);
    }

    protected void onAttachContext(Context context) {
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        viewCreated();
    }

    /**
     * The view is created.
     */
    public void viewCreated() {
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        loadData();
    }

    /**
     * 加载数据, once the page and its host are created.
     */
    public void loadData() {
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        onVisibleChanged(isVisibleToUser, getView() != null);
    }

    /**
     * The page was shown or hidden in a pager.
     *
     * @param isPrepared whether its view exists
     */
    public void onVisibleChanged(boolean isVisible, boolean isPrepared) {
    }

    @Override
    public void onDestroyView() {
        if (receiver != null) {
            LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(receiver);
            receiver = null;
        }
        super.onDestroyView();
    }
}
