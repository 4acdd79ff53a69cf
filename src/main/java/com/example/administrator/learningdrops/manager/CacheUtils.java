/*
 * Measures and clears the app's cache folders. getCacheSizeBytes adds the internal cache to the
 * external one while external storage is mounted, and formatSize scales the byte count.
 * clearAllCache deletes the same two trees that the size covers, each through a recursive walk.
 */
package com.example.administrator.learningdrops.manager;

import android.content.Context;
import android.os.Environment;

import com.example.administrator.shawbeframe.util.BigDecimalUtil;

import java.io.File;

public class CacheUtils {

    /**
     * Divides by 1024 until the value drops below 1, then rounds it through BigDecimalUtil. For
     * example, 1536 bytes becomes 1.5 kilobytes. Below 1024 the raw double is returned as text, so
     * 512 gives "512.0".
     */
    public static String formatSize(double size) {
        double kilobytes = size / 1024.0D;
        if (kilobytes < 1.0D) {
            return size + "";
        }
        double megabytes = kilobytes / 1024.0D;
        if (megabytes < 1.0D) {
            return BigDecimalUtil.roundDoubleWithSuffix(kilobytes, 2, true, "");
        }
        double gigabytes = megabytes / 1024.0D;
        if (gigabytes < 1.0D) {
            return BigDecimalUtil.roundDoubleWithSuffix(megabytes, 2, true, "");
        }
        double terabytes = gigabytes / 1024.0D;
        if (terabytes < 1.0D) {
            return BigDecimalUtil.roundDoubleWithSuffix(gigabytes, 2, true, "");
        }
        return BigDecimalUtil.roundDoubleWithSuffix(terabytes, 2, true, "");
    }

    public static String getInternalCacheSize(Context context) {
        return formatSize((double) getFileSize(context.getCacheDir()));
    }

    public static String getTotalCacheSize(Context context) {
        long totalSize = getCacheSizeBytes(context);
        return formatSize((double) totalSize);
    }

    public static long getCacheSizeBytes(Context context) {
        long internalSize = getFileSize(context.getCacheDir());
        long totalSize = internalSize;
        // "mounted" is the value of Environment.MEDIA_MOUNTED; without external storage only the
        // internal cache counts.
        if (Environment.getExternalStorageState().equals("mounted")) {
            totalSize = internalSize + getFileSize(context.getExternalCacheDir());
        }
        return totalSize;
    }

    public static boolean clearCache(Context context) {
        return deleteRecursively(context.getCacheDir());
    }

    /**
     * Clears what getCacheSizeBytes counts: the internal cache and, while mounted, the external one.
     */
    public static boolean clearAllCache(Context context) {
        boolean cleared = clearCache(context);
        File externalCacheDir = context.getExternalCacheDir();
        if (Environment.getExternalStorageState().equals("mounted") && externalCacheDir != null) {
            // The deletion sits before the && so the external cache is cleared even when the
            // internal one failed. The result is true only if both succeeded.
            cleared = deleteRecursively(externalCacheDir) && cleared;
        }
        return cleared;
    }

    /**
     * Works depth-first, deleting children before their directory, since a non-empty directory
     * cannot be deleted. The first failing child stops the walk and leaves the rest. The directory
     * passed in is removed as well.
     */
    public static boolean deleteRecursively(File file) {
        if (file != null && file.isDirectory()) {
            String[] children = file.list();

            for (int i = 0; i < children.length; ++i) {
                if (!deleteRecursively(new File(file, children[i]))) {
                    return false;
                }
            }
        }

        return file.delete();
    }

    public static long getFileSize(File file) {
        long size = 0L;

        File[] files;
        // A null from listFiles, as for a plain file or an unreadable folder, throws inside the
        // try and is caught, so that folder adds 0.
        try {
            files = file.listFiles();

            for (int i = 0; i < files.length; ++i) {
                if (files[i].isDirectory()) {
                    size += getFileSize(files[i]);
                } else {
                    size += files[i].length();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return size;
    }


}
