/*
 * Connects the views of one MallCollectAdapter.ViewHolder row to that holder's fields, and can
 * later disconnect them. The constructor finds each required view by id in the row and stores it
 * in the target. It also puts a click listener on the cancel view that forwards to target.onClick.
 * unbind reverses all of this and may be called only once.
 */
package com.example.administrator.learningdrops.act.collect.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.learningdrops.R;

public class MallCollectAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, and that null marks the binding as already cleared.
   */
  private MallCollectAdapter.ViewHolder target;

  /**
   * Kept so unbind can remove the listener it installed.
   */
  private View cancelCollectView;

  public MallCollectAdapter$ViewHolder_ViewBinding(final MallCollectAdapter.ViewHolder target, View source) {
    this.target = target;

    View view;
    target.imvProductImg = Utils.findRequiredViewAsType(source, R.id.imv_product_img, "field 'imvProductImg'", ImageView.class);
    target.txvProductTitle = Utils.findRequiredViewAsType(source, R.id.txv_product_title, "field 'txvProductTitle'", TextView.class);
    target.txvSellPrice = Utils.findRequiredViewAsType(source, R.id.txv_sell_price, "field 'txvSellPrice'", TextView.class);
    // The description string names the field and method, and it appears in the error raised if the
    // view is missing.
    view = Utils.findRequiredView(source, R.id.txv_cancel_collect, "field 'txvCancelCollect' and method 'onClick'");
    target.txvCancelCollect = Utils.castView(view, R.id.txv_cancel_collect, "field 'txvCancelCollect'", TextView.class);
    cancelCollectView = view;
    // DebouncingOnClickListener drops rapid repeat clicks before they reach the holder's onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    MallCollectAdapter.ViewHolder target = this.target;
    // A second call throws IllegalStateException instead of failing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imvProductImg = null;
    target.txvProductTitle = null;
    target.txvSellPrice = null;
    target.txvCancelCollect = null;

    // Removes the click listener so the cancel view no longer refers to this binding or its
    // holder.
    cancelCollectView.setOnClickListener(null);
    cancelCollectView = null;
  }
}
