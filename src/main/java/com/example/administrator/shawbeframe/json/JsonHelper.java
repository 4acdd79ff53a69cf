/*
 * Singleton wrapper around one shared Gson instance, created on first getInstance, used to convert
 * objects to and from JSON.
 */
package com.example.administrator.shawbeframe.json;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.lang.reflect.Type;

public class JsonHelper {

    private static JsonHelper instance;

    private Gson gson;

    private JsonHelper() {
        // Only fields marked @Expose are read or written. Null fields are written as JSON null,
        // and characters such as < and & are not escaped.
        gson = new GsonBuilder().excludeFieldsWithoutExposeAnnotation()
                .serializeNulls().disableHtmlEscaping().create();
    }

    public static JsonHelper getInstance() {
        if (instance == null) {
            synchronized (JsonHelper.class) {
                if (instance == null) {
                    instance = new JsonHelper();
                }
            }
        }
        return instance;
    }

    public <T> T fromJson(String json, Class<T> desTClass) {
        return gson.fromJson(json, desTClass);
    }

    /**
     * Use this overload for generic targets such as lists, where a Class object cannot carry the
     * element type.
     */
    public <T> T fromJson(String json, Type type) {
        return gson.fromJson(json, type);
    }

    public String toJson(Object object) {
        return gson.toJson(object);
    }

    public String toJson(Object object, Type type) {
        return gson.toJson(object, type);
    }

    public Gson getGson() {
        return gson;
    }
}
