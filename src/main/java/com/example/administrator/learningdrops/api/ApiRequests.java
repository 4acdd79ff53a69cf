/*
 * Routes every API call through RequestManager. Each method logs the body, turns the request code
 * into a full URL with ApiPaths.buildUrl, then hands the tag, code, URL, body and callback to the
 * shared manager.
 */
package com.example.administrator.learningdrops.api;

import android.content.Context;

import com.example.administrator.shawbeframe.json.DebugLogger;
import com.example.administrator.shawbevolley.callback.ResponseCallback;
import com.example.administrator.shawbevolley.http.RequestManager;

import org.json.JSONObject;

public class ApiRequests {

    public static void sendRequest(Context context, Object tag, Object requestCode, JSONObject postBody, ResponseCallback responseCallback) {

        // Calls postBody.toString(), so a null body throws NullPointerException here; use
        // sendRequestNullable for a body that may be null.
        DebugLogger.getInstance().debug(ApiRequests.class.getName(), postBody.toString());

        // The cast unboxes requestCode, so anything that is not an Integer throws
        // ClassCastException.
        String path = ApiPaths.buildUrl((Integer) requestCode);

        RequestManager.getInstance(context).addRequest(tag, requestCode, path, postBody, responseCallback);

    }

    public static void sendRequestNullable(Context context, Object tag, Object requestCode, JSONObject postBody, ResponseCallback responseCallback) {

        // A null body is logged as an empty string instead of failing.
        String log = postBody == null ? "" : postBody.toString();

        DebugLogger.getInstance().debug(ApiRequests.class.getName(), log);

        String path = ApiPaths.buildUrl((Integer) requestCode);

        RequestManager.getInstance(context).addRequestWithMethod(tag, requestCode, path, postBody, -1,
                responseCallback);

    }

}
