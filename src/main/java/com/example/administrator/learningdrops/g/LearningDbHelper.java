/*
 * SQLiteOpenHelper subclass that runs the agency and the course search-record CREATE statements
 * when the database file is first created. The caller passes the file name, cursor factory and
 * version.
 */
package com.example.administrator.learningdrops.g;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * 数据库创建及版本管理
 */

public class LearningDbHelper extends SQLiteOpenHelper {
    public LearningDbHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
        super(context, name, factory, version);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL(SearchRecordDao.createAgencyTableSql());
        db.execSQL(SearchRecordDao.createCourseTableSql());
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }
}
