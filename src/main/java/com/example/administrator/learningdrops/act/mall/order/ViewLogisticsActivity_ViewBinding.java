/*
 * Wires ViewLogisticsActivity to its layout: each annotated field receives the view with the same
 * id, cast to the field's type. The back arrow and the logistics-info text forward taps to the
 * activity's onClick. The constructor must run before the activity reads any of these fields.
 * unbind clears all twelve fields and both listeners, and it works only once.
 */
package com.example.administrator.learningdrops.act.mall.order;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.learningdrops.R;

public class ViewLogisticsActivity_ViewBinding implements Unbinder {
    private ViewLogisticsActivity target;

    /**
     * Kept so unbind can remove the listeners set on these two views.
     */
    private View imvIncHeadLeftView;
    private View txvLogisticsInfoView;

    public ViewLogisticsActivity_ViewBinding(ViewLogisticsActivity target, View source) {
        this.target = target;

        View view;
        // Clickable views are found once with findRequiredView and then cast, so the same View
        // object goes into the activity field and into the field kept for unbind.
        view = Utils.findRequiredView(source, R.id.imv_inc_head_left, "field 'imvIncHeadLeft' and method 'onClick'");
        target.imvIncHeadLeft = Utils.castView(view, R.id.imv_inc_head_left, "field 'imvIncHeadLeft'", ImageView.class);
        imvIncHeadLeftView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.txvIncHeadCenterTitle = Utils.findRequiredViewAsType(source, R.id.txv_inc_head_center_title, "field 'txvIncHeadCenterTitle'", TextView.class);
        target.imvIncHeadRight = Utils.findRequiredViewAsType(source, R.id.imv_inc_head_right, "field 'imvIncHeadRight'", ImageView.class);
        target.txvRight = Utils.findRequiredViewAsType(source, R.id.txv_right, "field 'txvRight'", TextView.class);
        target.relIncHeadContent = Utils.findRequiredViewAsType(source, R.id.rel_inc_head_content, "field 'relIncHeadContent'", RelativeLayout.class);
        target.imvProductImg = Utils.findRequiredViewAsType(source, R.id.imv_product_img, "field 'imvProductImg'", ImageView.class);
        target.txvProductTitle = Utils.findRequiredViewAsType(source, R.id.txv_product_title, "field 'txvProductTitle'", TextView.class);
        target.txvFormat = Utils.findRequiredViewAsType(source, R.id.txv_format, "field 'txvFormat'", TextView.class);
        target.txvLogistics = Utils.findRequiredViewAsType(source, R.id.txv_logistics, "field 'txvLogistics'", TextView.class);
        // Although it is a TextView, it is clickable; its taps reach onClick, which opens the
        // tracking URL or shows a toast.
        view = Utils.findRequiredView(source, R.id.txv_logistics_info, "field 'txvLogisticsInfo' and method 'onClick'");
        target.txvLogisticsInfo = Utils.castView(view, R.id.txv_logistics_info, "field 'txvLogisticsInfo'", TextView.class);
        txvLogisticsInfoView = view;
        // Debounced like the back arrow, so repeat taps arriving together reach onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.txvNum = Utils.findRequiredViewAsType(source, R.id.txv_num, "field 'txvNum'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        ViewLogisticsActivity target = this.target;
        // Throws on a second call, since target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imvIncHeadLeft = null;
        target.txvIncHeadCenterTitle = null;
        target.imvIncHeadRight = null;
        target.txvRight = null;
        target.relIncHeadContent = null;
        target.imvProductImg = null;
        target.txvProductTitle = null;
        target.txvFormat = null;
        target.txvLogistics = null;
        target.txvLogisticsInfo = null;
        target.txvNum = null;
        target.recyclerView = null;

        // Removing the listeners drops their reference to the activity, so it can be collected
        // even if the views live on.
        imvIncHeadLeftView.setOnClickListener(null);
        imvIncHeadLeftView = null;
        txvLogisticsInfoView.setOnClickListener(null);
        txvLogisticsInfoView = null;

    }
}
