/*
 * Empty view and presenter pair that adds nothing to BaseView and AbsPresneter.
 */
package com.easy.clean.contract;

import com.easy.clean.presenter.base.AbsPresneter;
import com.easy.clean.view.activitybase.BaseView;

public interface MainContract {

    interface View extends BaseView {
    }

    interface Presenter extends AbsPresneter<View> {
    }
}
