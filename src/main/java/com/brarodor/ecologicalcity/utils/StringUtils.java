/*
 * Holds string helpers: blank checks that also treat the text "null" as empty, a case-insensitive
 * equality check over many values, a colored span builder and a file-size formatter using
 * 1024-based units.
 */
package com.brarodor.ecologicalcity.utils;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.CharacterStyle;
import android.text.style.ForegroundColorSpan;

import java.text.DecimalFormat;

/**
 * 对String类型进行操作的工具类
 */
public class StringUtils {

    public final static String UTF_8 = "utf-8";

    /**
     * 判断给定字符串是否空白串。 空白串是指由空格、制表符、回车符、换行符组成的字符串 若输入字符串为null、空字符串或"null"，返回true
     *
     * @param value 字符串类型值
     * @return
     */
    public static boolean isEmpty(String value) {
        // Trims before comparing, so null, "", "  " and " NULL " all count as empty.
        return value == null || "".equalsIgnoreCase(value.trim())
                || "null".equalsIgnoreCase(value.trim());
    }

    /**
     * 判断a和b的值是否相等(如果数据为空则认为它们是不相等的)
     *
     * @param agrs
     * @return
     */
    public static boolean isEquals(String... agrs) {
        // Equality ignores case, so ("Ab", "aB") is true; any empty value gives false, one value
        // gives true, and no values gives true.
        String last = null;
        for (int i = 0; i < agrs.length; i++) {
            String str = agrs[i];
            if (isEmpty(str)) {
                return false;
            }
            if (last != null && !str.equalsIgnoreCase(last)) {
                return false;
            }
            last = str;
        }
        return true;
    }

    public static CharSequence getHighLightText(String content,int color,int start,int end){
        if(TextUtils.isEmpty(content)){
            return "";
        }else{
            // 处理一下超出边界的问题
            if(start < 0){
                start = 0;
            }
            if(end > content.length()){
                end = content.length() ;
            }
            SpannableString span = new SpannableString(content);

            CharacterStyle what = new ForegroundColorSpan(color);
            span.setSpan(what, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            return span;
        }
    }

    public static String formatFileSize(long len){
        return formatFileSize(len, false);
    }
    /**
     * Picks the unit by size, and below 100 KB or 100 MB keeps one or two decimals by integer
     * math: 1536 gives 1536*100/1024 = 150, then 1.5, so "1.5KB". keepZero pads with
     * DecimalFormat, so 1048576 gives "1.00MB" instead of "1.0MB".
     */
    public static String formatFileSize(long len,boolean keepZero) {
        String size;
        DecimalFormat formatKeepTwoZero = new DecimalFormat("#.00");
        DecimalFormat formatKeepOneZero = new DecimalFormat("#.0");
        // Under 1024 bytes the raw count is shown, e.g. "512B".
        if (len < 1024) {
            size = String.valueOf(len + "B");
        } else if (len < 10 * 1024) {
            // 将其转换成KB
            size = String.valueOf((len * 100 / 1024) / (float) 100) + "KB";
        } else if (len < 100 * 1024) {
            // 将其转换成KB,并保留一位小数
            size = String.valueOf((len * 10 / 1024) / (float) 10) + "KB";
        } else if (len < 1024 * 1024) {
            // 将其转换成KB
            size = String.valueOf(len / 1024) + "KB";
        } else if (len < 10 * 1024 * 1024) {
            // 将其转换成MB
            if(keepZero){
                // 5000000 gives 5000000*100/1024/1024 = 476, then 4.76, so "4.76MB".
                size = formatKeepTwoZero.format((len * 100 / 1024 / 1024) / (float)100) + "MB";
            }else{
                size = String.valueOf((len * 100 / 1024 / 1024) / (float) 100) + "MB";
            }
        } else if (len < 100 * 1024 * 1024) {

            // 将其转换成MB,并保留一位小数
            if(keepZero){
                size = formatKeepOneZero.format((len * 10 / 1024 / 1024) / (float)10)  + "MB";
            }else{
                size = String.valueOf((len * 10 / 1024 / 1024) / (float)10)  + "MB";
            }

        } else if (len < 1024 * 1024 * 1024) {

            // From 100 MB to under 1 GB only whole megabytes are shown, truncated: 157286400 gives
            // "150MB".
            size = String.valueOf((len / 1024 / 1024)) + "MB";

        } else {
            // 将其转换成GB

            size = String.valueOf((len * 100 / 1024 / 1024 / 1024) / (float) 100) + "GB";
        }
        return size;
    }
}
