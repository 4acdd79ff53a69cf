/*
 * Connects the record text view inside a MallSearchAdapter row holder: the constructor finds it in
 * the row view by id, and unbind clears the holder's reference to it.
 */
package com.example.administrator.learningdrops.act.mall.product.search.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.administrator.learningdrops.R;

public class MallSearchAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MallSearchAdapter.ViewHolder target;

  public MallSearchAdapter$ViewHolder_ViewBinding(MallSearchAdapter.ViewHolder target, View source) {
    this.target = target;

    // Throws if the row layout lacks this id or the view found is not a TextView.
    target.txvSearchRecord = Utils.findRequiredViewAsType(source, R.id.txv_search_record, "field 'txvSearchRecord'", TextView.class);
  }

  @Override
  public void unbind() {
    MallSearchAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txvSearchRecord = null;
  }
}
