package com.brarodor.ecologicalcity.utils;

import android.graphics.Bitmap;
import android.util.LruCache;

/**
 * Memory tier of the picture cache: bitmaps by URL, using at most an eighth of the heap and
 * dropping the least recently used first.
 */
public class MemoryCacheUtils {

    private LruCache<String, Bitmap> mMemoryCache;

    public MemoryCacheUtils() {
        // The limit is in bytes; a 256 MB heap gives 32 MB here.
        int maxMemory = (int) (Runtime.getRuntime().maxMemory() / 8);
        mMemoryCache = new LruCache<String, Bitmap>(maxMemory) {
            @Override
            protected int sizeOf(String key, Bitmap value) {
                // Measured in bytes, the same unit as the limit, so the two compare directly.
                return value.getByteCount();
            }
        };
    }

    public Bitmap getBitmapFromMemory(String url) {
        return mMemoryCache.get(url);
    }

    public void setBitmapToMemory(String url, Bitmap bitmap) {
        mMemoryCache.put(url, bitmap);
    }
}
