/*
 * Stand-in for Banner 1.4.x (com.youth.banner): no registry serves a usable version. Names the page
 * transformer classes that Banner.setBannerAnimation instantiates.
 */
package com.youth.banner;

import android.support.v4.view.ViewPager.PageTransformer;

import com.youth.banner.transformer.DepthPageTransformer;

public class Transformer {
    public static Class<? extends PageTransformer> DepthPage = DepthPageTransformer.class;
}
