/*
 * Connects a ShowBigImgDialog to its inflated layout. The constructor looks up the photo view, the
 * loading indicator and the close button by id, stores them in the dialog's fields, and routes
 * close-button clicks to the dialog's onClick. unbind reverses this only once, nulling those
 * fields and detaching the listener; a second call throws because the target reference is already
 * cleared.
 */
package com.example.administrator.learningdrops.act.mall.product.detail.dialog;

import android.view.View;
import android.widget.ImageButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.learningdrops.R;
import com.github.chrisbanes.photoview.PhotoView;
import com.wang.avi.AVLoadingIndicatorView;

public class ShowBigImgDialog_ViewBinding implements Unbinder {
  private ShowBigImgDialog target;

  /**
   * Kept so that unbind can still remove the click listener after the dialog's own imbClose field
   * has been nulled.
   */
  private View imbCloseView;

  public ShowBigImgDialog_ViewBinding(final ShowBigImgDialog target, View source) {
    this.target = target;

    View view;
    target.photoView = Utils.findRequiredViewAsType(source, R.id.photo_view, "field 'photoView'", PhotoView.class);
    target.aviView = Utils.findRequiredViewAsType(source, R.id.avi_view, "field 'aviView'", AVLoadingIndicatorView.class);
    view = Utils.findRequiredView(source, R.id.imb_close, "field 'imbClose' and method 'onClick'");
    target.imbClose = Utils.castView(view, R.id.imb_close, "field 'imbClose'", ImageButton.class);
    imbCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ShowBigImgDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.photoView = null;
    target.aviView = null;
    target.imbClose = null;

    imbCloseView.setOnClickListener(null);
    imbCloseView = null;
  }
}
