/*
 * Reserves and paints single-color dividers between the items of a one-direction RecyclerView
 * list. Orientation 0 puts the gap below each item and 1 puts it to the right. getItemOffsets
 * reserves that space, with the outer gaps of the first and last items controlled by includeStart
 * and includeEnd, and onDrawOver paints a strip in the gap for every attached child.
 */
package com.example.administrator.learningdrops.controls;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class LinearItemDecoration extends RecyclerView.ItemDecoration {

    // 宽
    private int dividerSize = 2;// 默认为2像素

    private boolean includeStart = false;
    private boolean includeEnd = false;

    /**
     * Only 0 or 1 can be stored, because any other value makes the constructor throw
     * IllegalArgumentException.
     */
    private int orientation;//方向，0 为纵向，1 为横向

    private int paddingStart = 0, paddingEnd = 0;//画边框时距离边的距离，主要设置RecyclerView时在两边所留空隙

    private Drawable divider;

    private Paint dividerPaint;

    /**
     * Leaves dividerPaint null, so gaps of the default 2 pixels are reserved without any color
     * fill.
     */
    public LinearItemDecoration(int orientation) {
        if (orientation != 1 && orientation != 0) {
            throw new IllegalArgumentException("请输入正确的参数！");
        }

        this.orientation = orientation;
    }

    public LinearItemDecoration(int dividerSize, int color) {
        this(0, dividerSize, color);
    }

    public LinearItemDecoration(int orientation, int dividerSize, int color) {
        // Runs the orientation check first, so a bad orientation throws before the size or the
        // paint is set.
        this(orientation);

        this.dividerSize = dividerSize;

        dividerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        dividerPaint.setColor(color);
        dividerPaint.setStyle(Paint.Style.FILL);
    }


    /**
     * 横线的绘制
     *
     * @param c
     * @param parent
     */
    private void drawVertical(Canvas c, RecyclerView parent) {
        final int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);
            final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            final int top = child.getBottom() + params.bottomMargin;
            final int bottom = top + dividerSize;
            // Insets the strip by paddingStart and paddingEnd: a child spanning 0 to 100 with both
            // paddings at 16 gets a strip from 16 to 84.
            final int left = child.getLeft() + params.leftMargin + paddingStart;
            final int right = child.getRight() - params.rightMargin - paddingEnd;
            if (divider != null) {
                divider.setBounds(left, top, right, bottom);
                divider.draw(c);
            }
            // 自定义分割线，优先级比系统分割线高
            if (dividerPaint != null) {
                c.drawRect(left, top, right, bottom, dividerPaint);
            }
        }
    }

    /**
     * 竖线的绘制
     *
     * @param c
     * @param parent
     */
    private void drawHorizontal(Canvas c, RecyclerView parent) {
        // Strips in a horizontal list run the parent's full padded height, not the child's height.
        final int top = parent.getPaddingTop();
        final int bottom = parent.getMeasuredHeight()
                - parent.getPaddingBottom();

        final int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);
            final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child
                    .getLayoutParams();
            final int left = child.getRight() + params.rightMargin;
            final int right = left + dividerSize;
            if (divider != null) {
                divider.setBounds(left, top, right, bottom);
                divider.draw(c);
            }
            // 自定义分割线，优先级比系统分割线高
            if (dividerPaint != null) {
                c.drawRect(left, top, right, bottom, dividerPaint);
            }
        }
    }

    /**
     * 设置步宽
     *
     * @param paddingStart
     * @param paddingEnd
     */
    public void setPadding(int paddingStart, int paddingEnd) {
        // Only the strips of a vertical list use these insets; the offsets and the horizontal
        // strips ignore them.
        this.paddingStart = paddingStart;
        this.paddingEnd = paddingEnd;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent,
                               RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        int position = ((RecyclerView.LayoutParams) view.getLayoutParams()).getViewLayoutPosition();
        // This is the index of the last item. An empty adapter gives -1, which no position
        // matches.
        int size = parent.getAdapter().getItemCount() - 1;
        if (orientation == 0) {
            // Position 0 is checked first, so a single-item vertical list keeps its bottom gap
            // even when includeEnd is false.
            if (position == 0) {
                outRect.set(0, includeStart ? dividerSize : 0, 0, dividerSize);
            } else {
                outRect.set(0, 0, 0, (position == size) && !includeEnd ? 0 : dividerSize);
            }
        } else {
            // With includeStart, item 0 gets gaps on both sides; without it, item 0 takes the else
            // branch like any other item.
            if (includeStart && position == 0) {
                outRect.set(dividerSize, 0, dividerSize, 0);
            } else {
                outRect.set(0, 0, (position == size) && !includeEnd ? 0 : dividerSize, 0);
            }
        }
    }

    /**
     * 首行是否包含分割线
     *
     * @param includeStart
     */
    public void setIncludeStart(boolean includeStart) {
        this.includeStart = includeStart;
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDrawOver(c, parent, state);
        // Draws a strip for every attached child, including the last one, whether or not
        // includeEnd reserved space for it.
        if (orientation == 0) {
            drawVertical(c, parent);
        } else {
            drawHorizontal(c, parent);
        }
    }

    /**
     * 末行是否包含分割线
     *
     * @param includeEnd
     */
    public void setIncludeEnd(boolean includeEnd) {
        this.includeEnd = includeEnd;
    }
}
