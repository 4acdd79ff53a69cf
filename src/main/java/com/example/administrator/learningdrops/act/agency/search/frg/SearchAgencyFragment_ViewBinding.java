/*
 * Fills the search fragment's view fields with views found by id in the inflated layout, and
 * routes clicks on three of them to the fragment's onClick. The constructor fills each field,
 * failing if a required view is absent, and keeps the three clickable views in its own fields.
 * unbind reverses this: it nulls every fragment field, clears the click listeners and drops the
 * target. After that, a second unbind throws.
 */
package com.example.administrator.learningdrops.act.agency.search.frg;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.learningdrops.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class SearchAgencyFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; null marks the binding as already released.
   */
  private SearchAgencyFragment target;

  /**
   * Kept only so unbind can detach the click listener; the same view is also stored in the
   * fragment's field.
   */
  private View viewImvIncHeadLeft;

  private View viewRelIndexLeft;

  private View viewRelIndexCenter;

  public SearchAgencyFragment_ViewBinding(final SearchAgencyFragment target, View source) {
    this.target = target;

    View view;
    // The message names both the field and the method, so a missing view can be traced to its
    // binding.
    view = Utils.findRequiredView(source, R.id.imv_inc_head_left, "field 'imvIncHeadLeft' and method 'onClick'");
    target.imvIncHeadLeft = Utils.castView(view, R.id.imv_inc_head_left, "field 'imvIncHeadLeft'", ImageView.class);
    viewImvIncHeadLeft = view;
    // DebouncingOnClickListener filters rapid repeat clicks, then doClick passes the view to
    // onClick, which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Views without a click binding are looked up and cast in one step.
    target.txvIncHeadCenterTitle = Utils.findRequiredViewAsType(source, R.id.txv_inc_head_center_title, "field 'txvIncHeadCenterTitle'", TextView.class);
    target.imvIncHeadRight = Utils.findRequiredViewAsType(source, R.id.imv_inc_head_right, "field 'imvIncHeadRight'", ImageView.class);
    target.txvRight = Utils.findRequiredViewAsType(source, R.id.txv_right, "field 'txvRight'", TextView.class);
    target.relIncHeadContent = Utils.findRequiredViewAsType(source, R.id.rel_inc_head_content, "field 'relIncHeadContent'", RelativeLayout.class);
    target.txvIndexLeft = Utils.findRequiredViewAsType(source, R.id.txv_index_left, "field 'txvIndexLeft'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rel_index_left, "field 'relIndexLeft' and method 'onClick'");
    target.relIndexLeft = Utils.castView(view, R.id.rel_index_left, "field 'relIndexLeft'", RelativeLayout.class);
    viewRelIndexLeft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.txvIndexCenter = Utils.findRequiredViewAsType(source, R.id.txv_index_center, "field 'txvIndexCenter'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rel_index_center, "field 'relIndexCenter' and method 'onClick'");
    target.relIndexCenter = Utils.castView(view, R.id.rel_index_center, "field 'relIndexCenter'", RelativeLayout.class);
    viewRelIndexCenter = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.spinnerIndexRight = Utils.findRequiredViewAsType(source, R.id.spinner_index_right, "field 'spinnerIndexRight'", Spinner.class);
    target.recyclerViewAgency = Utils.findRequiredViewAsType(source, R.id.recycler_view_agency, "field 'recyclerViewAgency'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    SearchAgencyFragment target = this.target;
    // A second call finds target null and throws instead of touching fields that are already
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imvIncHeadLeft = null;
    target.txvIncHeadCenterTitle = null;
    target.imvIncHeadRight = null;
    target.txvRight = null;
    target.relIncHeadContent = null;
    target.txvIndexLeft = null;
    target.relIndexLeft = null;
    target.txvIndexCenter = null;
    target.relIndexCenter = null;
    target.spinnerIndexRight = null;
    target.recyclerViewAgency = null;
    target.refreshLayout = null;

    // Listeners are removed so the views no longer reach the fragment through the anonymous click
    // handlers.
    viewImvIncHeadLeft.setOnClickListener(null);
    viewImvIncHeadLeft = null;
    viewRelIndexLeft.setOnClickListener(null);
    viewRelIndexLeft = null;
    viewRelIndexCenter.setOnClickListener(null);
    viewRelIndexCenter = null;
  }
}
