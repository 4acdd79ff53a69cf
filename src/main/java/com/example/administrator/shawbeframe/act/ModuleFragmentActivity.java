/*
 * Hosts pages as fragments in the container R.id.base_frg_content. openPage and the first onCreate
 * both go through showFragment. It reuses the fragment tagged with the class path unless a reload
 * is forced, otherwise creates a new one, then replaces the container's content. A back press goes
 * first to the visible fragment if it implements BackPressInterceptor, then to ModuleActivity's
 * back handling.
 */
package com.example.administrator.shawbeframe.act;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;

import com.example.administrator.shawbeframe.R;
import com.example.administrator.shawbeframe.callback.BackPressInterceptor;
import com.example.administrator.shawbeframe.json.IntentKeys;

import java.util.List;

/**
 * 基于孵化器的activity基类
 */

public class ModuleFragmentActivity extends ModuleActivity {

    /**
     * Returns the first non-null visible fragment in the manager's list order, or null when none
     * is visible.
     */
    public Fragment getCurrentFragment() {
        List<Fragment> fragments = getSupportFragmentManager()
                .getFragments();
        for (Fragment fragment : fragments) {
            if (fragment != null && fragment.isVisible())
                return fragment;
        }
        return null;
    }

    @Override
    public void openPage(String classPath, Bundle args, boolean addToStack,
                         boolean hasAnim, boolean forceReload) {
        // The inherited method is empty; the real work happens in showFragment.
        super.openPage(classPath, args, addToStack, hasAnim, forceReload);
        showFragment(classPath, args, addToStack, hasAnim, forceReload);
    }

    /**
     * @param classPath   fragment的包路径加类名
     * @param args        传递参数
     * @param addToStack  是否add到back stack中
     * @param hasAnim     切换效果
     * @param forceReload 是否强制刷新
     */
    protected void showFragment(String classPath, Bundle args,
                                boolean addToStack, boolean hasAnim, boolean forceReload) {

        // A null or empty path shows nothing.
        if (classPath == null || classPath.equals(""))
            return;

        Fragment fragment = null;

        // The lookup works because new fragments are added with classPath as their tag.
        if (!forceReload) {
            fragment = getSupportFragmentManager().findFragmentByTag(
                    classPath);
        }
        if (fragment == null) {
            // Creates the fragment by reflection with args set as its arguments; it throws if the
            // class can't be instantiated.
            fragment = Fragment
                    .instantiate(this, classPath, args);
        }
        /* 将fragment加入stack */
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (hasAnim)
            transaction.setCustomAnimations(R.anim.in_from_right,
                    R.anim.out_from_left, R.anim.in_from_left,
                    R.anim.out_from_right);
        // A fragment that is already added keeps its existing tag, so none is passed.
        if (fragment.isAdded())
            transaction.replace(R.id.base_frg_content,
                    fragment);
        else {
            transaction.replace(R.id.base_frg_content, fragment, classPath);
        }

        if (addToStack)
            transaction.addToBackStack(null);

        // Once state may already be saved, commit would throw IllegalStateException;
        // commitAllowingStateLoss avoids that, but the change can be lost when the state is
        // restored.
        if (isActivityResumed())
            transaction.commit();
        else
            transaction.commitAllowingStateLoss();

    }

    @Override
    public void onBackPressed() {
        Fragment fr = getCurrentFragment();
        boolean result = true;
        // 是否拦截此次点击事件
        if (fr != null && fr instanceof BackPressInterceptor) {
            BackPressInterceptor interceptor = (BackPressInterceptor) fr;
            // True from the fragment means it consumed the press, so the default handling is
            // skipped.
            result = !interceptor.interceptBackPress();
        }
        if (result) {
            super.onBackPressed();
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With saved state, the fragment manager restores its fragments itself, and showing the
        // page again would add a duplicate.
        if (savedInstanceState == null) {
            Intent intent = getIntent();
            if (intent != null) {
                String fragmentName = intent
                        .getStringExtra(IntentKeys.getKey(IntentKeys.KeyFragmentName));
                if (fragmentName != null && !fragmentName.equals("")) {
                    // Added to the back stack, so it becomes the single entry that
                    // ModuleActivity.onBackPressed treats as the root page.
                    showFragment(
                            fragmentName,
                            intent.getBundleExtra(IntentKeys.getKey(IntentKeys.KeyBundle)),
                            true, false, false);
                }
            }
        }
    }
}
