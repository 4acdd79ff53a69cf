/*
 * Stand-in for TakePhoto 4.x (com.jph.takephoto): no registry serves it.
 * The Activity that takes the picture: it starts the camera or gallery and asks for permissions.
 */
package com.jph.takephoto.model;

import android.app.Activity;

public class TContextWrap {
    private final Activity activity;

    private TContextWrap(Activity activity) {
        this.activity = activity;
    }

    public static TContextWrap of(Activity activity) {
        return new TContextWrap(activity);
    }

    public Activity getActivity() {
        return activity;
    }
}
