/*
 * Binds the two views used by TryCourseRepliesFragment. ButterKnife.bind in the fragment's
 * onCreateView returns this object, whose constructor finds both views by id and stores them in
 * the fragment's fields. unbind clears those fields.
 */
package com.example.administrator.learningdrops.act.agency.course.frg;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.administrator.learningdrops.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class TryCourseRepliesFragment_ViewBinding implements Unbinder {
  private TryCourseRepliesFragment target;

  @UiThread
  public TryCourseRepliesFragment_ViewBinding(TryCourseRepliesFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the layout lacks the id or the view has a different type.
    target.recyclerViewAudition = Utils.findRequiredViewAsType(source, R.id.recycler_view_audition, "field 'recyclerViewAudition'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    TryCourseRepliesFragment target = this.target;
    // The first unbind clears target, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerViewAudition = null;
    target.refreshLayout = null;
  }
}
