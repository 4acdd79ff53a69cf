/*
 * Stand-in for LitePal 2.x (org.litepal): no registry serves it. Base of a persisted class: its
 * fields are the columns of a table named after the class; baseObjId is the row's id.
 */
package org.litepal.crud;

import org.litepal.crud.async.SaveExecutor;

public class LitePalSupport {
    long baseObjId;

    /**
     * Updates the rows matching the conditions (a where clause with ? and its arguments) with this
     * object's non-null fields, or inserts it when none match or no conditions are given.
     */
    public SaveExecutor saveOrUpdateAsync(String... conditions) {
        return new SaveExecutor(DataHandler.saveOrUpdate(this, conditions));
    }
}
