/*
 * Binds one ProductFormatAdapter row holder to its view. The txv_format view is found, cast to
 * TextView into the holder's field, and given a debouncing click listener that forwards to the
 * holder's onClick. unbind clears both the field and the listener and may run only once per
 * binding.
 */
package com.example.administrator.learningdrops.act.mall.product.detail.dialog.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.learningdrops.R;

public class ProductFormatAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ProductFormatAdapter.ViewHolder target;

  private View formatView;

  public ProductFormatAdapter$ViewHolder_ViewBinding(final ProductFormatAdapter.ViewHolder target,
                                                     View source) {
    this.target = target;

    View view;
    // One lookup serves both the field and the click handler, so the same view instance is cast
    // and wired.
    view = Utils.findRequiredView(source, R.id.txv_format, "field 'txvFormat' and method 'onClick'");
    target.txvFormat = Utils.castView(view, R.id.txv_format, "field 'txvFormat'", TextView.class);
    formatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ProductFormatAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txvFormat = null;

    formatView.setOnClickListener(null);
    formatView = null;
  }
}
