package com.example.administrator.learningdrops.g;

import android.content.Context;

/**
 * 本地数据库`learning.db`管理类
 * 使用方法:
 *      访问数据库前调用acquire()，访问后调用release()，再通过isIdle()判断是否可以关闭数据库。
 */
public class DatabaseManager {
    /**
     * One helper is shared by every caller. openCount tracks how many callers are using the
     * database right now.
     */
    private static LearningDbHelper instance;
    private static int openCount = 0;

    /**
     * Creates new database helper, if it not yet initialized.
     *
     * @param context the context.
     */
    public static LearningDbHelper getHelper(Context context) {
        if (instance == null) {
            synchronized (LearningDbHelper.class) {
                // The application context is used so the static helper holds no Activity. Version
                // 1 is what onUpgrade compares against.
                instance = new LearningDbHelper(context.getApplicationContext(), "learning.db", null, 1);
            }
        }
        return instance;
    }

    /**
     * Acquires the control to database, to prevent it from closing by other threads
     */
    public static void acquire() {
        // Every acquire must be matched by exactly one release. Otherwise isIdle never turns true,
        // or it turns true too early.
        openCount++;
    }

    /**
     * Releases the control to database
     */
    public static void release() {
        openCount--;
    }

    /**
     * Dose database is idle (i.e. no one use database)
     *
     * @return
     * {@code true} - when nobody use database now, {@code false} - vice versa.
     */
    public static boolean isIdle() {
        // Uses <= rather than == so that extra releases still count as idle.
        return openCount <= 0;
    }
}
