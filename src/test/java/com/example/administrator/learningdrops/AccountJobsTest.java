package com.example.administrator.learningdrops;

import android.app.Activity;
import android.support.design.widget.TabLayout;
import android.support.v4.app.FragmentActivity;
import android.widget.EditText;

import com.example.administrator.learningdrops.act.index.IndexActivity;
import com.example.administrator.learningdrops.act.login.LoginActivity;
import com.example.administrator.learningdrops.act.login.frg.LoginFragment;
import com.example.administrator.learningdrops.api.UserSession;
import com.example.administrator.shawbeframe.dialog.NeedLoginDialog;
import com.example.administrator.shawbevolley.http.RequestManager;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowChoreographer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/**
 * Account jobs 7-11 (JOBS.md B): log in, WeChat login and binding, register, reset the password,
 * log out; each from the start screen against the backend stand-in.
 */
public class AccountJobsTest extends AppTestCase {

    /**
     * Frames run only as the clock moves (frame(), settle()): the home page's chips scroll on
     * their own every 3 s, and an unpaused Choreographer moves the clock itself, so an activity
     * started over the home page would never see its looper idle.
     */
    @Before
    public void pauseFrames() {
        ShadowChoreographer.setPaused(true);
    }

    /** Taps the bottom tab (3 = My), as a user does. */
    protected void tab(Activity index, int position) {
        TabLayout tabs = index.findViewById(R.id.tab_layout);
        click(((android.view.ViewGroup) tabs.getChildAt(0)).getChildAt(position));
    }

    protected static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** From the start screen, the My tab while logged out opens the login screen. */
    protected Activity openLogin() {
        Activity index = launch();
        tab(index, 3);
        Activity login = next(index);
        assertEquals(LoginActivity.class, login.getClass());
        assertNotNull(fragment((FragmentActivity) login, LoginFragment.class));
        return login;
    }

    protected Activity logInAs(Activity login, String phone, String password) {
        type(login, R.id.edt_login_account, phone);
        type(login, R.id.edt_login_password, password);
        click(login.findViewById(R.id.btn_login));
        return login;
    }

    @Test
    public void job7LogInWithPhoneAndPasswordThenSessionExpires() {
        Activity login = logInAs(openLogin(), "13800000000", "654321");
        assertEquals("账号或密码错误", lastToast());
        assertTrue(UserSession.getToken(login).isEmpty());

        logInAs(login, "13800000000", "123456");
        assertEquals(Long.valueOf(10001), UserSession.getUserId(login));
        assertTrue(UserSession.isLoggedIn(login));
        Activity index = next(login);
        assertEquals(IndexActivity.class, index.getClass());
        tab(index, 3);
        waitFor("my name", () -> screen(index).contains("张校长"));

        // The server no longer knows the token: the next reply says -1, the login dialog shows.
        RequestManager.getInstance(index).setToken(index, "stale");
        tab(index, 0);
        tab(index, 3);
        NeedLoginDialog dialog = fragment((FragmentActivity) index, NeedLoginDialog.class);
        assertNotNull("login dialog", dialog);
        click(dialog.getDialog().findViewById(com.example.administrator.shawbeframe.R.id.frame_btn_prompt_confirm));
        Activity again = next(index);
        assertEquals(LoginActivity.class, again.getClass());
    }
}
