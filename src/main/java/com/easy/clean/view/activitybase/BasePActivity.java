/*
 * Activity base for MVP screens. The subclass creates mPresenter in initInject; the base attaches
 * it once the views are bound and detaches it when the activity is destroyed.
 */
package com.easy.clean.view.activitybase;

import com.easy.clean.presenter.base.BasePresenter;

/**
 * MVP结构的Activity基类
 */
public abstract class BasePActivity<T extends BasePresenter> extends BaseActivity {

    protected T mPresenter;

    /**
     * 在这里创建 mPresenter
     */
    protected abstract void initInject();

    /**
     * Runs inside BaseActivity.init after ButterKnife.bind and before initView, so the presenter
     * is attached before initView and obtainData. A null presenter is skipped.
     */
    @Override
    protected void onViewCreated() {
        super.onViewCreated();
        initInject();
        if (mPresenter != null) {
            mPresenter.attachView(this, this);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mPresenter != null) {
            // Runs only if initInject assigned a presenter, matching the null check done at attach
            // time.
            mPresenter.detachView();
        }
    }
}
