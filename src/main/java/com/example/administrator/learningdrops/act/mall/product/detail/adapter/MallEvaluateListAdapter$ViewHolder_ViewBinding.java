/*
 * Fills the seven view fields of an evaluation row holder from the row's view and clears them
 * again on unbind. No click listeners are bound here, so only the field assignments need undoing;
 * the adapter attaches the thumbnail clicks itself when it binds data.
 */
package com.example.administrator.learningdrops.act.mall.product.detail.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.administrator.learningdrops.R;
import com.example.administrator.shawbeframe.controls.StarGradeView1;

public class MallEvaluateListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MallEvaluateListAdapter.ViewHolder target;

  public MallEvaluateListAdapter$ViewHolder_ViewBinding(MallEvaluateListAdapter.ViewHolder target, View source) {
    this.target = target;

    target.imvImgHead = Utils.findRequiredViewAsType(source, R.id.imv_img_head, "field 'imvImgHead'", ImageView.class);
    target.txvUserName = Utils.findRequiredViewAsType(source, R.id.txv_user_name, "field 'txvUserName'", TextView.class);
    target.startGradeView = Utils.findRequiredViewAsType(source, R.id.start_grade_view, "field 'startGradeView'", StarGradeView1.class);
    target.txvEvaluateContent = Utils.findRequiredViewAsType(source, R.id.txv_evaluate_content, "field 'txvEvaluateContent'", TextView.class);
    target.lilImg = Utils.findRequiredViewAsType(source, R.id.lil_img, "field 'lilImg'", LinearLayout.class);
    target.txvTime = Utils.findRequiredViewAsType(source, R.id.txv_time, "field 'txvTime'", TextView.class);
    target.txvFormat = Utils.findRequiredViewAsType(source, R.id.txv_format, "field 'txvFormat'", TextView.class);
  }

  /**
   * A second call throws because the first call already set target to null.
   */
  @Override
  public void unbind() {
    MallEvaluateListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imvImgHead = null;
    target.txvUserName = null;
    target.startGradeView = null;
    target.txvEvaluateContent = null;
    target.lilImg = null;
    target.txvTime = null;
    target.txvFormat = null;
  }
}
