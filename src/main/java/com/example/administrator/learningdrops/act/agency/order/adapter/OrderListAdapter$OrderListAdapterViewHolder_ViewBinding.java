/*
 * Binds every view of one order-list row into the fields of an OrderListAdapter row holder, and
 * wires four of those views to the holder's single onClick. The constructor looks up each view by
 * id in the inflated row and fails as soon as one is missing or has the wrong class. unbind
 * reverses all of this exactly once: it nulls the holder's fields, detaches the four listeners and
 * drops its own references.
 */
package com.example.administrator.learningdrops.act.agency.order.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.learningdrops.R;

public class OrderListAdapter$OrderListAdapterViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being filled; unbind sets it to null, and that null is what marks the bindings as
   * already cleared.
   */
  private OrderListAdapter.OrderListAdapterViewHolder target;

  /**
   * These four views are kept only so unbind can take off the click listeners the constructor put
   * on them.
   */
  private View relHeadView;
  private View relCenterView;
  private View txvBtn1View;
  private View txvBtn2View;

  public OrderListAdapter$OrderListAdapterViewHolder_ViewBinding(
      final OrderListAdapter.OrderListAdapterViewHolder target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is absent from the row or the view is not of the
    // given class, and the quoted text names the field in that error.
    target.txvOrderNo = Utils.findRequiredViewAsType(source, R.id.txv_order_no, "field 'txvOrderNo'", TextView.class);
    target.txvState = Utils.findRequiredViewAsType(source, R.id.txv_state, "field 'txvState'", TextView.class);
    // The view is first fetched as a plain View because it both fills relHead and receives a
    // listener, and castView then checks that it really is a RelativeLayout.
    view = Utils.findRequiredView(source, R.id.rel_head, "field 'relHead' and method 'onClick'");
    target.relHead = Utils.castView(view, R.id.rel_head, "field 'relHead'", RelativeLayout.class);
    relHeadView = view;
    // Each of the four listeners passes the clicked view to the holder's single onClick, which
    // tells head, center and the two buttons apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.txvGroupStatus = Utils.findRequiredViewAsType(source, R.id.txv_group_status, "field 'txvGroupStatus'", TextView.class);
    target.txvGroupInfo = Utils.findRequiredViewAsType(source, R.id.txv_group_info, "field 'txvGroupInfo'", TextView.class);
    target.lilCourseGroupInfo = Utils.findRequiredViewAsType(source, R.id.lil_course_group_info, "field 'lilCourseGroupInfo'", LinearLayout.class);
    target.lilHead = Utils.findRequiredViewAsType(source, R.id.lil_head, "field 'lilHead'", LinearLayout.class);
    target.imvPicture = Utils.findRequiredViewAsType(source, R.id.imv_picture, "field 'imvPicture'", ImageView.class);
    target.txvMechanismName = Utils.findRequiredViewAsType(source, R.id.txv_mechanism_name, "field 'txvMechanismName'", TextView.class);
    target.txvNum = Utils.findRequiredViewAsType(source, R.id.txv_num, "field 'txvNum'", TextView.class);
    target.txvCurriculumName = Utils.findRequiredViewAsType(source, R.id.txv_curriculum_name, "field 'txvCurriculumName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rel_center, "field 'relCenter' and method 'onClick'");
    target.relCenter = Utils.castView(view, R.id.rel_center, "field 'relCenter'", RelativeLayout.class);
    relCenterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.txvTotalHint = Utils.findRequiredViewAsType(source, R.id.txv_total_hint, "field 'txvTotalHint'", TextView.class);
    target.txvTotal = Utils.findRequiredViewAsType(source, R.id.txv_total, "field 'txvTotal'", TextView.class);
    // The two buttons follow the same find, cast, keep and listen pattern as the head and center
    // areas.
    view = Utils.findRequiredView(source, R.id.txv_btn_1, "field 'txvBtn1' and method 'onClick'");
    target.txvBtn1 = Utils.castView(view, R.id.txv_btn_1, "field 'txvBtn1'", TextView.class);
    txvBtn1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.txv_btn_2, "field 'txvBtn2' and method 'onClick'");
    target.txvBtn2 = Utils.castView(view, R.id.txv_btn_2, "field 'txvBtn2'", TextView.class);
    txvBtn2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    OrderListAdapter.OrderListAdapterViewHolder target = this.target;
    // Calling unbind a second time throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txvOrderNo = null;
    target.txvState = null;
    target.relHead = null;
    target.txvGroupStatus = null;
    target.txvGroupInfo = null;
    target.lilCourseGroupInfo = null;
    target.lilHead = null;
    target.imvPicture = null;
    target.txvMechanismName = null;
    target.txvNum = null;
    target.txvCurriculumName = null;
    target.relCenter = null;
    target.txvTotalHint = null;
    target.txvTotal = null;
    target.txvBtn1 = null;
    target.txvBtn2 = null;

    // Removing the listeners drops the anonymous classes that still hold the holder, so the row
    // views no longer keep it reachable.
    relHeadView.setOnClickListener(null);
    relHeadView = null;
    relCenterView.setOnClickListener(null);
    relCenterView = null;
    txvBtn1View.setOnClickListener(null);
    txvBtn1View = null;
    txvBtn2View.setOnClickListener(null);
    txvBtn2View = null;
  }
}
