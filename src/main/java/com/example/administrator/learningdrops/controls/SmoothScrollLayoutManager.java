/*
 * Builds a new LinearSmoothScroller for each smoothScrollToPosition call. That scroller aligns the
 * target item with the start edge and moves at 400 ms per inch.
 */
package com.example.administrator.learningdrops.controls;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.LinearSmoothScroller;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;

/**
 * LinearLayoutManager whose smooth scroll is slow and brings the target item to the start edge,
 * even when that item is already on screen (the step SmoothRecyclerView makes).
 */
public class SmoothScrollLayoutManager extends LinearLayoutManager {

    /**
     * 滚动一英寸所用的毫秒数，默认的 LinearSmoothScroller 为 25
     */
    private static final float MILLISECONDS_PER_INCH = 400f;

    public SmoothScrollLayoutManager(Context context) {
        super(context);
    }

    public SmoothScrollLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        // A new scroller is made for each call, because a smooth scroller runs toward one target
        // only.
        LinearSmoothScroller scroller = new LinearSmoothScroller(recyclerView.getContext()) {
            @Override
            protected int getHorizontalSnapPreference() {
                return SNAP_TO_START;
            }

            @Override
            protected int getVerticalSnapPreference() {
                return SNAP_TO_START;
            }

            @Override
            protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
                // Returns milliseconds per pixel. At 480 dpi, 400 / 480 ≈ 0.83 ms, so a 1000 px
                // move takes about 833 ms; at the default of 25 it would take about 52 ms.
                return MILLISECONDS_PER_INCH / displayMetrics.densityDpi;
            }
        };
        scroller.setTargetPosition(position);
        startSmoothScroll(scroller);
    }
}
