/*
 * Stand-in for LitePal 2.x (org.litepal): no registry serves it. Entry of the object store:
 * initialize once per process, then query and delete rows of a LitePalSupport class.
 */
package org.litepal;

import android.content.Context;

import org.litepal.crud.DataHandler;
import org.litepal.crud.async.UpdateOrDeleteExecutor;

public class LitePal {

    public static void initialize(Context context) {
        DataHandler.initialize(context);
    }

    public static FluentQuery order(String column) {
        FluentQuery query = new FluentQuery();
        query.orderBy = column;
        return query;
    }

    /**
     * Deletes the rows of the class matching the conditions (a where clause with ? and its
     * arguments; none deletes all rows).
     */
    public static UpdateOrDeleteExecutor deleteAllAsync(Class<?> modelClass, String... conditions) {
        return new UpdateOrDeleteExecutor(DataHandler.deleteAll(modelClass, conditions));
    }
}
