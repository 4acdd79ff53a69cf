/*
 * Single-method callback that hands a list of image URL strings to its listener.
 */
package com.example.administrator.learningdrops.act.mall.product.detail;

import java.util.List;

/**
 * 图片内容
 *
 */

public interface ImageListCallback {
    void onImagesLoaded(List<String> imageUrls);
}
