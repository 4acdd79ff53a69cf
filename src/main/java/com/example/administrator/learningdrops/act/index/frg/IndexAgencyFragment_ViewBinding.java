/*
 * Wires an IndexAgencyFragment to the views of its inflated layout. The constructor looks up each
 * required id under the source view, casts it and stores it in the matching fragment field, and
 * attaches click forwarding to three of those views. unbind() reverses this by nulling every field
 * and listener, and it may run only once per binding.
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

public class IndexAgencyFragment_ViewBinding implements Unbinder {
    /**
     * Held until unbind() runs; a null value marks this binding as already cleared.
     */
    private IndexAgencyFragment target;

    /**
     * The three clickable views are kept here only so unbind() can detach their listeners after
     * the fragment fields have been nulled.
     */
    private View headRightView;
    private View leftView;
    private View centerView;

    public IndexAgencyFragment_ViewBinding(final IndexAgencyFragment target, View source) {
        this.target = target;

        // Each required lookup throws when the id is missing from the layout or has another view
        // type, and the quoted text names the field in that error.
        target.imvIncHeadLeft = Utils.findRequiredViewAsType(source, R.id.imv_inc_head_left, "field 'imvIncHeadLeft'", ImageView.class);
        target.txvIncHeadCenterTitle = Utils.findRequiredViewAsType(source, R.id.txv_inc_head_center_title, "field 'txvIncHeadCenterTitle'", TextView.class);
        View view;
        // The view is fetched once and then cast, because the same instance both fills the field
        // and receives the click listener.
        view = Utils.findRequiredView(source, R.id.imv_inc_head_right, "field 'imvIncHeadRight' and method 'onClick'");
        target.imvIncHeadRight = Utils.castView(view, R.id.imv_inc_head_right, "field 'imvIncHeadRight'", ImageView.class);
        headRightView = view;
        // The debouncing listener filters rapid repeated clicks, then passes the view to the
        // fragment's onClick, which tells the three views apart by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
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
        target.recyclerViewIndexMechanism = Utils.findRequiredViewAsType(source, R.id.recycler_view_index_mechanism, "field 'recyclerViewIndexMechanism'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        IndexAgencyFragment target = this.target;
        // A second call fails here instead of touching listeners on views that were already
        // dropped.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared before any other step, so the check above fails on every later
        // call even if a step below throws.
        this.target = null;

        target.imvIncHeadLeft = null;
        target.txvIncHeadCenterTitle = null;
        target.imvIncHeadRight = null;
        target.relIncHeadContent = null;
        target.txvIndexLeft = null;
        target.relIndexLeft = null;
        target.txvIndexCenter = null;
        target.relIndexCenter = null;
        target.spinnerIndexRight = null;
        target.recyclerViewIndexMechanism = null;
        target.refreshLayout = null;

        // Removing the listeners drops the anonymous classes that capture the fragment, so these
        // views no longer keep it reachable.
        headRightView.setOnClickListener(null);
        headRightView = null;
        leftView.setOnClickListener(null);
        leftView = null;
        centerView.setOnClickListener(null);
        centerView = null;
    }
}
