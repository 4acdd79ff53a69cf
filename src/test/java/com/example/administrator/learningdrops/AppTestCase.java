package com.example.administrator.learningdrops;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.administrator.shawbeframe.manager.AppManager;
import com.example.administrator.shawbevolley.http.RequestManager;
import com.example.administrator.shawbeframe.json.IntentKeys;
import com.example.administrator.shawbeframe.util.PrefUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowViewGroup;

import android.support.v4.content.LocalBroadcastManager;
import android.widget.ViewAnimator;

import com.example.administrator.learningdrops.g.DatabaseManager;
import com.example.administrator.learningdrops.manager.ConfigManager;
import com.example.administrator.learningdrops.wxapi.WxApiManager;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.constants.Build;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.example.administrator.learningdrops.wxapi.WXEntryActivity;
import android.os.Bundle;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import backend.Server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Base of the job tests: the backend stand-in runs in-process on loopback for each test, and the
 * app's base URL points at it; the app's screens are driven under Robolectric as a user would.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = AppTestCase.FrameworkViewAnimator.class)
public abstract class AppTestCase {

    /**
     * Robolectric's own ViewAnimator shadow keeps the shown child apart from the framework's
     * field, so a TextSwitcher (the home page's headlines) writes every text into the hidden
     * view; with this one the framework's ViewAnimator code runs as on a phone.
     */
    @Implements(ViewAnimator.class)
    public static class FrameworkViewAnimator extends ShadowViewGroup {
    }

    protected Server server;

    /**
     * Each test is a new app process: the app's static holders (chosen place, database helper,
     * WeChat API), the support library's broadcast hub and its snackbar queue start empty.
     */
    @Before
    @After
    public void freshProcess() throws ReflectiveOperationException {
        Object[] holders = {ConfigManager.class, "instance", DatabaseManager.class, "instance",
                WxApiManager.class, "instance", LocalBroadcastManager.class, "mInstance",
                Class.forName("android.support.design.widget.SnackbarManager"), "snackbarManager"};
        for (int i = 0; i < holders.length; i += 2) {
            Field field = ((Class<?>) holders[i]).getDeclaredField((String) holders[i + 1]);
            field.setAccessible(true);
            field.set(null, null);
        }
    }

    /**
     * Frames come every 16 ms of the looper's clock, as on a device: a screen that lays itself
     * out again on every layout would else loop at one instant, and self-scrolling views would
     * never let it idle. For tests of such screens.
     */
    protected static void pacedFrames() {
        ShadowChoreographer.setPaused(true);
        ShadowChoreographer.setFrameDelay(java.time.Duration.ofMillis(16));
    }

    @Before
    public void startServer() {
        server = Server.start(0);
        System.setProperty("api.host", "http://127.0.0.1:" + server.port());
    }

    @After
    public void stopServer() {
        AppManager.getInstance().finishAll();
        shadowOf(Looper.getMainLooper()).idle();
        server.stop();
    }

    /** Runs the main looper until the condition holds (replies arrive on it), at most 15 s. */
    protected void waitFor(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (System.currentTimeMillis() < end) {
            frame();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        throw new AssertionError("timed out waiting for " + what);
    }

    /** Runs what the main looper holds and one frame's worth of time (layout and drawing). */
    protected static void frame() {
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(16));
    }

    /** Lets pending requests finish and their replies be delivered. */
    protected void settle() {
        long quietSince = System.currentTimeMillis();
        long end = quietSince + 15000;
        while (System.currentTimeMillis() < end) {
            frame();
            if (server.idleFor() > 300 && System.currentTimeMillis() - quietSince > 300) {
                frame();
                return;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Starts the launcher activity of the manifest, as Android does from the home screen. */
    protected Activity launch() {
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        List<ResolveInfo> found = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(main, 0);
        assertTrue("a launcher activity", !found.isEmpty());
        try {
            Class<? extends Activity> type = Class.forName(found.get(0).activityInfo.name).asSubclass(Activity.class);
            main.setClassName(RuntimeEnvironment.getApplication(), type.getName());
            return start(type, main);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    protected <T extends Activity> T start(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        settle();
        return controller.get();
    }

    /** Starts the activity that the given one asked for last, as the system would. */
    protected Activity next(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertTrue("an activity was started", intent != null);
        try {
            return start(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** A request to the backend as a client sends it (setting up what a test starts from). */
    protected org.json.JSONObject post(String path, String body, String token) throws Exception {
        java.net.HttpURLConnection c = (java.net.HttpURLConnection) new java.net.URL("http://127.0.0.1:" + server.port() + path).openConnection();
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json");
        if (token != null) {
            c.setRequestProperty("token", token);
        }
        c.getOutputStream().write(body.getBytes("UTF-8"));
        try (java.util.Scanner in = new java.util.Scanner(c.getInputStream(), "UTF-8")) {
            org.json.JSONObject reply = new org.json.JSONObject(in.useDelimiter("\\A").next());
            assertEquals(reply.toString(), 0, reply.getInt("code"));
            return reply;
        }
    }

    /** Logs a seeded user in by the login screen's own request (phone and password 123456). */
    protected void logIn(String phone) {
        try {
            java.net.HttpURLConnection c = (java.net.HttpURLConnection) new java.net.URL(
                    "http://127.0.0.1:" + server.port() + "/sys/login.shtml").openConnection();
            c.setDoOutput(true);
            c.getOutputStream().write(("{\"phone\":\"" + phone + "\",\"password\":\"123456\"}").getBytes("UTF-8"));
            org.json.JSONObject user = new org.json.JSONObject(new String(readAll(c.getInputStream()), "UTF-8")).getJSONObject("user");
            // Stored as LoginHelper.loginSuccess stores a login.
            android.content.Context context = RuntimeEnvironment.getApplication();
            PrefUtils.putLong(context, IntentKeys.getKey(4), user.getLong("userId"));
            PrefUtils.putInt(context, IntentKeys.getKey(6), user.getInt("roleType"));
            PrefUtils.putString(context, IntentKeys.getKey(5), user.getString("phone"));
            RequestManager.getInstance(context).setToken(context, user.getString("token"));
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    protected static byte[] readAll(java.io.InputStream in) throws java.io.IOException {
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    /**
     * WeChat is a program of the device: here one that is installed and takes what the app hands
     * it (it answers only through weChatReplies); returns the requests it was sent.
     */
    protected static List<BaseReq> weChatInstalled() throws ReflectiveOperationException {
        List<BaseReq> sent = new ArrayList<>();
        Field api = WxApiManager.class.getDeclaredField("api");
        api.setAccessible(true);
        // The SDK's own api reads WeChat's replies.
        IWXAPI sdk = (IWXAPI) api.get(WxApiManager.getInstance(RuntimeEnvironment.getApplication()));
        IWXAPI weChat = (IWXAPI) Proxy.newProxyInstance(IWXAPI.class.getClassLoader(), new Class<?>[]{IWXAPI.class},
                (proxy, method, args) -> {
                    switch (method.getName()) {
                        case "isWXAppInstalled":
                            return true;
                        case "getWXAppSupportAPI":
                            return 0x27000D00;
                        case "sendReq":
                            sent.add((BaseReq) args[0]);
                            return true;
                        case "handleIntent":
                            return sdk.handleIntent((Intent) args[0], (IWXAPIEventHandler) args[1]);
                        default:
                            return method.getReturnType() == boolean.class ? false : method.getReturnType() == int.class ? 0 : null;
                    }
                });
        api.set(WxApiManager.getInstance(RuntimeEnvironment.getApplication()), weChat);
        return sent;
    }

    /** WeChat's reply to a request, as WeChat hands it to the app's WXEntryActivity. */
    protected void weChatReplies(BaseResp resp) {
        Bundle extras = new Bundle();
        resp.toBundle(extras);
        String content = "weixin://sendresp";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WXEntryActivity.class).putExtras(extras)
                .putExtra("wx_token_key", "com.tencent.mm.openapi.token")
                .putExtra("_wxapi_command_type", resp.getType())
                .putExtra("_mmessage_content", content)
                .putExtra("_mmessage_sdkVersion", Build.SDK_INT)
                .putExtra("_mmessage_appPackage", "com.tencent.mm")
                .putExtra("_mmessage_checksum", com.tencent.mm.opensdk.channel.a.a.a(content, Build.SDK_INT, "com.tencent.mm"));
        Activity entry = start(WXEntryActivity.class, intent);
        assertTrue("WXEntryActivity only hands the reply on", entry.isFinishing());
    }

    protected String lastToast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** Every text shown under the view, in order. */
    protected static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        collect(view, out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    /** The first visible view under root whose text contains the given text, or null. */
    protected static TextView findText(View root, String text) {
        if (root.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (root instanceof TextView && ((TextView) root).getText().toString().contains(text)) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = findText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    protected static TextView findText(Activity activity, String text) {
        TextView found = findText(activity.getWindow().getDecorView(), text);
        assertTrue("\"" + text + "\" on screen: " + screen(activity), found != null);
        return found;
    }

    /** Clicks the view as a user's tap would, then lets the app settle. */
    protected void click(View view) {
        assertTrue("clickable " + view, view.isShown());
        view.performClick();
        settle();
    }

    /** The fragment of that class in the activity or nested in its fragments, or null. */
    protected static <T extends Fragment> T fragment(FragmentActivity activity, Class<T> type) {
        return fragment(activity.getSupportFragmentManager(), type);
    }

    private static <T extends Fragment> T fragment(android.support.v4.app.FragmentManager manager, Class<T> type) {
        for (Fragment f : manager.getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
            if (f.isAdded()) {
                T nested = fragment(f.getChildFragmentManager(), type);
                if (nested != null) {
                    return nested;
                }
            }
        }
        return null;
    }

    protected static String screen(Activity activity) {
        return String.join(" | ", texts(activity.getWindow().getDecorView()));
    }
}
