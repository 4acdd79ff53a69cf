/*
 * A posted task moves a linear list one item forward every 3000 ms and wraps back to the start.
 * startAutoScroll and stopAutoScroll post and remove that task, and a flag keeps it posted at most
 * once.
 */
package com.example.administrator.learningdrops.controls;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

/**
 * 自动滚动的列表: while auto scroll runs, every few seconds the list moves on by one item; once
 * the last item is fully shown it goes back to the first. Used with SmoothScrollLayoutManager.
 */
public class SmoothRecyclerView extends RecyclerView {

    private static final long SCROLL_INTERVAL = 3000L;

    private boolean autoScrolling = false;

    private final Runnable scrollTask = new Runnable() {
        @Override
        public void run() {
            LayoutManager layoutManager = getLayoutManager();
            Adapter adapter = getAdapter();
            if (layoutManager instanceof LinearLayoutManager && adapter != null && adapter.getItemCount() > 0) {
                LinearLayoutManager manager = (LinearLayoutManager) layoutManager;
                // Example with 5 items: if the last fully visible position is 4, then 4 ≥ 4, so
                // the list scrolls back to 0. Otherwise, with first visible position 2, the target
                // is 3.
                if (manager.findLastCompletelyVisibleItemPosition() >= adapter.getItemCount() - 1) {
                    smoothScrollToPosition(0);
                } else {
                    smoothScrollToPosition(manager.findFirstVisibleItemPosition() + 1);
                }
            }
            // Reposts even when the list is empty or not linear, so stepping begins once items
            // arrive. It continues until stopAutoScroll removes the task.
            postDelayed(this, SCROLL_INTERVAL);
        }
    };

    public SmoothRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void startAutoScroll() {
        // The flag stops a second call from posting a second task and doubling the pace.
        if (!autoScrolling) {
            autoScrolling = true;
            postDelayed(scrollTask, SCROLL_INTERVAL);
        }
    }

    public void stopAutoScroll() {
        autoScrolling = false;
        removeCallbacks(scrollTask);
    }

    /**
     * start, stop and release only forward to the auto-scroll methods.
     */
    public void start() {
        startAutoScroll();
    }

    public void stop() {
        stopAutoScroll();
    }

    public void release() {
        stopAutoScroll();
    }
}
