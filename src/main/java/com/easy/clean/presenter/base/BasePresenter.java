/*
 * Stores the attached view and activity for subclasses. After detachView both are null, so
 * subclass code that runs later must check mView and mBaseActivity before use.
 */
package com.easy.clean.presenter.base;

import android.support.v4.app.FragmentActivity;

import com.easy.clean.view.activitybase.BaseView;

/**
 * Presenter基类, 保存View和所在的Activity
 */
public abstract class BasePresenter<T extends BaseView> implements AbsPresneter<T> {

    protected T mView;
    protected FragmentActivity mBaseActivity;

    @Override
    public void attachView(T view, FragmentActivity activity) {
        mView = view;
        mBaseActivity = activity;
    }

    @Override
    public void detachView() {
        mView = null;
        mBaseActivity = null;
    }
}
