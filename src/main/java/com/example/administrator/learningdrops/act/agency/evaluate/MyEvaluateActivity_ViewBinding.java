/*
 * Connects MyEvaluateActivity's annotated fields to views found under a given root and forwards
 * clicks on the back image to the activity's onClick. The constructor looks up every required
 * view, and unbind later clears those fields and removes the click listener. Because unbind clears
 * target, it can run only once per binding.
 */
package com.example.administrator.learningdrops.act.agency.evaluate;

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

public class MyEvaluateActivity_ViewBinding implements Unbinder {
  private MyEvaluateActivity target;

  private View imvIncHeadLeftView;

  public MyEvaluateActivity_ViewBinding(final MyEvaluateActivity target, View source) {
    this.target = target;

    View view;
    // The description string goes into the error ButterKnife raises if the id is missing from the
    // layout, so a renamed or removed view fails here at bind time.
    view = Utils.findRequiredView(source, R.id.imv_inc_head_left, "field 'imvIncHeadLeft' and method 'onClick'");
    target.imvIncHeadLeft = Utils.castView(view, R.id.imv_inc_head_left, "field 'imvIncHeadLeft'", ImageView.class);
    // Kept apart from the activity field so that unbind can still detach the listener after that
    // field is nulled.
    imvIncHeadLeftView = view;
    // The debouncing wrapper drops a tap that arrives before the main thread has handled the
    // previous one, so a quick double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.txvIncHeadCenterTitle = Utils.findRequiredViewAsType(source, R.id.txv_inc_head_center_title, "field 'txvIncHeadCenterTitle'", TextView.class);
    target.imvIncHeadRight = Utils.findRequiredViewAsType(source, R.id.imv_inc_head_right, "field 'imvIncHeadRight'", ImageView.class);
    target.txvRight = Utils.findRequiredViewAsType(source, R.id.txv_right, "field 'txvRight'", TextView.class);
    target.relIncHeadContent = Utils.findRequiredViewAsType(source, R.id.rel_inc_head_content, "field 'relIncHeadContent'", RelativeLayout.class);
    target.tabLayoutMyEvaluate = Utils.findRequiredViewAsType(source, R.id.tab_layout_my_evaluate, "field 'tabLayoutMyEvaluate'", TabLayout.class);
    target.viewPagerCollection = Utils.findRequiredViewAsType(source, R.id.view_pager_collection, "field 'viewPagerCollection'", NoScrollViewPager.class);
  }

  @Override
  public void unbind() {
    MyEvaluateActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imvIncHeadLeft = null;
    target.txvIncHeadCenterTitle = null;
    target.imvIncHeadRight = null;
    target.txvRight = null;
    target.relIncHeadContent = null;
    target.tabLayoutMyEvaluate = null;
    target.viewPagerCollection = null;

    imvIncHeadLeftView.setOnClickListener(null);
    imvIncHeadLeftView = null;
  }
}
