/*
 * Connects OrderAlipayFragment to its inflated layout: it looks up each required view by id,
 * checks its type and stores it in the fragment's field, and routes taps on the head-left image
 * and the pay button to the fragment's onClick. unbind reverses all of this, and a second call
 * throws because target is cleared on the first.
 */
package com.example.administrator.learningdrops.act.mall.order.frg;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.learningdrops.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class OrderAlipayFragment_ViewBinding implements Unbinder {
    private OrderAlipayFragment target;

    /**
     * Kept so unbind can remove the click listeners, which otherwise keep the fragment referenced
     * from the views.
     */
    private View imvIncHeadLeftView;
    private View btnAlipayView;

    public OrderAlipayFragment_ViewBinding(final OrderAlipayFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws when the id is missing, so a layout without this view fails at
        // binding time rather than on first use.
        view = Utils.findRequiredView(source, R.id.imv_inc_head_left, "field 'imvIncHeadLeft' and method 'onClick'");
        target.imvIncHeadLeft = Utils.castView(view, R.id.imv_inc_head_left, "field 'imvIncHeadLeft'", ImageView.class);
        imvIncHeadLeftView = view;
        // The debouncing listener ignores taps that follow the first before the main thread resets
        // it, which keeps a fast double tap on the pay button from sending two payment requests.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        target.txvIncHeadCenterTitle = Utils.findRequiredViewAsType(source, R.id.txv_inc_head_center_title, "field 'txvIncHeadCenterTitle'", TextView.class);
        target.imvIncHeadRight = Utils.findRequiredViewAsType(source, R.id.imv_inc_head_right, "field 'imvIncHeadRight'", ImageView.class);
        target.txvRight = Utils.findRequiredViewAsType(source, R.id.txv_right, "field 'txvRight'", TextView.class);
        target.relIncHeadContent = Utils.findRequiredViewAsType(source, R.id.rel_inc_head_content, "field 'relIncHeadContent'", RelativeLayout.class);
        target.txvOrderNumber = Utils.findRequiredViewAsType(source, R.id.txv_order_number, "field 'txvOrderNumber'", TextView.class);
        target.txvSubmitTime = Utils.findRequiredViewAsType(source, R.id.txv_submit_time, "field 'txvSubmitTime'", TextView.class);
        target.txvOrderType = Utils.findRequiredViewAsType(source, R.id.txv_order_type, "field 'txvOrderType'", TextView.class);
        target.txvTotalPrice = Utils.findRequiredViewAsType(source, R.id.txv_total_price, "field 'txvTotalPrice'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        target.refreshView = Utils.findRequiredViewAsType(source, R.id.refresh_view, "field 'refreshView'", SmartRefreshLayout.class);
        // The pay button gets the same debounced routing; onClick tells the two apart by view id.
        view = Utils.findRequiredView(source, R.id.btn_alipay, "field 'btnAlipay' and method 'onClick'");
        target.btnAlipay = Utils.castView(view, R.id.btn_alipay, "field 'btnAlipay'", Button.class);
        btnAlipayView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
    }

    /**
     * Fields are nulled before the listeners are detached; after this the fragment must not touch
     * any bound view.
     */
    @Override
    public void unbind() {
        OrderAlipayFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imvIncHeadLeft = null;
        target.txvIncHeadCenterTitle = null;
        target.imvIncHeadRight = null;
        target.txvRight = null;
        target.relIncHeadContent = null;
        target.txvOrderNumber = null;
        target.txvSubmitTime = null;
        target.txvOrderType = null;
        target.txvTotalPrice = null;
        target.recyclerView = null;
        target.refreshView = null;
        target.btnAlipay = null;

        // Removing the listeners ends the views' reference to the fragment held through the
        // anonymous listener classes.
        imvIncHeadLeftView.setOnClickListener(null);
        imvIncHeadLeftView = null;
        btnAlipayView.setOnClickListener(null);
        btnAlipayView = null;
    }
}
