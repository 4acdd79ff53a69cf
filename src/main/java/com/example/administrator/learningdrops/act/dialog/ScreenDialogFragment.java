/*
 * Presents four order filter entries as a full-width panel pinned to the top of the screen.
 * Tapping any of the four entries dismisses the dialog. Views are bound in onCreateView and
 * released in onDestroyView, and onStart positions the window using windowYOffset and the status
 * bar height.
 */
package com.example.administrator.learningdrops.act.dialog;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.example.administrator.learningdrops.R;
import com.example.administrator.shawbeframe.util.ScreenUtils;
import com.example.administrator.shawbeframe.frg.ModuleDialogFragment;

/**
 * 订单选择器
 */

public class ScreenDialogFragment extends ModuleDialogFragment implements View.OnClickListener {
    Unbinder unbinder;

    @BindView(R.id.txv_all_orders)
    TextView txvAllOrders;
    @BindView(R.id.txv_seven_days_orders)
    TextView txvSevenDaysOrders;
    @BindView(R.id.txv_one_month_orders_orders)
    TextView txvOneMonthOrdersOrders;
    @BindView(R.id.txv_custom_time_orders)
    TextView txvCustomTimeOrders;

    /**
     * Vertical offset fed into the window position in onStart; starts at 0.
     */
    private int windowYOffset = 0;


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @OnClick({R.id.txv_all_orders, R.id.txv_seven_days_orders, R.id.txv_one_month_orders_orders, R.id.txv_custom_time_orders})
    @Override
    public void onClick(View v) {
        // Every branch calls dismissDialog with the resumed state, so each of the four taps closes
        // the dialog.
        if (v.getId() == R.id.txv_all_orders) {


            dismissDialog(isResumed());
        } else if (v.getId() == R.id.txv_seven_days_orders) {


            dismissDialog(isResumed());
        } else if (v.getId() == R.id.txv_one_month_orders_orders) {


            dismissDialog(isResumed());
        } else if (v.getId() == R.id.txv_custom_time_orders) {


            dismissDialog(isResumed());
        }
    }

    /********
     * lifeCycle
     ***/
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_screen_dialog, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        Window window = dialog.getWindow();
        // Full width, content height, top gravity, x at 0, half dim behind and a transparent
        // background with no default frame.
        WindowManager.LayoutParams wlp = window.getAttributes();
        wlp.width = FrameLayout.LayoutParams.MATCH_PARENT;
        wlp.height = FrameLayout.LayoutParams.WRAP_CONTENT;
        // y is windowYOffset minus the status bar height; with the offset at 0 and a 75-pixel
        // status bar, y is -75, moving the window up by the status bar height from its top-gravity
        // position.
        wlp.y = windowYOffset - ScreenUtils.getStatusBarHeight(getContext());
        wlp.x = 0;
        wlp.gravity = Gravity.TOP;
        wlp.alpha = 1.0F;
        wlp.dimAmount = 0.5F;
        window.setAttributes(wlp);
        window.setBackgroundDrawable(new ColorDrawable(0));
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

}
