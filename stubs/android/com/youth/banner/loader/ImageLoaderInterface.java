/*
 * Stand-in for Banner 1.4.x (com.youth.banner): no registry serves a usable version. What the
 * banner asks of an image loader: make a page view and show one item of the data list in it.
 */
package com.youth.banner.loader;

import android.content.Context;
import android.view.View;

import java.io.Serializable;

public interface ImageLoaderInterface<T extends View> extends Serializable {

    void displayImage(Context context, Object path, T imageView);

    T createImageView(Context context);
}
