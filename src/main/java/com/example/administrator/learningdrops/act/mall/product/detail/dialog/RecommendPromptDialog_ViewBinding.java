/*
 * Binds the cancel and confirm text views of RecommendPromptDialog and routes their debounced
 * clicks to its onClick. unbind then clears both fields and listeners, and it may run only once
 * per binding.
 */
package com.example.administrator.learningdrops.act.mall.product.detail.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.learningdrops.R;

public class RecommendPromptDialog_ViewBinding implements Unbinder {
  private RecommendPromptDialog target;

  private View viewTxvCancel;

  private View viewTxvConfirm;

  @UiThread
  public RecommendPromptDialog_ViewBinding(final RecommendPromptDialog target, View source) {
    this.target = target;

    View view;
    // The lookup is required, so the layout must contain this id as a TextView or binding throws.
    view = Utils.findRequiredView(source, R.id.txv_cancel, "field 'txvCancel' and method 'onClick'");
    target.txvCancel = Utils.castView(view, R.id.txv_cancel, "field 'txvCancel'", TextView.class);
    viewTxvCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.txv_confirm, "field 'txvConfirm' and method 'onClick'");
    target.txvConfirm = Utils.castView(view, R.id.txv_confirm, "field 'txvConfirm'", TextView.class);
    viewTxvConfirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RecommendPromptDialog target = this.target;
    // target is cleared before the fields, so a repeated unbind throws here instead of
    // dereferencing cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txvCancel = null;
    target.txvConfirm = null;

    viewTxvCancel.setOnClickListener(null);
    viewTxvCancel = null;
    viewTxvConfirm.setOnClickListener(null);
    viewTxvConfirm = null;
  }
}
