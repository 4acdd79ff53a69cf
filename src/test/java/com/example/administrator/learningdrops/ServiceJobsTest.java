/*
 * Drives the custom course service form and the feedback page from the home screen of a logged-in
 * account. The tests assert the prompt each refusal shows and the page or text each success leads
 * to. openCustomService holds the shared path to a loaded form, and type() sets an EditText's text
 * directly, without key events.
 */
package com.example.administrator.learningdrops;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.widget.EditText;

import com.example.administrator.learningdrops.act.other.OtherActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 45 (custom course service) and 46 (feedback). */
public class ServiceJobsTest extends JobsTestCase {

    /** The custom service form, from the home page's icon. */
    private Activity openCustomService() {
        logIn("13800000001");
        Activity home = launch();
        // Waits first for the home page and then for the form's categories, so the taps below find
        // loaded views.
        waitFor("home page", () -> screen(home).contains("定制服务"));
        click(tappable(home, R.id.imv_index_main_custom_service));
        Activity form = next(home);
        waitFor("interest categories", () -> screen(form).contains("学科辅导"));
        return form;
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    @Test
    public void customServiceIsSentAndThePlatformPhoneOffered() {
        Activity form = openCustomService();
        // The device's dialer.
        ComponentName dialer = new ComponentName("com.android.dialer", "com.android.dialer.Dialer");
        // This filter matches ACTION_DIAL on tel: URIs in the default category. With it
        // registered, the phone button's intent has the dialer activity to resolve to.
        IntentFilter dial = new IntentFilter(Intent.ACTION_DIAL);
        dial.addDataScheme("tel");
        dial.addCategory(Intent.CATEGORY_DEFAULT);
        PackageManager pm = RuntimeEnvironment.getApplication().getPackageManager();
        shadowOf(pm).addActivityIfNotPresent(dialer);
        shadowOf(pm).addIntentFilterForActivity(dialer, dial);
        forgetStarted(form);
        click(form.findViewById(R.id.btn_telephone_consultation));
        Intent call = shadowOf(form).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, call.getAction());
        // The platform's number is read from the tel: data of the started dial intent.
        assertEquals("tel:0597-2288666", call.getDataString());

        type(form, R.id.edt_name, "李女士");
        type(form, R.id.edt_phone, "13912345678");
        click(form.findViewById(R.id.rb_age_6_12));
        // Choosing a category and an age band before the city leaves the city as the last thing
        // the form needs.
        click(row(form, "学科辅导"));
        click(form.findViewById(R.id.txv_city));
        Activity cities = next(form);
        waitFor("open cities", () -> screen(cities).contains("厦门"));
        click(row(cities, "厦门"));
        click(row(cities, "思明区"));
        // The city picker's result is delivered to the form by hand, matched through the picker's
        // own intent.
        shadowOf(form).receiveResult(cities.getIntent(), shadowOf(cities).getResultCode(), shadowOf(cities).getResultIntent());
        findText(form, "思明区");

        click(form.findViewById(R.id.btn_submit_information));
        Activity done = next(form);
        assertEquals(OtherActivity.class, done.getClass());
        findText(done, "提交完成");
        findText(done, "提交成功，我们将尽快与您联系!");
    }

    @Test
    public void customServiceRefusesMissingNamePhoneOrCity() {
        Activity form = openCustomService();
        click(form.findViewById(R.id.btn_submit_information));
        // Each submit stops at the first failing field, in order: no name, then a seven-digit
        // phone, then no region.
        findText(form, form.getString(R.string.input_name_please));
        type(form, R.id.edt_name, "李女士");
        type(form, R.id.edt_phone, "1391234");
        click(form.findViewById(R.id.btn_submit_information));
        findText(form, form.getString(R.string.input_correct_phone_number_please));
        type(form, R.id.edt_phone, "13912345678");
        click(form.findViewById(R.id.btn_submit_information));
        findText(form, form.getString(R.string.selection_region_please));
        // None of the three refusals sends the form or leaves the screen.
        assertFalse("nothing sent, the form stays", form.isFinishing());
    }

    @Test
    public void feedbackRefusesEmptyTextAndSendsOne() {
        logIn("13800000001");
        Activity home = launch();
        waitFor("tabs", () -> screen(home).contains("我的"));
        click(row(home, "我的"));
        click(home.findViewById(R.id.txv_feedback_feedback));
        Activity page = next(home);
        click(page.findViewById(R.id.btn_submit_feedback));
        // An empty feedback is refused with a prompt and the page stays; one text is then sent and
        // acknowledged.
        findText(page, "请输入反馈信息");

        type(page, R.id.edt_feedback, "希望增加更多周末课程");
        click(page.findViewById(R.id.btn_submit_feedback));
        findText(page, "反馈成功");
        findText(page, "我们将尽快解决所提问题");
    }
}
