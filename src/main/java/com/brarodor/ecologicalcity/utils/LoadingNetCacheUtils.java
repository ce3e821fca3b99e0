/*
 * Downloads images over HTTP on an AsyncTask and stores each result under its URL in the memory
 * and local caches passed in by CheckUtils. For map markers, getBitmapFromInternetMap first
 * records the scene record, marker and state in fields. The task copies these when it is created,
 * and after the download it marks the scene as having a picture and, in the "normal" state, sets
 * the marker icon.
 */
package com.brarodor.ecologicalcity.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.os.AsyncTask;
import android.util.Log;
import android.widget.ImageView;

import com.amap.api.maps2d.model.BitmapDescriptorFactory;
import com.amap.api.maps2d.model.Marker;
import com.brarodor.ecologicalcity.enity.DetailNumberEnity;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Description ：从网络获取图片的时候调用这个类
 */
public class LoadingNetCacheUtils {

    private MemoryCacheUtils mMemoryCacheUtil;
    private LocalCacheUtils mLocalCacheUtil;
    private DetailNumberEnity.DataBean scene;
    private Marker marker;
    private String state;

    public LoadingNetCacheUtils(MemoryCacheUtils mMemoryCacheUtil, LocalCacheUtils mLocalCacheUtil) {
        this.mMemoryCacheUtil = mMemoryCacheUtil;
        this.mLocalCacheUtil = mLocalCacheUtil;
    }

    /**
     * This path leaves scene, marker and state as the last map call set them, and the new task
     * copies those values, so after a map call in the "normal" state this download can also set
     * that earlier marker's icon.
     */
    public void getBitmapFromInternet(String downUrl) {
        new BitmapAsyncTask().execute(downUrl);
    }

    public void getBitmapFromInternetMap(String downUrl, DetailNumberEnity.DataBean scene, Marker marker, String state) {
        Log.i(">>>", "从网络下载..." + downUrl);
        this.scene = scene;
        this.marker = marker;
        this.state = state;
        new BitmapAsyncTask().execute(downUrl);
    }

    private Bitmap downloadBitmap(String imgUrl) {
        HttpURLConnection conn = null;
        Bitmap bitmap = null;
        try {
            URL url = new URL(imgUrl);
            conn = (HttpURLConnection) url.openConnection();
            // Zero means no timeout, so a stalled server keeps the background task waiting.
            conn.setReadTimeout(0);
            conn.setConnectTimeout(0);
            //请求参数
            conn.setRequestMethod("GET");
            conn.connect();

            // Any status other than 200 leaves bitmap null and returns null.
            if (conn.getResponseCode() == HttpURLConnection.HTTP_OK) {
                InputStream is = conn.getInputStream();
                //设置图片属性
                BitmapFactory.Options options = new BitmapFactory.Options();
                options.inSampleSize = 1;// 1表示原图大小  2代表1/2
                bitmap = BitmapFactory.decodeStream(is, null, options);
                // decodeStream returns null for undecodable data; getWidth then throws, and the
                // catch below turns it into a null result.
                int width = bitmap.getWidth();
                int height = bitmap.getHeight();
                Log.i(">>>bitmap:", "width:" + width + "height:" + height);
                // Enlarges by about 1.5 using integer math: a 40x30 image becomes 60x45, scale
                // 60/40 = 1.5; for odd sizes such as 41 wide, 61/41 is about 1.488.
                int newWidth = width * 3 / 2;
                int newHeight = height * 3 / 2;
                float scaleWidth = (((float) newWidth) / width);
                float scaleHeight = (((float) newHeight) / height);
                Matrix matrix = new Matrix();
                matrix.postScale(scaleWidth, scaleHeight);
                // 根据矩阵重新定义一张位图
                bitmap = Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, true);
                is.close();
            }

        } catch (Exception e) {
            // Any failure, network or decoding, yields null so the caller caches nothing.
            e.printStackTrace();
            bitmap = null;
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
        }

        return bitmap;
    }

    private class BitmapAsyncTask extends AsyncTask<Object, Void, Bitmap> {

        private String url;//图片的下载路径
        private ImageView ivPhoto;
        // The record, marker and state of the call that started this task; a later call replaces the outer ones.
        private DetailNumberEnity.DataBean scene = LoadingNetCacheUtils.this.scene;
        private Marker marker = LoadingNetCacheUtils.this.marker;
        private String state = LoadingNetCacheUtils.this.state;

        //子线程中调用，在子线程中执行
        @Override
        protected Bitmap doInBackground(Object... params) {
            //获取URL
            url = (String) params[0];
            Bitmap bitmap = downloadBitmap(url);
            return bitmap;
        }

        //下载完图片之后调用,在主线程中执行
        @Override
        protected void onPostExecute(Bitmap bitmap) {
            super.onPostExecute(bitmap);
            // A null result leaves the caches, the scene and the marker unchanged, so a later
            // lookup tries the download again.
            if (bitmap != null) {
                Log.i(">>>", "从网络获取图片..." + bitmap);
                if (scene != null) {
                    scene.setHavePic(true);
                }
                // Stored under the same URL key that CheckUtils looks up, so the next display of
                // this URL is served from memory.
                mLocalCacheUtil.setBitmapToLocal(url, bitmap);
                mMemoryCacheUtil.setBitmapToMemory(url, bitmap);
                // Writing "normal".equals(state) keeps a null state from throwing.
                if ("normal".equals(state) && marker != null) {
                    marker.setIcon(BitmapDescriptorFactory.fromBitmap(bitmap));
                }

            }
        }

    }
}
