/*
 * Maps the active connection to one of three codes; only wifi is singled out, and a missing
 * service or no connected network both give -1.
 */
package com.easy.clean.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * 网络状态
 */
public class NetUtil {

    // 没有网络
    private static final int NETWORK_NONE = -1;
    // 移动网络
    private static final int NETWORK_MOBILE = 0;
    // 无线网络
    private static final int NETWORK_WIFI = 1;

    /**
     * @return -1 没有网络, 0 移动网络, 1 wifi
     */
    public static int getNetWorkState(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null) {
            return NETWORK_NONE;
        }
        NetworkInfo info = cm.getActiveNetworkInfo();
        // A network that is still connecting has isConnected false and is reported as none.
        if (info == null || !info.isConnected()) {
            return NETWORK_NONE;
        }
        // Example: connected wifi returns 1, while connected cellular or ethernet returns 0.
        if (info.getType() == ConnectivityManager.TYPE_WIFI) {
            return NETWORK_WIFI;
        }
        // 其他已连接的网络(移动、以太网等)按移动网络算
        return NETWORK_MOBILE;
    }
}
