/*
 * Wires the waiting order fragment's list and refresh container to views in its inflated layout,
 * and clears them again. Both fields are filled in the constructor and nulled in a single allowed
 * unbind.
 */
package com.example.administrator.learningdrops.act.agency.frg;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.administrator.learningdrops.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class AgencyOrderWaitFragment_ViewBinding implements Unbinder {
  private AgencyOrderWaitFragment target;

  public AgencyOrderWaitFragment_ViewBinding(AgencyOrderWaitFragment target, View source) {
    this.target = target;

    // Fails with the quoted field name if the ID is missing from the layout or belongs to another
    // view type.
    target.recyclerViewOrder = Utils.findRequiredViewAsType(source, R.id.recycler_view_order, "field 'recyclerViewOrder'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    AgencyOrderWaitFragment target = this.target;
    // A repeat unbind throws, because the first call has already dropped the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerViewOrder = null;
    target.refreshLayout = null;
  }
}
