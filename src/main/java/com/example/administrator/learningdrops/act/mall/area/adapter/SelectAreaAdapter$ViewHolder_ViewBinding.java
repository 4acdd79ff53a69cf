/*
 * Binds a SelectAreaAdapter.ViewHolder's txvArea to the required view R.id.txv_area, failing if
 * the layout lacks it. unbind nulls the field and may run only once; a second call throws
 * IllegalStateException.
 */
package com.example.administrator.learningdrops.act.mall.area.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.administrator.learningdrops.R;

public class SelectAreaAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SelectAreaAdapter.ViewHolder holder;

  public SelectAreaAdapter$ViewHolder_ViewBinding(SelectAreaAdapter.ViewHolder holder,
      View source) {
    this.holder = holder;

    holder.txvArea = Utils.findRequiredViewAsType(source, R.id.txv_area, "field 'txvArea'", TextView.class);
  }

  @Override
  public void unbind() {
    SelectAreaAdapter.ViewHolder holder = this.holder;
    if (holder == null) throw new IllegalStateException("Bindings already cleared.");
    this.holder = null;

    holder.txvArea = null;
  }
}
