/*
 * Binds AgencyOrderAlreadyFragment's recyclerViewOrder and refreshLayout from source, and throws
 * if either id is absent or has the wrong type. unbind clears both fields and may run only once.
 */
package com.example.administrator.learningdrops.act.agency.frg;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.administrator.learningdrops.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class AgencyOrderAlreadyFragment_ViewBinding implements Unbinder {
  private AgencyOrderAlreadyFragment target;

  public AgencyOrderAlreadyFragment_ViewBinding(AgencyOrderAlreadyFragment target, View source) {
    this.target = target;

    target.recyclerViewOrder = Utils.findRequiredViewAsType(source, R.id.recycler_view_order, "field 'recyclerViewOrder'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    AgencyOrderAlreadyFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields is what makes the check above reject a repeated call with
    // IllegalStateException.
    this.target = null;

    target.recyclerViewOrder = null;
    target.refreshLayout = null;
  }
}
