/*
 * Binds AgencyOrderCompleteFragment's recyclerViewOrder and refreshLayout from the inflated
 * layout, and throws if either required id is missing or has another type. unbind nulls both
 * fields once; a second call throws IllegalStateException.
 */
package com.example.administrator.learningdrops.act.agency.frg;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.administrator.learningdrops.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class AgencyOrderCompleteFragment_ViewBinding implements Unbinder {
  private AgencyOrderCompleteFragment target;

  public AgencyOrderCompleteFragment_ViewBinding(AgencyOrderCompleteFragment target,
      View source) {
    this.target = target;

    target.recyclerViewOrder = Utils.findRequiredViewAsType(source, R.id.recycler_view_order, "field 'recyclerViewOrder'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    AgencyOrderCompleteFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Setting target to null before clearing the fields is what the check above uses to detect a
    // repeated call.
    this.target = null;

    target.recyclerViewOrder = null;
    target.refreshLayout = null;
  }
}
