/*
 * Connects MallOrderDetailActivity's bound fields and click handler to views found under a given
 * root. The constructor looks up each id under source, fails with a message naming the field if a
 * view is missing or has the wrong type, and stores it on the target. The back icon and both
 * bottom buttons get a debouncing listener that forwards to target.onClick. Those three views are
 * also kept here so unbind can remove their listeners. unbind may run only once, and it nulls
 * every field the constructor set.
 */
package com.example.administrator.learningdrops.act.mall.order;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.learningdrops.R;
import com.example.administrator.shawbeframe.noscroll.FNestedScrollView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class MallOrderDetailActivity_ViewBinding implements Unbinder {
    /**
     * unbind sets this to null, and a null value marks the bindings as already released.
     */
    private MallOrderDetailActivity target;

    /**
     * Kept only so unbind can detach the click listeners after the target's fields have been
     * cleared.
     */
    private View imvIncHeadLeftView;
    private View txvLeftBtnView;
    private View txvRightBtnView;

    /**
     * Every lookup is required, so the layout under source must contain all of these ids or
     * construction throws.
     */
    public MallOrderDetailActivity_ViewBinding(final MallOrderDetailActivity target, View source) {
        this.target = target;

        target.txvDetailHint = Utils.findRequiredViewAsType(source, R.id.txv_detail_hint, "field 'txvDetailHint'", TextView.class);
        target.imvDetailImg = Utils.findRequiredViewAsType(source, R.id.imv_detail_img, "field 'imvDetailImg'", ImageView.class);
        target.relNewHead = Utils.findRequiredViewAsType(source, R.id.rel_new_head, "field 'relNewHead'", RelativeLayout.class);
        target.imvAddressIcon = Utils.findRequiredViewAsType(source, R.id.imv_address_icon, "field 'imvAddressIcon'", ImageView.class);
        target.txvReceiver = Utils.findRequiredViewAsType(source, R.id.txv_receiver, "field 'txvReceiver'", TextView.class);
        target.txvPhone = Utils.findRequiredViewAsType(source, R.id.txv_phone, "field 'txvPhone'", TextView.class);
        target.txvAddress = Utils.findRequiredViewAsType(source, R.id.txv_address, "field 'txvAddress'", TextView.class);
        target.relAddress = Utils.findRequiredViewAsType(source, R.id.rel_address, "field 'relAddress'", RelativeLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        target.txvTime = Utils.findRequiredViewAsType(source, R.id.txv_time, "field 'txvTime'", TextView.class);
        target.txvOrderNumber = Utils.findRequiredViewAsType(source, R.id.txv_order_number, "field 'txvOrderNumber'", TextView.class);
        target.txvDeliveryMethod = Utils.findRequiredViewAsType(source, R.id.txv_delivery_method, "field 'txvDeliveryMethod'", TextView.class);
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", FNestedScrollView.class);
        View view;
        // findRequiredView and castView are used separately here so the untyped view can be kept
        // for unbind while the typed one goes to the field.
        view = Utils.findRequiredView(source, R.id.imv_inc_head_left, "field 'imvIncHeadLeft' and method 'onClick'");
        target.imvIncHeadLeft = Utils.castView(view, R.id.imv_inc_head_left, "field 'imvIncHeadLeft'", ImageView.class);
        imvIncHeadLeftView = view;
        // The debouncing listener ignores rapid repeat clicks, so a double tap on cancel or
        // confirm is less likely to post its request twice.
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
        target.refreshView = Utils.findRequiredViewAsType(source, R.id.refresh_view, "field 'refreshView'", SmartRefreshLayout.class);
        target.txvPrice = Utils.findRequiredViewAsType(source, R.id.txv_price, "field 'txvPrice'", TextView.class);
        view = Utils.findRequiredView(source, R.id.txv_left_btn, "field 'txvLeftBtn' and method 'onClick'");
        target.txvLeftBtn = Utils.castView(view, R.id.txv_left_btn, "field 'txvLeftBtn'", TextView.class);
        txvLeftBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.txv_right_btn, "field 'txvRightBtn' and method 'onClick'");
        target.txvRightBtn = Utils.castView(view, R.id.txv_right_btn, "field 'txvRightBtn'", TextView.class);
        txvRightBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.lilBottom = Utils.findRequiredViewAsType(source, R.id.lil_bottom, "field 'lilBottom'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        MallOrderDetailActivity target = this.target;
        // A second call throws instead of clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops the activity's references to its views.
        target.txvDetailHint = null;
        target.imvDetailImg = null;
        target.relNewHead = null;
        target.imvAddressIcon = null;
        target.txvReceiver = null;
        target.txvPhone = null;
        target.txvAddress = null;
        target.relAddress = null;
        target.recyclerView = null;
        target.txvTime = null;
        target.txvOrderNumber = null;
        target.txvDeliveryMethod = null;
        target.scrollView = null;
        target.imvIncHeadLeft = null;
        target.txvIncHeadCenterTitle = null;
        target.imvIncHeadRight = null;
        target.txvRight = null;
        target.relIncHeadContent = null;
        target.refreshView = null;
        target.txvPrice = null;
        target.txvLeftBtn = null;
        target.txvRightBtn = null;
        target.lilBottom = null;

        // Removing the listeners means the views no longer hold the anonymous listeners, which
        // capture target.
        imvIncHeadLeftView.setOnClickListener(null);
        imvIncHeadLeftView = null;
        txvLeftBtnView.setOnClickListener(null);
        txvLeftBtnView = null;
        txvRightBtnView.setOnClickListener(null);
        txvRightBtnView = null;
    }
}
