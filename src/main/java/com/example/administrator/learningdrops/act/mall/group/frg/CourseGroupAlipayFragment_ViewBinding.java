/*
 * Binds the fragment's view fields and click handlers to its inflated layout, and clears them
 * again. The constructor finds each required view by id, casts it into the matching fragment field
 * and, for the four clickable views, installs a debouncing listener that calls target.onClick.
 * Those four views are also kept here so unbind can detach their listeners. Unbinding nulls every
 * fragment field and this binding's own references. It may be called once.
 */
package com.example.administrator.learningdrops.act.mall.group.frg;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.learningdrops.R;

public class CourseGroupAlipayFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the binding as cleared.
   */
  private CourseGroupAlipayFragment target;

  /**
   * The clickable views are held so unbind can remove their listeners without looking them up
   * again.
   */
  private View viewImvIncHeadLeft;

  private View viewTxvCashCoupon;

  private View viewImvUsedCoupon;

  private View viewTxvAlipay;

  public CourseGroupAlipayFragment_ViewBinding(final CourseGroupAlipayFragment target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout; the text names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.imv_inc_head_left, "field 'imvIncHeadLeft' and method 'onClick'");
    target.imvIncHeadLeft = Utils.castView(view, R.id.imv_inc_head_left, "field 'imvIncHeadLeft'", ImageView.class);
    viewImvIncHeadLeft = view;
    // The debouncing listener ignores a further click that follows too closely, so one tap cannot
    // send two pay or place-order requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.txvIncHeadCenterTitle = Utils.findRequiredViewAsType(source, R.id.txv_inc_head_center_title, "field 'txvIncHeadCenterTitle'", TextView.class);
    target.imvIncHeadRight = Utils.findRequiredViewAsType(source, R.id.imv_inc_head_right, "field 'imvIncHeadRight'", ImageView.class);
    target.txvCourseName = Utils.findRequiredViewAsType(source, R.id.txv_course_name, "field 'txvCourseName'", TextView.class);
    target.imvCourseImg = Utils.findRequiredViewAsType(source, R.id.imv_course_img, "field 'imvCourseImg'", ImageView.class);
    target.txvAgencyName = Utils.findRequiredViewAsType(source, R.id.txv_agency_name, "field 'txvAgencyName'", TextView.class);
    target.txvCurriculumName = Utils.findRequiredViewAsType(source, R.id.txv_curriculum_name, "field 'txvCurriculumName'", TextView.class);
    target.txvOrderNum = Utils.findRequiredViewAsType(source, R.id.txv_order_num, "field 'txvOrderNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.txv_cash_coupon, "field 'txvCashCoupon' and method 'onClick'");
    target.txvCashCoupon = Utils.castView(view, R.id.txv_cash_coupon, "field 'txvCashCoupon'", TextView.class);
    viewTxvCashCoupon = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.imv_used_coupon, "field 'imvUsedCoupon' and method 'onClick'");
    target.imvUsedCoupon = Utils.castView(view, R.id.imv_used_coupon, "field 'imvUsedCoupon'", ImageView.class);
    viewImvUsedCoupon = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recycleView'", RecyclerView.class);
    target.txvOrderTotalAmount = Utils.findRequiredViewAsType(source, R.id.txv_order_total_amount, "field 'txvOrderTotalAmount'", TextView.class);
    // The pay button gets only a click handler; the fragment has no field for it.
    view = Utils.findRequiredView(source, R.id.txv_alipay, "method 'onClick'");
    viewTxvAlipay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    CourseGroupAlipayFragment target = this.target;
    // A second call throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so the binding is marked done before the fields are reset.
    this.target = null;

    target.imvIncHeadLeft = null;
    target.txvIncHeadCenterTitle = null;
    target.imvIncHeadRight = null;
    target.txvCourseName = null;
    target.imvCourseImg = null;
    target.txvAgencyName = null;
    target.txvCurriculumName = null;
    target.txvOrderNum = null;
    target.txvCashCoupon = null;
    target.imvUsedCoupon = null;
    target.recycleView = null;
    target.txvOrderTotalAmount = null;

    // Removing the listeners drops their references to the fragment, which they capture as target.
    viewImvIncHeadLeft.setOnClickListener(null);
    viewImvIncHeadLeft = null;
    viewTxvCashCoupon.setOnClickListener(null);
    viewTxvCashCoupon = null;
    viewImvUsedCoupon.setOnClickListener(null);
    viewImvUsedCoupon = null;
    viewTxvAlipay.setOnClickListener(null);
    viewTxvAlipay = null;
  }
}
