/*
 * Locates the user and plans routes for a map page built by subclasses. In onActivityCreated it
 * takes the shared AMapNavi instance and registers itself as a listener; each plan method records
 * travelMode and then asks that instance for a route, and failures are toasted here. Locating
 * starts only once fine location permission is held, either at once or after the permission
 * dialog. Each good fix goes to the map's location layer while the map has activated this
 * LocationSource. showRoute needs aMap, which this class never assigns, so a subclass must set it
 * before drawing.
 */
package com.example.administrator.learningdrops.autonavi;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.LocationSource;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;
import com.amap.api.navi.AMapNavi;
import com.amap.api.navi.AMapNaviListener;
import com.amap.api.navi.model.AMapNaviPath;
import com.amap.api.navi.model.NaviLatLng;
import com.example.administrator.learningdrops.base.BaseFragment;
import com.example.administrator.shawbeframe.util.ToastUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Base of the route planning page: locates the user, plans walk, ride or drive routes through
 * AMapNavi and draws the chosen one on the map. The route chosen here is the one RouteNaviActivity
 * then navigates.
 */
public class BaseRoutePlanFragment extends BaseFragment implements AMapNaviListener, AMapLocationListener, LocationSource {

    /**
     * Checked in onRequestPermissionsResult, so only this permission request starts locating.
     */
    private static final int REQUEST_LOCATION_PERMISSION = 7001;
    /**
     * 驾车多路径默认策略
     */
    private static final int DRIVE_STRATEGY_MULTIPLE_ROUTES = 10;

    protected AMap aMap;
    protected AMapNavi navi;
    protected AMapLocationClient locationClient;
    protected NaviLatLng startPoint;
    protected NaviLatLng endPoint;
    /**
     * 0 驾车, 1 骑行, 2 步行
     */
    protected int travelMode = 0;

    /**
     * Set by the map in activate and cleared in deactivate; fixes that arrive while it is null are
     * dropped.
     */
    private OnLocationChangedListener myLocationListener;
    /**
     * The single route line on the map. It is removed before the next route is drawn.
     */
    private Polyline routeLine;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // RouteNaviActivity uses this same instance, so the application context is passed rather
        // than the fragment's. The plan methods need navi to be set here first.
        navi = AMapNavi.getInstance(getContext().getApplicationContext());
        navi.addAMapNaviListener(this);
    }

    @Override
    public void onDestroyView() {
        // The client is destroyed and nulled, so a later startLocation builds a new client instead
        // of reusing a destroyed one.
        if (locationClient != null) {
            locationClient.onDestroy();
            locationClient = null;
        }
        if (navi != null) {
            navi.removeAMapNaviListener(this);
        }
        super.onDestroyView();
    }

    protected void requestLocationPermission() {
        if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            startLocation();
        } else {
            // The answer arrives in onRequestPermissionsResult. A denial leaves locating off and
            // shows no message.
            requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, REQUEST_LOCATION_PERMISSION);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // grantResults is empty when the request is interrupted, so its length is checked before
        // it is read.
        if (requestCode == REQUEST_LOCATION_PERMISSION && grantResults.length > 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            startLocation();
        }
    }

    private void startLocation() {
        // The client is built once and then reused; a later call only starts it again. Fixes are
        // requested every 2000 ms.
        if (locationClient == null) {
            locationClient = new AMapLocationClient(getContext().getApplicationContext());
            locationClient.setLocationListener(this);
            AMapLocationClientOption option = new AMapLocationClientOption();
            option.setInterval(2000);
            locationClient.setLocationOption(option);
        }
        locationClient.startLocation();
    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        // Feeds the map's own location layer.
        if (myLocationListener != null && aMapLocation != null && aMapLocation.getErrorCode() == 0) {
            myLocationListener.onLocationChanged(aMapLocation);
        }
    }

    @Override
    public void activate(OnLocationChangedListener listener) {
        myLocationListener = listener;
    }

    @Override
    public void deactivate() {
        myLocationListener = null;
    }

    protected void planWalkRoute(NaviLatLng start, NaviLatLng end) {
        // travelMode is set before the calculation starts, so it names the last route requested
        // even if that calculation fails.
        travelMode = 2;
        navi.calculateWalkRoute(start, end);
    }

    protected void planRideRoute(NaviLatLng start, NaviLatLng end) {
        travelMode = 1;
        navi.calculateRideRoute(start, end);
    }

    protected void planDriveRoute(NaviLatLng start, NaviLatLng end, List<NaviLatLng> wayPoints) {
        travelMode = 0;
        // The drive call takes lists of start and end points, so each single point is wrapped in a
        // one-element list.
        navi.calculateDriveRoute(Collections.singletonList(start), Collections.singletonList(end), wayPoints, DRIVE_STRATEGY_MULTIPLE_ROUTES);
    }

    /**
     * Draws the path in place of the one drawn before. A drive route id (not -1) is also selected
     * as the route to navigate.
     */
    protected void showRoute(AMapNaviPath path, int routeId) {
        if (routeLine != null) {
            routeLine.remove();
        }
        // Each NaviLatLng is converted to a map LatLng, because the map line and the navigation
        // path use different coordinate types. The line is 18 px wide.
        List<LatLng> points = new ArrayList<>();
        for (NaviLatLng point : path.getCoordList()) {
            points.add(new LatLng(point.getLatitude(), point.getLongitude()));
        }
        routeLine = aMap.addPolyline(new PolylineOptions().addAll(points).width(18f).color(0xFF1E90FF));
        if (routeId != -1) {
            navi.selectRouteId(routeId);
        }
    }

    @Override
    public void onInitNaviSuccess() {
    }

    @Override
    public void onInitNaviFailure() {
        ToastUtil.show(getContext(), "导航初始化失败");
    }

    @Override
    public void onCalculateRouteSuccess(int[] routeIds) {
    }

    @Override
    public void onCalculateRouteFailure(int errorCode) {
        // Only a toast is shown; travelMode keeps the mode of the failed request.
        ToastUtil.show(getContext(), "路径规划失败");
    }
}
