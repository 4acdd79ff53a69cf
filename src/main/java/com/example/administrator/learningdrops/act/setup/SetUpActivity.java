/*
 * Settings screen that shows the app version and the current cache size, and handles four taps:
 * sign out, open personal data, clear cache and back. Signing out clears the stored session pieces
 * and relaunches the login flow. Cache clearing runs on a background AsyncTask kept in a field so
 * onDestroy can cancel it. The task shows a progress indicator before it starts, then reports
 * completion and refreshes the size label.
 */
package com.example.administrator.learningdrops.act.setup;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.administrator.learningdrops.R;
import com.example.administrator.learningdrops.act.login.LoginActivity;
import com.example.administrator.learningdrops.act.login.frg.LoginFragment;
import com.example.administrator.learningdrops.base.BaseActivity;
import com.example.administrator.learningdrops.h.SnackbarHelper;
import com.example.administrator.learningdrops.manager.CacheUtils;
import com.example.administrator.shawbeframe.json.IntentKeys;
import com.example.administrator.shawbeframe.manager.AppManager;
import com.example.administrator.shawbeframe.util.AppVersionUtil;
import com.example.administrator.shawbeframe.util.PrefUtils;
import com.example.administrator.shawbeframe.util.StatusBarUtil;

import java.lang.ref.WeakReference;

/**
 * 设置页面
 */

public class SetUpActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.imv_inc_head_left)
    ImageView imvIncHeadLeft;
    @BindView(R.id.txv_inc_head_center_title)
    TextView txvIncHeadCenterTitle;
    @BindView(R.id.txv_right)
    TextView txvRight;
    @BindView(R.id.imv_inc_head_right)
    ImageView imvIncHeadRight;
    @BindView(R.id.rel_inc_head_content)
    RelativeLayout relIncHeadContent;
    @BindView(R.id.txv_personal_data)
    TextView txvPersonalData;
    @BindView(R.id.txv_clear_cache)
    TextView txvClearCache;
    @BindView(R.id.txv_clear_cache_num)
    TextView txvClearCacheNum;
    @BindView(R.id.txv_current_version)
    TextView txvCurrentVersion;
    @BindView(R.id.txv_current_version_name)
    TextView txvCurrentVersionName;
    @BindView(R.id.rel_clear_cache)
    RelativeLayout relClearCache;
    @BindView(R.id.btn_sign_out)
    Button btnSignOut;

    private ClearCacheTask clearCacheTask;

    /**
     * One handler serves all four bound views, chosen by view id.
     */
    @OnClick({R.id.btn_sign_out, R.id.txv_personal_data, R.id.rel_clear_cache, R.id.imv_inc_head_left})
    @Override
    public void onClick(final View v) {
        switch (v.getId()) {
            case R.id.btn_sign_out:
                //退出登录
                AppManager.getInstance().finishAllActivity(SetUpActivity.this);
                PrefUtils.remove(this, IntentKeys.getKey(4));
                com.example.administrator.shawbevolley.http.RequestManager.getInstance(this).setToken(this, null);
                com.umeng.analytics.MobclickAgent.onProfileSignOff();
                Bundle bundle = new Bundle();
                bundle.putBoolean("isOut", true);
                launchActivityWithNameAndFinish(LoginActivity.class, LoginFragment.class.getName(), bundle, true);
                break;
            case R.id.txv_personal_data:
                //个人资料
                launchActivity(PersonDataActivity.class, (Bundle) null);
                break;
            case R.id.rel_clear_cache:
                //清除缓存
                clearCacheTask = new ClearCacheTask(this);
                clearCacheTask.execute();
                break;
            case R.id.imv_inc_head_left:
                //返回
                onBackPressed();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_set_up);
        // Views must be bound before any of the fields below are touched; until then every
        // @BindView field is null.
        ButterKnife.bind(this);
        StatusBarUtil.setTranslucent(this);
        StatusBarUtil.setHeadPadding(this, relIncHeadContent);
        imvIncHeadRight.setVisibility(View.GONE);
        //标题
        txvIncHeadCenterTitle.setText(R.string.set_up_center);
        txvCurrentVersionName.setText(AppVersionUtil.getVersionName(this));
        // If reading the size throws, the trace is printed and the label keeps the text it had
        // from the layout.
        try {
            txvClearCacheNum.setText(CacheUtils.getTotalCacheSize(this));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onDestroy() {
        // cancelTask only acts while the task is running. A cancelled AsyncTask calls onCancelled
        // instead of onPostExecute, so this UI update does not run after cancellation.
        if (clearCacheTask != null) {
            clearCacheTask.cancelTask();
            clearCacheTask = null;
        }
        super.onDestroy();
    }

    /**
     * A non-static inner class, so it can call the activity's progress helpers and reach
     * txvClearCacheNum directly. The Context it keeps is read through a WeakReference at each use.
     */
    private class ClearCacheTask extends AsyncTask<Integer, Void, Boolean> {
        private WeakReference<Context> context;

        public ClearCacheTask(Context context) {
            this.context = new WeakReference<>(context);
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Runs on the main thread before doInBackground; the matching hideLoading call is in
            // onPostExecute.
            showDefaultProgress();
        }

        @Override
        protected Boolean doInBackground(Integer... params) {
            // Runs on a worker thread. A null result signals cancellation to onPostExecute;
            // otherwise the Boolean from clearAllCache is passed through unchanged.
            boolean isClearTag = CacheUtils.clearAllCache(context.get());
            if (isCancelled()) {
                return null;
            }
            return isClearTag;
        }

        public void cancelTask() {
            if (getStatus() == Status.RUNNING) {
                cancel(true);
            }
        }

        @Override
        protected void onPostExecute(Boolean result) {
            super.onPostExecute(result);
            // Only null is filtered out, so both true and false from clearAllCache show the
            // completion message and refresh the size label.
            if (result != null) {
                Context ctx = context.get();
                SnackbarHelper.make(txvClearCacheNum, "清理完成").withDefaultStyle().show();
                try {
                    // The refresh shows the same total size as onCreate.
                    txvClearCacheNum.setText(CacheUtils.getTotalCacheSize(ctx));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                hideLoading();
            }
        }
    }
}
