/*
 * Static helpers for the login flow. loginSuccess stores the returned user's id, role type and
 * phone in preferences, gives the token to RequestManager, reports the sign-in to analytics and
 * opens IndexActivity. handleSmsResponse parses a send-SMS reply, stops the code countdown when
 * the code is non-zero and shows the reply message. SmsCodeTimer puts the remaining seconds on the
 * code button and sets its text back and re-enables it when the countdown finishes.
 */
package com.example.administrator.learningdrops.act.login;

import android.os.Bundle;
import android.widget.TextView;

import com.example.administrator.learningdrops.R;
import com.example.administrator.learningdrops.act.index.IndexActivity;
import com.example.administrator.learningdrops.base.BaseFragment;
import com.example.administrator.learningdrops.entity.UserInfoEntity;
import com.example.administrator.learningdrops.entity.response.RpSendSmsEntity;
import com.example.administrator.shawbeframe.json.IntentKeys;
import com.example.administrator.shawbeframe.json.JsonHelper;
import com.example.administrator.shawbeframe.controls.CountDown;
import com.example.administrator.shawbeframe.util.PrefUtils;
import com.example.administrator.shawbeframe.util.ToastUtil;
import com.example.administrator.shawbeframe.frg.ModuleFragment;
import com.example.administrator.shawbevolley.http.RequestManager;

public class LoginHelper {

    /**
     * 登录成功返回的处理
     */
    public static void loginSuccess(BaseFragment frg, UserInfoEntity userInfo) {
        // A null entity or a missing user id stores nothing, skips navigation and only shows a
        // toast.
        if (userInfo != null && userInfo.getUserId() != null) {

            //存储用户信息
            PrefUtils.putLong(frg.getContext(),
                    IntentKeys.getKey(4), userInfo.getUserId());
            PrefUtils.putInt(frg.getContext(),
                    IntentKeys.getKey(6), userInfo.getRoleType().intValue());
            PrefUtils.putString(frg.getContext(),
                    IntentKeys.getKey(5), userInfo.getPhone());
            // The token is saved before the index screen opens, so it is already in place when
            // that screen starts.
            RequestManager.getInstance(frg.getContext()).setToken(frg.getContext(),userInfo.getToken());
            Bundle bundle = new Bundle();
            bundle.putInt("frgCode", 0);
            com.umeng.analytics.MobclickAgent.onProfileSignIn(String.valueOf(userInfo.getUserId()));
            frg.openActivity(IndexActivity.class,bundle,true);
        } else {
            ToastUtil.show(frg.getContext(),"\u7a7a\u7528\u6237\u4fe1\u606f,\u767b\u5f55\u9519\u8bef");
        }
    }

    /**
     * 发送短信返回处理
     */
    public static void handleSmsResponse(ModuleFragment frg, CountDown smsCodeTimer,String response){
        RpSendSmsEntity sendSms = JsonHelper.getInstance().fromJson(response, RpSendSmsEntity.class);
        // If the reply cannot be parsed into an entity, nothing is shown and the countdown keeps
        // running.
        if (sendSms != null) {
            // Any code other than 0 stops the countdown at once, so the button does not stay
            // locked after a failed send. The message is shown in both cases.
            if (sendSms.getCode() != 0) {
                smsCodeTimer.finishNow();
            }
            ToastUtil.show(frg.getContext(),sendSms.getMsg());
        }
    }

    public static class SmsCodeTimer extends CountDown{
        private TextView codeButton;

        public SmsCodeTimer(TextView codeButton, long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
            this.codeButton = codeButton;
        }

        @Override
        public void onFinish() {
            codeButton.setEnabled(true);
            codeButton.setText(R.string.get_code);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Integer division drops the remainder, so 59,800 ms remaining shows 59 and anything
            // under 1,000 ms shows 0.
            codeButton.setText(millisUntilFinished / 1000L + "秒后可再次获取");
        }
    }

}
