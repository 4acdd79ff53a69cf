package com.example.administrator.learningdrops;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.administrator.shawbeframe.json.IntentKeys;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Helpers of the course, agency and activity job tests (jobs 15-24). */
public abstract class CatalogueCase extends AppTestCase {

    /** Taps the main tab at the position on the start screen's tab bar. */
    protected void tab(Activity index, int position) {
        TabLayout tabs = index.findViewById(R.id.tab_layout);
        click(((ViewGroup) tabs.getChildAt(0)).getChildAt(position));
    }

    /** Waits until the text is shown under the view (replies may take a moment) and returns it. */
    protected TextView shows(View root, String text) {
        waitFor("\"" + text + "\" in " + texts(root), () -> findText(root, text) != null);
        return findText(root, text);
    }

    protected TextView shows(Activity activity, String text) {
        return shows(activity.getWindow().getDecorView(), text);
    }

    /** Taps the view a user sees: the click goes to the nearest ancestor that takes clicks. */
    protected void tap(View view) {
        View target = view;
        while (!target.hasOnClickListeners() && !target.isClickable() && target.getParent() instanceof View) {
            target = (View) target.getParent();
        }
        click(target);
    }

    protected void tap(Activity activity, String text) {
        tap(shows(activity, text));
    }

    /** Taps the action of the question the screen asks in a snackbar. */
    protected void confirm(Activity activity) {
        View root = activity.getWindow().getDecorView();
        waitFor("a snackbar action", () -> root.findViewById(android.support.design.R.id.snackbar_action) != null
                && root.findViewById(android.support.design.R.id.snackbar_action).isShown());
        click(root.findViewById(android.support.design.R.id.snackbar_action));
    }

    protected void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    /** The rows a list holds, after scrolling to its end as a user would to see them all. */
    protected int rows(View list) {
        RecyclerView recycler = (RecyclerView) list;
        int count = recycler.getAdapter().getItemCount();
        recycler.scrollToPosition(count - 1);
        frame();
        return count;
    }

    /** Opens a screen with the intent the app builds for a host activity and its fragment. */
    protected Activity open(Class<? extends Activity> host, Class<?> fragment, Bundle args) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), host)
                .putExtra(IntentKeys.getKey(IntentKeys.KeyFragmentName), fragment == null ? null : fragment.getName())
                .putExtra(IntentKeys.getKey(IntentKeys.KeyBundle), args);
        return start(host, intent);
    }

    protected static Bundle args(String key, long value) {
        Bundle args = new Bundle();
        args.putLong(key, value);
        return args;
    }

    /** A screen the activity opened for a result: the pick runs on it, and its result goes back. */
    protected interface Pick {
        void on(Activity opened);
    }

    protected void pickFor(Activity from, Pick pick) {
        Intent asked = shadowOf(from).peekNextStartedActivityForResult().intent;
        Activity opened = next(from);
        pick.on(opened);
        shadowOf(from).receiveResult(asked, shadowOf(opened).getResultCode(), shadowOf(opened).getResultIntent());
        settle();
    }

    /**
     * Refuses the screen's location request as a user who declines it without "don't ask again":
     * the system prompt the first time, the app's rationale dialog after that.
     */
    protected void refuseLocation(Activity activity) {
        Dialog rationale = ShadowDialog.getLatestDialog();
        if (rationale instanceof AlertDialog && rationale.isShowing()) {
            click(((AlertDialog) rationale).getButton(DialogInterface.BUTTON_NEGATIVE));
            return;
        }
        ShadowActivity.PermissionsRequest asked = shadowOf(activity).getLastRequestedPermission();
        assertTrue("the location permission was asked for", asked != null);
        for (String permission : asked.requestedPermissions) {
            shadowOf(activity.getPackageManager()).setShouldShowRequestPermissionRationale(permission, true);
        }
        int[] refused = new int[asked.requestedPermissions.length];
        Arrays.fill(refused, PackageManager.PERMISSION_DENIED);
        activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, refused);
        settle();
    }
}
