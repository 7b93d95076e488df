/*
 * Builds bar settings through chained setters on a fresh instance from with(...), and init() turns
 * them into window flags and systemUiVisibility bits. Only options set on this instance are
 * applied, and null fields keep what the window already shows, because init starts from the decor
 * view's current visibility. destroy() drops the activity and window, so later init() calls return
 * at once. setTitleBar is static, separate from any instance, and pads a title view by the status
 * bar height.
 */
package com.easy.clean.bar;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.support.annotation.ColorRes;
import android.support.annotation.FloatRange;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.easy.clean.utils.CommonUtil;

/**
 * 沉浸式状态栏
 * init() 让状态栏透明、内容延伸到状态栏下面 (标题栏用 setTitleBar 补上状态栏高度),
 * 再只应用本实例上设置过的选项, 没设置的保持窗口当前的样子 (在当前的 systemUiVisibility 上改),
 * 所以同一个页面上多个 with(...) 的实例可以分别设置字体颜色、导航栏颜色等.
 */
public class ImmersionBar {

    private Activity mActivity;
    private Window mWindow;

    // null 表示没有设置过
    private Boolean mDarkFont;
    /**
     * Alpha from 0 to 1 for the black layer below Android 6.0; statusBarDarkFont(boolean) stores
     * 0, which makes that layer fully transparent.
     */
    private float mStatusBarAlpha = 0.0f;
    /**
     * Holds a resolved ARGB colour, not a resource id, and stays null when no activity was there
     * to resolve it.
     */
    private Integer mNavigationBarColor;
    private BarHide mBarHide;

    private ImmersionBar(Activity activity) {
        mActivity = activity;
        // A null activity, such as a fragment's activity before attach or after detach, leaves the
        // window null and makes init() do nothing.
        mWindow = activity != null ? activity.getWindow() : null;
    }

    public static ImmersionBar with(Activity activity) {
        return new ImmersionBar(activity);
    }

    /**
     * 用fragment所在的Activity
     */
    public static ImmersionBar with(Fragment fragment) {
        return new ImmersionBar(fragment.getActivity());
    }

    /**
     * 隐藏或显示状态栏、导航栏
     */
    public ImmersionBar hideBar(BarHide barHide) {
        mBarHide = barHide;
        return this;
    }

    /**
     * 状态栏字体深色(true)或亮色(false)
     */
    public ImmersionBar statusBarDarkFont(boolean isDarkFont) {
        return statusBarDarkFont(isDarkFont, 0.0f);
    }

    /**
     * @param statusAlpha 6.0以下不支持深色字体时, 给状态栏加一层这个透明度的黑色, 让白色图标能看清
     */
    public ImmersionBar statusBarDarkFont(boolean isDarkFont, @FloatRange(from = 0f, to = 1f) float statusAlpha) {
        mDarkFont = isDarkFont;
        mStatusBarAlpha = statusAlpha;
        return this;
    }

    /**
     * 导航栏颜色
     *
     * @param navigationBarColor 颜色资源id
     */
    public ImmersionBar navigationBarColor(@ColorRes int navigationBarColor) {
        if (mActivity != null) {
            // Without an activity the call is ignored and the navigation bar colour is left as it
            // is.
            mNavigationBarColor = ContextCompat.getColor(mActivity, navigationBarColor);
        }
        return this;
    }

    /**
     * 应用到窗口
     */
    public void init() {
        if (mWindow == null) {
            return;
        }
        View decorView = mWindow.getDecorView();
        // Starting from the current flags keeps bits set by earlier init() calls of other
        // instances on the same window.
        int flags = decorView.getSystemUiVisibility();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            int layoutFlags = View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
            // 第一次: 透明状态栏, 内容延伸到状态栏下
            if ((flags & layoutFlags) != layoutFlags) {
                mWindow.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                mWindow.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                mWindow.setStatusBarColor(Color.TRANSPARENT);
                flags |= layoutFlags;
            }
            if (mDarkFont != null) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (mDarkFont) {
                        flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
                    } else {
                        flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
                    }
                } else {
                    // 6.0以下不支持深色字体, 深色时用半透明黑色垫底
                    mWindow.setStatusBarColor(mDarkFont
                            ? Color.argb((int) (mStatusBarAlpha * 255), 0, 0, 0) : Color.TRANSPARENT);
                }
            }
            if (mNavigationBarColor != null) {
                mWindow.setNavigationBarColor(mNavigationBarColor);
            }
        } else {
            // 4.4: 半透明状态栏, 内容同样延伸到状态栏下
            mWindow.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }

        // Runs after the layout flags are merged, so showing the bars works on the final value.
        if (mBarHide != null) {
            flags = applyBarHide(flags, mBarHide);
        }
        decorView.setSystemUiVisibility(flags);
    }

    private static int applyBarHide(int flags, BarHide barHide) {
        switch (barHide) {
            case FLAG_SHOW_BAR:
                // Clears every hide and immersive bit but keeps the stable and fullscreen layout
                // bits, so content still draws under the status bar.
                flags &= ~(View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION);
                break;
        }
        return flags;
    }

    /**
     * 释放引用, 之后 init() 不再生效
     */
    public void destroy() {
        mActivity = null;
        mWindow = null;
    }

    /**
     * 标题栏加上状态栏的高度(顶部内边距), 防止和状态栏重叠; view为null时不处理
     */
    public static void setTitleBar(Activity activity, View view) {
        if (activity == null || view == null) {
            return;
        }
        int statusBarHeight = CommonUtil.getStatusBarHeight(activity);
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        // Only a fixed positive height grows, because MATCH_PARENT and WRAP_CONTENT are negative
        // constants; example: 144px plus a 72px status bar gives 216px, and the top padding also
        // grows by 72px.
        if (lp != null && lp.height > 0) {
            // 固定高度时把高度也加上
            lp.height += statusBarHeight;
            view.setLayoutParams(lp);
        }
        view.setPadding(view.getPaddingLeft(), view.getPaddingTop() + statusBarHeight,
                view.getPaddingRight(), view.getPaddingBottom());
    }
}
