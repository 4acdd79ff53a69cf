/*
 * Plain stand-in for the AMap navigation SDK (com.amap.api.navi): the only served version bundles a
 * newer map and location SDK that clash with the served ones the app is written for, and
 * navigation is a program of the device.
 * Opens the SDK's route page, the Activity com.amap.api.navi.AmapRouteActivity of the app's
 * package, handing it the route in the extras EXTRA_START and EXTRA_END (Poi: name, LatLng;
 * EXTRA_START is absent for the current position) and EXTRA_NAVI_TYPE (the AmapNaviType's name).
 * The page is this stand-in's AmapRouteActivity, declared in the app's manifest.
 */
package com.amap.api.navi;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

public class AmapNaviPage {
    public static final String ROUTE_ACTIVITY = "com.amap.api.navi.AmapRouteActivity";
    public static final String EXTRA_START = "start";
    public static final String EXTRA_END = "end";
    public static final String EXTRA_NAVI_TYPE = "naviType";
    private static final AmapNaviPage INSTANCE = new AmapNaviPage();

    public static AmapNaviPage getInstance() {
        return INSTANCE;
    }

    public void showRouteActivity(Context context, AmapNaviParams params, INaviInfoCallback callback) {
        Intent intent = new Intent().setClassName(context, ROUTE_ACTIVITY)
                .putExtra(EXTRA_START, params.start)
                .putExtra(EXTRA_END, params.end)
                .putExtra(EXTRA_NAVI_TYPE, params.naviType.name());
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
