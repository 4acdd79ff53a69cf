/*
 * Drives the app's detail pages end to end: it favourites and unfavourites items, shares a course
 * to WeChat, reads and saves its QR code, sends inquiries and starts route navigation. Each test
 * opens a page and taps its views. It then waits on a toast, a view's state or the next started
 * Intent, and picks up pages reached by a tap with next(). Captured WeChat requests, recorded
 * permission requests and started intents let the tests check what the app hands to other apps
 * without those apps running. The tests log in first where a page needs a user, and one test stays
 * logged out to see the login redirect.
 */
package com.example.administrator.learningdrops;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.AsyncTask;
import android.os.Environment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Poi;
import com.example.administrator.learningdrops.act.agency.AgencyActivity;
import com.example.administrator.learningdrops.act.agency.course.CourseActivity;
import com.example.administrator.learningdrops.act.agency.course.frg.CourseDetailFragment;
import com.example.administrator.learningdrops.act.agency.frg.AgencyDetailFragment;
import com.example.administrator.learningdrops.act.agency.travel.PlatformActivity;
import com.example.administrator.learningdrops.act.agency.travel.frg.ActivityDetailFragment;
import com.example.administrator.learningdrops.act.dialog.QrCodeBitmapFragment;
import com.example.administrator.learningdrops.act.mall.product.detail.ProductDetailActivity;
import com.example.administrator.learningdrops.api.ApiPaths;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.amap.api.navi.AmapRouteActivity;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 21-24: favourites, sharing and QR codes, inquiries, navigation to the venue. */
public class DetailActionJobsTest extends CatalogueCase {

    /** Job 21: favourite a course, an agency, an activity and a product; My favourites lists and removes them. */
    @Test
    public void favouritesOfEachKindAreListedAndRemoved() {
        // The login comes before any page opens, because a favourite tap without a user starts the
        // login screen instead, as a later test shows.
        logIn("13800000001");
        Activity course = open(CourseActivity.class, CourseDetailFragment.class, args("courseId", 1));
        shows(course, "钢琴启蒙班");
        click(course.findViewById(R.id.imv_inc_head_right));
        // The course favourite is confirmed by its toast, while the agency and activity favourites
        // are confirmed by the header button turning selected.
        waitFor("course favourite", () -> "收藏成功".equals(lastToast()));
        Activity agency = open(AgencyActivity.class, AgencyDetailFragment.class, args("agencyId", 2));
        // The agency page asks for location, and that request is refused here before the agency's
        // name is awaited.
        refuseLocation(agency);
        shows(agency, "小画家美术工作室");
        click(agency.findViewById(R.id.imv_inc_head_right));
        waitFor("agency favourite", () -> agency.findViewById(R.id.imv_inc_head_right).isSelected());
        Activity activity = open(PlatformActivity.class, ActivityDetailFragment.class, args("activityId", 1));
        shows(activity, "周末亲子徒步");
        click(activity.findViewById(R.id.imv_inc_head_right));
        waitFor("activity favourite", () -> activity.findViewById(R.id.imv_inc_head_right).isSelected());
        // A second tap on the selected button unfavourites the activity, so the activity count on
        // My must read 0 below.
        click(activity.findViewById(R.id.imv_inc_head_right));
        waitFor("activity unfavourited", () -> "已取消收藏".equals(lastToast()));
        assertFalse(activity.findViewById(R.id.imv_inc_head_right).isSelected());
        // The product page is opened with no fragment class and favourited through its own collect
        // button. It shows under the mall tab of the favourites page, not among the three counts.
        Activity product = open(ProductDetailActivity.class, null, args("productId", 2));
        click(product.findViewById(R.id.txv_shopping_collect));
        waitFor("product favourite", () -> product.findViewById(R.id.txv_shopping_collect).isSelected());

        Activity index = launch();
        // Tab 3 of the start screen shows the favourite counts. After the steps above they read
        // course 1, agency 1 and activity 0, because the activity was unfavourited.
        tab(index, 3);
        waitFor("counts", () -> "1".equals(text(index, R.id.txv_curriculum_collection_count))
                && "1".equals(text(index, R.id.txv_mechanism_collection_count))
                && "0".equals(text(index, R.id.txv_activity_collection_count)));
        // Tapping the course count opens the favourites page, which must list both the course and
        // the agency.
        click(index.findViewById(R.id.rel_curriculum_collection_count));
        Activity favourites = next(index);
        shows(favourites, "钢琴启蒙班");
        shows(favourites, "小画家美术工作室");
        tap(favourites, "在线商城");
        shows(favourites, "小学数学思维训练");
        tap(favourites, "我的课程");
        // tap() presses the remove link that shows() returns, and confirm() then accepts the
        // prompt.
        tap(shows(favourites, "取消收藏"));
        confirm(favourites);
        // The removal is awaited by the course name leaving the page's view tree, and the toast is
        // then checked once.
        waitFor("course removed", () -> findText(favourites.getWindow().getDecorView(), "钢琴启蒙班") == null);
        assertEquals("已取消收藏", lastToast());
    }

    /**
     * Reads a TextView's current text. The id must name a TextView, or the cast throws.
     */
    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Job 22: the WeChat share hands IWXAPI the course page; the QR code encodes it and is saved. */
    @Test
    public void shareHandsWeChatTheCoursePageAndQrCodeIsEncodedAndSaved() throws Exception {
        logIn("13800000001");
        // The returned list fills as the app sends requests to WeChat, and it is polled below.
        List<BaseReq> sent = weChatInstalled();
        Activity index = launch();
        tab(index, 1);
        tap(index, "钢琴启蒙班");
        Activity course = next(index);
        shows(course, "适合4-7岁零基础儿童");
        tap(course, "朋友圈");
        waitFor("the share request", () -> !sent.isEmpty());
        SendMessageToWX.Req req = (SendMessageToWX.Req) sent.get(0);
        // The expected link is built with the app's own ApiPaths plus this course's query, so the
        // assertion follows whatever base address the app uses.
        String page = ApiPaths.buildUrl(80) + "courseId=1&&sourceId=10002";
        assertEquals(SendMessageToWX.Req.WXSceneTimeline, req.scene);
        assertEquals("钢琴启蒙班", req.message.title);
        assertTrue(req.message.description.startsWith("适合4-7岁零基础儿童"));
        assertEquals(page, ((WXWebpageObject) req.message.mediaObject).webpageUrl);
        // A success reply is fed back as WeChat would send it, and the page must then show its
        // share-success text.
        SendMessageToWX.Resp shared = new SendMessageToWX.Resp();
        shared.errCode = BaseResp.ErrCode.ERR_OK;
        weChatReplies(shared);
        shows(course, "分享成功");

        tap(course, "二维码");
        // The QR code sits in a dialog fragment, so the image is looked up in that fragment's view
        // rather than the activity's.
        View dialog = fragment((FragmentActivity) course, QrCodeBitmapFragment.class).getView();
        ImageView image = dialog.findViewById(R.id.imv_qr_code);
        waitFor("the QR code", () -> image.getDrawable() instanceof BitmapDrawable);
        Bitmap code = ((BitmapDrawable) image.getDrawable()).getBitmap();
        // The bitmap's ARGB pixels are copied row by row, with the stride equal to the width.
        // ZXing then decodes them, and PURE_BARCODE tells the reader that the image holds only the
        // code. The decoded text must equal the shared page link.
        int[] pixels = new int[code.getWidth() * code.getHeight()];
        code.getPixels(pixels, 0, code.getWidth(), 0, 0, code.getWidth(), code.getHeight());
        String read = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                        new RGBLuminanceSource(code.getWidth(), code.getHeight(), pixels))),
                Collections.singletonMap(DecodeHintType.PURE_BARCODE, Boolean.TRUE)).getText();
        assertEquals(page, read);

        // Allowed at the prompt: the image is saved once, with one toast.
        int toasts = ShadowToast.shownToastCount();
        click(dialog.findViewById(R.id.txv_save_bitmap));
        // Saving first asks for storage permission. The test reads the recorded request, grants it
        // on the application shadow and then calls the activity's callback itself, as the system
        // would after the user answers.
        ShadowActivity.PermissionsRequest asked = shadowOf(course).getLastRequestedPermission();
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, asked.requestedPermissions[0]);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(asked.requestedPermissions);
        course.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED});
        // A task queued on AsyncTask's serial executor runs only after every task queued there
        // before it. The latch opening within 15 s therefore means the earlier work on that
        // executor has finished.
        CountDownLatch queued = new CountDownLatch(1);
        AsyncTask.SERIAL_EXECUTOR.execute(queued::countDown);
        assertTrue(queued.await(15, TimeUnit.SECONDS));
        waitFor("saved", () -> "已保存到相册".equals(lastToast()));
        // One more frame lets any second toast appear before the count is compared, so a double
        // save would fail the check.
        frame();
        assertEquals(toasts + 1, ShadowToast.shownToastCount());
        // The demoapp folder of external storage must hold exactly one non-empty file after the
        // single save.
        File[] saved = new File(Environment.getExternalStorageDirectory(), "demoapp").listFiles();
        assertEquals(1, saved.length);
        assertTrue(saved[0].length() > 0);
    }

    /** Job 23: an inquiry about an agency is sent and the server's answer shown. */
    @Test
    public void inquiryIsSentAboutAnAgency() {
        logIn("13800000001");
        // Agency 1's page leads to the inquiry form through its consult button.
        Activity agency = open(AgencyActivity.class, AgencyDetailFragment.class, args("agencyId", 1));
        refuseLocation(agency);
        shows(agency, "龙岩音悦琴行");
        tap(agency, "在线咨询");
        Activity consult = next(agency);
        // All four fields are filled here, unlike in the refusal test, so the server's
        // acknowledgement toast is awaited.
        type(consult, R.id.edt_name, "李小明");
        type(consult, R.id.edt_telephone, "13800000001");
        type(consult, R.id.edt_consultation_title, "钢琴课时间");
        type(consult, R.id.edt_consultation_content, "周末有课吗？");
        click(consult.findViewById(R.id.btn_consultation_submit));
        waitFor("the server's answer", () -> "咨询已提交，我们会尽快与您联系".equals(lastToast()));
    }

    /** What the inquiry screen checks before sending, and a favourite without a login. */
    @Test
    public void inquiryRefusesIncompleteInputAndFavouriteAsksForLogin() {
        // No user is logged in yet, so tapping favourite must start the login screen. The test
        // checks this through the class name of the next started Intent.
        Activity course = open(CourseActivity.class, CourseDetailFragment.class, args("courseId", 1));
        shows(course, "钢琴启蒙班");
        click(course.findViewById(R.id.imv_inc_head_right));
        Intent login = shadowOf(course).getNextStartedActivity();
        assertEquals("com.example.administrator.learningdrops.act.login.LoginActivity", login.getComponent().getClassName());

        logIn("13800000001");
        // The inquiry page is started directly, with its arguments bundled under
        // IntentKeys.getKey(0), the same key that bundle() in HomeTestCase reads.
        Activity consult = start(com.example.administrator.learningdrops.act.other.ConsultActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), com.example.administrator.learningdrops.act.other.ConsultActivity.class)
                        .putExtra(com.example.administrator.shawbeframe.json.IntentKeys.getKey(0), args("advisoryId", 1)));
        // Each row holds a name, a phone, a title and the message expected on the page. Each row
        // leaves one field wrong, for example a seven-digit phone in the second row. The content
        // field is never filled.
        String[][] inputs = {{"", "13800000001", "标题", "请输入姓名"},
                {"李小明", "1380000", "标题", "请输入联系电话"},
                {"李小明", "13800000001", "", "标题不能为空"}};
        for (String[] input : inputs) {
            type(consult, R.id.edt_name, input[0]);
            type(consult, R.id.edt_telephone, input[1]);
            type(consult, R.id.edt_consultation_title, input[2]);
            click(consult.findViewById(R.id.btn_consultation_submit));
            shows(consult, input[3]);
        }
        // The refusals appear on the page itself, so no toast may have been shown.
        assertNull(lastToast());
    }

    /** Job 24: navigation hands the AMap route page the course's venue, and the agency's after a refused location. */
    @Test
    public void navigationGetsTheVenuePosition() {
        // This test runs logged out, and course 3's venue gives the route's end point.
        Activity course = open(CourseActivity.class, CourseDetailFragment.class, args("courseId", 3));
        shows(course, "少儿素描");
        click(course.findViewById(R.id.txv_mechanism_navigation));
        // For example, course 3's venue is expected at latitude 25.0801 and longitude 117.0022.
        assertRoute(shadowOf(course).getNextStartedActivity(), 25.0801, 117.0022);

        Activity agency = open(AgencyActivity.class, AgencyDetailFragment.class, args("agencyId", 3));
        // The agency route is still started after location is refused.
        refuseLocation(agency);
        shows(agency, "启航教育");
        click(agency.findViewById(R.id.txv_mechanism_navigation));
        assertRoute(shadowOf(agency).getNextStartedActivity(), 24.7232, 116.7322);
    }

    /**
     * Checks a route Intent: it must target AmapRouteActivity, and its end Poi must match the
     * coordinates within 1e-6. It must also carry no start extra, use naviType DRIVER and resolve
     * to a declared activity. The helper then starts the page and looks for text such as "25.0801,
     * 117.0022\nDRIVER".
     */
    private void assertRoute(Intent route, double lat, double lng) {
        assertNotNull(route);
        assertEquals("com.amap.api.navi.AmapRouteActivity", route.getComponent().getClassName());
        Poi end = route.getParcelableExtra("end");
        LatLng at = end.getCoordinate();
        assertEquals(lat, at.latitude, 1e-6);
        assertEquals(lng, at.longitude, 1e-6);
        assertNull(route.getParcelableExtra("start"));
        assertEquals("DRIVER", route.getStringExtra("naviType"));
        // resolveActivity returns null unless the manifest declares an activity for this Intent.
        assertNotNull("declared", RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(route, 0));
        findText(start(AmapRouteActivity.class, route), lat + ", " + lng + "\nDRIVER");
    }
}
