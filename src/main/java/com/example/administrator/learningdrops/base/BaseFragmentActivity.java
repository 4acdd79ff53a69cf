/*
 * Hosts one fragment at a time in R.id.base_frg_content and opens pages by fragment class name.
 * Both openPage and the launching intent lead to showFragment. It reuses a fragment found by its
 * name tag unless a new instance is asked for, then replaces the container, with optional slide
 * animations and a back stack entry. getVisibleFragment finds the fragment on screen, and
 * onBackPressed lets it intercept the back key.
 */
package com.example.administrator.learningdrops.base;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;

import com.example.administrator.learningdrops.R;
import com.example.administrator.shawbeframe.callback.BackPressInterceptor;
import com.example.administrator.shawbeframe.json.IntentKeys;
import com.example.administrator.shawbevolley.callback.ResponseCallback;

import java.util.List;

/**
 * 应用常用的基础Activity<br>
 */
public class BaseFragmentActivity extends BaseActivity implements ResponseCallback {

    @Override
    public void openPage(String fragmentName, Bundle args, boolean addToBackStack, boolean animation, boolean needCreateInstance) {
        super.openPage(fragmentName, args, addToBackStack, animation, needCreateInstance);
        // The parent's openPage runs first; then the fragment is swapped into this activity's
        // container.
        showFragment(fragmentName, args, addToBackStack, animation, needCreateInstance);
    }

    protected void showFragment(String fragmentName, Bundle args, boolean addToBackStack, boolean animation, boolean needCreateInstance) {
        if (fragmentName == null || fragmentName.equals("")) {
            return;
        }

        // Reuse is by tag. A reused fragment keeps its old arguments, because args is only applied
        // when instantiate creates a new one.
        Fragment fragment = !needCreateInstance ? getSupportFragmentManager().findFragmentByTag(fragmentName) : null;
        if (fragment == null) {
            fragment = Fragment.instantiate(this, fragmentName, args);
        }
        FragmentTransaction trans = getSupportFragmentManager().beginTransaction();
        if (animation) {
            trans.setCustomAnimations(R.anim.in_from_right, R.anim.out_from_left, R.anim.in_from_left, R.anim.out_from_right);
        }

        // A fragment that is already added keeps its existing tag; a new one is tagged with its
        // class name so later calls can find it.
        if (fragment.isAdded()) {
            trans.replace(R.id.base_frg_content, fragment);
        } else {
            trans.replace(R.id.base_frg_content, fragment, fragmentName);
        }

        if (addToBackStack) {
            // The entry has no name, so each back press pops one step.
            trans.addToBackStack(null);
        }

        // The commit path depends on whether isActivityResumed() reports the activity as resumed.
        if (isActivityResumed()) {
            trans.commit();
        } else {
            // Once state is saved, a plain commit throws IllegalStateException, so when the
            // activity is not resumed the transaction is committed allowing state loss.
            trans.commitAllowingStateLoss();
        }
    }

    public Fragment getVisibleFragment() {
        // Returns the first non-null visible fragment in the manager's list order, or null when
        // none is visible.
        List<Fragment> fragments = getSupportFragmentManager().getFragments();
        Fragment mFragment = null;
        for (Fragment fragment : fragments) {
            if (fragment != null && fragment.isVisible()) {
                mFragment = fragment;
                break;
            }
        }
        return mFragment;
    }

    public String getVisibleFragmentTag() {
        Fragment fragment = getVisibleFragment();
        return fragment != null ? fragment.getTag() : null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only on a fresh start; after a restore, the fragment manager recreates its fragments
        // itself.
        if (savedInstanceState == null) {
            Intent intent = getIntent();
            if (intent != null) {
                String fragmentName = intent.getStringExtra(IntentKeys.getKey(1));
                if (fragmentName != null && !fragmentName.equals("")) {
                    // The fragment name and its arguments come from IntentKeys keys 1 and 0. The
                    // first page goes on the back stack without animation and reuses any fragment
                    // already tagged with its name.
                    Bundle args = intent.getBundleExtra(IntentKeys.getKey(0));
                    showFragment(fragmentName, args, true, false, false);
                }
            }
        }
    }

    @Override
    public void onBackPressed() {

        Fragment fragment = getVisibleFragment();
        boolean interceptor = false;
        if (fragment != null && fragment instanceof BackPressInterceptor) {
            // A visible fragment that implements BackPressInterceptor can return true to consume
            // the back key; otherwise the default back handling runs.
            interceptor = ((BackPressInterceptor) fragment).interceptBackPress();
        }

        if (!interceptor) {
            super.onBackPressed();
        }
    }
}
