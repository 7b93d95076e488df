/*
 * Contract for presenters: attachView hands over the view and its activity, and detachView
 * releases them.
 */
package com.easy.clean.presenter.base;

import android.support.v4.app.FragmentActivity;

/**
 * Presenter接口: 绑定和解绑View
 */
public interface AbsPresneter<T> {

    void attachView(T view, FragmentActivity activity);

    void detachView();
}
