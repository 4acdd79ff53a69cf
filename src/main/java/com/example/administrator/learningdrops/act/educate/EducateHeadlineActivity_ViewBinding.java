/*
 * Connects EducateHeadlineActivity to its content view: it stores the header views, the list and
 * the refresh layout in the activity's fields, and routes clicks on the left header image to the
 * activity's onClick. unbind clears those fields and detaches that listener.
 */
package com.example.administrator.learningdrops.act.educate;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.learningdrops.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class EducateHeadlineActivity_ViewBinding implements Unbinder {
  private EducateHeadlineActivity target;

  /**
   * Kept separately so unbind can remove the click listener after the field is cleared.
   */
  private View headLeftView;

  public EducateHeadlineActivity_ViewBinding(EducateHeadlineActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing from the layout or the view has the wrong
    // type, so a layout change breaks binding at startup instead of later.
    view = Utils.findRequiredView(source, R.id.imv_inc_head_left, "field 'imvIncHeadLeft' and method 'onClick'");
    target.imvIncHeadLeft = Utils.castView(view, R.id.imv_inc_head_left, "field 'imvIncHeadLeft'", ImageView.class);
    headLeftView = view;
    // A debouncing listener, so rapid repeat taps on the back image do not call onClick again in
    // quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.txvIncHeadCenterTitle = Utils.findRequiredViewAsType(source, R.id.txv_inc_head_center_title, "field 'txvIncHeadCenterTitle'", TextView.class);
    target.imvIncHeadRight = Utils.findRequiredViewAsType(source, R.id.imv_inc_head_right, "field 'imvIncHeadRight'", ImageView.class);
    target.txvRight = Utils.findRequiredViewAsType(source, R.id.txv_right, "field 'txvRight'", TextView.class);
    target.relIncHeadContent = Utils.findRequiredViewAsType(source, R.id.rel_inc_head_content, "field 'relIncHeadContent'", RelativeLayout.class);
    target.recyclerViewEducationHeadline = Utils.findRequiredViewAsType(source, R.id.recycler_view_education_headline, "field 'recyclerViewEducationHeadline'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    EducateHeadlineActivity target = this.target;
    // A second unbind is rejected, because target is already null after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imvIncHeadLeft = null;
    target.txvIncHeadCenterTitle = null;
    target.imvIncHeadRight = null;
    target.txvRight = null;
    target.relIncHeadContent = null;
    target.recyclerViewEducationHeadline = null;
    target.refreshLayout = null;

    // Detaches the listener that holds the activity, so the view no longer keeps it reachable.
    headLeftView.setOnClickListener(null);
    headLeftView = null;
  }
}
