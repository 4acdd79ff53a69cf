/*
 * Connects the views of a NearAgencyAdapter row holder to the holder's fields and later releases
 * them. The constructor looks up each required view by id inside the inflated row and casts it to
 * the field's type. unbind drops the holder reference and nulls every field, so the row's views
 * are no longer reachable through the holder. A second unbind call is refused.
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

public class NearAgencyAdapter$NearbyMechanismAdapterViewHolder_ViewBinding implements Unbinder {
  private NearAgencyAdapter.NearbyMechanismAdapterViewHolder target;

  /**
   * Each lookup fails at once if the id is missing or the view has another type; the quoted field
   * name is the one used in that error.
   */
  public NearAgencyAdapter$NearbyMechanismAdapterViewHolder_ViewBinding(NearAgencyAdapter.NearbyMechanismAdapterViewHolder target,
      View source) {
    this.target = target;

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
    NearAgencyAdapter.NearbyMechanismAdapterViewHolder target = this.target;
    // A null target means unbind already ran, so the repeated call throws instead of silently
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields, so this binding no longer holds the holder even
    // while the fields are being nulled.
    this.target = null;

    target.imvItemNearbyMechanismPicture = null;
    target.txvItemNearbyMechanismTitle = null;
    target.lilLabels = null;
    target.startGradeViewItemNearbyMechanism = null;
    target.txvItemNearbyMechanismEvaluateNum = null;
    target.txvItemNearbyMechanismDistance = null;
    target.relItemNearbyMechanismContent = null;
  }
}
