package com.example.administrator.learningdrops;

import org.junit.Before;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.example.administrator.shawbeframe.json.IntentKeys;

import org.robolectric.RuntimeEnvironment;


import static org.junit.Assert.assertTrue;

/**
 * Helpers of the order, payment and coupon job tests (jobs 25-30).
 */
public abstract class OrderCouponTestCase extends AppTestCase {

    @Before
    public void frames() {
        pacedFrames();
    }

    /** Opens a fragment host as the app's own startFragmentActivity builds the intent. */
    protected FragmentActivity open(Class<? extends FragmentActivity> host, Class<?> fragment, Bundle args) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), host);
        intent.putExtra(IntentKeys.getKey(IntentKeys.KeyFragmentName), fragment.getName());
        intent.putExtra(IntentKeys.getKey(IntentKeys.KeyBundle), args);
        return start(host, intent);
    }

    protected static Bundle args(String key, long value) {
        Bundle b = new Bundle();
        b.putLong(key, value);
        return b;
    }

    /** Taps the view as a finger would: the touch goes to the nearest clickable view holding it. */
    protected void tap(View view) {
        View v = view;
        while (!v.isClickable() && v.getParent() instanceof View) {
            v = (View) v.getParent();
        }
        click(v);
    }

    /** The window of the shown dialog fragment of that class. */
    protected static View dialog(FragmentActivity activity, Class<? extends DialogFragment> type) {
        DialogFragment f = fragment(activity, type);
        assertTrue(type.getSimpleName() + " shown", f != null && f.getDialog() != null && f.getDialog().isShowing());
        return f.getDialog().getWindow().getDecorView();
    }

    /** The view of the (pager page) fragment of that class. */
    protected static View page(FragmentActivity activity, Class<? extends android.support.v4.app.Fragment> type) {
        return fragment(activity, type).getView();
    }

    /** The list row (child of a RecyclerView) showing the text. */
    protected static View row(View list, String text) {
        View v = findText(list, text);
        assertTrue("\"" + text + "\" listed: " + texts(list), v != null);
        while (!(v.getParent() instanceof android.support.v7.widget.RecyclerView)) {
            v = (View) v.getParent();
        }
        return v;
    }
}
