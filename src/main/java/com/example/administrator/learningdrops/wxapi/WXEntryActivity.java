/*
 * Receives WeChat SDK callbacks. Each incoming intent, whether it arrives at creation or on reuse,
 * is passed to the WeChat API's handleIntent, which calls back onResp. onResp turns the reply into
 * a local broadcast, so only receivers in this app's process see it, then closes the activity
 * unless a fragment is showing.
 */
package com.example.administrator.learningdrops.wxapi;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;

import com.example.administrator.learningdrops.R;
import com.example.administrator.learningdrops.base.BaseFragmentActivity;
import com.example.administrator.shawbeframe.utils.ActivityUtil;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

/**
 * 微信登录、分享回调activity. It also hosts the login page. WeChat's login reply is broadcast
 * locally under this class's name (extras errCode, code), a share reply under BROADCAST_ACTION
 * (extras type = 1, err_ok = errCode).
 */
public class WXEntryActivity extends BaseFragmentActivity implements IWXAPIEventHandler {

    public static final String BROADCAST_ACTION = "com.example.administrator.learningdrops.wxapi.SHARE_RESULT";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        ActivityUtil.setup(this);
        // Passes the launching intent to WeChat so that a reply which started this activity
        // reaches onResp.
        WxApiManager.getInstance(this).getApi().handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // When the existing instance is reused, the reply arrives here rather than in onCreate;
        // without this call it would never reach onResp.
        WxApiManager.getInstance(this).getApi().handleIntent(intent, this);
    }

    /**
     * Requests sent from WeChat are accepted and ignored.
     */
    @Override
    public void onReq(BaseReq req) {

    }

    @Override
    public void onResp(BaseResp resp) {
        if (resp.getType() == ConstantsAPI.COMMAND_SENDAUTH) {
            Intent intent = new Intent(WXEntryActivity.class.getName());
            intent.putExtra("errCode", resp.errCode);
            // The cast holds only because the type check above identifies an auth reply.
            intent.putExtra("code", ((SendAuth.Resp) resp).code);
            LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
        } else if (resp.getType() == ConstantsAPI.COMMAND_SENDMESSAGE_TO_WX) {
            Intent intent = new Intent(BROADCAST_ACTION);
            intent.putExtra("type", 1);
            // Receivers read the outcome from err_ok, which carries WeChat's integer errCode
            // rather than a boolean.
            intent.putExtra("err_ok", resp.errCode);
            LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
        }
        // Started by WeChat only to deliver the reply: no page of its own to show.
        if (getVisibleFragment() == null) {
            finish();
        }
    }
}
