/*
 * Stores and reads string, boolean and int settings in Android SharedPreferences through one
 * lazily created shared instance that holds no data of its own. Each method opens the preferences
 * file by name with mode 0 (private to the app) on every call, so any Context of the app reaches
 * the same file. Overloads without a name argument use the default file held in NAME, and the
 * named overloads write to and read from other files. A value saved under one file name is only
 * found by reading with that same name.
 */
package cn.com.britevel.cre.wjbi.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 全局参数配置
 */
public class SharePreferencesUtils {

    /**
     * Default file used by every overload that takes no file name, including contairn and cleanUp.
     */
    private static String NAME = "ChargingPile";
    private static SharePreferencesUtils instance = null;

    /**
     * The instance is built on the first call and reused afterwards; it carries no fields, so any
     * copy would behave the same.
     */
    public static SharePreferencesUtils getInstance() {
        if (instance == null)
            instance = new SharePreferencesUtils();
        return instance;
    }

    /**
     * 保存配置信息到SharedPreferences中
     *
     * @param name
     * @param key
     * @param value
     * @return
     */
    public boolean save(Context context, String name, String key,
                        String value) {
        SharedPreferences.Editor editor = context.getSharedPreferences(name, 0).edit();
        editor.putString(key, value);
        // commit writes synchronously and returns false when the write to storage fails, and that
        // result is passed back to the caller.
        return editor.commit();
    }

    /**
     * 保存配置信息到SharedPreferences中
     *
     * @param key
     * @param value
     * @return
     */
    public boolean save(Context context, String key, String value) {
        SharedPreferences.Editor editor = context.getSharedPreferences(NAME, 0).edit();
        editor.putString(key, value);
        return editor.commit();
    }

    /**
     * 保存boolean值到SharedPreferences中
     *
     * @param name
     * @param key
     * @param value
     * @return
     */
    public boolean save(Context context, String name, String key,
                        boolean value) {
        SharedPreferences.Editor editor = context.getSharedPreferences(name, 0).edit();
        editor.putBoolean(key, value);
        return editor.commit();
    }

    /**
     * 保存boolean值到SharedPreferences中
     *
     * @param key
     * @param value
     * @return
     */
    public boolean save(Context context, String key, boolean value) {
        SharedPreferences.Editor editor = context.getSharedPreferences(NAME, 0).edit();
        editor.putBoolean(key, value);
        return editor.commit();
    }

    /**
     * 保存int值到SharedPreferences中
     *
     * @param key
     * @param value
     * @return
     */
    public boolean save(Context context, String key, int value) {
        SharedPreferences.Editor editor = context.getSharedPreferences(NAME, 0).edit();
        editor.putInt(key, value);
        return editor.commit();
    }

    /**
     * 获取Configs中的String信息
     *
     * @param name
     * @param key
     * @return
     */
    public String getStringValue(Context context, String name, String key) {
        // A missing key yields an empty string, so a stored empty string and an absent key look
        // the same here; contairn tells them apart for the default file.
        return context.getSharedPreferences(name, 0).getString(key, "");
    }

    /**
     * 获取Configs中的String信息
     *
     * @param key
     * @return
     */
    public String getStringValue(Context context, String key) {
        return context.getSharedPreferences(NAME, 0).getString(key, "");
    }

    /**
     * 获取Configs中的boolean信息
     *
     * @param key
     * @return
     */
    public boolean getBooleanValue(Context context, String name, String key) {
        // Returns false for a missing key; SharedPreferences throws ClassCastException if the key
        // holds a value of another type, such as a string saved under the same key.
        return context.getSharedPreferences(name, 0).getBoolean(key, false);
    }

    /**
     * 获取Configs中的boolean信息
     *
     * @param key
     * @return
     */
    public boolean getBooleanValue(Context context, String key) {
        return context.getSharedPreferences(NAME, 0).getBoolean(key, false);
    }

    /**
     * 获取Configs中的boolean信息
     *
     * @param key
     * @return
     */
    public boolean getBooleanValue(Context context, String name, String key,
                                   boolean defValue) {
        return context.getSharedPreferences(name, 0).getBoolean(key, defValue);
    }

    /**
     * 获取Configs中的boolean信息
     *
     * @param key
     * @return
     */
    public boolean getBooleanValue(Context context, String key, boolean defValue) {
        return context.getSharedPreferences(NAME, 0).getBoolean(key, defValue);
    }

    /**
     * 获取Configs中的int信息
     *
     * @param key
     * @return
     */
    public int getIntValue(Context context,String key) {
        // A missing key reads as 0, the same as a stored zero.
        return context.getSharedPreferences(NAME, 0).getInt(key, 0);
    }

    /**
     * 获取Configs中是否存在这个key值
     *
     * @param key
     */
    public boolean contairn(Context context, String key) {
        return context.getSharedPreferences(NAME, 0).contains(key);
    }

    public void cleanUp(Context context) {
        SharedPreferences.Editor editor = context.getSharedPreferences(NAME, 0).edit();
        // Removes every key from the default file only; files saved under other names are
        // untouched, and the commit result is dropped.
        editor.clear().commit();
    }



}
