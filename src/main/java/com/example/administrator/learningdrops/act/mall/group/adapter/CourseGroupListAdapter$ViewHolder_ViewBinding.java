/*
 * Binds one CourseGroupListAdapter row. Its four view fields are found by id, and the join
 * button's clicks go to the holder's onClick. unbind sets those fields to null, removes that
 * listener, and throws if called a second time.
 */
package com.example.administrator.learningdrops.act.mall.group.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.learningdrops.R;

public class CourseGroupListAdapter$ViewHolder_ViewBinding implements Unbinder {
    private CourseGroupListAdapter.ViewHolder target;
    /**
     * Holds the join button so that unbind can remove its listener.
     */
    private View viewTxvFightGroup;

    public CourseGroupListAdapter$ViewHolder_ViewBinding(final CourseGroupListAdapter.ViewHolder target, View source) {
        this.target = target;
        target.imvUserImg = Utils.findRequiredViewAsType(source, R.id.imv_user_img, "field 'imvUserImg'", ImageView.class);
        target.txvNickname = Utils.findRequiredViewAsType(source, R.id.txv_nickname, "field 'txvNickname'", TextView.class);
        // Throws at bind time if the id is missing, putting this field-and-method description in
        // the message.
        View view = Utils.findRequiredView(source, R.id.txv_fight_group, "field 'txvFightGroup' and method 'onClick'");
        target.txvFightGroup = Utils.castView(view, R.id.txv_fight_group, "field 'txvFightGroup'", TextView.class);
        viewTxvFightGroup = view;
        // The debouncing wrapper filters quick repeat taps before they reach the holder's onClick,
        // which turns a tap into onGroupClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        target.txvNeedNum = Utils.findRequiredViewAsType(source, R.id.txv_need_num, "field 'txvNeedNum'", TextView.class);
    }

    @Override
    public void unbind() {
        CourseGroupListAdapter.ViewHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.imvUserImg = null;
        target.txvNickname = null;
        target.txvFightGroup = null;
        target.txvNeedNum = null;
        viewTxvFightGroup.setOnClickListener(null);
        viewTxvFightGroup = null;
    }
}
