/*
 * Binds the two views that TryCourseAnswerFragment uses. ButterKnife.bind in onCreateView returns
 * an instance of this class, whose constructor looks both views up by id and assigns them to the
 * fragment's package-private fields. unbind clears them again.
 */
package com.example.administrator.learningdrops.act.agency.course.frg;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.administrator.learningdrops.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class TryCourseAnswerFragment_ViewBinding implements Unbinder {
  private TryCourseAnswerFragment target;

  @UiThread
  public TryCourseAnswerFragment_ViewBinding(TryCourseAnswerFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type, so the
    // layout must contain both ids.
    target.recyclerViewAudition = Utils.findRequiredViewAsType(source, R.id.recycler_view_audition, "field 'recyclerViewAudition'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    TryCourseAnswerFragment target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerViewAudition = null;
    target.refreshLayout = null;
  }
}
