/*
 * Plain stand-in for the AMap navigation SDK (com.amap.api.navi): the only served version bundles a
 * newer map and location SDK that clash with the served ones the app is written for, and
 * navigation is a program of the device.
 * What the route page is asked for: start (null: the current position), way points, end and
 * travel mode.
 */
package com.amap.api.navi;

import com.amap.api.maps.model.Poi;

import java.util.List;

public class AmapNaviParams {
    final Poi start;
    final Poi end;
    final AmapNaviType naviType;

    public AmapNaviParams(Poi start, List<Poi> ways, Poi end, AmapNaviType naviType) {
        this.start = start;
        this.end = end;
        this.naviType = naviType;
    }
}
