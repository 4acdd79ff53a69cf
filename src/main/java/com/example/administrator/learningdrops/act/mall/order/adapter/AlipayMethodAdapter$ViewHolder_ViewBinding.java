/*
 * Wires the three views of one payment-method row into its view holder's fields by layout id, and
 * clears them again on unbind; each binding can be unbound once.
 */
package com.example.administrator.learningdrops.act.mall.order.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.administrator.learningdrops.R;

public class AlipayMethodAdapter$ViewHolder_ViewBinding implements Unbinder {
  private AlipayMethodAdapter.ViewHolder target;

  public AlipayMethodAdapter$ViewHolder_ViewBinding(AlipayMethodAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing from the row or the view has another
    // type, so the row layout must hold all three ids.
    target.imvMethodImg = Utils.findRequiredViewAsType(source, R.id.imv_method_img, "field 'imvMethodImg'", ImageView.class);
    target.txvMethodName = Utils.findRequiredViewAsType(source, R.id.txv_method_name, "field 'txvMethodName'", TextView.class);
    target.imvChecked = Utils.findRequiredViewAsType(source, R.id.imv_checked, "field 'imvChecked'", ImageView.class);
  }

  @Override
  public void unbind() {
    AlipayMethodAdapter.ViewHolder target = this.target;
    // A second unbind finds target already null and throws, so each binding must be unbound
    // exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imvMethodImg = null;
    target.txvMethodName = null;
    target.imvChecked = null;
  }
}
