/*
 * Looks up the detail screen's header and article views in the source view and stores them in the
 * activity's fields. The left header image also gets a click handler that forwards to the
 * activity's onClick. Each lookup fails at once if the id is absent or the view has the wrong
 * type. unbind reverses all of this and may be called only once.
 */
package com.example.administrator.learningdrops.act.educate;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.learningdrops.R;
import com.example.administrator.shawbeframe.controls.AlignAtTextView;

public class EducateHeadlineDetailActivity_ViewBinding implements Unbinder {
  private EducateHeadlineDetailActivity target;

  /**
   * Kept so unbind can detach the click listener after the target's own field has been cleared.
   */
  private View viewImvIncHeadLeft;

  public EducateHeadlineDetailActivity_ViewBinding(final EducateHeadlineDetailActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.imv_inc_head_left, "field 'imvIncHeadLeft' and method 'onClick'");
    target.imvIncHeadLeft = Utils.castView(view, R.id.imv_inc_head_left, "field 'imvIncHeadLeft'", ImageView.class);
    viewImvIncHeadLeft = view;
    // DebouncingOnClickListener drops rapid repeat taps, so onClick runs once per burst and not
    // once per tap.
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
    target.txvTitle = Utils.findRequiredViewAsType(source, R.id.txv_title, "field 'txvTitle'", TextView.class);
    target.txvTime = Utils.findRequiredViewAsType(source, R.id.txv_time, "field 'txvTime'", TextView.class);
    target.txvMsg = Utils.findRequiredViewAsType(source, R.id.txv_msg, "field 'txvMsg'", AlignAtTextView.class);
  }

  @Override
  public void unbind() {
    EducateHeadlineDetailActivity target = this.target;
    // A second unbind throws here, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imvIncHeadLeft = null;
    target.txvIncHeadCenterTitle = null;
    target.imvIncHeadRight = null;
    target.txvRight = null;
    target.relIncHeadContent = null;
    target.txvTitle = null;
    target.txvTime = null;
    target.txvMsg = null;

    // Removing the listener drops the anonymous listener's reference to the activity, so the view
    // no longer keeps it alive.
    viewImvIncHeadLeft.setOnClickListener(null);
    viewImvIncHeadLeft = null;
  }
}
