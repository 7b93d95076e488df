/*
 * Declares the payment view and presenter for a web view screen: a full order paid in two forms,
 * variants of both taking a list of images, payment of an order by order_id, WeChat binding and an
 * app update check. Most requests have a display method of matching name.
 */
package com.easy.clean.contract;

import com.easy.clean.bean.AppUpdateBean;
import com.easy.clean.bean.PayBean;
import com.easy.clean.bean.WXBinBean;
import com.easy.clean.bean.WXPayBean;
import com.easy.clean.presenter.base.AbsPresneter;
import com.easy.clean.view.activitybase.BaseView;

import java.util.ArrayList;

public interface WebViewContract {
    interface  View extends BaseView
    {
        void showPay(PayBean payBean);

        void showAppUpdate(AppUpdateBean appUpdateBeans);

        void showWXBin(WXBinBean bin);

        void showWXPay(WXPayBean wxPayBean);

        /**
         * Receives a PayBean like showPay, and showCXWXPay receives a WXPayBean like showWXPay.
         */
        void showCXPAY(PayBean payBean);

        void showCXWXPay(WXPayBean wxPayBean);
    }
    interface  Presenter extends  AbsPresneter<View>
    {
        /**
         * Order fields are passed one by one: ids, counts and pay_channel are ints, while prices,
         * coupon values and imgs are Strings.
         */
        void getPay(String token, int category_id, int service_goods_id, int yuyue_num, String yuyue_date, int user_address_id,String all_price, String final_price, int pay_channel, String imgs, String remarks, String is_coupon, String coupon_id, String coupon_price);

        void getAppUpdate();

        void getWXBin(String code, String token);

        void getWXPay(String token, int category_id, int service_goods_id, int yuyue_num, String yuyue_date, int user_address_id, String all_price, String final_price, int pay_channel, String imgs, String remarks, String is_coupon, String coupon_id, String coupon_price);

        /**
         * Identifies the order by order_id and needs none of the order fields that getPay takes.
         */
        void getCXPAY(String token, int pay_channel, int order_id);

        void getCXWXPay(String token, int pay_channel, int order_id);

        /**
         * Same parameters as getPay except imgs is an ArrayList of strings; the View declares no
         * display method named after it.
         */
        void getArrayPay(String token, int category_id, int service_goods_id, int yuyue_num, String yuyue_date, int user_address_id, String all_price, String final_price, int pay_channel, ArrayList<String> imgs, String remarks, String is_coupon, String coupon_id, String coupon_price);

        void getArrayWXPay(String token, int category_id, int service_goods_id, int yuyue_num, String yuyue_date, int user_address_id, String all_price, String final_price, int pay_channel, ArrayList<String> imgs, String remarks, String is_coupon, String coupon_id, String coupon_price);
    }
}
