/*
 * Stand-in for LitePal 2.x (org.litepal): no registry serves it. A query being put together:
 * order and limit, then find runs it.
 */
package org.litepal;

import org.litepal.crud.DataHandler;

import java.util.List;

public class FluentQuery {
    String orderBy;
    private String limit;

    public FluentQuery limit(int value) {
        limit = String.valueOf(value);
        return this;
    }

    public <T> List<T> find(Class<T> modelClass) {
        return DataHandler.find(modelClass, orderBy, limit);
    }
}
