/*
 * Attaches OrderPayFragment's views and click handlers from a root view, and detaches them again.
 * The constructor looks up each annotated id in the source view and stores it in the matching
 * fragment field, failing when a required id is absent. The header back icon and the pay button
 * also get debouncing listeners that forward to the fragment's onClick. unbind clears those fields
 * and listeners and may be called only once.
 */
package com.example.administrator.learningdrops.act.agency.order.frg;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.learningdrops.R;

public class OrderPayFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; a null value marks the binding as already
   * released.
   */
  private OrderPayFragment target;

  /**
   * The two clickable views are kept here so unbind can remove their listeners after the fragment
   * fields are nulled.
   */
  private View viewHeadLeft;

  private View viewImmediatePayment;

  public OrderPayFragment_ViewBinding(final OrderPayFragment target, View source) {
    this.target = target;

    View view;
    // The description string names the field and the method and appears in the failure message
    // when the id is missing from the layout.
    view = Utils.findRequiredView(source, R.id.imv_inc_head_left, "field 'imvIncHeadLeft' and method 'onClick'");
    target.imvIncHeadLeft = Utils.castView(view, R.id.imv_inc_head_left, "field 'imvIncHeadLeft'", ImageView.class);
    viewHeadLeft = view;
    // The debouncing listener ignores further taps until the current one is handled; both
    // clickable views route to the same onClick, which tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // Views without click handlers are found and cast in a single call.
    target.txvIncHeadCenterTitle = Utils.findRequiredViewAsType(source, R.id.txv_inc_head_center_title, "field 'txvIncHeadCenterTitle'", TextView.class);
    target.imvIncHeadRight = Utils.findRequiredViewAsType(source, R.id.imv_inc_head_right, "field 'imvIncHeadRight'", ImageView.class);
    target.txvRight = Utils.findRequiredViewAsType(source, R.id.txv_right, "field 'txvRight'", TextView.class);
    target.relIncHeadContent = Utils.findRequiredViewAsType(source, R.id.rel_inc_head_content, "field 'relIncHeadContent'", RelativeLayout.class);
    target.txvOrderType = Utils.findRequiredViewAsType(source, R.id.txv_order_type, "field 'txvOrderType'", TextView.class);
    target.imvOrderImg = Utils.findRequiredViewAsType(source, R.id.imv_order_img, "field 'imvOrderImg'", ImageView.class);
    target.txvOrderName = Utils.findRequiredViewAsType(source, R.id.txv_order_name, "field 'txvOrderName'", TextView.class);
    target.txvOrderHint = Utils.findRequiredViewAsType(source, R.id.txv_order_hint, "field 'txvOrderHint'", TextView.class);
    target.recycleViewOption = Utils.findRequiredViewAsType(source, R.id.recycle_view_option, "field 'recycleViewOption'", RecyclerView.class);
    target.txvOrderTotalAmount = Utils.findRequiredViewAsType(source, R.id.txv_order_total_amount, "field 'txvOrderTotalAmount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.txv_immediate_payment, "field 'txvImmediatePayment' and method 'onClick'");
    target.txvImmediatePayment = Utils.castView(view, R.id.txv_immediate_payment, "field 'txvImmediatePayment'", TextView.class);
    viewImmediatePayment = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.txvOrderNum = Utils.findRequiredViewAsType(source, R.id.txv_orderNum, "field 'txvOrderNum'", TextView.class);
  }

  @Override
  public void unbind() {
    OrderPayFragment target = this.target;
    // A second unbind throws rather than doing nothing, because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imvIncHeadLeft = null;
    target.txvIncHeadCenterTitle = null;
    target.imvIncHeadRight = null;
    target.txvRight = null;
    target.relIncHeadContent = null;
    target.txvOrderType = null;
    target.imvOrderImg = null;
    target.txvOrderName = null;
    target.txvOrderHint = null;
    target.recycleViewOption = null;
    target.txvOrderTotalAmount = null;
    target.txvImmediatePayment = null;
    target.txvOrderNum = null;

    // Listeners are removed so the detached views no longer call back into the fragment.
    viewHeadLeft.setOnClickListener(null);
    viewHeadLeft = null;
    viewImmediatePayment.setOnClickListener(null);
    viewImmediatePayment = null;
  }
}
