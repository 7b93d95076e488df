/*
 * Links a profile view with a presenter whose getUser takes a token and FragmentActivity, and
 * whose display method showInfoDatas takes a MineBean.
 */
package com.easy.clean.contract;

import android.support.v4.app.FragmentActivity;

import com.easy.clean.bean.MineBean;
import com.easy.clean.presenter.base.AbsPresneter;
import com.easy.clean.view.activitybase.BaseView;

public interface MineContract {

    interface View extends BaseView {
        void showInfoDatas(MineBean mineBean);
    }

    interface Presenter extends AbsPresneter<View> {
        void getUser(String token,FragmentActivity fragmentActivity);
    }
}
