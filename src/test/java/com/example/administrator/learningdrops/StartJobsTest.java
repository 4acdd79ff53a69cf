/*
 * Checks the start screen and what its parts open, against the test server's data. This covers the
 * five tabs and their pages, the home page's lists, banner, links and category chips, the launch
 * bundle's link or tab, the city picker's reload, and the mall tab. A tap that starts an activity
 * is read back either as the started intent (opened, assertOpens) or as the new screen (next).
 * slide() turns the looping banner to a given slide, and launcher() builds a launcher intent
 * carrying a launch bundle.
 */
package com.example.administrator.learningdrops;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.example.administrator.learningdrops.act.agency.AgencyActivity;
import com.example.administrator.learningdrops.act.agency.course.CourseActivity;
import com.example.administrator.learningdrops.act.agency.course.frg.CourseDetailFragment;
import com.example.administrator.learningdrops.act.agency.frg.AgencyDetailFragment;
import com.example.administrator.learningdrops.act.agency.search.SearchActivity;
import com.example.administrator.learningdrops.act.agency.search.frg.SearchFragment;
import com.example.administrator.learningdrops.act.agency.travel.PlatformActivity;
import com.example.administrator.learningdrops.act.agency.travel.frg.ActivityDetailFragment;
import com.example.administrator.learningdrops.act.dialog.ReceiveCouponDialogFragment;
import com.example.administrator.learningdrops.act.educate.EducateHeadlineActivity;
import com.example.administrator.learningdrops.act.index.IndexActivity;
import com.example.administrator.learningdrops.act.index.frg.IndexActivityFragment;
import com.example.administrator.learningdrops.act.index.frg.IndexAgencyFragment;
import com.example.administrator.learningdrops.act.index.frg.IndexCourseFragment;
import com.example.administrator.learningdrops.act.index.frg.IndexMyFragment;
import com.example.administrator.learningdrops.act.login.LoginActivity;
import com.example.administrator.learningdrops.act.login.frg.LoginFragment;
import com.example.administrator.learningdrops.act.mall.product.MallMainFragment;
import com.example.administrator.learningdrops.act.mall.product.search.MallSearchActivity;
import com.example.administrator.learningdrops.act.other.OtherActivity;
import com.example.administrator.learningdrops.act.selector.frg.CitySelectorFragment;
import com.example.administrator.learningdrops.act.url.UrlActivity;
import com.example.administrator.shawbeframe.json.IntentKeys;
import com.youth.banner.Banner;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 1-6: the start screen, its tabs, the home page and its links, the city, the mall. */
public class StartJobsTest extends HomeTestCase {

    /**
     * The home page shows some of these headlines, and any one of them shown is enough.
     */
    private static final String[] HEADLINES = {"暑期少儿托管服务全面启动", "如何为孩子挑选合适的兴趣班",
            "校外培训机构收费管理新规解读", "亲子阅读的五个小技巧", "运动让孩子更专注"};

    @Test
    public void startScreenShowsTabsHomePageAndPopUpCoupon() {
        IndexActivity home = launchHome();
        TabLayout tabs = home.findViewById(R.id.tab_layout);
        String[] names = new String[tabs.getTabCount()];
        for (int i = 0; i < names.length; i++) {
            // Tab titles live in each tab's custom view, so they are read from it.
            names[i] = ((TextView) tabs.getTabAt(i).getCustomView()).getText().toString();
        }
        assertEquals(Arrays.asList("首页", "课程", "活动", "我的", "商城"), Arrays.asList(names));
        // All texts of the refreshable page are joined with |, so a single contains() check covers
        // every view on it.
        String page = String.join("|", texts(home.findViewById(R.id.refresh_layout)));
        for (String shown : new String[]{"少儿素描", "钢琴启蒙班", "硬笔书法", "小学奥数思维", "小画家美术工作室", "龙岩音悦琴行"}) {
            assertTrue(shown + " in " + page, page.contains(shown));
        }
        assertTrue(page, Arrays.stream(HEADLINES).anyMatch(page::contains));
        ViewPager slides = (ViewPager) ((Banner) home.findViewById(R.id.index_main_banner)).getChildAt(0);
        assertEquals("4 slides and the two copies that loop them", 6, slides.getAdapter().getCount());
        // Logged out, the pop-up coupon of reply 72 shows.
        ReceiveCouponDialogFragment coupon = fragment(home, ReceiveCouponDialogFragment.class);
        assertTrue(coupon.getDialog().isShowing());
        assertTrue(texts(coupon.getView()).contains("全平台通用"));
    }

    @Test
    public void launchBundleOpensLinkOrTab() {
        // srcType 1 with a link opens that link in UrlActivity, here a page on the test server.
        String url = "http://127.0.0.1:" + server.port() + "/m/faq.html";
        IndexActivity index = start(IndexActivity.class, launcher(1, url));
        Intent link = opened(index);
        if (link.getComponent() == null) {
            link = opened(index); // the system's location permission prompt came after it
        }
        assertEquals(UrlActivity.class.getName(), link.getComponent().getClassName());
        assertEquals(url, bundle(link).getString("url"));

        logIn("13800000000");
        // srcType 2 with no link opens page 3, the My tab, which needs the login done just before.
        IndexActivity mine = start(IndexActivity.class, launcher(2, null));
        assertEquals(3, ((ViewPager) mine.findViewById(R.id.view_pager_index)).getCurrentItem());
        waitFor("my page", () -> texts(fragment(mine, IndexMyFragment.class).getView()).toString().contains("张校长"));
    }

    @Test
    public void tabsShowTheirPagesAndMyAsksForLogin() {
        IndexActivity home = launchHome();
        ViewPager pager = home.findViewById(R.id.view_pager_index);
        clickTab(home, 1);
        assertEquals(1, pager.getCurrentItem());
        waitLocated("courses", () -> texts(fragment(home, IndexCourseFragment.class).getView()).contains("少儿素描"));
        clickTab(home, 2);
        assertEquals(2, pager.getCurrentItem());
        waitLocated("activities", () -> texts(fragment(home, IndexActivityFragment.class).getView()).contains("周末亲子徒步"));

        clickTab(home, 3);
        Intent login = opened(home);
        // Tapping tab 3 while logged out starts the login screen instead of switching. The pager
        // and the selected tab stay on 2, the page shown before.
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        assertEquals(LoginFragment.class.getName(), login.getStringExtra(IntentKeys.getKey(1)));
        assertEquals(2, pager.getCurrentItem());
        assertEquals(2, ((TabLayout) home.findViewById(R.id.tab_layout)).getSelectedTabPosition());
    }

    @Test
    public void homePagePartsOpenWhatTheyLinkTo() {
        IndexActivity home = launchHome();
        Banner banner = home.findViewById(R.id.index_main_banner);
        // Banner slides 0, 1 and 2 open a course, an activity and an agency, each with its id in
        // the bundle.
        assertOpens(home, slide(banner, 0), CourseActivity.class, CourseDetailFragment.class, "courseId", 1L);
        assertOpens(home, slide(banner, 1), PlatformActivity.class, ActivityDetailFragment.class, "activityId", 3L);
        assertOpens(home, slide(banner, 2), AgencyActivity.class, AgencyDetailFragment.class, "agencyId", 1L);
        RecyclerView agencies = home.findViewById(R.id.recycler_view_index_main_nearby_mechanism);
        assertOpens(home, agencies.getChildAt(0), AgencyActivity.class, AgencyDetailFragment.class, "agencyId", 2L);
        // A null key skips the bundle check for pages opened without an id.
        assertOpens(home, home.findViewById(R.id.txv_index_main_nearby_mechanism), OtherActivity.class, IndexAgencyFragment.class, null, null);
        assertOpens(home, home.findViewById(R.id.txv_index_main_search), SearchActivity.class, SearchFragment.class, null, null);

        click(home.findViewById(R.id.lil_educate_head_line));
        Intent headlines = opened(home);
        assertEquals(EducateHeadlineActivity.class.getName(), headlines.getComponent().getClassName());
        // Only a positive type id is required of the headlines link, not a particular one.
        assertTrue(bundle(headlines).getLong("typeId") > 0);

        // A featured course opens its detail page, which shows the course from the server.
        RecyclerView featured = home.findViewById(R.id.recycler_view_index_main_wonderful);
        click(featured.getChildAt(0));
        Activity course = next(home);
        // The course detail loads from the server, so its name is awaited.
        waitFor("course detail", () -> screen(course).contains("少儿素描"));

        ViewPager pager = home.findViewById(R.id.view_pager_index);
        click(home.findViewById(R.id.imv_index_main_happy_learning));
        // The happy-learning icon switches to page 2, the activities tab, and the featured-course
        // link switches to page 1. Tab 0 is tapped between them to return home.
        assertEquals(2, pager.getCurrentItem());
        clickTab(home, 0);
        click(home.findViewById(R.id.txv_index_main_wonderful_course_selection));
        assertEquals(1, pager.getCurrentItem());
        clickTab(home, 0);
        // A category chip opens the Courses tab for that category.
        String category = texts(((RecyclerView) home.findViewById(R.id.recycler_view_course_option)).getChildAt(0)).get(0);
        click(((RecyclerView) home.findViewById(R.id.recycler_view_course_option)).getChildAt(0));
        assertEquals(1, pager.getCurrentItem());
        assertEquals(category, ((TextView) fragment(home, IndexCourseFragment.class).getView().findViewById(R.id.txv_index_left)).getText().toString());
    }

    @Test
    public void choosingCityAndDistrictReloadsTheHomeLists() {
        IndexActivity home = launchHome();
        click(home.findViewById(R.id.txv_index_main_location));
        // peekNextStartedActivity reads the picker's intent without removing it, so the same
        // intent serves as the request for receiveResult below.
        Intent request = shadowOf(home).peekNextStartedActivity();
        assertEquals(CitySelectorFragment.class.getName(), request.getStringExtra(IntentKeys.getKey(1)));
        Activity picker = next(home);
        click(findText(picker, "厦门"));
        // Choosing 厦门 selects its 全部 area before a district is picked.
        assertTrue(findText(picker.findViewById(R.id.recycler_view_hot_areas), "全部").isSelected());
        click(findText(picker, "思明区"));
        // Picking a district finishes the picker at once; its result is then passed back by hand.
        assertTrue(picker.isFinishing());
        shadowOf(home).receiveResult(request, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        // The agencies and the featured courses come back in two replies; wait for both.
        waitFor("the lists for 思明区", () -> screen(home).contains("蓝海英语") && screen(home).contains("剑桥少儿英语"));
        assertEquals("思明区", ((TextView) home.findViewById(R.id.txv_index_main_location)).getText().toString());
        String page = String.join("|", texts(home.findViewById(R.id.refresh_layout)));
        assertTrue(page, page.contains("剑桥少儿英语"));
        // The 龙岩 agency is gone, so the district's lists replaced the earlier ones.
        assertFalse(page, page.contains("龙岩音悦琴行"));
        click(home.findViewById(R.id.txv_index_main_location));
        View areas = next(home).findViewById(R.id.recycler_view_hot_areas);
        // Reopening the picker shows the chosen district selected, not 全部.
        assertTrue(findText(areas, "思明区").isSelected());
        assertFalse(findText(areas, "全部").isSelected());
    }

    @Test
    public void bannerAndAdOpenTheirPages() throws Exception {
        IndexActivity home = launchHome();
        // Slide 3 and the advert both open pages served by the test server.
        click(slide(home.findViewById(R.id.index_main_banner), 3));
        assertPageShown(next(home), "http://127.0.0.1:" + server.port() + "/m/faq.html");
        click(home.findViewById(R.id.imv_index_main_advertisement));
        assertPageShown(next(home), "http://127.0.0.1:" + server.port() + "/m/activity.jsp?activityId=4");
    }

    @Test
    public void mallPageLoadsCategoriesAndProductsAndOpensSearch() {
        IndexActivity home = launchHome();
        clickTab(home, 4);
        View mall = fragment(home, MallMainFragment.class).getView();
        assertTrue(mall.isShown());
        assertTrue(texts(mall).containsAll(Arrays.asList("全部", "图书教材", "文具用品", "益智玩具", "学习成长大礼包")));
        assertTrue(mall.findViewById(R.id.imv_gift_package).isShown());
        // The click goes to the category text's parent view.
        click((View) findText(mall, "文具用品").getParent());
        assertTrue(texts(mall).toString(), texts(mall).contains("儿童护眼台灯"));
        click(mall.findViewById(R.id.rel_search));
        assertEquals(MallSearchActivity.class, next(home).getClass());
    }

    /** The launcher's intent with a launch bundle of that source type and link. */
    private static Intent launcher(int srcType, String src) {
        Bundle bundle = new Bundle();
        bundle.putInt("srcType", srcType);
        bundle.putString("src", src);
        // The launch bundle goes under IntentKeys key 0, and the class is set explicitly on a
        // MAIN/LAUNCHER intent.
        return new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClassName(RuntimeEnvironment.getApplication(), IndexActivity.class.getName())
                .putExtra(IntentKeys.getKey(0), bundle);
    }

    /** The banner's page of that slide, turned to as a swipe would. */
    private static View slide(Banner banner, int index) {
        // Autoplay is stopped so the pager stays on the slide chosen below.
        banner.stopAutoPlay();
        ViewPager pager = (ViewPager) banner.getChildAt(0);
        // Item index + 1 is used because the banner's item 0 is a copy of the last slide kept for
        // looping. For example, slide 0 is item 1 of 6. There is no smooth scroll, so one frame
        // lays it out.
        pager.setCurrentItem(index + 1, false);
        frame();
        for (int i = 0; i < pager.getChildCount(); i++) {
            // The child whose left edge equals the pager's scroll offset is the page in view. The
            // pager also holds neighbouring pages off screen.
            if (pager.getChildAt(i).getLeft() == pager.getScrollX()) {
                return pager.getChildAt(i);
            }
        }
        // Reached only when no child lines up with the scroll offset.
        throw new AssertionError("slide " + index);
    }

    private void assertOpens(Activity from, View view, Class<?> activity, Class<?> page, String key, Long id) {
        click(view);
        Intent intent = opened(from);
        assertEquals(activity.getName(), intent.getComponent().getClassName());
        assertEquals(page.getName(), intent.getStringExtra(IntentKeys.getKey(1)));
        if (key != null) {
            // The cast keeps both sides as Long, so assertEquals compares them as objects instead
            // of meeting an ambiguous overload.
            assertEquals(id, (Long) bundle(intent).getLong(key));
        }
    }

    private static void assertPageShown(Activity page, String url) throws Exception {
        assertEquals(UrlActivity.class, page.getClass());
        assertEquals(url, shadowOf((WebView) page.findViewById(R.id.web_view)).getLastLoadedUrl());
        // Opens the URL itself to check that the server answers 200, not only that the WebView was
        // asked to load it.
        assertEquals(200, ((HttpURLConnection) new URL(url).openConnection()).getResponseCode());
    }
}
