/*
 * Binds and unbinds the seven views of a course search-result row for ButterKnife. The constructor
 * finds each view by id in the row and assigns it to the holder field of the same role, and unbind
 * sets those fields back to null. Binding must come first. unbind works only once, because it
 * clears the stored target, and a second call throws IllegalStateException.
 */
package com.example.administrator.learningdrops.act.agency.search.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.administrator.learningdrops.R;

public class SearchCourseAdapter$SearchCourseAdapterViewHolder_ViewBinding implements Unbinder {
  private SearchCourseAdapter.SearchCourseAdapterViewHolder target;

  public SearchCourseAdapter$SearchCourseAdapterViewHolder_ViewBinding(
      SearchCourseAdapter.SearchCourseAdapterViewHolder target, View source) {
    this.target = target;

    // Each lookup throws, naming the field in the quoted text, if its id is missing from the row
    // or the view is of another type, so the course layout must provide all seven ids with
    // matching widget types.
    target.imvItemIndexCurriculumPicture = Utils.findRequiredViewAsType(source, R.id.imv_item_index_curriculum_picture, "field 'imvItemIndexCurriculumPicture'", ImageView.class);
    target.txvItemIndexCurriculumTitle = Utils.findRequiredViewAsType(source, R.id.txv_item_index_curriculum_title, "field 'txvItemIndexCurriculumTitle'", TextView.class);
    target.txvItemIndexCurriculumPresentPrice = Utils.findRequiredViewAsType(source, R.id.txv_item_index_curriculum_present_price, "field 'txvItemIndexCurriculumPresentPrice'", TextView.class);
    target.txvItemIndexCurriculumOriginalPrice = Utils.findRequiredViewAsType(source, R.id.txv_item_index_curriculum_original_price, "field 'txvItemIndexCurriculumOriginalPrice'", TextView.class);
    target.txvItemIndexCurriculumOrganizationName = Utils.findRequiredViewAsType(source, R.id.txv_item_index_curriculum_organization_name, "field 'txvItemIndexCurriculumOrganizationName'", TextView.class);
    target.txvItemIndexCurriculumLocationDistance = Utils.findRequiredViewAsType(source, R.id.txv_item_index_curriculum_location_distance, "field 'txvItemIndexCurriculumLocationDistance'", TextView.class);
    target.txvItemIndexCurriculumPopularity = Utils.findRequiredViewAsType(source, R.id.txv_item_index_curriculum_popularity, "field 'txvItemIndexCurriculumPopularity'", TextView.class);
  }

  @Override
  public void unbind() {
    SearchCourseAdapter.SearchCourseAdapterViewHolder target = this.target;
    // A null target shows that unbind has already run for this holder.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field drops the holder's references to the row's views, so none are left
    // behind after unbinding.
    target.imvItemIndexCurriculumPicture = null;
    target.txvItemIndexCurriculumTitle = null;
    target.txvItemIndexCurriculumPresentPrice = null;
    target.txvItemIndexCurriculumOriginalPrice = null;
    target.txvItemIndexCurriculumOrganizationName = null;
    target.txvItemIndexCurriculumLocationDistance = null;
    target.txvItemIndexCurriculumPopularity = null;
  }
}
