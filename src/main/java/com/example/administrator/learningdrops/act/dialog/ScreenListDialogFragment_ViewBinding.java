/*
 * Connects ScreenListDialogFragment to its inflated view: the constructor finds the RecyclerView
 * by id and stores it in the fragment's field, and unbind clears that field again.
 */
package com.example.administrator.learningdrops.act.dialog;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.administrator.learningdrops.R;

public class ScreenListDialogFragment_ViewBinding implements Unbinder {
  private ScreenListDialogFragment target;

  public ScreenListDialogFragment_ViewBinding(ScreenListDialogFragment target, View source) {
    this.target = target;

    // The lookup fails with an exception when the layout has no view with this id or the view is
    // not a RecyclerView.
    target.recyclerViewScreenBill = Utils.findRequiredViewAsType(source, R.id.recycler_view_screen_bill, "field 'recyclerViewScreenBill'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ScreenListDialogFragment target = this.target;
    // A second unbind is rejected, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerViewScreenBill = null;
  }
}
