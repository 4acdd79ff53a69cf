package com.example.administrator.learningdrops;

import android.app.Activity;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.example.administrator.learningdrops.act.agency.order.frg.OrderAlreadyFragment;
import com.example.administrator.learningdrops.act.agency.order.frg.OrderCompleteFragment;
import com.example.administrator.learningdrops.act.agency.order.frg.OrderTotalFragment;
import com.example.administrator.learningdrops.act.agency.order.frg.OrderWaitFragment;
import com.example.administrator.learningdrops.act.dialog.ScreenListDialogFragment;
import com.example.administrator.shawbeframe.dialog.TextPromptDialog;

import org.junit.Test;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

/**
 * Jobs 25-28: buying, my orders, refunds and reviews, from the start screen.
 */
public class OrderJobsTest extends OrderCouponTestCase {

    /** Job 26: my orders by status and date, an order's detail, paying an unpaid order later. */
    @Test
    public void myOrdersFilterDetailAndPayLater() {
        logIn("13800000000");
        FragmentActivity orders = myOrders();
        tap(findText(orders, "已完成"));
        View complete = page(orders, OrderCompleteFragment.class);
        assertNotNull(findText(complete, "202401010004"));
        tap(orders.findViewById(R.id.txv_right));
        tap(findText(dialog(orders, ScreenListDialogFragment.class), "近七天"));
        findText(orders, "已完成(近七天)");
        waitFor("the filtered list", () -> findText(complete, "202401010004") == null);

        tap(findText(orders, "待付款"));
        tap(findText(page(orders, OrderWaitFragment.class), "少儿素描"));
        Activity detail = next(orders);
        findText(detail, "202401010001");
        findText(detail, "待付款");
        tap(detail.findViewById(R.id.btn_right));
        Activity pay = next(detail);
        findText(pay, "880.00");
        tap(findText(pay, "余额支付"));
        tap(findText(pay, "立即支付"));
        findText(next(pay), "支付金额：¥880.00");
        tap(findText(orders, "已付款"));
        View paid = page(orders, OrderAlreadyFragment.class);
        waitFor("the paid order listed", () -> findText(paid, "202401010001") != null);
    }

    /** Job 26: cancelling an unpaid order moves it to the cancelled status. */
    @Test
    public void cancelUnpaidOrder() {
        logIn("13800000001");
        FragmentActivity orders = myOrders();
        View all = page(orders, OrderTotalFragment.class);
        tap(findText(all, "取消订单"));
        tap(dialog(orders, TextPromptDialog.class).findViewById(R.id.frame_btn_prompt_confirm));
        waitFor("the order cancelled", () -> texts(all).subList(0, 2).equals(Arrays.asList("订单号：202401010011", "已取消")));
        assertNull(findText(all, "取消订单"));
    }

    /** My tab, then "我的报名 全部 >". */
    private FragmentActivity myOrders() {
        Activity index = launch();
        tap(findText(index, "我的"));
        tap(findText(index, "全部 >"));
        return (FragmentActivity) next(index);
    }
}
