/*
 * Shows short or long toasts through the application context, so callers need no Activity and no
 * screen is held by the toast.
 */
package com.easy.clean.utils;

import android.widget.Toast;

import com.easy.clean.app.MyApplication;

/**
 * Toast工具, 在主线程调用
 */
public class ToastUtil {

    public static void show(String msg) {
        show(msg, Toast.LENGTH_SHORT);
    }

    public static void showLong(String msg) {
        show(msg, Toast.LENGTH_LONG);
    }

    private static void show(String msg, int duration) {
        Toast.makeText(MyApplication.getInstance(), msg, duration).show();
    }
}
