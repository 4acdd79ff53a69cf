/*
 * Connects AuditionApplyActivity's annotated fields to views found under a source view, and routes
 * clicks on the back icon and the submit button to the activity's onClick. The constructor looks
 * up each id, failing if one is missing, and keeps the two clickable views. unbind later uses
 * those two views to detach their listeners. It then clears every field so the views can be
 * released.
 */
package com.example.administrator.learningdrops.act.agency.course;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.learningdrops.R;
import com.example.administrator.shawbeframe.controls.ClearEditText;

public class AuditionApplyActivity_ViewBinding implements Unbinder {
  private AuditionApplyActivity target;

  /**
   * Kept only so unbind can remove this view's click listener.
   */
  private View viewHeadLeft;

  private View viewSubmit;

  public AuditionApplyActivity_ViewBinding(final AuditionApplyActivity target, View source) {
    this.target = target;

    View view;
    // The description string is used in the error raised when the id is not present in the layout.
    view = Utils.findRequiredView(source, R.id.imv_inc_head_left, "field 'imvIncHeadLeft' and method 'onClick'");
    target.imvIncHeadLeft = Utils.castView(view, R.id.imv_inc_head_left, "field 'imvIncHeadLeft'", ImageView.class);
    viewHeadLeft = view;
    // The debouncing listener filters rapid repeated taps before forwarding them to the activity's
    // onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.txvIncHeadCenterTitle = Utils.findRequiredViewAsType(source, R.id.txv_inc_head_center_title, "field 'txvIncHeadCenterTitle'", TextView.class);
    target.imvIncHeadRight = Utils.findRequiredViewAsType(source, R.id.imv_inc_head_right, "field 'imvIncHeadRight'", ImageView.class);
    target.txvRight = Utils.findRequiredViewAsType(source, R.id.txv_right, "field 'txvRight'", TextView.class);
    target.relIncHeadContent = Utils.findRequiredViewAsType(source, R.id.rel_inc_head_content, "field 'relIncHeadContent'", RelativeLayout.class);
    target.edtCurriculumAuditionFullName = Utils.findRequiredViewAsType(source, R.id.edt_curriculum_audition_full_name, "field 'edtCurriculumAuditionFullName'", ClearEditText.class);
    target.edtCurriculumAuditionTelephone = Utils.findRequiredViewAsType(source, R.id.edt_curriculum_audition_telephone, "field 'edtCurriculumAuditionTelephone'", ClearEditText.class);
    target.edtCurriculumAuditionLearnInfo = Utils.findRequiredViewAsType(source, R.id.edt_curriculum_audition_learn_info, "field 'edtCurriculumAuditionLearnInfo'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_curriculum_audition_submit, "field 'btnCurriculumAuditionSubmit' and method 'onClick'");
    target.btnCurriculumAuditionSubmit = Utils.castView(view, R.id.btn_curriculum_audition_submit, "field 'btnCurriculumAuditionSubmit'", Button.class);
    viewSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    AuditionApplyActivity target = this.target;
    // A second unbind throws, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else so the guard above holds even if a later line fails.
    this.target = null;

    target.imvIncHeadLeft = null;
    target.txvIncHeadCenterTitle = null;
    target.imvIncHeadRight = null;
    target.txvRight = null;
    target.relIncHeadContent = null;
    target.edtCurriculumAuditionFullName = null;
    target.edtCurriculumAuditionTelephone = null;
    target.edtCurriculumAuditionLearnInfo = null;
    target.btnCurriculumAuditionSubmit = null;

    // Removing the listeners means these views no longer hold a path back to the activity through
    // onClick.
    viewHeadLeft.setOnClickListener(null);
    viewHeadLeft = null;
    viewSubmit.setOnClickListener(null);
    viewSubmit = null;
  }
}
