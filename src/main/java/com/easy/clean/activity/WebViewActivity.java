/*
 * Hosts an in-app WebView that shows a page of the service site, picked by a numeric code in the
 * launch extras, and links that page to native payment, WeChat binding and update checks. initView
 * reads the extras and builds url from the code and the stored user token. obtainData then
 * configures the WebView, keeps allowed links inside it, sends other links to the system and loads
 * url. Page actions arrive as EventBus MsgEvents in onGetPayResult, which call presenter requests.
 * The presenter answers through the show* callbacks, which start Alipay or WeChat payment or load
 * follow-up pages. Alipay results return from a worker thread through mHandler, and payorderid,
 * token and source are shared across these steps.
 */
package com.easy.clean.activity;

import android.annotation.SuppressLint;
import android.app.Instrumentation;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alipay.sdk.app.PayTask;
import com.easy.clean.R;
import com.easy.clean.app.MyApplication;
import com.easy.clean.bean.AppUpdateBean;
import com.easy.clean.bean.MsgBean;
import com.easy.clean.bean.PayBean;
import com.easy.clean.bean.PayResult;
import com.easy.clean.bean.WXBinBean;
import com.easy.clean.bean.WXPayBean;
import com.easy.clean.contract.WebViewContract;
import com.easy.clean.model.entity.eventbus.MsgEvent;
import com.easy.clean.model.net.HttpUrlUtil;
import com.easy.clean.presenter.WebViewPresenter;
import com.easy.clean.utils.CommonUtil;
import com.easy.clean.utils.PhoneInfo;
import com.easy.clean.utils.SpUtils;
import com.easy.clean.utils.ToastUtil;
import com.easy.clean.utils.log.LogUtil;
import com.easy.clean.view.activitybase.ToobarBaseActivity;
import com.easy.clean.widget.loadlayout.OnLoadListener;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.ArrayList;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * @describe: 跳转网页
 **/
public class WebViewActivity extends ToobarBaseActivity<WebViewPresenter> implements WebViewContract.View, OnLoadListener {
    public static final String TAG = "WebViewActivity";
    /**
     * Message.what value that mHandler matches to recognise an Alipay result posted by the payment
     * worker thread.
     */
    private static final int SDK_PAY_FLAG_AL = 2;
    @BindView(R.id.SmWeb)
    WebView SmWeb;
    private WebViewActivity mContext;
    /**
     * Pending callback from the page's file chooser; set in onShowFileChooser and answered once in
     * onActivityResult for request code 99.
     */
    private ValueCallback<Uri[]> filePathCallback1;
    private Bundle bundle;
    /**
     * Page selector from the launch extras, compared as a string in initView; "0" through "23"
     * each pick a page, and any other value leaves url empty.
     */
    private String num;
    @BindView(R.id.stuta_bar)
    View stutaBar;
    /**
     * Order id of the latest payment response from Alipay or WeChat; appended to the error page
     * address and to the confirm-order address for a re_pay event.
     */
    private String payorderid;
    private IWXAPI iwxapi;
    /**
     * Second launch extra: the whole address when num is "0", otherwise an id placed into some of
     * the page addresses.
     */
    private String orderId;
    /**
     * Address loaded by obtainData, and the host of the extra site that shouldOverrideUrlLoading
     * keeps inside the WebView; stays empty when no extras arrive or num matches no case.
     */
    private String url = "";
    /**
     * User token read from SharedPreferences under app_user_utoken; appended to most page
     * addresses and passed to several presenter calls.
     */
    private String token;

    /**
     * Static, so the throttle in isFastClick spans every WebViewActivity instance and starts at 0,
     * which lets the first call through.
     */
    private static long lastClickTime = 0;
    private static final int MIN_DELAY_TIME = 5000;  // 5秒


    /**
     * 防止快速点击
     *
     * @return
     */
    public static boolean isFastClick() {
        long currentTime = System.currentTimeMillis();
        boolean isAllow;
        // Allowed once at least MIN_DELAY_TIME ms have passed since the previous call; for
        // example, a previous call at 10000 and now 14000 gives 4000 < 5000, so false.
        isAllow = (currentTime - lastClickTime) >= MIN_DELAY_TIME;
        // The time is recorded on every call, refused ones included: calls at 0, 3000 and 7000
        // give true, false, false, because the third is only 4000 after the second.
        lastClickTime = currentTime;
        return isAllow;
    }

    /**
     * Starts this activity with num and orderId as extras; despite the name it creates no instance
     * and returns nothing.
     */
    public static void getInstance(Context context, String num, String orderId) {
        Bundle bundle = new Bundle();
        bundle.putString("num", num);
        bundle.putString("orderId", orderId);

        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    protected void initInject() {
        mPresenter = new WebViewPresenter();
    }

    @Override
    protected void initView() {
        // Registered here and unregistered in onDestroy, so onGetPayResult receives events only
        // while this activity lives.
        EventBus.getDefault().register(this);
        //处理沉浸式
        setTaskbar_hei();
        //隐藏分享按钮
        getImg_share().setVisibility(View.INVISIBLE);
        //设置侧滑返回
        setSwipeBackEnable(true);

        mContext = this;
        //获取bundle
        bundle = getIntent().getExtras();


        // With no extras, num, orderId and token stay null and url stays empty, so obtainData
        // loads an empty address.
        if (bundle != null) {
            num = bundle.getString("num");
            orderId = bundle.getString("orderId");
            // Falls back to an empty token when none is stored, so the addresses below then end in
            // "token=".
            token = (String) SpUtils.get(WebViewActivity.this, "app_user_utoken", "");

            // When extras exist, num must be non-null because equals is called on it. For example,
            // num "17" with orderId "55" builds the detail page with orderid=55 and the token.
            if (num.equals("0")) {
                url = orderId;
            } else if (num.equals("1")) {
                url = "http://m.service.example/user/jiadianweixiu.html?id=1&token=" + token;
            } else if (num.equals("2")) {
                url = "http://m.service.example/user/jiadianweixiu.html?id=2&token=" + token;
            } else if (num.equals("3")) {
                url = "http://m.service.example/user/jiadianweixiu.html?id=3&token=" + token;
            } else if (num.equals("4")) {
                url = "http://m.service.example/user/jiadianweixiu.html?id=14&token=" + token;
            } else if (num.equals("5")) {
                // The installed version from CommonUtil.getAppInfo is sent as well, alongside the
                // token.
                url = "http://m.service.example/html5/setting.html?token=" + token + "&version=" + CommonUtil.getAppInfo(this);
            } else if (num.equals("6")) {
                url = "http://m.service.example/html5/order.html?initid=1&token=" + token;
            } else if (num.equals("7")) {
                url = "http://m.service.example/html5/order.html?initid=2&token=" + token;
            } else if (num.equals("8")) {
                url = "http://m.service.example/html5/order.html?initid=3&token=" + token;
            } else if (num.equals("9")) {
                url = "http://m.service.example/html5/my_address.html?token=" + token;
            } else if (num.equals("10")) {
                url = "http://m.service.example/html5/coupon.html?token=" + token;
            } else if (num.equals("11")) {
                url = "http://m.service.example/html5/order_feedback.html?token=" + token;
            } else if (num.equals("12")) {
                url = "http://m.service.example/user/search.html?token=" + token;
            } else if (num.equals("13")) {
                url = "http://m.service.example/html5/edit_person.html?token=" + token;
            } else if (num.equals("14")) {
                url = "http://m.service.example/user/xiaoxi.html?token=" + token;
            } else if (num.equals("15")) {
                // Codes 15 and 23 are the only pages loaded without the token.
                url = "http://m.service.example/user/xuanzediqu.html";
            } else if (num.equals("16")) {
                url = "http://m.service.example/html5/pay_error.html?token=" + token;
            } else if (num.equals("17")) {
                url = "http://m.service.example/user/xiangqing.html?orderid=" + orderId + "&token=" + token;
            } else if (num.equals("18")) {
                url = "http://m.service.example/user/search.html?token=" + token;
            } else if (num.equals("19")) {
                url = "http://m.service.example/html5/invite_code.html?token=" + token;
            } else if (num.equals("20")) {
                // Codes 20, 21 and 22 build the same address, with orderId used as the id
                // parameter.
                url = "http://m.service.example/user/jiadianweixiu.html?id=" + orderId + "&token=" + token;
            } else if (num.equals("21")) {
                url = "http://m.service.example/user/jiadianweixiu.html?id=" + orderId + "&token=" + token;
            } else if (num.equals("22")) {
                url = "http://m.service.example/user/jiadianweixiu.html?id=" + orderId + "&token=" + token;
            } else if (num.equals("23")) {
                url = "http://m.service.example/html5/xieyi.html";
            }
        }
    }

    @Override
    protected void obtainData() {
        WebSettings webSettings = SmWeb.getSettings();
        // Content URIs may be read, but pages loaded from file URLs cannot read other files or
        // reach other origins.
        webSettings.setAllowContentAccess(true);
        webSettings.setAllowFileAccessFromFileURLs(false);
        webSettings.setAllowUniversalAccessFromFileURLs(false);
        // Narrow-column layout, with the hidden scroll bars below, gives a full-width app-like
        // page.
        SmWeb.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        // 设置滚动条不显示
        SmWeb.setVerticalScrollBarEnabled(false);
        SmWeb.setVerticalScrollbarOverlay(false);
        SmWeb.setHorizontalScrollBarEnabled(false);
        SmWeb.setHorizontalScrollbarOverlay(false);
        // 是否支持缩放
        webSettings.setSupportZoom(false);
        //设置缩放工具是否显示
        webSettings.setDisplayZoomControls(false);
        // 启用或禁止WebView访问文件数据
        webSettings.setAllowFileAccess(true);
        // 自动加载图片
        webSettings.setLoadsImagesAutomatically(true);
        // 设置编码格式
        webSettings.setDefaultTextEncodingName("utf-8");
        // 设置不用缓存
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        // 开启本地DOM存储
        webSettings.setDomStorageEnabled(true);
        // 开启JavaScript支持
        webSettings.setJavaScriptEnabled(true);
        // 设置内置的缩放控件。若为false，则该WebView不可缩放
        webSettings.setBuiltInZoomControls(false);
        // 让WebView能够支持html的viewport标签
        webSettings.setUseWideViewPort(true);
        // 缩放至屏幕大小
        webSettings.setLoadWithOverviewMode(true);

        // 支持通过JS打开新窗口
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        //支持js与webcient传参
        SmWeb.addJavascriptInterface(new AndroidtoJs(this), "Android");
        LogUtil.e("url===" + url);
        // The chrome client handles image picking and page titles; see mWebChromeClient.
        SmWeb.setWebChromeClient(mWebChromeClient);
        SmWeb.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // 只在本应用的页面站点(及本页打开时的站点)内跳转, 其他链接交给系统打开, 不带 JS 接口
                String host = Uri.parse(url).getHost();
                // A link stays in this WebView only when its host is one of the two service hosts
                // or the host of the starting url. With num "0", links within orderId's site also
                // stay inside. A link with no host passes only when the starting url has no host
                // either, since TextUtils.equals treats two nulls as equal.
                if ("m.service.example".equals(host) || "m.shop.example".equals(host)
                        || TextUtils.equals(host, Uri.parse(WebViewActivity.this.url).getHost())) {
                    view.loadUrl(url);
                } else {
                    try {
                        // ACTION_VIEW with no app to handle it throws ActivityNotFoundException;
                        // it is caught and only logged, so the tap does nothing.
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                    } catch (ActivityNotFoundException e) {
                        e.printStackTrace();
                    }
                }
                // Returning true for every link means the WebView never navigates by itself;
                // allowed links are loaded explicitly above.
                return true;
            }


            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            }
        });
        // Loaded last, so the first page already has the settings, the Android bridge and both
        // clients.
        SmWeb.loadUrl(url);
    }

    /**
     * Injects a key press as if it came from hardware. It runs on a new thread because
     * Instrumentation.sendKeyDownUpSync blocks until the event is handled and may not be called
     * from the main thread.
     */
    public void actionKey(final int keyCode) {
        new Thread() {
            @Override
            public void run() {
                try {
                    Instrumentation _inst = new Instrumentation();
                    _inst.sendKeyDownUpSync(keyCode);
                } catch (Exception e) {
                    // Any failure to inject the key is only logged.
                    e.printStackTrace();
                }
            }
        }.start();
    }

    @Override
    protected void initEvent() {
        getIvFanhui().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The toolbar back button replays a hardware BACK key, so it takes the same path
                // through onKeyDown as the device key.
                actionKey(KeyEvent.KEYCODE_BACK);
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if ((keyCode == KeyEvent.KEYCODE_BACK)) {
            // BACK first walks the WebView history. Below Android O the event is consumed; from O
            // on the method returns false, reporting the key as not handled.
            if (SmWeb.canGoBack()) {
                SmWeb.goBack();
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                    return true;
                } else {
                    return false;
                }
            }
        }
        // Other keys, and BACK when there is no page history, get the base class's default
        // handling.
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Created with the activity and attached in obtainData; it handles image picking and page
     * titles.
     */
    private WebChromeClient mWebChromeClient = new WebChromeClient() {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
        }

        /**
         * 从相册选择图片
         */
        @Override
        public boolean onShowFileChooser(WebView mWebView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
            // Only gallery images can be picked; fileChooserParams such as accept types or
            // multiple selection are ignored, and at most one Uri comes back.
            Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            startActivityForResult(intent, 99);
            // Stored for onActivityResult; returning true tells the WebView that this callback
            // will be answered later.
            filePathCallback1 = filePathCallback;
            return true;
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
            // The status-bar placeholder is hidden when a title arrives, and the toolbar shows the
            // page title.
            stutaBar.setVisibility(View.GONE);
            getTvBaseTitle().setText(title);
        }
    };


    @Override
    public void onBackPressedSupport() {
        super.onBackPressedSupport();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Code 99 matches onShowFileChooser. A cancelled pick still answers with an empty array,
        // so the page's file input is released and can open the chooser again.
        if (requestCode == 99) {
            if (resultCode == RESULT_OK && null != data) {
                Uri uri = data.getData();
                filePathCallback1.onReceiveValue(new Uri[]{uri});
            } else {
                filePathCallback1.onReceiveValue(new Uri[]{});
            }
        }
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_webview;
    }

    @Override
    protected void onDestroy() {
        // Unregistered before super.onDestroy, so no event reaches the activity while it is being
        // torn down.
        EventBus.getDefault().unregister(this);//解除注册
        super.onDestroy();
    }


    /**
     * The contract and load-listener callbacks below are empty and have no effect.
     */
    @Override
    public void useTypeMode(String type) {

    }

    @Override
    public void onLoad() {

    }

    @Override
    public void onOther() {

    }

    @Override
    public void showErrorMsg(String msg) {

    }

    /**
     * 收到支付信息
     */
    @Override
    public void showPay(PayBean payBean) {
        stateMain();
        // Status 1 starts Alipay with the server-signed order string; 0 and any other status only
        // show the server's message.
        if (payBean.getStatus() == 0) {
            ToastUtil.show(payBean.getMessage());
        } else if (payBean.getStatus() == 1) {
            final String orderInfo = payBean.getData().getAlipay();
            payorderid = payBean.getData().getOrder_id();
            // payV2 blocks until the Alipay flow ends, so it runs on its own thread and posts the
            // raw result map to mHandler as SDK_PAY_FLAG_AL.
            payThread = new Thread(new Runnable() {
                @Override
                public void run() {
                    PayTask alipay = new PayTask(WebViewActivity.this);
                    Map<String, String> result = alipay.payV2(orderInfo, false);

                    Message msg = new Message();
                    msg.what = SDK_PAY_FLAG_AL;
                    msg.obj = result;
                    mHandler.sendMessage(msg);

                }
            });
            payThread.start();
            try {
                // The calling thread pauses 1500 ms after the worker starts; the payment result
                // still arrives only through mHandler.
                Thread.sleep(1500);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        } else {
            ToastUtil.show(payBean.getMessage());
        }

    }

    @Override
    public void showWXBin(WXBinBean wxBinBean) {
        stateMain();
        // On success the profile-edit page is loaded with the token; any other status shows the
        // server message.
        if (wxBinBean.getStatus() == 1) {
            String url1 = "http://m.service.example/html5/edit_person.html?token=" + token;
            SmWeb.loadUrl(url1);
        } else {
            ToastUtil.show(wxBinBean.getMessage());
        }
    }

    /**
     * 收到微信支付信息
     */
    @Override
    public void showWXPay(WXPayBean wxPayBean) {
        stateMain();
        if (wxPayBean.getStatus() == 0) {
            ToastUtil.show(wxPayBean.getMessage());
        } else if (wxPayBean.getStatus() == 1) {
            // Kept so that a failed weixin_pay event can show the error page for this order.
            payorderid = wxPayBean.getData().getOrder_id();
            // The API object is created and the app id registered anew on every payment.
            iwxapi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", false); //初始化微信api
            iwxapi.registerApp("YOUR_WECHAT_APP_ID"); //注册appid
            PayReq request = new PayReq();
            request.appId = wxPayBean.getData().getWxpay().getAppid();
            request.nonceStr = wxPayBean.getData().getWxpay().getNoncestr();
            // Fixed package value that the WeChat SDK expects for app payments; the other fields
            // come from the server's prepay data.
            request.packageValue = "Sign=WXPay";
            request.partnerId = wxPayBean.getData().getWxpay().getPartnerid();
            request.prepayId = wxPayBean.getData().getWxpay().getPrepayid();
            request.timeStamp = wxPayBean.getData().getWxpay().getTimestamp() + "";
            request.sign = wxPayBean.getData().getWxpay().getSign();
            // The WeChat outcome does not come back here; it is handled later when a weixin_pay
            // MsgEvent arrives.
            iwxapi.sendReq(request);//发送调起微信的请求
        } else {
            ToastUtil.show(wxPayBean.getMessage());
        }

    }

    @Override
    public void showCXWXPay(WXPayBean wxPayBean) {
        // Does the same as showWXPay, for the re-payment answer requested through getCXWXPay.
        stateMain();
        if (wxPayBean.getStatus() == 0) {
            ToastUtil.show(wxPayBean.getMessage());
        } else if (wxPayBean.getStatus() == 1) {
            payorderid = wxPayBean.getData().getOrder_id();
            iwxapi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", false); //初始化微信api
            iwxapi.registerApp("YOUR_WECHAT_APP_ID"); //注册appid
            PayReq request = new PayReq();
            request.appId = wxPayBean.getData().getWxpay().getAppid();
            request.nonceStr = wxPayBean.getData().getWxpay().getNoncestr();
            request.packageValue = "Sign=WXPay";
            request.partnerId = wxPayBean.getData().getWxpay().getPartnerid();
            request.prepayId = wxPayBean.getData().getWxpay().getPrepayid();
            request.timeStamp = wxPayBean.getData().getWxpay().getTimestamp() + "";
            request.sign = wxPayBean.getData().getWxpay().getSign();
            iwxapi.sendReq(request);//发送调起微信的请求
        } else {
            ToastUtil.show(wxPayBean.getMessage());
        }
    }

    /**
     * 收到重新支付的支付宝信息
     */
    @Override
    public void showCXPAY(PayBean payBean) {
        // Does the same as showPay for the re-payment answer from getCXPAY, and also logs the
        // order string.
        stateMain();
        if (payBean.getStatus() == 0) {
            ToastUtil.show(payBean.getMessage());
        } else if (payBean.getStatus() == 1) {
            final String orderInfo = payBean.getData().getAlipay();
            payorderid = payBean.getData().getOrder_id();
            LogUtil.e("url===Msg2===" + orderInfo);
            payThread = new Thread(new Runnable() {
                @Override
                public void run() {
                    PayTask alipay = new PayTask(WebViewActivity.this);
                    Map<String, String> result = alipay.payV2(orderInfo, false);

                    Message msg = new Message();
                    msg.what = SDK_PAY_FLAG_AL;
                    msg.obj = result;
                    mHandler.sendMessage(msg);

                }
            });
            payThread.start();
            try {
                Thread.sleep(1500);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        } else {
            ToastUtil.show(payBean.getMessage());
        }

    }

    @Override
    public void showAppUpdate(AppUpdateBean appUpdateBean) {
        stateMain();
        if (appUpdateBean.getStatus() == 0) {
            ToastUtil.show(appUpdateBean.getMessage());
        } else if (appUpdateBean.getStatus() == 1) {
            String uriString = appUpdateBean.getData().getUpdate_url();
            // Opens update_url in an external viewer only when the server version is strictly
            // newer. For example, server "1.3" against installed "1.2.9" compares 1 with 1, then 3
            // with 2, giving 1 > 0. Equal or older versions only show a toast.
            if (compareVersion(appUpdateBean.getData().getVersion(), CommonUtil.getAppInfo(this)) > 0) {
                ToastUtil.show("\u6709\u65b0\u7248\u672c!");
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_VIEW);
                Uri content_url = Uri.parse(uriString);
                intent.setData(content_url);
                startActivity(intent);
            } else {
                ToastUtil.show("\u6682\u65e0\u65b0\u7248\u672c!");
            }
        } else {
            ToastUtil.show(appUpdateBean.getMessage());
        }
    }


    /**
     * 比较版本的大小
     *
     * @param version1
     * @param version2
     * @return 正数表示version1较新，0表示相同，负数表示version1较旧
     */
    public static int compareVersion(String version1, String version2) {
        // The limit -1 keeps trailing empty parts, so "1.2." splits into three parts and the empty
        // last part is read as 0.
        String[] version1Array = version1.split("\\.", -1);//注意此处为正则匹配，不能用"."；
        String[] version2Array = version2.split("\\.", -1);
        int len1 = version1Array.length;
        int len2 = version2Array.length;
        // Pairs are compared up to the shorter length, and the first difference decides. For
        // example, "1.10" against "1.9" gives 10 - 9 = 1. Each non-empty part must be digits, or
        // Integer.parseInt throws NumberFormatException.
        int lim = Math.min(len1, len2);
        int k = 0;
        while (k < lim) {
            int v1, v2;
            if ("".equals(version1Array[k])) {
                v1 = 0;
            } else {
                v1 = Integer.parseInt(version1Array[k]);
            }
            if ("".equals(version2Array[k])) {
                v2 = 0;
            } else {
                v2 = Integer.parseInt(version2Array[k]);
            }
            if (v1 != v2) {
                return v1 - v2;
            }
            k++;
        }
        // When all shared parts match, the one with more parts counts as newer even if the extra
        // parts are zero: "1.0.0" against "1.0" gives 3 - 2 = 1.
        return len1 - len2;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding needs the content view, so it must already be set when super.onCreate returns.
        ButterKnife.bind(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetPayResult(MsgEvent msgEvent) {
        MsgBean msgBean = msgEvent.getMsgBean();

        if ("zhifubao_pay".equals(msgBean.getMsg1())) {

            try {
                JSONObject jsonObject = new JSONObject(msgBean.getMsg2());
                // Missing numbers default to 0 and missing strings to null. "imgs" is required:
                // getJSONArray throws when it is absent, and the catch below drops the whole
                // event.
                int category_id = jsonObject.optInt("category_id", 0);
                int service_goods_id = jsonObject.optInt("service_goods_id", 0);
                int yuyue_num = jsonObject.optInt("yuyue_num", 0);
                int pay_channel = jsonObject.optInt("pay_channel", 0);//1支付宝支付
                int user_address_id = jsonObject.optInt("user_address_id", 0);  //地址id
                String all_price = jsonObject.optString("all_price", null);
                String final_price = jsonObject.optString("final_price", null);
                String is_coupon = jsonObject.optString("is_coupon", null);  //是否使用优惠券
                String coupon_id = jsonObject.optString("coupon_id", null);
                String coupon_price = jsonObject.optString("coupon_price", null);
                String remarks = jsonObject.optString("remarks", null);
                String yuyue_date = jsonObject.optString("yuyue_date", null);
                JSONArray jsonArray = jsonObject.getJSONArray("imgs");
                // Cleared and refilled on each event, so source holds only this order's images.
                source.clear();
                for (int i = 0; i < jsonArray.length(); i++) {
                    source.add(jsonArray.get(i).toString());
                }

                // pay_channel 1 goes to Alipay; any other value, including a missing field read as
                // 0, goes to WeChat. Orders with images use the Array requests that send source,
                // while others send an empty string instead.
                if (pay_channel == 1) {//支付宝支付
                    if (jsonArray.length() == 0) {
                        if (PhoneInfo.isNetworkAvailable(this)) {
                            // Order creation is throttled to one per 5 s; a refused event is
                            // dropped without a message, and no network switches to the error
                            // state without calling the presenter.
                            if (isFastClick()) {
                                // The token is read again from MyApplication's spUtils here rather
                                // than taken from the token field.
                                mPresenter.getPay((String) MyApplication.getInstance().spUtils.get(getBaseContext(), "app_user_utoken", ""), category_id, service_goods_id, yuyue_num,
                                        yuyue_date, user_address_id, all_price, final_price, pay_channel, "",
                                        remarks, is_coupon, coupon_id, coupon_price);
                            }

                        } else {
                            stateError();
                        }
                    } else {
                        if (PhoneInfo.isNetworkAvailable(this)) {
                            if (isFastClick()) {
                                mPresenter.getArrayPay((String) MyApplication.getInstance().spUtils.get(getBaseContext(), "app_user_utoken", ""), category_id, service_goods_id, yuyue_num,
                                        yuyue_date, user_address_id, all_price, final_price, pay_channel, source,
                                        remarks, is_coupon, coupon_id, coupon_price);
                            }
                        } else {
                            stateError();
                        }
                    }
                } else {//微信支付
                    if (jsonArray.length() == 0) {
                        if (PhoneInfo.isNetworkAvailable(this)) {
                            if (isFastClick()) {
                                mPresenter.getWXPay((String) MyApplication.getInstance().spUtils.get(getBaseContext(), "app_user_utoken", ""), category_id, service_goods_id, yuyue_num,
                                        yuyue_date, user_address_id, all_price, final_price, pay_channel, "",
                                        remarks, is_coupon, coupon_id, coupon_price);
                            }
                        } else {
                            stateError();
                        }
                    } else {
                        if (PhoneInfo.isNetworkAvailable(this)) {
                            if (isFastClick()) {
                                mPresenter.getArrayWXPay((String) MyApplication.getInstance().spUtils.get(getBaseContext(), "app_user_utoken", ""), category_id, service_goods_id, yuyue_num,
                                        yuyue_date, user_address_id, all_price, final_price, pay_channel, source,
                                        remarks, is_coupon, coupon_id, coupon_price);
                            }
                        } else {
                            stateError();
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        } else if ("re_pay".equals(msgBean.getMsg1())) {
            // Reopens the confirm-order page for the last payorderid, using the base address in
            // HttpUrlUtil.querendingdan.
            String url1 = HttpUrlUtil.querendingdan + payorderid + "&token=" + token;
            SmWeb.loadUrl(url1);
        } else if ("re_pay_jkjk".equals(msgBean.getMsg1())) {
            try {
                JSONObject jsonObject = new JSONObject(msgBean.getMsg2());
                // This int shadows the orderId field and is 0 when "order_id" is missing.
                int orderId = jsonObject.optInt("order_id", 0);
                int pay_channel = jsonObject.optInt("pay_channel", 0);//1支付宝支付
                // Channel 1 re-pays through Alipay, and showCXPAY answers; any other channel
                // re-pays through WeChat, and showCXWXPay answers.
                if (pay_channel == 1) {
                    mPresenter.getCXPAY(token, pay_channel, orderId);
                } else {
                    mPresenter.getCXWXPay(token, pay_channel, orderId);
                }


            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else if ("weixin_shouquan".equals(msgBean.getMsg1())) {
            // getMsg2 carries the WeChat authorisation code; it is sent to getWXBin, and showWXBin
            // handles the reply.
            String code = msgBean.getMsg2();
            LogUtil.e("code received");
            mPresenter.getWXBin(code, token);
        } else if ("weixin_pay".equals(msgBean.getMsg1())) {
            // Only "0" counts as success; any other code, or null, loads the error page for
            // payorderid.
            if ("0".equals(msgBean.getMsg2())) {
                String url1 = "http://m.service.example/html5/pay_success.html?token=" + token;
                SmWeb.loadUrl(url1);
            } else {
                String url1 = "http://m.service.example/html5/pay_error.html?orderid=" + payorderid + "&token=" + token;
                SmWeb.loadUrl(url1);
            }
        } else if ("up_data".equals(msgBean.getMsg1())) {//检测版本
            // Starts the version check, which showAppUpdate answers.
            mPresenter.getAppUpdate();
        }
    }

    /**
     * Image entries of the current order; filled by onGetPayResult and passed to the Array payment
     * requests.
     */
    private ArrayList<String> source = new ArrayList<>();
    /**
     * Worker thread of the Alipay call in progress; set by showPay or showCXPAY and cleared by
     * mHandler when the result arrives.
     */
    private Thread payThread;
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG_AL: {
                    // Leaves the loading state before the result page is chosen.
                    stateMain();
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    /**
                     * 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                     */
                    String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                    String resultStatus = payResult.getResultStatus();

                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        String url1 = "http://m.service.example/html5/pay_success.html?token=" + token;
                        SmWeb.loadUrl(url1);

                    } else {
                        String url1 = "http://m.service.example/html5/pay_error.html?orderid=" + payorderid + "&token=" + token;
                        SmWeb.loadUrl(url1);
                    }
                    // Interrupts the worker unless it is already flagged as interrupted, then
                    // drops the reference so the next payment starts with a new thread.
                    if (payThread != null && !payThread.isInterrupted()) {
                        payThread.interrupt();
                    }
                    payThread = null;
                    break;
                }
            }
        }
    };
}
