/*
 * Drives the coupon screens as a user would against the in-process backend and its seeded coupons.
 * Each test either logs a seeded user in by phone or stays logged out, then launches the start
 * screen. From there it reaches My coupons through myCoupons, or works the pop-up coupon. Checks
 * read the latest toast, texts on screen, and the activity the app asked to start next, which the
 * test then starts itself with next. Nothing carries over between tests, because every test starts
 * a fresh backend and clears the app's static holders.
 */
package com.example.administrator.learningdrops;

import android.app.Activity;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.example.administrator.learningdrops.act.agency.AgencyActivity;
import com.example.administrator.learningdrops.act.coupon.frg.CouponCenterFragment;
import com.example.administrator.learningdrops.act.coupon.frg.MyCouponFragment;
import com.example.administrator.learningdrops.act.dialog.ReceiveCouponDialogFragment;
import com.example.administrator.learningdrops.act.login.LoginActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * Jobs 29-30: the pop-up coupon, my coupons, giving one, the coupon centre.
 */
public class CouponJobsTest extends OrderCouponTestCase {

    /** Job 29: the pop-up coupon claimed while logged in lands in my coupons. */
    @Test
    public void claimPopUpCoupon() {
        // Logging in before launch stores the user's id, role, phone and token in preferences, so
        // the start screen's requests already go out as this user.
        logIn("13800000001");
        FragmentActivity index = (FragmentActivity) launch();
        View pop = dialog(index, ReceiveCouponDialogFragment.class);
        findText(pop, "全平台通用");
        // tap climbs to the nearest clickable ancestor, and click settles until the backend is
        // quiet, so the claim's toast is already there on the next line.
        tap(pop.findViewById(R.id.rel_coupon));
        assertEquals("领取成功", lastToast());
        View mine = page(myCoupons(index), MyCouponFragment.class);
        findText(mine, "¥5.0");
        findText(mine, "全平台通用");
    }

    /** Job 29: logged out, the pop-up coupon opens the login screen. */
    @Test
    public void popUpCouponLoggedOutOpensLogin() {
        FragmentActivity index = (FragmentActivity) launch();
        // Without a stored login, the tap starts LoginActivity instead of claiming; next starts
        // that recorded intent so its class can be checked.
        tap(dialog(index, ReceiveCouponDialogFragment.class).findViewById(R.id.rel_coupon));
        assertEquals(LoginActivity.class, next(index).getClass());
    }

    /** Job 30: a coupon is used where it applies (an agency's, or the platform's). */
    @Test
    public void useCoupons() {
        logIn("13800000000");
        FragmentActivity index = (FragmentActivity) launch();
        FragmentActivity coupons = myCoupons(index);
        View mine = page(coupons, MyCouponFragment.class);
        // Using the agency's coupon starts that agency's screen, which is recognised by one of its
        // course names once it has loaded.
        tap(row(mine, "龙岩音悦琴行").findViewById(R.id.txv_immediate_use));
        Activity agency = next(coupons);
        assertEquals(AgencyActivity.class, agency.getClass());
        findText(agency, "钢琴启蒙班");
        // The platform-wide coupon (the ¥5.0 row) starts no new screen: the coupons screen
        // finishes itself and leaves the start screen's pager on item 2.
        tap(row(mine, "¥5.0").findViewById(R.id.txv_immediate_use));
        assertTrue(coupons.isFinishing());
        assertEquals(2, ((ViewPager) index.findViewById(R.id.view_pager_index)).getCurrentItem());
    }

    /** Job 30: give a coupon by phone (an unknown phone refused), claim one in the coupon centre. */
    @Test
    public void giveAndClaimCoupons() {
        logIn("13800000000");
        FragmentActivity index = (FragmentActivity) launch();
        FragmentActivity coupons = myCoupons(index);
        // The first phone is unknown to the backend and is refused by toast; the second is a
        // seeded user's, and the result screen shows it with the middle four digits masked.
        tap(row(page(coupons, MyCouponFragment.class), "龙岩音悦琴行").findViewById(R.id.txv_want_send_people));
        Activity give = next(coupons);
        EditText phone = give.findViewById(R.id.edt_member_account);
        phone.setText("13800000009");
        tap(give.findViewById(R.id.btn_confirm));
        assertEquals("该手机号未注册", lastToast());
        phone.setText("13800000001");
        tap(give.findViewById(R.id.btn_confirm));
        findText(next(give), "优惠券已赠送给138****0001");

        tap(findText(coupons, "领券中心"));
        View centre = page(coupons, CouponCenterFragment.class);
        ((RecyclerView) centre.findViewById(R.id.recycler_view_coupon)).scrollToPosition(3);
        // Scrolling to position 3 and running one frame lays out the lower rows, since a
        // RecyclerView only lays out rows in view and findText would miss the rest.
        frame();
        tap(findText(row(centre, "启航教育"), "立即领取"));
        assertEquals("领取成功", lastToast());
        // Finishing and reopening My coupons makes it load afresh, so it lists the coupon just
        // claimed and no longer the one given away.
        coupons.finish();
        View mine = page(myCoupons(index), MyCouponFragment.class);
        assertNotNull(findText(mine, "启航教育"));
        assertNull(findText(mine, "龙岩音悦琴行"));
    }

    /**
     * The "我的" tab, then its "我的优惠券" entry; the screen that entry starts is returned as a
     * FragmentActivity so its fragments can be looked up.
     */
    private FragmentActivity myCoupons(Activity index) {
        tap(findText(index, "我的"));
        tap(findText(index, "我的优惠券"));
        return (FragmentActivity) next(index);
    }
}
