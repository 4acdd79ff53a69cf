/*
 * A base pager fragment that finds the device position with the AMap location client and stores it
 * in the ConfigManager singleton, together with any city chosen by the user. requestLocation is
 * the entry point: it starts locating when coarse location permission is held, or asks for it
 * through EasyPermissions with request code 1. A grant leads back to startLocation, and a denial
 * either opens the app settings dialog or just reports. Every outcome, whether a fix, a final
 * failure, a denial or a new city, ends in onDataChanged(null), which subclasses can override to
 * reload. The client stops after the first good fix or after three failed callbacks in a row.
 */
package com.example.administrator.learningdrops.base.pager;

import android.Manifest;
import android.content.Context;
import android.content.Intent;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.example.administrator.learningdrops.base.BasePagerFragment;
import com.example.administrator.learningdrops.entity.CitySelectorEntity;
import com.example.administrator.learningdrops.f.ActionCallback;
import com.example.administrator.learningdrops.f.FragmentDataReceiver;
import com.example.administrator.learningdrops.manager.ConfigManager;
import com.example.administrator.shawbeframe.json.DebugLogger;
import com.example.administrator.shawbeframe.json.JsonHelper;
import com.example.administrator.shawbeframe.util.ToastUtil;
import com.example.administrator.shawbeframe.util.Validator;

import java.util.List;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

public class IndexBasePagerFragment extends BasePagerFragment implements AMapLocationListener,
        FragmentDataReceiver, EasyPermissions.PermissionCallbacks {

    /**
     * The host activity, required to implement ActionCallback, is kept here for subclasses to
     * call.
     */
    protected ActionCallback listener;
    protected AMapLocationClient locationClient;
    /**
     * Counts consecutive failed callbacks. It is reset to 0 on success and when giving up, so each
     * location run starts fresh.
     */
    private int retryCount = 0;

    @Override
    protected void onContextAttached(Context context) {
        super.onContextAttached(context);
        if (context instanceof ActionCallback) {
            listener = (ActionCallback) context;
        } else {
            // Attaching to a host that is not an ActionCallback fails right away instead of
            // leaving listener null.
            throw new RuntimeException(context.toString() + " must implement IndexActListener");
        }

    }

    /**
     * An empty hook, called with null after every location, permission or city outcome so
     * subclasses can refresh.
     */
    @Override
    public void onDataChanged(Object ret) {

    }

    /**
     * Parses a JSON city selection. If parsing yields null, nothing in ConfigManager changes and
     * no refresh is sent.
     */
    protected void applyCitySelection(String ret) {
        CitySelectorEntity entity =JsonHelper.getInstance().fromJson(ret, CitySelectorEntity.class);
        if (entity != null) {
            ConfigManager manager = ConfigManager.getInstance();
            manager.setCityName(entity.getCityName());
            manager.setCityCode(entity.getCityCode());
            manager.setCountyName(entity.getCountyName());
            manager.setCountyCode(entity.getCountyCode());
            onDataChanged(null);
        }
    }

    /**
     * Unlike requestLocation, this never prompts. It is used after the settings screen returns,
     * and it falls back to a refresh if permission is still missing.
     */
    protected void checkLocationPermission() {
        String[] perms = {Manifest.permission.ACCESS_COARSE_LOCATION};
        if (EasyPermissions.hasPermissions(getContext(), perms)) {
            startLocation();
        } else {
            onDataChanged(null);
        }
    }

    /**
     * Builds the client only once and reuses it, so a later call just restarts the same client.
     */
    protected void startLocation() {
        if (locationClient == null) {
            // 高德地图相关
            locationClient = new AMapLocationClient(getContext());
            locationClient.setLocationListener(this);
            AMapLocationClientOption locOption = new AMapLocationClientOption();
            locOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            // Continuous mode with a 2000 ms interval makes the client keep delivering callbacks,
            // and the retry counting in onLocationChanged relies on that.
            locOption.setOnceLocation(false);
            locOption.setInterval(2000);
            locOption.setNeedAddress(true);
            locationClient.setLocationOption(locOption);
        }
        locationClient.startLocation();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == AppSettingsDialog.DEFAULT_SETTINGS_REQ_CODE) {
            // Coming back from the settings dialog, the permission is checked again.
            checkLocationPermission();
        }
    }

    @Override
    public void onDestroyView() {
        if (locationClient != null) {
            locationClient.onDestroy();
        }
        super.onDestroyView();
    }

    @Override
    public void onLocationChanged(AMapLocation location) {
        if (location != null) {
            if (location.getErrorCode() == 0) {
                hideProgress();
                locationClient.stopLocation();
                retryCount = 0;
                ConfigManager manager = ConfigManager.getInstance();
                manager.setLatitude(location.getLatitude());
                manager.setLongitude(location.getLongitude());
                // Only an empty city name is filled from the fix, so a city set through
                // applyCitySelection is not overwritten.
                if (Validator.isEmpty(manager.getCityName())) {
                    manager.setCityName(location.getCity());
                }
                onDataChanged(null);
            } else {
                // Trace: the first error raises retryCount 0→1 and the second 1→2, both silently.
                // The third finds 2, so the client stops and subscribers are told.
                if (retryCount < 2) {
                    retryCount++;
                } else {
                    hideProgress();
                    retryCount = 0;
                    locationClient.stopLocation();
                    onDataChanged(null);
                    // A toast is shown only for error code 12; other final errors are only logged.
                    if (location.getErrorCode() == 12) {
                        ToastUtil.show(getContext(), "位置信息功能未开启");
                    }
                }
                // Runs for every error, including the silent retries.
                DebugLogger.getInstance().debug(getClass().getName(),
                        "location Error, ErrCode:"
                                + location.getErrorCode() + ", errInfo:"
                                + location.getErrorInfo());
            }
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // A permanent denial sends the user to app settings, and the result comes back in
        // onActivityResult.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            new AppSettingsDialog.Builder(this).build().show();
        } else {
            onDataChanged(null);
        }
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        startLocation();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Hands the result to EasyPermissions, which calls onPermissionsGranted or
        // onPermissionsDenied and re-runs methods annotated with the matching request code.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);

    }

    /**
     * Code 1 matches the request below, so EasyPermissions invokes this method again once the
     * permission is granted.
     */
    @AfterPermissionGranted(1)
    protected void requestLocation() {
        String[] perms = {Manifest.permission.ACCESS_COARSE_LOCATION};
        if (EasyPermissions.hasPermissions(getContext(), perms)) {
            // The progress indicator is shown only on the first resume. Later refreshes locate
            // silently.
            if (isFirstResume()) {
                showProgress();
            }
            startLocation();
        } else {
            EasyPermissions.requestPermissions(this, "获取位置信息", 1, perms);
        }
    }
}
