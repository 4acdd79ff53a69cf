/*
 * Connects ShopCartActivity to its layout. The constructor looks up each required view in the
 * source view, casts it to its field type and stores it in the activity. For the four clickable
 * views it also installs a listener that forwards to the activity's onClick. Those four views are
 * kept in this object so unbind can detach their listeners later. unbind clears the activity's
 * view fields and the listeners, and it may run only once; a second call throws
 * IllegalStateException.
 */
package com.example.administrator.learningdrops.act.mall.order.cart;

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

public class ShopCartActivity_ViewBinding implements Unbinder {
  /**
   * unbind sets this to null, which is how a repeated unbind is detected.
   */
  private ShopCartActivity target;

  /**
   * Kept only so unbind can remove the listeners; the other bound views need no cleanup beyond
   * nulling the activity's fields.
   */
  private View headLeftView;
  private View rightView;
  private View checkAllView;
  private View orderView;

  public ShopCartActivity_ViewBinding(ShopCartActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with this description when the id is missing from the layout, naming
    // the field and the method that depend on it.
    view = Utils.findRequiredView(source, R.id.imv_inc_head_left, "field 'imvIncHeadLeft' and method 'onClick'");
    target.imvIncHeadLeft = Utils.castView(view, R.id.imv_inc_head_left, "field 'imvIncHeadLeft'", ImageView.class);
    headLeftView = view;
    // The debouncing listener drops clicks that arrive in quick succession. It passes the clicked
    // view to onClick, where the activity's switch on the view id picks the branch.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Views without a click handler need only a typed lookup.
    target.txvIncHeadCenterTitle = Utils.findRequiredViewAsType(source, R.id.txv_inc_head_center_title, "field 'txvIncHeadCenterTitle'", TextView.class);
    target.imvIncHeadRight = Utils.findRequiredViewAsType(source, R.id.imv_inc_head_right, "field 'imvIncHeadRight'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.txv_right, "field 'txvRight' and method 'onClick'");
    target.txvRight = Utils.castView(view, R.id.txv_right, "field 'txvRight'", TextView.class);
    rightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.relIncHeadContent = Utils.findRequiredViewAsType(source, R.id.rel_inc_head_content, "field 'relIncHeadContent'", RelativeLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.refreshView = Utils.findRequiredViewAsType(source, R.id.refresh_view, "field 'refreshView'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.txv_checked_all, "field 'txvCheckedAll' and method 'onClick'");
    target.txvCheckedAll = Utils.castView(view, R.id.txv_checked_all, "field 'txvCheckedAll'", TextView.class);
    checkAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.txvPrice = Utils.findRequiredViewAsType(source, R.id.txv_price, "field 'txvPrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.txv_order, "field 'txvOrder' and method 'onClick'");
    target.txvOrder = Utils.castView(view, R.id.txv_order, "field 'txvOrder'", TextView.class);
    orderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    ShopCartActivity target = this.target;
    // Copying target into a local lets the method clear this.target first and still null the
    // activity's fields afterwards.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imvIncHeadLeft = null;
    target.txvIncHeadCenterTitle = null;
    target.imvIncHeadRight = null;
    target.txvRight = null;
    target.relIncHeadContent = null;
    target.recyclerView = null;
    target.refreshView = null;
    target.txvCheckedAll = null;
    target.txvPrice = null;
    target.txvOrder = null;

    // Detaching the anonymous listeners stops these views from holding a reference back to the
    // activity.
    headLeftView.setOnClickListener(null);
    headLeftView = null;
    rightView.setOnClickListener(null);
    rightView = null;
    checkAllView.setOnClickListener(null);
    checkAllView = null;
    orderView.setOnClickListener(null);
    orderView = null;
  }
}
