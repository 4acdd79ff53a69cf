/*
 * Robolectric tests of two catalogue flows. One goes from the home page's nearby-agencies list to
 * an agency's detail, its dial action and a course. The other goes from the Activities tab through
 * a category filter to an activity's detail. Both use the shared helpers to launch, tap by visible
 * text, wait, and check what is shown.
 */
package com.example.administrator.learningdrops;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.Spinner;

import com.example.administrator.learningdrops.act.agency.AgencyActivity;
import com.example.administrator.learningdrops.act.agency.course.CourseActivity;
import com.example.administrator.learningdrops.act.agency.travel.PlatformActivity;
import com.example.administrator.learningdrops.act.index.frg.IndexActivityFragment;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 19-20: agencies and their detail, activities and their detail. */
public class AgencyActivityJobsTest extends CatalogueCase {

    /** Job 19: nearby agencies from the home page, sorted; an agency's detail, courses and phone. */
    @Test
    public void nearbyAgenciesOpenAnAgencyWithItsCoursesAndPhone() {
        Activity index = launch();
        click(index.findViewById(R.id.txv_index_main_nearby_mechanism));
        Activity agencies = next(index);
        shows(agencies, "小画家美术工作室");
        ((Spinner) agencies.findViewById(R.id.spinner_index_right)).setSelection(0);
        settle();
        View list = agencies.findViewById(R.id.recycler_view_index_mechanism);
        waitFor("most popular first", () -> texts(list).indexOf("龙岩音悦琴行") < texts(list).indexOf("小画家美术工作室"));

        tap(agencies, "龙岩音悦琴行");
        Activity agency = next(agencies);
        assertEquals(AgencyActivity.class, agency.getClass());
        // Refuses location for the agency screen before its content is checked.
        refuseLocation(agency);
        shows(agency, "地址：龙岩市新罗区九一北路66号");
        shows(agency, "专注少儿器乐教学十年");
        shows(agency, "古筝入门");

        // Registers a dialer for the agency's exact dial intent, so the phone button's intent can
        // be resolved and captured as the next started activity.
        ResolveInfo dialer = new ResolveInfo();
        dialer.activityInfo = new android.content.pm.ActivityInfo();
        dialer.activityInfo.packageName = "dialer";
        dialer.activityInfo.name = "Dialer";
        shadowOf(agency.getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_DIAL, Uri.parse("tel:0597-2281001")), dialer);
        tap(agency, "电话咨询");
        Intent dial = shadowOf(agency).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:0597-2281001", dial.getDataString());

        tap(agency, "古筝入门");
        Activity course = next(agency);
        assertEquals(CourseActivity.class, course.getClass());
        shows(course, "¥1280.00");
    }

    /** Job 20: the Activities tab by category, and an activity's detail with its time range. */
    @Test
    public void activitiesTabFiltersByCategoryAndOpensDetail() {
        Activity index = launch();
        tab(index, 2);
        View page = fragment((FragmentActivity) index, IndexActivityFragment.class).getView();
        shows(page, "周末亲子徒步");
        click(page.findViewById(R.id.rel_index_left));
        // In the category picker, picks the study-travel group. It then climbs from the museum
        // entry through its parents until an ancestor holds an All entry, and taps that.
        pickFor(index, categories -> {
            tap(categories, "研学旅行");
            View row = shows(categories, "博物馆");
            while (findText(row, "全部") == null) {
                row = (View) row.getParent();
            }
            tap(findText(row, "全部"));
        });
        shows(page, "博物馆奇妙夜");
        // The filter leaves exactly one activity in the list.
        assertEquals(1, rows(page.findViewById(R.id.recycler_view_index_activity)));

        tap(findText(page, "博物馆奇妙夜"));
        Activity activity = next(index);
        assertEquals(PlatformActivity.class, activity.getClass());
        shows(activity, "¥199");
        shows(activity, "龙岩市新罗区北环西路");
        shows(activity, "夜宿闽西革命历史博物馆");
        // The time text starts with a five-character label (four characters plus a full-width
        // colon), so substring(5) leaves start~end. The two halves must differ.
        String[] range = shows(activity, "活动时间：").getText().toString().substring(5).split("~");
        assertNotEquals("ends after it starts", range[0], range[1]);
    }
}
