/*
 * Each start runs on a fresh thread: download copies the URL's body into the named file, and the
 * outcome is put in an Intent. A Runnable posted to the main thread then broadcasts that Intent
 * locally to the activity AppManager reports as current, and stops the service for that start id.
 */
package com.example.administrator.shawbeframe.update;

import android.app.Activity;
import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.support.v4.content.LocalBroadcastManager;

import com.example.administrator.shawbeframe.manager.AppManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 更新服务: downloads the new version (extras "downUrl" and "apkName") into the app's external
 * files directory, then tells the page in front by a local broadcast on its class name:
 * bd_apk_service_type 6001 once the file is saved, 6002 with errorInfo (the HTTP status or the
 * exception's message) otherwise.
 */
public class ApkDdService extends Service {

    /**
     * Main-looper handler, so the AppManager lookup, the broadcast and stopSelf run on the main
     * thread, not the download thread.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    @Override
    public int onStartCommand(final Intent intent, int flags, final int startId) {
        // The network read blocks, and Android forbids network access on the main thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                final Intent result = new Intent();
                try {
                    download(intent.getStringExtra("downUrl"),
                            new File(getExternalFilesDir(null), intent.getStringExtra("apkName")));
                    result.putExtra("bd_apk_service_type", 6001);
                } catch (IOException e) {
                    result.putExtra("bd_apk_service_type", 6002).putExtra("errorInfo", e.getMessage());
                }
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        Activity current = AppManager.getInstance().currentActivity();
                        // With no activity in front nothing is broadcast and the outcome is
                        // dropped, but the service still stops.
                        if (current != null) {
                            result.setAction(current.getClass().getName());
                            LocalBroadcastManager.getInstance(ApkDdService.this).sendBroadcast(result);
                        }
                        // stopSelf(startId) stops only when this is the latest start, so an
                        // overlapping download keeps the service running.
                        stopSelf(startId);
                    }
                });
            }
        }).start();
        return START_NOT_STICKY;
    }

    private static void download(String downUrl, File file) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(downUrl).openConnection();
        try {
            // Any status but 200, e.g. 404, throws IOException "HTTP 404", which onStartCommand
            // reports as 6002 with errorInfo "HTTP 404".
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                throw new IOException("HTTP " + connection.getResponseCode());
            }
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) > 0; ) {
                    out.write(buffer, 0, n);
                }
            }
        } finally {
            // Runs on success, on a bad status and on a failed copy, so the connection is released
            // in every case.
            connection.disconnect();
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
