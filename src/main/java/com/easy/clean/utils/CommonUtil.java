/*
 * Static helpers that read the version name and the status bar height, size a placeholder view,
 * and open the dialer; none of them keep state.
 */
package com.easy.clean.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.view.View;
import android.view.ViewGroup;

import com.easy.clean.activity.AndroidtoJs;

/**
 * 通用工具
 */
public class CommonUtil {

    /**
     * 当前应用的版本名, 例如 "1.0.2"; context为空或取不到时返回 ""
     */
    public static String getAppInfo(Context context) {
        if (context == null) {
            return "";
        }
        try {
            PackageManager pm = context.getPackageManager();
            PackageInfo info = pm.getPackageInfo(context.getPackageName(), 0);
            // A package without a version name gives "" instead of null.
            return info.versionName == null ? "" : info.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * 状态栏高度(px)
     */
    public static int getStatusBarHeight(Context context) {
        // Looks the platform dimen up by name; an id of 0 means not found and leads to the
        // fallback, e.g. density 2.75 gives (int)(66 + 0.5) = 66px.
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            return context.getResources().getDimensionPixelSize(resourceId);
        }
        // 取不到时按24dp算
        return (int) (24 * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * 把占位view的高度设为状态栏高度(沉浸式标题上方的空白)
     */
    public static void getStatusBarView(View view, int height) {
        if (view == null) {
            return;
        }
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        // A view with no layout params gets new ones with MATCH_PARENT width and the given height;
        // otherwise only the height changes.
        if (lp == null) {
            lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height);
        } else {
            lp.height = height;
        }
        view.setLayoutParams(lp);
    }

    /**
     * 打开拨号界面并填好号码(不直接拨出), 与网页的拨号同一实现
     */
    public static void call(Context context, String phoneNumber) {
        // Delegates to AndroidtoJs.call, so both kinds of caller share one behaviour.
        AndroidtoJs.call(context, phoneNumber);
    }
}
