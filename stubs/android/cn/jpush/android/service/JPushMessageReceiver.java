/*
 * Plain stand-in for the JPush Android SDK 3.x (cn.jpush.android): no registry serves it, and its
 * push server is an outside service. The receiver the app extends: a delivered broadcast carries a
 * JPushMessage in EXTRA_MESSAGE and the operation it answers in EXTRA_OPERATION (one of the
 * OPERATION_ values), and goes to the matching callback.
 */
package cn.jpush.android.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import cn.jpush.android.api.JPushMessage;

public class JPushMessageReceiver extends BroadcastReceiver {
    public static final String EXTRA_MESSAGE = "cn.jpush.android.MESSAGE";
    public static final String EXTRA_OPERATION = "cn.jpush.android.OPERATION";
    public static final String OPERATION_TAG = "tag";
    public static final String OPERATION_CHECK_TAG = "check_tag";
    public static final String OPERATION_ALIAS = "alias";
    public static final String OPERATION_MOBILE_NUMBER = "mobile_number";

    @Override
    public final void onReceive(Context context, Intent intent) {
        JPushMessage message = (JPushMessage) intent.getSerializableExtra(EXTRA_MESSAGE);
        String operation = intent.getStringExtra(EXTRA_OPERATION);
        if (message == null || operation == null) {
            return;
        }
        switch (operation) {
            case OPERATION_TAG:
                onTagOperatorResult(context, message);
                break;
            case OPERATION_CHECK_TAG:
                onCheckTagOperatorResult(context, message);
                break;
            case OPERATION_ALIAS:
                onAliasOperatorResult(context, message);
                break;
            case OPERATION_MOBILE_NUMBER:
                onMobileNumberOperatorResult(context, message);
                break;
            default:
                break;
        }
    }

    public void onTagOperatorResult(Context context, JPushMessage jPushMessage) {
    }

    public void onCheckTagOperatorResult(Context context, JPushMessage jPushMessage) {
    }

    public void onAliasOperatorResult(Context context, JPushMessage jPushMessage) {
    }

    public void onMobileNumberOperatorResult(Context context, JPushMessage jPushMessage) {
    }
}
