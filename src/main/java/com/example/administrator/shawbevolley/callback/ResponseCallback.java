package com.example.administrator.shawbevolley.callback;

import com.android.volley.VolleyError;

import org.json.JSONObject;

/**
 * 请求结果回调. Every method runs on the main thread; requestCode is the code the request was
 * sent with.
 */
public interface ResponseCallback {

    void onStringResponse(Object requestCode, String result);

    void onJsonResponse(Object requestCode, JSONObject result);

    void onError(Object requestCode, VolleyError error);
}
