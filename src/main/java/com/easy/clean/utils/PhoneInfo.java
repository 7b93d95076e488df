/*
 * Static helpers that read device facts and check input: an id from ANDROID_ID, the model string,
 * a mainland mobile-number format check and a connectivity check. Each method stands alone and
 * shares no state beyond the compiled pattern. A missing context or value gives an empty or false
 * result rather than an exception.
 */
package com.easy.clean.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;

import java.util.regex.Pattern;

/**
 * 手机信息
 */
public class PhoneInfo {

    // 大陆手机号: 1开头, 第二位3-9, 共11位
    private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");

    /**
     * 设备id, 用 ANDROID_ID (不需要电话权限); 取不到时返回 ""
     */
    public static String getDeviceId(Context context) {
        if (context == null) {
            return "";
        }
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }

    /**
     * 手机型号
     */
    public static String getModel() {
        return Build.MODEL;
    }

    /**
     * 是否是手机号
     */
    public static boolean isMobileNO(String mobiles) {
        if (TextUtils.isEmpty(mobiles)) {
            return false;
        }
        // matches() needs the whole string to fit, so spaces, a +86 prefix or a twelfth digit make
        // it false, and an 11-digit string starting with 12 fails the second-digit range.
        return MOBILE.matcher(mobiles).matches();
    }

    /**
     * 是否有可用的网络
     */
    public static boolean isNetworkAvailable(Context context) {
        if (context == null) {
            return false;
        }
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null) {
            return false;
        }
        NetworkInfo info = cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
