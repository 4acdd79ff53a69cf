/*
 * Reads an int or long from a Bundle as a boxed value. It returns null when the bundle is null or
 * the value read equals def.
 */
package com.example.administrator.learningdrops.h;

import android.os.Bundle;

/**
 * 取Bundle
 */

public class BundleValues {
    public static Integer getIntOrNull(Bundle bundle, String key, int def) {
        if (bundle == null) return null;
        int result = bundle.getInt(key, def);
        // A key that really holds def, such as 0 when def is 0, looks the same as a missing key
        // and also gives null.
        return result == def ? null : result;
    }

    public static Long getLongOrNull(Bundle bundle, String key, long def) {
        if (bundle == null) return null;
        long result = bundle.getLong(key, def);
        return result == def ? null : result;
    }
}
