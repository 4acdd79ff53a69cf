/*
 * Plain stand-in for the AMap navigation SDK (com.amap.api.navi): the only served version bundles a
 * newer map and location SDK that clash with the served ones the app is written for, and
 * navigation is a program of the device.
 * The navigation engine's entry. There is no route engine on this host: route requests are not
 * issued (the calculate methods answer false and no listener is called), so there are no paths,
 * and navigation does not start.
 */
package com.amap.api.navi;

import android.content.Context;

import com.amap.api.navi.model.AMapNaviPath;
import com.amap.api.navi.model.NaviLatLng;

import java.util.HashMap;
import java.util.List;

public class AMapNavi {
    private static AMapNavi instance;

    private AMapNavi() {
    }

    public static synchronized AMapNavi getInstance(Context context) {
        if (instance == null) {
            instance = new AMapNavi();
        }
        return instance;
    }

    /** Voice guidance belongs to the navigation, which does not run here. */
    public void setUseInnerVoice(boolean isUseInnerVoice) {
    }

    public void addAMapNaviListener(AMapNaviListener listener) {
    }

    public void removeAMapNaviListener(AMapNaviListener listener) {
    }

    public boolean calculateDriveRoute(List<NaviLatLng> from, List<NaviLatLng> to, List<NaviLatLng> wayPoints,
                                       int strategy) {
        return false;
    }

    public boolean calculateWalkRoute(NaviLatLng from, NaviLatLng to) {
        return false;
    }

    public boolean calculateRideRoute(NaviLatLng from, NaviLatLng to) {
        return false;
    }

    public AMapNaviPath getNaviPath() {
        return null;
    }

    /** The planned paths by route id. */
    public HashMap<Integer, AMapNaviPath> getNaviPaths() {
        return new HashMap<>();
    }

    public boolean selectRouteId(int id) {
        return false;
    }

    /** naviType: NaviType.GPS or NaviType.EMULATOR. */
    public boolean startNavi(int naviType) {
        return false;
    }

    public void stopNavi() {
    }

    public void destroy() {
        instance = null;
    }
}
