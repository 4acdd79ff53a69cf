package com.example.administrator.shawbeframe.controls;

import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;

/**
 * Countdown driven by a Handler. The Handler is created without a Looper argument, so it binds to
 * the thread that constructs this object. onTick and onFinish run on that thread.
 */
public abstract class CountDown {

    /**
     * millisecond
     */
    private final long millisInFuture;

    private final long countDownInterval;

    private long stopTimeMillis;

    private boolean cancelled = false;

    /**
     * @param millisInFuture    The number of millis in the future from the call
     *                          to {@link #start()} until the countdown is done and {@link #onFinish()}
     *                          is called.
     * @param countDownInterval The interval along the way to receive
     *                          {@link #onTick(long)} callbacks.
     */
    public CountDown(long millisInFuture, long countDownInterval) {
        this.millisInFuture = millisInFuture;
        this.countDownInterval = countDownInterval;
    }

    /**
     * Callback fired on regular interval.
     *
     * @param millisUntilFinished The amount of time until finished.
     */
    public abstract void onTick(long millisUntilFinished);

    /**
     * Callback fired when the time is up.
     */
    public abstract void onFinish();

    /**
     * Stop the countdown immediately.
     */
    public final void cancel() {
        // The flag also stops rescheduling when cancel() is called from inside onTick. That
        // message is already being handled, so removeMessages cannot catch it.
        handler.removeMessages(1);
        cancelled = true;
    }

    /**
     * finish now
     */
    public final void finishNow() {
        handler.removeMessages(1);
        onFinish();
    }

    /**
     * Start the countdown.
     */
    public final synchronized CountDown start() {
        // A non-positive duration finishes at once, on the calling thread, and never touches the
        // handler.
        if (millisInFuture <= 0) {
            onFinish();
            return this;
        }
        // elapsedRealtime is monotonic, so changes to the wall clock do not shift the end time.
        stopTimeMillis = SystemClock.elapsedRealtime() + millisInFuture;
        handler.sendMessage(handler.obtainMessage(1));
        cancelled = false;
        return this;
    }

    private Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {

            synchronized (CountDown.this) {
                // Remaining time is recomputed from the fixed end time on every message, so late
                // deliveries do not add up to drift.
                final long millisLeft = stopTimeMillis
                        - SystemClock.elapsedRealtime();

                if (millisLeft <= 0) {
                    onFinish();
                } else if (millisLeft < countDownInterval) {
                    // no tick, just delay until done
                    sendMessageDelayed(obtainMessage(1), millisLeft);
                } else {
                    // The delay is measured from before onTick. With a 1000 ms interval and an
                    // onTick that takes 2300 ms, delay starts at -1300 and the loop lifts it to
                    // 700. The missed ticks are skipped rather than fired back to back.
                    long lastTickStart = SystemClock.elapsedRealtime();
                    onTick(millisLeft);

                    // take into account user's onTick taking time to execute
                    long delay = lastTickStart + countDownInterval
                            - SystemClock.elapsedRealtime();

                    // special case: user's onTick took more than
                    // countDownInterval to
                    // complete, skip to next interval
                    while (delay < 0) delay += countDownInterval;

                    if (!cancelled) {
                        sendMessageDelayed(obtainMessage(1), delay);
                    }
                }
            }
        }
    };
}
