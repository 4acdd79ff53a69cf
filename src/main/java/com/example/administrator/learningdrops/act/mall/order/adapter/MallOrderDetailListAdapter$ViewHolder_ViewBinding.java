/*
 * Looks up five views of one order-detail product row by id and stores them in the holder fields;
 * unbind nulls them and may run once. No click listener is attached here, because the holder sets
 * its own row listener.
 */
package com.example.administrator.learningdrops.act.mall.order.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.administrator.learningdrops.R;

public class MallOrderDetailListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MallOrderDetailListAdapter.ViewHolder target;

  public MallOrderDetailListAdapter$ViewHolder_ViewBinding(
      MallOrderDetailListAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws with the quoted field name when the id is absent or the view has another
    // type, so the item layout must contain all five ids.
    target.imvProductImg = Utils.findRequiredViewAsType(source, R.id.imv_product_img, "field 'imvProductImg'", ImageView.class);
    target.txvProductTitle = Utils.findRequiredViewAsType(source, R.id.txv_product_title, "field 'txvProductTitle'", TextView.class);
    target.txvProductFormat = Utils.findRequiredViewAsType(source, R.id.txv_product_format, "field 'txvProductFormat'", TextView.class);
    target.txvSellPrice = Utils.findRequiredViewAsType(source, R.id.txv_sell_price, "field 'txvSellPrice'", TextView.class);
    target.txvTxvProductNum = Utils.findRequiredViewAsType(source, R.id.txv_txv_product_num, "field 'txvTxvProductNum'", TextView.class);
  }

  @Override
  public void unbind() {
    MallOrderDetailListAdapter.ViewHolder target = this.target;
    // A second unbind throws, because target was already cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imvProductImg = null;
    target.txvProductTitle = null;
    target.txvProductFormat = null;
    target.txvSellPrice = null;
    target.txvTxvProductNum = null;
  }
}
