package com.example.administrator.learningdrops.g;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.example.administrator.shawbeframe.json.DebugLogger;
import com.example.administrator.shawbeframe.util.DateUtil;
import com.example.administrator.shawbeframe.util.Validator;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索记录数据(二级)表  存储 查询的信息
 * Searched records information
 */

public class SearchRecordDao {

    //区分搜索类型
    //Record type: course is 0, any other value is agency
    public static final int RECORD_TYPE_COURSE = 0;

    /**
     * Any recordType other than RECORD_TYPE_COURSE selects the agency table, including values
     * other than 1.
     */
    public static final int RECORD_TYPE_AGENCY = 1;
    /**
     * Table ids (0, 1) and field ids (2, 3, 4) share one switch in tableName, so all five must
     * stay distinct. A duplicate case label will not compile.
     */
    private static final int TABLE_SEARCH_RECORD_COURSE = 0;
    private static final int TABLE_SEARCH_RECORD_AGENCY = 1;
    //Fields of table
    //id, integer, primary key
    private static final int FIELD_SEARCH_RECORD_ID = 2;

    private static final int FIELD_SEARCH_RECORD_INFO =3;
    //timeStamp , long
    private static final int FIELD_SEARCH_RECORD_TIME = 4;

    /**
     * Returns the number of rows deleted. Returns null if the database was not open. All rows of
     * the chosen table are removed.
     */
    public static Integer deleteRecords(Context context, int searchType) {
        Integer result = null;
        LearningDbHelper dbHelper = DatabaseManager.getHelper(context);
        if (dbHelper != null) {
            DatabaseManager.acquire();
            SQLiteDatabase database = dbHelper.getWritableDatabase();
            if (database.isOpen()) {
                result = database.delete(tableName(searchType == RECORD_TYPE_COURSE
                        ? TABLE_SEARCH_RECORD_COURSE : TABLE_SEARCH_RECORD_AGENCY), null, null);
            }
            // The database is released before the idle check, so this caller's own count does not
            // keep it open.
            DatabaseManager.release();
            if (DatabaseManager.isIdle()) {
                database.close();
            }
        }
        return result;
    }

    public static String createCourseTableSql() {
        StringBuilder sql = new StringBuilder("create table if not exists ");
        sql.append(tableName(TABLE_SEARCH_RECORD_COURSE));
        sql.append("(");
        sql.append(tableName(FIELD_SEARCH_RECORD_ID));
        // "integer primary key autoincrement",
        sql.append(" integer primary key autoincrement,");

        sql.append(tableName(FIELD_SEARCH_RECORD_TIME));
        sql.append(" integer,");
        sql.append(tableName(FIELD_SEARCH_RECORD_INFO));
        // Because of the unique constraint on the info text, saving the same search again replaces
        // the old row instead of adding another.
        sql.append(" varchar(50) unique");
        sql.append(")");
        return sql.toString();
    }

    public static String createAgencyTableSql() {
        StringBuilder sql = new StringBuilder("create table if not exists ");
        sql.append(tableName(TABLE_SEARCH_RECORD_AGENCY));
        sql.append("(");
        sql.append(tableName(FIELD_SEARCH_RECORD_ID));

        sql.append(" integer primary key autoincrement,");

        sql.append(tableName(FIELD_SEARCH_RECORD_TIME));
        sql.append(" integer,");
        sql.append(tableName(FIELD_SEARCH_RECORD_INFO));

        // Same layout as the course table. Keep the two in step, because both are filled and read
        // by the same code.
        sql.append(" varchar(50) unique");
        sql.append(")");
        return sql.toString();
    }

    /**
     * Maps both table ids and field ids to SQL names. An unknown id yields an empty string.
     */
    private static String tableName(int name) {
        String tableName = "";
        switch (name) {
            case TABLE_SEARCH_RECORD_COURSE:
                tableName = "search_record_course_table";
                break;
            case TABLE_SEARCH_RECORD_AGENCY:
                tableName = "search_record_agency_table";
                break;
            case FIELD_SEARCH_RECORD_ID:
                tableName = "search_record_id";
                break;
            case FIELD_SEARCH_RECORD_TIME:
                tableName = "search_record_time";
                break;
            case FIELD_SEARCH_RECORD_INFO:
                tableName = "search_record_info";
                break;
        }
        return tableName;
    }

    /**
     * 获取搜索记录列表
     * @param context
     * @param searchType
     * @param start
     * @param size
     * @param isASC  true按搜索时间降序, false升序, null不排序
     * @return
     */
    public static List<String> queryRecords(Context context,int searchType ,Integer start, Integer size, Boolean isASC) {
        // The result is never null. An unopened database or empty table gives an empty list.
        List<String> recordSearchEntityList = new ArrayList<>();
        LearningDbHelper dbHelper = DatabaseManager.getHelper(context);
        if(null != dbHelper) {
            DatabaseManager.acquire();
            SQLiteDatabase database = dbHelper.getReadableDatabase();
            if(database.isOpen()){
                String tableName = tableName(TABLE_SEARCH_RECORD_COURSE);
                // Any type other than course reads the agency table, matching saveRecord.
                if(searchType != RECORD_TYPE_COURSE)
                    tableName = tableName(TABLE_SEARCH_RECORD_AGENCY);
                //根据条件检索数据库
                /**
                 * The SQL database. Returns a cursor
                 *
                 * @param table The table name to compile the query against.
                 * @param columns A list of which columns to return. Passing null will
                 *            return all columns, which is discouraged to prevent reading
                 *            data from storage that isn't going to be used.
                 *            所要几个的列
                 * @param selection A filter declaring which rows to return, formatted as an SQL
                 *            WHERE clause (excluding the WHERE itself). Passing null will
                 *            return all rows for the given table.
                 *            遵循sql条件
                 * @param selectionArgs You may include ?s in selection, which will be replaced by
                 *            the values from selectionArgs, in order that they appear in
                 *            the selection. The values will be bound as Strings.
                 *            遵循定制sql条件
                 * @param groupBy A filter declaring how to group rows, formatted as an SQL
                 *            GROUP BY clause (excluding the GROUP BY itself). Passing null
                 *            will cause the rows to not be grouped.
                 *              分组
                 * @param having A filter declare which row groups to include in the cursor,
                 *            if row grouping is being used, formatted as an SQL HAVING
                 *            clause (excluding the HAVING itself). Passing null will cause
                 *            all row groups to be included, and is required when row
                 *            grouping is not being used.
                 *              被定制的和在cursor中
                 * @param orderBy How to order the rows, formatted as an SQL ORDER BY clause
                 *            (excluding the ORDER BY itself). Passing null will use the
                 *            default sort order, which may be unordered.
                 *            排序
                 * @param limit Limits the number of rows returned by the query,
                 *            formatted as LIMIT clause. Passing null denotes no LIMIT clause.
                 *            现在返回的条数
                 * @return A {@link Cursor} object, which is positioned before the first entry. Note that
                 * {@link Cursor}s are not synchronized, see the documentation for more details.
                 * @see Cursor 若query查找到的结果是多条记录，这时就需要另一个Cursor了
                 * cursor是返回的结果集的游标
                 * @see Cursor#moveToNext()
                 */
                Cursor cursor = database.query(tableName, null, null, null,null,null,
                        isASC == null ? null :
                                tableName(FIELD_SEARCH_RECORD_TIME) + (isASC ? " " + "desc"  : " " + "asc"),
                        start == null && size == null ? null :
                                (start != null && size != null ? start + "," + size :
                                        (start != null ? start + "," + (start + 9) : "0" + "," + size))
                        );

                // SQLite reads "a,b" as offset a and count b. isASC true orders newest first and
                // false oldest first. With only start, say 10, the limit becomes "10,19", meaning
                // skip 10 and take 19. With only size, say 5, it becomes "0,5".
                if(null != cursor) {
                    while (cursor.moveToNext()) {
                        // The column index is looked up per row by name, so the column order in
                        // the table does not matter.
                        int index = cursor.getColumnIndex(tableName(FIELD_SEARCH_RECORD_INFO));
                        String entity = cursor.getString(index);
                        recordSearchEntityList.add(entity);
                    }
                    // The cursor is closed before release, so it is never read after the database
                    // may close.
                    cursor.close();
                }
            }
            DatabaseManager.release();
            if(DatabaseManager.isIdle()){
                database.close();
            }
        }

        return recordSearchEntityList;
    }

    /**

     * @param context
     * @param info    搜索对应的字段
     * @param recordType 类型判断
     */
    public static void saveRecord(Context context, String info, int recordType) {
        // Null or empty info is ignored, so no empty search is stored.
        if (Validator.isNotEmpty(info)) {
            LearningDbHelper dbHelper = DatabaseManager.getHelper(context);
            if (null != dbHelper) {
                DatabaseManager.acquire();
                SQLiteDatabase database = dbHelper.getWritableDatabase();

                if (database.isOpen()) {
                    //for batch updating
                    database.beginTransaction();
                    //store map , ContentValues
                    ContentValues cv = new ContentValues();
                    // Because info is unique, replace deletes any row with the same text and
                    // inserts a new one with a fresh id. The search time is updated to now.
                    cv.put(tableName(FIELD_SEARCH_RECORD_INFO), info);
                    cv.put(tableName(FIELD_SEARCH_RECORD_TIME), DateUtil.currentTimeMillis());
                    String tableName = tableName(TABLE_SEARCH_RECORD_COURSE);
                    if (recordType != RECORD_TYPE_COURSE)
                        tableName = tableName(TABLE_SEARCH_RECORD_AGENCY);
                    //存在 特定列 replace
                    //存在关系 才知道要不要替换 数据
                    //可重复替换
                    database.replace(tableName, null, cv);
                    // setTransactionSuccessful must come before endTransaction, or the replace is
                    // rolled back.
                    database.setTransactionSuccessful();
                    database.endTransaction();
                    DebugLogger.getInstance().debug(SearchRecordDao.class.getName(), "info:" + info + "recordType:" + recordType);
                }

                // Runs whether or not the database was open, so acquire and release stay balanced.
                DatabaseManager.release();
                if (DatabaseManager.isIdle()) {
                    database.close();
                }
            }
        }
    }
}
