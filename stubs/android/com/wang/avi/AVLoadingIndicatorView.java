/*
 * Stand-in for AVLoadingIndicatorView 2.x (com.wang.avi): no registry serves it. A loading
 * indicator handed on to the framework's indeterminate (spinning) ProgressBar: show() makes it
 * visible and turning, hide() takes it out of the layout.
 */
package com.wang.avi;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

public class AVLoadingIndicatorView extends ProgressBar {

    public AVLoadingIndicatorView(Context context) {
        this(context, null);
    }

    public AVLoadingIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs, android.R.attr.progressBarStyle);
        setIndeterminate(true);
    }

    public void show() {
        setVisibility(VISIBLE);
    }

    public void hide() {
        setVisibility(GONE);
    }
}
