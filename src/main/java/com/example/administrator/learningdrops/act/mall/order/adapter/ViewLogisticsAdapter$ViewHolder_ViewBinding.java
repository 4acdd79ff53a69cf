/*
 * Binds the time and info text views of one logistics row to a ViewLogisticsAdapter.ViewHolder,
 * throwing if either id is missing from the row. unbind nulls both fields, and a second unbind
 * throws because target is already cleared.
 */
package com.example.administrator.learningdrops.act.mall.order.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.administrator.learningdrops.R;

public class ViewLogisticsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ViewLogisticsAdapter.ViewHolder target;

  public ViewLogisticsAdapter$ViewHolder_ViewBinding(ViewLogisticsAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.txvTime = Utils.findRequiredViewAsType(source, R.id.txv_time, "field 'txvTime'", TextView.class);
    target.txvInfo = Utils.findRequiredViewAsType(source, R.id.txv_info, "field 'txvInfo'", TextView.class);
  }

  @Override
  public void unbind() {
    ViewLogisticsAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txvTime = null;
    target.txvInfo = null;
  }
}
