/*
 * Locates and creates the directory used as the HTTP cache.
 */
package com.weldeza.exercise.utils;

import com.weldeza.exercise.base.MyApplication;

import java.io.File;

/**
 * @desc: 文件工具
 */
public class FileUtil {

    /**
     * The network cache directory: a folder in the app's cache dir, or in java.io.tmpdir while
     * no MyApplication has been created. It is created if missing.
     */
    public static File getcacheDirectory() {
        File parent;
        // Falls back to java.io.tmpdir so the call still works before the application object
        // exists.
        if (MyApplication.getInstance() != null) {
            parent = MyApplication.getInstance().getCacheDir();
        } else {
            parent = new File(System.getProperty("java.io.tmpdir"));
        }
        // Every call returns the same http_cache path under the chosen parent.
        File dir = new File(parent, "http_cache");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }
}
