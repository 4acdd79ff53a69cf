/*
 * Plain stand-in for the AMap navigation SDK (com.amap.api.navi): the only served version bundles a
 * newer map and location SDK that clash with the served ones the app is written for, and
 * navigation is a program of the device.
 * A planned route: its label, length in metres, time in seconds and points. The stand-in plans
 * none, so no instance is ever made.
 */
package com.amap.api.navi.model;

import java.util.List;

public abstract class AMapNaviPath {

    public abstract String getLabels();

    public abstract int getAllLength();

    public abstract int getAllTime();

    public abstract List<NaviLatLng> getCoordList();
}
