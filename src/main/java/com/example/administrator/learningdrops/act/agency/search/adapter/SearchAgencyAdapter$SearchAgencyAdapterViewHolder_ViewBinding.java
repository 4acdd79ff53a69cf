/*
 * Binds and unbinds the six views of an agency search-result row for ButterKnife. The constructor
 * looks up each view by id in the row and stores it in the matching holder field, and unbind sets
 * those fields back to null. Binding must happen first. unbind works only once: it clears its own
 * target reference, so a second call throws IllegalStateException.
 */
package com.example.administrator.learningdrops.act.agency.search.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.administrator.learningdrops.R;
import com.example.administrator.shawbeframe.controls.StarGradeView1;

public class SearchAgencyAdapter$SearchAgencyAdapterViewHolder_ViewBinding implements Unbinder {
  private SearchAgencyAdapter.SearchAgencyAdapterViewHolder target;

  public SearchAgencyAdapter$SearchAgencyAdapterViewHolder_ViewBinding(
      SearchAgencyAdapter.SearchAgencyAdapterViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, using the quoted field description, if an id is missing from
    // the row or the view has a different type, so the layout and the holder fields must stay in
    // step.
    target.imvItemNearbyMechanismPicture = Utils.findRequiredViewAsType(source, R.id.imv_item_nearby_mechanism_picture, "field 'imvItemNearbyMechanismPicture'", ImageView.class);
    target.txvItemNearbyMechanismTitle = Utils.findRequiredViewAsType(source, R.id.txv_item_nearby_mechanism_title, "field 'txvItemNearbyMechanismTitle'", TextView.class);
    target.lilLabels = Utils.findRequiredViewAsType(source, R.id.lil_labels, "field 'lilLabels'", LinearLayout.class);
    target.startGradeViewItemNearbyMechanism = Utils.findRequiredViewAsType(source, R.id.start_grade_view_item_nearby_mechanism, "field 'startGradeViewItemNearbyMechanism'", StarGradeView1.class);
    target.txvItemNearbyMechanismEvaluateNum = Utils.findRequiredViewAsType(source, R.id.txv_item_nearby_mechanism_evaluate_num, "field 'txvItemNearbyMechanismEvaluateNum'", TextView.class);
    target.txvItemNearbyMechanismDistance = Utils.findRequiredViewAsType(source, R.id.txv_item_nearby_mechanism_distance, "field 'txvItemNearbyMechanismDistance'", TextView.class);
  }

  @Override
  public void unbind() {
    SearchAgencyAdapter.SearchAgencyAdapterViewHolder target = this.target;
    // A null target means this binding has already been released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the holder's references to the row's views.
    target.imvItemNearbyMechanismPicture = null;
    target.txvItemNearbyMechanismTitle = null;
    target.lilLabels = null;
    target.startGradeViewItemNearbyMechanism = null;
    target.txvItemNearbyMechanismEvaluateNum = null;
    target.txvItemNearbyMechanismDistance = null;
  }
}
