/*
 * Holds one IWXAPI, created and registered with the app id on first use, and builds the SDK
 * requests the app sends: a payment request copied from a WeixinPayRequest, a webpage share with
 * an optional compressed thumbnail, and a login authorization. The two check methods test that
 * WeChat is installed and supports a minimum API level, showing a toast otherwise, so callers run
 * them before sendPay or sendLoginRequest. getInstance must run before getApi, and the context
 * given on the first call is the one the API is created with.
 */
package com.example.administrator.learningdrops.wxapi;

import android.content.Context;
import android.graphics.Bitmap;

import com.example.administrator.shawbeframe.util.ToastUtil;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.ByteArrayOutputStream;

public class WxApiManager {
    /**
     * Set once in the constructor and shared by every request this manager sends.
     */
    private IWXAPI api;
    private static WxApiManager instance;

    public WxApiManager(Context context) {

        // The third argument asks the SDK to check the app signature; registerApp then registers
        // the same app id with WeChat.
        this.api = WXAPIFactory.createWXAPI(context, "YOUR_WX_APP_ID", true);
        api.registerApp("YOUR_WX_APP_ID");
    }

    public static WxApiManager getInstance(Context context) {

        // Double-checked locking: the unsynchronized check skips the lock once the instance
        // exists, and the inner check stops two threads that both passed the first test from each
        // creating a manager.
        if (instance == null) {
            synchronized (WxApiManager.class) {
                if (instance == null) {
                    instance = new WxApiManager(context);
                }
            }
        }

        return instance;
    }

    private String buildTransaction(final String type) {

        // Makes a transaction id from the type and the current milliseconds, e.g. "webpage" and
        // 12345 give "webpage12345"; a null type gives the milliseconds alone.
        return type == null ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }

    /**
     * 压缩图片
     *
     * @param bmp     源位图
     * @param recycle 是否释放源位图
     * @return 压缩过位图的byte数组
     */
    public static byte[] compressBitmap(Bitmap bmp, boolean recycle) {

        // Encodes as PNG first. The loop then re-encodes as JPEG while the bytes exceed 32. Trace:
        // JPEG at quality 100, then 90, and so on. After the pass at 20, quality becomes 10 and
        // the loop stops. So the result is the first encoding that is 32 bytes or fewer, or
        // otherwise the quality-20 JPEG.
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        int quality = 100;
        bmp.compress(Bitmap.CompressFormat.PNG, quality, baos);

        while (baos.toByteArray().length > 32 && quality != 10) {

            baos.reset();
            bmp.compress(Bitmap.CompressFormat.JPEG, quality, baos);
            quality -= 10;
        }

        // The encoded bytes are already in the stream, so recycling the bitmap here does not
        // affect the result.
        if (recycle) bmp.recycle();

        byte[] result = baos.toByteArray();

        try {
            baos.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    public IWXAPI getApi() {

        return api;
    }

    /**
     * Each field is copied unchanged from the request object; the signature in it must match these
     * values for WeChat to accept the payment.
     */
    public void sendPay(WeixinPayRequest wxPayRequest) {

        PayReq request = new PayReq();   //调起微信支付的对象
        //下面是设置必要的参数
        request.appId = wxPayRequest.getAppId();
        request.partnerId = wxPayRequest.getPartnerId();
        request.prepayId = wxPayRequest.getPrepayId();
        request.packageValue = wxPayRequest.getPackageValue();
        request.nonceStr = wxPayRequest.getNonceStr();
        request.timeStamp = wxPayRequest.getTimeStamp();
        request.sign = wxPayRequest.getSign();
        api.sendReq(request);//微信发送请求到微信，拉起微信支付页面
    }

    /**
     * Recycles both the source bitmap and the scaled thumbnail after use.
     */
    public void shareWebpage(String url, String title, String body, Bitmap bitmap, int scene) {

        shareWebpage(url, title, body, bitmap, scene, true, true);
    }

    public void shareWebpage(String url, String title, String body, Bitmap bitmap, int scene, boolean isRecycle, boolean isRecycleBitmp) {

        WXWebpageObject webpageObject = new WXWebpageObject();
        webpageObject.webpageUrl = url;
        WXMediaMessage messageObject = new WXMediaMessage(webpageObject);
        messageObject.title = title;
        messageObject.description = body;

        // The thumbnail is scaled to 150x150 with filtering. The source may be recycled as soon as
        // the copy exists, and compressBitmap recycles the copy when isRecycleBitmp is true.
        // Without a bitmap the message is sent with no thumbnail.
        if (bitmap != null) {
            Bitmap thumb = Bitmap.createScaledBitmap(bitmap, 150, 150, true);
            if (isRecycle) bitmap.recycle();
            messageObject.thumbData = compressBitmap(thumb, isRecycleBitmp);
        }

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = buildTransaction("webpage");
        req.message = messageObject;
        // The scene value is passed straight to the SDK and selects where the page is shared.
        req.scene = scene;
        api.sendReq(req);
    }

    public void sendLoginRequest() {

        SendAuth.Req req = new SendAuth.Req();
        // snsapi_userinfo asks for permission to read the user's profile. The state string is
        // returned unchanged in the authorization response.
        req.scope = "snsapi_userinfo";
        req.state = "wechat_sdk_demo_test";
        api.sendReq(req);
    }

    /**
     * Returns true only when WeChat is installed and its supported API level is at least the fixed
     * minimum; otherwise it toasts the reason and returns false.
     */
    public boolean checkLoginSupport(Context context) {

        String toastMsg = null;

        if (!api.isWXAppInstalled()) {
            toastMsg = "您还没有安装微信";
        } else if (api.getWXAppSupportAPI() < 570425345) {
            toastMsg = "当前微信版本不支持微信登录";
        } else {
            return true;
        }

        ToastUtil.showToast(context, toastMsg);

        return false;
    }

    /**
     * Same checks and threshold as checkLoginSupport, with a payment-specific message.
     */
    public boolean checkPaySupport(Context context) {

        String toastMsg = null;

        if (!api.isWXAppInstalled()) {
            toastMsg = "您还没有安装微信";
        } else if (api.getWXAppSupportAPI() < 570425345) {
            toastMsg = "当前微信版本不支持微信支付";
        } else {
            return true;
        }

        ToastUtil.showToast(context, toastMsg);

        return false;
    }
}
