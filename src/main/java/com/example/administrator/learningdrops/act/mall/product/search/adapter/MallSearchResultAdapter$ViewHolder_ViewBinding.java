/*
 * Connects the product image, title, sell price and original price views inside a
 * MallSearchResultAdapter row holder by id when constructed, and nulls all four on unbind.
 */
package com.example.administrator.learningdrops.act.mall.product.search.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.administrator.learningdrops.R;

public class MallSearchResultAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MallSearchResultAdapter.ViewHolder target;

  public MallSearchResultAdapter$ViewHolder_ViewBinding(MallSearchResultAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the row layout lacks the id or the view is of another type; the quoted
    // text names the field in that error.
    target.imvProductImg = Utils.findRequiredViewAsType(source, R.id.imv_product_img, "field 'imvProductImg'", ImageView.class);
    target.txvProductTitle = Utils.findRequiredViewAsType(source, R.id.txv_product_title, "field 'txvProductTitle'", TextView.class);
    target.txvSellPrice = Utils.findRequiredViewAsType(source, R.id.txv_sell_price, "field 'txvSellPrice'", TextView.class);
    target.txvOriginalPrice = Utils.findRequiredViewAsType(source, R.id.txv_original_price, "field 'txvOriginalPrice'", TextView.class);
  }

  @Override
  public void unbind() {
    MallSearchResultAdapter.ViewHolder target = this.target;
    // Unbind works once; a second call finds the target already cleared and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imvProductImg = null;
    target.txvProductTitle = null;
    target.txvSellPrice = null;
    target.txvOriginalPrice = null;
  }
}
