/*
 * Stores app values in one private preferences file, reached through the application context.
 * Every write uses apply, which updates memory at once and writes to disk in the background.
 * Objects and string lists are saved as JSON through putString, so they share one key space with
 * plain strings.
 */
package com.obdatec.zhujianyun.lib.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * 本地存储工具：所有值存在同一个 SharedPreferences 文件里。
 * getString 在没有存过时返回 null；对象和列表以 Gson 的 JSON 文本保存。
 */
public class SharedPreferencesUtils {

    private static final String FILE_NAME = "shared_zhujianyun";

    private static SharedPreferences sp(Context context) {
        // Using the application context means any caller's context reaches the same file.
        return context.getApplicationContext().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static void putString(Context context, String key, String value) {
        sp(context).edit().putString(key, value).apply();
    }

    public static String getString(Context context, String key) {
        return sp(context).getString(key, null);
    }

    public static void putInt(Context context, String key, int value) {
        sp(context).edit().putInt(key, value).apply();
    }

    public static int getInt(Context context, String key, int defValue) {
        return sp(context).getInt(key, defValue);
    }

    public static void putBoolean(Context context, String key, boolean value) {
        sp(context).edit().putBoolean(key, value).apply();
    }

    public static boolean getBoolean(Context context, String key, boolean defValue) {
        return sp(context).getBoolean(key, defValue);
    }

    public static void putObject(Context context, String key, Object value) {
        // Passing null stores a null string, which removes the key, so a later getString or
        // getList returns null.
        putString(context, key, value == null ? null : new Gson().toJson(value));
    }

    public static void putList(Context context, String key, List<String> list) {
        putString(context, key, list == null ? null : new Gson().toJson(list));
    }

    /**
     * 没有存过时返回 null。
     */
    public static List<String> getList(Context context, String key) {
        String json = getString(context, key);
        if (json == null) {
            return null;
        }
        // The TypeToken keeps the List<String> element type that erasure would otherwise drop, and
        // malformed JSON makes Gson throw.
        return new Gson().fromJson(json, new TypeToken<List<String>>() {
        }.getType());
    }
}
