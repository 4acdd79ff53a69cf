package com.example.administrator.learningdrops;

import org.junit.Before;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.design.widget.TabLayout;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayDeque;
import java.util.Deque;
import java.util.HashMap;
import java.util.Map;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job tests that start on the My tab of a logged-in user. */
public abstract class MyTabCase extends AppTestCase {

    @Before
    public void frames() {
        pacedFrames();
    }

    private final Map<Activity, ActivityController<?>> controllers = new HashMap<>();
    private final Deque<Activity> stack = new ArrayDeque<>();

    /** Starts the activity over the one on top, which is paused and stopped as the system does. */
    @Override
    protected <T extends Activity> T start(Class<T> type, Intent intent) {
        ActivityController<?> below = stack.isEmpty() ? null : controllers.get(stack.peek());
        if (below != null) {
            below.pause();
        }
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        if (below != null) {
            below.stop();
        }
        controllers.put(controller.get(), controller);
        stack.push(controller.get());
        settle();
        return controller.get();
    }

    /**
     * Leaves the top screen (as its back arrow does) and comes back to the one under it, handing
     * it the result the top screen set.
     */
    protected void back() {
        Activity top = stack.pop();
        top.finish();
        controllers.get(top).pause().stop().destroy();
        Activity under = stack.peek();
        if (shadowOf(top).getResultIntent() != null) {
            shadowOf(under).receiveResult(top.getIntent(), shadowOf(top).getResultCode(), shadowOf(top).getResultIntent());
        }
        controllers.get(under).restart().resume();
        settle();
    }

    /**
     * Draws the screen once, as the display does each frame (here nothing draws by itself): views
     * that scroll by a Scroller move on while drawn.
     */
    protected static boolean drawn(Activity activity) {
        View decor = activity.getWindow().getDecorView();
        decor.draw(new Canvas(Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888)));
        return true;
    }

    /** Logs the user in, starts the app and taps the My tab. */
    protected Activity myTab(String phone) {
        logIn(phone);
        Activity index = launch();
        TabLayout tabs = index.findViewById(R.id.tab_layout);
        click(tabView(tabs, 3));
        return index;
    }

    /** Waits until the screen shows the text (after animations the app starts before loading). */
    protected void see(Activity activity, String text) {
        waitFor("\"" + text + "\" on screen", () -> screen(activity).contains(text));
    }

    /** The view of a tab, which selects it when tapped. */
    protected static View tabView(TabLayout tabs, int position) {
        return ((ViewGroup) tabs.getChildAt(0)).getChildAt(position);
    }

    /** Taps the text as a finger would: the tap goes to the nearest view that takes clicks. */
    protected void tap(Activity activity, String text) {
        View view = findText(activity, text);
        while (!view.hasOnClickListeners() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        click(view);
    }

    /** Taps the text in the dialog the activity shows. */
    protected void tapInDialog(FragmentActivity activity, Class<? extends DialogFragment> type, String text) {
        View decor = fragment(activity, type).getDialog().getWindow().getDecorView();
        View view = findText(decor, text);
        assertTrue("\"" + text + "\" in " + String.join(" | ", texts(decor)), view != null);
        while (!view.hasOnClickListeners() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        click(view);
    }

    /** Taps the row of the My tab and starts the screen it asks for. */
    protected Activity open(Activity from, String text) {
        tap(from, text);
        return next(from);
    }
}
