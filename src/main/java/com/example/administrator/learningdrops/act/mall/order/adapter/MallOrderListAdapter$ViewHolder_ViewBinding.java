/*
 * Attaches a MallOrderListAdapter.ViewHolder to its order row. It fills seven view fields from the
 * row by id and routes clicks on the left and right action buttons to the holder's onClick. The
 * two button views are also kept in fields of their own. This lets unbind remove the listeners it
 * installed after it has cleared the holder's fields and dropped the target. Calling unbind a
 * second time throws.
 */
package com.example.administrator.learningdrops.act.mall.order.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.learningdrops.R;

public class MallOrderListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MallOrderListAdapter.ViewHolder target;

  /**
   * The button views are kept here only so unbind can detach their click listeners.
   */
  private View viewTxvBtnLeft;

  private View viewTxvBtnRight;

  public MallOrderListAdapter$ViewHolder_ViewBinding(final MallOrderListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    View view;
    target.txvOrderNumber = Utils.findRequiredViewAsType(source, R.id.txv_order_number, "field 'txvOrderNumber'", TextView.class);
    target.txvStatusName = Utils.findRequiredViewAsType(source, R.id.txv_status_name, "field 'txvStatusName'", TextView.class);
    target.lilProduct = Utils.findRequiredViewAsType(source, R.id.lil_product, "field 'lilProduct'", LinearLayout.class);
    target.txvProductCount = Utils.findRequiredViewAsType(source, R.id.txv_product_count, "field 'txvProductCount'", TextView.class);
    target.txvTotalPrice = Utils.findRequiredViewAsType(source, R.id.txv_total_price, "field 'txvTotalPrice'", TextView.class);
    // One lookup serves both the field and the click listener. castView checks that the view is a
    // TextView before it is stored in the holder.
    view = Utils.findRequiredView(source, R.id.txv_btn_left, "field 'txvBtnLeft' and method 'onClick'");
    target.txvBtnLeft = Utils.castView(view, R.id.txv_btn_left, "field 'txvBtnLeft'", TextView.class);
    viewTxvBtnLeft = view;
    // DebouncingOnClickListener ignores further clicks until the current one has been handled, so
    // a quick double tap does not run onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.txv_btn_right, "field 'txvBtnRight' and method 'onClick'");
    target.txvBtnRight = Utils.castView(view, R.id.txv_btn_right, "field 'txvBtnRight'", TextView.class);
    viewTxvBtnRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    MallOrderListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txvOrderNumber = null;
    target.txvStatusName = null;
    target.lilProduct = null;
    target.txvProductCount = null;
    target.txvTotalPrice = null;
    target.txvBtnLeft = null;
    target.txvBtnRight = null;

    // The listeners are removed through the saved views because the holder's own button fields
    // were set to null just above.
    viewTxvBtnLeft.setOnClickListener(null);
    viewTxvBtnLeft = null;
    viewTxvBtnRight.setOnClickListener(null);
    viewTxvBtnRight = null;
  }
}
