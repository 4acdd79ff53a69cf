/*
 * Lazily created singleton whose four callbacks each turn one push SDK operation result into a
 * single debug log line. Each callback picks the message fields for its own operation and passes
 * them to log, which adds the outcome and the sequence number.
 */
package com.example.administrator.learningdrops.push;

import android.content.Context;

import com.example.administrator.shawbeframe.json.DebugLogger;

import cn.jpush.android.api.JPushMessage;

/**
 * 极光推送 tag / alias / mobile number operation results. Each result is logged with its
 * sequence and error code (0 = success).
 */
public class PushOperatorHelper {
    private static PushOperatorHelper instance;

    public static PushOperatorHelper getInstance() {
        // The second null check inside the lock stops two threads that both saw null from each
        // creating an instance.
        if (instance == null) {
            synchronized (PushOperatorHelper.class) {
                if (instance == null) {
                    instance = new PushOperatorHelper();
                }
            }
        }
        return instance;
    }

    public void onAliasResult(Context context, JPushMessage message) {
        log("alias", message, "alias=" + message.getAlias());
    }

    public void onTagResult(Context context, JPushMessage message) {
        log("tags", message, "tags=" + message.getTags());
    }

    public void onCheckTagResult(Context context, JPushMessage message) {
        // Logs the checked tag and its check result as tag=result.
        log("check tag", message, message.getCheckTag() + "=" + message.getTagCheckStateResult());
    }

    public void onMobileNumberResult(Context context, JPushMessage message) {
        log("mobile number", message, "mobileNumber=" + message.getMobileNumber());
    }

    /**
     * For example, a successful alias call with sequence 5 logs "alias succeeded, sequence=5,
     * alias=" followed by the alias; any nonzero code is written out after "failed".
     */
    private void log(String operation, JPushMessage message, String detail) {
        DebugLogger.getInstance().debug(PushOperatorHelper.class.getName(), operation
                + (message.getErrorCode() == 0 ? " succeeded" : " failed, errorCode=" + message.getErrorCode())
                + ", sequence=" + message.getSequence() + ", " + detail);
    }
}
