/*
 * Binds ProductEvaluateFragment's recyclerView and refreshView fields to the required
 * recycler_view and refresh_view views of the inflated layout, and unbind nulls both fields again.
 */
package com.example.administrator.learningdrops.act.mall.product.detail.frg;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.administrator.learningdrops.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class ProductEvaluateFragment_ViewBinding implements Unbinder {
  private ProductEvaluateFragment target;

  public ProductEvaluateFragment_ViewBinding(ProductEvaluateFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.refreshView = Utils.findRequiredViewAsType(source, R.id.refresh_view, "field 'refreshView'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    ProductEvaluateFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the target before the fields makes any repeated unbind throw instead of touching the
    // fragment again.
    this.target = null;

    target.recyclerView = null;
    target.refreshView = null;
  }
}
