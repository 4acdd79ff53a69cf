/*
 * Shows a small centered confirm or cancel prompt as a dialog fragment. A static show method
 * fetches or creates the single instance registered under the class-name tag and attaches a
 * PromptConfirmListener. Confirm notifies that listener and cancel does not, and both then dismiss
 * the dialog. The listener is dropped in onDetach, so show must be called again to attach a new
 * one.
 */
package com.example.administrator.learningdrops.act.mall.product.detail.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.example.administrator.learningdrops.R;
import com.example.administrator.learningdrops.base.BaseDialogFragment;
import com.example.administrator.shawbeframe.util.ScreenUtils;

public class RecommendPromptDialog extends BaseDialogFragment implements View.OnClickListener {

    Unbinder unbinder;
    @BindView(R.id.txv_cancel)
    TextView txvCancel;
    @BindView(R.id.txv_confirm)
    TextView txvConfirm;
    private RecommendPromptDialog.PromptConfirmListener listener;

    public interface PromptConfirmListener {
        void onConfirm();
    }

    /**
     * Returns the fragment already registered under the class-name tag if there is one. Otherwise
     * it creates a title-less, cancelable instance with no arguments.
     */
    public static RecommendPromptDialog obtain(Context context, FragmentManager fm) {
        String tag = RecommendPromptDialog.class.getName();
        Fragment fragment = fm.findFragmentByTag(tag);
        RecommendPromptDialog dialog;
        if (fragment == null) {
            dialog = (RecommendPromptDialog) RecommendPromptDialog.instantiate(context, tag);
            dialog.setStyle(DialogFragment.STYLE_NO_TITLE, 0);
            dialog.setCancelable(true);
            return dialog;
        }
        dialog = (RecommendPromptDialog) fragment;
        return dialog;
    }

    public static void show(Context context, FragmentManager fm, RecommendPromptDialog.PromptConfirmListener listener, boolean isAllowBack) {
        RecommendPromptDialog dialog = RecommendPromptDialog.obtain(context, fm);
        dialog.setListener(listener);
        dialog.showDialog(fm, RecommendPromptDialog.class.getName(), isAllowBack);
    }

    public void setListener(RecommendPromptDialog.PromptConfirmListener listener) {
        this.listener = listener;
    }

    @Override
    @OnClick({R.id.txv_cancel, R.id.txv_confirm})
    public void onClick(View v) {
        switch (v.getId()) {
            // Cancel only falls through to the shared dismissal below.
            case R.id.txv_cancel:
                break;
            case R.id.txv_confirm:
                if (listener != null) listener.onConfirm();
                break;
            // Ids other than the two buttons return early, so only cancel and confirm close the
            // prompt.
            default:
                return;
        }
        // isResumed() is passed through, presumably so dismissal can differ when the fragment is
        // not in the resumed state.
        dismissDialog(isResumed());
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_recommend_prompt_dialog, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        if (listener != null) {
            listener = null;
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        // The width is the screen width minus a 40dp margin in pixels, so the card stays inset on
        // both sides, and the height follows the content.
        params.width = ScreenUtils.getScreenWidth(getContext()) - getResources().getDimensionPixelOffset(R.dimen.dimen_40dp);
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.CENTER;
        params.alpha = 1.f;
        params.dimAmount = 0.5f;
        window.setAttributes(params);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }
}
