/*
 * Binds and releases the two views TryCourseAllFragment uses. The constructor looks up the list
 * and the refresh layout by id and casts each to its field type, and unbind nulls both fields. No
 * click listeners are attached.
 */
package com.example.administrator.learningdrops.act.agency.course.frg;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.administrator.learningdrops.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class TryCourseAllFragment_ViewBinding implements Unbinder {

    private TryCourseAllFragment target;

    public TryCourseAllFragment_ViewBinding(TryCourseAllFragment target, View source) {
        this.target = target;
        target.recyclerViewAudition = Utils.findRequiredViewAsType(source, R.id.recycler_view_audition, "field 'recyclerViewAudition'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        TryCourseAllFragment target = this.target;
        // A second unbind throws here because the first one already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerViewAudition = null;
        target.refreshLayout = null;
    }
}
