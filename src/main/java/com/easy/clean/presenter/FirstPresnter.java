/*
 * Home-screen presenter. Each method asks DataManager for one kind of home data and hands the
 * parsed body to the matching show method of the view. Every request uses an anonymous
 * BaseCallback subclass whose type argument tells convertResponse which bean to parse into, and
 * the view is passed along for the error path. mView is read inside onSuccess, so it is the view
 * attached when the response arrives, not when the call was made. The FragmentActivity argument
 * goes to DataManager unchanged.
 */
package com.easy.clean.presenter;

import android.support.v4.app.FragmentActivity;

import com.easy.clean.bean.BannerBean;
import com.easy.clean.bean.CategoryBean;
import com.easy.clean.bean.HomeCategorylimitBean;
import com.easy.clean.bean.HomeMessageNum;
import com.easy.clean.bean.ServiceSearchBean;
import com.easy.clean.bean.ServiceTehuiBean;
import com.easy.clean.contract.FirstContract;
import com.easy.clean.model.DataManager;
import com.easy.clean.model.net.BaseCallback;
import com.easy.clean.presenter.base.BasePresenter;
import com.lzy.okgo.model.Response;

public class FirstPresnter extends BasePresenter<FirstContract.View> implements FirstContract.Presenter {

    private DataManager mDataManager;

    /**
     * Each presenter instance owns its own DataManager.
     */
    public FirstPresnter() {
        mDataManager = new DataManager();
    }

    /**
     * 请求首页轮播图
     *
     * @param type
     * @param activity
     */
    @Override
    public void getBanner(int type, FragmentActivity activity) {
        // The BannerBean type argument on this anonymous subclass is what makes the JSON parse
        // into a BannerBean; type is passed through unchanged.
        mDataManager.getBanner(type, activity, new BaseCallback<BannerBean>(mView) {
            @Override
            public void onSuccess(Response<BannerBean> response) {
                mView.showBanner(response.body());
            }
        });
    }

    /**
     * 首页分类限时服务
     *
     * @param activity
     */
    @Override
    public void getCategorylimit(FragmentActivity activity) {
        mDataManager.getCategorylimit(activity, new BaseCallback<HomeCategorylimitBean>(mView) {
            @Override
            public void onSuccess(Response<HomeCategorylimitBean> response) {
                mView.showCategorylimit(response.body());
            }
        });
    }

    /**
     * 首页分类服务
     *
     * @param activity
     */
    @Override
    public void getCategoryServiceGood(FragmentActivity activity) {
        mDataManager.getCategoryServiceGood(activity, new BaseCallback<CategoryBean>(mView) {
            @Override
            public void onSuccess(Response<CategoryBean> response) {
                mView.showCategoryServiceGood(response.body());
            }
        });
    }

    /**
     * 首页搜索功能
     *
     * @param keyword
     * @param baseActivity
     */
    @Override
    public void getServicegoodsearch(String keyword, FragmentActivity baseActivity) {
        mDataManager.getServicegoodsearch(keyword, baseActivity, new BaseCallback<ServiceSearchBean>(mView) {
            @Override
            public void onSuccess(Response<ServiceSearchBean> response) {
                mView.showServicegoodsearch(response.body());
            }
        });
    }

    /**
     * 获取消息状态
     *
     * @param token
     * @param user_id
     */
    @Override
    public void getMessagenum(String token, int user_id, FragmentActivity baseActivity) {
        // token and user_id are forwarded as given; nothing here checks them before the request.
        mDataManager.getMessagenum(token, user_id, baseActivity, new BaseCallback<HomeMessageNum>(mView) {
            @Override
            public void onSuccess(Response<HomeMessageNum> response) {
                mView.showMessagenum(response.body());
            }
        });
    }

    /**
     * 获取首页特惠功能
     *
     * @param service_goods_type
     * @param baseActivity
     */
    @Override
    public void getServiceGoodsByType(int service_goods_type, FragmentActivity baseActivity) {
        // Same DataManager call as getServiceGoodsByTypea; only the receiving view method differs,
        // so two areas of the screen can be filled from separate requests.
        mDataManager.getServiceGoodsByType(service_goods_type, baseActivity, new BaseCallback<ServiceTehuiBean>(mView) {
            @Override
            public void onSuccess(Response<ServiceTehuiBean> response) {
                mView.showServiceGoodsByType(response.body());
            }
        });
    }

    @Override
    public void getServiceGoodsByTypea(int service_goods_type, FragmentActivity baseActivity) {
        // Uses the same DataManager method and bean as getServiceGoodsByType but delivers the
        // result to showServiceGoodsByTypea.
        mDataManager.getServiceGoodsByType(service_goods_type, baseActivity, new BaseCallback<ServiceTehuiBean>(mView) {
            @Override
            public void onSuccess(Response<ServiceTehuiBean> response) {
                mView.showServiceGoodsByTypea(response.body());
            }
        });
    }
}
