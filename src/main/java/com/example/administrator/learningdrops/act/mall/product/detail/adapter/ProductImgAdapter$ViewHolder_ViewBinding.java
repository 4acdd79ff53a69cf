/*
 * Binds the single product image view of a ProductImgAdapter row holder and clears it on unbind. A
 * missing imv_product_img view makes the lookup throw, and a second unbind throws because target
 * is already null.
 */
package com.example.administrator.learningdrops.act.mall.product.detail.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.administrator.learningdrops.R;

public class ProductImgAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ProductImgAdapter.ViewHolder target;

  public ProductImgAdapter$ViewHolder_ViewBinding(ProductImgAdapter.ViewHolder target, View source) {
    this.target = target;

    target.imvProductImg = Utils.findRequiredViewAsType(source, R.id.imv_product_img, "field 'imvProductImg'", ImageView.class);
  }

  @Override
  public void unbind() {
    ProductImgAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imvProductImg = null;
  }
}
