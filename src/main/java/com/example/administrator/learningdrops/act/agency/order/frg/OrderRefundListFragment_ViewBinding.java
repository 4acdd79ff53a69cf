/*
 * Binds OrderRefundListFragment's list and refresh layout from a root view and clears them again;
 * unbind may be called once and throws on a second call.
 */
package com.example.administrator.learningdrops.act.agency.order.frg;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.administrator.learningdrops.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class OrderRefundListFragment_ViewBinding implements Unbinder {
  private OrderRefundListFragment target;

  public OrderRefundListFragment_ViewBinding(OrderRefundListFragment target, View source) {
    this.target = target;

    // Both views are required; a missing id fails with the field name in the message.
    target.recyclerViewOrder = Utils.findRequiredViewAsType(source, R.id.recycler_view_order, "field 'recyclerViewOrder'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    OrderRefundListFragment target = this.target;
    // target is nulled first, so any later unbind hits this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerViewOrder = null;
    target.refreshLayout = null;
  }
}
