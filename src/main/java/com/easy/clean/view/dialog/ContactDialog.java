/*
 * A title-less dialog whose cancel and confirm buttons share one click handler. Confirm runs the
 * optional callback, and both buttons then close the dialog.
 */
package com.easy.clean.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;

import com.easy.clean.R;

/**
 * 联系客服对话框: 显示客服电话, 确定后回调(拨号)
 */
public class ContactDialog extends Dialog implements View.OnClickListener {

    private onClick mOnClick;

    public ContactDialog(Context context) {
        super(context);
        // Must come before setContentView, because Android throws if a window feature is requested
        // after content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_contact);
        // Styled after setContentView, since the root view exists only once the layout is
        // inflated.
        DialogHelper.roundAndSize(this, findViewById(R.id.ll_contact_root));
        findViewById(R.id.tv_contact_cancel).setOnClickListener(this);
        findViewById(R.id.tv_contact_ok).setOnClickListener(this);
    }

    public void setOnClick(onClick onClick) {
        mOnClick = onClick;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_contact_ok && mOnClick != null) {
            mOnClick.onClickOK();
        }
        // 确定和取消都关闭对话框
        dismiss();
    }

    public interface onClick {
        void onClickOK();
    }
}
