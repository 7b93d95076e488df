/*
 * Reads and writes the app's private preferences file, choosing the typed accessor from the
 * runtime class of the value or the default. Writes go through commit, so they are on disk when
 * put returns. A null context falls back to the application instance.
 */
package com.easy.clean.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.easy.clean.app.MyApplication;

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
     * 保存数据, 按value的类型(String, Boolean)保存, 其他类型存toString();
     * value为null时删除这个key. 用commit立即写入.
     */
    public static void put(Context context, String key, Object value) {
        SharedPreferences.Editor editor = getSp(context).edit();
        if (value == null) {
            editor.remove(key);
        } else if (value instanceof String) {
            editor.putString(key, (String) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else {
            // Other types are saved as text, so Integer 5 becomes "5" and must later be read back
            // with a String default.
            editor.putString(key, value.toString());
        }
        editor.commit();
    }

    /**
     * 读取数据, 类型由默认值决定; 没有这个key时返回默认值
     */
    public static Object get(Context context, String key, Object defaultObject) {
        SharedPreferences sp = getSp(context);
        if (defaultObject instanceof String) {
            return sp.getString(key, (String) defaultObject);
        } else if (defaultObject instanceof Boolean) {
            return sp.getBoolean(key, (Boolean) defaultObject);
        }
        // Any other default, including null, is returned as given and the file is not read.
        return defaultObject;
    }
}
