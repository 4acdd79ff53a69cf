/*
 * Tints drawables through the support library's DrawableCompat, with either one color or a
 * ColorStateList, and can first load a vector drawable resource through VectorDrawableCompat. The
 * mutate flag calls Drawable.mutate before tinting so the tint stays on this drawable and does not
 * change other drawables sharing the same state from that resource.
 */
package com.example.administrator.shawbeframe.util;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.support.annotation.DrawableRes;
import android.support.graphics.drawable.VectorDrawableCompat;
import android.support.v4.graphics.drawable.DrawableCompat;

public class DrawableUtil {


    public static Drawable tintWithColor(
            Context context,
            @DrawableRes int drawableRes,
            int colorId, boolean mutate) {
        VectorDrawableCompat tinted = VectorDrawableCompat.create(context.getResources(), drawableRes, context.getTheme());
        // When mutate is requested it is applied to the vector here, so the overload below is
        // called with its own mutate flag false.
        return tintColor(mutate ? tinted.mutate() : tinted, colorId);
    }


    public static Drawable tintWithStateList(
            Context context,
            @DrawableRes int drawableRes,
            ColorStateList colors, boolean mutate) {
        VectorDrawableCompat tinted = VectorDrawableCompat.create(context.getResources(), drawableRes, context.getTheme());
        return tintStateList(mutate ? tinted.mutate() : tinted, colors);
    }

    /**
     * colorId goes straight to setTint as a color value, so it must be a resolved ARGB int, not a
     * color resource id.
     */
    public static Drawable tintColor(Drawable drawable, int colorId) {

        return tintColor(drawable, colorId, false);
    }

    public static Drawable tintColor(Drawable drawable, int colorId, boolean mutate) {
        // wrap can return a different object from the one passed in, so callers must use the
        // returned Drawable.
        Drawable wrap = DrawableCompat.wrap(mutate ? drawable.mutate() : drawable);
        DrawableCompat.setTint(wrap, colorId);
        return wrap;
    }


    public static Drawable tintStateList(Drawable drawable, ColorStateList colors) {

        return tintStateList(drawable, colors, false);
    }

    public static Drawable tintStateList(Drawable drawable, ColorStateList colors, boolean mutate) {
        Drawable wrap = DrawableCompat.wrap(mutate ? drawable.mutate() : drawable);
        DrawableCompat.setTintList(wrap, colors);
        return wrap;
    }
}
