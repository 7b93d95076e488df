/*
 * Logs error messages under one tag; String.valueOf turns a null message into "null".
 */
package com.easy.clean.utils.log;

import android.util.Log;

/**
 * 日志工具
 */
public class LogUtil {

    private static final String TAG = "LogUtil";

    public static void e(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }
}
