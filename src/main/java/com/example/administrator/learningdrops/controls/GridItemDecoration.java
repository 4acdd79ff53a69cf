/*
 * Reserves gaps between the cells of a grid-style RecyclerView and paints them in one color.
 * getItemOffsets sorts each item by position into first row, last row or neither, and into first,
 * last or middle column. Every cell gets a right and a bottom gap of spacing pixels, so two
 * neighbours share one gap, while the outer left, top, right and bottom gaps depend on the include
 * flags. onDrawOver then paints a strip to the right of and below every attached child, and the
 * flags are read afresh on each offsets call.
 */
package com.example.administrator.learningdrops.controls;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;

public class GridItemDecoration extends RecyclerView.ItemDecoration {

    private static final int[] ATTRS = new int[]{
            android.R.attr.listDivider
    };

    private Drawable divider;
    /**
     * Measured in pixels; the constructor always overwrites this default.
     */
    private int spacing = 2;// 默认为2像素

    private boolean includeEdges = false;
    private boolean includeTop = false;
    private boolean includeLeft = false;
    private boolean includeRight = false;

    private Paint dividerPaint;

    /**
     * spacing分隔条宽度，单位为像素
     *
     * @param context
     * @param spacing
     */
    public GridItemDecoration(Context context, int spacing, int color) {
        this.spacing = spacing;
        // The color passed in here is what both draw methods use to fill their strips.
        dividerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        dividerPaint.setColor(color);
        dividerPaint.setStyle(Paint.Style.FILL);
    }

    /**
     * 获取网格方式一行有几列
     *
     * @param recyclerView
     * @return
     */
    private int getSpanCount(RecyclerView recyclerView) {
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        // Stays -1 for any other layout manager, such as a LinearLayoutManager. Because pos % -1
        // is always 0, isFirstColumn then treats every item as first column.
        int spanCount = -1;
        if (layoutManager instanceof GridLayoutManager) {
            spanCount = ((GridLayoutManager) layoutManager).getSpanCount();
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            spanCount = ((StaggeredGridLayoutManager) layoutManager).getSpanCount();
        }
        return spanCount;
    }

    /**
     * 是否第一列
     *
     * @param pos
     * @param spanCount
     * @return
     */
    private boolean isFirstColumn(int pos, int spanCount) {
        // Assumes each item takes exactly one span, so with span 3 the first-column positions are
        // 0, 3 and 6. A span-size lookup that widens items breaks this mapping.
        return pos % spanCount == 0;
    }

    /**
     * 是否第一行
     *
     * @param parent
     * @param pos
     * @return
     */
    private boolean isInFirstRow(RecyclerView parent, int pos) {
        if (parent.getLayoutManager() instanceof GridLayoutManager) {
            // With span 3, positions 0 to 2 count as first row; staggered grids never have a first
            // row here.
            return pos <= getSpanCount(parent) - 1;
        }
        return false;
    }

    /**
     * 是否最后一列
     *
     * @param parent
     * @param pos
     * @param spanCount
     * @param childCount
     * @return
     */
    private boolean isLastColumn(RecyclerView parent, int pos, int spanCount,
                                 int childCount) {
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            // With span 3 this matches positions 2, 5 and 8. The last item of a short final row,
            // such as position 9 of 10 items, does not count.
            if ((pos + 1) % spanCount == 0) {// 如果是最后一列，则不需要绘制右边
                return true;
            }
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            int orientation = ((StaggeredGridLayoutManager) layoutManager)
                    .getOrientation();
            if (orientation == StaggeredGridLayoutManager.VERTICAL) {
                if ((pos + 1) % spanCount == 0) {// 如果是最后一列，则不需要绘制右边
                    return true;
                }
            } else {
                // For a horizontal staggered grid, rounds the item count down to a multiple of
                // spanCount: with 10 items and 3 spans the threshold is 9, so only position 9
                // qualifies.
                childCount = childCount - childCount % spanCount;
                if (pos >= childCount)// 如果是最后一列，则不需要绘制右边
                    return true;
            }
        }
        return false;
    }

    /**
     * 是否最后一行
     *
     * @param parent
     * @param pos
     * @param spanCount
     * @param childCount
     * @return
     */
    private boolean isLastRow(RecyclerView parent, int pos, int spanCount,
                              int childCount) {
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            // (childCount - 1) % spanCount + 1 is the size of the final row, from 1 to spanCount.
            // With 10 items and span 3 it is 1, the threshold is 9 and only position 9 is in the
            // last row; with 9 items it is 3, the threshold is 6 and positions 6 to 8 are.
            childCount = childCount - ((childCount - 1) % spanCount + 1);
            if (pos >= childCount)
                // 如果是最后一行，则不需要绘制底部
                return true;
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            int orientation = ((StaggeredGridLayoutManager) layoutManager)
                    .getOrientation();
            // StaggeredGridLayoutManager 且纵向滚动
            if (orientation == StaggeredGridLayoutManager.VERTICAL) {
                // A vertical staggered grid uses the rounded-down count instead: with 10 items and
                // span 3, position 9 is the only last-row item.
                childCount = childCount - childCount % spanCount;
                // 如果是最后一行，则不需要绘制底部
                if (pos >= childCount)
                    return true;
            } else {
                // StaggeredGridLayoutManager 且横向滚动
                // 如果是最后一行，则不需要绘制底部
                if ((pos + 1) % spanCount == 0) {
                    // For a horizontal staggered grid, the final position of each group of
                    // spanCount counts as last row, for example 2, 5 and 8 with span 3.
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent,
                               RecyclerView.State state) {
        int position = ((RecyclerView.LayoutParams) view.getLayoutParams())
                .getViewLayoutPosition();
        int spanCount = getSpanCount(parent);
        // This is the adapter's total, not the number of attached children, so the last-row tests
        // see the whole list. The adapter must already be set when offsets are requested.
        int childCount = parent.getAdapter().getItemCount();
        // First row is tested before last row, so in a one-row grid (span 3, 2 items) the
        // first-row branch wins and the bottom gets spacing even when includeEdges is false.
        if (isInFirstRow(parent, position)) {
            // 第一行
            if (isFirstColumn(position, getSpanCount(parent))) {
                // 第一列
                outRect.set(includeLeft ? spacing : 0,
                        includeTop ? spacing : 0,
                        spacing, spacing);
            } else if (isLastColumn(parent, position, spanCount, childCount)) {
                // 最后一列
                outRect.set(0, includeTop ? spacing : 0,
                        includeRight ? spacing : 0, spacing);
            } else {
                // A middle column in the first row gets a left gap of 0, because the cell to its
                // left already reserves its right gap.
                outRect.set(0, includeTop ? spacing : 0,
                        spacing, spacing);
            }
        } else if (isLastRow(parent, position, spanCount, childCount)) {
            // 最后一行
            if (isFirstColumn(position, getSpanCount(parent))) {
                // 第一列
                outRect.set(includeLeft ? spacing : 0, 0, spacing, includeEdges ? spacing : 0);
            } else if (isLastColumn(parent, position, spanCount, childCount)) {
                // 最后一列
                outRect.set(0, 0, includeRight ? spacing : 0, includeEdges ? spacing : 0);
            } else {
                // includeEdges controls only this bottom gap of the last row; the left, top and
                // right edges have their own flags.
                outRect.set(0, 0, spacing, includeEdges ? spacing : 0);
            }
        } else {
            if (isFirstColumn(position, getSpanCount(parent))) {
                // 第一列
                outRect.set(includeLeft ? spacing : 0, 0, spacing, spacing);
            } else if (isLastColumn(parent, position, spanCount, childCount) && includeRight == false) {
                // Outside the first and last rows, the last column loses its right gap unless
                // includeRight is set; when it is set, the else branch below gives it spacing on
                // the right.
                outRect.set(0, 0, 0, spacing);
            } else {
                outRect.set(0, 0, spacing, spacing);
            }
        }
    }

    /**
     * 是否包含边界
     *
     * @param includeEdges
     */
    public void setIncludeEdges(boolean includeEdges) {
        this.includeEdges = includeEdges;
    }

    /**
     * Runs after the children are drawn, so the strips paint over item content. Both passes cover
     * every attached child without checking the include flags.
     */
    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // 绘制竖线
        drawVerticalDividers(c, parent);
        // 绘制横线
        drawHorizontalDividers(c, parent);
    }

    /**
     * 是否顶部是否有间隙
     *
     * @param includeTop
     */
    public void setIncludeTop(boolean includeTop) {
        this.includeTop = includeTop;
    }

    /**
     * 绘制竖线
     *
     * @param canvas
     * @param parent
     */
    public void drawVerticalDividers(Canvas canvas, RecyclerView parent) {
        final int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            // 获得child的布局信息
            final View child = parent.getChildAt(i);
            final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child
                    .getLayoutParams();
            // The strip starts right after the child's right margin and is spacing wide. Its top
            // and bottom are pushed out by spacing so that vertical and horizontal strips meet at
            // the corners.
            final int left = child.getRight() + params.rightMargin;
            final int right = left + spacing;
            final int top = child.getTop() - params.topMargin - spacing;
            final int bottom = child.getBottom() + params.bottomMargin + spacing;
            if (divider != null) {
                divider.setBounds(left, top, right, bottom);
                divider.draw(canvas);
            }
            // 自定义分割线，优先级比系统分割线高
            if (dividerPaint != null) {
                canvas.drawRect(left, top, right, bottom, dividerPaint);
            }
        }
    }

    /**
     * 是否左侧是否有间隙
     *
     * @param includeLeft
     */
    public void setIncludeLeft(boolean includeLeft) {
        this.includeLeft = includeLeft;
    }

    /**
     * 绘制横线
     *
     * @param canvas
     * @param parent
     */
    public void drawHorizontalDividers(Canvas canvas, RecyclerView parent) {
        final int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            // 获得child的布局信息
            final View child = parent.getChildAt(i);
            final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child
                    .getLayoutParams();
            // The strip sits just below the bottom margin and is widened by spacing on both sides
            // so it covers the corners next to the vertical strips.
            final int top = child.getBottom() + params.bottomMargin;
            final int bottom = top + spacing;
            final int left = child.getLeft() + params.leftMargin - spacing;
            final int right = child.getRight() + params.rightMargin + spacing;
            if (divider != null) {
                divider.setBounds(left, top, right, bottom);
                divider.draw(canvas);
            }
            // 自定义分割线，优先级比系统分割线高
            if (dividerPaint != null) {
                canvas.drawRect(left, top, right, bottom, dividerPaint);
            }
        }
    }

    /**
     * 是否右侧是否有间隙
     *
     * @param includeRight
     */
    public void setIncludeRight(boolean includeRight) {
        this.includeRight = includeRight;
    }
}
