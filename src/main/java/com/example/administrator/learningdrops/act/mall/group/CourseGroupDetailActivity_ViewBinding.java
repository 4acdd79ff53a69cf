/*
 * Binds CourseGroupDetailActivity's views: each id is looked up in the source view, checked
 * against its field type and assigned to the activity's field. Two views are clickable, the back
 * arrow and the invite button. Each forwards to target.onClick through a debouncing listener and
 * is kept in a field so unbind can detach it. unbind nulls every bound field and both listener
 * holders. A second call throws.
 */
package com.example.administrator.learningdrops.act.mall.group;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.learningdrops.R;
import com.example.administrator.learningdrops.controls.SmoothRecyclerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class CourseGroupDetailActivity_ViewBinding implements Unbinder {
  private CourseGroupDetailActivity target;

  /**
   * Back arrow, held so unbind can remove its click listener.
   */
  private View leftHeadView;

  /**
   * Invite button, held for the same reason as leftHeadView.
   */
  private View inviteFriendView;

  public CourseGroupDetailActivity_ViewBinding(final CourseGroupDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // Both clickable views are looked up with findRequiredView and then cast, because the plain
    // View is needed for setOnClickListener. Non-clickable views use findRequiredViewAsType in one
    // step. A missing id throws with the description string as its message.
    view = Utils.findRequiredView(source, R.id.imv_inc_head_left, "field 'imvIncHeadLeft' and method 'onClick'");
    target.imvIncHeadLeft = Utils.castView(view, R.id.imv_inc_head_left, "field 'imvIncHeadLeft'", ImageView.class);
    leftHeadView = view;
    // onClick tells the two clickable views apart by view id, so one listener type serves both.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.txvIncHeadCenterTitle = Utils.findRequiredViewAsType(source, R.id.txv_inc_head_center_title, "field 'txvIncHeadCenterTitle'", TextView.class);
    target.imvIncHeadRight = Utils.findRequiredViewAsType(source, R.id.imv_inc_head_right, "field 'imvIncHeadRight'", ImageView.class);
    target.txvRight = Utils.findRequiredViewAsType(source, R.id.txv_right, "field 'txvRight'", TextView.class);
    target.relIncHeadContent = Utils.findRequiredViewAsType(source, R.id.rel_inc_head_content, "field 'relIncHeadContent'", RelativeLayout.class);
    target.imvCourseImg = Utils.findRequiredViewAsType(source, R.id.imv_course_img, "field 'imvCourseImg'", ImageView.class);
    target.txvCourseName = Utils.findRequiredViewAsType(source, R.id.txv_course_name, "field 'txvCourseName'", TextView.class);
    target.txvSellPrice = Utils.findRequiredViewAsType(source, R.id.txv_sell_price, "field 'txvSellPrice'", TextView.class);
    target.txvOriginalPrice = Utils.findRequiredViewAsType(source, R.id.txv_original_price, "field 'txvOriginalPrice'", TextView.class);
    target.txvGroupCount = Utils.findRequiredViewAsType(source, R.id.txv_group_count, "field 'txvGroupCount'", TextView.class);
    target.txvOrganizer = Utils.findRequiredViewAsType(source, R.id.txv_organizer, "field 'txvOrganizer'", TextView.class);
    target.txvGroupOver = Utils.findRequiredViewAsType(source, R.id.txv_group_over, "field 'txvGroupOver'", TextView.class);
    target.smoothRecyclerView = Utils.findRequiredViewAsType(source, R.id.smooth_recycler_view, "field 'smoothRecyclerView'", SmoothRecyclerView.class);
    target.txvEndTime = Utils.findRequiredViewAsType(source, R.id.txv_end_time, "field 'txvEndTime'", TextView.class);
    // The invite button is bound like the back arrow: a lookup, a cast to Button, and a debounced
    // forward to onClick.
    view = Utils.findRequiredView(source, R.id.btn_invite_friend, "field 'btnInviteFriend' and method 'onClick'");
    target.btnInviteFriend = Utils.castView(view, R.id.btn_invite_friend, "field 'btnInviteFriend'", Button.class);
    inviteFriendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The refresh layout is only bound here; the activity attaches its refresh listener in
    // onCreate.
    target.refreshView = Utils.findRequiredViewAsType(source, R.id.refresh_view, "field 'refreshView'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    CourseGroupDetailActivity target = this.target;
    // A second call throws, so the bindings can be cleared only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imvIncHeadLeft = null;
    target.txvIncHeadCenterTitle = null;
    target.imvIncHeadRight = null;
    target.txvRight = null;
    target.relIncHeadContent = null;
    target.imvCourseImg = null;
    target.txvCourseName = null;
    target.txvSellPrice = null;
    target.txvOriginalPrice = null;
    target.txvGroupCount = null;
    target.txvOrganizer = null;
    target.txvGroupOver = null;
    target.smoothRecyclerView = null;
    target.txvEndTime = null;
    target.btnInviteFriend = null;
    target.refreshView = null;

    // Detaching the listeners releases the anonymous classes that hold the activity, and nulling
    // the holders releases the views.
    leftHeadView.setOnClickListener(null);
    leftHeadView = null;
    inviteFriendView.setOnClickListener(null);
    inviteFriendView = null;
  }
}
