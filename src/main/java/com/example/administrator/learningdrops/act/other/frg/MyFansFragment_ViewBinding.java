/*
 * Connects MyFansFragment's view fields to an inflated layout and wires the back image's click,
 * then undoes both on unbind. The constructor looks up each id with Butter Knife's
 * findRequiredView or findRequiredViewAsType, which throw with the quoted field description if a
 * view is missing or has a different type. unbind sets each field to null, removes the click
 * listener it added, and clears target so it cannot run twice.
 */
package com.example.administrator.learningdrops.act.other.frg;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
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

public class MyFansFragment_ViewBinding implements Unbinder {
  private MyFansFragment target;

  /**
   * Kept only so unbind can remove the click listener set in the constructor.
   */
  private View imvIncHeadLeftView;

  @UiThread
  public MyFansFragment_ViewBinding(final MyFansFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.imv_inc_head_left, "field 'imvIncHeadLeft' and method 'onClick'");
    target.imvIncHeadLeft = Utils.castView(view, R.id.imv_inc_head_left, "field 'imvIncHeadLeft'", ImageView.class);
    imvIncHeadLeftView = view;
    // DebouncingOnClickListener ignores repeated rapid clicks before forwarding one to
    // target.onClick(v), which switches on the view id.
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
    target.imvHeadPicture = Utils.findRequiredViewAsType(source, R.id.imv_head_picture, "field 'imvHeadPicture'", ImageView.class);
    target.txvMyFansHint = Utils.findRequiredViewAsType(source, R.id.txv_my_fans_hint, "field 'txvMyFansHint'", TextView.class);
    target.txvMyFansCount = Utils.findRequiredViewAsType(source, R.id.txv_my_fans_count, "field 'txvMyFansCount'", TextView.class);
    target.tabLayoutFans = Utils.findRequiredViewAsType(source, R.id.tab_layout_fans, "field 'tabLayoutFans'", TabLayout.class);
    target.recyclerViewFans = Utils.findRequiredViewAsType(source, R.id.recycler_view_fans, "field 'recyclerViewFans'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyFansFragment target = this.target;
    // A second unbind finds target already null and throws instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imvIncHeadLeft = null;
    target.txvIncHeadCenterTitle = null;
    target.imvIncHeadRight = null;
    target.txvRight = null;
    target.relIncHeadContent = null;
    target.imvHeadPicture = null;
    target.txvMyFansHint = null;
    target.txvMyFansCount = null;
    target.tabLayoutFans = null;
    target.recyclerViewFans = null;
    target.refreshLayout = null;

    imvIncHeadLeftView.setOnClickListener(null);
    imvIncHeadLeftView = null;
  }
}
