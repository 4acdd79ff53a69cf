/*
 * Stand-in for Banner 1.4.x (com.youth.banner): no registry serves a usable version. Base of the
 * app's banner loaders: pages are plain ImageViews, the subclass loads the picture into each.
 */
package com.youth.banner.loader;

import android.content.Context;
import android.widget.ImageView;

public abstract class ImageLoader implements ImageLoaderInterface<ImageView> {

    @Override
    public ImageView createImageView(Context context) {
        return new ImageView(context);
    }
}
