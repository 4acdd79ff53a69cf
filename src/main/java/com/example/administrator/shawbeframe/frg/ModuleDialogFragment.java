/*
 * A DialogFragment base whose show and dismiss take the host's resumed state and choose between a
 * normal commit and the state-loss variants. The outside-touch flag is stored before any Dialog
 * exists and applied in onActivityCreated. Most other methods are aliases that forward to
 * showDialog, dismissDialog, setCanceledOnTouchOutside or launchActivityWithNameAndFinish.
 */
package com.example.administrator.shawbeframe.frg;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.example.administrator.shawbeframe.callback.ActivityCallback;

/**
 * 各模块弹框. The isResumed arguments tell whether the host is between onResume and onPause; when
 * it is not, showing and dismissing allow state loss, as ModuleFragmentActivity does for pages.
 */
public class ModuleDialogFragment extends DialogFragment {

    /**
     * Null keeps the dialog theme's own setting.
     */
    private Boolean canceledOnTouchOutside;

    /**
     * 显示弹框 under tag; a dialog already shown (e.g. one found again by its tag) stays as it is.
     */
    public void showDialog(FragmentManager manager, String tag, boolean isResumed) {
        // A second call on the same instance adds nothing.
        if (isAdded())
            return;
        FragmentTransaction transaction = manager.beginTransaction();
        // Added with no container, so the fragment shows itself as a window.
        transaction.add(this, tag);
        // commit throws once the host has saved its state; the state-loss variant avoids that, but
        // the add may be missing after a restore.
        if (isResumed)
            transaction.commit();
        else
            transaction.commitAllowingStateLoss();
    }

    /**
     * Forwards unchanged to showDialog, as show below does.
     */
    public void showSafely(FragmentManager manager, String tag, boolean isResumed) {
        showDialog(manager, tag, isResumed);
    }

    public void show(FragmentManager manager, String tag, boolean isResumed) {
        showDialog(manager, tag, isResumed);
    }

    /**
     * 关闭弹框
     */
    public void dismissDialog(boolean isResumed) {
        // Same choice as showing: dismiss would throw after the state is saved.
        if (isResumed)
            dismiss();
        else
            dismissAllowingStateLoss();
    }

    /**
     * These five just forward to dismissDialog; updateState dismisses too.
     */
    public void dismiss(boolean isResumed) {
        dismissDialog(isResumed);
    }

    public void closeDialog(boolean isResumed) {
        dismissDialog(isResumed);
    }

    public void dismissIfResumed(boolean isResumed) {
        dismissDialog(isResumed);
    }

    public void dismissSafely(boolean isResumed) {
        dismissDialog(isResumed);
    }

    public void updateState(boolean isResumed) {
        dismissDialog(isResumed);
    }

    /**
     * 点击外部是否关闭, applied when the dialog is created.
     */
    public void setCanceledOnTouchOutside(boolean cancel) {
        // Only stored here, since the Dialog may not exist yet.
        canceledOnTouchOutside = cancel;
    }

    public void setCancelableOutside(boolean cancel) {
        setCanceledOnTouchOutside(cancel);
    }

    /**
     * Like the other aliases this sets only the outside-touch flag, not back cancellation.
     */
    public void setDialogCancelable(boolean cancel) {
        setCanceledOnTouchOutside(cancel);
    }

    public void setOutsideCancelable(boolean cancel) {
        setCanceledOnTouchOutside(cancel);
    }

    public void launchActivityWithNameAndFinish(Class<?> cls, String fragmentName, Bundle args, boolean isFinish) {
        // -1 asks for no result; with isFinish the host page is closed through AppManager after
        // the start.
        ModuleFragment.launch(this, cls, -1, fragmentName, args, isFinish);
    }

    public void launchActivityWithName(Class<?> cls, String fragmentName, Bundle args) {
        launchActivityWithNameAndFinish(cls, fragmentName, args, false);
    }

    public void launchActivity(Class<?> cls, String fragmentName, Bundle args) {
        launchActivityWithName(cls, fragmentName, args);
    }

    public void startFragmentActivity(Class<?> cls, String fragmentName, Bundle args) {
        launchActivityWithName(cls, fragmentName, args);
    }

    /**
     * 在宿主页面中打开fragment (ActivityCallback.openPage of the host).
     */
    public void launchFragment(String classPath, Bundle args, boolean addToBackStack, boolean hasAnim) {
        ((ActivityCallback) getActivity()).openPage(classPath, args, addToBackStack, hasAnim, true);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // By this point DialogFragment has built the dialog; a null flag leaves the theme's
        // setting, and getDialog is null when the fragment is not shown as a dialog.
        if (canceledOnTouchOutside != null && getDialog() != null) {
            getDialog().setCanceledOnTouchOutside(canceledOnTouchOutside);
        }
    }
}
