/*
 * Collects the app's helpers: MD5 hashing of passwords, regex input checks, text and distance
 * helpers, image-loader option presets and a three-level image lookup. The instance methods look a
 * URL up in the memory cache, then the local cache, and only then hand it to LoadingNetCacheUtils.
 * That class downloads the image on a background task and writes it back into the same two caches,
 * so a later lookup of that URL hits memory. resetInfo clears static state held by WebServiceUtil.
 */
package com.brarodor.ecologicalcity.utils;

import android.graphics.Bitmap;
import android.location.Location;
import android.util.Base64;
import android.util.Log;
import android.widget.ImageView;

import com.amap.api.maps2d.model.BitmapDescriptorFactory;
import com.amap.api.maps2d.model.Marker;
import com.brarodor.ecologicalcity.R;
import com.brarodor.ecologicalcity.enity.DetailNumberEnity;
import com.brarodor.ecologicalcity.enity.DeviceGroup;
import com.brarodor.ecologicalcity.helper.WebServiceUtil;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;

import java.io.ByteArrayOutputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.xutils.common.util.DensityUtil;
import org.xutils.common.util.LogUtil;
import org.xutils.image.ImageOptions;

/**
 * Description ：一些工具类
 */
public class CheckUtils {

    /**
     * These three caches belong to one instance; the loader is built with this instance's memory
     * and local caches so its downloads land where display and displayMap look.
     */
    private MemoryCacheUtils mMemoryCacheUtil;
    private LocalCacheUtils mLocalCacheUtil;
    private LoadingNetCacheUtils loadingCacheUtil;

    public CheckUtils() {
        mMemoryCacheUtil = new MemoryCacheUtils();
        mLocalCacheUtil = new LocalCacheUtils();
        loadingCacheUtil = new LoadingNetCacheUtils(mMemoryCacheUtil, mLocalCacheUtil);
    }


    /**
     * 计算用户输入的密码的MD5值
     *
     * @param passWord 用户输入的密码
     * @return 加密后的密码  如果MD5算法不可用返回为空
     */
    public static String UseMD5(String passWord) {
        // Returns null when MD5 is unavailable and throws on a null password; getBytes uses the
        // platform default charset, so the same password must encode the same way on every device
        // for the hashes to agree.
        MessageDigest digest = null;
        byte[] data = null;
        String hashString = null;
        try {
            digest = MessageDigest.getInstance("MD5");
            data = passWord.getBytes();
            digest.update(data);
            hashString = getHashString(digest);
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return hashString;
    }

    private static String getHashString(MessageDigest digest) {

        StringBuilder builder = new StringBuilder();
        // Each digest byte becomes two hex digits, high nibble first; masking with 0xf drops sign
        // extension, so byte -1 (0xFF) gives "ff" and 0x0A gives "0a", always 32 characters for
        // MD5.
        for (byte b : digest.digest()) {
            builder.append(Integer.toHexString((b >> 4) & 0xf));
            builder.append(Integer.toHexString(b & 0xf));
        }
        return builder.toString().toLowerCase();
    }

    public static String getUserName(String userName) {
        // Keeps the text before the first comma: "alice,3" gives "alice" and a string with no
        // comma comes back whole; an input of only commas splits to an empty array and throws.
        return userName.split(",")[0];
    }


    /**
     * The scene is marked as having a picture on any cache hit, but the marker icon changes only
     * when state is "normal". A miss in both caches starts an asynchronous download that updates
     * scene and marker later.
     */
    public void displayMap(String downUrl, DetailNumberEnity.DataBean scene, Marker marker, String state) {
        // The URL must be at least three characters long, or substring throws.
        Log.i(">>>图片格式：", downUrl.substring((downUrl.length()) - 3, downUrl.length()));
        Bitmap bitmap = mMemoryCacheUtil.getBitmapFromMemory(downUrl);
        if (bitmap != null) {
            if (state.equals("normal")) {
                marker.setIcon(BitmapDescriptorFactory.fromBitmap(bitmap));
            }
            scene.setHavePic(true);
            Log.i(">>>", "从内存获取图片...");
        } else {
            bitmap = mLocalCacheUtil.getBitmapFromLocal(downUrl);

            if (bitmap != null) {
                if (state.equals("normal")) {
                    marker.setIcon(BitmapDescriptorFactory.fromBitmap(bitmap));
                }
                scene.setHavePic(true);
                // A local hit is copied into memory so the next lookup skips disk.
                mMemoryCacheUtil.setBitmapToMemory(downUrl, bitmap);
                Log.i(">>>", "从本地获取图片...");
            } else {
                loadingCacheUtil.getBitmapFromInternetMap(downUrl, scene, marker, state);
            }
        }

    }

    /**
     * Returns the cached bitmap, or null when a download was started; the downloaded image only
     * fills the caches and is not put into ivPhoto, so a later call shows it.
     */
    public Bitmap display(String downUrl, ImageView ivPhoto) {
        Bitmap bitmap = mMemoryCacheUtil.getBitmapFromMemory(downUrl);
        if (bitmap != null) {
            ivPhoto.setImageBitmap(bitmap);
            LogUtil.i(">>>从内存获取图片...");
        } else {
            bitmap = mLocalCacheUtil.getBitmapFromLocal(downUrl);

            if (bitmap != null) {
                ivPhoto.setImageBitmap(bitmap);
                mMemoryCacheUtil.setBitmapToMemory(downUrl, bitmap);
                LogUtil.i(">>>从本地获取图片...");
            } else {
                loadingCacheUtil.getBitmapFromInternet(downUrl);
            }
        }
        return bitmap;
    }

    public static String formitTime(String detailtime) {
        // Drops the first five characters: "abcdefgh" gives "fgh"; a shorter input throws.
        String time = detailtime.substring(5, detailtime.length());
        return time;
    }


    public void downloadingdisplay(String downUrl) {
           // Skips both cache lookups and always downloads; the result is still stored in both
           // caches.
           loadingCacheUtil.getBitmapFromInternet(downUrl);

    }

    /**
     * 判断字符串是否只由中文,字母,数字,下划线,横线以及#号组成
     *
     * @param str 指定的字符串
     * @return 全部字符符合时返回true,否则返回false
     */

    public static boolean isString(String str) {
        // Accepts only CJK unified ideographs, underscore, ASCII letters, digits, hyphen and '#',
        // with at least one character, so an empty string fails.
        Pattern pStr = Pattern.compile("^[\u4e00-\u9fa5_a-zA-Z0-9-\\#]+$");
        Matcher m = pStr.matcher(str);
        return m.matches();
    }

    /**
     * 检查密码是否合法
     *
     * @param password 6位以上15位以下
     * @return 是否合法
     */
    public static boolean passwordFormat(String password) {
        // 6 to 15 characters from letters, digits and @#$&*._; "abc12" fails on length and "abc
        // 123" on the space.
        String str = "^[\\@A-Za-z0-9\\#\\$\\&\\*\\.\\_]{6,15}$";
        Pattern pattern = Pattern.compile(str);
        Matcher mc = pattern.matcher(password);
        return mc.matches();
    }

    /**
     * These fields are static and shared with WebServiceUtil's own code, so clearing them affects
     * every user of that class.
     */
    public static void resetInfo() {
        WebServiceUtil.mapDay.clear();
        WebServiceUtil.mapWeek.clear();
        WebServiceUtil.mapMonth.clear();
        WebServiceUtil.i = 0;
        WebServiceUtil.flag = true;
        WebServiceUtil.j = 0;
    }


    /**
     * 设置图片加载框样式  圆形ImageView
     */
    public static ImageOptions getImageOptions(){
        ImageOptions imageOptions = new ImageOptions.Builder().setRadius(90).setRadius(DensityUtil.dip2px(120))
                .setCircular(true)
                .setCrop(true)
                .setImageScaleType(ImageView.ScaleType.FIT_XY)
                .setFailureDrawableId(R.mipmap.ic_launcher)
                .build();
        return imageOptions;
    }
    /**
     * 设置图片加载框样式  圆形ImageView
     */
    public static DisplayImageOptions getDisplayImageOptions(){
        // Universal Image Loader options: no memory cache, disk cache on, and a corner radius of
        // 360 that rounds small images into circles.
        DisplayImageOptions options = new DisplayImageOptions.Builder()
                //内存缓存
                .cacheInMemory(false)
                //磁盘缓存
                .cacheOnDisc(true)
                .displayer(new RoundedBitmapDisplayer(360))//是否为圆形
                .build();

        return options;
    }
    public static String convertIconToString(Bitmap bitmap)
    {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();// outputstream
        // PNG is lossless, so the quality value 100 has no effect; Base64.DEFAULT wraps its output
        // with line breaks.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
        byte[] appicon = baos.toByteArray();// 转为byte数组
        return Base64.encodeToString(appicon, Base64.DEFAULT);

    }
    public static double getDistance(double lat1, double lng1, double lat2,
                                     double lng2) {

        // Distance in meters; if distanceBetween throws, results[0] stays 0 and 0 is returned.
        float[] results = new float[1];
        try {
            Location.distanceBetween(lat1, lng1, lat2, lng2, results);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return results[0];
    }


    /**
     * 获取该组设备中更新时间最晚的日期
     *
     * @return
     */

    public static String getUpDate(DeviceGroup.DataBean.GroupsBean.SceneViewsBean sceneView) {
        String upDataTime = "";
        List<String> listData = new ArrayList<>();
        for (DeviceGroup.DataBean.GroupsBean.SceneViewsBean.SceneNodesBean sceneNodesBean : sceneView
                .getSceneNodes()) {
            // String concatenation turns a null update time into the text "null", which is why the
            // check below rejects "null" as well as "".
            upDataTime = "" + (String) sceneNodesBean.getUpdateTime();

            if (!upDataTime.toString().equals("") && upDataTime != null && !upDataTime.equals("null")) {

                Log.e(">>>upDataTime", upDataTime + "");
                listData.add(upDataTime);
            }
        }
        // Returns the greatest time by string order plus a trailing space, or "" when no node has
        // a time; string order matches time order only when all values share one fixed-width
        // format.
        if (listData.size() != 0) {
            Log.e(">>>排序后的数据", lvSetData(listData).toString());
            // lvSetData sorts in place and returns the same list; the log line above has already
            // sorted it once.
            listData = lvSetData(listData);
            upDataTime = listData.get(listData.size() - 1) + " ";
        } else {
            upDataTime = "";
        }
        return upDataTime;
    }
    public static List<String> lvSetData(List<String> datas) {
        Collections.sort(datas, new Comparator<String>() {
            @Override
            public int compare(String lhs, String rhs) {
                // Natural String order, case-sensitive, ascending.
                return lhs.compareTo(rhs);
            }
        });
        return datas;
    }

}
