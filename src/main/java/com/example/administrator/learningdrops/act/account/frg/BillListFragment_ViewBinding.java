/*
 * Binds BillListFragment's views from its inflated layout and later undoes that binding. The
 * constructor looks up each required view, casts it to the field's type and stores it on the
 * fragment. The title and back button also get click listeners that forward to the fragment's
 * onClick. unbind clears those fields and listeners and may run only once.
 */
package com.example.administrator.learningdrops.act.account.frg;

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

public class BillListFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private BillListFragment target;

  /**
   * Kept, like leftView, so unbind can remove the click listener set on it.
   */
  private View titleView;

  private View leftView;

  public BillListFragment_ViewBinding(final BillListFragment target, View source) {
    this.target = target;

    View view;
    // The description string is used in the exception thrown when the layout lacks this id.
    view = Utils.findRequiredView(source, R.id.txv_inc_head_center_title, "field 'txvIncHeadCenterTitle' and method 'onClick'");
    target.txvIncHeadCenterTitle = Utils.castView(view, R.id.txv_inc_head_center_title, "field 'txvIncHeadCenterTitle'", TextView.class);
    titleView = view;
    // Clicks go through doClick to the fragment's onClick, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.imvIncHeadRight = Utils.findRequiredViewAsType(source, R.id.imv_inc_head_right, "field 'imvIncHeadRight'", ImageView.class);
    target.relIncHeadContent = Utils.findRequiredViewAsType(source, R.id.rel_inc_head_content, "field 'relIncHeadContent'", RelativeLayout.class);
    target.recyclerViewBillList = Utils.findRequiredViewAsType(source, R.id.recycler_view_bill_list, "field 'recyclerViewBillList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.imv_inc_head_left, "field 'imvIncHeadLeft' and method 'onClick'");
    target.imvIncHeadLeft = Utils.castView(view, R.id.imv_inc_head_left, "field 'imvIncHeadLeft'", ImageView.class);
    leftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.txvRight = Utils.findRequiredViewAsType(source, R.id.txv_right, "field 'txvRight'", TextView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    BillListFragment target = this.target;
    // A second call throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txvIncHeadCenterTitle = null;
    target.imvIncHeadRight = null;
    target.relIncHeadContent = null;
    target.recyclerViewBillList = null;
    target.imvIncHeadLeft = null;
    target.txvRight = null;
    target.refreshLayout = null;

    // The listeners are removed so these views no longer call into the fragment.
    titleView.setOnClickListener(null);
    titleView = null;
    leftView.setOnClickListener(null);
    leftView = null;
  }
}
