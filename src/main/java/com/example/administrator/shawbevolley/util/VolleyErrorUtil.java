/*
 * Maps a Volley request failure to the string resource id of a user-facing message. It tests the
 * error's class against six Volley error types in a fixed order, and anything that matches none of
 * them gets an unknown-error message.
 */
package com.example.administrator.shawbevolley.util;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkError;
import com.android.volley.NoConnectionError;
import com.android.volley.ParseError;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.example.administrator.shawbevolley.R;

public class VolleyErrorUtil {

    /**
     * 错误提示的字符串资源. NoConnectionError is checked before NetworkError, its superclass.
     */
    public static int getErrorMessageRes(VolleyError error) {
        if (error instanceof TimeoutError) {
            return R.string.volley_error_timeout;
        } else if (error instanceof NoConnectionError) {
            return R.string.volley_error_no_connection;
        } else if (error instanceof AuthFailureError) {
            return R.string.volley_error_auth;
        } else if (error instanceof ServerError) {
            return R.string.volley_error_server;
        } else if (error instanceof NetworkError) {
            return R.string.volley_error_network;
        } else if (error instanceof ParseError) {
            return R.string.volley_error_parse;
        }
        // A null error also lands here, since instanceof is false for null, as does any
        // VolleyError type not tested above.
        return R.string.volley_error_unknown;
    }
}
