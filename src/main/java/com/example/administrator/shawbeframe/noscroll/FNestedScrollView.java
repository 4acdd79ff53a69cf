/*
 * A NestedScrollView that passes each scroll change to one optional listener after the base class
 * has handled it.
 */
package com.example.administrator.shawbeframe.noscroll;

import android.content.Context;
import android.support.v4.widget.NestedScrollView;
import android.util.AttributeSet;

/**
 * NestedScrollView that reports its scroll position to a listener.
 */
public class FNestedScrollView extends NestedScrollView {

    /**
     * A single listener; setting another replaces it, and null stops the reports.
     */
    private ScrollViewListener listener;

    public FNestedScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setScrollViewListener(ScrollViewListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onScrollChanged(int x, int y, int oldx, int oldy) {
        super.onScrollChanged(x, y, oldx, oldy);
        if (listener != null) {
            // The view passes itself, so one listener can serve several views.
            listener.onScrollChanged(this, x, y, oldx, oldy);
        }
    }

    public interface ScrollViewListener {
        void onScrollChanged(FNestedScrollView scrollView, int x, int y, int oldx, int oldy);
    }
}
