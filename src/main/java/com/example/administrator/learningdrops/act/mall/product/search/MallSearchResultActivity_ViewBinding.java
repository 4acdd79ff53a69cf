/*
 * Connects MallSearchResultActivity's fields and click handler to its layout through ButterKnife.
 * The constructor finds each required view by id and assigns it to the activity field. Both
 * imb_left and txv_search get a debouncing listener that forwards to target.onClick, where each
 * one triggers back navigation. unbind nulls the fields, removes both listeners, and throws on a
 * second call.
 */
package com.example.administrator.learningdrops.act.mall.product.search;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.learningdrops.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class MallSearchResultActivity_ViewBinding implements Unbinder {
  private MallSearchResultActivity target;

  /**
   * These views are kept so their listeners can be detached in unbind.
   */
  private View imbLeftView;
  private View txvSearchView;

  public MallSearchResultActivity_ViewBinding(final MallSearchResultActivity target, View source) {
    this.target = target;

    View view;
    // A missing id throws, with the description naming the field and method involved.
    view = Utils.findRequiredView(source, R.id.imb_left, "field 'imbLeft' and method 'onClick'");
    target.imbLeft = Utils.castView(view, R.id.imb_left, "field 'imbLeft'", ImageButton.class);
    imbLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txv_search, "field 'txvSearch' and method 'onClick'");
    target.txvSearch = Utils.castView(view, R.id.txv_search, "field 'txvSearch'", TextView.class);
    txvSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.relHead = Utils.findRequiredViewAsType(source, R.id.rel_head, "field 'relHead'", RelativeLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    // The refresh layout is bound without a click listener; the activity attaches its refresh and
    // load-more listeners itself in onCreate.
    target.refreshView = Utils.findRequiredViewAsType(source, R.id.refresh_view, "field 'refreshView'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    MallSearchResultActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields are reset, so a repeated unbind hits the guard above.
    this.target = null;

    target.imbLeft = null;
    target.txvSearch = null;
    target.relHead = null;
    target.recyclerView = null;
    target.refreshView = null;

    imbLeftView.setOnClickListener(null);
    imbLeftView = null;
    txvSearchView.setOnClickListener(null);
    txvSearchView = null;
  }
}
