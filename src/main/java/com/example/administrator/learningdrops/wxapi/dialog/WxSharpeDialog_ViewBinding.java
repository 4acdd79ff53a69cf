/*
 * Connects WxSharpeDialog to its inflated layout. The constructor finds both option views, stores
 * them in the dialog's fields and attaches click listeners that call the dialog's onClick. unbind
 * reverses each step. The views are also kept here so their listeners can be removed after the
 * dialog's fields are cleared.
 */
package com.example.administrator.learningdrops.wxapi.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.learningdrops.R;

public class WxSharpeDialog_ViewBinding implements Unbinder {

    private WxSharpeDialog target;

    private View viewTxvWechat;
    private View viewTxvFriend;

    public WxSharpeDialog_ViewBinding(final WxSharpeDialog target, View source) {

        this.target = target;

        View view;
        // findRequiredView fails if the id is absent from the layout; the description names the
        // field and method in that error.
        view = Utils.findRequiredView(source, R.id.txv_wechat, "field 'txvWechat' and method 'onClick'");
        target.txvWechat = Utils.castView(view, R.id.txv_wechat, "field 'txvWechat'", TextView.class);

        viewTxvWechat = view;

        // The debouncing listener ignores rapid repeat clicks, so one tap cannot report a share
        // choice twice.
        view.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View clickedView) {

                target.onClick(clickedView);
            }
        });

        view = Utils.findRequiredView(source, R.id.txv_friend, "field 'txvFriend' and method 'onClick'");
        target.txvFriend = Utils.castView(view, R.id.txv_friend, "field 'txvFriend'", TextView.class);

        viewTxvFriend = view;

        view.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View clickedView) {

                target.onClick(clickedView);
            }
        });
    }

    @Override
    public void unbind() {

        WxSharpeDialog _target = target;

        // A second unbind throws instead of silently doing nothing.
        if (_target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared first so any later call hits the check above.
        target = null;

        _target.txvWechat = null;
        _target.txvFriend = null;
        viewTxvWechat.setOnClickListener(null);
        viewTxvWechat = null;
        viewTxvFriend.setOnClickListener(null);
        viewTxvFriend = null;
    }
}
