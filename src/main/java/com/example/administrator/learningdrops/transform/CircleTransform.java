/*
 * Glide bitmap transformation that center-crops an image into a circle of the requested output
 * size. equals, hashCode and updateDiskCacheKey all derive from the class name, so Glide treats
 * any two instances as one transformation when it keys its memory and disk caches.
 */
package com.example.administrator.learningdrops.transform;

import android.graphics.Bitmap;
import android.support.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.nio.charset.Charset;
import java.security.MessageDigest;

/**
 * 圆形图片: 居中裁成正方形后切成圆形（头像用）。
 */
public class CircleTransform extends BitmapTransformation {
    private static final String ID = CircleTransform.class.getName();
    /**
     * The name is encoded once so that every updateDiskCacheKey call adds the same bytes.
     */
    private static final byte[] ID_BYTES = ID.getBytes(Charset.forName("UTF-8"));

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        // Glide's circleCrop takes the pool so that it can draw into a reused bitmap.
        return TransformationUtils.circleCrop(pool, toTransform, outWidth, outHeight);
    }

    /**
     * All instances draw alike, so they share one cache key.
     */
    @Override
    public boolean equals(Object o) {
        return o instanceof CircleTransform;
    }

    @Override
    public int hashCode() {
        return ID.hashCode();
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(ID_BYTES);
    }
}
