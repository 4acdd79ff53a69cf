/*
 * Stand-in for TakePhoto 4.x (com.jph.takephoto): no registry serves it.
 * The permissions a pick needs (storage; the camera too for a capture): checked through
 * ContextCompat, asked for through ActivityCompat, and the answer turned into a
 * TPermissionType that resumes the waiting call or fails the take.
 */
package com.jph.takephoto.permission;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import com.jph.takephoto.app.TakePhoto;
import com.jph.takephoto.model.InvokeParam;
import com.jph.takephoto.model.TContextWrap;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class PermissionManager {
    private static final int PERMISSION_REQUEST_TAKE_PHOTO = 2000;
    private static final String STORAGE = Manifest.permission.WRITE_EXTERNAL_STORAGE;
    private static final String CAMERA = Manifest.permission.CAMERA;
    private static final List<String> PICK_METHODS = Arrays.asList("onPickFromGallery", "onPickFromGalleryWithCrop",
            "onPickFromCapture", "onPickFromCaptureWithCrop");

    public enum TPermissionType {
        GRANTED, DENIED, WAIT, NOT_NEED, ONLY_CAMERA_DENIED, ONLY_STORAGE_DENIED
    }

    /**
     * NOT_NEED for calls other than picks; GRANTED when the pick's permissions are there;
     * otherwise asks for the missing ones and answers WAIT.
     */
    public static TPermissionType checkPermission(TContextWrap contextWrap, Method method) {
        String name = method.getName();
        if (!PICK_METHODS.contains(name)) {
            return TPermissionType.NOT_NEED;
        }
        Activity activity = contextWrap.getActivity();
        List<String> missing = new ArrayList<>();
        if (ContextCompat.checkSelfPermission(activity, STORAGE) != PackageManager.PERMISSION_GRANTED) {
            missing.add(STORAGE);
        }
        if (name.startsWith("onPickFromCapture")
                && ContextCompat.checkSelfPermission(activity, CAMERA) != PackageManager.PERMISSION_GRANTED) {
            missing.add(CAMERA);
        }
        if (missing.isEmpty()) {
            return TPermissionType.GRANTED;
        }
        ActivityCompat.requestPermissions(activity, missing.toArray(new String[0]), PERMISSION_REQUEST_TAKE_PHOTO);
        return TPermissionType.WAIT;
    }

    public static TPermissionType onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode != PERMISSION_REQUEST_TAKE_PHOTO) {
            return TPermissionType.WAIT;
        }
        boolean camera = true;
        boolean storage = true;
        for (int i = 0; i < permissions.length; i++) {
            if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                camera &= !CAMERA.equals(permissions[i]);
                storage &= !STORAGE.equals(permissions[i]);
            }
        }
        return camera && storage ? TPermissionType.GRANTED
                : storage ? TPermissionType.ONLY_CAMERA_DENIED
                : camera ? TPermissionType.ONLY_STORAGE_DENIED : TPermissionType.DENIED;
    }

    /**
     * GRANTED makes the waiting call again; a denial fails the take with a message.
     */
    public static void handlePermissionsResult(Activity activity, TPermissionType type, InvokeParam invokeParam,
                                               TakePhoto.TakeResultListener listener) {
        switch (type) {
            case GRANTED:
                try {
                    invokeParam.getMethod().invoke(invokeParam.getProxy(), invokeParam.getArgs());
                } catch (IllegalAccessException | InvocationTargetException e) {
                    listener.takeFail(null, "Taking the picture failed: " + e);
                }
                break;
            case DENIED:
                listener.takeFail(null, "No permission to use the camera and storage");
                break;
            case ONLY_CAMERA_DENIED:
                listener.takeFail(null, "No permission to use the camera");
                break;
            case ONLY_STORAGE_DENIED:
                listener.takeFail(null, "No permission to use the storage");
                break;
            default:
                break;
        }
    }
}
