/*
 * Wraps JPush setup: jpushInit turns on debug logging and starts the SDK, and jpushSetAlias
 * registers an alias on a new thread and retries five seconds after every failed result until the
 * alias is set.
 */
package com.brarodor.ecologicalcity.utils;

import android.content.Context;
import android.os.Handler;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import java.util.Set;

/**
 * Description:APP工具类
 */
public class GtiAppUtils {
    public GtiAppUtils() {
    }

    //极光推送初始化
    public static void jpushInit(Context context){
        JPushInterface.setDebugMode(true);
        JPushInterface.init(context);
    }

    //极光推送设置别名
    private static Thread thread;
    /**
     * A static Handler built with no Looper binds to the thread that loads this class, so that
     * thread must have a Looper or class loading throws.
     */
    public static Handler handler = new Handler();//Handler

    public static void jpushSetAlias(final Context context, final String name){
        thread = new Thread(){
            @Override
            public void run() {
                JPushInterface.setAlias(context, name, new TagAliasCallback() {
                    @Override
                    public void gotResult(int code, String alias, Set<String> tags) {
                        // A non-zero code is a failure; the retry calls jpushSetAlias again, which
                        // starts a fresh thread, with no limit on attempts.
                        if (code != 0) {
                            // 设置失败时5秒后重试
                            handler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    jpushSetAlias(context, name);
                                }
                            }, 1000 * 5);
                        }
                    }
                });
            }
        };
        thread.start();
    }


}
