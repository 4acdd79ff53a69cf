/*
 * Builds a prompt from a Bundle of texts and routes its buttons, back and outside touches to two
 * overridable hooks. show makes a new instance with a Callback, and showPrompt sets the arguments
 * and adds it through ModuleDialogFragment.showDialog; onCreateView then reads the texts back.
 * onClick dismisses first and then calls onConfirmClicked or onCancelClicked, which pass on to the
 * callback unless a subclass such as NeedLoginDialog overrides them.
 */
package com.example.administrator.shawbeframe.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.administrator.shawbeframe.R;
import com.example.administrator.shawbeframe.frg.ModuleDialogFragment;

/**
 * 文字提示框 with a cancel and a confirm button. Args: "msg", and optionally "title", "cancel"
 * and "confirm" (button texts; an empty "cancel" leaves only the confirm button).
 */
public class TextPromptDialog extends ModuleDialogFragment implements View.OnClickListener {

    /**
     * Kept only in memory, not in the arguments, so a dialog the system recreates has none and the
     * base hooks then do nothing.
     */
    private Callback callback;

    public static void show(Context context, FragmentManager manager, Bundle args, Callback callback, boolean isResumed) {
        TextPromptDialog dialog = new TextPromptDialog();
        dialog.callback = callback;
        dialog.showPrompt(manager, args, isResumed);
    }

    /**
     * Shown under its class name, without a title bar.
     */
    protected void showPrompt(FragmentManager manager, Bundle args, boolean isResumed) {
        setArguments(args);
        setStyle(STYLE_NO_TITLE, 0);
        // The tag is the runtime class name, so a subclass is added under its own tag rather than
        // this class's.
        showDialog(manager, getClass().getName(), isResumed);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frame_dialog_prompt, container, false);
        // With no arguments an empty Bundle is used, so every lookup below falls back to null or
        // its default instead of failing.
        Bundle args = getArguments() != null ? getArguments() : new Bundle();
        String title = args.getString("title");
        TextView txvTitle = view.findViewById(R.id.frame_txv_prompt_title);
        txvTitle.setText(title);
        txvTitle.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
        ((TextView) view.findViewById(R.id.frame_txv_prompt_msg)).setText(args.getString("msg"));
        TextView btnCancel = view.findViewById(R.id.frame_btn_prompt_cancel);
        // The default is used when "cancel" is absent or null; only an explicit empty string hides
        // the button.
        String cancel = args.getString("cancel", getString(R.string.frame_cancel));
        btnCancel.setText(cancel);
        btnCancel.setVisibility(TextUtils.isEmpty(cancel) ? View.GONE : View.VISIBLE);
        btnCancel.setOnClickListener(this);
        TextView btnConfirm = view.findViewById(R.id.frame_btn_prompt_confirm);
        // The confirm button is never hidden; its text falls back the same way the cancel text
        // does.
        btnConfirm.setText(args.getString("confirm", getString(R.string.frame_confirm)));
        btnConfirm.setOnClickListener(this);
        return view;
    }

    @Override
    public void onClick(View v) {
        // Dismissing does not go through onCancel, so one click gives exactly one hook call.
        dismissDialog(isResumed());
        // Only the two buttons have this listener, so any id other than confirm is the cancel
        // button.
        if (v.getId() == R.id.frame_btn_prompt_confirm) {
            onConfirmClicked();
        } else {
            onCancelClicked();
        }
    }

    /**
     * Closed by back: the same as the cancel button.
     */
    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        // Also reached by an outside touch when setCanceledOnTouchOutside allows it.
        onCancelClicked();
    }

    protected void onConfirmClicked() {
        if (callback != null)
            callback.onConfirm(null);
    }

    protected void onCancelClicked() {
        if (callback != null)
            callback.onCancel(null);
    }

    /**
     * 提示框回调. The tag is null: the dialog carries none.
     */
    public interface Callback {

        void onConfirm(Integer tag);

        default void onCancel(Integer tag) {
        }
    }
}
