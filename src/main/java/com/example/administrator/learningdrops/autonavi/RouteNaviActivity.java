/*
 * Runs navigation on the shared AMapNavi instance inside a full-screen AMapNaviView. The activity
 * passes its create, resume, pause and destroy calls on to that view.
 */
package com.example.administrator.learningdrops.autonavi;

import android.os.Bundle;

import com.amap.api.navi.AMapNavi;
import com.amap.api.navi.AMapNaviView;
import com.amap.api.navi.enums.NaviType;
import com.example.administrator.learningdrops.base.BaseActivity;

/**
 * 导航: turn-by-turn navigation of the route chosen on the route planning page, real ("gps"
 * true) or simulated.
 */
public class RouteNaviActivity extends BaseActivity {

    private AMapNaviView naviView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        naviView = new AMapNaviView(this);
        setContentView(naviView);
        naviView.onCreate(savedInstanceState);
        Bundle args = getArgsBundle();
        // If there are no arguments, or no "gps" key, simulated navigation is used.
        boolean gps = args != null && args.getBoolean("gps", false);
        AMapNavi.getInstance(getApplicationContext()).startNavi(gps ? NaviType.GPS : NaviType.EMULATOR);
    }

    @Override
    protected void onResume() {
        super.onResume();
        naviView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        naviView.onPause();
    }

    @Override
    protected void onDestroy() {
        // Navigation on the shared instance is stopped before the view is destroyed, so guidance
        // ends when the page closes.
        AMapNavi.getInstance(getApplicationContext()).stopNavi();
        naviView.onDestroy();
        super.onDestroy();
    }
}
