/*
 * Binds the seven views of one confirm-order product row to its holder fields and sends clicks on
 * the minus and plus buttons to the holder's onClick. It keeps the two button views, so unbind can
 * remove their listeners as well as null the fields.
 */
package com.example.administrator.learningdrops.act.mall.order.adapter;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.learningdrops.R;

public class ConfirmOrderAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ConfirmOrderAdapter.ViewHolder target;

  private View imbLessView;

  private View imbAddView;

  public ConfirmOrderAdapter$ViewHolder_ViewBinding(final ConfirmOrderAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.imvProductImg = Utils.findRequiredViewAsType(source, R.id.imv_product_img, "field 'imvProductImg'", ImageView.class);
    target.txvProductTitle = Utils.findRequiredViewAsType(source, R.id.txv_product_title, "field 'txvProductTitle'", TextView.class);
    target.txvProductFormat = Utils.findRequiredViewAsType(source, R.id.txv_product_format, "field 'txvProductFormat'", TextView.class);
    target.txvSellPrice = Utils.findRequiredViewAsType(source, R.id.txv_sell_price, "field 'txvSellPrice'", TextView.class);
    // Looks up the view first and casts it afterwards, so the same reference can be stored for
    // unbind, assigned to the field and given a listener.
    View view = Utils.findRequiredView(source, R.id.imb_less, "field 'imbLess' and method 'onClick'");
    target.imbLess = Utils.castView(view, R.id.imb_less, "field 'imbLess'", ImageButton.class);
    imbLessView = view;
    // ButterKnife's DebouncingOnClickListener filters rapid repeat clicks, so a fast double tap
    // usually changes the quantity only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.txvProductNum = Utils.findRequiredViewAsType(source, R.id.txv_product_num, "field 'txvProductNum'", TextView.class);
    // Reuses the local view variable for the plus button. The minus button's reference is already
    // saved in imbLessView.
    view = Utils.findRequiredView(source, R.id.imb_add, "field 'imbAdd' and method 'onClick'");
    target.imbAdd = Utils.castView(view, R.id.imb_add, "field 'imbAdd'", ImageButton.class);
    imbAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ConfirmOrderAdapter.ViewHolder target = this.target;
    // A second unbind throws, because the target was nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imvProductImg = null;
    target.txvProductTitle = null;
    target.txvProductFormat = null;
    target.txvSellPrice = null;
    target.imbLess = null;
    target.txvProductNum = null;
    target.imbAdd = null;

    // The anonymous listeners capture target, so they are detached before the references are
    // dropped. Otherwise the buttons would still reach the holder.
    imbLessView.setOnClickListener(null);
    imbLessView = null;
    imbAddView.setOnClickListener(null);
    imbAddView = null;
  }
}
