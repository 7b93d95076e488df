/*
 * Declares a view with two display methods, one taking a SecondBean and one a SecondItemBean, and
 * a presenter with two requests: getCategory, and getServicegoods for a single category.
 */
package com.easy.clean.contract;

import android.support.v4.app.FragmentActivity;

import com.easy.clean.bean.SecondBean;
import com.easy.clean.bean.SecondItemBean;
import com.easy.clean.presenter.base.AbsPresneter;
import com.easy.clean.view.activitybase.BaseView;

public interface SecondContract {
    interface View extends BaseView{
        void showSuccess(SecondBean secondBean);

        void showItemSuccess(SecondItemBean secondItemBean);
    }

    interface Presenter extends  AbsPresneter<View>{
        void getCategory(FragmentActivity fragmentActivity);

        /**
         * category_id selects which category's service goods are requested.
         */
        void getServicegoods(int category_id, FragmentActivity fragmentActivity);
    }
}
