/*
 * Two operations sit behind many names: setStatusBarLightMode makes the status bar transparent and
 * lays the window content beneath it, and setStatusBarPadding pushes a header view down by the
 * bar's height so its content clears the bar. Each other public method only forwards to one of
 * them, most through setTranslucent, which fixes light icons. Both make the same API check, so a
 * header is moved only on devices where the content was put under the bar.
 */
package com.example.administrator.shawbeframe.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

/**
 * 沉浸式状态栏. A page lays its content under a transparent status bar
 * (setStatusBarLightMode / setTranslucent and their other names), then moves its header below
 * the bar (setStatusBarPadding and its other names). Before KitKat neither does anything.
 */
public class StatusBarUtil {

    /**
     * 透明状态栏, content drawn beneath it.
     *
     * @param darkIcons dark status bar icons (Android 6.0 and later) for a light header
     */
    public static void setStatusBarLightMode(Activity activity, boolean darkIcons) {
        Window window = activity.getWindow();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Clearing FLAG_TRANSLUCENT_STATUS and adding FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS let
            // the window paint the bar itself, so the transparent color set next takes effect
            // instead of the system's translucent scrim.
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
            // LAYOUT_FULLSCREEN lays the content under the status bar; LAYOUT_STABLE keeps the
            // insets the content sees fixed when system bars show or hide.
            int flags = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
            // SYSTEM_UI_FLAG_LIGHT_STATUS_BAR exists only from API 23, so on 21 and 22 darkIcons
            // is ignored and the icons stay light.
            if (darkIcons && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            }
            // setSystemUiVisibility replaces the decor view's whole flag set, so flags set earlier
            // by other code are cleared.
            window.getDecorView().setSystemUiVisibility(flags);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // KitKat has no status bar color call, only this flag, which draws a translucent bar
            // over the content; darkIcons has no effect here.
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }

    /**
     * Another name for setStatusBarLightMode, as is applyDefault.
     */
    public static void setStatusBarMode(Activity activity, boolean darkIcons) {
        setStatusBarLightMode(activity, darkIcons);
    }

    public static void applyDefault(Activity activity, boolean darkIcons) {
        setStatusBarLightMode(activity, darkIcons);
    }

    /**
     * 透明状态栏 with light icons.
     */
    public static void setTranslucent(Activity activity) {
        setStatusBarLightMode(activity, false);
    }

    /**
     * This and every method down to initStatusBar only call setTranslucent.
     */
    public static void setTranslucentStatus(Activity activity) {
        setTranslucent(activity);
    }

    public static void setTransparent(Activity activity) {
        setTranslucent(activity);
    }

    public static void setTransparentStatusBar(Activity activity) {
        setTranslucent(activity);
    }

    public static void setStatusBarTransparent(Activity activity) {
        setTranslucent(activity);
    }

    public static void setStatusBar(Activity activity) {
        setTranslucent(activity);
    }

    public static void setImmersive(Activity activity) {
        setTranslucent(activity);
    }

    public static void immerse(Activity activity) {
        setTranslucent(activity);
    }

    public static void applyTranslucent(Activity activity) {
        setTranslucent(activity);
    }

    public static void applyStatusBar(Activity activity) {
        setTranslucent(activity);
    }

    public static void translucentStatusBar(Activity activity) {
        setTranslucent(activity);
    }

    public static void setupStatusBar(Activity activity) {
        setTranslucent(activity);
    }

    public static void initStatusBar(Activity activity) {
        setTranslucent(activity);
    }

    /**
     * 头部下移状态栏高度: the view's top padding grows by the status bar height, and so does a fixed
     * height, so its content sits below the bar. Call it once per view.
     */
    public static void setStatusBarPadding(Context context, View view) {
        // Before KitKat setStatusBarLightMode changes nothing, so the content is not under the bar
        // and needs no offset.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            return;
        }
        int statusBarHeight = ScreenUtils.getStatusBarHeight(context);
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        // Only a fixed pixel height is raised: MATCH_PARENT (-1), WRAP_CONTENT (-2) and 0 are
        // skipped, and a wrapping view grows through the added padding alone. E.g. a 144 px header
        // under a 72 px bar becomes 216 px high with 72 px more top padding, leaving 144 px for
        // its content.
        if (lp != null && lp.height > 0) {
            lp.height += statusBarHeight;
            // Setting the params back requests a new layout with the raised height.
            view.setLayoutParams(lp);
        }
        // Adds to the existing top padding and keeps the other three sides.
        view.setPadding(view.getPaddingLeft(), view.getPaddingTop() + statusBarHeight,
                view.getPaddingRight(), view.getPaddingBottom());
    }

    /**
     * This and every method down to offsetStatusBar only call setStatusBarPadding.
     */
    public static void setHeaderPadding(Context context, View view) {
        setStatusBarPadding(context, view);
    }

    public static void setHeadPadding(Context context, View view) {
        setStatusBarPadding(context, view);
    }

    public static void setPaddingTop(Context context, View view) {
        setStatusBarPadding(context, view);
    }

    public static void setPadding(Context context, View view) {
        setStatusBarPadding(context, view);
    }

    public static void fitHeader(Context context, View view) {
        setStatusBarPadding(context, view);
    }

    public static void fitHeadView(Context context, View view) {
        setStatusBarPadding(context, view);
    }

    public static void fitStatusBar(Context context, View view) {
        setStatusBarPadding(context, view);
    }

    public static void fitStatusBarHeight(Context context, View view) {
        setStatusBarPadding(context, view);
    }

    public static void fitStatusBarPadding(Context context, View view) {
        setStatusBarPadding(context, view);
    }

    public static void fitTitleBar(Context context, View view) {
        setStatusBarPadding(context, view);
    }

    public static void adaptStatusBar(Context context, View view) {
        setStatusBarPadding(context, view);
    }

    public static void addStatusBarPadding(Context context, View view) {
        setStatusBarPadding(context, view);
    }

    public static void adjustForStatusBar(Context context, View view) {
        setStatusBarPadding(context, view);
    }

    public static void adjustHeader(Context context, View view) {
        setStatusBarPadding(context, view);
    }

    public static void adjustHeaderPadding(Context context, View view) {
        setStatusBarPadding(context, view);
    }

    public static void adjustStatusBar(Context context, View view) {
        setStatusBarPadding(context, view);
    }

    public static void adjustTitleBarPadding(Context context, View view) {
        setStatusBarPadding(context, view);
    }

    public static void applyStatusBarPadding(Context context, View view) {
        setStatusBarPadding(context, view);
    }

    public static void offsetStatusBar(Context context, View view) {
        setStatusBarPadding(context, view);
    }
}
