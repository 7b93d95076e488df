package com.easy.clean.widget.loadlayout;

/**
 * LoadLayout状态页的点击回调
 */
public interface OnLoadListener {

    /**
     * 错误/空页面点击重新加载
     */
    void onLoad();

    /**
     * 其他状态页面点击
     */
    void onOther();
}
