/*
 * Runs the mall end to end on a tall screen: search, product pages, the cart, order confirmation
 * and payment, mall orders and reviews, addresses, course groups and the gift package with its
 * referrer. Pages are reached by tapping rows found by their text. go() opens an activity and
 * keeps its controller so that back() and result() can later bring it to the front again. next()
 * opens pages the test does not return to. Dialogs are found as fragments and searched in their
 * own windows. Captured WeChat requests and direct calls to the test server's API check what
 * leaves the app.
 */
package com.example.administrator.learningdrops;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.support.design.widget.TabLayout;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.administrator.learningdrops.act.login.LoginActivity;
import com.example.administrator.learningdrops.act.mall.group.CourseGroupDetailActivity;
import com.example.administrator.learningdrops.act.mall.group.dialog.JoinGroupDialog;
import com.example.administrator.learningdrops.act.mall.order.ConfirmOrderActivity;
import com.example.administrator.learningdrops.act.mall.order.MallOrderEvaluateActivity;
import com.example.administrator.learningdrops.act.mall.order.ViewLogisticsActivity;
import com.example.administrator.learningdrops.act.mall.order.dialog.EditEvaluateDialog;
import com.example.administrator.learningdrops.act.mall.order.dialog.TakePhotoDialog;
import com.example.administrator.learningdrops.act.mall.order.frg.MallOrderListFragment;
import com.example.administrator.learningdrops.act.mall.product.MallMainFragment;
import com.example.administrator.learningdrops.act.mall.product.detail.ProductDetailActivity;
import com.example.administrator.learningdrops.act.mall.product.detail.dialog.ProductFormatDialog;
import com.example.administrator.learningdrops.act.mall.product.detail.dialog.RecommendPromptDialog;
import com.example.administrator.learningdrops.act.mall.product.detail.dialog.ShowBigImgDialog;
import com.example.administrator.learningdrops.act.mall.product.detail.frg.ProductDetailFragment;
import com.example.administrator.learningdrops.act.mall.product.search.MallSearchResultActivity;
import com.example.administrator.learningdrops.act.url.UrlActivity;
import com.example.administrator.learningdrops.wxapi.WXPayEntryActivity;
import com.example.administrator.learningdrops.wxapi.dialog.WxSharpeDialog;
import com.example.administrator.shawbeframe.dialog.TextPromptDialog;
import com.example.administrator.shawbeframe.json.IntentKeys;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.modelpay.PayReq;
import q.rorbin.badgeview.QBadgeView;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.net.URL;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowChoreographer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 35-42: the mall, from the mall page of the start screen (a tall phone: lists show whole). */
@Config(qualifiers = "w360dp-h1800dp")
public class MallJobsTest extends AppTestCase {

    /** The start screen with its mall tab tapped; returns the mall page's view. */
    private View mall(Activity index) {
        // Tab 4 is the mall. The tab's custom view sits inside the clickable tab view, so its
        // parent is the view clicked.
        TabLayout tabs = index.findViewById(R.id.tab_layout);
        click((View) tabs.getTabAt(4).getCustomView().getParent());
        return fragment((FragmentActivity) index, MallMainFragment.class).getView();
    }

    /** Waits until the text shows under the root (replies may take a while) and returns its view. */
    private TextView see(View root, String text) {
        // On a timeout the message lists the texts found under the root, which shows what the page
        // did display.
        waitFor("\"" + text + "\" in " + texts(root), () -> findText(root, text) != null);
        return findText(root, text);
    }

    private TextView see(Activity activity, String text) {
        return see(activity.getWindow().getDecorView(), text);
    }

    /** The list row that shows the text. */
    private View row(View root, String text) {
        // Climbs from the text's view to the child directly under a RecyclerView. The text must
        // sit inside a list for the climb to stop.
        View row = see(root, text);
        while (!(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        return row;
    }

    private View row(Activity activity, String text) {
        return row(activity.getWindow().getDecorView(), text);
    }

    /** Taps the list row that shows the text. */
    private void clickRow(View root, String text) {
        click(row(root, text));
    }

    /**
     * Reads the current text of a TextView under an activity, or under a root view in the overload
     * below. The id must name a TextView.
     */
    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Hands the result the child activity finished with back to the one that started it. */
    private void result(Activity parent, Activity child) {
        // The child must already be finishing. Its result code and Intent go to the parent's
        // onActivityResult through the shadow, and the parent is then resumed. The parent must
        // have been opened with go(), because back() needs its controller.
        assertTrue(child.isFinishing());
        shadowOf(parent).receiveResult(child.getIntent(), shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
        back(parent);
    }

    /** The start screen's My page (a logged-in owner's). */
    private Activity my() {
        // Logs in, opens the start screen and taps tab 3, the My page.
        logIn("13800000000");
        Activity index = launch();
        TabLayout tabs = index.findViewById(R.id.tab_layout);
        click((View) tabs.getTabAt(3).getCustomView().getParent());
        return index;
    }

    /** The page of mall orders the pager shows. */
    private View orders(Activity orders) {
        // The order pager keeps several list fragments alive. The one whose user-visible hint is
        // set is the page shown, and the helper throws if none is.
        for (Fragment f : ((FragmentActivity) orders).getSupportFragmentManager().getFragments()) {
            if (f instanceof MallOrderListFragment && f.getUserVisibleHint()) {
                return f.getView();
            }
        }
        throw new AssertionError("no order page shown");
    }

    /** The mall order list (all orders), from My. */
    private Activity mallOrders() {
        Activity index = my();
        click(index.findViewById(R.id.rel_mall_order));
        Activity orders = go(index);
        // Seeing order M202401010005 shows that the first list reply has arrived.
        see(orders(orders), "M202401010005");
        return orders;
    }

    /** The cart, opened from a product's page (its only way in). */
    private Activity cart() {
        // The cart is reached from the maths book's product page, and it must list the washable
        // pens before the caller uses it.
        logIn("13800000000");
        Activity index = launch();
        clickRow(mall(index), "小学数学思维训练（全6册）");
        Activity detail = next(index);
        click(detail.findViewById(R.id.txv_shopping_cart));
        Activity cart = go(detail);
        see(cart, "可水洗水彩笔");
        return cart;
    }

    /** The button that reads exactly the text. */
    private static View button(View root, String text) {
        // Only touchable views are searched, and the text must match exactly, so labels that
        // merely contain it are skipped.
        for (View v : root.getTouchables()) {
            if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) {
                return v;
            }
        }
        throw new AssertionError("no button " + text + " in " + texts(root));
    }

    private static View dialog(FragmentActivity activity, Class<? extends DialogFragment> type) {
        // A dialog fragment draws in its own window, so that window's decor view is returned
        // instead of the activity's. The assertion fails if the fragment is missing or its dialog
        // is not showing.
        DialogFragment dialog = fragment(activity, type);
        assertTrue(type.getSimpleName() + " shown", dialog != null && dialog.getDialog().isShowing());
        return dialog.getDialog().getWindow().getDecorView();
    }

    /**
     * Holds the controllers of the activities opened with go(), keyed by activity, so that back()
     * can drive their lifecycle. Activities opened with next() are not in this map.
     */
    private final Map<Activity, ActivityController<?>> controllers = new HashMap<>();

    /** As next(from), keeping the new activity's controller for back(). */
    private Activity go(Activity from) {
        // Loads the activity class named by the started Intent's component and builds it with
        // setup(), which runs create, start and resume and makes it visible. settle() then lets
        // pending work run.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertTrue("an activity was started", intent != null);
        try {
            ActivityController<?> controller = Robolectric.buildActivity(
                    Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup();
            settle();
            controllers.put(controller.get(), controller);
            return controller.get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** The activity comes to the front again (the one above it closed), as the system does. */
    private void back(Activity activity) {
        // Replays what an activity sees when the one above it finishes: pause and stop, then
        // restart, start and resume. Only activities opened with go() have a controller here.
        controllers.get(activity).pause().stop().restart().start().resume();
        settle();
    }

    /** The number the cart badge draws (the BadgeView stand-in keeps it in badgeNumber). */
    private static int badge(Activity activity) {
        try {
            // The first QBadgeView found depth-first in the window is the one read. Its private
            // badgeNumber field holds the number drawn, and it is read by reflection.
            View badge = find(activity.getWindow().getDecorView(), QBadgeView.class);
            Field number = QBadgeView.class.getDeclaredField("badgeNumber");
            number.setAccessible(true);
            return number.getInt(badge);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Searches depth-first in pre-order: the root itself matches first, then each child's subtree
     * in order. It returns null when no view of the type exists.
     */
    private static <T extends View> T find(View root, Class<T> type) {
        if (type.isInstance(root)) {
            return type.cast(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = find(((ViewGroup) root).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void job35_searchProductsKeepsHistoryNewestFirstAndClearsIt() {
        // This test runs logged out, since search needs no user.
        Activity index = launch();
        View mall = mall(index);
        // Each keyword is searched twice. An empty search comes first and is refused with a toast,
        // then the real search runs. The results must show only the matching product, and the lamp
        // never appears.
        for (String keyword : new String[]{"绘本", "积木"}) {
            click(mall.findViewById(R.id.rel_search));
            Activity search = next(index);
            click(search.findViewById(R.id.txv_search));
            assertEquals("搜索内容不能为空", lastToast());
            ((EditText) search.findViewById(R.id.edt_search)).setText(keyword);
            click(search.findViewById(R.id.txv_search));
            Activity result = next(search);
            assertEquals(MallSearchResultActivity.class, result.getClass());
            see(result, "绘本".equals(keyword) ? "英语分级绘本套装" : "创意拼装积木");
            assertNull(findText(result.getWindow().getDecorView(), "儿童护眼台灯"));
        }
        click(mall.findViewById(R.id.rel_search));
        // The search page is opened with go() because back(search) below needs its controller.
        Activity search = go(index);
        RecyclerView history = search.findViewById(R.id.recycler_view);
        // History is listed newest first: 积木 was searched after 绘本, so it leads.
        assertEquals("[积木, 绘本]", texts(history).toString());

        // Searching from a history row moves that keyword to the front. Once back(search) resumes
        // the page, the list reads [绘本, 积木].
        clickRow(history, "绘本");
        see(next(search), "英语分级绘本套装");
        back(search);
        assertEquals("[绘本, 积木]", texts(history).toString());

        // Frames come only as the clock moves: by default a whole animation runs in one step, and
        // the clock with it, so the snackbar would come and go unseen.
        ShadowChoreographer.setPaused(true);
        search.findViewById(R.id.imb_delete).performClick();
        see(search, "您确定要删除搜索记录?");
        click(button(search.getWindow().getDecorView(), "确定"));
        // The toast counts the removed entries, two here, and the list adapter is then empty.
        assertEquals("已删除搜索记录2条", lastToast());
        assertEquals(0, history.getAdapter().getItemCount());
    }

    @Test
    public void job36_productDetailSpecsReviewsImagesAndAddToCart() {
        logIn("13800000000");
        Activity index = launch();
        clickRow(mall(index), "小学数学思维训练（全6册）");
        ProductDetailActivity detail = (ProductDetailActivity) next(index);
        see(detail, "¥168.00");
        see(detail, "印刷清晰，物流很快。");
        // The cart badge starts at 2 for this user, and the add-to-cart below must raise it to 3.
        assertEquals(2, badge(detail));

        // The pictures go to the details page once it exists (a reply faster than the first frame,
        // as from this loopback server, finds none): pulled to refresh, they come again.
        detail.onRefresh(detail.findViewById(R.id.refresh_view));
        // The pictures live in the product-detail fragment. The adapter count and the laid-out
        // children must both reach 2 before a picture can be tapped.
        RecyclerView images = fragment(detail, ProductDetailFragment.class).getView().findViewById(R.id.recycler_view);
        waitFor("the pictures", () -> images.getAdapter().getItemCount() == 2 && images.getChildCount() == 2);
        click(images.getChildAt(0));
        // Tapping a picture opens the big-image dialog, which its close button dismisses.
        click(dialog(detail, ShowBigImgDialog.class).findViewById(R.id.imb_close));

        click(detail.findViewById(R.id.txv_format));
        View specs = dialog(detail, ProductFormatDialog.class);
        // Picking the 上册3本 spec and pressing add once sets the quantity to 2 and the price to
        // ¥88.00. The product page's format line mirrors the choice as "spec ×quantity".
        click(findText(specs, "上册3本"));
        click(specs.findViewById(R.id.imb_add));
        see(specs, "¥88.00");
        assertEquals("2", text(specs, R.id.txv_product_num));
        assertEquals("上册3本 ×2", text(detail, R.id.txv_format));
        click(specs.findViewById(R.id.txv_add_cart));
        waitFor("the badge", () -> badge(detail) == 3);

        click(detail.findViewById(R.id.txv_shopping_cart));
        Activity cart = next(detail);
        // The new cart row keeps both the chosen spec and the quantity 2.
        assertEquals("2", text(row(cart, "规格：上册3本"), R.id.txv_product_num));
    }

    @Test
    public void job37_cartQuantityDeleteTotalAndCheckOut() {
        Activity cart = cart();
        // Nothing is selected at first, so the total reads ¥0. After everything is unselected
        // below it reads ¥0.00, and the test pins both formats.
        assertEquals("¥0", text(cart, R.id.txv_price));
        // The pens start at 2 for ¥59.80, which is 29.90 each, and one more makes 3 at ¥89.70.
        // Selecting all adds the lamp: 89.70 + 129.00 = 218.70.
        View pens = row(cart, "可水洗水彩笔");
        click(pens.findViewById(R.id.imv_checked));
        assertEquals("¥59.80", text(cart, R.id.txv_price));
        click(pens.findViewById(R.id.imb_add));
        assertEquals("3", text(pens, R.id.txv_product_num));
        assertEquals("¥89.70", text(cart, R.id.txv_price));
        click(cart.findViewById(R.id.txv_checked_all));
        assertEquals("¥218.70", text(cart, R.id.txv_price));
        click(cart.findViewById(R.id.txv_checked_all));
        assertEquals("¥0.00", text(cart, R.id.txv_price));

        // With only the lamp selected, the header's right button deletes it, and the total falls
        // back to ¥0.00.
        click(row(cart, "儿童护眼台灯").findViewById(R.id.imv_checked));
        click(cart.findViewById(R.id.txv_right));
        waitFor("the lamp deleted", () -> findText(cart.getWindow().getDecorView(), "儿童护眼台灯") == null);
        assertEquals("¥0.00", text(cart, R.id.txv_price));

        // The cart is closed and opened afresh, so the deletion and the quantity 3 must come back
        // from the server rather than from the old page.
        cart.finish();
        Activity again = cart();
        assertNull(findText(again.getWindow().getDecorView(), "儿童护眼台灯"));
        View row = row(again, "可水洗水彩笔");
        assertEquals("3", text(row, R.id.txv_product_num));
        click(row.findViewById(R.id.imv_checked));
        click(again.findViewById(R.id.txv_order));
        Activity confirm = next(again);
        assertEquals(ConfirmOrderActivity.class, confirm.getClass());
        see(confirm, "可水洗水彩笔");
        see(confirm, "共3件商品");
        // The confirm page's total is 6.00 above the goods. Three pens cost 3 × 29.90 = 89.70 and
        // show 95.70; four cost 119.60 and show 125.60. In job38 the lamp order with free express
        // shows exactly 129.00.
        assertEquals("95.70", text(confirm, R.id.txv_price));
        click(row(confirm, "可水洗水彩笔").findViewById(R.id.imb_add));
        see(confirm, "共4件商品");
        assertEquals("125.60", text(confirm, R.id.txv_price));
    }

    @Test
    public void cartRefusesBelowOneAboveStockAndEmptySelections() {
        // A fresh cart is refused three ways here. The lamp at quantity 1 cannot drop lower, and
        // with nothing selected, neither ordering nor deleting runs.
        Activity cart = cart();
        View lamp = row(cart, "儿童护眼台灯");
        click(lamp.findViewById(R.id.imb_less));
        assertEquals("商品数量不少于1件", lastToast());
        click(cart.findViewById(R.id.txv_order));
        assertEquals("请选择商品下单", lastToast());
        click(cart.findViewById(R.id.txv_right));
        assertEquals("请选择要删除的商品", lastToast());
        // The loop for i = 2..40 makes 39 presses, taking the lamp from 1 to 40. The next press is
        // refused with the stock toast.
        for (int i = 2; i <= 40; i++) {
            click(lamp.findViewById(R.id.imb_add));
        }
        assertEquals("40", text(lamp, R.id.txv_product_num));
        click(lamp.findViewById(R.id.imb_add));
        assertEquals("库存不足", lastToast());
    }

    @Test
    public void job38_confirmOrderWithDefaultAddressAndCouponThenPay() throws Exception {
        Activity cart = cart();
        // The returned list collects the requests sent to WeChat, and it is polled below for the
        // payment request.
        List<BaseReq> weChat = weChatInstalled();
        click(row(cart, "儿童护眼台灯").findViewById(R.id.imv_checked));
        click(cart.findViewById(R.id.txv_order));
        // The confirm page is opened with go() because result(confirm, ...) resumes it after the
        // address and coupon pages.
        Activity confirm = go(cart);
        see(confirm, "西安路88号金鹰花园3栋501");
        see(confirm, "张建华");
        see(confirm, "快递 免邮");
        // The default address fills the form first, and the lamp order costs 129.00 with free
        // express.
        assertEquals("129.00", text(confirm, R.id.txv_price));
        click(confirm.findViewById(R.id.rel_address));
        Activity choose = next(confirm);
        see(choose, "选择收货地址");
        // Picking the second address finishes the chooser. result() hands its reply to the confirm
        // page, which then shows the full address.
        clickRow(choose.getWindow().getDecorView(), "湖滨南路200号");
        result(confirm, choose);
        see(confirm, "福建省厦门市思明区湖滨南路200号");

        click(confirm.findViewById(R.id.lil_coupon));
        Activity coupons = next(confirm);
        // The use button on the ¥5.0 coupon finishes the coupon page, so the total becomes 129.00
        // − 5.00 = 124.00.
        click(row(coupons, "¥5.0").findViewById(R.id.txv_immediate_use));
        result(confirm, coupons);
        assertEquals("¥5.00", text(confirm, R.id.txv_coupon_price));
        assertEquals("124.00", text(confirm, R.id.txv_price));

        click(confirm.findViewById(R.id.txv_order));
        Activity pay = next(confirm);
        assertEquals(WXPayEntryActivity.class, pay.getClass());
        see(pay, "商城订单");
        assertEquals("¥124.00", text(pay, R.id.txv_total_price));
        RecyclerView methods = pay.findViewById(R.id.recycler_view);
        // All three methods share one pay button, btn_alipay. WeChat receives a PayReq whose
        // prepayId is "wx" plus the order number shown. Alipay ends with a toast saying nothing
        // was paid. Balance payment opens the success page showing 124.00.
        clickRow(methods, "微信支付");
        click(pay.findViewById(R.id.btn_alipay));
        waitFor("the WeChat payment request", () -> !weChat.isEmpty());
        PayReq wxPay = (PayReq) weChat.get(0);
        assertEquals("wx" + text(pay, R.id.txv_order_number), wxPay.prepayId);
        assertEquals("Sign=WXPay", wxPay.packageValue);
        clickRow(methods, "支付宝");
        click(pay.findViewById(R.id.btn_alipay));
        waitFor("Alipay's answer", () -> String.valueOf(lastToast()).contains("nothing was paid"));
        clickRow(methods, "余额支付");
        click(pay.findViewById(R.id.btn_alipay));
        Activity paid = next(pay);
        see(paid, "付款成功");
        see(paid, "124.00");
    }

    @Test
    public void job39_mallOrdersCancelReceiptDetailAndLogistics() {
        // Statuses change as the buttons below act, so each check looks the row up again by its
        // order number.
        Activity orders = mallOrders();
        View list = orders(orders);
        assertEquals("待付款", text(row(list, "M202401010001"), R.id.txv_status_name));
        // The left button of an unpaid order asks for confirmation in a TextPromptDialog before
        // cancelling.
        click(row(list, "M202401010001").findViewById(R.id.txv_btn_left));
        click(button(dialog((FragmentActivity) orders, TextPromptDialog.class), "确定"));
        waitFor("cancelled", () -> "已取消".equals(text(row(list, "M202401010001"), R.id.txv_status_name)));

        View shipped = row(list, "M202401010003");
        assertEquals("待收货", text(shipped, R.id.txv_status_name));
        // The right button of a shipped order confirms receipt, which moves the order to awaiting
        // review.
        click(shipped.findViewById(R.id.txv_btn_right));
        waitFor("received", () -> "待评价".equals(text(row(list, "M202401010003"), R.id.txv_status_name)));

        // The order's detail shows the lamp at ¥129.00. Its logistics page opens the carrier's
        // site in UrlActivity, with the url carried in the launch bundle.
        click(row(list, "M202401010003"));
        Activity detail = next(orders);
        see(detail, "交易成功");
        see(detail, "儿童护眼台灯");
        see(detail, "张建华");
        assertEquals("¥129.00", text(detail, R.id.txv_price));
        assertEquals("查看物流", text(detail, R.id.txv_left_btn));
        click(detail.findViewById(R.id.txv_left_btn));
        Activity logistics = next(detail);
        see(logistics, "快件正在派送中");
        see(logistics, "SF1234567890123");
        click(logistics.findViewById(R.id.txv_logistics_info));
        Intent carrier = shadowOf(logistics).getNextStartedActivity();
        assertEquals(UrlActivity.class.getName(), carrier.getComponent().getClassName());
        assertEquals("https://www.sf-express.com/", carrier.getBundleExtra(IntentKeys.getKey(IntentKeys.KeyBundle)).getString("url"));

        ((TabLayout) orders.findViewById(R.id.tab_layout)).getTabAt(4).select();
        View toReview = orders(orders);
        see(toReview, "M202401010004");
        see(toReview, "M202401010003");
        assertNull(findText(toReview, "M202401010005"));

        // Cancel and confirm on the detail page: its buttons then act on the new status.
        ((TabLayout) orders.findViewById(R.id.tab_layout)).getTabAt(1).select();
        // Order 006 on tab 1 is unpaid. Cancelling it from its detail page turns the left button
        // into the logistics link.
        click(row(orders(orders), "M202401010006"));
        Activity unpaid = next(orders);
        click(unpaid.findViewById(R.id.txv_left_btn));
        see(unpaid, "订单已取消");
        assertEquals("查看物流", text(unpaid, R.id.txv_left_btn));
        click(unpaid.findViewById(R.id.txv_left_btn));
        assertEquals(ViewLogisticsActivity.class, next(unpaid).getClass());
        ((TabLayout) orders.findViewById(R.id.tab_layout)).getTabAt(3).select();
        // Order 007 on tab 3 is received through the right button, which then opens the review
        // page instead.
        click(row(orders(orders), "M202401010007"));
        Activity received = next(orders);
        click(received.findViewById(R.id.txv_right_btn));
        see(received, "交易成功");
        click(received.findViewById(R.id.txv_right_btn));
        assertEquals(MallOrderEvaluateActivity.class, next(received).getClass());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void job39_reviewAReceivedOrderWithStarsTextAndPhoto() throws Exception {
        Activity orders = mallOrders();
        // Order 004 awaits review, and its right button opens the review page.
        View received = row(orders(orders), "M202401010004");
        assertEquals("待评价", text(received, R.id.txv_status_name));
        click(received.findViewById(R.id.txv_btn_right));
        FragmentActivity review = (FragmentActivity) next(orders);
        View product = row(review, "可水洗水彩笔");

        // The touch point is given in dp times the display density, so it lands at the same spot
        // on the star bar at any density. A down and an up together make one tap.
        float dp = review.getResources().getDisplayMetrics().density;
        View stars = product.findViewById(R.id.start_grade_view);
        stars.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 95 * dp, 11 * dp, 0));
        stars.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 95 * dp, 11 * dp, 0));
        settle();

        // The review text is typed in a dialog. The row is then looked up again and must show that
        // text.
        click(product.findViewById(R.id.txv_evaluate));
        View words = dialog(review, EditEvaluateDialog.class);
        ((EditText) words.findViewById(R.id.edt_evaluate_content)).setText("颜色正，孩子很爱画");
        click(words.findViewById(R.id.txv_confirm));
        product = row(review, "可水洗水彩笔");
        see(product, "颜色正，孩子很爱画");

        // A 300×200 blue PNG is written to the app's files folder to be picked as a photo. Native
        // graphics mode is what lets Bitmap encode real pixels.
        File picture = new File(review.getFilesDir(), "drawing.png");
        Bitmap bitmap = Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.BLUE);
        try (FileOutputStream out = new FileOutputStream(picture)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(review.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ViewGroup photos = product.findViewById(R.id.lil_imgs);
        // The last child of the photo strip is the one tapped to add a photo. The album choice
        // fires ACTION_GET_CONTENT, which is answered with the file's Uri as a picker would answer
        // it.
        click(photos.getChildAt(photos.getChildCount() - 1));
        click(dialog(review, TakePhotoDialog.class).findViewById(R.id.btn_album));
        Intent album = shadowOf(review).getNextStartedActivity();
        assertEquals(Intent.ACTION_GET_CONTENT, album.getAction());
        shadowOf(review).receiveResult(album, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        waitFor("the photo uploaded", () -> ((ViewGroup) row(review, "可水洗水彩笔").findViewById(R.id.lil_imgs)).getChildCount() == 2);

        click(review.findViewById(R.id.btn_save));
        Activity done = next(review);
        see(done, "订单评价提交完成");
        // The finished review page's result goes back to the order list, which must then show the
        // order as completed.
        result(orders, review);
        assertEquals("已完成", text(row(orders(orders), "M202401010004"), R.id.txv_status_name));

        // The stored review is read straight from the server's API. The photo at its URL must
        // still be 300 px wide.
        String photo = post("/mall/product/evaluateList.shtml", "{\"productId\":5}", null).getJSONArray("list")
                .getJSONObject(0).getJSONArray("evaluateImg").getString(0);
        assertEquals("the review photo keeps the picked size", 300, javax.imageio.ImageIO.read(new URL(photo)).getWidth());

        Activity index = launch();
        // The product page lists the new review, and the reviewer's name appears in the same
        // parent view.
        clickRow(mall(index), "可水洗水彩笔");
        Activity detail = next(index);
        TextView mine = see(detail, "颜色正，孩子很爱画");
        see((View) mine.getParent(), "张校长");
    }

    @Test
    public void job40_addEditSetDefaultAndDeleteAddresses() {
        Activity index = my();
        clickRow(index.getWindow().getDecorView(), "收货地址");
        // The address list and the form are both opened with go(), since back() and result()
        // return to them.
        Activity addresses = go(index);
        see(addresses, "湖滨南路200号");

        click(addresses.findViewById(R.id.btn_add_address));
        Activity add = go(addresses);
        ((EditText) add.findViewById(R.id.edt_name)).setText("李雷");
        ((EditText) add.findViewById(R.id.edt_phone)).setText("13912345678");
        ((EditText) add.findViewById(R.id.edt_address)).setText("科技园1号");
        click(add.findViewById(R.id.txv_area));
        Activity area = next(add);
        // The area picker is tapped through province, city and county in turn. result() brings the
        // combined name back to the form, for example 广东省深圳市南山区.
        for (String place : new String[]{"广东省", "深圳市", "南山区"}) {
            clickRow(area.getWindow().getDecorView(), place);
        }
        result(add, area);
        assertEquals("广东省深圳市南山区", text(add, R.id.txv_area));
        // Saving finishes the form. Once the list is resumed, it shows the new address as the area
        // followed by the street.
        click(add.findViewById(R.id.txv_right));
        assertTrue(add.isFinishing());
        back(addresses);
        View row = row(addresses, "广东省深圳市南山区科技园1号");

        click(row.findViewById(R.id.txv_edit));
        Activity edit = go(addresses);
        see(edit, "李雷");
        ((EditText) edit.findViewById(R.id.edt_address)).setText("科技园2号");
        click(edit.findViewById(R.id.txv_right));
        back(addresses);
        row = row(addresses, "广东省深圳市南山区科技园2号");
        click(row.findViewById(R.id.txv_default));
        int marked = addresses.getResources().getColor(R.color.color_eb5c01);
        // Setting the default is confirmed by that row's default button turning the colour
        // color_eb5c01.
        waitFor("made default", () -> ((TextView) row(addresses, "科技园2号").findViewById(R.id.txv_default)).getCurrentTextColor() == marked);

        // The choreographer is paused before the delete prompt, as in job35.
        ShadowChoreographer.setPaused(true);
        row(addresses, "湖滨南路200号").findViewById(R.id.txv_delete).performClick();
        see(addresses, "您确定要删除该收货地址?");
        click(button(addresses.getWindow().getDecorView(), "确定"));
        waitFor("deleted", () -> findText(addresses.getWindow().getDecorView(), "湖滨南路200号") == null);

        // A new order afterwards fills in the new default address and its consignee.
        Activity cart = cart();
        click(row(cart, "儿童护眼台灯").findViewById(R.id.imv_checked));
        click(cart.findViewById(R.id.txv_order));
        Activity confirm = next(cart);
        see(confirm, "广东省深圳市南山区科技园2号");
        see(confirm, "李雷");
    }

    @Test
    public void job41_startBrowseAndJoinCourseGroupsFollowMembersAndInvite() throws Exception {
        logIn("13800000000");
        List<BaseReq> weChat = weChatInstalled();
        Activity index = launch();
        TabLayout tabs = index.findViewById(R.id.tab_layout);
        click((View) tabs.getTabAt(1).getCustomView().getParent());
        clickRow(index.getWindow().getDecorView(), "钢琴启蒙班");
        Activity course = go(index);
        see(course, "小明妈妈");

        // Starting a group means paying for the course-group order from the balance. That opens
        // the group page with 张校长 as leader and two places still open.
        click(course.findViewById(R.id.rel_course_group));
        Activity order = next(course);
        clickRow(order.getWindow().getDecorView(), "余额支付");
        click(order.findViewById(R.id.txv_immediate_payment));
        Activity group = next(order);
        assertEquals(CourseGroupDetailActivity.class, group.getClass());
        see(group, "团长：张校长");
        see(group, "还差2人成团");
        // The invite goes through the share dialog's WeChat entry. Its link must point at the test
        // server's group page with an order id and end with sourceId=10001.
        click(group.findViewById(R.id.btn_invite_friend));
        click(dialog((FragmentActivity) group, WxSharpeDialog.class).findViewById(R.id.txv_wechat));
        waitFor("the invitation", () -> !weChat.isEmpty());
        SendMessageToWX.Req invite = (SendMessageToWX.Req) weChat.get(0);
        assertEquals("钢琴启蒙班", invite.message.title);
        String link = ((WXWebpageObject) invite.message.mediaObject).webpageUrl;
        assertTrue(link, link.startsWith("http://127.0.0.1:" + server.port() + "/m/courseGroup.jsp?orderId=") && link.endsWith("&&sourceId=10001"));

        // Joining another leader's group goes through the group list, a join dialog and a balance
        // payment, after which one place is left.
        click(course.findViewById(R.id.txv_course_group_more));
        Activity groups = next(course);
        see(groups, "张校长");
        click(row(groups, "小明妈妈").findViewById(R.id.txv_fight_group));
        View join = dialog((FragmentActivity) groups, JoinGroupDialog.class);
        see(join, "团长：小明妈妈");
        see(join, "还差2人成团");
        click(join.findViewById(R.id.btn_join_group));
        Activity joining = next(groups);
        clickRow(joining.getWindow().getDecorView(), "余额支付");
        click(joining.findViewById(R.id.txv_immediate_payment));
        Activity joined = next(joining);
        see(joined, "团长：小明妈妈");
        see(joined, "还差1人成团");
    }

    @Test
    public void job42_giftPackageBindsAReferrerThenIsOrdered() throws Exception {
        String phone = "13800000009";
        // A new account is made through the API. An SMS code is requested, read back from the test
        // server and used to register. The returned token then saves a delivery address, which the
        // confirm page below shows.
        post("/util/sms/getSms.shtml", "{\"phone\":\"" + phone + "\"}", null);
        String token = post("/sys/register.shtml", "{\"phone\":\"" + phone + "\",\"password\":\"123456\",\"smsCode\":\""
                + server.smsCode(phone) + "\"}", null).getJSONObject("user").getString("token");
        post("/mall/address/save.shtml", "{\"consigneeName\":\"韩梅梅\",\"consigneePhone\":\"" + phone + "\",\"addressProvince\":350000,"
                + "\"addressCity\":350800,\"addressCounty\":350802,\"address\":\"华莲路8号\"}", token);
        logIn(phone);
        List<BaseReq> weChat = weChatInstalled();
        Activity index = launch();
        View mall = mall(index);
        click(mall.findViewById(R.id.imv_gift_package));
        FragmentActivity gift = (FragmentActivity) go(index);
        see(gift, "学习成长大礼包");
        // The gift package has no add-to-cart button, and pressing add in its spec dialog is
        // refused, since only one can be bought.
        assertEquals(View.GONE, gift.findViewById(R.id.txv_add_cart).getVisibility());

        click(gift.findViewById(R.id.txv_buy));
        View specs = dialog(gift, ProductFormatDialog.class);
        click(specs.findViewById(R.id.imb_add));
        assertEquals("该商品只能购买一个", lastToast());
        click(specs.findViewById(R.id.txv_buy));
        // Buying first asks for a referrer to be bound. The bind page refuses an empty field, an
        // unknown id (10009) and a twenty-digit id, which gets the same prompt as an empty field.
        // It accepts 10002, and result() then returns to the gift page.
        click(dialog(gift, RecommendPromptDialog.class).findViewById(R.id.txv_confirm));
        Activity bind = next(gift);
        see(bind, "不填写时默认推荐人ID为10001");
        click(bind.findViewById(R.id.btn_submit));
        assertEquals("请输入推荐人ID", lastToast());
        ((EditText) bind.findViewById(R.id.edt_recommend_id)).setText("10009");
        click(bind.findViewById(R.id.btn_submit));
        assertEquals("推荐人不存在，请核对推荐人ID", lastToast());
        ((EditText) bind.findViewById(R.id.edt_recommend_id)).setText("12345678901234567890");
        click(bind.findViewById(R.id.btn_submit));
        assertEquals("请输入推荐人ID", lastToast());
        ((EditText) bind.findViewById(R.id.edt_recommend_id)).setText("10002");
        click(bind.findViewById(R.id.btn_submit));
        result(gift, bind);

        // The second buy goes straight to the confirm page. Coupons are disabled there, the total
        // is 399.00 and the quantity cannot rise above one.
        click(gift.findViewById(R.id.txv_buy));
        Activity confirm = next(gift);
        see(confirm, "华莲路8号");
        assertFalse(confirm.findViewById(R.id.lil_coupon).isEnabled());
        assertEquals("399.00", text(confirm, R.id.txv_price));
        click(row(confirm, "学习成长大礼包").findViewById(R.id.imb_add));
        assertEquals("已达到可购买上限", lastToast());
        click(confirm.findViewById(R.id.txv_order));
        Activity pay = next(confirm);
        see(pay, "¥399.00");
        // The first press, with no method picked, is refused for insufficient balance. Picking
        // WeChat then sends a payment request, and the order stays unpaid.
        click(pay.findViewById(R.id.btn_alipay));
        assertEquals("账户余额不足", lastToast());
        clickRow(pay.findViewById(R.id.recycler_view), "微信支付");
        click(pay.findViewById(R.id.btn_alipay));
        waitFor("the WeChat payment request", () -> !weChat.isEmpty());

        // Buying again while that order is unpaid prompts the user to pay it instead. The prompt's
        // button opens the order list, where the only status text starting with 待 is 待付款.
        click(mall.findViewById(R.id.imv_gift_package));
        FragmentActivity again = (FragmentActivity) next(index);
        see(again, "学习成长大礼包");
        click(again.findViewById(R.id.txv_buy));
        click(dialog(again, ProductFormatDialog.class).findViewById(R.id.txv_buy));
        View prompt = dialog(again, TextPromptDialog.class);
        see(prompt, "您已有一个该商品订单待付款，前往付款?");
        click(button(prompt, "前往付款"));
        Activity orders = next(again);
        View unpaid = orders(orders);
        see(unpaid, "学习成长大礼包");
        assertEquals("[待付款]", texts(unpaid).stream().filter(t -> t.startsWith("待")).collect(Collectors.toList()).toString());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void job42_recommendationCodeIsEncodedAndShared() throws Exception {
        List<BaseReq> weChat = weChatInstalled();
        // The recommendation entry on the My page shows a QR code, which is decoded the same way
        // as the course share code.
        Activity index = my();
        clickRow(index.getWindow().getDecorView(), "推荐码");
        Activity share = next(index);
        ImageView image = share.findViewById(R.id.imv_qr_code);
        waitFor("the QR code", () -> image.getDrawable() instanceof BitmapDrawable);
        Bitmap code = ((BitmapDrawable) image.getDrawable()).getBitmap();
        int[] pixels = new int[code.getWidth() * code.getHeight()];
        code.getPixels(pixels, 0, code.getWidth(), 0, 0, code.getWidth(), code.getHeight());
        String read = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(code.getWidth(),
                code.getHeight(), pixels))), Collections.singletonMap(DecodeHintType.PURE_BARCODE, Boolean.TRUE)).getText();
        // The code must give the test server's spread page with sourceId=10001.
        assertEquals("http://127.0.0.1:" + server.port() + "/m/qrCodeSpread.jsp?sourceId=10001", read);

        click(share.findViewById(R.id.txv_share_we_chat));
        // The request is read without waiting, so it must already be in the list when click()
        // returns. It is sent to a chat, with the decoded URL as its page.
        SendMessageToWX.Req sent = (SendMessageToWX.Req) weChat.get(0);
        assertEquals(SendMessageToWX.Req.WXSceneSession, sent.scene);
        assertEquals(read, ((WXWebpageObject) sent.message.mediaObject).webpageUrl);
    }

    @Test
    public void productPageSendsTheLoggedOutToLoginAndKeepsTheCountAboveZero() {
        // This test runs logged out. A quantity below 1 is refused and stays at 1. Adding to the
        // cart starts LoginActivity and finishes the product page.
        Activity index = launch();
        clickRow(mall(index), "小学数学思维训练（全6册）");
        FragmentActivity detail = (FragmentActivity) next(index);
        see(detail, "¥168.00");
        click(detail.findViewById(R.id.txv_add_cart));
        View specs = dialog(detail, ProductFormatDialog.class);
        assertEquals("1", text(specs, R.id.txv_product_num));
        click(specs.findViewById(R.id.imb_less));
        assertEquals("购买数量不能为0", lastToast());
        assertEquals("1", text(specs, R.id.txv_product_num));
        click(specs.findViewById(R.id.txv_add_cart));
        assertEquals(LoginActivity.class.getName(), shadowOf(detail).getNextStartedActivity().getComponent().getClassName());
        assertTrue(detail.isFinishing());
    }

    @Test
    public void addressFormChecksNamePhoneAreaAndStreetInTurn() {
        Activity index = my();
        clickRow(index.getWindow().getDecorView(), "收货地址");
        Activity addresses = next(index);
        click(addresses.findViewById(R.id.btn_add_address));
        Activity add = go(addresses);
        View save = add.findViewById(R.id.txv_right);
        // Each press of save reports the first missing or bad field, in this order: consignee,
        // then phone (ten digits refused, eleven accepted), then area, then street. The form stays
        // open throughout.
        click(save);
        assertEquals("收货人不能为空", lastToast());
        ((EditText) add.findViewById(R.id.edt_name)).setText("李雷");
        ((EditText) add.findViewById(R.id.edt_phone)).setText("1391234567");
        click(save);
        assertEquals("请输入正确联系号码", lastToast());
        ((EditText) add.findViewById(R.id.edt_phone)).setText("13912345678");
        click(save);
        assertEquals("请选择区域", lastToast());
        click(add.findViewById(R.id.txv_area));
        Activity area = next(add);
        for (String place : new String[]{"福建省", "龙岩市", "上杭县"}) {
            clickRow(area.getWindow().getDecorView(), place);
        }
        result(add, area);
        click(save);
        assertEquals("详细地址不能为空", lastToast());
        assertFalse(add.isFinishing());
    }
}
