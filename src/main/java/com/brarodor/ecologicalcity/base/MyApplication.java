/*
 * Application subclass that, once per process, sets up Fresco, crash reporting, xUtils in debug
 * mode, Universal Image Loader and push through GtiAppUtils. It also keeps itself in a static
 * field. The image loader setup is a public static method, so it can be called with any Context.
 */
package com.brarodor.ecologicalcity.base;

import android.app.Application;
import android.content.Context;
import android.util.Log;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.brarodor.ecologicalcity.utils.GtiAppUtils;
import com.nostra13.universalimageloader.cache.disc.naming.HashCodeFileNameGenerator;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.nostra13.universalimageloader.utils.StorageUtils;
import com.tencent.bugly.crashreport.CrashReport;

import org.xutils.x;

import java.io.File;

public class MyApplication extends Application {

    public int _code;

    /**
     * Static, so one value is shared across the whole process and goes back to false only when the
     * process restarts.
     */
    public static boolean isFromNoti=false;

    /**
     * Null until onCreate runs; after that it holds the Application instance, not an activity.
     */
    private static Context context;

    @Override
    public void onCreate() {
        super.onCreate();
        // Set first so the static reference is ready before the libraries below are initialised.
        context = this;
        Fresco.initialize(this);
        CrashReport.initCrashReport(getApplicationContext(), "YOUR_BUGLY_APP_ID", false);
        x.Ext.init(MyApplication.this);
        x.Ext.setDebug(true);
        initImageLoader(context);
        //极光推送初始化
        GtiAppUtils.jpushInit(getApplicationContext());
    }

    public static void initImageLoader(Context context) {
        File cacheDir = StorageUtils.getOwnCacheDirectory(context, "bee_k77/Cache");
        Log.i(">>>cacheDir",cacheDir.getPath());
        // The disk cache is capped at 50 * 1024 * 1024 = 52,428,800 bytes and 100 files, and LIFO
        // runs the newest queued load first. The second file-name generator call is the later
        // setter, so cached files are named by the URI's hash code.
        ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(context)
                .memoryCacheExtraOptions(480, 800)
                .threadPoolSize(3)
                .threadPriority(ImageLoaderConfiguration.Builder.DEFAULT_THREAD_PRIORITY)
                .diskCacheSize(50 * 1024 * 1024)
                .diskCacheFileNameGenerator(new Md5FileNameGenerator())//将保存的时候的URI名称用MD5 加密
                .diskCacheFileNameGenerator(new HashCodeFileNameGenerator())//将保存的时候的URI名称用HASHCODE加密
                .tasksProcessingOrder(QueueProcessingType.LIFO)
                .diskCacheFileCount(100) // 缓存的文件数量
                .writeDebugLogs() // Remove for release app
                .build();
        // Initialize ImageLoader with configuration.
        ImageLoader.getInstance().init(config);
    }

}
