package com.example.administrator.learningdrops.controls;

import android.support.v7.widget.LinearLayoutManager;

/**
 * A 2 px line between the items of a list, given the list's LinearLayoutManager orientation.
 */
public class LineItemDecoration extends LinearItemDecoration {

    public LineItemDecoration(int orientation, int color) {
        // LinearItemDecoration counts 0 for a vertical list and 1 for a horizontal one.
        super(orientation == LinearLayoutManager.VERTICAL ? 0 : 1, 2, color);
    }
}
