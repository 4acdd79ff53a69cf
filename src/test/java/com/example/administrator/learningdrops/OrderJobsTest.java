/*
 * Drives the order jobs end to end through the app's real screens. Each test logs in an account by
 * phone number, opens a screen, taps views and reads the texts they show, then follows the screens
 * started with next(). The buying test checks the order's amounts on the confirm and result
 * screens, then the balance afterwards. The order tests switch the my-orders tabs and read each
 * tab's page fragment. The cancel test also rebinds a row and runs the main looper to check a
 * group order's countdown.
 */
package com.example.administrator.learningdrops;

import android.app.Activity;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.support.v4.app.FragmentActivity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.example.administrator.learningdrops.act.agency.course.CourseActivity;
import com.example.administrator.learningdrops.act.agency.course.frg.CourseDetailFragment;
import com.example.administrator.learningdrops.act.agency.evaluate.frg.AlreadyEvaluateFragment;
import com.example.administrator.learningdrops.act.agency.evaluate.frg.WaitEvaluateFragment;
import com.example.administrator.learningdrops.act.agency.order.frg.OrderAlreadyFragment;
import com.example.administrator.learningdrops.act.agency.order.frg.OrderCompleteFragment;
import com.example.administrator.learningdrops.act.agency.order.frg.OrderRefundListFragment;
import com.example.administrator.learningdrops.act.agency.order.frg.OrderTotalFragment;
import com.example.administrator.learningdrops.act.agency.order.frg.OrderWaitFragment;
import com.example.administrator.learningdrops.act.dialog.CourseOrderDialogFragment;
import com.example.administrator.learningdrops.act.dialog.ScreenListDialogFragment;
import com.example.administrator.shawbeframe.dialog.TextPromptDialog;

import org.junit.Test;

import java.time.Duration;
import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Jobs 25-28: buying, my orders, refunds and reviews, from the start screen.
 */
public class OrderJobsTest extends OrderCouponTestCase {

    /** Job 25: buy two of a course; the best coupon applies; paid by balance, which drops. */
    @Test
    public void buyCourseByBalance() {
        logIn("13800000000");
        // The start screen is kept because the balance check returns to its My tab once the
        // purchase screens are done.
        Activity index = launch();
        FragmentActivity course = open(CourseActivity.class, CourseDetailFragment.class, args("courseId", 1));
        tap(course.findViewById(R.id.rel_buy_course));
        View buy = dialog(course, CourseOrderDialogFragment.class);
        // Stock of 50 is shown before adding. One tap on imv_add raises the quantity from 1 to 2,
        // which the confirm screen shows as x2.
        findText(buy, "库存：50");
        tap(buy.findViewById(R.id.imv_add));
        tap(buy.findViewById(R.id.btn_confirm));
        Activity confirm = next(course);
        findText(confirm, "钢琴启蒙班");
        findText(confirm, "x2");
        // Worked total: course 1 costs ¥1680 a unit (couponArithmetic shows 1680 with the coupon
        // off). So 2 × 1680 = 3360, less the best coupon's ¥20, gives 3340.
        findText(confirm, "-¥20.00");
        findText(confirm, "合计：¥3340.00");
        tap(findText(confirm, "余额支付"));
        tap(findText(confirm, "立即支付"));
        Activity done = next(confirm);
        findText(done, "订单支付完成");
        findText(done, "支付金额：¥3340.00");

        // The start screen is still under the finished purchase screens. Its My tab leads to the
        // balance page, which must show the lowered balance.
        tap(findText(index, "我的"));
        tap(findText(index, "账户余额"));
        Activity balance = next(index);
        findText(balance, "¥1948.5");
    }

    /** Job 26: my orders by status and date, an order's detail, paying an unpaid order later. */
    @Test
    public void myOrdersFilterDetailAndPayLater() {
        logIn("13800000000");
        FragmentActivity orders = myOrders();
        // Order 202401010004 is listed in the completed tab before filtering, so its disappearance
        // below comes from the seven-day filter.
        tap(findText(orders, "已完成"));
        View complete = page(orders, OrderCompleteFragment.class);
        assertNotNull(findText(complete, "202401010004"));
        // txv_right opens the screening dialog. Choosing the seven-day range renames the tab, and
        // the list is then awaited without the older order.
        tap(orders.findViewById(R.id.txv_right));
        tap(findText(dialog(orders, ScreenListDialogFragment.class), "近七天"));
        findText(orders, "已完成(近七天)");
        // The filtered list arrives with a server reply, so the test polls instead of checking
        // once.
        waitFor("the filtered list", () -> findText(complete, "202401010004") == null);

        tap(findText(orders, "待付款"));
        tap(findText(page(orders, OrderWaitFragment.class), "少儿素描"));
        Activity detail = next(orders);
        findText(detail, "202401010001");
        findText(detail, "待付款");
        // btn_right on an unpaid order's detail opens the payment screen for that order, which
        // shows its ¥880.00.
        tap(detail.findViewById(R.id.btn_right));
        Activity pay = next(detail);
        findText(pay, "880.00");
        tap(findText(pay, "余额支付"));
        tap(findText(pay, "立即支付"));
        findText(next(pay), "支付金额：¥880.00");
        // Back on the orders screen, the paid tab must list the just-paid order once its page has
        // reloaded.
        tap(findText(orders, "已付款"));
        View paid = page(orders, OrderAlreadyFragment.class);
        waitFor("the paid order listed", () -> findText(paid, "202401010001") != null);
    }

    /**
     * Job 26: cancelling an unpaid order moves it to the cancelled status; a group order's time
     * left drops a second a tick however often its row is bound; a refunded group order says so.
     */
    @Test
    public void cancelUnpaidOrder() {
        logIn("13800000001");
        FragmentActivity orders = myOrders();
        View all = page(orders, OrderTotalFragment.class);
        tap(findText(all, "取消订单"));
        // Cancelling goes through a confirm prompt, whose confirm button is tapped inside the
        // dialog's window.
        tap(dialog(orders, TextPromptDialog.class).findViewById(R.id.frame_btn_prompt_confirm));
        // The first two texts of the whole list are the top row's order number and status. So this
        // waits until order 202401010011 heads the list marked as cancelled.
        waitFor("the order cancelled", () -> texts(all).subList(0, 2).equals(Arrays.asList("订单号：202401010011", "已取消")));
        // After cancelling, no shown row offers the cancel button any more.
        assertNull(findText(all, "取消订单"));

        // row() climbs from the order number to the RecyclerView's direct child, giving the group
        // order's whole row.
        View group = row(all, "202401010007");
        assertEquals("钢琴启蒙班", ((TextView) group.findViewById(R.id.txv_curriculum_name)).getText().toString());
        RecyclerView list = (RecyclerView) group.getParent();
        RecyclerView.ViewHolder holder = list.getChildViewHolder(group);
        // The holder and its adapter position are taken once, so the same row can be bound again
        // directly through the adapter.
        int position = holder.getAdapterPosition();
        int before = secondsLeft(group);
        for (int i = 0; i < 3; i++) { // bound again, as when scrolled back into view
            list.getAdapter().onBindViewHolder(holder, position);
        }
        // Three quick rebinds may overlap one tick at most, so losing up to one second is allowed.
        // A countdown that took time off per bind would lose more.
        assertTrue("rebinding took time off", before - secondsLeft(group) <= 1);
        for (int i = 0; i < 3; i++) { // each second's tick on its own, as the clock runs
            // idleFor advances the main looper's clock by one second and runs what fell due. Going
            // one second at a time lets each tick run in its own step.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        }
        list.getAdapter().onBindViewHolder(holder, position);
        // Three idled seconds must take three seconds off. Four is also accepted, for a tick that
        // fell due around the reading of before.
        int dropped = before - secondsLeft(group);
        assertTrue("dropped " + dropped + " s in 3 s", dropped == 3 || dropped == 4);
        tap(findText(orders, "退款"));
        // rel_center of the refunded order's row opens its detail, which must show the refunded
        // status.
        tap(row(page(orders, OrderRefundListFragment.class), "202401010015").findViewById(R.id.rel_center));
        findText(next(orders), "已退款");
    }

    /** Job 27: a refund with a reason, then the application cancelled; the statuses follow. */
    @Test
    public void refundAndCancelApplication() {
        logIn("13800000000");
        FragmentActivity orders = myOrders();
        tap(findText(orders, "已付款"));
        // txv_btn_1 on the paid order's row is the button that opens the refund screen.
        tap(row(page(orders, OrderAlreadyFragment.class), "202401010002").findViewById(R.id.txv_btn_1));
        Activity refund = next(orders);
        findText(refund, "钢琴启蒙班");
        // The course detail is opened from the refund screen to check its agency. The refund
        // screen, still held in refund, is used again after it.
        tap(refund.findViewById(R.id.rel_course_detail));
        findText(next(refund), "授课机构：龙岩音悦琴行");
        ((EditText) refund.findViewById(R.id.edt_refund_reason)).setText("孩子时间冲突");
        tap(refund.findViewById(R.id.btn_confirm_refund));
        // Confirming asks again through a Snackbar. Its action button, the support design
        // library's snackbar_action id, sends the refund.
        tap(refund.findViewById(android.support.design.R.id.snackbar_action));
        assertEquals("退款申请已提交，请等待审核", lastToast());
        // Finishing the refund screen brings the orders screen back, so its tabs can be tapped.
        refund.finish();

        tap(findText(orders, "退款"));
        View refunds = page(orders, OrderRefundListFragment.class);
        waitFor("the refund listed", () -> findText(refunds, "202401010002") != null);
        tap(row(refunds, "202401010002").findViewById(R.id.rel_center));
        Activity detail = next(orders);
        findText(detail, "退款申请中");
        tap(detail.findViewById(R.id.btn_right));
        // The detail screen is cast to FragmentActivity because dialog() looks the prompt up among
        // its fragments.
        tap(dialog((FragmentActivity) detail, TextPromptDialog.class).findViewById(R.id.frame_btn_prompt_confirm));
        assertEquals("已撤销退款申请", lastToast());
        findText(detail, "已付款");
        // After the cancel, the refund button is enabled again, so the order can be refunded anew.
        assertTrue(findText(detail, "申请退款").isEnabled());
        detail.finish();
        // The refund tab is left and entered again. The wait then checks that the cancelled
        // application is no longer listed.
        tap(findText(orders, "已付款"));
        tap(findText(orders, "退款"));
        waitFor("the refund gone", () -> findText(refunds, "202401010002") == null);
    }

    /** Job 28: review a finished course order with stars and text; my reviews list it. */
    @Test
    public void reviewFinishedOrder() {
        logIn("13800000000");
        Activity index = launch();
        tap(findText(index, "我的"));
        tap(findText(index, "我的评价"));
        FragmentActivity reviews = (FragmentActivity) next(index);
        View toReview = row(page(reviews, WaitEvaluateFragment.class), "小学奥数思维");
        assertEquals("小学奥数思维", ((TextView) toReview.findViewById(R.id.txv_curriculum_name)).getText().toString());
        tap(toReview.findViewById(R.id.txv_to_evaluate));
        Activity review = next(reviews);
        View stars = review.findViewById(R.id.star_view);
        float x = stars.getWidth() * 0.7f, y = stars.getHeight() / 2f; // the fourth star
        // A DOWN and an UP at the same point, both at time 0, form a tap delivered straight to the
        // star view.
        stars.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        stars.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, y, 0));
        ((EditText) review.findViewById(R.id.edt_curriculum_de_evaluate)).setText("老师讲解清楚，孩子很喜欢");
        tap(review.findViewById(R.id.btn_curriculum_audition_submit));
        findText(next(review), "评价成功");

        // The start screen is still under the finished review screens. Opening my reviews again
        // gives a fresh screen whose lists reflect the submitted review.
        tap(findText(index, "我的评价"));
        reviews = (FragmentActivity) next(index);
        View pending = page(reviews, WaitEvaluateFragment.class);
        assertNull(findText(pending, "小学奥数思维"));
        // The other course still waiting for review stays listed, so the pending list was reloaded
        // and not just emptied.
        assertNotNull(findText(pending, "钢琴考级冲刺"));
        tap(findText(reviews, "已评价"));
        TextView state = row(page(reviews, AlreadyEvaluateFragment.class), "小学奥数思维").findViewById(R.id.txv_state);
        assertEquals("已评价", state.getText().toString());
    }

    /** The seconds a group order's row shows left ("...剩余HH:mm:ss"). */
    private static int secondsLeft(View row) {
        String shown = ((TextView) row.findViewById(R.id.txv_group_info)).getText().toString();
        // The last eight characters are HH:mm:ss. For example, a text ending in 01:02:03 splits
        // into 1, 2 and 3, giving 1×3600 + 2×60 + 3 = 3723.
        String[] hms = shown.substring(shown.length() - 8).split(":");
        return Integer.parseInt(hms[0]) * 3600 + Integer.parseInt(hms[1]) * 60 + Integer.parseInt(hms[2]);
    }

    /** My tab, then "我的报名 全部 >". */
    private FragmentActivity myOrders() {
        Activity index = launch();
        tap(findText(index, "我的"));
        // The cast is needed because page() and dialog() look fragments up in a FragmentActivity.
        tap(findText(index, "全部 >"));
        return (FragmentActivity) next(index);
    }
}
