/*
 * Resolves app-specific directory paths, choosing external storage when it is mounted and internal
 * storage otherwise. getDirPath also creates the folder before returning.
 */
package com.example.administrator.shawbeframe.json;

import android.content.Context;
import android.os.Environment;

import java.io.File;

public class StorageUtil {
    /**
     * 获取系统的缓存目录
     */
    public static String getCacheDirPath(Context context) {
        File cacheDir;
        // 有外置设备，并未被移除时
        if (Environment.MEDIA_MOUNTED.equals(Environment
                .getExternalStorageState())) {
            // The app's cache folder on external storage, which needs no extra permission.
            cacheDir = context.getExternalCacheDir();
        } else {
            cacheDir = context.getCacheDir();
        }
        return cacheDir.getPath();
    }

    /**
     * 获取路径
     *
     * @param context context
     * @param dirType 0: 文件目录, 1: 缓存目录
     * @return 在对应目录下建立子目录后返回其路径
     */
    public static String getDirPath(Context context, int dirType) {
        String path = "";
        switch (dirType) {
            case 0:
                // Type 0 is the files folder with the subdirectory "appfiles".
                path = getFilesDirPath(context, "appfiles");
                break;
            case 1:
                // Type 1 puts the same "appfiles" subdirectory under the cache folder.
                path = getCacheDirPath(context) + File.separator + "appfiles";
                break;
            default:
                break;
        }
        File dir = new File(path);
        if (!dir.exists()) {
            // mkdirs also creates any missing parent folders.
            dir.mkdirs();
        }
        return dir.getPath();
    }

    public static String getFilesDirPath(Context context, String type) {
        String path;
        if (Environment.MEDIA_MOUNTED.equals(Environment
                .getExternalStorageState())) {
            // The system names this subfolder after type and creates it.
            path = context.getExternalFilesDir(type).getPath();
        } else {
            // The internal path is only built as a string here; getDirPath creates the folder.
            path = context.getFilesDir() + File.separator + type;
        }
        return path;
    }
}
