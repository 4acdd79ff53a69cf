package com.example.administrator.shawbeframe.noscroll;

import android.content.Context;
import android.support.v4.widget.NestedScrollView;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * NestedScrollView that reports its scroll position and can leave drags to its children
 * (setNeedScroll(false)), e.g. once it has reached the bottom.
 */
public class HNestedScrollview extends NestedScrollView {

    private OnScrollViewListener listener;

    private boolean needScroll = true;

    public HNestedScrollview(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setScrollViewListener(OnScrollViewListener listener) {
        this.listener = listener;
    }

    /**
     * @param needScroll false: drags are not taken from the children
     */
    public void setNeedScroll(boolean needScroll) {
        this.needScroll = needScroll;
    }

    /**
     * 是否已滚动到底部
     */
    public boolean isAtBottom() {
        return !canScrollVertically(1);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return needScroll && super.onInterceptTouchEvent(ev);
    }

    @Override
    protected void onScrollChanged(int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        super.onScrollChanged(scrollX, scrollY, oldScrollX, oldScrollY);
        if (listener != null) {
            listener.onScrollChanged(this, scrollX, scrollY, oldScrollX, oldScrollY);
        }
    }

    public interface OnScrollViewListener {
        void onScrollChanged(HNestedScrollview scrollView, int scrollX, int scrollY, int oldScrollX, int oldScrollY);
    }
}
