/*
 * Binds the nine views of one audition-application row to their holder fields and routes taps on
 * the cancel and view buttons to the holder's onClick. The constructor looks up each view by id
 * and keeps the two clickable views so unbind can detach their listeners. Unbind nulls every field
 * and listener so the row and the holder stop referencing each other.
 */
package com.example.administrator.learningdrops.act.agency.course.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.learningdrops.R;

public class TyrCourseAdapter$TyrCourseAdapterViewHolder_ViewBinding implements Unbinder {

    private TyrCourseAdapter.TyrCourseAdapterViewHolder target;

    /**
     * Held only so unbind can remove this view's click listener; seeView plays the same role for
     * the view button.
     */
    private View cancelApplyView;

    private View seeView;

    public TyrCourseAdapter$TyrCourseAdapterViewHolder_ViewBinding(final TyrCourseAdapter.TyrCourseAdapterViewHolder target, View source) {
        this.target = target;

        target.txvApplyNo = Utils.findRequiredViewAsType(source, R.id.txv_apply_no, "field 'txvApplyNo'", TextView.class);
        target.txvState = Utils.findRequiredViewAsType(source, R.id.txv_state, "field 'txvState'", TextView.class);
        target.relHead = Utils.findRequiredViewAsType(source, R.id.rel_head, "field 'relHead'", RelativeLayout.class);
        target.imvPicture = Utils.findRequiredViewAsType(source, R.id.imv_picture, "field 'imvPicture'", ImageView.class);
        target.txvMechanismName = Utils.findRequiredViewAsType(source, R.id.txv_mechanism_name, "field 'txvMechanismName'", TextView.class);
        target.txvCurriculumName = Utils.findRequiredViewAsType(source, R.id.txv_curriculum_name, "field 'txvCurriculumName'", TextView.class);
        target.relCenter = Utils.findRequiredViewAsType(source, R.id.rel_center, "field 'relCenter'", RelativeLayout.class);
        View view;
        // findRequiredView and castView are separate steps because the same view is needed both as
        // a typed field and as the raw View that receives the listener.
        view = Utils.findRequiredView(source, R.id.txv_cancel_apply, "field 'txvCancelApply' and method 'onClick'");
        target.txvCancelApply = Utils.castView(view, R.id.txv_cancel_apply, "field 'txvCancelApply'", TextView.class);
        cancelApplyView = view;
        // ButterKnife's debouncing listener filters clicks that follow another too quickly, then
        // passes the tapped view to the holder's onClick, which tells the two buttons apart by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.txv_see, "field 'txvSee' and method 'onClick'");
        target.txvSee = Utils.castView(view, R.id.txv_see, "field 'txvSee'", TextView.class);
        seeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        TyrCourseAdapter.TyrCourseAdapterViewHolder target = this.target;
        // Clearing target first makes a second unbind throw, which also keeps the listener cleanup
        // below from running on views already set to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.txvApplyNo = null;
        target.txvState = null;
        target.relHead = null;
        target.imvPicture = null;
        target.txvMechanismName = null;
        target.txvCurriculumName = null;
        target.relCenter = null;
        target.txvCancelApply = null;
        target.txvSee = null;

        cancelApplyView.setOnClickListener(null);
        cancelApplyView = null;
        seeView.setOnClickListener(null);
        seeView = null;
    }
}
