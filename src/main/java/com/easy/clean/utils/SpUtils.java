package com.easy.clean.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.easy.clean.app.MyApplication;

import java.util.Map;

/**
 * SharedPreferences工具, 按值的类型存取
 */
public class SpUtils {

    // 保存的文件名
    private static final String FILE_NAME = "share_data";

    private static SharedPreferences getSp(Context context) {
        if (context == null) {
            context = MyApplication.getInstance();
        }
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    /**
     * 保存数据, 按value的类型(String, Integer, Boolean, Float, Long)保存, 其他类型存toString();
     * value为null时删除这个key. 用commit立即写入.
     */
    public static void put(Context context, String key, Object value) {
        SharedPreferences.Editor editor = getSp(context).edit();
        if (value == null) {
            editor.remove(key);
        } else if (value instanceof String) {
            editor.putString(key, (String) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else {
            editor.putString(key, value.toString());
        }
        editor.commit();
    }

    /**
     * 读取数据, 类型由默认值决定; 没有这个key时返回默认值
     */
    public static Object get(Context context, String key, Object defaultObject) {
        SharedPreferences sp = getSp(context);
        try {
            if (defaultObject instanceof String) {
                return sp.getString(key, (String) defaultObject);
            } else if (defaultObject instanceof Integer) {
                return sp.getInt(key, (Integer) defaultObject);
            } else if (defaultObject instanceof Boolean) {
                return sp.getBoolean(key, (Boolean) defaultObject);
            } else if (defaultObject instanceof Float) {
                return sp.getFloat(key, (Float) defaultObject);
            } else if (defaultObject instanceof Long) {
                return sp.getLong(key, (Long) defaultObject);
            }
        } catch (ClassCastException e) {
            // 存的类型和默认值不同: 要字符串时转成字符串, 否则返回默认值
            Object value = sp.getAll().get(key);
            if (defaultObject instanceof String && value != null) {
                return String.valueOf(value);
            }
            return defaultObject;
        }
        // 默认值为null或其他类型: 原样返回存的值
        Map<String, ?> all = sp.getAll();
        return all.containsKey(key) ? all.get(key) : defaultObject;
    }
}
