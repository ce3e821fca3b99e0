package com.brarodor.ecologicalcity.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import org.xutils.x;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Disk tier of the picture cache: one PNG per URL, named by the URL's MD5, in the app's cache
 * directory (the Application that MyApplication hands to xUtils).
 */
public class LocalCacheUtils {

    private File cacheDir;

    public LocalCacheUtils() {
        // Files go in a bitmap subfolder of the cache directory, which the system may clear.
        cacheDir = new File(x.app().getCacheDir(), "bitmap");
    }

    /**
     * Returns null when the URL has no file yet.
     */
    public Bitmap getBitmapFromLocal(String url) {
        // The same URL always gives the same MD5 name, so a later save overwrites the earlier
        // file.
        File file = new File(cacheDir, CheckUtils.UseMD5(url));
        if (!file.exists()) {
            return null;
        }
        return BitmapFactory.decodeFile(file.getPath());
    }

    public void setBitmapToLocal(String url, Bitmap bitmap) {
        // Made again on every save, because the folder may not exist yet or may have been cleared.
        cacheDir.mkdirs();
        File file = new File(cacheDir, CheckUtils.UseMD5(url));
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality value of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
