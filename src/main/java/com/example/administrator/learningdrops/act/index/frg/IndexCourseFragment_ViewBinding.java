/*
 * Connects an IndexCourseFragment to its layout. The constructor finds each required view by id
 * under the source view, casts it into the fragment field of the same name, and makes the
 * head-right, left and center views forward clicks to the fragment's onClick. unbind() clears all
 * twelve view fields and the three listeners, and a second call throws.
 */
package com.example.administrator.learningdrops.act.index.frg;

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

public class IndexCourseFragment_ViewBinding implements Unbinder {
    /**
     * Becomes null once unbind() has run, and the guard in unbind() checks for that.
     */
    private IndexCourseFragment target;

    /**
     * References to the clickable views are kept only for unbind(), which can no longer reach them
     * through the fragment fields once those are nulled.
     */
    private View headRightView;
    private View leftView;
    private View centerView;

    public IndexCourseFragment_ViewBinding(final IndexCourseFragment target, View source) {
        this.target = target;

        // A missing id or a wrong view type makes these lookups throw, and the quoted text names
        // the field in the error message.
        target.imvIncHeadLeft = Utils.findRequiredViewAsType(source, R.id.imv_inc_head_left, "field 'imvIncHeadLeft'", ImageView.class);
        target.txvIncHeadCenterTitle = Utils.findRequiredViewAsType(source, R.id.txv_inc_head_center_title, "field 'txvIncHeadCenterTitle'", TextView.class);
        View view;
        // The view is fetched uncast first, because the same instance fills the field and also
        // takes the click listener.
        view = Utils.findRequiredView(source, R.id.imv_inc_head_right, "field 'imvIncHeadRight' and method 'onClick'");
        target.imvIncHeadRight = Utils.castView(view, R.id.imv_inc_head_right, "field 'imvIncHeadRight'", ImageView.class);
        headRightView = view;
        // The listener is debounced, so rapid repeated taps are filtered before they reach the
        // fragment, which switches on the view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // Unlike the clickable header views, this text view only fills a field and gets no
        // listener.
        target.txvRight = Utils.findRequiredViewAsType(source, R.id.txv_right, "field 'txvRight'", TextView.class);
        target.relIncHeadContent = Utils.findRequiredViewAsType(source, R.id.rel_inc_head_content, "field 'relIncHeadContent'", RelativeLayout.class);
        target.txvIndexLeft = Utils.findRequiredViewAsType(source, R.id.txv_index_left, "field 'txvIndexLeft'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rel_index_left, "field 'relIndexLeft' and method 'onClick'");
        target.relIndexLeft = Utils.castView(view, R.id.rel_index_left, "field 'relIndexLeft'", RelativeLayout.class);
        leftView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.txvIndexCenter = Utils.findRequiredViewAsType(source, R.id.txv_index_center, "field 'txvIndexCenter'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rel_index_center, "field 'relIndexCenter' and method 'onClick'");
        target.relIndexCenter = Utils.castView(view, R.id.rel_index_center, "field 'relIndexCenter'", RelativeLayout.class);
        centerView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.spinnerIndexRight = Utils.findRequiredViewAsType(source, R.id.spinner_index_right, "field 'spinnerIndexRight'", Spinner.class);
        target.recyclerViewCurriculumSelection = Utils.findRequiredViewAsType(source, R.id.recycler_view_curriculum_selection, "field 'recyclerViewCurriculumSelection'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        IndexCourseFragment target = this.target;
        // Guards against a second unbind; the target is cleared before any other step, so every
        // later call fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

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
        target.recyclerViewCurriculumSelection = null;
        target.refreshLayout = null;

        // Detaching the listeners removes the anonymous classes that hold the fragment, so these
        // views stop keeping it alive.
        headRightView.setOnClickListener(null);
        headRightView = null;
        leftView.setOnClickListener(null);
        leftView = null;
        centerView.setOnClickListener(null);
        centerView = null;
    }
}
