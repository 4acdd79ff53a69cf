/*
 * A bottom-anchored, full-width dialog offering photograph, album and cancel buttons. Its view is
 * inflated and bound in onCreateView, and the binding wires all three buttons to onClick. onClick
 * forwards the photograph or album choice to an optional OnTakePhotoListener and then dismisses
 * the dialog. newInstance reuses an instance already registered under the class name when there is
 * one.
 */
package com.example.administrator.learningdrops.act.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.example.administrator.learningdrops.R;
import com.example.administrator.shawbeframe.frg.ModuleDialogFragment;

public class TakePhotoDialogFragment extends ModuleDialogFragment implements View.OnClickListener {

    @BindView(R.id.btn_photograph)
    Button btnPhotograph;
    @BindView(R.id.btn_album)
    Button btnAlbum;
    @BindView(R.id.lil_select)
    LinearLayout lilSelect;
    @BindView(R.id.btn_cancel)
    Button btnCancel;
    Unbinder unbinder;

    private OnTakePhotoListener listener;

    /**
     * Returns null when context is null; otherwise it returns the registered instance or a freshly
     * instantiated one, set to no-title style and made cancelable.
     */
    public static TakePhotoDialogFragment newInstance(Context context, FragmentManager manager) {

        TakePhotoDialogFragment frg = null;

        Fragment fragment;
        if (context != null) {
            String tag = TakePhotoDialogFragment.class.getName();
            fragment = manager.findFragmentByTag(tag);
            if (fragment == null) {
                fragment = Fragment.instantiate(context, tag);
            }
        } else {
            fragment = null;
        }

        if (fragment != null) {
            frg = (TakePhotoDialogFragment) fragment;
            frg.setStyle(DialogFragment.STYLE_NO_TITLE, 0);
            frg.setCancelable(true);
        }

        return frg;
    }

    /**
     * The listener may be left unset; clicks still dismiss the dialog without calling anything.
     */
    public void setListener(OnTakePhotoListener listener) {
        this.listener = listener;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @OnClick({R.id.btn_photograph, R.id.btn_album, R.id.btn_cancel})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_photograph:
                if (listener != null) {
                    listener.onPhotographClick();
                }
                break;
            case R.id.btn_album:
                if (listener != null) {
                    listener.onAlbumClick();
                }
                break;
            case R.id.btn_cancel:
                break;
            default:
                return;
        }

        // Passes the fragment's resumed state to the base class's dismiss helper after the
        // listener has run.
        dismissIfResumed(this.isResumed());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View contentView = inflater.inflate(R.layout.fragment_take_photo_dialog, container, false);
        unbinder = ButterKnife.bind(this, contentView);
        return contentView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * Re-applied on every start: full width, content height, bottom gravity and half dimming, over
     * a transparent background so that only the layout's own background is drawn.
     */
    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        Window win = dialog.getWindow();

        WindowManager.LayoutParams attrs = win.getAttributes();
        attrs.width = WindowManager.LayoutParams.MATCH_PARENT;
        attrs.height = WindowManager.LayoutParams.WRAP_CONTENT;
        attrs.gravity = Gravity.BOTTOM;
        attrs.alpha = 1.0f;
        attrs.dimAmount = 0.5f;
        win.setAttributes(attrs);
        win.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    /**
     * Callback for the two actionable buttons, called on the main thread from onClick.
     */
    public interface OnTakePhotoListener {
        void onPhotographClick();

        void onAlbumClick();
    }
}
