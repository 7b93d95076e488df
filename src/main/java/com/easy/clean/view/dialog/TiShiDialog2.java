/*
 * A title-less dialog with cancel, confirm and an underlined agreement link. All three share one
 * click handler, which only forwards each click to the matching callback method.
 */
package com.easy.clean.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.easy.clean.R;

/**
 * 首次打开的提示(用户协议)对话框
 */
public class TiShiDialog2 extends Dialog implements View.OnClickListener {

    private onClick mOnClick;

    public TiShiDialog2(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_tishi2);
        DialogHelper.roundAndSize(this, findViewById(R.id.ll_tishi_root));
        // 必须选择取消或确定, 返回键和点外面都不关闭
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        TextView agreement = findViewById(R.id.tv_tishi_agreement);
        // Sets the underline flag on the text paint, so the whole agreement text is underlined
        // without spans.
        agreement.getPaint().setUnderlineText(true);
        agreement.setOnClickListener(this);
        findViewById(R.id.tv_tishi_cancel).setOnClickListener(this);
        findViewById(R.id.tv_tishi_ok).setOnClickListener(this);
    }

    public void setOnClick(onClick onClick) {
        mOnClick = onClick;
    }

    @Override
    public void onClick(View v) {
        // mOnClick is called without a null check, so setOnClick has to be called before the
        // dialog is shown.
        int id = v.getId();
        if (id == R.id.tv_tishi_cancel) {
            mOnClick.onClicancel();
        } else if (id == R.id.tv_tishi_ok) {
            mOnClick.onClickOK();
        } else if (id == R.id.tv_tishi_agreement) {
            mOnClick.onClicDian();
        }
    }

    /**
     * 按钮回调, 是否关闭对话框由调用方决定
     */
    public interface onClick {
        // 取消
        void onClicancel();

        // 确定
        void onClickOK();

        // 点击用户协议
        void onClicDian();
    }
}
