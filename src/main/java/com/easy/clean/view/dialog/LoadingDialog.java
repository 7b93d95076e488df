/*
 * A title-less progress dialog. The constructor styles the root panel and the window, and touches
 * outside do not close it. close() dismisses the dialog only while it is showing.
 */
package com.easy.clean.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.Window;

import com.easy.clean.R;

/**
 * 加载中对话框
 */
public class LoadingDialog extends Dialog {

    public LoadingDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_loading);
        // 圆角深色背景, 窗口本身透明
        View root = findViewById(R.id.ll_loading_root);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.parseColor("#4C4C4C"));
        // 8dp corner radius in pixels, for example 24px at density 3.0.
        bg.setCornerRadius(8 * context.getResources().getDisplayMetrics().density);
        root.setBackground(bg);
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // The content behind the dialog is darkened by only 20%.
            window.setDimAmount(0.2f);
        }
        // Only outside touches are blocked; cancelable is left unchanged, so the back key can
        // still close it.
        setCanceledOnTouchOutside(false);
    }

    /**
     * 是否正在显示
     */
    public boolean isShow() {
        return isShowing();
    }

    /**
     * 关闭
     */
    public void close() {
        if (isShowing()) {
            dismiss();
        }
    }
}
