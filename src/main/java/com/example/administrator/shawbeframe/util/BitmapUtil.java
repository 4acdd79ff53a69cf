package com.example.administrator.shawbeframe.util;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

public class BitmapUtil {

    /**
     * Drawable转Bitmap. Other drawables (e.g. vectors) are drawn at their intrinsic size.
     */
    public static Bitmap drawableToBitmap(Drawable drawable) {
        if (drawable instanceof BitmapDrawable) {
            return ((BitmapDrawable) drawable).getBitmap();
        }
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, drawable.getIntrinsicWidth()),
                Math.max(1, drawable.getIntrinsicHeight()), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        drawable.draw(canvas);
        return bitmap;
    }

    /**
     * 按宽度等比缩放: the copy is newWidth wide, its height scaled by the same factor.
     */
    public static Bitmap scaleBitmap(Bitmap bitmap, float newWidth) {
        float scale = newWidth / bitmap.getWidth();
        return Bitmap.createScaledBitmap(bitmap, Math.round(newWidth), Math.round(bitmap.getHeight() * scale), true);
    }
}
