/*
 * Connects ActivityOrderDialogFragment's annotated fields to the views of its layout and sends
 * clicks on close, remove, add and confirm to its single onClick, which tells them apart by view
 * id. The constructor finds every id in the inflated view and throws if one is missing or not of
 * the expected class. Only the four clickable views are also kept in fields here, so unbind can
 * take their listeners off after it nulls all eighteen view fields on the fragment. unbind may run
 * only once.
 */
package com.example.administrator.learningdrops.act.dialog;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.learningdrops.R;
import com.wang.avi.AVLoadingIndicatorView;

public class ActivityOrderDialogFragment_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind to mark the bindings as cleared.
   */
  private ActivityOrderDialogFragment target;

  /**
   * This and the next three fields hold the clickable views only so unbind can remove their
   * listeners.
   */
  private View imvCloseView;

  private View imvRemoveView;

  private View imvAddView;

  private View btnConfirmView;

  public ActivityOrderDialogFragment_ViewBinding(final ActivityOrderDialogFragment target,
      View source) {
    this.target = target;

    View view;
    // Clickable views use findRequiredView and then castView, because the untyped view is needed
    // to attach the listener; plain fields use findRequiredViewAsType instead.
    view = Utils.findRequiredView(source, R.id.imv_close, "field 'imvClose' and method 'onClick'");
    target.imvClose = Utils.castView(view, R.id.imv_close, "field 'imvClose'", ImageView.class);
    imvCloseView = view;
    // Debounced, so a tap that arrives before the previous one is handled is dropped; all four
    // listeners forward to the same onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.imvPicture = Utils.findRequiredViewAsType(source, R.id.imv_picture, "field 'imvPicture'", ImageView.class);
    target.txvCourseName = Utils.findRequiredViewAsType(source, R.id.txv_course_name, "field 'txvCourseName'", TextView.class);
    target.txvAgencyName = Utils.findRequiredViewAsType(source, R.id.txv_agency_name, "field 'txvAgencyName'", TextView.class);
    target.txvPrice = Utils.findRequiredViewAsType(source, R.id.txv_price, "field 'txvPrice'", TextView.class);
    target.txvMarketPrice = Utils.findRequiredViewAsType(source, R.id.txv_market_price, "field 'txvMarketPrice'", TextView.class);
    target.txvPopularity = Utils.findRequiredViewAsType(source, R.id.txv_popularity, "field 'txvPopularity'", TextView.class);
    target.recyclerViewJoinNumber = Utils.findRequiredViewAsType(source, R.id.recycler_view_join_number, "field 'recyclerViewJoinNumber'", RecyclerView.class);
    target.relJoin = Utils.findRequiredViewAsType(source, R.id.rel_join, "field 'relJoin'", LinearLayout.class);
    // Same pattern as close: find, cast, keep the view and attach a forwarding listener.
    view = Utils.findRequiredView(source, R.id.imv_remove, "field 'imvRemove' and method 'onClick'");
    target.imvRemove = Utils.castView(view, R.id.imv_remove, "field 'imvRemove'", ImageView.class);
    imvRemoveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.txvNum = Utils.findRequiredViewAsType(source, R.id.txv_num, "field 'txvNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.imv_add, "field 'imvAdd' and method 'onClick'");
    target.imvAdd = Utils.castView(view, R.id.imv_add, "field 'imvAdd'", ImageView.class);
    imvAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.lilAdd = Utils.findRequiredViewAsType(source, R.id.lil_add, "field 'lilAdd'", LinearLayout.class);
    target.txvStock = Utils.findRequiredViewAsType(source, R.id.txv_stock, "field 'txvStock'", TextView.class);
    // Confirm is wired the same way; its enabled state is changed by the fragment's onChecked, not
    // here.
    view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'btnConfirm' and method 'onClick'");
    target.btnConfirm = Utils.castView(view, R.id.btn_confirm, "field 'btnConfirm'", Button.class);
    btnConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.lilContent = Utils.findRequiredViewAsType(source, R.id.lil_content, "field 'lilContent'", LinearLayout.class);
    target.aviView = Utils.findRequiredViewAsType(source, R.id.avi_view, "field 'aviView'", AVLoadingIndicatorView.class);
    target.relAviView = Utils.findRequiredViewAsType(source, R.id.rel_avi_view, "field 'relAviView'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    ActivityOrderDialogFragment target = this.target;
    // A second call throws instead of running the cleanup again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imvClose = null;
    target.imvPicture = null;
    target.txvCourseName = null;
    target.txvAgencyName = null;
    target.txvPrice = null;
    target.txvMarketPrice = null;
    target.txvPopularity = null;
    target.recyclerViewJoinNumber = null;
    target.relJoin = null;
    target.imvRemove = null;
    target.txvNum = null;
    target.imvAdd = null;
    target.lilAdd = null;
    target.txvStock = null;
    target.btnConfirm = null;
    target.lilContent = null;
    target.aviView = null;
    target.relAviView = null;

    // Each anonymous listener captures the fragment, so removing the listeners drops those
    // references held through the views.
    imvCloseView.setOnClickListener(null);
    imvCloseView = null;
    imvRemoveView.setOnClickListener(null);
    imvRemoveView = null;
    imvAddView.setOnClickListener(null);
    imvAddView = null;
    btnConfirmView.setOnClickListener(null);
    btnConfirmView = null;
  }
}
