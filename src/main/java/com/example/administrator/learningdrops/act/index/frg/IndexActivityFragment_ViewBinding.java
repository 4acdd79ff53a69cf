/*
 * Connects IndexActivityFragment's view fields and its onClick method to the views of an inflated
 * layout. The constructor looks up each view by id under the given root and assigns it to the
 * matching field of the fragment. For the three clickable views, it also installs a listener that
 * forwards clicks to the fragment's onClick. unbind reverses all of this and may run only once per
 * binding.
 */
package com.example.administrator.learningdrops.act.index.frg;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.learningdrops.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class IndexActivityFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks this binding as already released.
   */
  private IndexActivityFragment target;

  /**
   * The three clickable views are kept here as well as in the fragment's fields, so unbind can
   * still remove their listeners after it has set those fields to null.
   */
  private View imvIncHeadRightView;
  private View relIndexLeftView;
  private View relIndexCenterView;

  @UiThread
  public IndexActivityFragment_ViewBinding(final IndexActivityFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType looks up the id under source and casts the view to the field's type;
    // the text names the field in the error raised when the view is missing or has another type.
    target.imvIncHeadLeft = Utils.findRequiredViewAsType(source, R.id.imv_inc_head_left, "field 'imvIncHeadLeft'", ImageView.class);
    target.txvIncHeadCenterTitle = Utils.findRequiredViewAsType(source, R.id.txv_inc_head_center_title, "field 'txvIncHeadCenterTitle'", TextView.class);
    // Clickable views are found once and then cast, so the same View object receives both the
    // field assignment and the click listener.
    view = Utils.findRequiredView(source, R.id.imv_inc_head_right, "field 'imvIncHeadRight' and method 'onClick'");
    target.imvIncHeadRight = Utils.castView(view, R.id.imv_inc_head_right, "field 'imvIncHeadRight'", ImageView.class);
    imvIncHeadRightView = view;
    // DebouncingOnClickListener drops rapid repeated clicks before calling doClick, which passes
    // the view on to the fragment.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.relIncHeadContent = Utils.findRequiredViewAsType(source, R.id.rel_inc_head_content, "field 'relIncHeadContent'", RelativeLayout.class);
    target.txvIndexLeft = Utils.findRequiredViewAsType(source, R.id.txv_index_left, "field 'txvIndexLeft'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rel_index_left, "field 'relIndexLeft' and method 'onClick'");
    target.relIndexLeft = Utils.castView(view, R.id.rel_index_left, "field 'relIndexLeft'", RelativeLayout.class);
    relIndexLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.txvIndexCenter = Utils.findRequiredViewAsType(source, R.id.txv_index_center, "field 'txvIndexCenter'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rel_index_center, "field 'relIndexCenter' and method 'onClick'");
    target.relIndexCenter = Utils.castView(view, R.id.rel_index_center, "field 'relIndexCenter'", RelativeLayout.class);
    relIndexCenterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.spinnerIndexRight = Utils.findRequiredViewAsType(source, R.id.spinner_index_right, "field 'spinnerIndexRight'", Spinner.class);
    target.recyclerViewIndexActivity = Utils.findRequiredViewAsType(source, R.id.recycler_view_index_activity, "field 'recyclerViewIndexActivity'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IndexActivityFragment target = this.target;
    // A second call throws, because target is cleared on the first call before any field is
    // released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting the fragment's view fields to null drops its references to the destroyed view
    // hierarchy.
    target.imvIncHeadLeft = null;
    target.txvIncHeadCenterTitle = null;
    target.imvIncHeadRight = null;
    target.relIncHeadContent = null;
    target.txvIndexLeft = null;
    target.relIndexLeft = null;
    target.txvIndexCenter = null;
    target.relIndexCenter = null;
    target.spinnerIndexRight = null;
    target.recyclerViewIndexActivity = null;
    target.refreshLayout = null;

    // Removing the listeners stops the views from keeping the fragment reachable through the
    // anonymous listeners, which capture target.
    imvIncHeadRightView.setOnClickListener(null);
    imvIncHeadRightView = null;
    relIndexLeftView.setOnClickListener(null);
    relIndexLeftView = null;
    relIndexCenterView.setOnClickListener(null);
    relIndexCenterView = null;
  }
}
