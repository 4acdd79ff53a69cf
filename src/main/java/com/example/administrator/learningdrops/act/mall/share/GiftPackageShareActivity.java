/*
 * Shows the user's recommend QR code and lets them share it to WeChat. On each markResumed the
 * activity requests the code under request code 111. onSuccess stores the returned content in
 * qrCodeContent and draws it as a QR bitmap, while a failure closes the screen. The share buttons
 * and the QR image tap all read qrCodeContent, which stays null until a request has succeeded.
 * onShareResult turns a share outcome carried in an Intent into a toast.
 */
package com.example.administrator.learningdrops.act.mall.share;

import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.bingoogolapple.qrcode.zxing.QRCodeEncoder;

import com.example.administrator.learningdrops.R;
import com.example.administrator.learningdrops.act.dialog.QrCodeBitmapFragment;
import com.example.administrator.learningdrops.api.ApiPaths;
import com.example.administrator.learningdrops.base.BaseActivity;
import com.example.administrator.learningdrops.entity.resp.RespRecommendQrCode;
import com.example.administrator.learningdrops.wxapi.WXEntryActivity;
import com.example.administrator.learningdrops.wxapi.WxApiManager;
import com.example.administrator.learningdrops.wxapi.WXEntryActivity;
import com.example.administrator.shawbeframe.json.JsonHelper;
import com.example.administrator.shawbeframe.util.StatusBarUtil;
import com.example.administrator.shawbeframe.util.ToastUtil;
import com.example.administrator.shawbevolley.http.RequestManager;
import com.tencent.mm.opensdk.modelbase.BaseResp;

public class GiftPackageShareActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.imv_inc_head_left)
    ImageView imvIncHeadLeft;
    @BindView(R.id.txv_inc_head_center_title)
    TextView txvIncHeadCenterTitle;
    @BindView(R.id.imv_inc_head_right)
    ImageView imvIncHeadRight;
    @BindView(R.id.txv_right)
    TextView txvRight;
    @BindView(R.id.rel_inc_head_content)
    RelativeLayout relIncHeadContent;
    @BindView(R.id.txv_share_we_chat)
    TextView txvShareWeChat;
    @BindView(R.id.txv_share_circle_of_friends)
    TextView txvShareCircleOfFriends;
    @BindView(R.id.lil_share)
    LinearLayout lilShare;
    @BindView(R.id.txv_share_hint)
    TextView txvShareHint;
    @BindView(R.id.lil_recommend)
    LinearLayout lilRecommend;
    @BindView(R.id.imv_qr_code)
    ImageView imvQrCode;

    /**
     * Text encoded in the QR image and used as the shared webpage address; null before the first
     * successful response.
     */
    private String qrCodeContent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gift_package_share);
        ButterKnife.bind(this);
        registerAction(WXEntryActivity.BROADCAST_ACTION);
        StatusBarUtil.setTransparent(this);
        StatusBarUtil.setPadding(this, relIncHeadContent);
        imvIncHeadRight.setVisibility(View.GONE);
        txvIncHeadCenterTitle.setText("推荐码");
    }

    @Override
    public void markResumed() {
        super.markResumed();

        // The loading view stays up until onSuccess or showErrorMessage handles request 111 and
        // hides it.
        showLoading();
        // 111 is the request code of the recommend QR code request
        String url = ApiPaths.buildUrl(111);
        RequestManager.getInstance(this).request(this, 111, url, this);
    }

    @Override
    public void onSuccess(int requestCode, String response) {
        super.onSuccess(requestCode, response);

        if (requestCode == 111) {
            RespRecommendQrCode result = JsonHelper.getInstance().fromJson(response, RespRecommendQrCode.class);
            // hideLoading runs whether or not parsing gives a result, and a null result leaves the
            // image and qrCodeContent unchanged.
            hideLoading();

            if (result != null) {
                qrCodeContent = result.getQrCode();
                // Encodes the content as a square bitmap of dimen_212dp pixels per side, drawn in
                // black.
                imvQrCode.setImageBitmap(QRCodeEncoder.syncEncodeQRCode(qrCodeContent,
                        getResources().getDimensionPixelOffset(R.dimen.dimen_212dp),
                        Color.BLACK,
                        null));
            }
        }
    }

    @Override
    protected void onShareResult(Context context, Intent intent) {
        super.onShareResult(context, intent);

        if (intent != null) {
            // Only type 1 is handled; err_ok falls back to -1 when absent, and that case shows no
            // toast. ERR_OK shows the success text, any other code the cancelled text.
            int type = intent.getIntExtra("type", 0);
            if (type == 1) {
                int result = intent.getIntExtra("err_ok", -1);
                if (result != -1) {
                    ToastUtil.show(this, result == BaseResp.ErrCode.ERR_OK ? "分享成功" : "已取消分享");
                }
            }
        }
    }

    private void shareRecommendCode(int scene) {
        WxApiManager apiManager = WxApiManager.getInstance(this);
        // Nothing is shared when checkLoginSupport returns false.
        if (apiManager.checkLoginSupport(this)) {
            // The page link is qrCodeContent, with the launcher icon as thumbnail and the scene
            // picked by the caller.
            apiManager.shareWebpage(qrCodeContent,
                    "推荐码",
                    "推荐信息",
                    BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher),
                    scene);
        }
    }

    @Override
    public void showErrorMessage(int requestCode, String message) {
        super.showErrorMessage(requestCode, message);

        // Without the code the screen has nothing to show, so a failed request 111 closes it.
        if (requestCode == 111) {
            hideLoading();

            onBackPressed();
        }
    }

    @OnClick({R.id.imv_inc_head_left,
            R.id.txv_share_we_chat,
            R.id.txv_share_circle_of_friends,
            R.id.imv_qr_code})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.imv_inc_head_left:
                onBackPressed();
                break;
            case R.id.txv_share_we_chat:
            case R.id.txv_share_circle_of_friends:
                // The circle-of-friends button passes scene 1 and the WeChat button scene 0; both
                // share the same content.
                shareRecommendCode(view.getId() == R.id.txv_share_circle_of_friends ? 1 : 0);
                break;
            case R.id.imv_qr_code:
                // Shows the code content in QrCodeBitmapFragment, also passing whether this
                // activity is currently resumed.
                QrCodeBitmapFragment.show(this, getSupportFragmentManager(), qrCodeContent, isActivityResumed());
                break;
        }
    }
}
