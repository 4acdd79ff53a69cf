package com.example.administrator.shawbeframe.util;

import android.os.Handler;
import android.os.Looper;

/**
 * 主线程Handler: messages of a bare "what" go to the callback on the main thread.
 */
public class DelayedHandler extends Handler {

    public DelayedHandler(Handler.Callback callback) {
        super(Looper.getMainLooper(), callback);
    }

    public boolean sendMessage(int what) {
        return sendEmptyMessage(what);
    }

    public boolean sendMessageDelayed(int what, int delayMillis) {
        return sendEmptyMessageDelayed(what, delayMillis);
    }

    /**
     * Drops the pending messages and callbacks with this token; null drops all of them.
     */
    public void clear(Object token) {
        removeCallbacksAndMessages(token);
    }
}
