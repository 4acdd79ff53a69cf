/*
 * Sets and clears the two view fields of WaitEvaluateFragment. The constructor finds
 * recycler_view_evaluate and refresh_layout in the given view and assigns them, throwing if either
 * is missing or of the wrong type. unbind sets both fields back to null.
 */
package com.example.administrator.learningdrops.act.agency.evaluate.frg;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.administrator.learningdrops.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class WaitEvaluateFragment_ViewBinding implements Unbinder {
  private WaitEvaluateFragment target;

  public WaitEvaluateFragment_ViewBinding(WaitEvaluateFragment target, View source) {
    this.target = target;

    target.recyclerViewEvaluate = Utils.findRequiredViewAsType(source, R.id.recycler_view_evaluate, "field 'recyclerViewEvaluate'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    WaitEvaluateFragment target = this.target;
    // The first unbind clears target, so calling it again throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerViewEvaluate = null;
    target.refreshLayout = null;
  }
}
