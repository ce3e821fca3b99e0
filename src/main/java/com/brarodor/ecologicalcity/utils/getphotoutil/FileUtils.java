/*
 * Removes the temporary picture directory on external storage by deleting each entry in it and
 * then the directory itself.
 */
package com.brarodor.ecologicalcity.utils.getphotoutil;

import android.os.Environment;

import java.io.File;

/**
 * 说明：选图时用的临时图片目录
 */
public class FileUtils {

    /** 应用在存储卡上的临时图片目录 */
    private static final File TEMP_DIR = new File(Environment.getExternalStorageDirectory(), "ecologicalcity/photo");

    /**
     * 删除临时图片目录及其中的文件
     */
    public static void deleteDir() {
        if (!TEMP_DIR.isDirectory()) {
            return;
        }
        File[] files = TEMP_DIR.listFiles();
        // listFiles returns null on an I/O error; only the directory delete is then tried.
        if (files != null) {
            for (File file : files) {
                file.delete();
            }
        }
        TEMP_DIR.delete();
    }
}
