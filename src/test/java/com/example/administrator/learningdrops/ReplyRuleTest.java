/*
 * Checks how the app handles each reply code by answering its requests from a local HttpServer and
 * watching the start screen. What it watches is the coupon dialog, the mall categories, the toasts
 * and the login dialog. Each test calls answer() before launch(), so the start screen's first
 * requests meet the stub, and stopStub frees the server after each test. The failed-connection
 * test instead points the app at a port with no listener.
 */
package com.example.administrator.learningdrops;

import android.content.Intent;
import android.support.v4.app.FragmentActivity;

import com.example.administrator.learningdrops.act.dialog.ReceiveCouponDialogFragment;
import com.example.administrator.learningdrops.act.index.IndexActivity;
import com.example.administrator.learningdrops.act.login.LoginActivity;
import com.example.administrator.learningdrops.act.login.frg.LoginFragment;
import com.example.administrator.learningdrops.act.mall.product.MallMainFragment;
import com.example.administrator.shawbeframe.dialog.NeedLoginDialog;
import com.example.administrator.shawbeframe.json.IntentKeys;
import com.example.administrator.shawbeframe.manager.AppManager;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The reply rule every screen rests on, through the real BaseActivity (the start screen) and
 * BaseFragment (its pages) and RequestManager: code 0 reaches onSuccess, -1 asks for a login,
 * another code shows its msg (or its code), a failed connection shows the error message.
 */
public class ReplyRuleTest extends AppTestCase {

    /**
     * Set by answer(). It stays null in the failed-connection test, which never starts a server;
     * stopStub allows for that.
     */
    private HttpServer stub;

    /** Points the app at a loopback server answering each given path with its reply, others refused. */
    private void answer(String... pathsAndReplies) throws IOException {
        Map<String, String> replies = new HashMap<>();
        // Arguments come in path–reply pairs. An odd count fails at i + 1 with
        // ArrayIndexOutOfBoundsException.
        for (int i = 0; i < pathsAndReplies.length; i += 2) {
            replies.put(pathsAndReplies[i], pathsAndReplies[i + 1]);
        }
        // Port 0 lets the system pick a free loopback port, and backlog 0 takes the system
        // default.
        stub = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        stub.createContext("/", exchange -> {
            // Any path not given is answered with code 1 and a message, so unexpected requests get
            // a non-zero code instead of an HTTP error.
            byte[] reply = replies.getOrDefault(exchange.getRequestURI().getPath(), "{\"code\":1,\"msg\":\"拒绝\"}")
                    .getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json;charset=utf-8");
            // The body's byte length is sent up front, which sendResponseHeaders uses for a
            // fixed-length reply.
            exchange.sendResponseHeaders(200, reply.length);
            exchange.getResponseBody().write(reply);
            exchange.close();
        });
        stub.start();
        // The port is read after binding, since port 0 only resolves to a real port then.
        System.setProperty("api.host", "http://127.0.0.1:" + stub.getAddress().getPort());
    }

    @After
    public void stopStub() {
        if (stub != null) {
            stub.stop(0);
        }
    }

    @Test
    public void codeZeroReachesOnSuccessOtherCodesShowTheirMessage() throws IOException {
        // Four replies, one per branch. popCoupon with code 0 opens the coupon dialog, and the
        // type list with code 0 lists 测试分类. newVersion with code 5 and an empty msg shows its code
        // as 错误编码: 5, and indexData with code 3 shows its msg.
        answer("/util/popCoupon.shtml", "{\"code\":0,\"msg\":\"\",\"popCoupon\":{\"couponId\":9,\"faceValue\":8,\"useAgencyName\":\"测试机构\",\"status\":0}}",
                "/mall/type/list.shtml", "{\"code\":0,\"msg\":\"\",\"list\":[{\"typeId\":9,\"typeName\":\"测试分类\"}]}",
                "/sys/newVersion.shtml", "{\"code\":5,\"msg\":\"\"}",
                "/util/indexData.shtml", "{\"code\":3,\"msg\":\"首页维护中\"}");
        IndexActivity home = (IndexActivity) launch();
        // The replies arrive asynchronously and in any order, so one wait covers all four outcomes
        // together.
        waitFor("replies", () -> fragment(home, ReceiveCouponDialogFragment.class) != null
                && texts(fragment(home, MallMainFragment.class).getView()).contains("测试分类")
                && ShadowToast.showedToast("错误编码: 5") && ShadowToast.showedToast("首页维护中"));
        assertTrue(texts(fragment(home, ReceiveCouponDialogFragment.class).getView()).contains("测试机构"));
    }

    @Test
    public void codeMinusOneAsksForLoginWhichOpensTheLoginScreen() throws IOException {
        // Both start-screen requests answer -1, and the wait needs only one login dialog.
        answer("/util/popCoupon.shtml", "{\"code\":-1,\"msg\":\"\"}", "/util/indexData.shtml", "{\"code\":-1,\"msg\":\"\"}");
        IndexActivity home = (IndexActivity) launch();
        waitFor("the login dialog", () -> fragment(home, NeedLoginDialog.class) != null);
        NeedLoginDialog dialog = fragment(home, NeedLoginDialog.class);
        assertTrue(texts(dialog.getView()).contains("您还没有登录或登录已失效，请登录后继续"));
        click(findText(dialog.getView(), "去登录"));
        Intent login = shadowOf(home).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        assertEquals(LoginFragment.class.getName(), login.getStringExtra(IntentKeys.getKey(1)));
        // The login intent carries the login fragment's name under key 1 and a bundle flagged
        // isOut under key 0. The start screen itself is finished.
        assertTrue(login.getBundleExtra(IntentKeys.getKey(0)).getBoolean("isOut"));
        assertTrue(home.isFinishing());
    }

    @Test
    public void theLoginDialogRestoredAfterTheScreenTurnsStillOpensTheLoginScreen() throws IOException {
        answer("/util/popCoupon.shtml", "{\"code\":-1,\"msg\":\"\"}", "/util/indexData.shtml", "{\"code\":-1,\"msg\":\"\"}");
        IndexActivity home = (IndexActivity) launch();
        waitFor("the login dialog", () -> fragment(home, NeedLoginDialog.class) != null);
        // recreate() rebuilds the activity as a rotation does. The dialog is restored into a new
        // instance, which AppManager reports as current.
        home.recreate();
        settle();
        FragmentActivity turned = (FragmentActivity) AppManager.getInstance().currentActivity();
        assertTrue(turned != home);
        // The restored dialog must start the login from the new activity, not from the destroyed
        // one.
        click(findText(fragment(turned, NeedLoginDialog.class).getView(), "去登录"));
        Intent login = shadowOf(turned).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
    }

    @Test
    public void failedConnectionShowsTheErrorMessage() throws IOException {
        int closed;
        // A server socket on port 0 takes a free port and is closed at once by try-with-resources.
        // That leaves the port with no listener, so connecting to it is refused.
        try (ServerSocket socket = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            closed = socket.getLocalPort();
        }
        System.setProperty("api.host", "http://127.0.0.1:" + closed);
        launch();
        // The expected text is Volley's no-connection string from the shawbevolley library's
        // resources.
        String message = RuntimeEnvironment.getApplication().getString(
                com.example.administrator.shawbevolley.R.string.volley_error_no_connection);
        waitFor("the error message", () -> ShadowToast.showedToast(message));
    }
}
