/*
 * Connects ScreenDialogFragment to its layout: for each of the four order entries the constructor
 * looks up the view, throws if it is missing, casts it into the fragment's TextView field and
 * attaches a debounced listener that calls the fragment's onClick. The untyped views are kept so
 * unbind can remove their listeners after nulling the fields. unbind may run once per binding; a
 * second call throws IllegalStateException since target was already cleared.
 */
package com.example.administrator.learningdrops.act.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.learningdrops.R;

public class ScreenDialogFragment_ViewBinding implements Unbinder {
  private ScreenDialogFragment target;

  /**
   * One untyped view per entry, each carrying a listener that unbind detaches.
   */
  private View viewAllOrders;

  private View viewSevenDaysOrders;

  private View viewOneMonthOrders;

  private View viewCustomTimeOrders;

  @UiThread
  public ScreenDialogFragment_ViewBinding(final ScreenDialogFragment target, View source) {
    this.target = target;

    View view;
    // castView throws if the found view is not a TextView; the uncast reference is what stays in
    // viewAllOrders for unbind.
    view = Utils.findRequiredView(source, R.id.txv_all_orders, "field 'txvAllOrders' and method 'onClick'");
    target.txvAllOrders = Utils.castView(view, R.id.txv_all_orders, "field 'txvAllOrders'", TextView.class);
    viewAllOrders = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txv_seven_days_orders, "field 'txvSevenDaysOrders' and method 'onClick'");
    target.txvSevenDaysOrders = Utils.castView(view, R.id.txv_seven_days_orders, "field 'txvSevenDaysOrders'", TextView.class);
    viewSevenDaysOrders = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txv_one_month_orders_orders, "field 'txvOneMonthOrdersOrders' and method 'onClick'");
    target.txvOneMonthOrdersOrders = Utils.castView(view, R.id.txv_one_month_orders_orders, "field 'txvOneMonthOrdersOrders'", TextView.class);
    viewOneMonthOrders = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txv_custom_time_orders, "field 'txvCustomTimeOrders' and method 'onClick'");
    target.txvCustomTimeOrders = Utils.castView(view, R.id.txv_custom_time_orders, "field 'txvCustomTimeOrders'", TextView.class);
    viewCustomTimeOrders = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ScreenDialogFragment target = this.target;
    // A second unbind finds target null and throws, so onDestroyView must call it exactly once per
    // bind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txvAllOrders = null;
    target.txvSevenDaysOrders = null;
    target.txvOneMonthOrdersOrders = null;
    target.txvCustomTimeOrders = null;

    viewAllOrders.setOnClickListener(null);
    viewAllOrders = null;
    viewSevenDaysOrders.setOnClickListener(null);
    viewSevenDaysOrders = null;
    viewOneMonthOrders.setOnClickListener(null);
    viewOneMonthOrders = null;
    viewCustomTimeOrders.setOnClickListener(null);
    viewCustomTimeOrders = null;
  }
}
