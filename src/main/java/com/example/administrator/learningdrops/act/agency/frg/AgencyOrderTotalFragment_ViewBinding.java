/*
 * Wires the total order fragment's list and refresh container to views in its inflated layout and
 * clears them on unbind. The constructor must run first, and unbind can succeed only once.
 */
package com.example.administrator.learningdrops.act.agency.frg;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.administrator.learningdrops.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class AgencyOrderTotalFragment_ViewBinding implements Unbinder {
  private AgencyOrderTotalFragment target;

  public AgencyOrderTotalFragment_ViewBinding(AgencyOrderTotalFragment target, View source) {
    this.target = target;

    // Fails with the quoted field name if the ID is missing from the layout or belongs to another
    // view type.
    target.recyclerViewOrder = Utils.findRequiredViewAsType(source, R.id.recycler_view_order, "field 'recyclerViewOrder'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    AgencyOrderTotalFragment target = this.target;
    // Clearing target before the fields makes any repeat call throw instead of touching the
    // fragment again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerViewOrder = null;
    target.refreshLayout = null;
  }
}
