/*
 * Connects MallSearchActivity's fields and click handler to its layout through ButterKnife. The
 * constructor looks up each view by id in source and assigns it to the activity field. It gives
 * imb_left, txv_search and imb_delete a debouncing listener that forwards to target.onClick.
 * unbind nulls those fields, detaches the three listeners, and can run only once.
 */
package com.example.administrator.learningdrops.act.mall.product.search;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.learningdrops.R;

public class MallSearchActivity_ViewBinding implements Unbinder {
  private MallSearchActivity target;

  /**
   * These views are kept so unbind can remove their listeners after the activity's fields are set
   * to null.
   */
  private View imbLeftView;
  private View txvSearchView;
  private View imbDeleteView;

  public MallSearchActivity_ViewBinding(final MallSearchActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout, and the description string
    // names the field and method in that error.
    view = Utils.findRequiredView(source, R.id.imb_left, "field 'imbLeft' and method 'onClick'");
    target.imbLeft = Utils.castView(view, R.id.imb_left, "field 'imbLeft'", ImageButton.class);
    imbLeftView = view;
    // A DebouncingOnClickListener filters rapid repeated taps before they reach onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.edtSearch = Utils.findRequiredViewAsType(source, R.id.edt_search, "field 'edtSearch'", EditText.class);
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
    view = Utils.findRequiredView(source, R.id.imb_delete, "field 'imbDelete' and method 'onClick'");
    target.imbDelete = Utils.castView(view, R.id.imb_delete, "field 'imbDelete'", ImageButton.class);
    imbDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MallSearchActivity target = this.target;
    // A second unbind fails here, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imbLeft = null;
    target.edtSearch = null;
    target.txvSearch = null;
    target.relHead = null;
    target.imbDelete = null;
    target.recyclerView = null;

    imbLeftView.setOnClickListener(null);
    imbLeftView = null;
    txvSearchView.setOnClickListener(null);
    txvSearchView = null;
    imbDeleteView.setOnClickListener(null);
    imbDeleteView = null;
  }
}
