/*
 * Builds and sends the app's HTTP calls through OkGo. Each request method puts its arguments into
 * a fresh HttpParams with device_type set to android, adds a header set from one of three static
 * builders, tags the call with the calling activity and passes the response to the caller's
 * BaseCallback. Calls made for a signed-in user add the user token through addMineHeaders or
 * addASsMineHeaders, and the rest use addHeaders. Every header set carries a sign value that
 * AESEncrypt makes from a fixed string. Most methods also store the calling activity in a static
 * field, which other code reads through getmBaseActivity.
 */
package com.easy.clean.model;

import android.support.v4.app.FragmentActivity;
import android.util.Base64;

import com.easy.clean.app.MyApplication;
import com.easy.clean.model.net.BaseCallback;
import com.easy.clean.model.net.HttpUrlUtil;
import com.easy.clean.utils.CommonUtil;
import com.easy.clean.utils.PhoneInfo;
import com.easy.clean.utils.log.LogUtil;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpHeaders;
import com.lzy.okgo.model.HttpParams;

import java.util.ArrayList;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONArray;

/**
 * http请求实现
 */

public class DataManager implements HttpHelper {

    /**
     * This field is static, so it is shared by all instances. Only setCallback writes it and only
     * getBaseCallback reads it. The request methods pass their own callback parameter straight to
     * OkGo instead.
     */
    static BaseCallback baseCallback;
    /**
     * This static slot is reached only through setParams and getParams. Each request method
     * declares a local params that shadows it, so building a request never changes this field.
     */
    static HttpParams params;
    /**
     * Holds the activity from the latest request made by a method that calls setmBaseActivity;
     * getWechatLogin and getBinLogin leave it unchanged. Because the field is static, it keeps
     * that activity referenced until another request replaces it.
     */
    static FragmentActivity mBaseActivity;//上下文对象
    /**
     * Only setHttpUrl and getHttpUrl use this field. The request methods take their URLs from
     * HttpUrlUtil.
     */
    static String HttpUrl;
    /**
     * Key bytes for AESEncrypt. AES accepts only 16, 24 or 32 key bytes, so any new value must
     * encode to one of those lengths. The field is public and mutable, so reassigning it changes
     * the sign header of every later request.
     */
    public static String AESKEY = "YOUR_AES_KEY_16B";

    /**
     * Posts an order for payment to HttpUrlUtil.pay, with the image list sent as one JSON array
     * string. Unlike getPayType, it uses addASsMineHeaders, which adds a text/plain Content-Type
     * on top of the token headers.
     */
    @Override
    public void getArrayPayType(String user_token, int category_id, int service_goods_id, int yuyue_num, String yuyue_date, int user_address_id, String all_price, String final_price, int pay_channel, ArrayList<String> imgs, String remarks, String is_coupon, String coupon_id, String coupon_price, FragmentActivity fragmentActivity, BaseCallback baseCallback) {
        HttpParams params = new HttpParams();
        params.put("device_type", "android");
        params.put("category_id", category_id);
        params.put("service_goods_id", service_goods_id);
        params.put("yuyue_num", yuyue_num);
        params.put("yuyue_date", yuyue_date);
        params.put("user_address_id", user_address_id);
        params.put("all_price", all_price);
        params.put("final_price", final_price);
        params.put("pay_channel", pay_channel);
        // Example: a list holding a.jpg and b.jpg becomes the single form value ["a.jpg","b.jpg"].
        params.put("imgs",new JSONArray(imgs).toString());
        params.put("remarks", remarks);

        params.put("is_coupon", is_coupon);
        params.put("coupon_id", coupon_id);
        params.put("coupon_price", coupon_price);


        // Writes each order field to the error log before sending, including the raw image list as
        // the list's own toString.
        LogUtil.e("url===category_id===" + category_id);
        LogUtil.e("url===service_goods_id===" + service_goods_id);
        LogUtil.e("url===yuyue_num===" + yuyue_num);
        LogUtil.e("url===pay_channel===" + pay_channel);
        LogUtil.e("url===user_address_id===" + user_address_id);
        LogUtil.e("url===all_price===" + all_price);
        LogUtil.e("url===final_price===" + final_price);
        LogUtil.e("url===is_coupon===" + is_coupon);
        LogUtil.e("url===coupon_id===" + coupon_id);
        LogUtil.e("url===coupon_price===" + coupon_price);
        LogUtil.e("url===remarks===" + remarks);
        LogUtil.e("url===yuyue_date===" + yuyue_date);
        LogUtil.e("url===imgs===" + imgs);


        params.put("device_type", "android");
        // The activity tag lets OkGo cancel this call by tag. The response arrives asynchronously
        // in baseCallback, so this method returns before the server answers.
        OkGo.<String>post(HttpUrlUtil.pay).tag(fragmentActivity).params(params).headers(addASsMineHeaders(user_token)).execute(baseCallback);
        setmBaseActivity(fragmentActivity);
    }

    /**
     * Sends the same order request as getArrayPayType with two differences. Here imgs arrives
     * already encoded as a string and is sent unchanged, and the headers come from addMineHeaders
     * without the extra Content-Type.
     */
    @Override
    public void getPayType(String user_token, int category_id, int service_goods_id, int yuyue_num, String yuyue_date, int user_address_id, String all_price, String final_price, int pay_channel, String imgs, String remarks, String is_coupon, String coupon_id, String coupon_price, FragmentActivity fragmentActivity, BaseCallback baseCallback) {
        HttpParams params = new HttpParams();
        params.put("device_type", "android");
        params.put("category_id", category_id);
        params.put("service_goods_id", service_goods_id);
        params.put("yuyue_num", yuyue_num);
        params.put("yuyue_date", yuyue_date);
        params.put("user_address_id", user_address_id);
        params.put("all_price", all_price);
        params.put("final_price", final_price);
        params.put("pay_channel", pay_channel);
        params.put("imgs", imgs);
        params.put("remarks", remarks);
        params.put("is_coupon", is_coupon);
        params.put("coupon_id", coupon_id);
        params.put("coupon_price", coupon_price);


        LogUtil.e("url===category_id===" + category_id);
        LogUtil.e("url===service_goods_id===" + service_goods_id);
        LogUtil.e("url===yuyue_num===" + yuyue_num);
        LogUtil.e("url===pay_channel===" + pay_channel);
        LogUtil.e("url===user_address_id===" + user_address_id);
        LogUtil.e("url===all_price===" + all_price);
        LogUtil.e("url===final_price===" + final_price);
        LogUtil.e("url===is_coupon===" + is_coupon);
        LogUtil.e("url===coupon_id===" + coupon_id);
        LogUtil.e("url===coupon_price===" + coupon_price);
        LogUtil.e("url===remarks===" + remarks);
        LogUtil.e("url===yuyue_date===" + yuyue_date);
        LogUtil.e("url===imgs===" + imgs);


        params.put("device_type", "android");
        OkGo.<String>post(HttpUrlUtil.pay).tag(fragmentActivity).params(params).headers(addMineHeaders(user_token)).execute(baseCallback);
        setmBaseActivity(fragmentActivity);
    }

    /**
     * Sends a GET to HttpUrlUtil.app_update, so device_type travels as a query parameter. No user
     * token is sent.
     */
    @Override
    public void getAppUpdate(FragmentActivity fragmentActivity, BaseCallback baseCallback) {
        HttpParams params = new HttpParams();
        params.put("device_type", "android");
        OkGo.<String>get(HttpUrlUtil.app_update).tag(fragmentActivity).headers(addHeaders()).params(params).execute(baseCallback);
        setmBaseActivity(fragmentActivity);
    }

    /**
     * Unlike getPayType, this posts only the pay channel and the order id to HttpUrlUtil.repay,
     * along with the user's token headers.
     */
    @Override
    public void getCxPayType(String user_token, int pay_channel, int order_id, FragmentActivity fragmentActivity, BaseCallback baseCallback) {
        HttpParams params = new HttpParams();
        params.put("pay_channel", pay_channel);
        params.put("order_id", order_id);
        params.put("device_type", "android");

        OkGo.<String>post(HttpUrlUtil.repay).headers(addMineHeaders(user_token)).tag(fragmentActivity).params(params).execute(baseCallback);
        setmBaseActivity(fragmentActivity);
    }

    /**
     * Sends the code to HttpUrlUtil.h_wechat_login with token-free headers. This method does not
     * update mBaseActivity.
     */
    @Override
    public void getWechatLogin(String code, FragmentActivity fragmentActivity, BaseCallback baseCallback) {
        HttpParams params = new HttpParams();
        params.put("code", code);
        params.put("device_type", "android");

        OkGo.<String>post(HttpUrlUtil.h_wechat_login).headers(addHeaders()).tag(fragmentActivity).params(params).execute(baseCallback);
    }

    /**
     * Posts the code and the current user's token to HttpUrlUtil.bind_wexin. Like getWechatLogin,
     * it leaves mBaseActivity unchanged.
     */
    @Override
    public void getBinLogin(String code, String user_token, FragmentActivity fragmentActivity, BaseCallback baseCallback) {
        HttpParams params = new HttpParams();
        params.put("code", code);
        params.put("device_type", "android");

        OkGo.<String>post(HttpUrlUtil.bind_wexin).headers(addMineHeaders(user_token)).tag(fragmentActivity).params(params).execute(baseCallback);

    }

    /**
     * Posts the mobile number and code to HttpUrlUtil.Login with token-free headers, so no user
     * token is needed.
     */
    @Override
    public void getLogin(String mobile, String code, FragmentActivity fragmentActivity, BaseCallback baseCallback) {
        HttpParams params = new HttpParams();
        params.put("mobile", mobile);
        params.put("code", code);
        params.put("device_type", "android");
        OkGo.<String>post(HttpUrlUtil.Login).tag(fragmentActivity).params(params).headers(addHeaders()).execute(baseCallback);
        setmBaseActivity(fragmentActivity);
    }

    @Override
    public void getCheckinvitecode(String invite_code, String user_token, FragmentActivity fragmentActivity, BaseCallback baseCallback) {
        HttpParams params = new HttpParams();
        params.put("invite_code", invite_code);
        params.put("device_type", "android");
        OkGo.<String>post(HttpUrlUtil.checkinvitecode).tag(fragmentActivity).params(params).headers(addMineHeaders(user_token)).execute(baseCallback);
        setmBaseActivity(fragmentActivity);
    }

    /**
     * Posts the mobile number and an integer type to HttpUrlUtil.sendYzm. No user token is sent,
     * so this call works before sign-in.
     */
    @Override
    public void getSendcode(String mobile, int type, FragmentActivity fragmentActivity, BaseCallback baseCallback) {
        HttpParams params = new HttpParams();
        params.put("mobile", mobile);
        params.put("type", type);
        params.put("device_type", "android");
        OkGo.<String>post(HttpUrlUtil.sendYzm).tag(fragmentActivity).params(params).headers(addHeaders()).execute(baseCallback);
        setmBaseActivity(fragmentActivity);
    }

    /**
     * The calls from here through getServicegoodsearch all use addHeaders. They differ only in
     * endpoint and in the single filter value, if any, that they add.
     */
    @Override
    public void getCategory(FragmentActivity fragmentActivity, BaseCallback baseCallback) {
        HttpParams params = new HttpParams();
        params.put("device_type", "android");
        OkGo.<String>post(HttpUrlUtil.Category).tag(fragmentActivity).params(params).headers(addHeaders()).execute(baseCallback);
        setmBaseActivity(fragmentActivity);
    }

    @Override
    public void getServicegoods(int category_id, FragmentActivity fragmentActivity, BaseCallback baseCallback) {
        HttpParams params = new HttpParams();
        params.put("category_id", category_id);
        params.put("device_type", "android");
        OkGo.<String>post(HttpUrlUtil.Servicegoods).tag(fragmentActivity).params(params).headers(addHeaders()).execute(baseCallback);
        setmBaseActivity(fragmentActivity);

    }

    @Override
    public void getBanner(int type, FragmentActivity fragmentActivity, BaseCallback baseCallback) {
        HttpParams params = new HttpParams();
        params.put("type", type);
        params.put("device_type", "android");
        OkGo.<String>post(HttpUrlUtil.Banner).tag(fragmentActivity).params(params).headers(addHeaders()).execute(baseCallback);
        setmBaseActivity(fragmentActivity);
    }

    @Override
    public void getServiceGoodsByType(int type, FragmentActivity fragmentActivity, BaseCallback baseCallback) {
        HttpParams params = new HttpParams();
        params.put("type", type);
        params.put("device_type", "android");
        OkGo.<String>post(HttpUrlUtil.ServiceGoodsByType).tag(fragmentActivity).params(params).headers(addHeaders()).execute(baseCallback);
        setmBaseActivity(fragmentActivity);
    }

    @Override
    public void getCategorylimit(FragmentActivity fragmentActivity, BaseCallback baseCallback) {
        HttpParams params = new HttpParams();
        params.put("device_type", "android");
        OkGo.<String>post(HttpUrlUtil.Categorylimit).tag(fragmentActivity).params(params).headers(addHeaders()).execute(baseCallback);
        setmBaseActivity(fragmentActivity);
    }

    @Override
    public void getCategoryServiceGood(FragmentActivity fragmentActivity, BaseCallback baseCallback) {
        HttpParams params = new HttpParams();
        params.put("device_type", "android");
        OkGo.<String>post(HttpUrlUtil.Init).tag(fragmentActivity).params(params).headers(addHeaders()).execute(baseCallback);
        setmBaseActivity(fragmentActivity);
    }

    @Override
    public void getServicegoodsearch(String keyword, FragmentActivity fragmentActivity, BaseCallback baseCallback) {
        HttpParams params = new HttpParams();
        params.put("keyword", keyword);
        params.put("device_type", "android");
        OkGo.<String>post(HttpUrlUtil.Servicegoodsearch).tag(fragmentActivity).params(params).headers(addHeaders()).execute(baseCallback);
        setmBaseActivity(fragmentActivity);
    }

    /**
     * From here on, the calls identify the user through the accessusertoken header built in
     * addMineHeaders.
     */
    @Override
    public void getUser(String user_token, FragmentActivity fragmentActivity, BaseCallback baseCallback) {
        HttpParams params = new HttpParams();
        params.put("device_type", "android");
        OkGo.<String>post(HttpUrlUtil.User).tag(fragmentActivity).params(params).headers(addMineHeaders(user_token)).execute(baseCallback);
        setmBaseActivity(fragmentActivity);
    }

    /**
     * Sends user_id as a form field in addition to the token header.
     */
    @Override
    public void getMessagenum(String user_token, int user_id, FragmentActivity fragmentActivity, BaseCallback baseCallback) {
        HttpParams params = new HttpParams();
        params.put("user_id", user_id);
        params.put("device_type", "android");
        OkGo.<String>post(HttpUrlUtil.Messagenum).tag(fragmentActivity).params(params).headers(addMineHeaders(user_token)).execute(baseCallback);
        setmBaseActivity(fragmentActivity);
    }

    public static BaseCallback getBaseCallback() {
        return baseCallback;
    }

    /**
     * This instance method writes a static field, so calling it on any DataManager replaces the
     * callback every caller of getBaseCallback sees.
     */
    public void setCallback(BaseCallback baseCallback) {
        DataManager.baseCallback = baseCallback;
    }

    public static void setParams(HttpParams params) {
        DataManager.params = params;
    }

    public static HttpParams getParams() {
        return params;
    }

    public static FragmentActivity getmBaseActivity() {
        return mBaseActivity;
    }

    /**
     * This setter is public and static, so any code can overwrite the stored activity. Passing
     * null clears it.
     */
    public static void setmBaseActivity(FragmentActivity mBaseActivity) {
        DataManager.mBaseActivity = mBaseActivity;
    }

    public static void setHttpUrl(String httpUrl) {
        HttpUrl = httpUrl;
    }

    public static String getHttpUrl() {
        return HttpUrl;
    }

    /**
     * Builds a new header set on every call, so device id, model and app version are read fresh
     * for each request. The sign value is AESEncrypt of a fixed string under the same key, so it
     * stays the same across requests as long as AESKEY is unchanged.
     */
    public static HttpHeaders addHeaders() {
        HttpHeaders headers = new HttpHeaders();
        headers.put("sign", AESEncrypt("YOUR_AES_KEY_16B"));
        headers.put("version", CommonUtil.getAppInfo(MyApplication.getInstance()));
        headers.put("apptype", "android");
        headers.put("did", PhoneInfo.getDeviceId(MyApplication.getInstance()));
        headers.put("model", PhoneInfo.getModel());///手机型号
        return headers;
    }

    /**
     * Builds the same headers as addMineHeaders plus a Content-Type of text/plain with UTF-8. In
     * this class only getArrayPayType uses it.
     */
    public static HttpHeaders addASsMineHeaders(String user_token) {
        HttpHeaders headers = new HttpHeaders();
        headers.put("Content-Type", "text/plain;charset=utf-8");
        headers.put("sign", AESEncrypt("YOUR_AES_KEY_16B"));
        headers.put("version", CommonUtil.getAppInfo(MyApplication.getInstance()));
        headers.put("apptype", "android");
        headers.put("did", PhoneInfo.getDeviceId(MyApplication.getInstance()));
        headers.put("accessusertoken", user_token);
        headers.put("model", PhoneInfo.getModel());///手机型号
        return headers;
    }

    /**
     * Builds the addHeaders set plus accessusertoken, which carries the caller's token exactly as
     * given, with no check for null or empty.
     */
    public static HttpHeaders addMineHeaders(String user_token) {
        HttpHeaders headers = new HttpHeaders();
        headers.put("sign", AESEncrypt("YOUR_AES_KEY_16B"));
        headers.put("version", CommonUtil.getAppInfo(MyApplication.getInstance()));
        headers.put("apptype", "android");
        headers.put("did", PhoneInfo.getDeviceId(MyApplication.getInstance()));

        headers.put("accessusertoken", user_token);
        headers.put("model", PhoneInfo.getModel());///手机型号
        return headers;
    }


    /**
     * Encrypts content with AESKEY under AES/ECB/PKCS5Padding and returns the bytes as Base64. ECB
     * uses no IV, so the same content always yields the same string. Padding rounds up to the next
     * 16-byte block: for example, a 16-byte input gives 32 cipher bytes, which encode to 44 Base64
     * characters.
     */
    public static String AESEncrypt(String content) {
        // getBytes uses the platform default charset, so for non-ASCII characters the key's byte
        // length depends on that charset.
        SecretKeySpec sks = new SecretKeySpec(AESKEY.getBytes(), "AES");
        byte[] b = null;
        try {
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, sks);
            // The null check runs after the cipher is set up, so a key of the wrong length still
            // fails in init before a null content can return an empty string.
            if (content == null) {
                return "";
            }
            b = cipher.doFinal(content.getBytes());
        } catch (Exception e) {
            new RuntimeException(" CodeUtil Encode" + e.toString());
            e.printStackTrace();
        }
        // NO_WRAP keeps the output on a single line. The default flags would insert line breaks,
        // which cannot appear inside a header value.
        return Base64.encodeToString(b, Base64.NO_WRAP);
    }
}
