/*
 * Robolectric tests that drive the account screens as a user would: tapping the My tab, typing
 * into fields and pressing buttons, then checking toasts, the next started activity, fragments and
 * the stored session. Every test begins by launching the start screen. The protected helpers build
 * on each other: openLogin feeds logInAs, and myTab feeds personData. Server-side state is read
 * back through the server field, for SMS codes and idle time, and through post, for stored profile
 * data.
 */
package com.example.administrator.learningdrops;

import android.Manifest;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.support.design.widget.TabLayout;
import android.support.v4.app.FragmentActivity;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.example.administrator.learningdrops.act.dialog.TakePhotoDialogFragment;
import com.example.administrator.learningdrops.act.index.IndexActivity;
import com.example.administrator.learningdrops.act.login.LoginActivity;
import com.example.administrator.learningdrops.act.setup.frg.IDAutFragment;
import com.example.administrator.learningdrops.act.login.frg.BandingFragment;
import com.example.administrator.learningdrops.act.login.frg.ForgetPwSecondFragment;
import com.example.administrator.learningdrops.act.login.frg.LoginFragment;
import com.example.administrator.learningdrops.act.login.frg.RegisterFragment;
import com.example.administrator.learningdrops.api.UserSession;
import com.example.administrator.shawbeframe.dialog.NeedLoginDialog;
import com.example.administrator.shawbeframe.dialog.ProgressBarDialog;
import com.example.administrator.shawbevolley.http.RequestManager;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Account jobs 7-11 (JOBS.md B): log in, WeChat login and binding, register, reset the password,
 * log out; each from the start screen against the backend stand-in.
 */
public class AccountJobsTest extends AppTestCase {

    @Before
    public void frames() {
        // Runs before every test in this class, so each one starts under the same pacedFrames
        // setting.
        pacedFrames();
    }

    /** Taps the bottom tab (3 = My), as a user does. */
    protected void tab(Activity index, int position) {
        // The tab views sit inside the TabLayout's single inner strip, so the strip is child 0 and
        // the wanted tab is the strip's child at position. For example, position 3 taps the fourth
        // tab, which is My.
        TabLayout tabs = index.findViewById(R.id.tab_layout);
        click(((android.view.ViewGroup) tabs.getChildAt(0)).getChildAt(position));
    }

    /**
     * Sets the text directly instead of sending key events; the cast assumes the id names an
     * EditText in that activity.
     */
    protected static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** From the start screen, the My tab while logged out opens the login screen. */
    protected Activity openLogin() {
        Activity index = launch();
        // While logged out, the My tab does not open in place but starts LoginActivity, with
        // LoginFragment as its first page, as the asserts below require.
        tab(index, 3);
        Activity login = next(index);
        assertEquals(LoginActivity.class, login.getClass());
        assertNotNull(fragment((FragmentActivity) login, LoginFragment.class));
        return login;
    }

    protected Activity logInAs(Activity login, String phone, String password) {
        // Returns the same activity, so a failed attempt can be followed by another on the same
        // screen.
        type(login, R.id.edt_login_account, phone);
        type(login, R.id.edt_login_password, password);
        click(login.findViewById(R.id.btn_login));
        return login;
    }

    @Test
    public void job7LogInWithPhoneAndPasswordThenSessionExpires() {
        // A wrong password comes first: the server's error text is shown and no token is stored.
        Activity login = logInAs(openLogin(), "13800000000", "654321");
        assertEquals("账号或密码错误", lastToast());
        assertTrue(UserSession.getToken(login).isEmpty());

        // The right password for the same phone logs in as user 10001 and finishes the login
        // screen, handing over to IndexActivity.
        logInAs(login, "13800000000", "123456");
        assertEquals(Long.valueOf(10001), UserSession.getUserId(login));
        assertTrue(UserSession.isLoggedIn(login));
        assertTrue(login.isFinishing());
        Activity index = next(login);
        assertEquals(IndexActivity.class, index.getClass());
        tab(index, 3);
        // The My tab loads the profile, so the seeded user's name appears once the reply arrives.
        waitFor("my name", () -> screen(index).contains("张校长"));

        // The server no longer knows the token: the next reply says -1, the login dialog shows.
        RequestManager.getInstance(index).setToken(index, "stale");
        // Switching to the first tab and back makes the My tab ask the server again, this time
        // with the stale token.
        tab(index, 0);
        tab(index, 3);
        NeedLoginDialog dialog = fragment((FragmentActivity) index, NeedLoginDialog.class);
        assertNotNull("login dialog", dialog);
        // The confirm button lives in the shared framework module's dialog layout, hence that
        // module's R class. Confirming starts LoginActivity again.
        click(dialog.getDialog().findViewById(com.example.administrator.shawbeframe.R.id.frame_btn_prompt_confirm));
        Activity again = next(index);
        assertEquals(LoginActivity.class, again.getClass());
    }

    /** WeChat's reply to an auth request. */
    protected void weChatReplies(String code) {
        // Builds a successful reply: errCode 0 is the WeChat SDK's OK code, and code carries the
        // authorization code. The filled reply goes to the overload that takes a SendAuth.Resp.
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = 0;
        resp.code = code;
        weChatReplies(resp);
    }

    @Test
    public void job8WeChatLoginOfAnUnboundAccountBindsAPhone() {
        Activity login = openLogin();
        // With no WeChat client in the test environment, the button only shows a toast, so the
        // reply is injected directly below.
        click(login.findViewById(R.id.rel_wx_login));
        assertEquals("您还没有安装微信", lastToast());

        // A code with no bound account leads to the binding page rather than a login.
        weChatReplies("auth-code-1");
        waitFor("binding screen", () -> fragment((FragmentActivity) login, BandingFragment.class) != null);
        // Lets pending UI work finish before the binding fields are looked up.
        settle();
        type(login, R.id.edt_banding_account, "13800000001");
        // Five characters fail the 6-20 letters-or-digits rule and nothing is sent; the
        // six-character password below passes.
        type(login, R.id.edt_banding_password, "12345");
        click(login.findViewById(R.id.btn_banding));
        assertEquals(login.getString(R.string.enter_6_20_letters_or_numbers_please), lastToast());
        type(login, R.id.edt_banding_password, "123456");
        click(login.findViewById(R.id.btn_banding));
        // Binding logs in as the account that owns that phone, user 10002, and moves on to the
        // start screen.
        assertEquals(Long.valueOf(10002), UserSession.getUserId(login));
        Activity index = next(login);
        tab(index, 3);
        waitFor("my name", () -> screen(index).contains("小明妈妈"));
    }

    @Test
    public void job9RegisterWithTheSmsCodeAndReadTheAgreement() {
        Activity login = openLogin();
        click(login.findViewById(R.id.txv_login_register));
        assertNotNull(fragment((FragmentActivity) login, RegisterFragment.class));

        // The agreement link opens a WebView screen whose last loaded URL must end with the
        // register-pact page path.
        click(login.findViewById(R.id.txv_agreement));
        Activity pact = next(login);
        assertTrue(shadowOf((WebView) pact.findViewById(R.id.web_view)).getLastLoadedUrl().endsWith("/m/register-pact.html"));

        type(login, R.id.edt_register_phone, "13700000000");
        type(login, R.id.edt_register_password, "abc123");
        // Asking for a code toasts the server's confirmation and disables the button while its
        // countdown runs.
        click(login.findViewById(R.id.txv_register_get_verification));
        assertEquals("验证码已发送", lastToast());
        assertFalse("counting down", login.findViewById(R.id.txv_register_get_verification).isEnabled());
        String code = smsCode("13700000000");

        // With the code field still empty, submitting is refused before any request is made.
        click(login.findViewById(R.id.btn_register));
        assertEquals(login.getString(R.string.the_verifying_code_cannot_be_empty), lastToast());
        // Picks a wrong code that cannot equal the real one: if the sent code is 000000 it types
        // 111111, otherwise 000000.
        type(login, R.id.edt_register_code, code.equals("000000") ? "111111" : "000000");
        click(login.findViewById(R.id.btn_register));
        assertEquals("验证码错误或已过期", lastToast());
        type(login, R.id.edt_register_code, code);
        click(login.findViewById(R.id.btn_register));
        Activity index = next(login);
        assertEquals(IndexActivity.class, index.getClass());
        tab(index, 3);
        // The new user has no nickname, so the My tab shows the phone with its middle four digits
        // masked: 137, four stars, then 0000.
        waitFor("the new user", () -> screen(index).contains("137****0000"));
    }

    @Test
    public void job10ResetAForgottenPasswordInTwoSteps() {
        Activity login = openLogin();
        // The forgotten-password page reuses the register phone field id but has its own
        // verification field.
        click(login.findViewById(R.id.txv_forget_password));
        type(login, R.id.edt_register_phone, "13800000002");
        click(login.findViewById(R.id.txv_register_get_verification));
        type(login, R.id.edt_register_verification, smsCode("13800000002"));
        click(login.findViewById(R.id.btn_forget_password_second));
        // Only a matching code moves on to the second page, where the new password is entered
        // twice.
        waitFor("second step", () -> fragment((FragmentActivity) login, ForgetPwSecondFragment.class) != null);

        type(login, R.id.edt_enter_password, "newpw789");
        // The two entries differ in their last character, so completing is refused locally.
        type(login, R.id.edt_enter_password_again, "newpw788");
        click(login.findViewById(R.id.btn_complete));
        assertEquals(login.getString(R.string.inconsistency_of_ciphers), lastToast());
        type(login, R.id.edt_enter_password_again, "newpw789");
        click(login.findViewById(R.id.btn_complete));
        assertEquals("密码重置成功，请重新登录", lastToast());
        waitFor("back at login", () -> fragment((FragmentActivity) login, LoginFragment.class).isVisible());

        // After the reset, the old password fails and the new one logs in as user 10003.
        logInAs(login, "13800000002", "123456");
        assertEquals("账号或密码错误", lastToast());
        logInAs(login, "13800000002", "newpw789");
        assertEquals(Long.valueOf(10003), UserSession.getUserId(login));
    }

    @Test
    public void job11LogOutClearTheCacheSeeTheVersion() throws Exception {
        // Logs in through the logIn helper instead of the login screen, then launches the start
        // screen.
        logIn("13800000000");
        Activity index = launch();
        tab(index, 3);
        waitFor("my name", () -> screen(index).contains("张校长"));
        // Puts 3072 bytes in the internal cache and 2048 bytes in the external cache, so the
        // settings screen has something to size and clear.
        java.io.File cached = new java.io.File(index.getCacheDir(), "page.bin");
        java.nio.file.Files.write(cached.toPath(), new byte[3072]);
        // Marks external storage as mounted before the external cache directory is requested, so
        // that directory takes part in the test.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        java.io.File external = new java.io.File(index.getExternalCacheDir(), "image.bin");
        java.nio.file.Files.write(external.toPath(), new byte[2048]);
        click(index.findViewById(R.id.imv_set));
        Activity setUp = next(index);
        assertEquals("1.0", ((TextView) setUp.findViewById(R.id.txv_current_version_name)).getText().toString());
        TextView size = setUp.findViewById(R.id.txv_clear_cache_num);
        String before = size.getText().toString();

        click(setUp.findViewById(R.id.rel_clear_cache));
        // Waits for the completion text. After that, both files must be gone and the shown size
        // must have changed to 0.0.
        waitFor("cache cleared", () -> findText(setUp.getWindow().getDecorView(), "清理完成") != null);
        assertFalse(cached.exists());
        assertNotEquals(before, size.getText().toString());
        assertFalse(external.exists());
        assertEquals("0.0", size.getText().toString());

        // Signing out opens the login screen and clears both the user id and the token, so a fresh
        // launch's My tab leads to login again.
        click(setUp.findViewById(R.id.btn_sign_out));
        Activity login = next(setUp);
        assertEquals(LoginActivity.class, login.getClass());
        assertEquals(null, UserSession.getUserId(login));
        assertFalse("token cleared", UserSession.isLoggedIn(login));
        Activity again = launch();
        tab(again, 3);
        assertEquals(LoginActivity.class, next(again).getClass());
    }

    /** Logged in as the seeded user, from the start screen to the My tab with the user's name. */
    protected Activity myTab(String phone, String name) {
        // Returns the start screen on the My tab with its profile loaded, using the given name as
        // the sign that the reply arrived.
        logIn(phone);
        Activity index = launch();
        tab(index, 3);
        waitFor(name, () -> screen(index).contains(name));
        return index;
    }

    @Test
    public void job12MyTabDashboardFromTheServer() {
        // The owner's dashboard: collection counts per kind come from the server, and the identity
        // icon is selected for this role.
        Activity index = myTab("13800000000", "张校长");
        ImageView avatar = index.findViewById(R.id.imv_head_picture);
        waitFor("avatar", () -> avatar.getDrawable() instanceof BitmapDrawable);
        assertEquals("1", text(index, R.id.txv_mechanism_collection_count));
        assertEquals("2", text(index, R.id.txv_curriculum_collection_count));
        assertEquals("1", text(index, R.id.txv_activity_collection_count));
        assertEquals("1", text(index, R.id.txv_mall_collect_count));
        assertTrue(index.findViewById(R.id.imv_identity_icon).isSelected());
        // The agency owner who bought the gift package: agency and referral-code rows too.
        findText(index, index.getString(R.string.my_mechanism));
        findText(index, index.getString(R.string.recommend_code));

        // Registering a dialer for this exact ACTION_DIAL intent lets the package manager resolve
        // it. The check then compares only the started intent's tel: data.
        Intent dial = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:0597-2288666"));
        ResolveInfo dialer = new ResolveInfo();
        dialer.activityInfo = new ActivityInfo();
        dialer.activityInfo.packageName = "com.android.dialer";
        dialer.activityInfo.name = "Dialer";
        shadowOf(index.getPackageManager()).addResolveInfoForIntent(dial, dialer);
        click(index.findViewById(R.id.txv_customer_service_center));
        assertEquals(dial.getData(), shadowOf(index).getNextStartedActivity().getData());
    }

    @Test
    public void memberRowsFollowTheRoleAndTheGiftPackage() {
        // A plain member: the evaluation row shows, the agency and referral-code rows are absent,
        // and the identity icon is not selected.
        Activity index = myTab("13800000001", "小明妈妈");
        findText(index, index.getString(R.string.my_evaluate));
        assertNull(findText(index.getWindow().getDecorView(), index.getString(R.string.my_mechanism)));
        assertNull(findText(index.getWindow().getDecorView(), index.getString(R.string.recommend_code)));
        assertFalse(index.findViewById(R.id.imv_identity_icon).isSelected());
    }

    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** From the My tab through the settings to the profile screen. */
    protected Activity personData(Activity index) {
        // Two steps: the settings icon on the My tab, then the personal-data row on the settings
        // screen. Returns the profile activity.
        click(index.findViewById(R.id.imv_set));
        Activity setUp = next(index);
        click(setUp.findViewById(R.id.txv_personal_data));
        return next(setUp);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void job13EditTheProfileAndReopenIt() throws Exception {
        Activity index = myTab("13800000001", "小明妈妈");
        Activity profile = personData(index);
        assertEquals("1988-03-02", text(profile, R.id.txv_birthday));
        // The profile request's progress dialog must be gone once the reply has filled the screen.
        assertNull("the progress closes with the reply", fragment((FragmentActivity) profile, ProgressBarDialog.class));
        assertTrue(((RadioButton) profile.findViewById(R.id.rb_female)).isChecked());

        click(profile.findViewById(R.id.rel_nickname));
        Activity nickname = next(profile);
        type(nickname, R.id.edt_nickname, "明明妈");
        click(nickname.findViewById(R.id.btn_save_nickname));
        assertEquals("修改成功", lastToast());
        assertTrue(nickname.isFinishing());

        click(profile.findViewById(R.id.rel_birthday));
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months are zero-based, so 4 is May and the date reads back as 2015-05-20
        // after reopening.
        picker.updateDate(2015, 4, 20);
        click(picker.getButton(DialogInterface.BUTTON_POSITIVE));
        assertEquals("修改成功", lastToast());

        // The gender choice sends the code's (blank) key and value; the server's answer shows.
        click(profile.findViewById(R.id.rb_male));
        // Because the server refuses this edit, female is still checked after reopening.
        assertEquals("不支持修改该项资料", lastToast());

        // Storage write access is granted before the avatar tap, so the flow can reach the
        // photo-choice fragment looked up next.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        click(profile.findViewById(R.id.imv_head_picture));
        TakePhotoDialogFragment choice = fragment((FragmentActivity) profile, TakePhotoDialogFragment.class);
        click(choice.getView().findViewById(R.id.btn_album));
        // The album button starts a GET_CONTENT pick for a result, which the test answers below
        // with its own file.
        Intent pick = shadowOf(profile).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        // Writes a 300 by 300 solid red PNG into the cache directory to serve as the picked
        // picture.
        java.io.File picture = new java.io.File(profile.getCacheDir(), "red.png");
        Bitmap red = Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888);
        red.eraseColor(Color.RED);
        try (java.io.OutputStream out = new java.io.FileOutputStream(picture)) {
            red.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(profile).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        // Waits for the success toast and for idleFor() to exceed 300, so the upload has finished
        // before the stored profile is read.
        waitFor("avatar saved", () -> "修改成功".equals(lastToast()) && server.idleFor() > 300);
        // Fetches the profile with the session token, takes the stored avatar URL and downloads
        // it. A width of 300 shows the upload was not scaled down.
        String stored = post("/user/personalInfo.shtml", "{}", UserSession.getToken(profile)).getString("avatar");
        assertEquals("the uploaded avatar keeps the picked size", 300, javax.imageio.ImageIO.read(new java.net.URL(stored)).getWidth());

        // Closes this profile screen so that personData opens a fresh one, which loads the saved
        // values.
        profile.finish();
        Activity again = personData(index);
        assertEquals("明明妈", text(again, R.id.txv_nickname));
        assertEquals("2015-05-20", text(again, R.id.txv_birthday));
        assertTrue(((RadioButton) again.findViewById(R.id.rb_female)).isChecked());
        ImageView avatar = again.findViewById(R.id.imv_head_picture);
        waitFor("new avatar", () -> avatar.getDrawable() instanceof BitmapDrawable);
        Bitmap shown = ((BitmapDrawable) avatar.getDrawable()).getBitmap();
        // Samples the centre pixel. The loose bounds (red above 240, green and blue below 16)
        // allow for lossy JPEG re-encoding.
        int pixel = shown.getPixel(shown.getWidth() / 2, shown.getHeight() / 2);
        assertTrue("the picked red picture (JPEG)", Color.red(pixel) > 240 && Color.green(pixel) < 16 && Color.blue(pixel) < 16);
    }

    @Test
    public void job14RealNameVerification() {
        Activity index = myTab("13800000002", "乐乐爸爸");
        Activity profile = personData(index);
        click(profile.findViewById(R.id.txv_my_identity_authentication));
        Activity verify = next(profile);
        assertNotNull(fragment((FragmentActivity) verify, IDAutFragment.class));

        // An empty submit asks for the real name first.
        click(verify.findViewById(R.id.btn_id_aut_submit));
        assertEquals("请输入真实姓名", lastToast());
        type(verify, R.id.edt_real_name, "陈乐");
        // A 14-digit id number is rejected; the 18-digit one below is accepted and the screen
        // finishes.
        type(verify, R.id.edt_id_card, "35080219861120");
        click(verify.findViewById(R.id.btn_id_aut_submit));
        assertEquals("请输入正确的身份证号", lastToast());
        type(verify, R.id.edt_id_card, "350802198611200035");
        click(verify.findViewById(R.id.btn_id_aut_submit));
        assertEquals("实名认证成功", lastToast());
        assertTrue(verify.isFinishing());

        click(profile.findViewById(R.id.txv_my_identity_authentication));
        Activity again = next(profile);
        // Reopened, the screen loads the verified state and shows the name. The id number is
        // masked to its first and last four digits with ten stars between, and the submit button
        // is hidden.
        waitFor("verified", () -> "已认证".equals(text(again, R.id.txv_id_aut_state)));
        assertEquals("陈乐", text(again, R.id.edt_real_name));
        assertEquals("3508**********0035", text(again, R.id.edt_id_card));
        assertFalse(again.findViewById(R.id.btn_id_aut_submit).isShown());
    }

    @Test
    public void loginChecksPhoneAndPasswordBeforeSending() {
        // A 10-digit phone fails the phone check, then a 5-character password fails the 6-20 rule.
        // Neither sends a request, so no user id is stored.
        Activity login = logInAs(openLogin(), "1380000000", "123456");
        assertEquals(login.getString(R.string.input_correct_phone_number_please), lastToast());
        logInAs(login, "13800000000", "12345");
        assertEquals(login.getString(R.string.enter_6_20_letters_or_numbers_please), lastToast());
        assertNull(UserSession.getUserId(login));
    }

    @Test
    public void resetRefusesAnUnknownPhoneAndAWrongCode() {
        Activity login = openLogin();
        click(login.findViewById(R.id.txv_forget_password));
        // Two refusals on the first page: an unregistered phone with its true code, then a
        // registered phone with a wrong code chosen as in job 9. Neither opens the second page.
        for (String phone : new String[]{"13612345678", "13800000003"}) {
            type(login, R.id.edt_register_phone, phone);
            click(login.findViewById(R.id.txv_register_get_verification));
            String code = smsCode(phone);
            type(login, R.id.edt_register_verification, phone.startsWith("136") ? code : code.equals("000000") ? "111111" : "000000");
            click(login.findViewById(R.id.btn_forget_password_second));
            assertEquals(phone.startsWith("136") ? "该手机号未注册" : "验证码错误或已过期", lastToast());
            assertNull(fragment((FragmentActivity) login, ForgetPwSecondFragment.class));
        }
    }

    /** Registering from the binding screen binds the WeChat account: its next reply logs straight in. */
    @Test
    public void weChatRegistrationBindsTheAccountForTheNextWeChatLogin() {
        Activity login = openLogin();
        // Takes the same route to the binding screen as job 8, but this time registers from it.
        weChatReplies("auth-code-2");
        waitFor("binding screen", () -> fragment((FragmentActivity) login, BandingFragment.class) != null);
        settle();
        click(login.findViewById(R.id.txv_banding_register));
        type(login, R.id.edt_register_phone, "13700000001");
        type(login, R.id.edt_register_password, "abc123");
        click(login.findViewById(R.id.txv_register_get_verification));
        type(login, R.id.edt_register_code, smsCode("13700000001"));
        click(login.findViewById(R.id.btn_register));
        Activity index = next(login);
        tab(index, 3);
        click(index.findViewById(R.id.imv_set));
        Activity setUp = next(index);
        click(setUp.findViewById(R.id.btn_sign_out));
        Activity out = next(setUp);

        // The same authorization code now maps to the new account, so it logs straight in and
        // opens the start screen.
        weChatReplies("auth-code-2");
        waitFor("logged in", () -> UserSession.getUserId(out) != null);
        assertEquals(IndexActivity.class, next(out).getClass());
    }

    /** The SMS code the server sent to the phone, once the request has reached it. */
    protected String smsCode(String phone) {
        // Polls until the server has recorded a code for this phone, then reads it again to return
        // it.
        waitFor("SMS code", () -> server.smsCode(phone) != null);
        return server.smsCode(phone);
    }
}
