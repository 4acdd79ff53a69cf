/*
 * Fills the activity's view fields by ID and sends clicks on the back image and the submit button
 * to target.onClick through debouncing listeners. The constructor fails through Utils when a
 * required view is missing or has the wrong type, and unbind later clears the fields and the
 * listeners.
 */
package com.example.administrator.learningdrops.act.mall.product.detail;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.learningdrops.R;

public class AddGiftRecommendActivity_ViewBinding implements Unbinder {
  private AddGiftRecommendActivity target;

  /**
   * Only views that get a click listener are kept here, so that unbind can detach those listeners.
   */
  private View imvIncHeadLeftView;
  private View btnSubmitView;

  public AddGiftRecommendActivity_ViewBinding(final AddGiftRecommendActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.imv_inc_head_left, "field 'imvIncHeadLeft' and method 'onClick'");
    target.imvIncHeadLeft = Utils.castView(view, R.id.imv_inc_head_left, "field 'imvIncHeadLeft'", ImageView.class);
    imvIncHeadLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.txvIncHeadCenterTitle = Utils.findRequiredViewAsType(source, R.id.txv_inc_head_center_title, "field 'txvIncHeadCenterTitle'", TextView.class);
    target.imvIncHeadRight = Utils.findRequiredViewAsType(source, R.id.imv_inc_head_right, "field 'imvIncHeadRight'", ImageView.class);
    target.edtRecommendId = Utils.findRequiredViewAsType(source, R.id.edt_recommend_id, "field 'edtRecommendId'", EditText.class);
    target.relIncHeadContent = Utils.findRequiredViewAsType(source, R.id.rel_inc_head_content, "field 'relIncHeadContent'", RelativeLayout.class);
    target.txvRecommendPrompt = Utils.findRequiredViewAsType(source, R.id.txv_recommend_prompt, "field 'txvRecommendPrompt'", TextView.class);
    // The submit button has no field on the activity, so the only place its view is held is
    // btnSubmitView.
    view = Utils.findRequiredView(source, R.id.btn_submit, "method 'onClick'");
    btnSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    AddGiftRecommendActivity target = this.target;
    // The first unbind sets target to null, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imvIncHeadLeft = null;
    target.txvIncHeadCenterTitle = null;
    target.imvIncHeadRight = null;
    target.edtRecommendId = null;
    target.relIncHeadContent = null;
    target.txvRecommendPrompt = null;

    // Detaching the listeners drops their captured reference to the activity.
    imvIncHeadLeftView.setOnClickListener(null);
    imvIncHeadLeftView = null;
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
  }
}
