/*
 * Connects the two views that TryCourseCompleteFragment uses. The instance returned by
 * ButterKnife.bind in the fragment's onCreateView finds both views by id in its constructor and
 * writes them into the fragment's fields. unbind sets them back to null.
 */
package com.example.administrator.learningdrops.act.agency.course.frg;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.administrator.learningdrops.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class TryCourseCompleteFragment_ViewBinding implements Unbinder {
  private TryCourseCompleteFragment target;

  @UiThread
  public TryCourseCompleteFragment_ViewBinding(TryCourseCompleteFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing from the layout or the view is of
    // another type.
    target.recyclerViewAudition = Utils.findRequiredViewAsType(source, R.id.recycler_view_audition, "field 'recyclerViewAudition'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    TryCourseCompleteFragment target = this.target;
    // target is cleared on the first unbind, so calling it again throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerViewAudition = null;
    target.refreshLayout = null;
  }
}
