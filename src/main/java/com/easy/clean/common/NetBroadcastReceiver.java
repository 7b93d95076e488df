/*
 * Receives connectivity-change broadcasts, reads the current state through NetUtil and hands it to
 * a listener copied from HomeActivity's static field. Callbacks are suppressed until a state of -1
 * has been seen once, so before that the state is only logged.
 */
package com.easy.clean.common;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

import com.easy.clean.activity.HomeActivity;
import com.easy.clean.utils.NetUtil;
import com.easy.clean.utils.log.LogUtil;

/**
 * @Title: 网络变化广播接受者(监听网络的变化)
 */
public class NetBroadcastReceiver extends BroadcastReceiver {
    /**
     * Stays false until a -1 state arrives and is never reset, so every broadcast after that is
     * forwarded, reconnects included.
     */
    private boolean isSwitch = false;
    /**
     * Read once when the receiver is constructed, so a listener assigned to HomeActivity later is
     * not seen by this instance.
     */
    public NetChangeListener listener = HomeActivity.listener;

    @Override
    public void onReceive(Context context, Intent intent) {
        LogUtil.e("NetBroadcastReceiver的网络状态:");
        if (intent.getAction().equals(ConnectivityManager.CONNECTIVITY_ACTION)) {
            /**网络类型 */
            int netWorkState = NetUtil.getNetWorkState(context);
            LogUtil.e("NetBroadcastReceiver的网络状态:"+netWorkState);
            // 接口回调传过去状态的类型
            if (isSwitch && listener != null) {

                LogUtil.e("回调");
                listener.onChangeListener(netWorkState);
            }

            // Checked after the callback, so the first broadcast reporting -1 is not forwarded;
            // only broadcasts after it are.
            if (netWorkState == -1) {
                isSwitch = true;
            }

        }
    }

    /**
     * 自定义接口
     */
    public interface NetChangeListener {
        void onChangeListener(int status);
    }

}
