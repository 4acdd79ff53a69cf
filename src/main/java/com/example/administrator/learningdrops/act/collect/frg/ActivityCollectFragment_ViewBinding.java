/*
 * Fills the fragment's list and refresh layout fields from the inflated view by id and type,
 * failing when a view is missing or has the wrong class. The fragment keeps this Unbinder from
 * ButterKnife.bind and calls unbind() in onDestroyView, which clears both fields.
 */
package com.example.administrator.learningdrops.act.collect.frg;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.administrator.learningdrops.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class ActivityCollectFragment_ViewBinding implements Unbinder {
  private ActivityCollectFragment target;

  public ActivityCollectFragment_ViewBinding(ActivityCollectFragment target, View source) {
    this.target = target;

    target.recyclerViewActCollection = Utils.findRequiredViewAsType(source, R.id.recycler_view_act_collection, "field 'recyclerViewActCollection'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    ActivityCollectFragment target = this.target;
    // A second unbind() finds target already null and throws, so each binding can be released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerViewActCollection = null;
    target.refreshLayout = null;
  }
}
