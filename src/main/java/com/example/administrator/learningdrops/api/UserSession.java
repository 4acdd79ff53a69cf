/*
 * Reads the signed-in user's id, name, type and token from stored preferences and returns a
 * fallback when a value is absent. Login state depends only on whether the token is non-empty.
 */
package com.example.administrator.learningdrops.api;

import android.content.Context;

import com.example.administrator.shawbeframe.json.IntentKeys;
import com.example.administrator.shawbeframe.util.PrefUtils;
import com.example.administrator.shawbeframe.util.Validator;

public class UserSession {

    public static Long getUserId(Context context) {
        // -1 is the marker for an absent id and is turned into null, so a stored id of -1 also
        // reads back as null.
        Long val = PrefUtils.getLong(context, IntentKeys.getKey(4), -1L);
        return val == -1L ? null : val;
    }

    public static String getUserName(Context context) {
        return PrefUtils.getString(context, IntentKeys.getKey(5), "");
    }

    public static Integer getUserType(Context context) {
        return PrefUtils.getInt(context, IntentKeys.getKey(6), 0);
    }

    public static String getToken(Context context) {
        return PrefUtils.getString(context, "key_token", "");
    }

    /**
     * Gives the same result as hasToken; no other stored field is checked.
     */
    public static boolean isLoggedIn(Context context) {
        return Validator.isNotEmpty(getToken(context));
    }

    public static boolean hasToken(Context context) {
        return Validator.isNotEmpty(UserSession.getToken(context));
    }

}
