/*
 * Checks the amounts and payment branches of placing an order. Each test opens a course or
 * activity page with open(), goes through its order dialog to the confirm screen, and reads the
 * totals, coupon line and payment outcome. Alipay, WeChat and offline payment are checked by their
 * toast, sent request or result page, and by the order then appearing in the unpaid tab. Balance
 * payment is checked by its refusal when the balance is short. confirmCourse holds the common path
 * from a course page to its confirm screen, at the dialog's starting quantity.
 */
package com.example.administrator.learningdrops;

import android.app.Activity;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.TextView;

import com.example.administrator.learningdrops.act.agency.course.CourseActivity;
import com.example.administrator.learningdrops.act.agency.course.frg.CourseDetailFragment;
import com.example.administrator.learningdrops.act.agency.order.frg.OrderWaitFragment;
import com.example.administrator.learningdrops.act.agency.travel.PlatformActivity;
import com.example.administrator.learningdrops.act.agency.travel.frg.ActivityDetailFragment;
import com.example.administrator.learningdrops.act.dialog.ActivityOrderDialogFragment;
import com.example.administrator.learningdrops.act.dialog.CourseOrderDialogFragment;
import com.example.administrator.learningdrops.act.mall.group.CourseGroupDetailActivity;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelpay.PayReq;

import org.junit.Test;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * The rules the order amounts rest on (coupon, balance, quantity) and the payment branches of job
 * 25: an activity's format, WeChat and Alipay (billing: the order stays unpaid), offline, group.
 */
public class OrderRulesTest extends OrderCouponTestCase {

    /** Job 25: sign up for an activity (format, quantity); Alipay and WeChat leave it unpaid. */
    @Test
    public void activitySignUpByBillingStaysUnpaid() throws Exception {
        logIn("13800000000");
        Activity index = launch();
        FragmentActivity detail = open(PlatformActivity.class, ActivityDetailFragment.class, args("activityId", 1));
        tap(detail.findViewById(R.id.txv_sign_up_now));
        View signUp = dialog(detail, ActivityOrderDialogFragment.class);
        // The ticket format is picked in the dialog's format list before the quantity is raised to
        // 2, giving x2 and ¥93.00 on the confirm screen.
        tap(findText(signUp.findViewById(R.id.recycler_view_join_number), "成人票"));
        tap(signUp.findViewById(R.id.imv_add));
        tap(signUp.findViewById(R.id.btn_confirm));
        Activity confirm = next(detail);
        findText(confirm, "成人票");
        findText(confirm, "x2");
        findText(confirm, "合计：¥93.00");

        tap(findText(confirm, "支付宝支付"));
        tap(findText(confirm, "立即支付"));
        // The Alipay path ends in a failure toast here, and the order is left unpaid.
        waitFor("Alipay's answer", () -> "支付失败".equals(lastToast()));
        // The list returned here is where requests sent to WeChat are collected; it is read after
        // the payment tap.
        List<BaseReq> sent = weChatInstalled();
        tap(findText(confirm, "微信支付"));
        tap(findText(confirm, "立即支付"));
        // Exactly one PayReq goes out. Sign=WXPay is the fixed package value of WeChat's app
        // payment request.
        assertEquals(1, sent.size());
        assertEquals("1900000109", ((PayReq) sent.get(0)).partnerId);
        assertEquals("Sign=WXPay", ((PayReq) sent.get(0)).packageValue);

        tap(findText(index, "我的"));
        tap(findText(index, "待付款"));
        FragmentActivity orders = (FragmentActivity) next(index);
        View wait = page(orders, OrderWaitFragment.class);
        waitFor("the unpaid sign-up listed", () -> findText(wait, "周末亲子徒步") != null);
    }

    /** Job 25: offline payment (offered for course 2 only) opens the result page; nothing is paid. */
    @Test
    public void offlinePaymentLeavesOrderUnpaid() {
        logIn("13800000000");
        Activity index = launch();
        Activity confirm = confirmCourse(3);
        // Course 3 offers no offline payment. The decor view is searched so the whole window is
        // covered.
        assertNull(findText(confirm.getWindow().getDecorView(), "线下支付"));
        // The course 3 confirm screen is finished before course 2's confirm screen is opened.
        confirm.finish();
        confirm = confirmCourse(2);
        tap(findText(confirm, "线下支付"));
        tap(findText(confirm, "立即支付"));
        Activity result = next(confirm);
        // Offline payment shows the result page with the amount but a pending state, and the order
        // then stays in the unpaid tab.
        findText(result, "支付金额：¥1260.00");
        findText(result, "线下付款待确认");
        tap(findText(index, "我的"));
        tap(findText(index, "待付款"));
        View wait = page((FragmentActivity) next(index), OrderWaitFragment.class);
        waitFor("the offline order listed", () -> findText(wait, "古筝入门") != null);
    }

    /** Job 25: a group purchase is one at the group price, and ends on the group page. */
    @Test
    public void groupPurchaseOpensTheGroup() {
        logIn("13800000000");
        launch();
        FragmentActivity course = open(CourseActivity.class, CourseDetailFragment.class, args("courseId", 1));
        tap(course.findViewById(R.id.rel_course_group));
        Activity confirm = next(course);
        // A group purchase is fixed at one unit at the group price, so the total is ¥1460 with no
        // quantity step.
        findText(confirm, "x1");
        findText(confirm, "合计：¥1460.00");
        tap(findText(confirm, "余额支付"));
        tap(findText(confirm, "立即支付"));
        assertEquals(CourseGroupDetailActivity.class, next(confirm).getClass());
    }

    /** The coupon comes off the total only while ticked; a picked coupon replaces the best one. */
    @Test
    public void couponArithmetic() {
        logIn("13800000000");
        launch();
        FragmentActivity confirm = (FragmentActivity) confirmCourse(1);
        findText(confirm, "-¥20.00");
        // Course 1 at one unit gives 1680 − 20 = 1660. Unticking imv_used_coupon gives the full
        // 1680, and ticking it again gives 1660.
        findText(confirm, "合计：¥1660.00");
        tap(confirm.findViewById(R.id.imv_used_coupon));
        findText(confirm, "合计：¥1680.00");
        tap(confirm.findViewById(R.id.imv_used_coupon));
        findText(confirm, "合计：¥1660.00");

        tap(confirm.findViewById(R.id.txv_ccash_coupon));
        Activity picker = next(confirm);
        tap(row(picker.findViewById(R.id.recycler_view_coupon), "全平台通用").findViewById(R.id.txv_immediate_use));
        // The picker's result is handed to the confirm screen by hand. The picker's own intent
        // serves as the request, so Robolectric matches it to the started activity.
        shadowOf(confirm).receiveResult(picker.getIntent(), shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        settle();
        findText(confirm, "-¥5.0");
        // The picked ¥5 coupon replaces the ¥20 one, so 1680 − 5 = 1675, which is the amount then
        // paid.
        findText(confirm, "合计：¥1675.00");
        tap(findText(confirm, "余额支付"));
        tap(findText(confirm, "立即支付"));
        findText(next(confirm), "支付金额：¥1675.00");
    }

    /** Balance payment is refused on the phone when the balance is short, when placing or paying later. */
    @Test
    public void balanceMustCoverThePrice() {
        // This account's balance is short of course 1's price, so both balance payments below are
        // refused.
        logIn("13800000001");
        Activity index = launch();
        Activity confirm = confirmCourse(1);
        tap(findText(confirm, "余额支付"));
        tap(findText(confirm, "立即支付"));
        assertEquals("余额不足,请充值", lastToast());
        // The confirm screen is still shown after the refusal; no order result screen follows.
        findText(confirm, "确认订单");

        tap(findText(index, "我的"));
        tap(findText(index, "待付款"));
        FragmentActivity orders = (FragmentActivity) next(index);
        tap(findText(page(orders, OrderWaitFragment.class), "立即支付"));
        Activity pay = next(orders);
        tap(findText(pay, "余额支付"));
        tap(findText(pay, "立即支付"));
        // The pay-later screen shows its own wording of the refusal and stays open.
        assertEquals("余额不足请充值", lastToast());
        assertFalse(pay.isFinishing());
    }

    /** The quantity stays between 1 and the stock. */
    @Test
    public void quantityBetweenOneAndStock() {
        logIn("13800000000");
        launch();
        FragmentActivity course = open(CourseActivity.class, CourseDetailFragment.class, args("courseId", 12));
        tap(course.findViewById(R.id.rel_buy_course));
        View buy = dialog(course, CourseOrderDialogFragment.class);
        TextView num = buy.findViewById(R.id.txv_num);
        // Course 12's stock is 15. Sixteen presses from 1 would reach 17, so the 15 shown proves
        // the cap. Sixteen removals from 15 would go below zero, so the 1 shown proves the floor.
        for (int i = 0; i < 16; i++) {
            // performClick is called on the button itself, with a frame after each press so the
            // count shown is updated before the next one.
            buy.findViewById(R.id.imv_add).performClick();
            frame();
        }
        assertEquals("15", num.getText().toString());
        for (int i = 0; i < 16; i++) {
            buy.findViewById(R.id.imv_remove).performClick();
            frame();
        }
        assertEquals("1", num.getText().toString());
    }

    /** The confirm screen of one of the course, as its order dialog opens it. */
    private Activity confirmCourse(long courseId) {
        FragmentActivity course = open(CourseActivity.class, CourseDetailFragment.class, args("courseId", courseId));
        tap(course.findViewById(R.id.rel_buy_course));
        tap(dialog(course, CourseOrderDialogFragment.class).findViewById(R.id.btn_confirm));
        return next(course);
    }
}
