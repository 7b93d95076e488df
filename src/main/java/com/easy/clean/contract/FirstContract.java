/*
 * Pairs the home screen's view with its presenter: the Presenter's seven request methods and the
 * View's seven display methods correspond by name, each display method taking the bean for its
 * data, e.g. getBanner and showBanner with a BannerBean. Most requests take the FragmentActivity
 * they run for.
 */
package com.easy.clean.contract;

import android.support.v4.app.FragmentActivity;

import com.easy.clean.bean.BannerBean;
import com.easy.clean.bean.CategoryBean;
import com.easy.clean.bean.HomeCategorylimitBean;
import com.easy.clean.bean.HomeMessageNum;
import com.easy.clean.bean.ServiceSearchBean;
import com.easy.clean.bean.ServiceTehuiBean;
import com.easy.clean.presenter.base.AbsPresneter;
import com.easy.clean.view.activitybase.BaseView;

public interface FirstContract {

    interface View extends BaseView {
        void showBanner(BannerBean bannerBean);

        void showCategorylimit(HomeCategorylimitBean homeCategorylimitBean);

        void showMessagenum(HomeMessageNum homeMessageNum);

        void showServicegoodsearch(ServiceSearchBean serviceSearchBean);

        void showCategoryServiceGood(CategoryBean categoryBean);

        void showServiceGoodsByType(ServiceTehuiBean serviceTehuiBean);

        /**
         * Takes the same ServiceTehuiBean as showServiceGoodsByType but is a separate callback, so
         * the results of the two type requests can be told apart.
         */
        void showServiceGoodsByTypea(ServiceTehuiBean serviceTehuiBean);
    }

    interface Presenter extends AbsPresneter<View> {
        void getBanner(int type, FragmentActivity fragmentActivity);

        void getCategorylimit(FragmentActivity fragmentActivity);

        /**
         * Unlike the other requests here, this one also needs the user's token and id.
         */
        void getMessagenum(String token, int user_id, FragmentActivity fragmentActivity);

        void getServicegoodsearch(String keyword, FragmentActivity fragmentActivity);

        void getCategoryServiceGood(FragmentActivity fragmentActivity);

        void getServiceGoodsByType(int type, FragmentActivity fragmentActivity);

        /**
         * Has the same parameters as getServiceGoodsByType; only the name and its paired callback
         * differ.
         */
        void getServiceGoodsByTypea(int type, FragmentActivity fragmentActivity);
    }
}
