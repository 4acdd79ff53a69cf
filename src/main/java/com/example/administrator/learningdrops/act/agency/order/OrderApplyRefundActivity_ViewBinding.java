/*
 * Binds the views of OrderApplyRefundActivity's layout into that activity's fields and sends
 * clicks on five of the views to its onClick, as a ButterKnife Unbinder. The constructor finds
 * each id in the source tree and casts it to the field's type. The five clickable views are also
 * kept here, so that unbind can take their listeners off again. unbind is meant to run once, after
 * the constructor. It clears the activity's view fields, the listeners and this object's own
 * references.
 */
package com.example.administrator.learningdrops.act.agency.order;

import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.learningdrops.R;
import com.example.administrator.shawbeframe.controls.ClearEditText;

public class OrderApplyRefundActivity_ViewBinding implements Unbinder {
  /**
   * The activity that receives the views and clicks. It is set to null by unbind, which is how a
   * second unbind call is detected.
   */
  private OrderApplyRefundActivity target;

  /**
   * Held only so that unbind can remove the click listener set on this view. The same goes for the
   * four view fields below.
   */
  private View viewBtnTel;

  private View viewBtnConfirmRefund;

  private View viewImvIncHeadLeft;

  private View viewTxvMechanismNavigation;

  private View viewRelCourseDetail;

  /**
   * source is the view tree that is searched for ids. target gets the bound views in its fields
   * and gets every click through its onClick.
   */
  public OrderApplyRefundActivity_ViewBinding(final OrderApplyRefundActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws when the id is absent or the view is not of the given class, so
    // the layout must contain every view bound here.
    target.txvIncHeadCenterTitle = Utils.findRequiredViewAsType(source, R.id.txv_inc_head_center_title, "field 'txvIncHeadCenterTitle'", TextView.class);
    target.imvIncHeadRight = Utils.findRequiredViewAsType(source, R.id.imv_inc_head_right, "field 'imvIncHeadRight'", ImageView.class);
    target.relIncHeadContent = Utils.findRequiredViewAsType(source, R.id.rel_inc_head_content, "field 'relIncHeadContent'", RelativeLayout.class);
    target.imvPicture = Utils.findRequiredViewAsType(source, R.id.imv_picture, "field 'imvPicture'", ImageView.class);
    target.txvCurriculumName = Utils.findRequiredViewAsType(source, R.id.txv_curriculum_name, "field 'txvCurriculumName'", TextView.class);
    target.txvPrice = Utils.findRequiredViewAsType(source, R.id.txv_price, "field 'txvPrice'", TextView.class);
    target.txvCurriculumDetailMechanismName = Utils.findRequiredViewAsType(source, R.id.txv_curriculum_detail_mechanism_name, "field 'txvCurriculumDetailMechanismName'", TextView.class);
    target.txvTeachingLocation = Utils.findRequiredViewAsType(source, R.id.txv_teaching_location, "field 'txvTeachingLocation'", TextView.class);
    target.txvOrderNo = Utils.findRequiredViewAsType(source, R.id.txv_order_no, "field 'txvOrderNo'", TextView.class);
    target.txvOrderType = Utils.findRequiredViewAsType(source, R.id.txv_order_type, "field 'txvOrderType'", TextView.class);
    target.txvOrderTime = Utils.findRequiredViewAsType(source, R.id.txv_order_time, "field 'txvOrderTime'", TextView.class);
    target.txvOrderTotal = Utils.findRequiredViewAsType(source, R.id.txv_order_total, "field 'txvOrderTotal'", TextView.class);
    target.edtRefundReason = Utils.findRequiredViewAsType(source, R.id.edt_refund_reason, "field 'edtRefundReason'", ClearEditText.class);
    target.scrollViewOrderRefund = Utils.findRequiredViewAsType(source, R.id.scroll_view_order_refund, "field 'scrollViewOrderRefund'", NestedScrollView.class);
    // btn_tel is both a field and a click source. It is found once, cast for the field and kept
    // for unbind.
    view = Utils.findRequiredView(source, R.id.btn_tel, "field 'btnTel' and method 'onClick'");
    target.btnTel = Utils.castView(view, R.id.btn_tel, "field 'btnTel'", Button.class);
    viewBtnTel = view;
    // The debouncing listener skips clicks that come too soon after an earlier one. Otherwise it
    // hands the clicked view to the activity's shared onClick, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_confirm_refund, "field 'btnConfirmRefund' and method 'onClick'");
    target.btnConfirmRefund = Utils.castView(view, R.id.btn_confirm_refund, "field 'btnConfirmRefund'", Button.class);
    viewBtnConfirmRefund = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.txvOrderNum = Utils.findRequiredViewAsType(source, R.id.txv_order_num, "field 'txvOrderNum'", TextView.class);
    // This view and the next two have no field in the activity. They are bound only for their
    // clicks, so only the listener reference is kept.
    view = Utils.findRequiredView(source, R.id.imv_inc_head_left, "method 'onClick'");
    viewImvIncHeadLeft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.txv_mechanism_navigation, "method 'onClick'");
    viewTxvMechanismNavigation = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rel_course_detail, "method 'onClick'");
    viewRelCourseDetail = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is read into a local and the field is nulled first, so a second unbind throws
    // instead of clearing everything again.
    OrderApplyRefundActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the fields set in the constructor are cleared, so after unbind the activity holds none
    // of these views.
    target.txvIncHeadCenterTitle = null;
    target.imvIncHeadRight = null;
    target.relIncHeadContent = null;
    target.imvPicture = null;
    target.txvCurriculumName = null;
    target.txvPrice = null;
    target.txvCurriculumDetailMechanismName = null;
    target.txvTeachingLocation = null;
    target.txvOrderNo = null;
    target.txvOrderType = null;
    target.txvOrderTime = null;
    target.txvOrderTotal = null;
    target.edtRefundReason = null;
    target.scrollViewOrderRefund = null;
    target.btnTel = null;
    target.btnConfirmRefund = null;
    target.txvOrderNum = null;

    // Each kept view loses its listener, so later clicks no longer reach the activity.
    viewBtnTel.setOnClickListener(null);
    viewBtnTel = null;
    viewBtnConfirmRefund.setOnClickListener(null);
    viewBtnConfirmRefund = null;
    viewImvIncHeadLeft.setOnClickListener(null);
    viewImvIncHeadLeft = null;
    viewTxvMechanismNavigation.setOnClickListener(null);
    viewTxvMechanismNavigation = null;
    viewRelCourseDetail.setOnClickListener(null);
    viewRelCourseDetail = null;
  }
}
