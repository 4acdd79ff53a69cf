/*
 * Robolectric tests of the My-tab tools for agency owners and employees. They cover the agency
 * dashboard with dividends, customers, a seven-day sales chart and orders, plus fans, bonus
 * filters and the referral QR code. Screens are opened from the My tab by row text. Assertions
 * expect the screen's texts in order, separated by " | ", so one check pins several values and
 * their order.
 */
package com.example.administrator.learningdrops;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.ImageView;

import com.example.administrator.learningdrops.act.agency.frg.AgencyOrderWaitFragment;
import com.example.administrator.learningdrops.act.dialog.ScreenListDialogFragment;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Jobs 33 (agency-owner tools) and 34 (fans, bonuses, referral QR code). */
public class AgencyJobsTest extends MyTabCase {

    @Test
    public void agencyOwnerDashboardDividendsCustomersSalesOrders() throws Exception {
        Activity agencies = open(myTab("13800000000"), "我的机构");
        // The full screen text is the assertion message, so a failure shows what was actually
        // there.
        assertTrue(screen(agencies), screen(agencies).contains("龙岩音悦琴行 | 查看店铺 | 今日销售额 | 2760.0 | 昨日销售额 | 1680.0 | 今日订单 | 2"));
        assertTrue(screen(agencies).contains("累计分红 | 36.6 | 今日分红 | 16.8"));

        click(agencies.findViewById(R.id.rel_total_dividends));
        FragmentActivity bonus = (FragmentActivity) next(agencies);
        // Opens the unsettled tab; the totals row still reads the settled amount, then the
        // unsettled amount.
        click(bonus.findViewById(R.id.rel_un_settled));
        assertTrue(screen(bonus), screen(bonus).contains("19.8 | 已结算分红 | 16.8 | 未结算分红 | 钢琴启蒙班"));
        click(bonus.findViewById(R.id.txv_right));
        // Filtering to the last seven days retitles the list and keeps the course entry.
        tapInDialog(bonus, ScreenListDialogFragment.class, "近七天");
        findText(bonus, "股东分红（7天）");
        findText(bonus, "钢琴启蒙班");
        back();
        click(agencies.findViewById(R.id.rel_today_dividends));
        Activity today = next(agencies);
        findText(today, "股东分红（今日）");
        // Today's dividend screen hides the filter button.
        assertEquals(View.GONE, today.findViewById(R.id.txv_right).getVisibility());
        back();

        click(agencies.findViewById(R.id.rel_agency_customer));
        Activity customers = next(agencies);
        assertTrue(screen(customers), screen(customers).startsWith("机构客户 | 机构客户 | 4 | 乐乐爸爸"));
        back();

        click(agencies.findViewById(R.id.rel_today_sale));
        Activity sales = next(agencies);
        LineChart chart = sales.findViewById(R.id.line_chart_sale);
        ILineDataSet line = chart.getData().getDataSetByIndex(0);
        // Seven daily points, index 0 to 6. The last one is today, and it equals the 2760.0 sales
        // the dashboard shows for today.
        assertEquals(7, line.getEntryCount());
        assertEquals(2760f, line.getEntryForIndex(6).getY(), 0f);
        // The x-axis label at 6 is today's date formatted as MM-dd.
        String today6 = new SimpleDateFormat("MM-dd").format(new Date());
        assertEquals(today6, chart.getXAxis().getValueFormatter().getFormattedValue(6f, chart.getXAxis()));
        findText(sales, "销售额: 2760.0元");
        back();

        click(agencies.findViewById(R.id.rel_today_order));
        FragmentActivity orders = (FragmentActivity) next(agencies);
        findText(orders, "今日订单");
        TabLayout tabs = orders.findViewById(R.id.tab_layout_order);
        // Tab 1 is the unpaid list: it starts with the unpaid order and holds no paid entry.
        click(tabView(tabs, 1));
        String unpaid = String.join(" | ", texts(fragment(orders, AgencyOrderWaitFragment.class).getView()));
        assertTrue(unpaid, unpaid.startsWith("订单号：202401010011 | 待付款 | 古筝入门"));
        assertFalse(unpaid, unpaid.contains("已付款"));
    }

    @Test
    public void dividendsOverACustomTimeRange() {
        Activity agencies = open(myTab("13800000000"), "我的机构");
        click(agencies.findViewById(R.id.rel_total_dividends));
        FragmentActivity bonus = (FragmentActivity) next(agencies);
        click(bonus.findViewById(R.id.txv_right));
        tapInDialog(bonus, ScreenListDialogFragment.class, "自定义时间");
        Activity custom = next(bonus);
        int year = Calendar.getInstance().get(Calendar.YEAR);
        // Month 0 is January, so the range runs from January 1 last year to January 9 next year.
        pickDate(custom, R.id.txv_start_time, year - 1, 0, 1);
        pickDate(custom, R.id.txv_end_time, year + 1, 0, 9);
        click(custom.findViewById(R.id.btn_confirm));
        // Going back returns to the bonus screen, now titled for the custom range.
        back();
        findText(bonus, "股东分红自定义");
        see(bonus, "钢琴考级冲刺");
    }

    /** Opens the date picker of the field and sets the date as the user does. */
    private void pickDate(Activity activity, int field, int year, int month, int day) {
        // Relies on the field's click opening a DatePickerDialog, which then is the latest dialog.
        click(activity.findViewById(field));
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(year, month, day);
        click(picker.getButton(DialogInterface.BUTTON_POSITIVE));
    }

    @Test
    public void employeeSeesOwnCustomers() {
        // An employee's account: the my-customers screen starts with a count of 0.
        Activity agencies = open(myTab("13900000000"), "我的机构");
        click(agencies.findViewById(R.id.rel_my_customer));
        Activity customers = next(agencies);
        assertTrue(screen(customers), screen(customers).startsWith("我的客户 | 我的客户 | 0"));
    }

    @Test
    public void fansBonusesAndReferralQrCode() throws Exception {
        Activity index = myTab("13800000000");
        FragmentActivity fans = (FragmentActivity) open(index, "我的粉丝");
        assertTrue(screen(fans), screen(fans).contains("我的粉丝 | 4 | 一度粉丝(3) | 二度粉丝(1) | 乐乐爸爸"));
        TabLayout levels = fans.findViewById(R.id.tab_layout_fans);
        // Tab 1 lists second-level fans only, so the first-level fan is no longer on screen.
        click(tabView(levels, 1));
        see(fans, "王女士");
        assertNull(findText(fans.getWindow().getDecorView(), "乐乐爸爸"));
        back();

        FragmentActivity bonus = (FragmentActivity) open(index, "我的分红");
        assertTrue(screen(bonus), screen(bonus).contains("31.3 | 已结算分红 | 30.5 | 未结算分红 | 钢琴考级冲刺"));
        click(bonus.findViewById(R.id.txv_right));
        tapInDialog(bonus, ScreenListDialogFragment.class, "近七天");
        click(bonus.findViewById(R.id.txv_right));
        // The filters stack: seven days, then fan bonuses, which drops the course bonus and shows
        // the gift package.
        tapInDialog(bonus, ScreenListDialogFragment.class, "粉丝分红");
        findText(bonus, "学习成长大礼包");
        assertNull(findText(bonus.getWindow().getDecorView(), "钢琴考级冲刺"));
        click(bonus.findViewById(R.id.rel_un_settled));
        findText(bonus, "古筝入门");
        back();

        Activity qr = open(index, "我的二维码");
        ImageView code = qr.findViewById(R.id.imv_qr_code);
        waitFor("the QR code", () -> code.getDrawable() instanceof BitmapDrawable);
        Bitmap bitmap = ((BitmapDrawable) code.getDrawable()).getBitmap();
        // Reads the shown QR bitmap's ARGB pixels row by row and decodes them with ZXing.
        // PURE_BARCODE tells the reader the image holds only the code.
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        String content = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                        new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels))),
                Collections.singletonMap(DecodeHintType.PURE_BARCODE, Boolean.TRUE)).getText();
        // The code links to the server's spread page with sourceId 10001, the logged-in owner's
        // user id.
        assertEquals("http://127.0.0.1:" + server.port() + "/m/qrCodeSpread.jsp?sourceId=10001", content);
    }
}
