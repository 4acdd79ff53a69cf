package com.example.administrator.shawbevolley.http;

import android.content.Context;
import android.preference.PreferenceManager;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.toolbox.HurlStack;
import com.android.volley.toolbox.NoCache;
import com.example.administrator.shawbevolley.callback.ResponseCallback;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.Charset;
import java.util.HashMap;
import java.util.Map;

/**
 * 网络请求管理. One Volley queue per app. Every request carries the stored login token in the
 * header "token"; a reply (a JSON object) arrives on the main thread through
 * ResponseCallback.onJsonResponse, a failure (a reply that is no JSON object included) through
 * onError, both with the request code the request was sent with.
 */
public class RequestManager {

    /**
     * Default SharedPreferences key of the login token (the store PrefUtils uses too).
     */
    private static final String KEY_TOKEN = "key_token";

    private static final Charset UTF_8 = Charset.forName("UTF-8");

    private static RequestManager instance;

    private final Context context;

    private final RequestQueue queue;

    private RequestManager(Context context) {
        this.context = context.getApplicationContext();
        // Built as Volley.newRequestQueue builds it for Android 2.3 and later, without a cache
        // (replies are never cached); newRequestQueue itself names the legacy Apache client,
        // which a JVM host cannot load.
        queue = new RequestQueue(new NoCache(), new BasicNetwork(new HurlStack()));
        queue.start();
    }

    /**
     * The manager of the running app (a new app, as each Robolectric test makes, gets a new one).
     */
    public static RequestManager getInstance(Context context) {
        synchronized (RequestManager.class) {
            if (instance == null || instance.context != context.getApplicationContext()) {
                if (instance != null) {
                    instance.queue.stop();
                }
                instance = new RequestManager(context);
            }
        }
        return instance;
    }

    public static RequestManager get(Context context) {
        return getInstance(context);
    }

    public static RequestManager with(Context context) {
        return getInstance(context);
    }

    /**
     * 保存登录token, sent with every later request.
     */
    public void setToken(Context context, String token) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString(KEY_TOKEN, token).apply();
    }

    /**
     * @param method a Volley Request.Method; DEPRECATED_GET_OR_POST (-1) posts a body and gets
     *               without one
     */
    public void addRequestWithMethod(Object tag, Object requestCode, String url, JSONObject body, int method, ResponseCallback callback) {
        if (method == Request.Method.DEPRECATED_GET_OR_POST) {
            method = body != null ? Request.Method.POST : Request.Method.GET;
        }
        byte[] content = body != null ? body.toString().getBytes(UTF_8) : null;
        add(new BodyRequest(method, url, content, "application/json; charset=utf-8", requestCode, callback), tag);
    }

    /**
     * JSON POST of body, or GET when body is null.
     */
    public void addRequest(Object tag, Object requestCode, String url, JSONObject body, ResponseCallback callback) {
        addRequestWithMethod(tag, requestCode, url, body, Request.Method.DEPRECATED_GET_OR_POST, callback);
    }

    public void addJsonRequest(Object tag, Object requestCode, String url, JSONObject body, ResponseCallback callback) {
        addRequest(tag, requestCode, url, body, callback);
    }

    public void post(Object tag, Object requestCode, String url, JSONObject body, ResponseCallback callback) {
        addRequest(tag, requestCode, url, body, callback);
    }

    public void request(Object tag, Object requestCode, String url, JSONObject body, ResponseCallback callback) {
        addRequest(tag, requestCode, url, body, callback);
    }

    public void send(Object tag, Object requestCode, String url, JSONObject body, ResponseCallback callback) {
        addRequest(tag, requestCode, url, body, callback);
    }

    public void sendRequest(Object tag, Object requestCode, String url, JSONObject body, ResponseCallback callback) {
        addRequest(tag, requestCode, url, body, callback);
    }

    public void sendJsonRequest(Object tag, Object requestCode, String url, JSONObject body, ResponseCallback callback) {
        addRequest(tag, requestCode, url, body, callback);
    }

    /**
     * GET without a body.
     */
    public void get(Object tag, Object requestCode, String url, ResponseCallback callback) {
        addRequest(tag, requestCode, url, null, callback);
    }

    public void request(Object tag, Object requestCode, String url, ResponseCallback callback) {
        get(tag, requestCode, url, callback);
    }

    public void addRequest(Object tag, Object requestCode, String url, ResponseCallback callback) {
        get(tag, requestCode, url, callback);
    }

    public void sendRequest(Object tag, Object requestCode, String url, ResponseCallback callback) {
        get(tag, requestCode, url, callback);
    }

    /**
     * 上传文件: a multipart/form-data POST of the text params and the file under fileField. A blank
     * fileName sends the file's own name.
     */
    public void upload(Object tag, Object requestCode, String url, String fileField, File file, String fileName,
                       Map<String, String> params, ResponseCallback callback) {
        String boundary = "----" + System.currentTimeMillis();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            if (params != null) {
                for (Map.Entry<String, String> entry : params.entrySet()) {
                    out.write(("--" + boundary + "\r\nContent-Disposition: form-data; name=\"" + entry.getKey()
                            + "\"\r\n\r\n" + entry.getValue() + "\r\n").getBytes(UTF_8));
                }
            }
            String name = fileName == null || fileName.length() == 0 ? file.getName() : fileName;
            out.write(("--" + boundary + "\r\nContent-Disposition: form-data; name=\"" + fileField + "\"; filename=\""
                    + name + "\"\r\nContent-Type: application/octet-stream\r\n\r\n").getBytes(UTF_8));
            InputStream in = new FileInputStream(file);
            try {
                byte[] buffer = new byte[8192];
                int len;
                while ((len = in.read(buffer)) != -1) {
                    out.write(buffer, 0, len);
                }
            } finally {
                in.close();
            }
            out.write(("\r\n--" + boundary + "--\r\n").getBytes(UTF_8));
        } catch (IOException e) {
            // An unreadable file fails like a request: onError, posted to the main thread.
            queue.getResponseDelivery().postError(new BodyRequest(Request.Method.POST, url, null, null, requestCode, callback),
                    new VolleyError(e));
            return;
        }
        add(new BodyRequest(Request.Method.POST, url, out.toByteArray(),
                "multipart/form-data; boundary=" + boundary, requestCode, callback), tag);
    }

    public void request(Object tag, Object requestCode, String url, String fileField, File file, String fileName,
                        Map<String, String> params, ResponseCallback callback) {
        upload(tag, requestCode, url, fileField, file, fileName, params, callback);
    }

    /**
     * 取消tag的全部请求; their callbacks are not called any more.
     */
    public void cancelAll(Object tag) {
        queue.cancelAll(tag);
    }

    public void cancel(Object tag) {
        cancelAll(tag);
    }

    public void cancelRequests(Object tag) {
        cancelAll(tag);
    }

    public void unregister(Object tag) {
        cancelAll(tag);
    }

    private void add(BodyRequest request, Object tag) {
        request.setTag(tag);
        // Requests are not cached and not sent twice: a timed-out POST may already have been done.
        request.setShouldCache(false);
        request.setRetryPolicy(new DefaultRetryPolicy(15000, 0, 1f));
        queue.add(request);
    }

    /**
     * A request with a raw body and the token header, whose reply is read as UTF-8 unless it names
     * another charset.
     */
    private class BodyRequest extends Request<JSONObject> {

        private final byte[] body;
        private final String contentType;
        private final Object requestCode;
        private final ResponseCallback callback;

        BodyRequest(int method, String url, byte[] body, String contentType, final Object requestCode,
                    final ResponseCallback callback) {
            super(method, url, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    callback.onError(requestCode, error);
                }
            });
            this.body = body;
            this.contentType = contentType;
            this.requestCode = requestCode;
            this.callback = callback;
        }

        @Override
        public Map<String, String> getHeaders() {
            Map<String, String> headers = new HashMap<>();
            headers.put("token", PreferenceManager.getDefaultSharedPreferences(context).getString(KEY_TOKEN, ""));
            return headers;
        }

        @Override
        public String getBodyContentType() {
            return contentType;
        }

        @Override
        public byte[] getBody() {
            return body;
        }

        @Override
        protected Response<JSONObject> parseNetworkResponse(NetworkResponse response) {
            try {
                String text = new String(response.data, Charset.forName(HttpHeaderParser.parseCharset(response.headers, "UTF-8")));
                return Response.success(new JSONObject(text), HttpHeaderParser.parseCacheHeaders(response));
            } catch (JSONException e) {
                return Response.error(new ParseError(e));
            }
        }

        @Override
        protected void deliverResponse(JSONObject response) {
            callback.onJsonResponse(requestCode, response);
        }
    }
}
