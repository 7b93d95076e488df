package com.easy.clean.bar;

/**
 * 状态栏/导航栏的显示与隐藏
 */
public enum BarHide {
    /**
     * 显示状态栏和导航栏
     */
    FLAG_SHOW_BAR
}
