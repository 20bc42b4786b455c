/*
 * Helpers that join values into strings, build an MD5 signature from parameter strings, and change
 * letter case. Both jsonSort overloads sort the caller's collection in place, join the items with
 * '&' and pass the result to MD5Utils.encodeMD5.
 */
package com.obdatec.zhujianyun.lib.utils;

import java.text.Collator;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

public class StringUtils {

    /**
     * 字符串拼接
     * @param strContent
     * @return
     */
    public static String concat(Object ... strContent) {
        // A null array returns null, while a null item is appended as an empty string, so
        // concat("a", null, 1) gives "a1".
        if (strContent == null)
            return null;

        StringBuilder sb = new StringBuilder();
        for (Object item : strContent) {
            if (item == null)
                item = "";
            sb.append(item);
        }
        return sb.toString();
    }

    /**
     * 参数排序后拼接并MD5--（string[]）
     * @param params
     * @return
     */
    public static String jsonSort(String[] params) {
        String str = "";
        // A null or empty array skips hashing and returns the empty string.
        if (params != null && params.length > 0) {
            // Sorts the caller's array in place in natural String order; the List overload uses a
            // Chinese-locale Collator, so the two overloads can order the same items differently.
            Arrays.sort(params);
            StringBuilder builder = new StringBuilder();
            for (String param : params) {
                builder.append(param);
                builder.append('&');
            }
            // Removes the '&' added after the last item, so ["b=2","a=1"] becomes "a=1&b=2" before
            // hashing.
            builder.deleteCharAt(builder.length() - 1);
            str = MD5Utils.encodeMD5(builder.toString());
        }
        return str;
    }

    /**
     * 参数排序后拼接并MD5--（list）
     * @param params
     * @return
     */
    public static String jsonSort(List<String> params) {
        String str = "";
        if (params != null && params.size() > 0) {
            // Collator.getInstance(Locale.CHINA) orders by locale collation rules rather than by
            // raw char values.
            Collections.sort(params, Collator.getInstance(Locale.CHINA));
            StringBuilder builder = new StringBuilder();
            for (String param : params) {
                builder.append(param);
                builder.append('&');
            }
            builder.deleteCharAt(builder.length() - 1);
            str = MD5Utils.encodeMD5(builder.toString());
        }
        return str;
    }

    /**
     * 字符串转大写
     * @param strContent
     * @return
     */
    public static String toUpperCase(String strContent) {
        // Only the exact empty string short-circuits; any other text is upper-cased with the
        // default locale.
        return !"".equals(strContent) ? strContent.toUpperCase() : "";
    }

    /**
     * 字符串转小写
     * @param strContent
     * @return
     */
    public static String toLowerCase(String strContent) {
        return !"".equals(strContent) ? strContent.toLowerCase() : "";
    }
}
