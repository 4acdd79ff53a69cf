/*
 * Connects ReceiveCouponDialogFragment to its layout: the constructor looks up the three coupon
 * text views, then the coupon card and close icon, each of which fills a field and gets a
 * debounced listener calling the fragment's onClick. Any missing or wrongly typed view makes the
 * lookup throw. unbind clears all five fields and both listeners, and a second call throws because
 * target is already null.
 */
package com.example.administrator.learningdrops.act.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.learningdrops.R;

public class ReceiveCouponDialogFragment_ViewBinding implements Unbinder {
  private ReceiveCouponDialogFragment target;

  /**
   * Untyped copies of the two clickable views, kept so unbind can remove their listeners after the
   * typed fields are nulled.
   */
  private View viewRelCoupon;

  private View viewImvClose;

  @UiThread
  public ReceiveCouponDialogFragment_ViewBinding(final ReceiveCouponDialogFragment target,
      View source) {
    this.target = target;

    View view;
    target.txvCoupon = Utils.findRequiredViewAsType(source, R.id.txv_coupon, "field 'txvCoupon'", TextView.class);
    target.txvScene = Utils.findRequiredViewAsType(source, R.id.txv_scene, "field 'txvScene'", TextView.class);
    target.txvTermOfValidity = Utils.findRequiredViewAsType(source, R.id.txv_term_of_validity, "field 'txvTermOfValidity'", TextView.class);
    // findRequiredView then castView: the untyped view keeps the listener while the cast copy goes
    // into the fragment field.
    view = Utils.findRequiredView(source, R.id.rel_coupon, "field 'relCoupon' and method 'onClick'");
    target.relCoupon = Utils.castView(view, R.id.rel_coupon, "field 'relCoupon'", RelativeLayout.class);
    viewRelCoupon = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.imv_close, "field 'imvClose' and method 'onClick'");
    target.imvClose = Utils.castView(view, R.id.imv_close, "field 'imvClose'", ImageView.class);
    viewImvClose = view;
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
    ReceiveCouponDialogFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txvCoupon = null;
    target.txvScene = null;
    target.txvTermOfValidity = null;
    target.relCoupon = null;
    target.imvClose = null;

    viewRelCoupon.setOnClickListener(null);
    viewRelCoupon = null;
    viewImvClose.setOnClickListener(null);
    viewImvClose = null;
  }
}
