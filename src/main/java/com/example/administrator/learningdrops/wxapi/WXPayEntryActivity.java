/*
 * Receives callback intents from the WeChat client, passes them through the shared IWXAPI with
 * this activity as the event handler, and forwards each response to the visible fragment when that
 * fragment is a PayResultFragment. Only intents arriving through onNewIntent are dispatched;
 * incoming requests are ignored.
 */
package com.example.administrator.learningdrops.wxapi;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.example.administrator.learningdrops.R;
import com.example.administrator.learningdrops.base.BaseFragmentActivity;
import com.example.administrator.shawbeframe.util.StatusBarUtil;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

/**
 * 微信客户端回调activity示例
 */
public class WXPayEntryActivity extends BaseFragmentActivity implements IWXAPIEventHandler {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wxpay_entry);
        StatusBarUtil.setStatusBar(this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        // handleIntent parses the SDK data in the intent and calls back onReq or onResp on this
        // activity.
        WxApiManager.getInstance(this).getApi().handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {

    }

    @Override
    public void onResp(BaseResp resp) {
        // Looks up the fragment by the tag the base activity reports as visible.
        Fragment fragment = getSupportFragmentManager().findFragmentByTag(getVisibleFragmentTag());

        // The response is dropped when no fragment has that tag or the fragment is of another
        // type.
        if (fragment != null && fragment instanceof PayResultFragment) {
            PayResultFragment payResultFragment = (PayResultFragment) fragment;
            payResultFragment.onPayResult(resp);
        }
    }
}
