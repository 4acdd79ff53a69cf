/*
 * Wraps an AMap location client in a runtime-permission flow built on EasyPermissions.
 * requestLocationPermission is the entry point: with coarse location already granted it calls
 * startLocating, otherwise it asks for it under request code 1. The system result is forwarded to
 * EasyPermissions, which reports back through onPermissionsGranted or onPermissionsDenied. A
 * permanent denial leads to the app settings screen, and onActivityResult checks the permission
 * again on return. startLocating reuses one client across calls, and onLocationChanged is where
 * fixes arrive.
 */
package com.example.administrator.learningdrops.act.agency.search.frg;

import android.Manifest;
import android.content.Intent;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.example.administrator.learningdrops.base.BaseFragment;

import java.util.List;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

public class BaseSearchFragment extends BaseFragment implements AMapLocationListener, EasyPermissions.PermissionCallbacks {

    /**
     * Null until the first startLocating call creates it, then reused by every later call.
     */
    protected AMapLocationClient locationClient;

    /**
     * 开始定位
     */
    public void startLocating(){
        // Only the first call builds and configures the client; later calls go straight to
        // startLocation with the same options.
        if(locationClient == null) {
            //初始化定位
            locationClient = new AMapLocationClient(getContext());
            //设置定位回调监听
            locationClient.setLocationListener(this);
            //初始化定位参数
            AMapLocationClientOption mLocationOption = new AMapLocationClientOption();
            //设置定位模式为高精度模式，Battery_Saving为低功耗模式，Device_Sensors是仅设备模式
            mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            //设置是否只定位一次
            mLocationOption.setOnceLocation(false);
            //设置定位间隔,单位毫秒
            mLocationOption.setInterval(2000);
            mLocationOption.setNeedAddress(true);
            //设置定位参数
            locationClient.setLocationOption(mLocationOption);
        }

        // 启动定位
        locationClient.startLocation();
    }

    /**
     * 定位结果回调
     */
    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {

    }

    //region 动态获取权限
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the return from the settings screen is handled; the permission is checked again
        // because the user may or may not have granted it there.
        if(requestCode == AppSettingsDialog.DEFAULT_SETTINGS_REQ_CODE){
            String[] perms = {Manifest.permission.ACCESS_COARSE_LOCATION};
            if(EasyPermissions.hasPermissions(getContext(), perms)){
                startLocating();
            }
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // The settings dialog appears only when some permission can no longer be requested by
        // prompt; an ordinary denial does nothing here.
        if(EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            new AppSettingsDialog.Builder(this).build().show();
        }
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        startLocating();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    /**
     * 获取位置信息
     */
    @AfterPermissionGranted(1)
    public void requestLocationPermission(){
        String[] perms = {Manifest.permission.ACCESS_COARSE_LOCATION};
        // With the permission already held, locating starts at once and no prompt is shown.
        if(EasyPermissions.hasPermissions(getContext(), perms)){
            startLocating();
        }else{
            //请求权限
            EasyPermissions.requestPermissions(this, "获取位置信息", 1, perms);
        }
    }

    //end region
}
