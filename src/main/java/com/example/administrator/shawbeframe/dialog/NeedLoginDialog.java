package com.example.administrator.shawbeframe.dialog;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;

import com.example.administrator.shawbeframe.R;

/**
 * 需要登录提示: the user must choose between logging in (onGoLogin) and not (onCancelLogin); back
 * does not close it. One at a time: while it is up, further shows in its page do nothing.
 */
public class NeedLoginDialog extends TextPromptDialog {

    private static NeedLoginDialog shown;

    private OnLoginChoiceListener listener;

    public static void show(Context context, FragmentManager manager, OnLoginChoiceListener listener, boolean isResumed) {
        if (shown != null && shown.getFragmentManager() == manager) {
            return;
        }
        shown = new NeedLoginDialog();
        shown.listener = listener;
        shown.setCancelable(false);
        Bundle args = new Bundle();
        args.putString("title", context.getString(R.string.frame_need_login_title));
        args.putString("msg", context.getString(R.string.frame_need_login_msg));
        args.putString("confirm", context.getString(R.string.frame_go_login));
        shown.showPrompt(manager, args, isResumed);
    }

    /**
     * Recreated by the system (after a rotation) it has no listener of its own: its activity, the
     * page it shows over, answers instead.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (listener == null && context instanceof OnLoginChoiceListener) {
            listener = (OnLoginChoiceListener) context;
        }
    }

    @Override
    protected void onConfirmClicked() {
        listener.onGoLogin();
    }

    @Override
    protected void onCancelClicked() {
        listener.onCancelLogin();
    }

    @Override
    public void onDestroy() {
        if (shown == this) {
            shown = null;
        }
        super.onDestroy();
    }

    public interface OnLoginChoiceListener {

        void onCancelLogin();

        void onGoLogin();
    }
}
