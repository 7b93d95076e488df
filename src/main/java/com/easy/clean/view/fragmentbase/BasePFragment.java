/*
 * Adds a presenter to BaseFragment: subclasses create mPresenter in initInject, which runs in
 * onViewCreated, and the presenter is attached to this view and the host activity before the base
 * class binds views, then detached in onDestroy. Each state callback from BaseView switches the
 * shared LoadLayout to the matching screen state.
 */
package com.easy.clean.view.fragmentbase;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.easy.clean.presenter.base.BasePresenter;
import com.easy.clean.view.activitybase.BaseView;
import com.easy.clean.widget.loadlayout.LoadLayout;

/**
 * des:fragment的MVP结构模式
 */
public abstract class BasePFragment<T extends BasePresenter> extends BaseFragment implements BaseView {
    protected T mPresenter;

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        initInject();
        // initInject must assign mPresenter, otherwise this call throws NullPointerException.
        mPresenter.attachView(this, _mActivity);
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onDestroy() {
        if (mPresenter != null) {
            mPresenter.detachView();
        }
        super.onDestroy();
    }

    protected abstract void initInject();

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
}
