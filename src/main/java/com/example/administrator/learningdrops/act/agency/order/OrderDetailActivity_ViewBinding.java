/*
 * Wires the order-detail screen's views into the fields of an OrderDetailActivity and sends clicks
 * from six of them to its onClick. The constructor looks up each view by id in the source
 * hierarchy, casts it to the field's type and assigns it. The clickable views are also kept in
 * this class's own fields. unbind reverses that work once: it nulls the activity's view fields,
 * then detaches and forgets the six click listeners. The constructor needs the layout already in
 * place, and unbind can succeed only once per binding.
 */
package com.example.administrator.learningdrops.act.agency.order;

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

public class OrderDetailActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind sets it to null, which is how a second unbind call is detected.
   */
  private OrderDetailActivity target;

  /**
   * Clickable views are held here as well as in the activity, so unbind can still reach them to
   * remove listeners after the activity's fields are nulled.
   */
  private View imvIncHeadLeftView;
  private View relCourseDetailView;
  private View lilNaviView;
  private View btnTelView;
  private View btnCenterView;
  private View btnRightView;

  public OrderDetailActivity_ViewBinding(OrderDetailActivity target, View source) {
    this.target = target;

    // Reused for each clickable view: it is found untyped first so the same instance can be cast,
    // stored and given a listener.
    View view;
    // findRequiredView throws when the id is absent from source; the quoted description names the
    // field and method in that error message.
    view = Utils.findRequiredView(source, R.id.imv_inc_head_left, "field 'imvIncHeadLeft' and method 'onClick'");
    target.imvIncHeadLeft = Utils.castView(view, R.id.imv_inc_head_left, "field 'imvIncHeadLeft'", ImageView.class);
    imvIncHeadLeftView = view;
    // The listener calls the target captured from the constructor argument, not this.target, so it
    // keeps a reference to the activity until unbind removes it; the debouncing base class filters
    // out rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Display-only views are found and cast in one step, so a view of the wrong type fails at
    // binding time rather than later at use.
    target.txvIncHeadCenterTitle = Utils.findRequiredViewAsType(source, R.id.txv_inc_head_center_title, "field 'txvIncHeadCenterTitle'", TextView.class);
    target.imvIncHeadRight = Utils.findRequiredViewAsType(source, R.id.imv_inc_head_right, "field 'imvIncHeadRight'", ImageView.class);
    target.txvRight = Utils.findRequiredViewAsType(source, R.id.txv_right, "field 'txvRight'", TextView.class);
    target.relIncHeadContent = Utils.findRequiredViewAsType(source, R.id.rel_inc_head_content, "field 'relIncHeadContent'", RelativeLayout.class);
    target.txvState = Utils.findRequiredViewAsType(source, R.id.txv_state, "field 'txvState'", TextView.class);
    target.imvPicture = Utils.findRequiredViewAsType(source, R.id.imv_picture, "field 'imvPicture'", ImageView.class);
    target.imvMore = Utils.findRequiredViewAsType(source, R.id.imv_more, "field 'imvMore'", ImageView.class);
    target.txvCurriculumName = Utils.findRequiredViewAsType(source, R.id.txv_curriculum_name, "field 'txvCurriculumName'", TextView.class);
    target.txvPrice = Utils.findRequiredViewAsType(source, R.id.txv_price, "field 'txvPrice'", TextView.class);
    // Like the header back button, this row, the navigation row and the three buttons below all
    // send clicks to the same onClick, so that method must tell them apart by view id.
    view = Utils.findRequiredView(source, R.id.rel_course_detail, "field 'relCourseDetail' and method 'onClick'");
    target.relCourseDetail = Utils.castView(view, R.id.rel_course_detail, "field 'relCourseDetail'", RelativeLayout.class);
    relCourseDetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.txvCurriculumDetailMechanismName = Utils.findRequiredViewAsType(source, R.id.txv_curriculum_detail_mechanism_name, "field 'txvCurriculumDetailMechanismName'", TextView.class);
    target.txvTeachingLocation = Utils.findRequiredViewAsType(source, R.id.txv_teaching_location, "field 'txvTeachingLocation'", TextView.class);
    target.relAgencyInfo = Utils.findRequiredViewAsType(source, R.id.rel_agency_info, "field 'relAgencyInfo'", RelativeLayout.class);
    target.txvMechanismNavigation = Utils.findRequiredViewAsType(source, R.id.txv_mechanism_navigation, "field 'txvMechanismNavigation'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lil_navi, "field 'lilNavi' and method 'onClick'");
    target.lilNavi = Utils.castView(view, R.id.lil_navi, "field 'lilNavi'", LinearLayout.class);
    lilNaviView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.txvOrderNo = Utils.findRequiredViewAsType(source, R.id.txv_order_no, "field 'txvOrderNo'", TextView.class);
    target.txvOrderType = Utils.findRequiredViewAsType(source, R.id.txv_order_type, "field 'txvOrderType'", TextView.class);
    target.txvOrderTime = Utils.findRequiredViewAsType(source, R.id.txv_order_time, "field 'txvOrderTime'", TextView.class);
    target.txvOrderTotal = Utils.findRequiredViewAsType(source, R.id.txv_order_total, "field 'txvOrderTotal'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_tel, "field 'btnTel' and method 'onClick'");
    target.btnTel = Utils.castView(view, R.id.btn_tel, "field 'btnTel'", Button.class);
    btnTelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_center, "field 'btnCenter' and method 'onClick'");
    target.btnCenter = Utils.castView(view, R.id.btn_center, "field 'btnCenter'", Button.class);
    btnCenterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_right, "field 'btnRight' and method 'onClick'");
    target.btnRight = Utils.castView(view, R.id.btn_right, "field 'btnRight'", Button.class);
    btnRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    // lilBtn is bound only as a field; no listener is set on it here.
    target.lilBtn = Utils.findRequiredViewAsType(source, R.id.lil_btn, "field 'lilBtn'", LinearLayout.class);
    target.txvOrderNum = Utils.findRequiredViewAsType(source, R.id.txv_order_num, "field 'txvOrderNum'", TextView.class);
  }

  @Override
  public void unbind() {
    // Reading into a local before nulling the field lets the rest of the method still reach the
    // activity, while any later unbind sees null.
    OrderDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // These assignments drop the activity's references to views of the bound layout; their order
    // among themselves does not matter.
    target.imvIncHeadLeft = null;
    target.txvIncHeadCenterTitle = null;
    target.imvIncHeadRight = null;
    target.txvRight = null;
    target.relIncHeadContent = null;
    target.txvState = null;
    target.imvPicture = null;
    target.imvMore = null;
    target.txvCurriculumName = null;
    target.txvPrice = null;
    target.relCourseDetail = null;
    target.txvCurriculumDetailMechanismName = null;
    target.txvTeachingLocation = null;
    target.relAgencyInfo = null;
    target.txvMechanismNavigation = null;
    target.lilNavi = null;
    target.txvOrderNo = null;
    target.txvOrderType = null;
    target.txvOrderTime = null;
    target.txvOrderTotal = null;
    target.btnTel = null;
    target.btnCenter = null;
    target.btnRight = null;
    target.lilBtn = null;
    target.txvOrderNum = null;

    // Removing each listener breaks the link from the view to the activity captured in the
    // anonymous listener; the view field is then nulled so this binding no longer holds the view.
    imvIncHeadLeftView.setOnClickListener(null);
    imvIncHeadLeftView = null;
    relCourseDetailView.setOnClickListener(null);
    relCourseDetailView = null;
    lilNaviView.setOnClickListener(null);
    lilNaviView = null;
    btnTelView.setOnClickListener(null);
    btnTelView = null;
    btnCenterView.setOnClickListener(null);
    btnCenterView = null;
    btnRightView.setOnClickListener(null);
    btnRightView = null;
  }
}
