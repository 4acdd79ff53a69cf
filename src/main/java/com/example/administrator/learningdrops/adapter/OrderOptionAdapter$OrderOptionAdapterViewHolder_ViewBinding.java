/*
 * Connects OrderOptionAdapterViewHolder's txvName field to the view with id txv_name inside the
 * item view; Utils fails if that view is missing or is not a TextView. unbind clears the field and
 * the stored target, and a second unbind throws IllegalStateException.
 */
package com.example.administrator.learningdrops.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.administrator.learningdrops.R;

public class OrderOptionAdapter$OrderOptionAdapterViewHolder_ViewBinding implements Unbinder {
  private OrderOptionAdapter.OrderOptionAdapterViewHolder target;

  public OrderOptionAdapter$OrderOptionAdapterViewHolder_ViewBinding(OrderOptionAdapter.OrderOptionAdapterViewHolder target,
      View source) {
    this.target = target;

    target.txvName = Utils.findRequiredViewAsType(source, R.id.txv_name, "field 'txvName'", TextView.class);
  }

  @Override
  public void unbind() {
    OrderOptionAdapter.OrderOptionAdapterViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txvName = null;
  }
}
