/*
 * Connects the evaluate screen's views to an OrderEvaluateActivity's fields and sends clicks on
 * the back button and the submit button to its onClick. The constructor resolves and casts every
 * view by id; unbind clears those fields once, then removes both listeners.
 */
package com.example.administrator.learningdrops.act.agency.order;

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
import com.example.administrator.shawbeframe.controls.StarGradeView1;

public class OrderEvaluateActivity_ViewBinding implements Unbinder {
  private OrderEvaluateActivity target;

  /**
   * Kept so unbind can remove listeners from these two views after the activity's own fields are
   * cleared.
   */
  private View imvIncHeadLeftView;
  private View btnCurriculumAuditionSubmitView;

  public OrderEvaluateActivity_ViewBinding(OrderEvaluateActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of another type makes binding throw here, and the quoted description
    // names the field in the error.
    view = Utils.findRequiredView(source, R.id.imv_inc_head_left, "field 'imvIncHeadLeft' and method 'onClick'");
    target.imvIncHeadLeft = Utils.castView(view, R.id.imv_inc_head_left, "field 'imvIncHeadLeft'", ImageView.class);
    imvIncHeadLeftView = view;
    // Both listeners forward to one onClick, whose switch on the view id picks back navigation or
    // submission; the debouncing base class filters rapid repeat taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.txvIncHeadCenterTitle = Utils.findRequiredViewAsType(source, R.id.txv_inc_head_center_title, "field 'txvIncHeadCenterTitle'", TextView.class);
    target.imvIncHeadRight = Utils.findRequiredViewAsType(source, R.id.imv_inc_head_right, "field 'imvIncHeadRight'", ImageView.class);
    target.txvRight = Utils.findRequiredViewAsType(source, R.id.txv_right, "field 'txvRight'", TextView.class);
    target.relIncHeadContent = Utils.findRequiredViewAsType(source, R.id.rel_inc_head_content, "field 'relIncHeadContent'", RelativeLayout.class);
    target.edtCurriculumDeEvaluate = Utils.findRequiredViewAsType(source, R.id.edt_curriculum_de_evaluate, "field 'edtCurriculumDeEvaluate'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_curriculum_audition_submit, "field 'btnCurriculumAuditionSubmit' and method 'onClick'");
    target.btnCurriculumAuditionSubmit = Utils.castView(view, R.id.btn_curriculum_audition_submit, "field 'btnCurriculumAuditionSubmit'", Button.class);
    btnCurriculumAuditionSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    // starView is bound only as a field; its score listener is attached later in onCreate.
    target.starView = Utils.findRequiredViewAsType(source, R.id.star_view, "field 'starView'", StarGradeView1.class);
  }

  @Override
  public void unbind() {
    OrderEvaluateActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imvIncHeadLeft = null;
    target.txvIncHeadCenterTitle = null;
    target.imvIncHeadRight = null;
    target.txvRight = null;
    target.relIncHeadContent = null;
    target.edtCurriculumDeEvaluate = null;
    target.btnCurriculumAuditionSubmit = null;
    target.starView = null;

    // Detaching the listeners releases the activity they captured; the references to the views are
    // then dropped.
    imvIncHeadLeftView.setOnClickListener(null);
    imvIncHeadLeftView = null;
    btnCurriculumAuditionSubmitView.setOnClickListener(null);
    btnCurriculumAuditionSubmitView = null;
  }
}
