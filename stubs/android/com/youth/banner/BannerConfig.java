/*
 * Stand-in for Banner 1.4.x (com.youth.banner): no registry serves a usable version. Constants of
 * the banner's indicator style and gravity, with the values the library gives them.
 */
package com.youth.banner;

public class BannerConfig {
    /** Indicator style: one dot per image. */
    public static final int CIRCLE_INDICATOR = 1;
    /** Indicator gravity. */
    public static final int LEFT = 5;
    public static final int CENTER = 6;
    public static final int RIGHT = 7;
}
