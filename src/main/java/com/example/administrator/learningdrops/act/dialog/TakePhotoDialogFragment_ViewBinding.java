/*
 * Connects TakePhotoDialogFragment to its view: it finds the three buttons and the container by
 * id, stores them in the fragment's fields, and routes clicks on each button to the fragment's
 * onClick. It keeps its own references to the clickable views, so unbind can detach their
 * listeners after clearing the fields.
 */
package com.example.administrator.learningdrops.act.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.learningdrops.R;

public class TakePhotoDialogFragment_ViewBinding implements Unbinder {
  private TakePhotoDialogFragment target;

  /**
   * These hold the button views apart from the target's fields, because unbind nulls the fields
   * before removing the click listeners.
   */
  private View photographView;

  private View albumView;

  private View cancelView;

  public TakePhotoDialogFragment_ViewBinding(final TakePhotoDialogFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_photograph, "field 'btnPhotograph' and method 'onClick'");
    target.btnPhotograph = Utils.castView(view, R.id.btn_photograph, "field 'btnPhotograph'", Button.class);
    photographView = view;
    // A debouncing listener, so rapid repeated taps do not reach onClick more than once in quick
    // succession.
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
    // Only looked up and stored; no click listener is attached to this container.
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
    TakePhotoDialogFragment target = this.target;
    // Unbinding twice throws, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnPhotograph = null;
    target.btnAlbum = null;
    target.lilSelect = null;
    target.btnCancel = null;

    // Removing the listeners stops the views from keeping the fragment reachable after unbinding.
    photographView.setOnClickListener(null);
    photographView = null;
    albumView.setOnClickListener(null);
    albumView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
  }
}
