package com.example.administrator.learningdrops.wxapi;

import com.tencent.mm.opensdk.modelbase.BaseResp;

/**
 * 微信支付结果: WXPayEntryActivity hands WeChat's pay reply to the visible fragment that
 * implements this.
 */
public interface PayResultFragment {

    void onPayResult(BaseResp resp);
}
