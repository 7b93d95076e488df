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

public class WebViewPresenter extends BasePresenter<WebViewContract.View> implements WebViewContract.Presenter {

    private DataManager mDataManager;

    public WebViewPresenter() {
        mDataManager = new DataManager();
    }

    /**
     * 获取版本升级
     */
    @Override
    public void getAppUpdate() {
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
     * @param open_id
     * @param token
     */
    @Override
    public void getWXBin(String open_id, String token) {
        mDataManager.getBinLogin(open_id, token, mBaseActivity, new BaseCallback<WXBinBean>(mView) {
            @Override
            public void onSuccess(Response<WXBinBean> response) {
                mView.showWXBin(response.body());
            }
        });
    }

    /**
     * (重新支付)支付宝
     *
     * @param oid
     * @param des_currency
     * @param des_money
     */
    @Override
    public void getCXPAY(String oid, int des_currency, int des_money) {
        mDataManager.getCxPayType(oid, des_currency, des_money, mBaseActivity, new BaseCallback<PayBean>(mView) {
            @Override
            public void onSuccess(Response<PayBean> response) {
                mView.showCXPAY(response.body());
            }
        });
    }

    /**
     * (重新支付)微信
     *
     * @param oid
     * @param des_currency
     * @param des_money
     */
    @Override
    public void getCXWXPay(String oid, int des_currency, int des_money) {
        mDataManager.getCxPayType(oid, des_currency, des_money, mBaseActivity, new BaseCallback<WXPayBean>(mView) {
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
     * @param paytype
     * @param payment
     * @param p_amount
     * @param address
     * @param cupon_type
     * @param old_price
     * @param goods_name
     * @param cupon_id
     * @param service_goods_id
     * @param msg
     * @param category_id
     * @param other_username
     * @param other_mobile
     */
    @Override
    public void getWXPay(String token, int paytype, int payment, int p_amount, String address, int cupon_type,
                         String old_price, String goods_name, int cupon_id, String service_goods_id,
                         String msg, String category_id, String other_username, String other_mobile) {
        mDataManager.getPayType(token, paytype, payment, p_amount, address, cupon_type, old_price, goods_name, cupon_id, service_goods_id, msg, category_id, other_username, other_mobile, mBaseActivity, new BaseCallback<WXPayBean>(mView) {
            @Override
            public void onSuccess(Response<WXPayBean> response) {
                mView.showWXPay(response.body());
            }
        });
    }

    /**
     * 支付宝支付
     *
     * @param token
     * @param paytype
     * @param payment
     * @param p_amount
     * @param address
     * @param cupon_type
     * @param old_price
     * @param goods_name
     * @param cupon_id
     * @param service_goods_id
     * @param msg
     * @param category_id
     * @param other_username
     * @param other_mobile
     */
    @Override
    public void getPay(String token, int paytype, int payment, int p_amount, String address, int cupon_type,
                       String old_price, String goods_name, int cupon_id, String service_goods_id,
                       String msg, String category_id, String other_username, String other_mobile) {
        mDataManager.getPayType(token, paytype, payment, p_amount, address, cupon_type, old_price, goods_name, cupon_id, service_goods_id, msg, category_id, other_username, other_mobile, mBaseActivity, new BaseCallback<PayBean>(mView) {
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
     * @param paytype
     * @param payment
     * @param p_amount
     * @param address
     * @param cupon_type
     * @param old_price
     * @param goods_name
     * @param cupon_id
     * @param service_goods_id
     * @param msg
     * @param category_id
     * @param other_username
     * @param other_mobile
     */
    @Override
    public void getArrayWXPay(String token, int paytype, int payment, int p_amount, String address, int cupon_type,
                              String old_price, String goods_name, int cupon_id, ArrayList<String> service_goods_id,
                              String msg, String category_id, String other_username, String other_mobile) {
        mDataManager.getArrayPayType(token, paytype, payment, p_amount, address, cupon_type, old_price, goods_name, cupon_id, service_goods_id, msg, category_id, other_username, other_mobile, mBaseActivity, new BaseCallback<WXPayBean>(mView) {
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
     * @param paytype
     * @param payment
     * @param p_amount
     * @param address
     * @param cupon_type
     * @param old_price
     * @param goods_name
     * @param cupon_id
     * @param service_goods_id
     * @param msg
     * @param category_id
     * @param other_username
     * @param other_mobile
     */
    @Override
    public void getArrayPay(String token, int paytype, int payment, int p_amount, String address, int cupon_type,
                            String old_price, String goods_name, int cupon_id, ArrayList<String> service_goods_id,
                            String msg, String category_id, String other_username, String other_mobile) {
        mDataManager.getArrayPayType(token, paytype, payment, p_amount, address, cupon_type, old_price, goods_name, cupon_id, service_goods_id, msg, category_id, other_username, other_mobile, mBaseActivity, new BaseCallback<PayBean>(mView) {
            @Override
            public void onSuccess(Response<PayBean> response) {
                mView.showPay(response.body());
            }
        });
    }
}
