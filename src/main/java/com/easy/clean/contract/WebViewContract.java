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
         * Reuses PayBean, as showCXWXPay reuses WXPayBean.
         */
        void showCXPAY(PayBean payBean);

        void showCXWXPay(WXPayBean wxPayBean);
    }
    interface  Presenter extends  AbsPresneter<View>
    {
        /**
         * Ends with secret then nonce; getWXPay takes them in reverse order, and both are String,
         * so a swap still compiles.
         */
        void getPay(String token, int userId, int payType, int price, String phone, int payChannel,String sym, String notifyUrl, int remark, String channel, String goodsId, String goodsName, String secret, String nonce);

        void getAppUpdate();

        void getWXBin(String token, String mobile);

        void getWXPay(String token, int userId, int payType, int price, String phone, int payChannel, String sym, String notifyUrl, int remark, String channel, String goodsId, String goodsName, String noncestr, String secret);

        /**
         * Here channel is an int; the longer pay methods take it as a String.
         */
        void getCXPAY(String token, int channel, int grade);

        void getCXWXPay(String token, int channel, int grade);

        /**
         * Adds a batch list and takes no nonce; secret comes last.
         */
        void getArrayPay(String token, int userId, int payType, int price, String phone, int payChannel, String sym, String notifyUrl, int remark, ArrayList<String> batch, String channel, String goodsId, String goodsName, String secret);

        void getArrayWXPay(String token, int userId, int payType, int price, String phone, int payChannel, String sym, String notifyUrl, int remark, ArrayList<String> batch, String channel, String goodsId, String goodsName, String secret);
    }
}
