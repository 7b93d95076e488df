/*
 * These View and Presenter types are distinct from LoginContract's, so a class implementing one
 * pair does not satisfy the other even though the method signatures match.
 */
package com.easy.clean.contract;

import com.easy.clean.bean.LoginBean;
import com.easy.clean.presenter.base.AbsPresneter;
import com.easy.clean.view.activitybase.BaseView;

/**
 * Same getLogin(mobile, code) signature as LoginContract, with only showLogin.
 */
public interface PaymentPlatContract {

    interface View extends BaseView {
        void showLogin(LoginBean loginBean);
    }

    interface Presenter extends AbsPresneter<View> {
        void getLogin(String mobile, String code);
    }
}
