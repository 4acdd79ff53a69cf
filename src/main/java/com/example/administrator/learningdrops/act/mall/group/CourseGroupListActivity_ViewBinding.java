/*
 * Connects CourseGroupListActivity's view fields to the views in its layout and sends back-arrow
 * clicks to its onClick. The constructor finds each view by id and assigns it to the target's
 * field. unbind clears those fields and the click listener, and it works only once per binding.
 */
package com.example.administrator.learningdrops.act.mall.group;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.learningdrops.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class CourseGroupListActivity_ViewBinding implements Unbinder {
    private CourseGroupListActivity target;
    /**
     * Kept separately so unbind can detach the click listener after the target's field has been
     * set to null.
     */
    private View viewImvIncHeadLeft;

    public CourseGroupListActivity_ViewBinding(final CourseGroupListActivity target, View source) {
        this.target = target;
        // findRequiredView throws when the id is not in the layout. This description, naming the
        // field and the method, goes into that error.
        View view = Utils.findRequiredView(source, R.id.imv_inc_head_left, "field 'imvIncHeadLeft' and method 'onClick'");
        target.imvIncHeadLeft = Utils.castView(view, R.id.imv_inc_head_left, "field 'imvIncHeadLeft'", ImageView.class);
        viewImvIncHeadLeft = view;
        // Clicks pass through ButterKnife's debouncing listener, which filters quick repeat taps,
        // before they reach the activity's onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        // findRequiredViewAsType also throws when the view it finds is not of the declared class.
        target.txvIncHeadCenterTitle = Utils.findRequiredViewAsType(source, R.id.txv_inc_head_center_title,
                "field 'txvIncHeadCenterTitle'", TextView.class);
        target.imvIncHeadRight = Utils.findRequiredViewAsType(source, R.id.imv_inc_head_right, "field 'imvIncHeadRight'",
                ImageView.class);
        target.txvRight = Utils.findRequiredViewAsType(source, R.id.txv_right, "field 'txvRight'", TextView.class);
        target.relIncHeadContent = Utils.findRequiredViewAsType(source, R.id.rel_inc_head_content, "field 'relIncHeadContent'",
                RelativeLayout.class);
        target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recycleView'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'",
                SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        CourseGroupListActivity target = this.target;
        if (target == null) {
            // A second unbind finds target already null and fails here instead of doing nothing.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.imvIncHeadLeft = null;
        target.txvIncHeadCenterTitle = null;
        target.imvIncHeadRight = null;
        target.txvRight = null;
        target.relIncHeadContent = null;
        target.recycleView = null;
        target.refreshLayout = null;
        // Removing the listener drops the anonymous listener, which holds a reference to the
        // activity.
        viewImvIncHeadLeft.setOnClickListener(null);
        viewImvIncHeadLeft = null;
    }
}
