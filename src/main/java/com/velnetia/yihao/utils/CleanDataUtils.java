/*
 * Empties the app's internal and external cache directories recursively, leaving the directories
 * themselves in place.
 */
package com.velnetia.yihao.utils;

import android.content.Context;
import android.os.Environment;

import java.io.File;

/**
 * Deletes the app's cache files (internal and external cache directories).
 */
public class CleanDataUtils {

    public static void clearAllCache(Context context) {
        deleteContents(context.getCacheDir());
        cleanExternalCache(context);
    }

    public static void cleanExternalCache(Context context) {
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            deleteContents(context.getExternalCacheDir());
        }
    }

    private static void deleteContents(File dir) {
        File[] files = dir == null ? null : dir.listFiles();
        // A null directory, or one that cannot be listed, leaves nothing to delete.
        if (files == null) return;
        for (File file : files) {
            if (file.isDirectory()) {
                // A directory is emptied first because File.delete removes only empty directories;
                // failed deletions are ignored.
                deleteContents(file);
            }
            file.delete();
        }
    }
}
