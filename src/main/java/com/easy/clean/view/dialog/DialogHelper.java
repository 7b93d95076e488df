/*
 * Gives a dialog a white rounded background on its inflated root view. It also makes the window
 * transparent and sizes it to 80% of the screen width, with wrapped height.
 */
package com.easy.clean.view.dialog;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * 提示类对话框的公共样式: 白色圆角, 宽度为屏幕的80%
 */
class DialogHelper {

    private DialogHelper() {
    }

    static void roundAndSize(Dialog dialog, View root) {
        DisplayMetrics dm = dialog.getContext().getResources().getDisplayMetrics();
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.WHITE);
        // 10dp in pixels, for example 30px at density 3.0.
        bg.setCornerRadius(10 * dm.density);
        root.setBackground(bg);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // On API 21 and above the children are also clipped to the rounded background; on
            // older versions only the background itself is drawn rounded.
            root.setClipToOutline(true);
        }
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            WindowManager.LayoutParams lp = window.getAttributes();
            // A 1080px-wide screen gives an 864px-wide dialog.
            lp.width = (int) (dm.widthPixels * 0.8f);
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(lp);
        }
    }
}
