/*
 * A centered dialog for entering or editing review text. show finds or creates the single fragment
 * under the class-name tag, attaches the caller's listener and displays it. Once the activity is
 * created, any text passed under the "evaluate" argument is placed in the edit field. Confirm
 * hands the current text to OnEvaluateConfirmListener and then dismisses, while cancel only
 * dismisses. Views are bound in onCreateView and released in onDestroyView.
 */
package com.example.administrator.learningdrops.act.mall.order.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.example.administrator.learningdrops.R;
import com.example.administrator.shawbeframe.frg.ModuleDialogFragment;
import com.example.administrator.shawbeframe.util.ScreenUtils;

public class EditEvaluateDialog extends ModuleDialogFragment implements View.OnClickListener {
    @BindView(R.id.edt_evaluate_content)
    EditText edtEvaluateContent;
    @BindView(R.id.txv_cancel)
    TextView txvCancel;
    @BindView(R.id.txv_confirm)
    TextView txvConfirm;
    Unbinder unbinder;

    private OnEvaluateConfirmListener listener;

    /**
     * An existing fragment under this tag is returned unchanged, so the bundle passed here reaches
     * only a newly created dialog. Style and cancelable are also set only on creation.
     */
    public static EditEvaluateDialog newInstance(Context context, FragmentManager fm, Bundle bundle) {
        String tag = EditEvaluateDialog.class.getName();
        Fragment fragment = fm.findFragmentByTag(tag);
        if (fragment == null) {
            fragment = EditEvaluateDialog.instantiate(context, tag, bundle);
            EditEvaluateDialog editEvaluateDialog = (EditEvaluateDialog) fragment;
            editEvaluateDialog.setStyle(STYLE_NO_TITLE, 0);
            editEvaluateDialog.setCancelable(true);
            return editEvaluateDialog;
        } else {
            return (EditEvaluateDialog) fragment;
        }
    }

    /**
     * The listener is replaced on every call, so only the most recent caller receives onConfirm.
     */
    public static void show(Context context, FragmentManager fm, OnEvaluateConfirmListener listener, Bundle bundle, boolean flag) {
        EditEvaluateDialog editEvaluateDialog = newInstance(context, fm, bundle);
        editEvaluateDialog.setListener(listener);
        editEvaluateDialog.showDialog(fm, EditEvaluateDialog.class.getName(), flag);
    }

    private void setListener(OnEvaluateConfirmListener listener) {
        this.listener = listener;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // When the dialog was created without arguments, setText is skipped and the field keeps
        // its layout default.
        Bundle bundle = getArguments();
        if (bundle != null) {
            // A bundle without "evaluate" yields null, and setText(null) leaves the field empty.
            String evaluate = bundle.getString("evaluate", null);
            edtEvaluateContent.setText(evaluate);
        }
    }

    @Override
    @OnClick({R.id.txv_cancel, R.id.txv_confirm})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.txv_confirm:
                // The text is read even when no listener is set. A null listener only skips the
                // callback, and the dialog still dismisses.
                String content = edtEvaluateContent.getText().toString();
                if (listener != null) {
                    listener.onConfirm(content);
                }
                // falls through to dismiss
            case R.id.txv_cancel:
                dismissDialog(isResumed());
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_edit_evaluate_dialog, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding after super nulls the bound fields once the view is gone; the next
        // onCreateView creates a new binder.
        unbinder.unbind();
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams windowLayoutParams = window.getAttributes();
        // The width is four fifths of the screen, using integer division; for example, 1080 px
        // gives 864 px. The height wraps the content.
        windowLayoutParams.width = ScreenUtils.getScreenWidth(getContext()) * 4 / 5;
        windowLayoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        windowLayoutParams.gravity = Gravity.CENTER;
        windowLayoutParams.alpha = 1.0f;
        windowLayoutParams.dimAmount = 0.5f;
        window.setAttributes(windowLayoutParams);
        // A transparent window background means only the layout's own background is drawn.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }


    /**
     * Implemented by the caller and set through show; it receives the field's text when confirm is
     * tapped.
     */
    public interface OnEvaluateConfirmListener {
        void onConfirm(String evaluate);
    }
}
