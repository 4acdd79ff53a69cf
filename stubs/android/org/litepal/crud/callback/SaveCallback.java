/*
 * Stand-in for LitePal 2.x (org.litepal): no registry serves it. Answer of an async save.
 */
package org.litepal.crud.callback;

public interface SaveCallback {
    void onFinish(boolean success);
}
