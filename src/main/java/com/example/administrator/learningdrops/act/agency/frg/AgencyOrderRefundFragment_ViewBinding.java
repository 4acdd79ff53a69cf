/*
 * Wires the refund order fragment's list and refresh container to views in its inflated layout,
 * and clears them again later. The constructor fills both fields; unbind nulls them once.
 */
package com.example.administrator.learningdrops.act.agency.frg;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.administrator.learningdrops.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class AgencyOrderRefundFragment_ViewBinding implements Unbinder {
  private AgencyOrderRefundFragment target;

  public AgencyOrderRefundFragment_ViewBinding(AgencyOrderRefundFragment target, View source) {
    this.target = target;

    // Fails with the quoted field name if the ID is missing from the layout or belongs to another
    // view type.
    target.recyclerViewOrder = Utils.findRequiredViewAsType(source, R.id.recycler_view_order, "field 'recyclerViewOrder'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    AgencyOrderRefundFragment target = this.target;
    // A second unbind finds the target already cleared and throws rather than passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerViewOrder = null;
    target.refreshLayout = null;
  }
}
