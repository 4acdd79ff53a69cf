/*
 * Plain stand-in for the AMap navigation SDK's route page (com.amap.api.navi), which the SDK asks
 * each app to declare in its manifest. Navigation is a program of the device, so this page only
 * shows the route it is handed by AmapNaviPage: the destination's name (its position when it has
 * none) and the travel mode.
 */
package com.amap.api.navi;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import com.amap.api.maps.model.Poi;

public class AmapRouteActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Poi end = getIntent().getParcelableExtra(AmapNaviPage.EXTRA_END);
        TextView route = new TextView(this);
        String destination = end == null ? "" : end.getName() != null ? end.getName()
                : end.getCoordinate().latitude + ", " + end.getCoordinate().longitude;
        route.setText(destination + "\n" + getIntent().getStringExtra(AmapNaviPage.EXTRA_NAVI_TYPE));
        setContentView(route);
    }
}
