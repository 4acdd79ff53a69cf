/*
 * Wires the single txvName field of an AreaSelectorAdapter row holder to the R.id.txv_name
 * TextView inside the row view. unbind clears that field again.
 */
package com.example.administrator.learningdrops.act.selector.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.administrator.learningdrops.R;

public class AreaSelectorAdapter$CitySelectorAdapterViewHolder_ViewBinding implements Unbinder {
    private AreaSelectorAdapter.CitySelectorAdapterViewHolder target;

    public AreaSelectorAdapter$CitySelectorAdapterViewHolder_ViewBinding(AreaSelectorAdapter.CitySelectorAdapterViewHolder target, View source) {
        this.target = target;

        target.txvName = Utils.findRequiredViewAsType(source, R.id.txv_name, "field 'txvName'", TextView.class);
    }

    @Override
    public void unbind() {
        AreaSelectorAdapter.CitySelectorAdapterViewHolder target = this.target;
        // A second unbind call fails here, because the first call already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.txvName = null;
    }
}
