/*
 * Looks up colors and drawables by resource id, using the Context method on newer API levels and
 * the Resources method on older ones.
 */
package com.example.administrator.shawbeframe.util;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Build;

/**
 * 程序名称：ResourceUtils
 * 功能描述：资源处理工具类
 */
public class ResourceUtil {

    @SuppressWarnings("deprecation")
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    public static int getColor(Context context, int id) {
        // A null context returns 0, which as a color is fully transparent black, rather than
        // throwing.
        if (context != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                return context.getColor(id);
            } else {
                return context.getResources().getColor(id);
            }
        } else {
            return 0;
        }
    }

    @SuppressWarnings("deprecation")
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    public static Drawable getDrawable(Context context, int id) {
        // isNotNull is a plain null check, so a null context returns null.
        if (Validator.isNotNull(context)) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                return  context.getDrawable(id);
            } else {
                return context.getResources().getDrawable(id);
            }
        } else {
            return null;
        }
    }


}
