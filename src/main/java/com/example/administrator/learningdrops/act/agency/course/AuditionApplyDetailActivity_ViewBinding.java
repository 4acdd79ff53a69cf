/*
 * Butter Knife binding for the audition application detail screen: the constructor finds each
 * required view in source, assigns it to the activity's fields, and attaches click listeners that
 * forward to the activity's onClick. unbind clears those fields and detaches the listeners. The
 * constructor must run before the activity touches any bound field. unbind may be called only
 * once, because a second call throws.
 */
package com.example.administrator.learningdrops.act.agency.course;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.learningdrops.R;

/**
 * Holds the activity only until unbind. Afterwards the null target is what makes a repeated unbind
 * fail.
 */
public class AuditionApplyDetailActivity_ViewBinding implements Unbinder {
  private AuditionApplyDetailActivity target;

  /**
   * These three views are kept only so unbind can remove their listeners. The course-detail and
   * navigation views have no matching field in the activity.
   */
  private View imvIncHeadLeftView;
  private View lilCourseDetailView;
  private View relMechanismNavigationView;

  public AuditionApplyDetailActivity_ViewBinding(final AuditionApplyDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent from source. The description string names both
    // the field and the method so that error can say which binding failed.
    view = Utils.findRequiredView(source, R.id.imv_inc_head_left, "field 'imvIncHeadLeft' and method 'onClick'");
    target.imvIncHeadLeft = Utils.castView(view, R.id.imv_inc_head_left, "field 'imvIncHeadLeft'", ImageView.class);
    imvIncHeadLeftView = view;
    // The debouncing listener drops clicks that arrive in quick succession, so a double tap runs
    // onClick once. Every listener forwards the clicked view, and the activity tells the three
    // views apart by id.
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
    target.txvState = Utils.findRequiredViewAsType(source, R.id.txv_state, "field 'txvState'", TextView.class);
    target.imvPicture = Utils.findRequiredViewAsType(source, R.id.imv_picture, "field 'imvPicture'", ImageView.class);
    target.txvCurriculumName = Utils.findRequiredViewAsType(source, R.id.txv_curriculum_name, "field 'txvCurriculumName'", TextView.class);
    target.txvPrice = Utils.findRequiredViewAsType(source, R.id.txv_price, "field 'txvPrice'", TextView.class);
    target.txvCurriculumDetailMechanismName = Utils.findRequiredViewAsType(source, R.id.txv_curriculum_detail_mechanism_name, "field 'txvCurriculumDetailMechanismName'", TextView.class);
    target.txvTeachingLocation = Utils.findRequiredViewAsType(source, R.id.txv_teaching_location, "field 'txvTeachingLocation'", TextView.class);
    target.txvApplyNo = Utils.findRequiredViewAsType(source, R.id.txv_apply_no, "field 'txvApplyNo'", TextView.class);
    target.txvApplyDatetime = Utils.findRequiredViewAsType(source, R.id.txv_apply_datetime, "field 'txvApplyDatetime'", TextView.class);
    target.txvApplyContent = Utils.findRequiredViewAsType(source, R.id.txv_apply_content, "field 'txvApplyContent'", TextView.class);
    target.txvReply = Utils.findRequiredViewAsType(source, R.id.txv_reply, "field 'txvReply'", TextView.class);
    // This view is bound only for its click handler, so it is looked up without a type cast and
    // never stored on the activity.
    view = Utils.findRequiredView(source, R.id.lil_course_detail, "method 'onClick'");
    lilCourseDetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rel_mechanism_navigation, "method 'onClick'");
    relMechanismNavigationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AuditionApplyDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields are nulled, so even a partly finished unbind cannot be
    // repeated.
    this.target = null;

    target.imvIncHeadLeft = null;
    target.txvIncHeadCenterTitle = null;
    target.imvIncHeadRight = null;
    target.txvRight = null;
    target.relIncHeadContent = null;
    target.txvState = null;
    target.imvPicture = null;
    target.txvCurriculumName = null;
    target.txvPrice = null;
    target.txvCurriculumDetailMechanismName = null;
    target.txvTeachingLocation = null;
    target.txvApplyNo = null;
    target.txvApplyDatetime = null;
    target.txvApplyContent = null;
    target.txvReply = null;

    // Detaching the listeners drops the views' references to the anonymous listeners, which
    // capture the activity.
    imvIncHeadLeftView.setOnClickListener(null);
    imvIncHeadLeftView = null;
    lilCourseDetailView.setOnClickListener(null);
    lilCourseDetailView = null;
    relMechanismNavigationView.setOnClickListener(null);
    relMechanismNavigationView = null;
  }
}
