/*
 * Covers course browsing, search with its history, course detail and trial lessons by driving the
 * screens as a user would against the backend's seeded courses and agencies. Replies arrive on the
 * main looper, so texts are awaited through shows and waitFor rather than read at once. Screens
 * opened for a result go through pickFor, which runs the choice on the opened screen and hands its
 * result back to the opener. Search history is read straight from the app's database. One test
 * logs two users in turn; the second login overwrites the stored id and token, so later requests
 * go out as that user.
 */
package com.example.administrator.learningdrops;

import android.app.Activity;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.Spinner;

import com.example.administrator.learningdrops.act.agency.course.CourseActivity;
import com.example.administrator.learningdrops.act.agency.course.frg.CourseDetailFragment;
import com.example.administrator.learningdrops.act.agency.course.frg.TryCourseAnswerFragment;
import com.example.administrator.learningdrops.act.agency.course.frg.TryCourseCompleteFragment;
import com.example.administrator.learningdrops.act.index.frg.IndexCourseFragment;
import com.example.administrator.learningdrops.g.SearchRecordDao;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

/** Jobs 15-18: browse, search, course detail and reviews, trial lessons. */
public class CourseJobsTest extends CatalogueCase {

    /** Job 15: the Courses tab lists the city's courses by distance, pages by 5, filters and sorts. */
    @Test
    public void coursesTabPagesFiltersAndSorts() {
        Activity index = launch();
        tab(index, 1);
        // fragment also searches nested fragment managers; taking its root view keeps later
        // lookups inside the Courses page.
        View page = fragment((FragmentActivity) index, IndexCourseFragment.class).getView();
        View list = page.findViewById(R.id.recycler_view_curriculum_selection);
        shows(page, "少儿素描");
        SmartRefreshLayout refresh = page.findViewById(R.id.refresh_layout);
        // With pages of 5, the second page brings the list to 10 rows; rows scrolls to the end
        // each time it is polled, so the last rows get laid out.
        refresh.autoLoadMore();
        waitFor("the second page", () -> rows(list) == 10);
        shows(page, "足球兴趣班");
        // Once the last page has arrived, the refresh layout starts no further load and
        // autoLoadMore returns false.
        assertFalse("no page after the last", refresh.autoLoadMore());

        ((Spinner) page.findViewById(R.id.spinner_index_right)).setSelection(2);
        // texts(list).get(0) is the first visible text in the list, which is the top row's course
        // name after the sort to cheapest first.
        waitFor("cheapest first", () -> "硬笔书法".equals(texts(list).get(0)));

        // The left filter opens the classification screen for a result; choosing a category and
        // then a subcategory narrows the list to its two courses.
        click(page.findViewById(R.id.rel_index_left));
        pickFor(index, classification -> {
            tap(classification, "艺术培训");
            tap(classification, "钢琴");
        });
        shows(page, "钢琴考级冲刺");
        assertEquals(2, rows(list));
        assertNull(findText(list, "硬笔书法"));

        // The chosen district has no seeded courses, so the page shows its empty state and the
        // centre label takes the district's name.
        click(page.findViewById(R.id.rel_index_center));
        pickFor(index, cities -> tap(cities, "永定区"));
        shows(page, "暂无数据");
        assertEquals("永定区", ((android.widget.TextView) page.findViewById(R.id.txv_index_center)).getText().toString());
    }

    /** Job 16: search by keyword, history kept in the app's database and cleared, hot categories. */
    @Test
    public void searchFindsCoursesAndAgenciesAndKeepsHistory() {
        Activity index = launch();
        click(index.findViewById(R.id.txv_index_main_search));
        Activity search = next(index);
        shows(search, "体育运动");
        type(search, R.id.edt_auto_search, "钢琴");
        click(search.findViewById(R.id.txv_search));
        shows(search, "钢琴考级冲刺");
        // Leaving the results by back and settling gives the screen time to store the keyword;
        // history(0) reads course searches.
        search.onBackPressed();
        settle();
        waitFor("history saved", () -> history(0).equals(Collections.singletonList("钢琴")));
        shows(search.findViewById(R.id.recycler_view_history_record), "钢琴");

        // The agency button switches the search to type 1, so the history list now shows only
        // agency keywords and not the course keyword.
        click(search.findViewById(R.id.radio_btn_mechanism));
        type(search, R.id.edt_auto_search, "琴行");
        click(search.findViewById(R.id.txv_search));
        shows(search, "龙岩音悦琴行");
        search.onBackPressed();
        settle();
        waitFor("agency history saved", () -> history(1).equals(Collections.singletonList("琴行")));
        View listed = search.findViewById(R.id.recycler_view_history_record);
        shows(listed, "琴行");
        assertNull(findText(listed, "钢琴"));
        // Clearing removes only the shown type: the agency history empties, while the course
        // keyword stays.
        click(search.findViewById(R.id.txv_clean_history_record));
        waitFor("agency history cleared", () -> history(1).isEmpty());
        assertEquals(Collections.singletonList("钢琴"), history(0));

        tap(search, "体育运动");
        shows(search, "星光篮球俱乐部");
        shows(search, "飞跃体育");
    }

    /**
     * Returns stored keywords for one search type, read from the app's database rather than from
     * the screen; the tests use 0 for courses and 1 for agencies.
     */
    private static java.util.List<String> history(int type) {
        return SearchRecordDao.queryRecords(RuntimeEnvironment.getApplication(), type, 0, 9, true);
    }

    /** Job 17: a course row opens its detail (price, agency, tabs), and its reviews page. */
    @Test
    public void courseDetailShowsPriceTabsAndReviews() {
        Activity index = launch();
        tab(index, 1);
        tap(index, "钢琴启蒙班");
        Activity course = next(index);
        shows(course, "¥1680.00");
        shows(course, "授课机构：龙岩音悦琴行");
        shows(course, "适合4-7岁零基础儿童");
        tap(course, "学校");
        shows(course, "专注少儿器乐教学十年");
        tap(course, "评价");
        Activity reviews = next(course);
        shows(reviews, "进步很快，推荐！");
        shows(reviews, "老师很有耐心，孩子很喜欢上课。");
    }

    /** Job 18: apply for a trial lesson, see it awaiting a reply in My trial lessons, its detail, cancel it. */
    @Test
    public void trialLessonIsAppliedTrackedAndCancelled() {
        logIn("13800000001");
        // open builds the host-and-fragment intent the app itself uses, here with courseId 3, so
        // the test starts on the course detail without browsing.
        Activity course = open(CourseActivity.class, CourseDetailFragment.class, args("courseId", 3));
        tap(course, "试听");
        Activity apply = next(course);
        type(apply, R.id.edt_curriculum_audition_full_name, "李小明");
        type(apply, R.id.edt_curriculum_audition_telephone, "13800000001");
        type(apply, R.id.edt_curriculum_audition_learn_info, "想学素描");
        click(apply.findViewById(R.id.btn_curriculum_audition_submit));
        shows(next(apply), "客服将工作时间内给予答复");

        // A new start screen is launched, and tab 3 holds the entry to My trial lessons.
        Activity index = launch();
        tab(index, 3);
        tap(index, "我的试听");
        Activity trials = next(index);
        tap(trials, "待答复");
        View waiting = fragment((FragmentActivity) trials, TryCourseAnswerFragment.class).getView();
        shows(waiting, "少儿素描");
        shows(waiting, "未回复");
        tap(findText(waiting, "查看"));
        Activity detail = next(trials);
        shows(detail, "想学素描");
        shows(detail, "授课机构：小画家美术工作室");

        // Cancelling asks for confirmation in a snackbar; the toast comes only after the server
        // answers, and the list is refreshed by hand so it reaches its empty state.
        tap(findText(waiting, "取消申请"));
        confirm(trials);
        waitFor("the server's answer", () -> "已取消试听申请".equals(lastToast()));
        ((SmartRefreshLayout) waiting.findViewById(R.id.refresh_layout)).autoRefresh();
        settle();
        shows(waiting, "暂无数据");

        // Logging in as the second user from the same start screen shows that user's adopted trial
        // and not the first user's cancelled one.
        logIn("13800000000");
        tap(index, "我的试听");
        Activity mine = next(index);
        tap(mine, "已采纳");
        View adopted = fragment((FragmentActivity) mine, TryCourseCompleteFragment.class).getView();
        shows(adopted, "剑桥少儿英语");
        assertNull(findText(adopted, "少儿素描"));
    }

    /** What the search and trial screens check before sending, and the server's refusal of a second trial. */
    @Test
    public void searchAndTrialRefuseIncompleteInput() {
        Activity search = open(com.example.administrator.learningdrops.act.agency.search.SearchActivity.class,
                com.example.administrator.learningdrops.act.agency.search.frg.SearchFragment.class, null);
        // An empty keyword is refused on the screen itself, so nothing is written to the course
        // history.
        click(search.findViewById(R.id.txv_search));
        shows(search, "请输入关键字");
        assertEquals(Collections.emptyList(), history(0));

        logIn("13800000000");
        // The apply screen is started directly, with the course bundle under IntentKeys.getKey(0)
        // naming course 1.
        Activity apply = start(com.example.administrator.learningdrops.act.agency.course.AuditionApplyActivity.class,
                new android.content.Intent(RuntimeEnvironment.getApplication(),
                        com.example.administrator.learningdrops.act.agency.course.AuditionApplyActivity.class)
                        .putExtra(com.example.administrator.shawbeframe.json.IntentKeys.getKey(0), args("courseId", 1)));
        View submit = apply.findViewById(R.id.btn_curriculum_audition_submit);
        // Each row holds name, phone, content and the expected message, with one more field valid
        // than the row before. The screen rejects the first three rows itself; the last passes
        // those checks and is refused by the server, since this user has already applied for
        // course 1.
        for (String[] input : Arrays.asList(new String[]{"", "", "", "请输入姓名"},
                new String[]{"张建华", "1380000", "", "请输入联系电话"},
                new String[]{"张建华", "13800000000", "", "请输入想学习的内容"},
                new String[]{"张建华", "13800000000", "再约一次", "您已申请过该课程的试听，请耐心等待回复"})) {
            type(apply, R.id.edt_curriculum_audition_full_name, input[0]);
            type(apply, R.id.edt_curriculum_audition_telephone, input[1]);
            type(apply, R.id.edt_curriculum_audition_learn_info, input[2]);
            click(submit);
            // The message may come as a toast or as text on screen, so either one ends the wait.
            waitFor(input[3], () -> input[3].equals(lastToast()) || findText(apply.getWindow().getDecorView(), input[3]) != null);
        }
    }
}
