/*
 * Keeps one application object reachable through a static accessor, holds the clipboard service,
 * sets up the album image loader, and tracks open activities so that exitApp can finish them all.
 * instance and manager are assigned only in onCreate, so getInstance() and manager stay null until
 * the framework has created the application.
 */
package com.easy.clean.app;

import android.app.Activity;
import android.app.Application;
import android.content.ClipboardManager;
import android.content.Context;

import com.easy.clean.utils.SpUtils;
import com.easy.clean.widget.MediaLoader;
import com.yanzhenjie.album.Album;
import com.yanzhenjie.album.AlbumConfig;

import java.util.ArrayList;
import java.util.List;

/**
 * 应用入口: 保存打开的Activity, 初始化剪切板和相册
 */
public class MyApplication extends Application {

    /**
     * Set once in onCreate, and the framework creates the application before any activity, so
     * activities always see it filled.
     */
    private static MyApplication instance;

    /**
     * 剪切板管理, 在onCreate中赋值
     */
    public static ClipboardManager manager;

    /**
     * SpUtils的方法都是静态的, 这个实例只为了 getInstance().spUtils.put(...) 的写法
     */
    public SpUtils spUtils = new SpUtils();

    // 当前打开的Activity
    private final List<Activity> activityList = new ArrayList<>();

    public static MyApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        manager = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        // 相册图片加载
        Album.initialize(AlbumConfig.newBuilder(this)
                .setAlbumLoader(new MediaLoader())
                .build());
    }

    /**
     * 添加Activity, 同一个实例只记一次
     */
    public void addActivity(Activity activity) {
        // contains relies on equals, which Activity does not override, so one instance is stored
        // only once and null is ignored.
        if (activity != null && !activityList.contains(activity)) {
            activityList.add(activity);
        }
    }

    /**
     * 移除Activity
     */
    public void removeActivity(Activity activity) {
        // Removing an activity that is not in the list does nothing, so a repeated call from
        // onDestroy has no effect.
        activityList.remove(activity);
    }

    /**
     * 关闭所有Activity, 退出应用
     */
    public void exitApp() {
        // 复制一份再遍历, finish 时 onDestroy 会回调 removeActivity
        List<Activity> copy = new ArrayList<>(activityList);
        for (Activity activity : copy) {
            if (activity != null && !activity.isFinishing()) {
                activity.finish();
            }
        }
        // Also drops activities the loop skipped because they were already finishing, so the list
        // is empty afterwards.
        activityList.clear();
    }
}
