/*
 * Builds one Retrofit proxy for AllRequestServices per process and hands it out. The first
 * getInstance call runs the constructor. The constructor makes an OkHttp client with 15-second
 * connect, read and write timeouts, then wraps it in Retrofit with MyConfig.server as the base
 * URL, Gson for bodies and RxJava call adapters.
 */
package com.brarodor.ecologicalcity.networks;

import com.brarodor.ecologicalcity.MyConfig;
import com.brarodor.ecologicalcity.networks.service.AllRequestServices;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class MyApplicationApi {

    /**
     * volatile makes a thread that reads a non-null reference also see the fully built object.
     */
    private static volatile MyApplicationApi instance;

    private MyApplicationApi() {
        Retrofit retrofit = buildGzipAdapter();
        allRequestServices=retrofit.create(AllRequestServices.class);
    }

    public static MyApplicationApi getInstance(){
        if (instance == null) {
            synchronized (MyApplicationApi.class) {
                // Checks again under the lock so that racing threads build only one client.
                if (instance == null) {
                    instance=new MyApplicationApi();
                }
            }
        }
        return instance;
    }

    private Retrofit buildGzipAdapter() {

        OkHttpClient httpClient = new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(15, TimeUnit.SECONDS)
                .writeTimeout(15, TimeUnit.SECONDS)
                .build();

        return new Retrofit.Builder()
                .baseUrl(MyConfig.server)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .client(httpClient)
                .build();
    }
    AllRequestServices allRequestServices;

    public AllRequestServices getAllRequestServices() {
        return allRequestServices;
    }
}
