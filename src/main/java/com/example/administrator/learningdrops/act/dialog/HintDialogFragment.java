/*
 * Shows a centered confirm/cancel dialog. Its title, message and button labels fall back to string
 * resources when their fields fail Validator.isNotEmpty. Clicks on either button go to listener
 * along with requestCode and callbackData, so one listener can tell several dialogs apart. onClick
 * makes no close call itself.
 */
package com.example.administrator.learningdrops.act.dialog;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.example.administrator.learningdrops.R;
import com.example.administrator.shawbeframe.frg.ModuleDialogFragment;
import com.example.administrator.shawbeframe.util.ScreenUtils;
import com.example.administrator.shawbeframe.util.Validator;

public class HintDialogFragment extends ModuleDialogFragment implements View.OnClickListener {

    @BindView(R.id.txv_title)
    TextView txvTitle;
    @BindView(R.id.txv_text)
    TextView txvText;
    @BindView(R.id.btn_cancel)
    Button btnCancel;
    @BindView(R.id.btn_confirm)
    Button btnConfirm;

    Unbinder unbinder;

    /**
     * requestCode and callbackData are passed back unchanged through both listener callbacks.
     */
    private int requestCode;
    private String text;
    private String confirmText;
    private String cancelText;
    private String title;
    private String callbackData;

    /**
     * May be null, in which case button clicks do nothing.
     */
    public ConfirmationListener listener;

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Texts are applied after the view is bound. An unset title or label falls back to its
        // resource string, and an unset message leaves the text empty.
        txvTitle.setText(Validator.isNotEmpty(title) ? title : getString(R.string.kindly_reminder));
        txvText.setText(Validator.isNotEmpty(text) ? text : "");
        btnConfirm.setText(Validator.isNotEmpty(confirmText) ? confirmText : getString(R.string.confirm));
        btnCancel.setText(Validator.isNotEmpty(cancelText) ? cancelText : getString(R.string.cancel));
    }

    @OnClick({R.id.btn_cancel, R.id.btn_confirm})
    @Override
    public void onClick(View view) {
        // Each button only notifies the listener; this method has no default case and does not
        // dismiss the dialog.
        switch (view.getId()) {
            case R.id.btn_cancel:
                if (listener != null) {
                    listener.onCancel(requestCode, callbackData);
                }
                break;
            case R.id.btn_confirm:
                if (listener != null) {
                    listener.onConfirm(requestCode, callbackData);
                }
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_hint_dialog, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields once the view is gone.
        unbinder.unbind();
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        // Width is the screen width minus the dimension resource. For example, if that resolves to
        // 144 px on a 1080 px screen, the dialog is 936 px wide.
        lp.width = ScreenUtils.getScreenWidth(getContext()) -
                getResources().getDimensionPixelOffset(R.dimen.dimen_48dp);
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.CENTER;
        lp.alpha = 1.0f;
        lp.dimAmount = 0.5f;
        window.setAttributes(lp);
        window.setBackgroundDrawable(new ColorDrawable(
                android.graphics.Color.TRANSPARENT));
    }

    /**
     * 弹框确认监听接口
     */
    public interface ConfirmationListener {
        /**
         * Both callbacks receive the requestCode and callbackData this dialog holds, unchanged.
         */
        void onConfirm(int requestCode, String callbackData);

        void onCancel(int requestCode, String callbackData);
    }

}
