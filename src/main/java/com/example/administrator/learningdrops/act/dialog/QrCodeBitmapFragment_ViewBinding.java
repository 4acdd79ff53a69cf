/*
 * Connects QrCodeBitmapFragment to its inflated layout: the constructor looks up the image and
 * loading views, throwing if either is missing or of the wrong type, and routes debounced clicks
 * on the save text to the fragment's onClick. unbind reverses this once, clearing the fragment's
 * view fields and the listener, and throws if called a second time because target is already null.
 */
package com.example.administrator.learningdrops.act.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.learningdrops.R;
import com.wang.avi.AVLoadingIndicatorView;

public class QrCodeBitmapFragment_ViewBinding implements Unbinder {
    private QrCodeBitmapFragment target;

    /**
     * Kept only so unbind can detach the click listener after the fragment fields are cleared.
     */
    private View viewSaveBitmap;

    @UiThread
    public QrCodeBitmapFragment_ViewBinding(final QrCodeBitmapFragment target, View source) {
        this.target = target;

        View view;
        target.imvQrCode = Utils.findRequiredViewAsType(source, R.id.imv_qr_code, "field 'imvQrCode'", ImageView.class);
        target.aviQrCode = Utils.findRequiredViewAsType(source, R.id.avi_qr_code, "field 'aviQrCode'", AVLoadingIndicatorView.class);
        view = Utils.findRequiredView(source, R.id.txv_save_bitmap, "method 'onClick'");
        viewSaveBitmap = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        QrCodeBitmapFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imvQrCode = null;
        target.aviQrCode = null;

        viewSaveBitmap.setOnClickListener(null);
        viewSaveBitmap = null;
    }
}
