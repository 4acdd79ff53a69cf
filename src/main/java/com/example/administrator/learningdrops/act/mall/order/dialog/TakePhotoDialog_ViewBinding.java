/*
 * Binds TakePhotoDialog's three buttons and its container layout from the inflated view. Each
 * button gets a debouncing listener that forwards the click to the dialog's onClick, which
 * branches on the view id. The three button views are also kept here so unbind can remove their
 * listeners after nulling the dialog's four view fields. A second unbind throws
 * IllegalStateException.
 */
package com.example.administrator.learningdrops.act.mall.order.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.learningdrops.R;

public class TakePhotoDialog_ViewBinding implements Unbinder {
  private TakePhotoDialog target;

  /**
   * One field per clickable view; lilSelect has no listener, so it is not stored here.
   */
  private View photographView;
  private View albumView;
  private View cancelView;

  public TakePhotoDialog_ViewBinding(TakePhotoDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_photograph, "field 'btnPhotograph' and method 'onClick'");
    target.btnPhotograph = Utils.castView(view, R.id.btn_photograph, "field 'btnPhotograph'", Button.class);
    photographView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_album, "field 'btnAlbum' and method 'onClick'");
    target.btnAlbum = Utils.castView(view, R.id.btn_album, "field 'btnAlbum'", Button.class);
    albumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Looked up by type only, since no click is bound to it.
    target.lilSelect = Utils.findRequiredViewAsType(source, R.id.lil_select, "field 'lilSelect'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_cancel, "field 'btnCancel' and method 'onClick'");
    target.btnCancel = Utils.castView(view, R.id.btn_cancel, "field 'btnCancel'", Button.class);
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    TakePhotoDialog target = this.target;
    // A null target means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnPhotograph = null;
    target.btnAlbum = null;
    target.lilSelect = null;
    target.btnCancel = null;

    photographView.setOnClickListener(null);
    photographView = null;
    albumView.setOnClickListener(null);
    albumView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
  }
}
