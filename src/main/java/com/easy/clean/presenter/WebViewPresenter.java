/*
 * Presenter behind the web-view screen; it sends app-update, WeChat-binding and payment requests
 * through DataManager with the inherited mBaseActivity and forwards each parsed bean to a view
 * method. The payment methods come in pairs that call the same DataManager method with the same
 * arguments. Each pair differs only in the callback's type argument, PayBean or WXPayBean, which
 * decides how BaseCallback parses the reply, and in the view method that receives it. Arguments
 * pass through in order without checks, so their order must stay in step with the DataManager
 * signatures.
 */
package com.easy.clean.presenter;

import com.easy.clean.bean.AppUpdateBean;
import com.easy.clean.bean.PayBean;
import com.easy.clean.bean.WXBinBean;
import com.easy.clean.bean.WXPayBean;
import com.easy.clean.contract.WebViewContract;
import com.easy.clean.model.DataManager;
import com.easy.clean.model.net.BaseCallback;
import com.easy.clean.presenter.base.BasePresenter;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;

/**
 * A new callback is created per request, and none carries state from one call to the next.
 */
public class WebViewPresenter extends BasePresenter<WebViewContract.View> implements WebViewContract.Presenter {

    private DataManager mDataManager;

    public WebViewPresenter() {
        // Each instance owns a separate DataManager.
        mDataManager = new DataManager();
    }

    /**
     * 获取版本升级
     */
    @Override
    public void getAppUpdate() {
        // Parsed into AppUpdateBean; nothing but the activity is sent.
        mDataManager.getAppUpdate(mBaseActivity, new BaseCallback<AppUpdateBean>(mView) {
            @Override
            public void onSuccess(Response<AppUpdateBean> response) {
                mView.showAppUpdate(response.body());
            }
        });
    }

    /**
     * 绑定微信
     *
     * @param code
     * @param token
     */
    @Override
    public void getWXBin(String code, String token) {
        // code comes before token in the getBinLogin call as well.
        mDataManager.getBinLogin(code, token, mBaseActivity, new BaseCallback<WXBinBean>(mView) {
            @Override
            public void onSuccess(Response<WXBinBean> response) {
                mView.showWXBin(response.body());
            }
        });
    }

    /**
     * (重新支付)支付宝
     *
     * @param token
     * @param pay_channel
     * @param order_id
     */
    @Override
    public void getCXPAY(String token, int pay_channel, int order_id) {
        // Shares getCxPayType with getCXWXPay; only the PayBean type argument and showCXPAY
        // differ. pay_channel is forwarded as given, so the channel sent and the bean type chosen
        // are set independently by whichever method the caller picks.
        mDataManager.getCxPayType(token, pay_channel, order_id, mBaseActivity, new BaseCallback<PayBean>(mView) {
            @Override
            public void onSuccess(Response<PayBean> response) {
                mView.showCXPAY(response.body());
            }
        });
    }

    /**
     * (重新支付)微信
     *
     * @param token
     * @param pay_channel
     * @param order_id
     */
    @Override
    public void getCXWXPay(String token, int pay_channel, int order_id) {
        // Same request as getCXPAY, parsed into WXPayBean and delivered to showCXWXPay.
        mDataManager.getCxPayType(token, pay_channel, order_id, mBaseActivity, new BaseCallback<WXPayBean>(mView) {
            @Override
            public void onSuccess(Response<WXPayBean> response) {
                mView.showCXWXPay(response.body());
            }
        });
    }

    /**
     * 微信支付
     *
     * @param token
     * @param category_id
     * @param service_goods_id
     * @param yuyue_num
     * @param yuyue_date
     * @param user_address_id
     * @param all_price
     * @param final_price
     * @param pay_channel
     * @param imgs
     * @param remarks
     * @param is_coupon
     * @param coupon_id
     * @param coupon_price
     */
    @Override
    public void getWXPay(String token, int category_id, int service_goods_id, int yuyue_num, String yuyue_date, int user_address_id,
                         String all_price, String final_price, int pay_channel, String imgs,
                         String remarks, String is_coupon, String coupon_id, String coupon_price) {
        // All fourteen order fields go through in declaration order, then the activity; imgs is a
        // single String here, unlike in getArrayWXPay.
        mDataManager.getPayType(token, category_id, service_goods_id, yuyue_num, yuyue_date, user_address_id, all_price, final_price, pay_channel, imgs, remarks, is_coupon, coupon_id, coupon_price, mBaseActivity, new BaseCallback<WXPayBean>(mView) {
            @Override
            public void onSuccess(Response<WXPayBean> response) {
                // response.body() is what convertResponse returned, a WXPayBean because the
                // anonymous class names it.
                mView.showWXPay(response.body());
            }
        });
    }

    /**
     * 支付宝支付
     *
     * @param token
     * @param category_id
     * @param service_goods_id
     * @param yuyue_num
     * @param yuyue_date
     * @param user_address_id
     * @param all_price
     * @param final_price
     * @param pay_channel
     * @param imgs
     * @param remarks
     * @param is_coupon
     * @param coupon_id
     * @param coupon_price
     */
    @Override
    public void getPay(String token, int category_id, int service_goods_id, int yuyue_num, String yuyue_date, int user_address_id,
                       String all_price, String final_price, int pay_channel, String imgs,
                       String remarks, String is_coupon, String coupon_id, String coupon_price) {
        // Same getPayType request as getWXPay, but the reply is parsed into PayBean and sent to
        // showPay.
        mDataManager.getPayType(token, category_id, service_goods_id, yuyue_num, yuyue_date, user_address_id, all_price, final_price, pay_channel, imgs, remarks, is_coupon, coupon_id, coupon_price, mBaseActivity, new BaseCallback<PayBean>(mView) {
            @Override
            public void onSuccess(Response<PayBean> response) {
                mView.showPay(response.body());
            }
        });
    }

    /**
     * 微信变换支付
     *
     * @param token
     * @param category_id
     * @param service_goods_id
     * @param yuyue_num
     * @param yuyue_date
     * @param user_address_id
     * @param all_price
     * @param final_price
     * @param pay_channel
     * @param imgs
     * @param remarks
     * @param is_coupon
     * @param coupon_id
     * @param coupon_price
     */
    @Override
    public void getArrayWXPay(String token, int category_id, int service_goods_id, int yuyue_num, String yuyue_date, int user_address_id,
                              String all_price, String final_price, int pay_channel, ArrayList<String> imgs,
                              String remarks, String is_coupon, String coupon_id, String coupon_price) {
        // Uses getArrayPayType so imgs can be sent as a list; the result still goes to showWXPay,
        // so the view cannot tell this path from getWXPay.
        mDataManager.getArrayPayType(token, category_id, service_goods_id, yuyue_num, yuyue_date, user_address_id, all_price, final_price, pay_channel, imgs, remarks, is_coupon, coupon_id, coupon_price, mBaseActivity, new BaseCallback<WXPayBean>(mView) {
            @Override
            public void onSuccess(Response<WXPayBean> response) {
                mView.showWXPay(response.body());
            }
        });
    }

    /**
     * 支付宝变换支付
     *
     * @param token
     * @param category_id
     * @param service_goods_id
     * @param yuyue_num
     * @param yuyue_date
     * @param user_address_id
     * @param all_price
     * @param final_price
     * @param pay_channel
     * @param imgs
     * @param remarks
     * @param is_coupon
     * @param coupon_id
     * @param coupon_price
     */
    @Override
    public void getArrayPay(String token, int category_id, int service_goods_id, int yuyue_num, String yuyue_date, int user_address_id,
                            String all_price, String final_price, int pay_channel, ArrayList<String> imgs,
                            String remarks, String is_coupon, String coupon_id, String coupon_price) {
        // List-image counterpart of getPay, with the same PayBean parsing and the same showPay
        // target.
        mDataManager.getArrayPayType(token, category_id, service_goods_id, yuyue_num, yuyue_date, user_address_id, all_price, final_price, pay_channel, imgs, remarks, is_coupon, coupon_id, coupon_price, mBaseActivity, new BaseCallback<PayBean>(mView) {
            @Override
            public void onSuccess(Response<PayBean> response) {
                mView.showPay(response.body());
            }
        });
    }
}
