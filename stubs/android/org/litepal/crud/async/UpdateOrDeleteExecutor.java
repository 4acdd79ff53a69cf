/*
 * Stand-in for LitePal 2.x (org.litepal): no registry serves it. The pending answer of an async
 * update or delete: the work has run on the calling thread, listen() posts the number of rows it
 * changed to the main thread.
 */
package org.litepal.crud.async;

import android.os.Handler;
import android.os.Looper;

import org.litepal.crud.callback.UpdateOrDeleteCallback;

public class UpdateOrDeleteExecutor {
    private final int rowsAffected;

    public UpdateOrDeleteExecutor(int rowsAffected) {
        this.rowsAffected = rowsAffected;
    }

    public void listen(final UpdateOrDeleteCallback callback) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onFinish(rowsAffected);
            }
        });
    }
}
