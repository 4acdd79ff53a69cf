/*
 * Plain stand-in for the AMap navigation SDK (com.amap.api.navi): the only served version bundles a
 * newer map and location SDK that clash with the served ones the app is written for, and
 * navigation is a program of the device.
 * Events of the navigation engine; the stand-in has no engine and raises none.
 */
package com.amap.api.navi;

public interface AMapNaviListener {

    void onInitNaviFailure();

    void onInitNaviSuccess();

    void onCalculateRouteSuccess(int[] routeIds);

    void onCalculateRouteFailure(int errorCode);
}
