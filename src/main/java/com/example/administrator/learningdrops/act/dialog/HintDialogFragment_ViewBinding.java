/*
 * Binds HintDialogFragment's title, message and two buttons from the inflated layout. Clicks on
 * both buttons go through debouncing listeners to the fragment's onClick, and unbind clears the
 * fields and listeners exactly once.
 */
package com.example.administrator.learningdrops.act.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.learningdrops.R;

public class HintDialogFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so a second call throws.
   */
  private HintDialogFragment target;

  /**
   * Kept so unbind can detach the listeners after it has already cleared the fragment's button
   * fields.
   */
  private View btnCancelView;
  private View btnConfirmView;

  @UiThread
  public HintDialogFragment_ViewBinding(final HintDialogFragment target, View source) {
    this.target = target;

    View view;
    target.txvTitle = Utils.findRequiredViewAsType(source, R.id.txv_title, "field 'txvTitle'", TextView.class);
    target.txvText = Utils.findRequiredViewAsType(source, R.id.txv_text, "field 'txvText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_cancel, "field 'btnCancel' and method 'onClick'");
    target.btnCancel = Utils.castView(view, R.id.btn_cancel, "field 'btnCancel'", Button.class);
    btnCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Same lookup and listener as the cancel button. Both buttons route to onClick, which tells
    // them apart by view id.
    view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'btnConfirm' and method 'onClick'");
    target.btnConfirm = Utils.castView(view, R.id.btn_confirm, "field 'btnConfirm'", Button.class);
    btnConfirmView = view;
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
    HintDialogFragment target = this.target;
    // Fails fast on a repeated unbind instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txvTitle = null;
    target.txvText = null;
    target.btnCancel = null;
    target.btnConfirm = null;

    btnCancelView.setOnClickListener(null);
    btnCancelView = null;
    btnConfirmView.setOnClickListener(null);
    btnConfirmView = null;
  }
}
