/*
 * Connects the seven view fields of IndexAgencyAdapter.NearbyMechanismAdapterViewHolder to the
 * views in an inflated row, and later disconnects them. The constructor looks up each id in source
 * and assigns the cast view to the matching field of the holder. unbind sets those same fields to
 * null and drops the holder reference. ButterKnife.bind(this, itemView) in the holder's
 * constructor finds this class by its name, so renaming the holder or any bound field needs
 * matching changes here.
 */
package com.example.administrator.learningdrops.act.index.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.administrator.learningdrops.R;
import com.example.administrator.shawbeframe.controls.StarGradeView1;

public class IndexAgencyAdapter$NearbyMechanismAdapterViewHolder_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which also makes it the marker that the bindings were already cleared.
   */
  private IndexAgencyAdapter.NearbyMechanismAdapterViewHolder target;

  public IndexAgencyAdapter$NearbyMechanismAdapterViewHolder_ViewBinding(IndexAgencyAdapter.NearbyMechanismAdapterViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException naming the quoted field if the id is
    // missing from the layout or the view has a different class. A layout mismatch therefore fails
    // when the holder is created, not when it is bound.
    target.imvItemNearbyMechanismPicture = Utils.findRequiredViewAsType(source, R.id.imv_item_nearby_mechanism_picture, "field 'imvItemNearbyMechanismPicture'", ImageView.class);
    target.txvItemNearbyMechanismTitle = Utils.findRequiredViewAsType(source, R.id.txv_item_nearby_mechanism_title, "field 'txvItemNearbyMechanismTitle'", TextView.class);
    target.lilLabels = Utils.findRequiredViewAsType(source, R.id.lil_labels, "field 'lilLabels'", LinearLayout.class);
    target.startGradeViewItemNearbyMechanism = Utils.findRequiredViewAsType(source, R.id.start_grade_view_item_nearby_mechanism, "field 'startGradeViewItemNearbyMechanism'", StarGradeView1.class);
    target.txvItemNearbyMechanismEvaluateNum = Utils.findRequiredViewAsType(source, R.id.txv_item_nearby_mechanism_evaluate_num, "field 'txvItemNearbyMechanismEvaluateNum'", TextView.class);
    target.txvItemNearbyMechanismDistance = Utils.findRequiredViewAsType(source, R.id.txv_item_nearby_mechanism_distance, "field 'txvItemNearbyMechanismDistance'", TextView.class);
    target.relItemNearbyMechanismContent = Utils.findRequiredViewAsType(source, R.id.rel_item_nearby_mechanism_content, "field 'relItemNearbyMechanismContent'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    IndexAgencyAdapter.NearbyMechanismAdapterViewHolder target = this.target;
    // Calling unbind a second time throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting every field to null lets the row's views be released even while the holder object is
    // still referenced.
    target.imvItemNearbyMechanismPicture = null;
    target.txvItemNearbyMechanismTitle = null;
    target.lilLabels = null;
    target.startGradeViewItemNearbyMechanism = null;
    target.txvItemNearbyMechanismEvaluateNum = null;
    target.txvItemNearbyMechanismDistance = null;
    target.relItemNearbyMechanismContent = null;
  }
}
