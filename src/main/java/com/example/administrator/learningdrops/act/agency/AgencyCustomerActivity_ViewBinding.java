/*
 * Wires the activity's view fields to views in the given source layout and forwards clicks on the
 * left header icon to the activity's onClick(), through ButterKnife's DebouncingOnClickListener.
 * The constructor resolves each id with the required-view lookups, which throw when a view is
 * missing or has the wrong type, so the layout must contain all ten ids. unbind() undoes this: it
 * clears every field, detaches the click listener and marks the binding as used.
 */
package com.example.administrator.learningdrops.act.agency;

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

public class AgencyCustomerActivity_ViewBinding implements Unbinder {
    private AgencyCustomerActivity target;

    /**
     * Kept so unbind() can remove the click listener set on it.
     */
    private View headLeftView;

    public AgencyCustomerActivity_ViewBinding(final AgencyCustomerActivity target, View source) {
        this.target = target;

        View view;
        target.txvIncHeadCenterTitle = Utils.findRequiredViewAsType(source, R.id.txv_inc_head_center_title, "field 'txvIncHeadCenterTitle'", TextView.class);
        target.imvIncHeadRight = Utils.findRequiredViewAsType(source, R.id.imv_inc_head_right, "field 'imvIncHeadRight'", ImageView.class);
        target.relIncHeadContent = Utils.findRequiredViewAsType(source, R.id.rel_inc_head_content, "field 'relIncHeadContent'", RelativeLayout.class);
        target.txvMyCustomerCount = Utils.findRequiredViewAsType(source, R.id.txv_my_customer_count, "field 'txvMyCustomerCount'", TextView.class);
        target.recyclerViewCustomer = Utils.findRequiredViewAsType(source, R.id.recycler_view_customer, "field 'recyclerViewCustomer'", RecyclerView.class);
        target.txvMyFansHint = Utils.findRequiredViewAsType(source, R.id.txv_my_fans_hint, "field 'txvMyFansHint'", TextView.class);
        target.imvHeadPicture = Utils.findRequiredViewAsType(source, R.id.imv_head_picture, "field 'imvHeadPicture'", ImageView.class);
        // Looked up as a plain view first because the same view also receives the click listener
        // below.
        view = Utils.findRequiredView(source, R.id.imv_inc_head_left, "field 'imvIncHeadLeft' and method 'onClick'");
        target.imvIncHeadLeft = Utils.castView(view, R.id.imv_inc_head_left, "field 'imvIncHeadLeft'", ImageView.class);
        headLeftView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.txvRight = Utils.findRequiredViewAsType(source, R.id.txv_right, "field 'txvRight'", TextView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        AgencyCustomerActivity target = this.target;
        // A null target means unbind() already ran, so a second call throws instead of clearing
        // twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.txvIncHeadCenterTitle = null;
        target.imvIncHeadRight = null;
        target.relIncHeadContent = null;
        target.txvMyCustomerCount = null;
        target.recyclerViewCustomer = null;
        target.txvMyFansHint = null;
        target.imvHeadPicture = null;
        target.imvIncHeadLeft = null;
        target.txvRight = null;
        target.refreshLayout = null;

        headLeftView.setOnClickListener(null);
        headLeftView = null;
    }
}
