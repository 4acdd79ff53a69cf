/*
 * Binds MallOrderListFragment's recycler view and refresh layout from the inflated layout, failing
 * at once if either id is missing or has another type; unbind nulls both fields so the fragment
 * keeps no view after its view is destroyed, and a second unbind throws because target is cleared
 * on the first.
 */
package com.example.administrator.learningdrops.act.mall.order.frg;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.administrator.learningdrops.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class MallOrderListFragment_ViewBinding implements Unbinder {
    private MallOrderListFragment target;

    public MallOrderListFragment_ViewBinding(MallOrderListFragment target, View source) {
        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        target.refreshView = Utils.findRequiredViewAsType(source, R.id.refresh_view, "field 'refreshView'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        MallOrderListFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.refreshView = null;
    }
}
