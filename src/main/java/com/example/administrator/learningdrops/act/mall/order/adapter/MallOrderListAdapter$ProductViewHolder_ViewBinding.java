/*
 * Connects a MallOrderListAdapter.ProductViewHolder to its inflated product row. The constructor
 * looks up five child views by id and stores them in the holder's fields, and unbind sets those
 * fields back to null. The binding keeps the holder as its target until unbind runs.
 */
package com.example.administrator.learningdrops.act.mall.order.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.administrator.learningdrops.R;

public class MallOrderListAdapter$ProductViewHolder_ViewBinding implements Unbinder {
  private MallOrderListAdapter.ProductViewHolder target;

  public MallOrderListAdapter$ProductViewHolder_ViewBinding(MallOrderListAdapter.ProductViewHolder target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is absent from the row or the view is not
    // the requested type. The product layout must therefore contain all five ids.
    target.imvProductImg = Utils.findRequiredViewAsType(source, R.id.imv_product_img, "field 'imvProductImg'", ImageView.class);
    target.txvProductTitle = Utils.findRequiredViewAsType(source, R.id.txv_product_title, "field 'txvProductTitle'", TextView.class);
    target.txvProductFormat = Utils.findRequiredViewAsType(source, R.id.txv_product_format, "field 'txvProductFormat'", TextView.class);
    target.txvSellPrice = Utils.findRequiredViewAsType(source, R.id.txv_sell_price, "field 'txvSellPrice'", TextView.class);
    target.txvTxvProductNum = Utils.findRequiredViewAsType(source, R.id.txv_txv_product_num, "field 'txvTxvProductNum'", TextView.class);
  }

  @Override
  public void unbind() {
    MallOrderListAdapter.ProductViewHolder target = this.target;
    // A second unbind finds the target already null and throws instead of clearing the fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imvProductImg = null;
    target.txvProductTitle = null;
    target.txvProductFormat = null;
    target.txvSellPrice = null;
    target.txvTxvProductNum = null;
  }
}
