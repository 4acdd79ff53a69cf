/*
 * Binds the four views of one course-evaluation row to the fields of its view holder and clears
 * them again. The constructor looks up each view by id inside the inflated row and casts it to the
 * field's type. Unbind nulls the same fields so the holder no longer references the row's views.
 */
package com.example.administrator.learningdrops.act.agency.course.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.administrator.learningdrops.R;
import com.example.administrator.shawbeframe.controls.StarGradeView1;

public class CourseEvaluateAdapter$CourseEvaluateAdapterViewHolder_ViewBinding implements Unbinder {

    private CourseEvaluateAdapter.CourseEvaluateAdapterViewHolder target;

    /**
     * Each lookup throws an exception naming the field if the id is absent from the row layout or
     * the view has a different type, so a layout change fails as soon as a row is inflated.
     */
    public CourseEvaluateAdapter$CourseEvaluateAdapterViewHolder_ViewBinding(CourseEvaluateAdapter.CourseEvaluateAdapterViewHolder target, View source) {
        this.target = target;

        target.imvItemCurriculumEvaluatePicture = Utils.findRequiredViewAsType(source, R.id.imv_item_curriculum_evaluate_picture, "field 'imvItemCurriculumEvaluatePicture'", ImageView.class);
        target.txvItemCurriculumEvaluateName = Utils.findRequiredViewAsType(source, R.id.txv_item_curriculum_evaluate_name, "field 'txvItemCurriculumEvaluateName'", TextView.class);
        target.startGradeViewItemCurriculumEvaluate = Utils.findRequiredViewAsType(source, R.id.start_grade_view_item_curriculum_evaluate, "field 'startGradeViewItemCurriculumEvaluate'", StarGradeView1.class);
        target.txvItemCurriculumEvaluateContent = Utils.findRequiredViewAsType(source, R.id.txv_item_curriculum_evaluate_content, "field 'txvItemCurriculumEvaluateContent'", TextView.class);
    }

    @Override
    public void unbind() {
        CourseEvaluateAdapter.CourseEvaluateAdapterViewHolder target = this.target;
        // Clearing target before the fields are nulled makes a second unbind call throw instead of
        // silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imvItemCurriculumEvaluatePicture = null;
        target.txvItemCurriculumEvaluateName = null;
        target.startGradeViewItemCurriculumEvaluate = null;
        target.txvItemCurriculumEvaluateContent = null;
    }
}
