/*
 * Acts as the object that page script in a WebView calls into, since only methods marked
 * @JavascriptInterface are reachable from JavaScript. Some methods post a MsgEvent on the default
 * EventBus. The event carries a tag in msg1 and, where given, the page's JSON in msg2, and a
 * subscriber elsewhere acts on it. The other methods act directly: they clear the stored login,
 * open the login or home screen, open the dialer or start a WeChat authorization request. Every
 * screen launch and preference write uses the Context passed to the constructor.
 */
package com.easy.clean.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.webkit.JavascriptInterface;

import com.easy.clean.app.MyApplication;
import com.easy.clean.bean.MsgBean;
import com.easy.clean.model.entity.eventbus.MsgEvent;
import com.easy.clean.utils.log.LogUtil;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;

public class AndroidtoJs {
    /**
     * Kept from the constructor as the only Context for activity starts, preference writes and
     * IWXAPI creation; a null here makes those calls fail.
     */
    private Context contextd;
    /**
     * Replaced with a freshly created and registered instance on every bindWX call.
     */
    private IWXAPI api;
    /**
     * Holds the most recent payload passed to getJsHtmlData.
     */
    private String Jsontoken;
    public AndroidtoJs(Context context) {
//      得到context上下文 就可以在方法中使用跳转
        contextd = context;

    }

    /**
     * This no-argument overload and the one-argument overload post the same "up_data" event, so
     * page script can call goUpVersion with or without an argument; if no MsgEvent subscriber is
     * registered, nothing reacts.
     */
    @JavascriptInterface
    public void goUpVersion() {
        LogUtil.e("url===goUpVersion===");
        MsgBean msgBean = new MsgBean();
        msgBean.setMsg1("up_data");//检查更新
        MsgEvent event = new MsgEvent(msgBean);
        EventBus.getDefault().post(event);
    }

    /**
     * 检查版本更新
     */
    @JavascriptInterface
    public void goUpVersion(String json) {
        // The json argument is ignored.
        LogUtil.e("url===goUpVersion===");
        MsgBean msgBean = new MsgBean();
        msgBean.setMsg1("up_data");//检查更新
        MsgEvent event = new MsgEvent(msgBean);
        EventBus.getDefault().post(event);
    }

    /**
     * 退出登录
     *
     */
    @JavascriptInterface
    public void goOut() {
        LogUtil.e("url===goOut===");
        // The keys are overwritten with empty strings rather than removed, so later reads of
        // app_user_id or app_user_utoken see "" and not a missing value; both are cleared before
        // the login screen opens.
        MyApplication.getInstance().spUtils.put(contextd,"app_user_id","");
        MyApplication.getInstance().spUtils.put(contextd,"app_user_utoken","");
        BLoginActivity.getInstance(contextd);
    }

    /**
     * 支付宝(是支付宝的参数)
     *
     */
    @JavascriptInterface
    public void getJsHtmlData(String json) {
        LogUtil.e("url===getJsHtmlData===" +json);
        MsgBean msgBean = new MsgBean();
        msgBean.setMsg1("zhifubao_pay");//支付
        // msg2 carries the page's JSON unchanged for the subscriber that handles "zhifubao_pay".
        msgBean.setMsg2(json);
        MsgEvent event = new MsgEvent(msgBean);
        EventBus.getDefault().post(event);
        Jsontoken = json;
    }

    /**
     * 拨打电话
     *
     */
    @JavascriptInterface
    public void goCall(String json) {
        LogUtil.e("url===goCall===" +json);
        // ACTION_DIAL only opens the dialer with the number filled in and places no call; the json
        // argument is only logged.
        Intent intent=new Intent(Intent.ACTION_DIAL, Uri.parse("tel:4000000000"));
        //根据意图 跳转到拨号界面
        //在服务 开启activity 必须让该activity 位于一个新的任务栈
        //flag值去寻找系统中是否有 跟自己activity 位于统一个任务栈的activity
        //找到了 则加入到该任务栈 没找到 则创建新的任务栈 将activity加入
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        contextd.startActivity(intent);

    }

    @JavascriptInterface
    public void goCall() {
        // Same dial intent as goCall(String), without logging.
        Intent intent=new Intent(Intent.ACTION_DIAL, Uri.parse("tel:4000000000"));
        //根据意图 跳转到拨号界面
        //在服务 开启activity 必须让该activity 位于一个新的任务栈
        //flag值去寻找系统中是否有 跟自己activity 位于统一个任务栈的activity
        //找到了 则加入到该任务栈 没找到 则创建新的任务栈 将activity加入
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        contextd.startActivity(intent);

    }


    /**
     * Dials whatever number the caller passes; for example, "123" becomes the URI tel:123.
     */
    @JavascriptInterface
    public static void call(Context context,String phoneNumber) {
        //根据意图 跳转到拨号界面
        Intent intent=new Intent(Intent.ACTION_DIAL,Uri.parse("tel:"+phoneNumber));
        //在服务 开启activity 必须让该activity 位于一个新的任务栈
        //flag值去寻找系统中是否有 跟自己activity 位于统一个任务栈的activity
        //找到了 则加入到该任务栈 没找到 则创建新的任务栈 将activity加入
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
    /**
     * 跳转到首页
     *
     */
    @JavascriptInterface
    public void goHome() {
        HomeActivity.getInstance(contextd);
        LogUtil.e("url===goHome===");
    }

    /**
     * 跳转快捷支付
     *
     */
    @JavascriptInterface
    public void goDongPay(String json) {
          // Posts "re_pay_jkjk" with the page's JSON in msg2, unlike goRepay, which posts "re_pay"
          // with no payload.
          MsgBean msgBean = new MsgBean();
            msgBean.setMsg1("re_pay_jkjk");//重新支付
        msgBean.setMsg2(json);//快捷参数
           MsgEvent event = new MsgEvent(msgBean);
           EventBus.getDefault().post(event);

        LogUtil.e("url===goDongPay===" + json);
    }

    /**
     * 重新支付
     *
     */
    @JavascriptInterface
    public void goRepay() {
        MsgBean msgBean = new MsgBean();
        msgBean.setMsg1("re_pay");//重新支付
        MsgEvent event = new MsgEvent(msgBean);
        EventBus.getDefault().post(event);

    }

    @JavascriptInterface
    public void bindWX() {
        LogUtil.e("url===goBindWX===");
        // Sends an authorization request with scope snsapi_userinfo; BLoginActivity turns a
        // MsgEvent tagged weixin_shouquan into a WeChat login.
        api = WXAPIFactory.createWXAPI(contextd, "YOUR_WECHAT_APP_ID", false);
        api.registerApp("YOUR_WECHAT_APP_ID");
        final SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = "wechat_sdk_demo_test";
        api.sendReq(req);
    }

    @JavascriptInterface
    public void bindWX(String json) {
        LogUtil.e("url===goBindWX===");
        // The json argument is ignored; the request is the same as in the no-argument bindWX.
        api = WXAPIFactory.createWXAPI(contextd, "YOUR_WECHAT_APP_ID", false);
        api.registerApp("YOUR_WECHAT_APP_ID");
        final SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = "wechat_sdk_demo_test";
        api.sendReq(req);
    }

}
