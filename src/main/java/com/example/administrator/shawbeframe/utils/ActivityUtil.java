package com.example.administrator.shawbeframe.utils;

import android.app.Activity;

import com.example.administrator.shawbeframe.util.StatusBarUtil;

public class ActivityUtil {

    /**
     * Page setup after setContentView: the translucent status bar.
     */
    public static void setup(Activity activity) {
        StatusBarUtil.setTranslucent(activity);
    }
}
