/*
 * Wires OrderConfirmFragment to its layout. The constructor finds each required view in source,
 * casts it, and assigns it to the fragment's field. For the four clickable views it also installs
 * a debouncing listener that forwards to the fragment's onClick, and it keeps those views so their
 * listeners can be removed later. unbind nulls every field and listener, and it throws if the
 * bindings have already been cleared.
 */
package com.example.administrator.learningdrops.act.agency.order.frg;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.learningdrops.R;

/**
 * Created by ButterKnife.bind in onCreateView and released through the fragment's unbinder.
 */
public class OrderConfirmFragment_ViewBinding implements Unbinder {
  private OrderConfirmFragment target;

  /**
   * These four views are kept only so unbind can clear their click listeners.
   */
  private View viewImvIncHeadLeft;

  private View viewTxvCcashCoupon;

  private View viewImvUsedCoupon;

  private View viewTxvImmediatePayment;

  /**
   * Must run on the UI thread. Each lookup throws when its id is missing or has the wrong type,
   * naming the field and method in the message.
   */
  @UiThread
  public OrderConfirmFragment_ViewBinding(final OrderConfirmFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.imv_inc_head_left, "field 'imvIncHeadLeft' and method 'onClick'");
    target.imvIncHeadLeft = Utils.castView(view, R.id.imv_inc_head_left, "field 'imvIncHeadLeft'", ImageView.class);
    viewImvIncHeadLeft = view;
    // DebouncingOnClickListener ignores further clicks until the main thread runs the re-enable it
    // posts, so a rapid double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Views without click handling are only looked up, cast and assigned.
    target.txvIncHeadCenterTitle = Utils.findRequiredViewAsType(source, R.id.txv_inc_head_center_title, "field 'txvIncHeadCenterTitle'", TextView.class);
    target.imvIncHeadRight = Utils.findRequiredViewAsType(source, R.id.imv_inc_head_right, "field 'imvIncHeadRight'", ImageView.class);
    target.txvRight = Utils.findRequiredViewAsType(source, R.id.txv_right, "field 'txvRight'", TextView.class);
    target.relIncHeadContent = Utils.findRequiredViewAsType(source, R.id.rel_inc_head_content, "field 'relIncHeadContent'", RelativeLayout.class);
    target.txvCurriculum = Utils.findRequiredViewAsType(source, R.id.txv_curriculum, "field 'txvCurriculum'", TextView.class);
    target.imvCurriculumPicture = Utils.findRequiredViewAsType(source, R.id.imv_curriculum_picture, "field 'imvCurriculumPicture'", ImageView.class);
    target.txvMechanismName = Utils.findRequiredViewAsType(source, R.id.txv_mechanism_name, "field 'txvMechanismName'", TextView.class);
    target.txvCurriculumName = Utils.findRequiredViewAsType(source, R.id.txv_curriculum_name, "field 'txvCurriculumName'", TextView.class);
    target.txvOrderUm = Utils.findRequiredViewAsType(source, R.id.txv_order_um, "field 'txvOrderUm'", TextView.class);
    view = Utils.findRequiredView(source, R.id.txv_ccash_coupon, "field 'txvCcashCoupon' and method 'onClick'");
    target.txvCcashCoupon = Utils.castView(view, R.id.txv_ccash_coupon, "field 'txvCcashCoupon'", TextView.class);
    viewTxvCcashCoupon = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.imv_used_coupon, "field 'imvUsedCoupon' and method 'onClick'");
    target.imvUsedCoupon = Utils.castView(view, R.id.imv_used_coupon, "field 'imvUsedCoupon'", ImageView.class);
    viewImvUsedCoupon = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.recycleViewOption = Utils.findRequiredViewAsType(source, R.id.recycle_view_option, "field 'recycleViewOption'", RecyclerView.class);
    target.txvOrderTotalAmount = Utils.findRequiredViewAsType(source, R.id.txv_order_total_amount, "field 'txvOrderTotalAmount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.txv_immediate_payment, "field 'txvImmediatePayment' and method 'onClick'");
    target.txvImmediatePayment = Utils.castView(view, R.id.txv_immediate_payment, "field 'txvImmediatePayment'", TextView.class);
    viewTxvImmediatePayment = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * target is cleared first, so a second call throws IllegalStateException instead of clearing
   * twice.
   */
  @Override
  @CallSuper
  public void unbind() {
    OrderConfirmFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imvIncHeadLeft = null;
    target.txvIncHeadCenterTitle = null;
    target.imvIncHeadRight = null;
    target.txvRight = null;
    target.relIncHeadContent = null;
    target.txvCurriculum = null;
    target.imvCurriculumPicture = null;
    target.txvMechanismName = null;
    target.txvCurriculumName = null;
    target.txvOrderUm = null;
    target.txvCcashCoupon = null;
    target.imvUsedCoupon = null;
    target.recycleViewOption = null;
    target.txvOrderTotalAmount = null;
    target.txvImmediatePayment = null;

    // Removing the listeners stops the views from holding on to the fragment through their
    // anonymous click handlers.
    viewImvIncHeadLeft.setOnClickListener(null);
    viewImvIncHeadLeft = null;
    viewTxvCcashCoupon.setOnClickListener(null);
    viewTxvCcashCoupon = null;
    viewImvUsedCoupon.setOnClickListener(null);
    viewImvUsedCoupon = null;
    viewTxvImmediatePayment.setOnClickListener(null);
    viewTxvImmediatePayment = null;
  }
}
