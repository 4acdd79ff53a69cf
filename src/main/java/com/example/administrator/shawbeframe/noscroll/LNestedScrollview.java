/*
 * A NestedScrollView that reports every scroll change to one optional listener and, through
 * needScroll, can stop taking drags from its children.
 */
package com.example.administrator.shawbeframe.noscroll;

import android.content.Context;
import android.support.v4.widget.NestedScrollView;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * NestedScrollView that reports its scroll position and can leave drags to its children
 * (setNeedScroll(false)).
 */
public class LNestedScrollview extends NestedScrollView {

    private ScrollViewListener listener;

    /**
     * True by default, so the view behaves like a plain NestedScrollView until this is changed.
     */
    private boolean needScroll = true;

    public LNestedScrollview(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setScrollViewListener(ScrollViewListener listener) {
        this.listener = listener;
    }

    /**
     * @param needScroll false: drags are not taken from the children
     */
    public void setNeedScroll(boolean needScroll) {
        this.needScroll = needScroll;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // When false the view never intercepts, so every touch goes first to the child under it.
        return needScroll && super.onInterceptTouchEvent(ev);
    }

    @Override
    protected void onScrollChanged(int x, int y, int oldx, int oldy) {
        super.onScrollChanged(x, y, oldx, oldy);
        if (listener != null) {
            // Called after the base class has handled the change, with this view as the first
            // argument.
            listener.onScrollChanged(this, x, y, oldx, oldy);
        }
    }

    public interface ScrollViewListener {
        void onScrollChanged(LNestedScrollview scrollView, int x, int y, int oldx, int oldy);
    }
}
