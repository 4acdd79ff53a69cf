/*
 * Connects SearchCourseFragment to its inflated layout. The constructor finds each view by id in
 * the source view, casts it and stores it in the fragment's matching field. Three of those views
 * also get click listeners that forward to the fragment's onClick. unbind reverses this: it clears
 * the fields, detaches those listeners and drops the fragment reference, and it may run only once.
 */
package com.example.administrator.learningdrops.act.agency.search.frg;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.learningdrops.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class SearchCourseFragment_ViewBinding implements Unbinder {
    /**
     * Reference to the fragment whose fields are filled; unbind sets it to null and uses that to
     * detect a second call.
     */
    private SearchCourseFragment target;

    /**
     * The three clickable views are kept here only so unbind can remove their listeners.
     */
    private View viewImvIncHeadLeft;
    private View viewRelIndexLeft;
    private View viewRelIndexCenter;

    public SearchCourseFragment_ViewBinding(final SearchCourseFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws when the id is missing from the layout; the text names the field
        // and method for the error message.
        view = Utils.findRequiredView(source, R.id.imv_inc_head_left, "field 'imvIncHeadLeft' and method 'onClick'");
        target.imvIncHeadLeft = Utils.castView(view, R.id.imv_inc_head_left, "field 'imvIncHeadLeft'", ImageView.class);
        viewImvIncHeadLeft = view;
        // The debouncing listener ignores further clicks until its posted re-enable runs, so a
        // fast double tap reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // Views with no click handler are found and cast in one step.
        target.txvIncHeadCenterTitle = Utils.findRequiredViewAsType(source, R.id.txv_inc_head_center_title, "field 'txvIncHeadCenterTitle'", TextView.class);
        target.imvIncHeadRight = Utils.findRequiredViewAsType(source, R.id.imv_inc_head_right, "field 'imvIncHeadRight'", ImageView.class);
        target.txvRight = Utils.findRequiredViewAsType(source, R.id.txv_right, "field 'txvRight'", TextView.class);
        target.relIncHeadContent = Utils.findRequiredViewAsType(source, R.id.rel_inc_head_content, "field 'relIncHeadContent'", RelativeLayout.class);
        target.txvIndexLeft = Utils.findRequiredViewAsType(source, R.id.txv_index_left, "field 'txvIndexLeft'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rel_index_left, "field 'relIndexLeft' and method 'onClick'");
        target.relIndexLeft = Utils.castView(view, R.id.rel_index_left, "field 'relIndexLeft'", RelativeLayout.class);
        viewRelIndexLeft = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.txvIndexCenter = Utils.findRequiredViewAsType(source, R.id.txv_index_center, "field 'txvIndexCenter'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rel_index_center, "field 'relIndexCenter' and method 'onClick'");
        target.relIndexCenter = Utils.castView(view, R.id.rel_index_center, "field 'relIndexCenter'", RelativeLayout.class);
        viewRelIndexCenter = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.spinnerIndexRight = Utils.findRequiredViewAsType(source, R.id.spinner_index_right, "field 'spinnerIndexRight'", Spinner.class);
        target.recyclerViewCourse = Utils.findRequiredViewAsType(source, R.id.recycler_view_course, "field 'recyclerViewCourse'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        SearchCourseFragment target = this.target;
        // A second unbind fails here, since the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing each field keeps the fragment from holding on to views of a destroyed layout.
        target.imvIncHeadLeft = null;
        target.txvIncHeadCenterTitle = null;
        target.imvIncHeadRight = null;
        target.txvRight = null;
        target.relIncHeadContent = null;
        target.txvIndexLeft = null;
        target.relIndexLeft = null;
        target.txvIndexCenter = null;
        target.relIndexCenter = null;
        target.spinnerIndexRight = null;
        target.recyclerViewCourse = null;
        target.refreshLayout = null;

        // Removing the listeners drops their anonymous classes, which hold the fragment as target.
        viewImvIncHeadLeft.setOnClickListener(null);
        viewImvIncHeadLeft = null;
        viewRelIndexLeft.setOnClickListener(null);
        viewRelIndexLeft = null;
        viewRelIndexCenter.setOnClickListener(null);
        viewRelIndexCenter = null;
    }
}
