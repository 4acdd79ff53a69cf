/*
 * Static screen helpers: sizes and status bar height in pixels read from the context's resources,
 * and hiding the soft keyboard of an activity's focused view.
 */
package com.example.administrator.shawbeframe.util;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * 屏幕工具
 */
public class ScreenUtils {

    /**
     * 屏幕宽度(px)
     */
    public static int getScreenWidth(Context context) {
        // Pixels of the current configuration, so width and height trade places after a rotation.
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /**
     * 屏幕高度(px)
     */
    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    /**
     * 状态栏高度(px), 0 when the system declares none.
     */
    public static int getStatusBarHeight(Context context) {
        // getIdentifier looks the system dimen up by name and returns 0 when it is absent, hence
        // the id > 0 test.
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }

    /**
     * 隐藏软键盘 of the view that has the focus, if any.
     */
    public static void hideKeyboard(Activity activity) {
        View view = activity.getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * Another name for hideKeyboard.
     */
    public static void hideSoftKeyboard(Activity activity) {
        hideKeyboard(activity);
    }
}
