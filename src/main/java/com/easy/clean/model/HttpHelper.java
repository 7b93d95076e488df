/*
 * Declares the app's HTTP calls, one method per server action. Each method takes its form values,
 * the calling FragmentActivity and a BaseCallback that receives the result asynchronously. The
 * methods return nothing, so every outcome reaches the caller only through the callback.
 * DataManager implements all of them.
 */
package com.easy.clean.model;

import android.support.v4.app.FragmentActivity;

import com.easy.clean.model.net.BaseCallback;

import java.util.ArrayList;

/**
 * http接口
 */

public interface HttpHelper {

    /**
     * Takes the images as a list, which the implementation turns into a JSON array string.
     * getPayType below takes them already as a string.
     */
    void getArrayPayType(String user_token, int category_id, int service_goods_id, int yuyue_num, String yuyue_date, int user_address_id, String all_price, String final_price, int pay_channel, ArrayList<String> imgs, String remarks, String is_coupon, String coupon_id, String coupon_price, FragmentActivity fragmentActivity, BaseCallback baseCallback);
    void getPayType(String user_token, int category_id, int service_goods_id, int yuyue_num, String yuyue_date, int user_address_id, String all_price, String final_price, int pay_channel, String imgs, String remarks, String is_coupon, String coupon_id, String coupon_price, FragmentActivity fragmentActivity, BaseCallback baseCallback);
    void getAppUpdate(FragmentActivity fragmentActivity, BaseCallback baseCallback);
    /**
     * Takes only a pay channel and an order id, instead of the full order fields that getPayType
     * takes.
     */
    void getCxPayType(String user_token,int pay_channel, int order_id, FragmentActivity fragmentActivity, BaseCallback baseCallback);
    void getWechatLogin(String code, FragmentActivity fragmentActivity, BaseCallback baseCallback);
    /**
     * Needs both a code and the signed-in user's token, unlike getWechatLogin, which takes only
     * the code.
     */
    void getBinLogin(String code,String user_token,FragmentActivity fragmentActivity, BaseCallback baseCallback);
    void getLogin(String mobile,String code,FragmentActivity fragmentActivity, BaseCallback baseCallback);
    void getCheckinvitecode(String invite_code,String user_token,FragmentActivity fragmentActivity, BaseCallback baseCallback);
    void getSendcode(String mobile,int type,FragmentActivity fragmentActivity, BaseCallback baseCallback);
    void getCategory(FragmentActivity fragmentActivity, BaseCallback baseCallback);
    void getServicegoods(int category_id,FragmentActivity fragmentActivity, BaseCallback baseCallback);
    void getBanner(int type,FragmentActivity fragmentActivity, BaseCallback baseCallback);
    void getServiceGoodsByType(int type,FragmentActivity fragmentActivity, BaseCallback baseCallback);
    void getCategorylimit(FragmentActivity fragmentActivity, BaseCallback baseCallback);
    void getCategoryServiceGood(FragmentActivity fragmentActivity, BaseCallback baseCallback);
    void getServicegoodsearch(String keyword,FragmentActivity fragmentActivity, BaseCallback baseCallback);
    /**
     * Methods that take user_token send it as a request header, not as a form value.
     */
    void getUser(String user_token,FragmentActivity fragmentActivity, BaseCallback baseCallback);
    void getMessagenum(String user_token,int user_id,FragmentActivity fragmentActivity, BaseCallback baseCallback);

}
