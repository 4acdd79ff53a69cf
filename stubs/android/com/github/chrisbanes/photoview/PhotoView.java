/*
 * Stand-in for PhotoView 2.x (com.github.chrisbanes.photoview): no registry serves it. An
 * ImageView that shows the whole picture fitted and centred in the view; the zoom gestures of the
 * library are not offered.
 */
package com.github.chrisbanes.photoview;

import android.content.Context;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

public class PhotoView extends AppCompatImageView {

    public PhotoView(Context context) {
        this(context, null);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.FIT_CENTER);
    }
}
