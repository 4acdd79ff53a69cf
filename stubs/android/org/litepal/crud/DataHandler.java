/*
 * Stand-in for LitePal 2.x (org.litepal): no registry serves it. The SQLite work behind LitePal and
 * LitePalSupport: one database per process; a class's table (named after the class, an id key and
 * one column per non-static, non-transient field of type String, Integer, Long, Double, Float or
 * Boolean, or their primitives) is created on first use; rows are read and written by reflection
 * over those fields. All values travel as SQL parameters.
 */
package org.litepal.crud;

import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.database.sqlite.SQLiteStatement;
import android.text.TextUtils;

import org.litepal.annotation.Column;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public final class DataHandler {
    private static SQLiteOpenHelper helper;
    private static final Set<String> created = new HashSet<>();

    private DataHandler() {
    }

    public static synchronized void initialize(Context context) {
        created.clear();
        // The file name and version are fixed and onUpgrade does nothing, unlike LitePal, which
        // takes the database name and version from litepal.xml and alters tables when the version
        // rises. Here a table is only ever created, so a field added to the class later has no
        // column: find then throws on getColumnIndexOrThrow, and saveOrUpdate returns false.
        helper = new SQLiteOpenHelper(context.getApplicationContext(), "litepal.db", null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
    }

    public static synchronized <T> List<T> find(Class<T> modelClass, String orderBy, String limit) {
        SQLiteDatabase db = helper.getWritableDatabase();
        List<Field> fields = fields(modelClass);
        List<T> models = new ArrayList<>();
        Cursor cursor = db.query(table(db, modelClass), null, null, null, null, null, orderBy, limit);
        try {
            Constructor<T> constructor = modelClass.getDeclaredConstructor();
            constructor.setAccessible(true);
            while (cursor.moveToNext()) {
                T model = constructor.newInstance();
                ((LitePalSupport) model).baseObjId = cursor.getLong(cursor.getColumnIndexOrThrow("id"));
                for (Field field : fields) {
                    int index = cursor.getColumnIndexOrThrow(field.getName());
                    if (!cursor.isNull(index)) {
                        field.set(model, read(cursor, index, field.getType()));
                    }
                }
                models.add(model);
            }
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(modelClass.getName(), e);
        } finally {
            cursor.close();
        }
        return models;
    }

    public static synchronized int deleteAll(Class<?> modelClass, String... conditions) {
        SQLiteDatabase db = helper.getWritableDatabase();
        String where = conditions.length > 0 ? conditions[0] : null;
        return db.delete(table(db, modelClass), where, whereArgs(conditions));
    }

    /**
     * Returns false when the write fails, e.g. on a UNIQUE column that already holds the value.
     */
    public static synchronized boolean saveOrUpdate(LitePalSupport model, String... conditions) {
        SQLiteDatabase db = helper.getWritableDatabase();
        String table = table(db, model.getClass());
        List<String> columns = new ArrayList<>();
        List<Object> values = new ArrayList<>();
        try {
            for (Field field : fields(model.getClass())) {
                Object value = field.get(model);
                if (value != null) {
                    columns.add(field.getName());
                    values.add(value);
                }
            }
        } catch (IllegalAccessException e) {
            throw new RuntimeException(model.getClass().getName(), e);
        }
        try {
            List<Long> ids = new ArrayList<>();
            if (conditions.length > 0) {
                Cursor cursor = db.query(table, new String[]{"id"}, conditions[0], whereArgs(conditions),
                        null, null, null);
                while (cursor.moveToNext()) {
                    ids.add(cursor.getLong(0));
                }
                cursor.close();
            }
            if (ids.isEmpty()) {
                StringBuilder sql = new StringBuilder("insert into ").append(table);
                if (columns.isEmpty()) {
                    sql.append(" default values");
                } else {
                    sql.append(" (").append(TextUtils.join(", ", columns)).append(") values (?");
                    for (int i = 1; i < columns.size(); i++) {
                        sql.append(", ?");
                    }
                    sql.append(')');
                }
                SQLiteStatement insert = db.compileStatement(sql.toString());
                try {
                    for (int i = 0; i < values.size(); i++) {
                        DatabaseUtils.bindObjectToProgram(insert, i + 1, values.get(i));
                    }
                    model.baseObjId = insert.executeInsert();
                } finally {
                    insert.close();
                }
                return model.baseObjId != -1;
            }
            if (!columns.isEmpty()) {
                String sql = "update " + table + " set " + TextUtils.join(" = ?, ", columns) + " = ? where id = ?";
                for (long id : ids) {
                    List<Object> args = new ArrayList<>(values);
                    args.add(id);
                    db.execSQL(sql, args.toArray());
                }
            }
            model.baseObjId = ids.get(ids.size() - 1);
            return true;
        } catch (SQLException e) {
            return false;
        }
    }

    private static String[] whereArgs(String[] conditions) {
        return conditions.length > 1 ? Arrays.copyOfRange(conditions, 1, conditions.length) : null;
    }

    /**
     * The class's table name; the table is created the first time the class is used.
     */
    private static String table(SQLiteDatabase db, Class<?> modelClass) {
        String table = modelClass.getSimpleName();
        if (created.add(table)) {
            StringBuilder sql = new StringBuilder("create table if not exists ").append(table)
                    .append(" (id integer primary key autoincrement");
            for (Field field : fields(modelClass)) {
                sql.append(", ").append(field.getName()).append(' ').append(type(field.getType()));
                Column column = field.getAnnotation(Column.class);
                if (column != null && column.unique()) {
                    sql.append(" unique");
                }
                if (column != null && !column.defaultValue().isEmpty()) {
                    sql.append(" default ").append(DatabaseUtils.sqlEscapeString(column.defaultValue()));
                }
            }
            db.execSQL(sql.append(')').toString());
        }
        return table;
    }

    private static List<Field> fields(Class<?> modelClass) {
        List<Field> fields = new ArrayList<>();
        for (Class<?> c = modelClass; c != LitePalSupport.class && c != null; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                int modifiers = field.getModifiers();
                if (!Modifier.isStatic(modifiers) && !Modifier.isTransient(modifiers) && type(field.getType()) != null) {
                    field.setAccessible(true);
                    fields.add(field);
                }
            }
        }
        return fields;
    }

    /**
     * Only these types become columns. A field of any other type, such as java.util.Date, which
     * LitePal itself stores, is skipped by fields() and so is never written or read.
     */
    private static String type(Class<?> type) {
        if (type == String.class) {
            return "text";
        }
        if (type == Double.class || type == double.class || type == Float.class || type == float.class) {
            return "real";
        }
        if (type == Integer.class || type == int.class || type == Long.class || type == long.class
                || type == Boolean.class || type == boolean.class) {
            return "integer";
        }
        return null;
    }

    private static Object read(Cursor cursor, int index, Class<?> type) {
        if (type == String.class) {
            return cursor.getString(index);
        }
        if (type == Integer.class || type == int.class) {
            return cursor.getInt(index);
        }
        if (type == Long.class || type == long.class) {
            return cursor.getLong(index);
        }
        if (type == Double.class || type == double.class) {
            return cursor.getDouble(index);
        }
        if (type == Float.class || type == float.class) {
            return cursor.getFloat(index);
        }
        return cursor.getInt(index) != 0;
    }
}
