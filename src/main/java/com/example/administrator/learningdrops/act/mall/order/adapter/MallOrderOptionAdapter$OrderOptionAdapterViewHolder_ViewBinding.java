/*
 * Binds MallOrderOptionAdapter.OrderOptionAdapterViewHolder to its option row by looking up the
 * TextView with id txv_name and storing it in txvName, and clears that field again on unbind. A
 * second unbind throws because the target has already been set to null.
 */
package com.example.administrator.learningdrops.act.mall.order.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.administrator.learningdrops.R;

public class MallOrderOptionAdapter$OrderOptionAdapterViewHolder_ViewBinding implements Unbinder {
  private MallOrderOptionAdapter.OrderOptionAdapterViewHolder target;

  public MallOrderOptionAdapter$OrderOptionAdapterViewHolder_ViewBinding(MallOrderOptionAdapter.OrderOptionAdapterViewHolder target,
      View source) {
    this.target = target;

    target.txvName = Utils.findRequiredViewAsType(source, R.id.txv_name, "field 'txvName'", TextView.class);
  }

  @Override
  public void unbind() {
    MallOrderOptionAdapter.OrderOptionAdapterViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txvName = null;
  }
}
