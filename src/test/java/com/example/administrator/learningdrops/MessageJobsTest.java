/*
 * Drives the app's home page in Robolectric through two screens: the messages list with its edit
 * mode, and the education headlines list with its detail page. The helpers come from JobsTestCase:
 * launch and logIn set up the session, waitFor polls until a fetched reply is on screen, and click
 * plus next follow a tap into the activity it started. badge reads the unread count by recording
 * the text the badge view draws. That count arrives with the home reply and is read again after a
 * refresh.
 */
package com.example.administrator.learningdrops;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.administrator.learningdrops.act.educate.EducateHeadlineDetailActivity;
import com.example.administrator.learningdrops.act.index.frg.IndexMainFragment;
import com.example.administrator.learningdrops.act.login.LoginActivity;
import com.example.administrator.learningdrops.act.news.NewsDetailActivity;
import com.example.administrator.shawbeframe.dialog.ProgressBarDialog;

import org.junit.Test;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 43 (messages) and 44 (education headlines), from the home page; a tall screen shows a whole page. */
@Config(qualifiers = "w360dp-h1000dp")
public class MessageJobsTest extends JobsTestCase {

    /** The number the badge over the icon draws ("" when none). */
    static String badge(View icon) {
        // The badge is taken as the icon's second child, so the icon must be a ViewGroup.
        View badge = ((ViewGroup) icon).getChildAt(1);
        StringBuilder drawn = new StringBuilder();
        // Bitmap.createBitmap throws on a zero size, so an unmeasured badge still gets a 1x1
        // bitmap; the Canvas subclass records the text instead of painting it.
        badge.draw(new Canvas(Bitmap.createBitmap(Math.max(1, badge.getWidth()), Math.max(1, badge.getHeight()), Bitmap.Config.ARGB_8888)) {
            @Override
            public void drawText(String text, float x, float y, Paint paint) {
                drawn.append(text);
            }
        });
        // Text drawn through other drawText overloads is not recorded, so this returns "" if none
        // came through this one.
        return drawn.toString();
    }

    @Test
    public void messagesPageOpenMarksReadAndEditModeDeletes() {
        logIn("13800000000");
        Activity home = launch();
        View homePage = fragment((FragmentActivity) home, IndexMainFragment.class).getView();
        // The unread count comes in the same reply as the headline ticker.
        waitFor("headline ticker", () -> screen(home).contains("暑期少儿托管服务全面启动"));
        // The badge shows 2 before the messages page is visited.
        assertEquals("2", badge(home.findViewById(R.id.imv_index_main_info)));
        click(tappable(home, R.id.imv_index_main_info));
        Activity news = next(home);
        waitFor("first page", () -> screen(news).contains("试听申请已回复"));
        assertTrue(screen(news).contains("收到新粉丝"));
        // This entry is not on the first page and only turns up once loadMore fetches the next
        // one.
        assertNull(findText(news.getWindow().getDecorView(), "欢迎加入"));
        loadMore(news.getWindow().getDecorView());
        findText(news, "欢迎加入");

        click(row(news, "订单支付成功"));
        Activity detail = next(news);
        assertEquals(NewsDetailActivity.class, detail.getClass());
        findText(detail, "您购买的“钢琴启蒙班”已支付成功");
        detail.onBackPressed();

        // The right title button switches the list to edit mode, where tapping a row selects it
        // instead of opening its detail.
        click(news.findViewById(R.id.txv_right));
        click(row(news, "优惠券到账"));
        click(row(news, "活动报名成功"));
        click(news.findViewById(R.id.btn_delete));
        assertEquals("删除成功", lastToast());
        // The deleted row must be gone from the list at once, not just after a reload.
        assertNull(findText(news.getWindow().getDecorView(), "优惠券到账"));
        click(news.findViewById(R.id.btn_cancel));
        assertEquals("取消全选", ((TextView) news.findViewById(R.id.btn_cancel)).getText().toString());
        news.onBackPressed();

        // Refreshing fetches the unread count again, and after the visit it drops from 2 to 1.
        pullToRefresh(homePage);
        assertEquals("1", badge(home.findViewById(R.id.imv_index_main_info)));
        click(tappable(home, R.id.imv_index_main_info));
        Activity again = next(home);
        // A new messages screen loads the list afresh, so the two rows deleted earlier must still
        // be missing.
        waitFor("list", () -> screen(again).contains("欢迎加入"));
        assertNull(findText(again.getWindow().getDecorView(), "优惠券到账"));
        assertNull(findText(again.getWindow().getDecorView(), "活动报名成功"));
    }

    @Test
    public void headlinesPageAndShowDetail() {
        Activity home = launch();
        waitFor("headline ticker", () -> screen(home).contains("暑期少儿托管服务全面启动"));
        click(home.findViewById(R.id.lil_educate_head_line));
        Activity list = next(home);
        waitFor("first page", () -> screen(list).contains("运动让孩子更专注"));
        // Neither title is on the first page; only the second one must appear after loadMore.
        assertNull(findText(list.getWindow().getDecorView(), "校外培训机构收费管理新规解读"));
        assertNull(findText(list.getWindow().getDecorView(), "寒假学习计划怎么定"));
        loadMore(list.getWindow().getDecorView());
        findText(list, "寒假学习计划怎么定");

        click(row(list, "如何为孩子挑选合适的兴趣班"));
        Activity detail = next(list);
        assertEquals(EducateHeadlineDetailActivity.class, detail.getClass());
        findText(detail, "选择兴趣班要尊重孩子意愿");
        // The loading dialog must be closed once the detail has loaded.
        assertNull("progress closed", fragment((FragmentActivity) detail, ProgressBarDialog.class));
    }

    @Test
    public void aGuestIsSentToLogInForMessagesAndCustomService() {
        // No logIn call is made, so the app runs as a guest.
        Activity home = launch();
        waitFor("home page", () -> screen(home).contains("定制服务"));
        forgetStarted(home);
        click(tappable(home, R.id.imv_index_main_info));
        // Each tap must start LoginActivity rather than its own screen; getNextStartedActivity
        // takes the intent off the queue, so the second check sees only the second tap.
        assertEquals(LoginActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        click(tappable(home, R.id.imv_index_main_custom_service));
        assertEquals(LoginActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }
}
