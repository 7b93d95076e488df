/*
 * Gives screens a common base. In onCreate it sets the shared frame layout, locks portrait, and
 * inflates the subclass layout from getLayout() into a LoadLayout as its success view. It then
 * binds views with ButterKnife, registers the activity with MyApplication, and runs onViewCreated,
 * initView, obtainData and initEvent in that order before styling the status bar. The BaseView
 * state methods switch the LoadLayout between its state constants. startActivity and both
 * isDoubleClick overloads share the mLasttime timestamp, so while isFang is true a launch within
 * 700 ms of the last accepted one is dropped.
 */
package com.easy.clean.view.activitybase;

import android.content.ClipData;
import android.content.ClipDescription;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.easy.clean.R;
import com.easy.clean.app.MyApplication;
import com.easy.clean.bar.BarHide;
import com.easy.clean.bar.ImmersionBar;
import com.easy.clean.utils.log.LogUtil;
import com.easy.clean.widget.loadlayout.LoadLayout;
import com.umeng.message.PushAgent;

import me.yokeyword.fragmentation_swipeback.SwipeBackActivity;

/**
 * Activity基类
 */
public abstract class BaseActivity extends SwipeBackActivity implements BaseView {
    /**
     * Assigned only by initImmersionBar; a subclass that returns false from isImmersionBarEnabled
     * leaves it null, which is why onDestroy checks it.
     */
    protected ImmersionBar mImmersionBar;
    private Unbinder mUnBinder;//注解
    private View mView;// 存放Activity布局
    private LoadLayout mLoadLayout;
    /**
     * Milliseconds of the last call accepted by either isDoubleClick overload; starting at 0 makes
     * the first call pass, since the current time minus 0 is far above any window.
     */
    private long mLasttime = 0;
    /**
     * 设置点击重复判定
     */
    private boolean isFang = true;

    @Override
    protected void onCreate(@Nullable Bundle arg0) {
        super.onCreate(arg0);
        // Must come before init, which looks up R.id.frame_layout_base in this layout;
        // findViewById would return null otherwise.
        setContentView(R.layout.activity_baselayout);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        init();

        if (isImmersionBarEnabled())
            initImmersionBar();

    }

    /**
     * 获取剪切板信息
     */
    public String GangUpInvite() {
        // Every miss returns an empty string, never null: no primary clip, a clip that is not
        // plain text, or a first item without text.
        String invite = "";
        if (!MyApplication.manager.hasPrimaryClip()) {
            return "";
        }
        // 判断剪贴板的类型。
        if (!MyApplication.manager.getPrimaryClipDescription().hasMimeType(ClipDescription
                .MIMETYPE_TEXT_PLAIN)) {// 此处是TEXT文本信息  MIMETYPE_TEXT_HTML是HTML超文本信息
            return "";

        }

        // 获取内容
        ClipData cData = MyApplication.manager.getPrimaryClip();

        // 取出内容
        ClipData.Item item = cData.getItemAt(0);

        // 获取item中的文本内容。
        if (item.getText() != null) {
            // Only item 0 of the clip is read; any further items are ignored.
            invite = item.getText().toString();
        }
        return invite;
    }

    /**
     * 初始化沉浸式
     * Init immersion bar.
     */
    protected void initImmersionBar() {
        //设置共同沉浸式样式
        mImmersionBar = ImmersionBar.with(this);
        // Each configuration step is applied with its own init() call: show the bars, dark
        // status-bar font at 0.2f, then the c_D7D7D7 navigation bar color.
        mImmersionBar.init();
        //设置显示状态栏
        mImmersionBar.hideBar(BarHide.FLAG_SHOW_BAR).init();
        //设置状态栏的文字和图标颜色，黑色
        ImmersionBar.with(this)
                .statusBarDarkFont(true, 0.2f)
                .init();
        mImmersionBar.navigationBarColor(R.color.c_D7D7D7).init();
    }

    /**
     * Hook checked in onCreate; overriding it to return false skips initImmersionBar entirely.
     */
    protected boolean isImmersionBarEnabled() {
        return true;
    }


    /**
     * Passing false makes startActivity skip the 700 ms throttle; the default is true.
     */
    public void setFang(boolean fang) {
        isFang = fang;
    }

    /**
     * Example with isFang true: a launch accepted at t=1000, then a call at t=1600 is logged and
     * dropped (600 ≤ 700), and a call at t=1701 goes through. A dropped call does not move
     * mLasttime.
     */
    @Override
    public void startActivity(Intent intent) {
        if (isFang) {
            if (isDoubleClick()) {
                super.startActivity(intent);
            } else {
                LogUtil.e("没有跳转");
            }
        } else {
            super.startActivity(intent);
        }

    }

    /**
     * Undoes init: removes the activity registered there and unbinds ButterKnife, so init must
     * have run; the cached imm is cleared.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        MyApplication.getInstance().removeActivity(this);
        mUnBinder.unbind();
        imm = null;
        if (mImmersionBar != null)
            mImmersionBar.destroy();  //在BaseActivity里销毁
    }

    /**
     * The keyboard is hidden after super.finish(); finish does not destroy the window at once, so
     * the focused view can still be found.
     */
    @Override
    public void finish() {
        super.finish();
        hideSoftKeyBoard();
    }

    /**
     * Fetched lazily by hideSoftKeyBoard and cleared in onDestroy.
     */
    private InputMethodManager imm;

    public void hideSoftKeyBoard() {
        View localView = getCurrentFocus();
        if (imm == null) {
            imm = ((InputMethodManager) getSystemService(
                    INPUT_METHOD_SERVICE));
        }

        // Nothing happens when no view has focus; HIDE_NOT_ALWAYS leaves a keyboard that was shown
        // with SHOW_FORCED on screen.
        if (localView != null && imm != null)
            imm.hideSoftInputFromWindow(localView.getWindowToken(),
                    InputMethodManager.HIDE_NOT_ALWAYS);
    }

    /**
     * 初始化相关配置
     */
    private void init() {
        MyApplication.getInstance().addActivity(this);
        mLoadLayout = findViewById(R.id.frame_layout_base);
        mView = getLayoutInflater().inflate(getLayout(), null);
        // Clears whatever the base layout placed in the LoadLayout before the subclass view
        // becomes its success view.
        mLoadLayout.removeAllViews();
        mLoadLayout.addSuccessView(mView);
        // Binding after addSuccessView lets ButterKnife find the views that came from getLayout();
        // all later hooks can use bound fields.
        mUnBinder = ButterKnife.bind(this);
        PushAgent.getInstance(this).onAppStart();
        onViewCreated();
        // Swipe-back is turned off before initView, so a subclass can turn it back on there.
        setSwipeBackEnable(false);
        initView();
        obtainData();
        initEvent();
    }

    protected abstract void initView();

    protected abstract void initEvent();

    protected abstract void obtainData();

    /**
     * Layout resource inflated once in init with no parent view.
     */
    protected abstract int getLayout();

    /**
     * Each state method only sets a LoadLayout state constant on the layout found in init.
     */
    @Override
    public void stateError() {
        getLoadLayout().setLayoutState(LoadLayout.STATE_ERROR);
    }

    @Override
    public void stateEmpty() {
        getLoadLayout().setLayoutState(LoadLayout.STATE_EMPTY);
    }


    @Override
    public void stateLoading() {
        getLoadLayout().setLayoutState(LoadLayout.STATE_LOADING);
    }

    @Override
    public void stateMain() {
        getLoadLayout().setLayoutState(LoadLayout.STATE_MAIN);
    }

    @Override
    public void stateOther() {
        getLoadLayout().setLayoutState(LoadLayout.STATE_OTHER);
    }

    /**
     * Returns true and records the time when more than 700 ms have passed since the last accepted
     * call; otherwise it returns false and leaves mLasttime unchanged. Example: mLasttime=5000,
     * now=5700 gives false, now=5701 gives true. Every call logs.
     */
    public boolean isDoubleClick() {
        LogUtil.e("执行了isDoubleClick");
        if (System.currentTimeMillis() - mLasttime <= 700) {
            return false;
        } else {
            mLasttime = System.currentTimeMillis();
            return true;
        }
    }

    /**
     * Same as above with a caller-chosen window but a strict comparison, so a gap exactly equal to
     * mTime passes. Example: mTime=500 and a gap of 500 gives true.
     */
    public boolean isDoubleClick(long mTime) {
        if (System.currentTimeMillis() - mLasttime < mTime) {
            return false;
        } else {
            mLasttime = System.currentTimeMillis();
            return true;
        }
    }

    /**
     * Null until init runs during onCreate.
     */
    public LoadLayout getLoadLayout() {
        return mLoadLayout;
    }

    /**
     * 设置状态栏字体为白色
     */
    public void setTaskbar_bai() {
        // Builds through ImmersionBar.with(this) rather than mImmersionBar, so it works even when
        // the immersion bar setup was skipped.
        ImmersionBar.with(this)
                .statusBarDarkFont(false)
                .init();
    }

    /**
     * 设置状态栏字体为黑色
     */
    public void setTaskbar_hei() {
        ImmersionBar.with(this)
                .statusBarDarkFont(true, 0.2f)
                .init();
    }

    /**
     * No-op hook called in init after binding and before initView.
     */
    protected void onViewCreated() {

    }

}
