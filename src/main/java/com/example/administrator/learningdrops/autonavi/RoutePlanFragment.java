/*
 * Plans walk, ride or drive routes from the device's position to a fixed destination and lets the
 * user pick one to navigate. Once onActivityCreated sets up the map, a location fix in
 * onLocationChanged sets startPoint and starts planning for the current travelMode. Each route
 * result arrives in onCalculateRouteSuccess, which fills lilRouteOption with one OptionView per
 * path and draws the first. Clicking an option redraws its route, and the navigation buttons open
 * RouteNaviActivity while navi is non-null. The inner OptionView uses lilRouteOption and showRoute
 * from the outer instance, so it can only be built once the views are bound.
 */
package com.example.administrator.learningdrops.autonavi;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.amap.api.location.AMapLocation;
import com.amap.api.maps.CameraUpdate;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.TextureSupportMapFragment;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.navi.model.AMapNaviPath;
import com.amap.api.navi.model.NaviLatLng;
import com.example.administrator.learningdrops.R;
import com.example.administrator.shawbeframe.util.StatusBarUtil;

public class RoutePlanFragment extends BaseRoutePlanFragment implements View.OnClickListener {

    @BindView(R.id.imv_inc_head_left)
    ImageView imvIncHeadLeft;
    @BindView(R.id.txv_inc_head_center_title)
    TextView txvIncHeadCenterTitle;
    @BindView(R.id.imv_inc_head_right)
    ImageView imvIncHeadRight;
    @BindView(R.id.rel_inc_head_content)
    RelativeLayout relIncHeadContent;
    @BindView(R.id.btn_navigation)
    Button btnNavigation;
    @BindView(R.id.btn_simulation_navigation)
    Button btnSimulationNavigation;
    @BindView(R.id.lil_route_option)
    LinearLayout lilRouteOption;
    @BindView(R.id.btn_walk)
    Button btnWalk;
    @BindView(R.id.btn_ride)
    Button btnRide;
    @BindView(R.id.btn_drive)
    Button btnDrive;
    @BindView(R.id.txv_right)
    TextView txvRight;
    Unbinder unbinder;

    /**
     * The mode buttons re-plan from the last known startPoint to the same fixed endPoint, choosing
     * only which planner runs.
     */
    @OnClick({R.id.imv_inc_head_left, R.id.btn_navigation, R.id.btn_simulation_navigation, R.id.btn_walk, R.id.btn_ride, R.id.btn_drive})
    @Override
    public void onClick(View v) {
        Bundle param;
        switch (v.getId()) {
            case R.id.imv_inc_head_left:
                goBack();
                break;
            case R.id.btn_navigation:
                if (navi != null) {
                    // The gps flag is the only difference between the two starts: true here for
                    // btn_navigation, false below for btn_simulation_navigation. Nothing launches
                    // while navi is null.
                    param = new Bundle();
                    param.putBoolean("gps", true);
                    launchActivity(RouteNaviActivity.class, param);
                }
                break;
            case R.id.btn_simulation_navigation:
                if (navi != null) {
                    param = new Bundle();
                    param.putBoolean("gps", false);
                    launchActivity(RouteNaviActivity.class, param);
                }
                break;
            case R.id.btn_walk:
                endPoint = new NaviLatLng(24.51523, 118.101756);
                planWalkRoute(startPoint, endPoint);
                break;
            case R.id.btn_ride:
                endPoint = new NaviLatLng(24.51523, 118.101756);
                planRideRoute(startPoint, endPoint);
                break;
            case R.id.btn_drive:
                endPoint = new NaviLatLng(24.51523, 118.101756);
                planDriveRoute(startPoint, endPoint, null);
                break;

        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_route_plan, container, false);
        // The Unbinder is kept so onDestroyView can release the bound views; the @BindView fields
        // are unset before this line and after unbind.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onInitNaviSuccess() {
        super.onInitNaviSuccess();
    }

    @Override
    public void onCalculateRouteSuccess(int[] ids) {
        super.onCalculateRouteSuccess(ids);
        Log.d(getClass().getName(), "规划路径就绪");
        lilRouteOption.removeAllViews();
        switch (travelMode) {
            case 0:
                Log.d(getClass().getName(), "驾车规划路径就绪");
                for (int i = 0; i < ids.length; i++) {
                    AMapNaviPath path = navi.getNaviPaths().get(ids[i]);
                    Log.d(getClass().getName(), "标签:" + path.getLabels() + " 距离:" + path.getAllLength() + " 预计时间:" + path.getAllTime());
                    View view = getLayoutInflater().inflate(R.layout.item_route_plan_option, null);
                    OptionView matOption = new OptionView(view, path);
                    // The tag carries the route id that OptionView.onClick passes back to
                    // showRoute.
                    view.setTag(ids[i]);
                    if (i == 0) {
                        view.setSelected(true);
                        showRoute(path, ids[0]);
                    }
                }
                break;
            case 1:
            case 2:
                Log.d(getClass().getName(), "步行-骑行 规划路径就绪");
                // This view gets no tag, but it is selected before its OptionView is built, so its
                // click handler skips the tag cast while it stays selected.
                View view = getLayoutInflater().inflate(R.layout.item_route_plan_option, null);
                view.setSelected(true);
                AMapNaviPath path = navi.getNaviPath();
                Log.d(getClass().getName(), "标签:" + path.getLabels() + " 距离:" + path.getAllLength() + " 预计时间:" + path.getAllTime());
                OptionView matOption = new OptionView(view, path);
                showRoute(path, -1);
                break;
        }
    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        super.onLocationChanged(aMapLocation);
        if (aMapLocation != null) {
            // Only a fix with error code 0 is used. The client is stopped so that one fix triggers
            // one plan, and the plan type follows travelMode (0 drive, 1 ride, 2 walk). A failed
            // fix only logs and does not stop the client.
            if (aMapLocation.getErrorCode() == 0) {
                locationClient.stopLocation();
                startPoint = new NaviLatLng(aMapLocation.getLatitude(), aMapLocation.getLongitude());
                switch (travelMode) {
                    case 0:
                        endPoint = new NaviLatLng(24.51523, 118.101756);
                        planDriveRoute(startPoint, endPoint, null);
                        break;
                    case 1:
                        endPoint = new NaviLatLng(24.51523, 118.101756);
                        planRideRoute(startPoint, endPoint);
                        break;
                    case 2:
                        endPoint = new NaviLatLng(24.51523, 118.101756);
                        planWalkRoute(startPoint, endPoint);
                        break;
                }
            } else {
                Log.d("AmapError", "location Error, ErrCode:" + aMapLocation.getErrorCode() + ", errInfo:" + aMapLocation.getErrorInfo());
            }
        }

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        txvIncHeadCenterTitle.setText("导航路径规划");
        // The null check makes the map setup run only once per fragment instance, even if
        // onActivityCreated is called again.
        if (aMap == null) {
            aMap = ((TextureSupportMapFragment) getChildFragmentManager().findFragmentById(R.id.route_plan_map)).getMap();

            // Starts the camera at a fixed target with zoom 18, tilt 30 and bearing 0.
            CameraPosition Lanzhou = new CameraPosition(new LatLng(24.484685, 118.032984), 18f, 30, 0);
            CameraUpdate update = CameraUpdateFactory.newCameraPosition(Lanzhou);
            aMap.moveCamera(update);
            // This fragment becomes the map's location source before location permission is
            // requested.
            aMap.setLocationSource(this);
            aMap.getUiSettings().setMyLocationButtonEnabled(true);

            requestLocationPermission();
        }

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Fits the custom header under the status bar and hides its right icon.
        StatusBarUtil.initStatusBar(getActivity());
        StatusBarUtil.fitStatusBar(getContext(), relIncHeadContent);
        imvIncHeadRight.setVisibility(View.GONE);
    }

    /**
     * Binds one inflated item_route_plan_option view to one path. It fills the label, time and
     * distance texts, appends the view to lilRouteOption with equal weight, and handles clicks on
     * it.
     */
    public class OptionView implements View.OnClickListener {
        AMapNaviPath path;
        @BindView(R.id.txv_label)
        TextView txvLabel;
        @BindView(R.id.txv_time)
        TextView txvTime;
        @BindView(R.id.txv_distance)
        TextView txvDistance;

        public OptionView(View view, AMapNaviPath path) {
            ButterKnife.bind(this, view);
            view.setOnClickListener(this);
            // The view was inflated with a null parent, so it has no layout params until addView
            // gives it default LinearLayout ones; the cast and the weight change must therefore
            // come after this line. Weight 1 splits the bar evenly, e.g. three drive options take
            // a third each.
            lilRouteOption.addView(view);
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) view.getLayoutParams();
            params.weight = 1.0f;
            view.setLayoutParams(params);
            this.path = path;
            // A null or empty label falls back to the fixed default text. Time and distance are
            // shown raw with s and m suffixes, e.g. 900 and 5400 give 900s and 5400m.
            txvLabel.setText(path.getLabels() == null || path.getLabels().equals("") ? "推荐" : path.getLabels());
            txvTime.setText(path.getAllTime() + "s");
            txvDistance.setText(path.getAllLength() + "m");
        }

        @Override
        public void onClick(View v) {
            // Clicking the already selected option does nothing. Otherwise every option is
            // cleared, this one is selected, and its path is drawn with the id from the tag, so
            // the view must carry an Integer tag.
            if (!v.isSelected()) {
                int childCount = lilRouteOption.getChildCount();
                for (int i = 0; i < childCount; i++) {
                    lilRouteOption.getChildAt(i).setSelected(false);
                }
                v.setSelected(true);
                showRoute(path, (Integer) v.getTag());
            }
        }
    }
}
