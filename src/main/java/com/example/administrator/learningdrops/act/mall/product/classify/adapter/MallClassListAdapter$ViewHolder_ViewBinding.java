/*
 * Wires the four views of one product row into MallClassListAdapter.ViewHolder and later releases
 * them. The constructor finds each view by id in the row layout through ButterKnife's Utils, which
 * fails if a required view is missing or has the wrong type. unbind drops all four references.
 */
package com.example.administrator.learningdrops.act.mall.product.classify.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.administrator.learningdrops.R;

public class MallClassListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MallClassListAdapter.ViewHolder target;

  public MallClassListAdapter$ViewHolder_ViewBinding(MallClassListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.imvProductImg = Utils.findRequiredViewAsType(source, R.id.imv_product_img, "field 'imvProductImg'", ImageView.class);
    target.txvStoreName = Utils.findRequiredViewAsType(source, R.id.txv_store_name, "field 'txvStoreName'", TextView.class);
    target.txvProductTitle = Utils.findRequiredViewAsType(source, R.id.txv_product_title, "field 'txvProductTitle'", TextView.class);
    target.txvSellPrice = Utils.findRequiredViewAsType(source, R.id.txv_sell_price, "field 'txvSellPrice'", TextView.class);
  }

  @Override
  public void unbind() {
    MallClassListAdapter.ViewHolder target = this.target;
    // The target is cleared before the fields are, so a second unbind call reaches this check and
    // throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imvProductImg = null;
    target.txvStoreName = null;
    target.txvProductTitle = null;
    target.txvSellPrice = null;
  }
}
