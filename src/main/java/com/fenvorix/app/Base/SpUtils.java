package com.fenvorix.app.Base;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Static helpers over the private SharedPreferences file "app". Each call looks the file up from
 * the given context. Reading a key stored with another type throws ClassCastException.
 */
public class SpUtils {
    private  static  final  String spFileName = "app";

    /**
            * 获取String的值
            * @param context 上下文环境。
     * @param key 键
     * @return
     */
    public static String getString(Context context, String key) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(spFileName, context.MODE_PRIVATE);
        // A missing key returns "" rather than null.
        return sharedPreferences.getString(key, "");
    }

    /**
            * 获取String的值，如果没有值，则指定默认值。
     * @param context 上下文环境。
     * @param key 键
     * @param defaultValue 默认
     * @return
     */
    public static String getString(Context context, String key, String defaultValue) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(spFileName, context.MODE_PRIVATE);
        return sharedPreferences.getString(key, defaultValue);
    }

    /**
            * 存放String的值
            * @param context 上下文环境。
     * @param key 键
     * @param value 值
     */
    public static void putString(Context context, String key, String value) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(spFileName, context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(key, value);
        // commit writes synchronously and blocks until stored. apply would return at once. The
        // other put methods behave the same.
        editor.commit();
    }

    /**
            * 获取boolean的值
            * @param context 上下文环境。
     * @param key 键
     * @return
     */
    public static Boolean getBoolean(Context context, String key) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(spFileName, context.MODE_PRIVATE);
        // Returns false when the key is missing, so an absent key and a stored false look the
        // same.
        return sharedPreferences.getBoolean(key, false);
    }

    /**
            * 获取boolean的值，如果没有值，则指定默认值。
     * @param context 上下文环境。
     * @param key 键
     * @param defaultValue 默认
     * @return
     */
    public static Boolean getBoolean(Context context, String key, Boolean defaultValue) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(spFileName, context.MODE_PRIVATE);
        // defaultValue is unboxed, so a null default throws NullPointerException.
        return sharedPreferences.getBoolean(key, defaultValue);
    }

    /**
            * 存放boolean的值
            * @param context 上下文环境。
     * @param key 键
     * @param value 值
     */
    public static void putBoolean(Context context, String key, Boolean value) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(spFileName, context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        // The Boolean is unboxed, so a null value throws NullPointerException.
        editor.putBoolean(key, value);
        editor.commit();
    }

    /**
            * 获取int的值
            * @param context 上下文环境。
     * @param key 键
     * @return
     */
    public static int getInt(Context context, String key) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(spFileName, context.MODE_PRIVATE);
        // Returns -1 when the key is missing, so a stored -1 cannot be told apart from absence.
        return sharedPreferences.getInt(key, -1);
    }

    /**
            * 获取int的值，如果没有值，则指定默认值。
     * @param context 上下文环境。
     * @param key 键
     * @param defaultValue 默认
     * @return
     */
    public static int getInt(Context context, String key, int defaultValue) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(spFileName, context.MODE_PRIVATE);
        return sharedPreferences.getInt(key, defaultValue);
    }

    /**
            * 存放int的值
            * @param context 上下文环境。
     * @param key 键
     * @param value 值
     */
    public static void putInt(Context context, String key, int value) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(spFileName, context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putInt(key, value);
        editor.commit();
    }

    /**
            * 获取long的值
            * @param context 上下文环境。
     * @param key 键
     * @return
     */
    public static long getLong(Context context, String key) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(spFileName, context.MODE_PRIVATE);
        // Returns -1 when the key is missing, so a stored -1 cannot be told apart from absence.
        return sharedPreferences.getLong(key, -1);
    }

    /**
            * 获取long的值，如果没有值，则指定默认值。
     * @param context 上下文环境。
     * @param key 键
     * @param defaultValue 默认
     * @return
     */
    public static long getLong(Context context, String key, long defaultValue) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(spFileName, context.MODE_PRIVATE);
        return sharedPreferences.getLong(key, defaultValue);
    }

    /**
            * 存放long的值
            * @param context 上下文环境。
     * @param key 键
     * @param value 值
     */
    public static void putLong(Context context, String key, long value) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(spFileName, context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putLong(key, value);
        editor.commit();
    }
}
