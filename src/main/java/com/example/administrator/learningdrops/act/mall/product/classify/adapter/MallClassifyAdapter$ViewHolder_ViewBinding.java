/*
 * Binds the category name text and the divider view of one row into
 * MallClassifyAdapter.ViewHolder, failing through ButterKnife's Utils if either id is missing or
 * the name is not a TextView. unbind releases both references and throws if it is called twice.
 */
package com.example.administrator.learningdrops.act.mall.product.classify.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.administrator.learningdrops.R;

public class MallClassifyAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MallClassifyAdapter.ViewHolder target;

  public MallClassifyAdapter$ViewHolder_ViewBinding(MallClassifyAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.txvClassifyName = Utils.findRequiredViewAsType(source, R.id.txv_classify_name, "field 'txvClassifyName'", TextView.class);
    // The divider is found without a type check because it is only used as a plain View.
    target.viewDivider = Utils.findRequiredView(source, R.id.view_divider, "field 'viewDivider'");
  }

  @Override
  public void unbind() {
    MallClassifyAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txvClassifyName = null;
    target.viewDivider = null;
  }
}
