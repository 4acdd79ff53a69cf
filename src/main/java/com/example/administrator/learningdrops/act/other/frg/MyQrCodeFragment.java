/*
 * Shows a QR code for the user's share link and offers sharing that link through WeChat.
 * onActivityCreated registers for WXEntryActivity's broadcast, shows a spinner and starts
 * QrCodeTask. The task encodes getShareUrl() on a background thread and then, on the main thread,
 * hides the spinner and shows the bitmap. Share results come back through onReceive as a toast.
 * onDestroyView cancels the task if it is still running, before the views are unbound.
 */
package com.example.administrator.learningdrops.act.other.frg;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.example.administrator.learningdrops.R;
import com.example.administrator.learningdrops.act.dialog.QrCodeBitmapFragment;
import com.example.administrator.learningdrops.api.ApiPaths;
import com.example.administrator.learningdrops.api.UserSession;
import com.example.administrator.learningdrops.base.BaseFragment;
import com.example.administrator.learningdrops.wxapi.WXEntryActivity;
import com.example.administrator.learningdrops.wxapi.WxApiManager;
import com.example.administrator.shawbeframe.util.StatusBarUtil;
import com.example.administrator.shawbeframe.util.ToastUtil;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.wang.avi.AVLoadingIndicatorView;

import java.lang.ref.WeakReference;

import cn.bingoogolapple.qrcode.zxing.QRCodeEncoder;

public class MyQrCodeFragment extends BaseFragment implements View.OnClickListener {
    Unbinder unbinder;
    @BindView(R.id.imv_inc_head_left)
    ImageView imvIncHeadLeft;
    @BindView(R.id.txv_inc_head_center_title)
    TextView txvIncHeadCenterTitle;
    @BindView(R.id.imv_inc_head_right)
    ImageView imvIncHeadRight;
    @BindView(R.id.rel_inc_head_content)
    RelativeLayout relIncHeadContent;

    @BindView(R.id.imv_qr_code)
    ImageView imvQrCode;
    @BindView(R.id.lil_recommend)
    LinearLayout lilRecommend;
    @BindView(R.id.txv_share_we_chat)
    TextView txvShareWeChat;
    @BindView(R.id.txv_share_circle_of_friends)
    TextView txvShareCircleOfFriends;
    @BindView(R.id.avi_qr_code)
    AVLoadingIndicatorView aviQrCode;

    private QrCodeTask qrCodeTask;

    /**
     * scene is passed unchanged to shareWebpage: onClick uses 1 for the circle button and 0 for
     * the chat button. If checkLoginSupport returns false, nothing is shared and no message is
     * shown.
     */
    private void shareToWeChat(int scene) {

        WxApiManager wxApiManager = WxApiManager.getInstance(getContext());
        if (wxApiManager.checkLoginSupport(getContext())) {
            // The title and description are fixed strings, and the thumbnail is decoded from the
            // launcher icon each time.
            wxApiManager.shareWebpage(getShareUrl(), "我正在使用【知行课堂】推荐给你", "我发现了一个好用的教程APP,邀请你使用,一起来知行课堂学习吧",
                    BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher), scene);
        }
    }

    @NonNull
    private String getShareUrl() {
        // Appends sourceId and the user id to the URL from ApiPaths.buildUrl(84), so user 7 gives
        // that URL followed by sourceId=7. The QR image, the enlarged dialog and both share
        // buttons all use this same string.
        return ApiPaths.buildUrl(84) + "sourceId=" + UserSession.getUserId(getContext());
    }

    @Override
    protected void onReceive(Context context, Intent intent) {
        super.onReceive(context, intent);
        // Only broadcasts whose int extra type is 1 are handled, and a missing type reads as 0 and
        // is ignored. A missing err_ok reads as -1, which is not ERR_OK, so the cancel message is
        // shown.
        if (intent != null && intent.getIntExtra("type", 0) == 1) {
            int errorCode = intent.getIntExtra("err_ok", -1);//分享
            String message = "已取消分享";
            if (errorCode == BaseResp.ErrCode.ERR_OK) {
                message = "分享成功";
            }
            ToastUtil.showToast(getContext(), message);
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        registerReceiver(WXEntryActivity.BROADCAST_ACTION);
        aviQrCode.show();
        txvIncHeadCenterTitle.setText(R.string.my_qr_code);
        // The task holds the fragment only weakly, and its result is applied only if the fragment
        // can still be reached.
        qrCodeTask = new QrCodeTask(this);
        qrCodeTask.execute(new String[]{getShareUrl()});

    }

    @Override
    @OnClick({R.id.imv_inc_head_left, R.id.imv_qr_code, R.id.txv_share_circle_of_friends, R.id.txv_share_we_chat})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.imv_inc_head_left:
                goBack();
                break;
            case R.id.imv_qr_code:
                // Opens the larger QR view with the same URL, passing isResumed() through.
                QrCodeBitmapFragment.show(getContext(), getFragmentManager(), getShareUrl(), isResumed());
                break;
            case R.id.txv_share_circle_of_friends:
                // 朋友圈
                shareToWeChat(1);
                break;
            case R.id.txv_share_we_chat:
                // 微信好友
                shareToWeChat(0);
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_my_qr_code, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        // cancelTask cancels only a task in the RUNNING state; a finished task is left as it is.
        qrCodeTask.cancelTask();
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        StatusBarUtil.setTranslucent(getActivity());
        StatusBarUtil.setHeadPadding(getContext(), relIncHeadContent);
        imvIncHeadRight.setVisibility(View.GONE);

    }

    /**
     * 生成二维码图片
     */
    private static class QrCodeTask extends AsyncTask {
        /**
         * A weak reference, so a pending task does not keep the fragment alive. Each use checks it
         * for null.
         */
        private WeakReference<MyQrCodeFragment> fragmentRef;

        public QrCodeTask(MyQrCodeFragment fragment) {
            fragmentRef = new WeakReference<>(fragment);
        }

        /**
         * Encodes at the pixel size of dimen_212dp in black, with null as the last argument. It
         * returns null if the fragment is gone, or if the task was cancelled while encoding, in
         * which case the bitmap is dropped.
         */
        protected Bitmap generateQrBitmap(String... strings) {
            String data = strings[0];
            MyQrCodeFragment fragment = fragmentRef.get();
            Bitmap tempBitmap = null;
            if (fragment != null) {
                tempBitmap = QRCodeEncoder.syncEncodeQRCode(data, fragment.getResources().getDimensionPixelSize(R.dimen.dimen_212dp), Color.BLACK,
                        null);
            }
            if (this.isCancelled()) {
                return null;
            }
            return tempBitmap;
        }

        /**
         * Cancelling with true lets the background thread be interrupted, and isCancelled() in
         * generateQrBitmap then discards the result.
         */
        protected void cancelTask() {
            if (getStatus() == Status.RUNNING) {
                this.cancel(true);
            }
        }

        protected void showQrCode(Bitmap bitmap) {
            super.onPostExecute(bitmap);
            // A null bitmap leaves the spinner showing and the image empty.
            if (bitmap != null) {
                MyQrCodeFragment fragment = fragmentRef.get();
                if (fragment != null) {
                    fragment.aviQrCode.hide();
                    fragment.imvQrCode.setImageBitmap(bitmap);
                }
            }
        }

        @Override
        protected Object doInBackground(Object[] strings) {
            // The raw AsyncTask hands over Object[]. The cast works because onActivityCreated
            // passes a String[] to execute.
            return generateQrBitmap((String[]) strings);
        }

        @Override
        protected void onPostExecute(Object o) {
            // Runs on the main thread, and AsyncTask does not call it for a task that was
            // cancelled.
            showQrCode((Bitmap) o);
        }
    }
}
