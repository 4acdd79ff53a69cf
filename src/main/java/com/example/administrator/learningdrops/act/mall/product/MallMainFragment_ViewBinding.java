/*
 * Fills MallMainFragment's view fields from an inflated layout and wires its click handling. The
 * constructor looks up each required view by id and casts it into the matching field. For the
 * three clickable views, it also keeps the view and sets a debouncing listener that forwards to
 * the fragment's onClick. unbind reverses this by nulling every field and removing the three
 * listeners, and it can run only once.
 */
package com.example.administrator.learningdrops.act.mall.product;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.learningdrops.R;
import com.example.administrator.shawbeframe.noscroll.HNestedScrollview;
import com.example.administrator.shawbeframe.noscroll.NoScrollViewPager;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class MallMainFragment_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null marks the bindings as already cleared.
   */
  private MallMainFragment target;

  /**
   * These three references are kept only so unbind can remove their click listeners.
   */
  private View viewImvIncHeadLeft;

  private View viewImvGiftPackage;

  private View viewRelSearch;

  public MallMainFragment_ViewBinding(final MallMainFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from the layout, and the description string is
    // used in that error.
    view = Utils.findRequiredView(source, R.id.imv_inc_head_left, "field 'imvIncHeadLeft' and method 'onClick'");
    target.imvIncHeadLeft = Utils.castView(view, R.id.imv_inc_head_left, "field 'imvIncHeadLeft'", ImageView.class);
    viewImvIncHeadLeft = view;
    // The debouncing listener lets only the first of rapid repeated clicks reach onClick.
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
    view = Utils.findRequiredView(source, R.id.rel_search, "field 'relSearch' and method 'onClick'");
    target.relSearch = Utils.castView(view, R.id.rel_search, "field 'relSearch'", RelativeLayout.class);
    viewRelSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.relSearchMall = Utils.findRequiredViewAsType(source, R.id.rel_search_mall, "field 'relSearchMall'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.imv_gift_package, "field 'imvGiftPackage' and method 'onClick'");
    target.imvGiftPackage = Utils.castView(view, R.id.imv_gift_package, "field 'imvGiftPackage'", ImageView.class);
    viewImvGiftPackage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", NoScrollViewPager.class);
    target.lilMallContent = Utils.findRequiredViewAsType(source, R.id.lil_mall_content, "field 'lilMallContent'", LinearLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", HNestedScrollview.class);
    target.refreshView = Utils.findRequiredViewAsType(source, R.id.refresh_view, "field 'refreshView'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    MallMainFragment target = this.target;
    // A second call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so any later unbind call is detected by the check
    // above.
    this.target = null;

    target.imvIncHeadLeft = null;
    target.txvIncHeadCenterTitle = null;
    target.imvIncHeadRight = null;
    target.txvRight = null;
    target.relIncHeadContent = null;
    target.relSearch = null;
    target.relSearchMall = null;
    target.imvGiftPackage = null;
    target.recyclerView = null;
    target.viewPager = null;
    target.lilMallContent = null;
    target.scrollView = null;
    target.refreshView = null;

    // Removing the listeners stops these views from calling back into a fragment whose fields are
    // now null.
    viewImvIncHeadLeft.setOnClickListener(null);
    viewImvIncHeadLeft = null;
    viewRelSearch.setOnClickListener(null);
    viewRelSearch = null;
    viewImvGiftPackage.setOnClickListener(null);
    viewImvGiftPackage = null;
  }
}
