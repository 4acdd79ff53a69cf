/*
 * A dialog anchored to the bottom edge that offers two photo sources. show finds or creates the
 * single fragment under the class-name tag, sets the caller's OnPhotoSourceListener and displays
 * it. A photograph or album tap calls the matching listener method and then dismisses; cancel only
 * dismisses. onStart stretches the window across the bottom of the screen with its own animation
 * style. Views are bound in onCreateView and released in onDestroyView.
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
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.example.administrator.learningdrops.R;
import com.example.administrator.shawbeframe.frg.ModuleDialogFragment;

public class TakePhotoDialog extends ModuleDialogFragment implements View.OnClickListener {

    private OnPhotoSourceListener listener;
    @BindView(R.id.lil_select)
    LinearLayout lilSelect;
    @BindView(R.id.btn_photograph)
    Button btnPhotograph;
    @BindView(R.id.btn_album)
    Button btnAlbum;
    @BindView(R.id.btn_cancel)
    Button btnCancel;
    Unbinder unbinder;

    /**
     * Reuses an existing fragment under this tag. Style and cancelable are set only when a new
     * fragment is instantiated, and that fragment is created without arguments.
     */
    public static TakePhotoDialog newInstance(Context context, FragmentManager fm) {
        String tag = TakePhotoDialog.class.getName();
        Fragment fragment = fm.findFragmentByTag(tag);
        if (null == fragment) {
            fragment = TakePhotoDialog.instantiate(context, tag);
            TakePhotoDialog takePhotoDialog = (TakePhotoDialog) fragment;
            takePhotoDialog.setStyle(STYLE_NO_TITLE, 0);
            takePhotoDialog.setDialogCancelable(true);
            return takePhotoDialog;
        } else {
            return (TakePhotoDialog) fragment;
        }
    }

    /**
     * The listener is replaced on each call; cancelable is passed straight through to showDialog.
     */
    public static void show(Context context, FragmentManager fm, OnPhotoSourceListener listener, boolean cancelable) {
        TakePhotoDialog takePhotoDialog = newInstance(context, fm);
        takePhotoDialog.setListener(listener);
        takePhotoDialog.showDialog(fm, TakePhotoDialog.class.getName(), cancelable);
    }

    public void setListener(OnPhotoSourceListener listener) {
        this.listener = listener;
    }

    @Override
    @OnClick({R.id.btn_photograph, R.id.btn_album, R.id.btn_cancel})
    public void onClick(View view) {
        switch (view.getId()) {
            // The photograph case has no dismiss of its own and falls into the cancel case, so
            // both end in the same dismissDialog call. The album case dismisses by itself.
            case R.id.btn_photograph: {
                if (listener != null) {
                    listener.onPhotograph();
                }
            }
            // falls through to dismiss
            case R.id.btn_cancel:
                dismissDialog(isResumed());
                break;
            case R.id.btn_album: {
                // A null listener skips the callback, but the dialog still closes.
                if (listener != null) {
                    listener.onAlbum();
                }
                dismissDialog(isResumed());
            }
            break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_take_photo_dialog2, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams windowLayoutParams = window.getAttributes();
        // Full width, wrapped height and bottom gravity place the buttons along the bottom edge,
        // and dimAmount 0.5 half-dims whatever lies behind.
        windowLayoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        windowLayoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        windowLayoutParams.gravity = Gravity.BOTTOM;
        windowLayoutParams.alpha = 1.0f;
        windowLayoutParams.dimAmount = 0.5f;
        window.setAttributes(windowLayoutParams);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // The window's show and hide animations come from the dialog_order style.
        window.setWindowAnimations(R.style.dialog_order);
    }

    /**
     * One callback per photo source, implemented by the caller. Neither callback takes arguments,
     * so the caller decides how to open the camera or the album.
     */
    public interface OnPhotoSourceListener {
        void onPhotograph();

        void onAlbum();
    }

}
