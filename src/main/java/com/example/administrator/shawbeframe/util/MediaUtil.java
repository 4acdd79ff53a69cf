/*
 * Two Android helpers: one opens the dialer with a number filled in, the other writes a bitmap as
 * a JPEG into a folder on external storage and asks the media scanner to index the new file.
 */
package com.example.administrator.shawbeframe.util;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * @describe 多媒体的处理
 */
public class MediaUtil {

    /**
     * 描述：拨号.
     * @param context  活动的上下文.
     * @param phone    手机号.
     */
    public static void dial(Context context, String phone) {
        Intent callIntent = new Intent();
        callIntent.setAction(Intent.ACTION_DIAL);
        callIntent.setData(Uri.parse("tel:" + phone));
        // Starting the activity only when one resolves avoids ActivityNotFoundException on devices
        // with no dialer.
        if (callIntent.resolveActivity(context.getPackageManager()) != null) {
            context.startActivity(callIntent);
        }
    }

    //保存图片到外部存储，并通知系统扫描
    public static boolean saveBitmap(Context context, Bitmap bitmap) {
        String root = Environment.getExternalStorageDirectory().getAbsolutePath();
        File file = new File((root + File.separator + "demoapp"));
        if (!file.exists()) {
            // If the folder can't be created, opening the stream below throws an IOException and
            // the method returns false.
            file.mkdir();
        }
        // The file is named after the current time in milliseconds.
        String name = System.currentTimeMillis() + ".jpg";
        File iconPath = new File(file, name);
        try {
            FileOutputStream fos = new FileOutputStream(iconPath);
            // Quality is 60 out of 100; the result reflects compress alone, and the scan broadcast
            // is sent whichever way it went.
            boolean isSaved = bitmap.compress(Bitmap.CompressFormat.JPEG, 60, fos);
            fos.flush();
            fos.close();
            //显示系统相册
            Uri fileUri  = Uri.fromFile(iconPath);
            Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, fileUri);
            context.sendBroadcast(intent);
            return (isSaved);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return false;
    }

}
