/*
 * Keeps the chosen pictures in static lists that are shared by the whole process, and decodes a
 * picture file at reduced size.
 */
package com.brarodor.ecologicalcity.utils.getphotoutil;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.BufferedInputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * 说明：已选图片的路径和缩小后的位图
 */
public class Bimp {

    /** 图片的最大边长（像素），超过就按2的倍数缩小 */
    private static final int MAX_SIDE = 1000;

    public static int max = 0;
    public static boolean act_bool;
    public static List<Bitmap> bmp = new ArrayList<Bitmap>();
    public static List<String> drr = new ArrayList<String>();

    /**
     * 按原图大小计算采样率后解码图片
     */
    public static Bitmap revitionImageSize(String path) throws IOException {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The first pass only reads the width and height into options; it does not allocate any
        // pixels.
        options.inJustDecodeBounds = true;
        InputStream in = new BufferedInputStream(new FileInputStream(path));
        try {
            BitmapFactory.decodeStream(in, null, options);
        } finally {
            in.close();
        }
        int sampleSize = 1;
        // The sample size doubles until both sides fit. For a 3000x2000 image it goes 1, then 2
        // (1500x1000), then 4 (750x500), so the image decodes at 750x500.
        while (options.outWidth / sampleSize > MAX_SIDE || options.outHeight / sampleSize > MAX_SIDE) {
            sampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sampleSize;
        in = new BufferedInputStream(new FileInputStream(path));
        // A new stream is opened because the first pass has already read the first one.
        try {
            return BitmapFactory.decodeStream(in, null, options);
        } finally {
            in.close();
        }
    }
}
