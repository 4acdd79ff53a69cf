/*
 * Connects a CourseOrderDialogFragment to its inflated layout. The constructor finds each required
 * view by id in source, casts it to the field's type and stores it in the fragment. The close,
 * remove, add and confirm views also get a debouncing click listener that forwards to the
 * fragment's onClick, and each is kept in a field of its own. unbind reverses all of this exactly
 * once, nulling the fragment's fields and then detaching those listeners.
 */
package com.example.administrator.learningdrops.act.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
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

public class CourseOrderDialogFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; that null is how a second unbind call is detected.
   */
  private CourseOrderDialogFragment target;

  /**
   * These are kept separately because unbind clears the fragment's own view fields before it
   * detaches these listeners.
   */
  private View imvCloseView;
  private View imvRemoveView;
  private View imvAddView;
  private View btnConfirmView;

  @UiThread
  public CourseOrderDialogFragment_ViewBinding(final CourseOrderDialogFragment target,
      View source) {
    this.target = target;

    View view;
    // Fails with the quoted description if the id is absent from the layout, so a layout without
    // this view breaks at bind time rather than on first use.
    view = Utils.findRequiredView(source, R.id.imv_close, "field 'imvClose' and method 'onClick'");
    target.imvClose = Utils.castView(view, R.id.imv_close, "field 'imvClose'", ImageView.class);
    imvCloseView = view;
    // The debouncing listener drops a click that arrives right after another one, so a fast double
    // tap on add counts only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // findRequiredViewAsType does the lookup and the cast in one step, for views that need no
    // listener.
    target.imvPicture = Utils.findRequiredViewAsType(source, R.id.imv_picture, "field 'imvPicture'", ImageView.class);
    target.txvCourseName = Utils.findRequiredViewAsType(source, R.id.txv_course_name, "field 'txvCourseName'", TextView.class);
    target.txvAgencyName = Utils.findRequiredViewAsType(source, R.id.txv_agency_name, "field 'txvAgencyName'", TextView.class);
    target.txvPrice = Utils.findRequiredViewAsType(source, R.id.txv_price, "field 'txvPrice'", TextView.class);
    target.txvMarketPrice = Utils.findRequiredViewAsType(source, R.id.txv_market_price, "field 'txvMarketPrice'", TextView.class);
    target.txvPopularity = Utils.findRequiredViewAsType(source, R.id.txv_popularity, "field 'txvPopularity'", TextView.class);
    view = Utils.findRequiredView(source, R.id.imv_remove, "field 'imvRemove' and method 'onClick'");
    target.imvRemove = Utils.castView(view, R.id.imv_remove, "field 'imvRemove'", ImageView.class);
    imvRemoveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.txvNum = Utils.findRequiredViewAsType(source, R.id.txv_num, "field 'txvNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.imv_add, "field 'imvAdd' and method 'onClick'");
    target.imvAdd = Utils.castView(view, R.id.imv_add, "field 'imvAdd'", ImageView.class);
    imvAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.lilAdd = Utils.findRequiredViewAsType(source, R.id.lil_add, "field 'lilAdd'", LinearLayout.class);
    target.txvStock = Utils.findRequiredViewAsType(source, R.id.txv_stock, "field 'txvStock'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'btnConfirm' and method 'onClick'");
    target.btnConfirm = Utils.castView(view, R.id.btn_confirm, "field 'btnConfirm'", Button.class);
    btnConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.lilContent = Utils.findRequiredViewAsType(source, R.id.lil_content, "field 'lilContent'", LinearLayout.class);
    target.aviView = Utils.findRequiredViewAsType(source, R.id.avi_view, "field 'aviView'", AVLoadingIndicatorView.class);
    target.relAviView = Utils.findRequiredViewAsType(source, R.id.rel_avi_view, "field 'relAviView'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CourseOrderDialogFragment target = this.target;
    // A repeated call throws IllegalStateException instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imvClose = null;
    target.imvPicture = null;
    target.txvCourseName = null;
    target.txvAgencyName = null;
    target.txvPrice = null;
    target.txvMarketPrice = null;
    target.txvPopularity = null;
    target.imvRemove = null;
    target.txvNum = null;
    target.imvAdd = null;
    target.lilAdd = null;
    target.txvStock = null;
    target.btnConfirm = null;
    target.lilContent = null;
    target.aviView = null;
    target.relAviView = null;

    // Removing the listeners drops the references each view holds to the fragment through the
    // forwarding callback.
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
