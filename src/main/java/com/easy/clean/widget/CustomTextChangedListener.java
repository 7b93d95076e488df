/*
 * A TextWatcher whose three callbacks do nothing, so a subclass overrides only the callback it
 * needs.
 */
package com.easy.clean.widget;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * 文本变化监听: 空实现, 使用者只重写需要的方法
 */
public class CustomTextChangedListener implements TextWatcher {

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
