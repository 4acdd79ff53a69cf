package com.example.administrator.learningdrops;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.amap.api.location.APSService;
import com.example.administrator.learningdrops.act.index.IndexActivity;
import com.example.administrator.shawbeframe.json.IntentKeys;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Tests that start on the home page. This machine has no location: the AMap location service
 * that the manifest declares runs (bound as the system binds it) and finds none, so the home page
 * reaches its lists through the location-failure path.
 */
public abstract class HomeTestCase extends AppTestCase {

    /**
     * Launches the start screen, allows location when the home page asks for it, as a user
     * would, and waits until the location attempts have failed and the home page's lists show.
     */
    protected IndexActivity launchHome() {
        Application app = RuntimeEnvironment.getApplication();
        Intent service = new Intent(app, APSService.class);
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, APSService.class),
                Robolectric.buildService(APSService.class, service).create().get().onBind(service));
        IndexActivity activity = (IndexActivity) launch();
        ShadowActivity.PermissionsRequest asked = shadowOf(activity).getLastRequestedPermission();
        assertTrue("the home page asks for location", asked != null);
        shadowOf(app).grantPermissions(asked.requestedPermissions);
        int[] granted = new int[asked.requestedPermissions.length];
        java.util.Arrays.fill(granted, PackageManager.PERMISSION_GRANTED);
        activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, granted);
        RecyclerView agencies = activity.findViewById(R.id.recycler_view_index_main_nearby_mechanism);
        RecyclerView featured = activity.findViewById(R.id.recycler_view_index_main_wonderful);
        RecyclerView categories = activity.findViewById(R.id.recycler_view_course_option);
        // The agencies, the featured courses and the categories come in separate replies.
        waitLocated("the home page's lists", () -> agencies.getChildCount() > 0 && featured.getChildCount() > 0 && categories.getChildCount() > 0);
        return activity;
    }

    /**
     * Waits until the condition holds, with the clock running faster than waitFor's: a page that
     * asks for the location gets its failures at the location service's 2 s interval.
     */
    protected void waitLocated(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 20000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out waiting for " + what, System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        settle();
    }

    /** Taps the tab of the main tab bar at that index. */
    protected void clickTab(Activity activity, int index) {
        TabLayout tabs = activity.findViewById(R.id.tab_layout);
        click((View) tabs.getTabAt(index).getCustomView().getParent());
    }

    /** The activity the given one asked for last (without starting it), and its launch bundle. */
    protected static Intent opened(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertTrue("an activity was started", intent != null);
        return intent;
    }

    protected static Bundle bundle(Intent intent) {
        return intent.getBundleExtra(IntentKeys.getKey(0));
    }
}
