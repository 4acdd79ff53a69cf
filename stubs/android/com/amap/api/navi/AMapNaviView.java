/*
 * Plain stand-in for the AMap navigation SDK (com.amap.api.navi): the only served version bundles a
 * newer map and location SDK that clash with the served ones the app is written for, and
 * navigation is a program of the device.
 * The turn-by-turn navigation view. It belongs to the device's navigation program and stays
 * empty here; the lifecycle calls the host passes on are accepted.
 */
package com.amap.api.navi;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class AMapNaviView extends FrameLayout {

    public AMapNaviView(Context context) {
        super(context);
    }

    public AMapNaviView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void onCreate(Bundle savedInstanceState) {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroy() {
    }
}
