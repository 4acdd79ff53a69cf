/*
 * Drives the wallet screens of users reached through myTab(phone). It covers balance, recharge,
 * withdrawal, the bills list with its type filter, and adding and unbinding bank cards through a
 * swipe menu. The balance comes from the backend, so a withdrawal shows up after back(): 5288.5 −
 * 100 = 5188.5. Two tests are plain unit checks of DecimalInputFilter, fed key by key via typed(),
 * and of BigDecimalUtil.roundDoubleWithSuffix.
 */
package com.example.administrator.learningdrops;

import android.app.Activity;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.text.InputFilter;
import android.text.SpannableStringBuilder;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Spinner;

import com.example.administrator.learningdrops.act.dialog.ScreenListDialogFragment;
import com.example.administrator.shawbeframe.util.BigDecimalUtil;
import com.example.administrator.shawbeframe.util.DecimalInputFilter;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuLayout;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Jobs 31 (balance, recharge, withdraw, bills) and 32 (bank cards), and the amount checks. */
public class WalletJobsTest extends MyTabCase {

    @Test
    public void balanceRechargeWithdrawAndBills() {
        // User 13800000000 starts with 5288.5 and a card ending 3445. User 13800000001 has no
        // card.
        Activity index = myTab("13800000000");
        Activity balance = open(index, "账户余额");
        findText(balance, "¥5288.5");

        click(balance.findViewById(R.id.btn_recharge));
        Activity recharge = next(balance);
        type(recharge, R.id.edt_recharge, "100");
        click(recharge.findViewById(R.id.btn_recharge));
        // The first click pays with WeChat, which is not installed. Tapping 支付宝支付 switches the
        // payment method before the second click.
        assertEquals("您还没有安装微信", lastToast());
        tap(recharge, "支付宝支付");
        click(recharge.findViewById(R.id.btn_recharge));
        // The Alipay stand-in answers unpaid: no "done" toast, the screen stays.
        assertEquals("您还没有安装微信", lastToast());
        assertFalse(recharge.isFinishing());
        back();
        findText(balance, "¥5288.5");

        click(balance.findViewById(R.id.btn_reflect));
        Activity reflect = next(balance);
        findText(reflect, "尾号3445");
        assertEquals("可提现余额5288.5元", ((EditText) reflect.findViewById(R.id.edt_reflect_total)).getHint().toString());
        type(reflect, R.id.edt_reflect_total, "100");
        click(reflect.findViewById(R.id.btn_reflect));
        findText(reflect, "已提交申请");
        // The confirmation shows two decimals (¥100.00), while the balance screen shows the cut
        // form, ¥5188.5.
        findText(reflect, "支付金额：¥100.00");
        back();
        findText(balance, "¥5188.5");

        click(balance.findViewById(R.id.txv_right));
        FragmentActivity bills = (FragmentActivity) next(balance);
        // The newest bill, the withdrawal just made, comes first. The screen text is the failure
        // message.
        assertTrue(screen(bills), screen(bills).startsWith("余额明细 | 提现到中国工商银行(3445) | -100.0"));
        // The title opens ScreenListDialogFragment. Choosing 充值 leaves only recharges, so +5000.0
        // appears and no 提现到 row remains.
        click(bills.findViewById(R.id.txv_inc_head_center_title));
        tapInDialog(bills, ScreenListDialogFragment.class, "充值");
        findText(bills, "+5000.0");
        assertNull(findText(bills.getWindow().getDecorView(), "提现到"));
    }

    @Test
    public void withdrawAndRechargeRefuseBadAmounts() {
        Activity balance = open(myTab("13800000000"), "账户余额");
        click(balance.findViewById(R.id.btn_reflect));
        Activity reflect = next(balance);
        click(reflect.findViewById(R.id.btn_reflect));
        assertEquals("请输入提现金额", lastToast());
        // "0" passes the empty check but fails the greater-than-zero check, so it gets its own
        // toast.
        type(reflect, R.id.edt_reflect_total, "0");
        click(reflect.findViewById(R.id.btn_reflect));
        assertEquals("提现金额需大于0元", lastToast());
        // 5288.51 is one cent over the 5288.5 balance and is refused. Exactly 5288.5 goes through,
        // leaving ¥0.0.
        type(reflect, R.id.edt_reflect_total, "5288.51");
        click(reflect.findViewById(R.id.btn_reflect));
        assertEquals("您的余额不足请充值", lastToast());
        type(reflect, R.id.edt_reflect_total, "5288.5");
        click(reflect.findViewById(R.id.btn_reflect));
        findText(reflect, "已提交申请");
        back();
        findText(balance, "¥0.0");

        click(balance.findViewById(R.id.btn_recharge));
        Activity recharge = next(balance);
        click(recharge.findViewById(R.id.btn_recharge));
        // An empty recharge amount is reported on the screen via see(), not as a toast. A zero
        // amount is a toast.
        see(recharge, "请输入金额");
        type(recharge, R.id.edt_recharge, "0");
        click(recharge.findViewById(R.id.btn_recharge));
        assertEquals("请输入正确的充值金额", lastToast());
    }

    @Test
    public void withdrawWithoutABankCardAsksForOne() {
        // With no card bound, a valid amount still stops at the card check.
        Activity balance = open(myTab("13800000001"), "账户余额");
        click(balance.findViewById(R.id.btn_reflect));
        Activity reflect = next(balance);
        type(reflect, R.id.edt_reflect_total, "100");
        click(reflect.findViewById(R.id.btn_reflect));
        assertEquals("请选择银行卡", lastToast());
    }

    /** DecimalInputFilter on the amount fields, key by key as typed. */
    @Test
    public void amountFieldsTakeMoneyOnly() {
        // Each key is judged against the field so far. Traces: "12.345" drops the third decimal.
        // "1..5" refuses the second dot. "1a2" refuses the letter. ".5" refuses a leading dot.
        // "05.5" refuses a digit after a leading 0. "21474836470" refuses the last 0, which would
        // pass 2147483647 (Integer.MAX_VALUE).
        assertEquals("12.34", typed("12.345"));
        assertEquals("1.5", typed("1..5"));
        assertEquals("12", typed("1a2"));
        assertEquals("5", typed(".5"));
        assertEquals("0.5", typed("05.5"));
        assertEquals("2147483647", typed("21474836470"));
        SpannableStringBuilder field = new SpannableStringBuilder("3.1");
        field.setFilters(new InputFilter[]{new DecimalInputFilter()});
        // The filter rejects the whole multi-character insert, so "3.1" is unchanged. Replacing
        // everything with "7" is accepted.
        field.append("1.5"); // pasted
        assertEquals("3.1", field.toString());
        field.replace(0, field.length(), "7"); // typed over a selection
        assertEquals("7", field.toString());
    }

    /** Balances and dividend totals show through roundDoubleWithSuffix(value, 2, false, ""). */
    @Test
    public void shownAmountsCutToTwoPlaces() {
        // With false, 19.999 is cut to 19.99. With true, it rounds to 20.0. Trailing zeros shrink
        // to one place (5288.50 → 5288.5). 0.004 cuts to 0.0 before the suffix 元 is added.
        assertEquals("19.99", BigDecimalUtil.roundDoubleWithSuffix(19.999, 2, false, ""));
        assertEquals("20.0", BigDecimalUtil.roundDoubleWithSuffix(19.999, 2, true, ""));
        assertEquals("5288.5", BigDecimalUtil.roundDoubleWithSuffix(5288.50, 2, false, ""));
        assertEquals("0.0元", BigDecimalUtil.roundDoubleWithSuffix(0.004, 2, false, "元"));
    }

    @Test
    public void bankCardsAddListUnbind() {
        Activity index = myTab("13800000000");
        click(index.findViewById(R.id.imv_set));
        Activity setUp = next(index);
        click(setUp.findViewById(R.id.txv_personal_data));
        Activity person = next(setUp);
        click(person.findViewById(R.id.txv_my_bank));
        Activity cards = next(person);
        findText(cards, "尾号6677");

        click(cards.findViewById(R.id.imv_inc_head_right));
        Activity add = next(cards);
        ((Spinner) add.findViewById(R.id.spinner_bank_name)).setSelection(1);
        settle();
        findText(add, "中国建设银行");
        // The last four digits, 4569, are what the list shows as 尾号4569.
        type(add, R.id.edt_bank_no, "6217000010001234569");
        type(add, R.id.edt_account_name, "张建华");
        type(add, R.id.edt_opening_bank, "建设银行龙岩支行");
        click(add.findViewById(R.id.btn_add_bank_card));
        assertEquals("保存成功", lastToast());
        assertTrue(add.isFinishing());
        back();
        waitFor("the new card listed", () -> screen(cards).contains("中国建设银行 | 储蓄卡 | 尾号4569"));

        RecyclerView list = cards.findViewById(R.id.recycler_view_bank_card);
        // Child 2 is the third row, the new card, after the two existing ones. The item count of 2
        // after unbinding confirms this.
        SwipeMenuLayout row = (SwipeMenuLayout) list.getChildAt(2);
        click(row.findViewById(R.id.txv_bank_card_edt));
        // The click waits until the layout is drawn and the row reports its right menu open, then
        // taps the menu's first item.
        waitFor("the swipe menu open", () -> drawn(cards) && row.isRightMenuOpen());
        click(((ViewGroup) row.findViewById(com.yanzhenjie.recyclerview.swipe.R.id.swipe_right)).getChildAt(0));
        findText(cards, "您确定要解除绑定银行卡?");
        // The unbind is confirmed through the Snackbar's action, not a dialog.
        click(cards.findViewById(android.support.design.R.id.snackbar_action));
        assertEquals("银行卡已解绑", lastToast());
        assertFalse(screen(cards).contains("尾号4569"));
        assertEquals(2, list.getAdapter().getItemCount());
    }

    /**
     * setText replaces the whole text at once, so any field filter sees it as one insert, unlike
     * the per-key typed().
     */
    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /**
     * Appending one character at a time makes DecimalInputFilter judge each keystroke as it would
     * while typing.
     */
    private static String typed(String keys) {
        SpannableStringBuilder field = new SpannableStringBuilder();
        field.setFilters(new InputFilter[]{new DecimalInputFilter()});
        for (char key : keys.toCharArray()) {
            field.append(String.valueOf(key));
        }
        return field.toString();
    }
}
