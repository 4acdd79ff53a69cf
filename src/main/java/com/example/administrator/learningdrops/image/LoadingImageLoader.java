/*
 * Banner image loader that loads each path through Glide with full disk caching, an is_loading
 * placeholder, a load_fail error image and center crop; displayImage just calls loadImage.
 */
package com.example.administrator.learningdrops.image;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.example.administrator.learningdrops.GlideApp;
import com.example.administrator.learningdrops.R;
import com.youth.banner.loader.ImageLoader;

public class LoadingImageLoader extends ImageLoader {
    public void loadImage(Context context, Object path, ImageView imageView) {
        // DiskCacheStrategy.ALL keeps both the source and the transformed image on disk.
        GlideApp.with(context).load(path).diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(R.mipmap.is_loading).error(R.mipmap.load_fail).centerCrop().into(imageView);
    }

    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        loadImage(context, path, imageView);
    }
}
