/*
 * Every public method ends in the private show, with a short duration except showLong.
 */
package com.example.administrator.shawbeframe.util;

import android.app.Activity;
import android.content.Context;
import android.widget.Toast;

/**
 * 提示工具. Toasts go through the application context, so they outlive the page that shows them.
 */
public class ToastUtil {

    private static void show(Context context, CharSequence msg, int duration) {
        // Toast.makeText needs a thread with a Looper, normally the main thread, so callers on
        // worker threads must post there first.
        Toast.makeText(context.getApplicationContext(), msg, duration).show();
    }

    public static void show(Context context, String msg) {
        show(context, msg, Toast.LENGTH_SHORT);
    }

    public static void show(Context context, int resId) {
        // The id is resolved through the given context; an unknown id throws
        // Resources.NotFoundException.
        show(context, context.getString(resId));
    }

    public static void showLong(Context context, String msg) {
        show(context, msg, Toast.LENGTH_LONG);
    }

    public static void showShort(Context context, String msg) {
        // This and each method below are other names for a short toast.
        show(context, msg);
    }

    public static void showToast(Context context, String msg) {
        show(context, msg);
    }

    public static void showToast(Context context, int resId) {
        show(context, resId);
    }

    public static void showMessage(Context context, String msg) {
        show(context, msg);
    }

    public static void showMessageRes(Context context, int resId) {
        show(context, resId);
    }

    public static void showToastNotice(Context context, String msg) {
        show(context, msg);
    }

    public static void showInActivity(Activity activity, String msg) {
        show(activity, msg);
    }
}
