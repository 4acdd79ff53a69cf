/*
 * Butter Knife binding for the trial-course screen. It assigns the header views, the tab layout
 * and the pager to the activity's fields, and sends back-arrow clicks to the activity's onClick.
 * unbind nulls those fields, detaches the listener and throws if called twice.
 */
package com.example.administrator.learningdrops.act.agency.course;

import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.learningdrops.R;
import com.example.administrator.shawbeframe.noscroll.NoScrollViewPager;

public class TryCourseActivity_ViewBinding implements Unbinder {
  private TryCourseActivity target;

  /**
   * Kept separately from the activity's field so unbind can still remove the listener after that
   * field is nulled.
   */
  private View imvIncHeadLeftView;

  public TryCourseActivity_ViewBinding(final TryCourseActivity target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the field and the click binding. The description string covers both,
    // so a missing id names each of them in the thrown error.
    view = Utils.findRequiredView(source, R.id.imv_inc_head_left, "field 'imvIncHeadLeft' and method 'onClick'");
    target.imvIncHeadLeft = Utils.castView(view, R.id.imv_inc_head_left, "field 'imvIncHeadLeft'", ImageView.class);
    imvIncHeadLeftView = view;
    // Repeated quick taps are debounced, so onBackPressed runs once per burst of clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.txvIncHeadCenterTitle = Utils.findRequiredViewAsType(source, R.id.txv_inc_head_center_title, "field 'txvIncHeadCenterTitle'", TextView.class);
    target.imvIncHeadRight = Utils.findRequiredViewAsType(source, R.id.imv_inc_head_right, "field 'imvIncHeadRight'", ImageView.class);
    target.txvRight = Utils.findRequiredViewAsType(source, R.id.txv_right, "field 'txvRight'", TextView.class);
    target.relIncHeadContent = Utils.findRequiredViewAsType(source, R.id.rel_inc_head_content, "field 'relIncHeadContent'", RelativeLayout.class);
    target.tabLayoutTryCourse = Utils.findRequiredViewAsType(source, R.id.tab_layout_try_course, "field 'tabLayoutTryCourse'", TabLayout.class);
    target.viewPagerTryCourse = Utils.findRequiredViewAsType(source, R.id.view_pager_try_course, "field 'viewPagerTryCourse'", NoScrollViewPager.class);
  }

  @Override
  public void unbind() {
    TryCourseActivity target = this.target;
    // A repeated unbind throws here instead of dereferencing views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imvIncHeadLeft = null;
    target.txvIncHeadCenterTitle = null;
    target.imvIncHeadRight = null;
    target.txvRight = null;
    target.relIncHeadContent = null;
    target.tabLayoutTryCourse = null;
    target.viewPagerTryCourse = null;

    // Removing the listener drops the view's reference to the anonymous listener, which holds the
    // activity.
    imvIncHeadLeftView.setOnClickListener(null);
    imvIncHeadLeftView = null;
  }
}
