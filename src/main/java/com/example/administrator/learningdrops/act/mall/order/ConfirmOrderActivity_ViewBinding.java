/*
 * Connects ConfirmOrderActivity to its inflated layout. The constructor looks up, by id, every
 * view field the activity annotates, checks its type and stores it in that field. For the four
 * views named in the activity's click annotation, it also installs a listener that forwards to the
 * activity's onClick. Those four views are kept here as well, because unbind must remove their
 * listeners after clearing the activity's fields. unbind can run only once; a second call throws
 * because target is already null.
 */
package com.example.administrator.learningdrops.act.mall.order;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.learningdrops.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class ConfirmOrderActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; null marks the binding as already released.
   */
  private ConfirmOrderActivity target;

  /**
   * These four references exist only so unbind can detach the click listeners from the same views.
   */
  private View leftHeadView;
  private View relAddressView;
  private View lilCouponView;
  private View txvOrderView;

  public ConfirmOrderActivity_ViewBinding(ConfirmOrderActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the quoted description if the id is absent from the layout, so
    // every id here must exist in the activity's layout; castView then checks that the view has
    // the field's type.
    view = Utils.findRequiredView(source, R.id.imv_inc_head_left, "field 'imvIncHeadLeft' and method 'onClick'");
    target.imvIncHeadLeft = Utils.castView(view, R.id.imv_inc_head_left, "field 'imvIncHeadLeft'", ImageView.class);
    leftHeadView = view;
    // The debouncing listener lets only one click through until it resets on the main thread, so a
    // fast double tap on any of the four views reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // Views without click handling are found and type-checked in a single call, and nothing about
    // them is kept here.
    target.txvIncHeadCenterTitle =
        Utils.findRequiredViewAsType(source, R.id.txv_inc_head_center_title, "field 'txvIncHeadCenterTitle'", TextView.class);
    target.imvIncHeadRight =
        Utils.findRequiredViewAsType(source, R.id.imv_inc_head_right, "field 'imvIncHeadRight'", ImageView.class);
    target.txvRight = Utils.findRequiredViewAsType(source, R.id.txv_right, "field 'txvRight'", TextView.class);
    target.relIncHeadContent =
        Utils.findRequiredViewAsType(source, R.id.rel_inc_head_content, "field 'relIncHeadContent'", RelativeLayout.class);
    target.imvMoreIcon = Utils.findRequiredViewAsType(source, R.id.imv_more_icon, "field 'imvMoreIcon'", ImageView.class);
    target.imvAddressIcon =
        Utils.findRequiredViewAsType(source, R.id.imv_address_icon, "field 'imvAddressIcon'", ImageView.class);
    target.txvReceiver = Utils.findRequiredViewAsType(source, R.id.txv_receiver, "field 'txvReceiver'", TextView.class);
    target.txvPhone = Utils.findRequiredViewAsType(source, R.id.txv_phone, "field 'txvPhone'", TextView.class);
    target.txvAddress = Utils.findRequiredViewAsType(source, R.id.txv_address, "field 'txvAddress'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rel_address, "field 'relAddress' and method 'onClick'");
    target.relAddress = Utils.castView(view, R.id.rel_address, "field 'relAddress'", RelativeLayout.class);
    relAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.txvDeliveryMethod =
        Utils.findRequiredViewAsType(source, R.id.txv_delivery_method, "field 'txvDeliveryMethod'", TextView.class);
    target.txvCouponPrice = Utils.findRequiredViewAsType(source, R.id.txv_coupon_price, "field 'txvCouponPrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lil_coupon, "field 'lilCoupon' and method 'onClick'");
    target.lilCoupon = Utils.castView(view, R.id.lil_coupon, "field 'lilCoupon'", LinearLayout.class);
    lilCouponView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.txvProductNum = Utils.findRequiredViewAsType(source, R.id.txv_product_num, "field 'txvProductNum'", TextView.class);
    target.refreshView =
        Utils.findRequiredViewAsType(source, R.id.refresh_view, "field 'refreshView'", SmartRefreshLayout.class);
    target.txvPrice = Utils.findRequiredViewAsType(source, R.id.txv_price, "field 'txvPrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.txv_order, "field 'txvOrder' and method 'onClick'");
    target.txvOrder = Utils.castView(view, R.id.txv_order, "field 'txvOrder'", TextView.class);
    txvOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    ConfirmOrderActivity target = this.target;
    // Guards against a second unbind, which would otherwise find the listener views already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every field drops the activity's hold on the released view tree.
    target.imvIncHeadLeft = null;
    target.txvIncHeadCenterTitle = null;
    target.imvIncHeadRight = null;
    target.txvRight = null;
    target.relIncHeadContent = null;
    target.imvMoreIcon = null;
    target.imvAddressIcon = null;
    target.txvReceiver = null;
    target.txvPhone = null;
    target.txvAddress = null;
    target.relAddress = null;
    target.recyclerView = null;
    target.txvDeliveryMethod = null;
    target.txvCouponPrice = null;
    target.lilCoupon = null;
    target.txvProductNum = null;
    target.refreshView = null;
    target.txvPrice = null;
    target.txvOrder = null;

    // The listeners are removed so the views no longer refer back to the activity through the
    // forwarding listener.
    leftHeadView.setOnClickListener(null);
    leftHeadView = null;
    relAddressView.setOnClickListener(null);
    relAddressView = null;
    lilCouponView.setOnClickListener(null);
    lilCouponView = null;
    txvOrderView.setOnClickListener(null);
    txvOrderView = null;
  }
}
