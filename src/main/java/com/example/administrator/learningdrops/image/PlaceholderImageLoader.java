/*
 * Banner image loader that loads each path through Glide with full disk caching and center crop,
 * showing the placeholder_picture1 drawable both while loading and when loading fails.
 */
package com.example.administrator.learningdrops.image;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.example.administrator.learningdrops.GlideApp;
import com.example.administrator.learningdrops.R;
import com.youth.banner.loader.ImageLoader;

/**
 * 占位图片
 */

public class PlaceholderImageLoader extends ImageLoader {
    public void loadImage(Context context, Object path, ImageView imageView) {
        // With the same drawable for placeholder and error, a failed load looks the same as one
        // still in progress.
        GlideApp.with(context).load(path).diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(R.drawable.placeholder_picture1).error(R.drawable.placeholder_picture1).centerCrop().into(imageView);
    }

    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        loadImage(context, path, imageView);
    }
}
