/*
 * Binds a PartnerGroupAdapter row's avatar and organizer-label fields to their views by id,
 * throwing if either one is missing or of another type. unbind sets both fields to null. There is
 * no click listener to remove, and a second unbind throws.
 */
package com.example.administrator.learningdrops.act.mall.group.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.administrator.learningdrops.R;

public class PartnerGroupAdapter$ViewHolder_ViewBinding implements Unbinder {
    private PartnerGroupAdapter.ViewHolder target;

    public PartnerGroupAdapter$ViewHolder_ViewBinding(PartnerGroupAdapter.ViewHolder target, View source) {
        this.target = target;
        target.imvUserImg = Utils.findRequiredViewAsType(source, R.id.imv_user_img, "field 'imvUserImg'", ImageView.class);
        target.txvOrganizer = Utils.findRequiredViewAsType(source, R.id.txv_organizer, "field 'txvOrganizer'", TextView.class);
    }

    @Override
    public void unbind() {
        PartnerGroupAdapter.ViewHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.imvUserImg = null;
        target.txvOrganizer = null;
    }
}
