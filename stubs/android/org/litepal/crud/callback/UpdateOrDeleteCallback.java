/*
 * Stand-in for LitePal 2.x (org.litepal): no registry serves it. Answer of an async update or
 * delete: the number of rows it changed.
 */
package org.litepal.crud.callback;

public interface UpdateOrDeleteCallback {
    void onFinish(int rowsAffected);
}
