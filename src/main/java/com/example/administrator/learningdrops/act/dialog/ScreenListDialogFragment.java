/*
 * Shows a list of ScreenListEntity rows in a dialog pinned to the top of the screen at a
 * caller-given vertical offset. A caller gets the instance from newInstance, then sets the anchor,
 * listener, entities and selected position before the dialog is shown. Those values are only read
 * later: onActivityCreated builds the adapter from the listener, list and selection, and onStart
 * positions and dims the window. The view binding made in onCreateView is released in
 * onDestroyView.
 */
package com.example.administrator.learningdrops.act.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.example.administrator.learningdrops.R;
import com.example.administrator.learningdrops.adapter.ScreenDialogAdapter;
import com.example.administrator.learningdrops.controls.LinearItemDecoration;
import com.example.administrator.learningdrops.entity.ScreenListEntity;
import com.example.administrator.shawbeframe.frg.ModuleDialogFragment;
import com.example.administrator.shawbeframe.util.ResourceUtil;
import com.example.administrator.shawbeframe.util.ScreenUtils;

import java.util.ArrayList;
import java.util.List;

public class ScreenListDialogFragment extends ModuleDialogFragment {

    @BindView(R.id.recycler_view_screen_bill)
    RecyclerView recyclerViewScreenBill;

    private ScreenDialogAdapter adapter;
    /**
     * Vertical anchor in pixels, read only in onStart; it stays 0 unless setAnchorY is called
     * first.
     */
    private int anchorY = 0;
    private LinearItemDecoration decoration;
    /**
     * Owned copy of the rows, so later changes to the caller's list do not reach the adapter.
     */
    private ArrayList<ScreenListEntity> entities = new ArrayList<>();

    private ScreenDialogAdapter.OnScreenClickListener listener;
    /**
     * Row to mark as selected when the adapter is built; it defaults to 0, so the first row is
     * selected if setSelectedPosition is never called.
     */
    private int selectedPosition;
    Unbinder unbinder;

    /**
     * Reuses a fragment already registered in the manager under this class's name, and otherwise
     * creates a new one by reflection from that name. It returns null when context is null, so
     * callers must check the result. Both paths get the no-title style and are made cancelable.
     */
    public static ScreenListDialogFragment newInstance(Context context, FragmentManager manager) {

        ScreenListDialogFragment frg = null;

        Fragment fragment;
        if (context != null) {
            String tag = ScreenListDialogFragment.class.getName();
            fragment = manager.findFragmentByTag(tag);
            if (fragment == null) {
                fragment = Fragment.instantiate(context, tag);
            }
        } else {
            fragment = null;
        }

        if (fragment != null) {
            frg = (ScreenListDialogFragment) fragment;
            int style = DialogFragment.STYLE_NO_TITLE;
            frg.setStyle(style, 0);
            frg.setCancelable(true);
        }

        return frg;
    }

    public void setAnchorY(int y) {
        anchorY = y;
    }

    public void setListener(ScreenDialogAdapter.OnScreenClickListener listener) {
        this.listener = listener;
    }

    /**
     * Replaces the rows instead of appending, and a null list leaves the dialog empty. Calls made
     * after onActivityCreated do not reach the adapter, because the list is handed over only once.
     */
    public void setEntities(List<ScreenListEntity> entities) {
        this.entities.clear();
        if (entities != null) {
            this.entities.addAll(entities);
        }
    }

    public void setSelectedPosition(int index) {
        selectedPosition = index;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The listener is captured when the adapter is constructed, so setListener must be called
        // before this point to take effect.
        adapter = new ScreenDialogAdapter(listener);
        recyclerViewScreenBill.setLayoutManager(new LinearLayoutManager(getContext()));
        decoration = new LinearItemDecoration(2,
                ResourceUtil.getColor(getContext(), R.color.color_f8f8f8));
        decoration.setIncludeEnd(true);
        recyclerViewScreenBill.addItemDecoration(decoration);
        recyclerViewScreenBill.setAdapter(adapter);
        // Items are set before the selection so that select has rows to index into.
        adapter.setItems(entities);
        adapter.select(selectedPosition);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View contentView = inflater.inflate(R.layout.fragment_screen_bill_dialog, container, false);
        unbinder = ButterKnife.bind(this, contentView);
        return contentView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * Runs each time the dialog starts: full width, content height, anchored to the top, with half
     * dimming behind it.
     */
    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        Window win = dialog.getWindow();

        Context context = getContext();

        WindowManager.LayoutParams attrs = win.getAttributes();
        attrs.width = WindowManager.LayoutParams.MATCH_PARENT;
        attrs.height = WindowManager.LayoutParams.WRAP_CONTENT;
        attrs.gravity = Gravity.TOP;
        int statusBarHeight = ScreenUtils.getStatusBarHeight(context);
        // Offsets the window by the anchor minus the status bar height; for example, an anchor of
        // 300 with a 72 px status bar gives y = 228.
        attrs.y = anchorY - statusBarHeight;
        attrs.alpha = 1.0f;
        attrs.dimAmount = 0.5f;
        win.setAttributes(attrs);
        // A transparent window background lets the layout's own background show without the
        // default dialog frame.
        win.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        win.setWindowAnimations(R.style.dialog_coupon);
    }
}
