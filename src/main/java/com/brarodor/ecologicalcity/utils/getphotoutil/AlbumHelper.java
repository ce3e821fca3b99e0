/*
 * Holds one shared AlbumHelper that getHelper creates lazily on first use. init stores the
 * ContentResolver of the given context; until init runs, cr is null.
 */
package com.brarodor.ecologicalcity.utils.getphotoutil;

import android.content.ContentResolver;
import android.content.Context;

/**
 * 说明：相册帮助类（单例），init时保存用于查询系统图片库的ContentResolver
 */
public class AlbumHelper {

    private static AlbumHelper instance;

    private ContentResolver cr;

    private AlbumHelper() {
    }

    public static AlbumHelper getHelper() {
        if (instance == null) {
            instance = new AlbumHelper();
        }
        return instance;
    }

    public void init(Context context) {
        cr = context.getContentResolver();
    }
}
