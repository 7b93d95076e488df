/*
 * Tests WebViewActivity as callers open it, through getInstance with a page code and an order id,
 * observed through Robolectric's ShadowWebView. The page's URL is built from the code and the
 * saved token. The WebViewClient and WebChromeClient handle links, titles, back and image picking.
 * The JavaScript bridge registered as "Android" starts logouts, calls, app updates, WeChat binding
 * and payments. Server calls go to the paths ApiServer answers (wx_login, pay, dong_pay), and its
 * in-memory users and orders carry state from one call to the next within a test. WeChat results
 * come back through EventBus and WXPayEntryActivity and end up reloading the open page.
 */
package com.easy.clean;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.view.KeyEvent;
import android.webkit.ValueCallback;
import android.webkit.WebView;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.easy.clean.activity.AndroidtoJs;
import com.easy.clean.activity.BLoginActivity;
import com.easy.clean.activity.HomeActivity;
import com.easy.clean.activity.WebViewActivity;
import com.easy.clean.bean.MsgBean;
import com.easy.clean.model.entity.eventbus.MsgEvent;
import com.easy.clean.model.net.HttpUrlUtil;
import com.easy.clean.utils.SpUtils;
import com.easy.clean.wxapi.WXPayEntryActivity;
import com.google.gson.JsonObject;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import java.lang.reflect.Field;
import java.util.concurrent.atomic.AtomicReference;

import apistub.ApiServer;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The web page, its JavaScript bridge and the WeChat pay result. */
public class WebViewTest extends AppTest {

    /**
     * The address that every page URL the activity loads in these tests starts with.
     */
    private static final String WEB = "http://m.service.example/html5/";

    private static Context app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Opens a web page the way callers do, through WebViewActivity.getInstance. */
    private WebViewActivity page(String num, String orderId) {
        // getInstance only starts an intent from the caller. follow then turns that started intent
        // into the running WebViewActivity.
        Activity caller = launch(Activity.class);
        WebViewActivity.getInstance(caller, num, orderId);
        return follow(caller, WebViewActivity.class);
    }

    private static WebView webView(WebViewActivity page) {
        // SmWeb is the page's only WebView; every shadow and client below is read from it.
        return page.findViewById(R.id.SmWeb);
    }

    private static ShadowWebView web(WebViewActivity page) {
        return shadowOf(webView(page));
    }

    private static AndroidtoJs js(WebViewActivity page) {
        // The bridge is looked up under the same name the page's JavaScript uses. The cast fails
        // if any other object is registered there.
        return (AndroidtoJs) web(page).getJavascriptInterface("Android");
    }

    /** isFastClick drops a payment within 5 s of the last one (static window): reset it so each payment counts. */
    private static void allowPayment() throws Exception {
        // getDeclaredField finds only a field that WebViewActivity declares itself. Passing null
        // to setLong works because the field is static, and 0 puts the last payment far more than
        // 5 s in the past.
        Field last = WebViewActivity.class.getDeclaredField("lastClickTime");
        last.setAccessible(true);
        last.setLong(null, 0L);
    }

    private static String pay(int channel, String goodsId, String price, String imgs) {
        // goodsId and imgs go into the JSON unquoted, so goodsId must be numeric text and imgs a
        // JSON array literal such as "[]". all_price and final_price both take price. For example,
        // pay(1, "101", "99.00", "[]") asks for an Alipay payment of 99.00 for goods 101 with no
        // images.
        return "{\"category_id\":1,\"service_goods_id\":" + goodsId + ",\"yuyue_num\":1,\"pay_channel\":" + channel
                + ",\"user_address_id\":3,\"all_price\":\"" + price + "\",\"final_price\":\"" + price
                + "\",\"is_coupon\":\"0\",\"coupon_id\":\"\",\"coupon_price\":\"0\",\"remarks\":\"\","
                + "\"yuyue_date\":\"2024-05-01 10:00\",\"imgs\":" + imgs + "}";
    }

    /** How many WeChat pay requests (type 5) the WeChat SDK was given, from its log. */
    private static int weChatPayRequests() {
        int n = 0;
        // Every matching log line of the test is counted, so the count is cumulative: a second
        // payment in the same test waits for 2, not 1.
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            if (item.msg != null && item.msg.contains("sendReq, req type = 5")) {
                n++;
            }
        }
        return n;
    }

    private static void toastShown(int count, String text) {
        // Payment answers arrive off the main thread, so the test polls until the toast count
        // reaches the expected total and only then reads the latest text.
        waitFor(() -> ShadowToast.shownToastCount() == count);
        assertEquals(text, ShadowToast.getTextOfLatestToast());
    }

    private static void event(String msg1, String msg2) {
        MsgBean bean = new MsgBean();
        bean.setMsg1(msg1);
        bean.setMsg2(msg2);
        // Posts the same MsgEvent type the page receives for a WeChat auth result: msg1 names the
        // kind of event and msg2 carries the auth code.
        EventBus.getDefault().post(new MsgEvent(bean));
    }

    @Test
    public void pageLoadsItsUrlShowsTheTitleWalksBackAndPicksAnImage() throws Exception {
        String token = login("13700090901");
        WebViewActivity page = page("13", "");
        ShadowWebView web = web(page);
        String profile = WEB + "edit_person.html?token=" + token;
        // Page code "13" opens the profile page with the logged-in user's token in the query.
        assertEquals(profile, web.getLastLoadedUrl());

        web.getWebChromeClient().onReceivedTitle(webView(page), "个人资料");
        // onReceivedTitle copies the page's title into the activity's own title bar.
        assertEquals("个人资料", ((TextView) page.findViewById(R.id.tv_base_title)).getText().toString());

        // A link tap loads in the same WebView; the shadow keeps no history of its own, so the
        // two entries are pushed as a WebView would record them.
        web.pushEntryToHistory(profile);
        // A link on the same site is loaded in place, so it becomes the last loaded URL.
        web.getWebViewClient().shouldOverrideUrlLoading(webView(page), WEB + "coupon.html");
        assertEquals(WEB + "coupon.html", web.getLastLoadedUrl());
        // A link to another site opens outside the app, away from the bridge.
        web.getWebViewClient().shouldOverrideUrlLoading(webView(page), "http://other.example/a.html");
        assertEquals(WEB + "coupon.html", web.getLastLoadedUrl());
        // The other-site link is handed to the system as an ACTION_VIEW intent, and the WebView
        // keeps the coupon page.
        Intent outside = shadowOf(page).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, outside.getAction());
        assertEquals(Uri.parse("http://other.example/a.html"), outside.getData());
        web.pushEntryToHistory(WEB + "coupon.html");
        // With two history entries, back goes to the profile page instead of finishing the
        // activity.
        page.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals(profile, webView(page).getUrl());
        assertFalse(page.isFinishing());

        AtomicReference<Uri[]> chosen = new AtomicReference<>();
        ValueCallback<Uri[]> callback = chosen::set;
        // Opening the chooser starts an image pick with request code 99, and the activity keeps
        // the callback until the result arrives.
        web.getWebChromeClient().onShowFileChooser(webView(page), callback, null);
        ShadowActivity.IntentForResult pick = shadowOf(page).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        assertEquals(99, pick.requestCode);
        Uri image = Uri.parse("content://media/external/images/media/7");
        shadowOf(page).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(image));
        // The picked URI is returned to the page as a one-element array.
        assertArrayEquals(new Uri[]{image}, chosen.get());

        // Cancelling the pick answers the page with no file.
        web.getWebChromeClient().onShowFileChooser(webView(page), callback, null);
        shadowOf(page).receiveResult(shadowOf(page).getNextStartedActivityForResult().intent, Activity.RESULT_CANCELED, null);
        // On cancel the callback gets an empty array, not null; a null would make this length
        // check throw.
        assertEquals(0, chosen.get().length);

        destroy(page);
        // Destroying the page unregisters it from EventBus, so later events no longer reach a dead
        // activity.
        assertFalse(EventBus.getDefault().isRegistered(page));
    }

    @Test
    public void pageCodesBuildTheirUrls() throws Exception {
        String token = login("13700090902");
        // Code "0" loads the order id argument itself as the URL. Code "5" adds the token and the
        // app version, while codes "17" and "20" put the order id or goods id on a /user/ page
        // with the token.
        assertEquals("http://m.service.example/html5/activity.html?id=2", web(page("0", "http://m.service.example/html5/activity.html?id=2")).getLastLoadedUrl());
        assertEquals(WEB + "setting.html?token=" + token + "&version=1.0.0", web(page("5", "")).getLastLoadedUrl());
        assertEquals("http://m.service.example/user/xiangqing.html?orderid=88&token=" + token, web(page("17", "88")).getLastLoadedUrl());
        assertEquals("http://m.service.example/user/jiadianweixiu.html?id=101&token=" + token, web(page("20", "101")).getLastLoadedUrl());
        // Code "15" carries no token at all.
        assertEquals("http://m.service.example/user/xuanzediqu.html", web(page("15", "")).getLastLoadedUrl());
    }

    @Test
    public void upVersionToastsAndOpensTheNewerAppsDownload() {
        WebViewActivity page = page("5", "");
        // goUpVersion shows the update toast and then opens the download address given by
        // app_update.
        js(page).goUpVersion();
        toastShown(1, "有新版本!");
        Intent download = shadowOf(page).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, download.getAction());
        assertEquals(Uri.parse("http://m.service.example/download/easy-clean-1.1.0.apk"), download.getData());
    }

    @Test
    public void bridgeLogsOutDialsAndGoesHome() throws Exception {
        login("13700090903");
        WebViewActivity page = page("5", "");
        // goOut stores empty strings for the id and the token rather than removing them: the "x"
        // defaults prove that a value was written, then the login screen is started.
        js(page).goOut();
        assertEquals("", SpUtils.get(app(), "app_user_id", "x"));
        assertEquals("", SpUtils.get(app(), "app_user_utoken", "x"));
        follow(page, BLoginActivity.class);

        page = page("5", "");
        // goCall opens the dialer with the number filled in; it does not place the call.
        js(page).goCall();
        Intent dial = shadowOf(page).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals(Uri.parse("tel:4000000000"), dial.getData());

        page = page("5", "");
        js(page).goHome();
        assertEquals(HomeActivity.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void bindWXBindsTheWeChatAccountThenOpensTheProfile() throws Exception {
        String token = login("13700090904");
        // Logging in by WeChat with this code first creates a separate user owning that code's
        // openid, so the later bind from this account hits the "bound to another account" branch
        // of bind_wexin.
        post(null, "/index.php/api/v1/wx_login", "code", "wx-code-taken-90904");
        WebViewActivity page = page("5", "");
        js(page).bindWX(); // WeChat auth request through the SDK: only must not fail

        // The rejected bind shows the server's message and leaves the page on settings.
        event("weixin_shouquan", "wx-code-taken-90904");
        toastShown(1, "该微信已绑定其他账号");
        assertEquals(WEB + "setting.html?token=" + token + "&version=1.0.0", web(page).getLastLoadedUrl());

        // A fresh code binds successfully, and the page then moves to the profile.
        event("weixin_shouquan", "wx-code-90904");
        waitFor(() -> (WEB + "edit_person.html?token=" + token).equals(web(page).getLastLoadedUrl()));
    }

    @Test
    public void alipayPaysAndOpensTheResultPage() throws Exception {
        String token = login("13700090905");
        WebViewActivity page = page("20", "101");

        // Every payment below is preceded by allowPayment, because the static 5 s window would
        // otherwise drop it silently.
        allowPayment();
        // No Alipay result status is set before this payment, so it does not count as paid and the
        // page moves to pay_error with the new order's id.
        js(page).getJsHtmlData(pay(1, "101", "99.00", "[]"));
        waitFor(() -> web(page).getLastLoadedUrl().startsWith(WEB + "pay_error.html"));
        assertPaymentsOrder(token, web(page).getLastLoadedUrl());

        allowPayment();
        // 9000 is Alipay's success status, so this payment, with two images attached, ends on
        // pay_success.
        PayTask.setNextResultStatus("9000");
        js(page).getJsHtmlData(pay(1, "102", "199.00", "[\"/uploads/a.png\",\"/uploads/b.png\"]"));
        waitFor(() -> (WEB + "pay_success.html?token=" + token).equals(web(page).getLastLoadedUrl()));
    }

    @Test
    public void weChatPaySendsThePayRequestWithAndWithoutImages() throws Exception {
        login("13700090906");
        WebViewActivity page = page("20", "201");
        allowPayment();
        // Payment channel 2 is WeChat. Each payment, with or without images, must give exactly one
        // type-5 request to the SDK.
        js(page).getJsHtmlData(pay(2, "201", "69.00", "[]"));
        waitFor(() -> weChatPayRequests() == 1);
        allowPayment();
        js(page).getJsHtmlData(pay(2, "202", "129.00", "[\"/uploads/c.png\"]"));
        waitFor(() -> weChatPayRequests() == 2);
    }

    @Test
    public void payFailuresShowTheServersMessageAndNoNetworkShowsTheErrorState() throws Exception {
        login("13700090907");
        WebViewActivity page = page("20", "101");
        allowPayment();
        // Goods 999 is not in the catalogue, so the server answers with "服务不存在" and the activity
        // shows that message.
        js(page).getJsHtmlData(pay(1, "999", "99.00", "[]"));
        toastShown(1, "服务不存在");
        allowPayment();
        // A price of -1 fails the server's positive-amount check.
        js(page).getJsHtmlData(pay(2, "101", "-1", "[]"));
        toastShown(2, "支付金额有误");

        // An unknown, non-empty token makes the server ask for a new login on both channels, and
        // no WeChat request is sent.
        SpUtils.put(app(), "app_user_utoken", "expired-90907");
        allowPayment();
        js(page).getJsHtmlData(pay(1, "101", "99.00", "[]"));
        toastShown(3, "登录已失效，请重新登录");
        allowPayment();
        js(page).getJsHtmlData(pay(2, "101", "99.00", "[]"));
        toastShown(4, "登录已失效，请重新登录");
        assertEquals(0, weChatPayRequests());

        // With no active network, the payment attempt shows the error state, which hides the
        // WebView.
        shadowOf((ConnectivityManager) app().getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        allowPayment();
        js(page).getJsHtmlData(pay(1, "101", "99.00", "[]"));
        assertFalse(webView(page).isShown());
    }

    @Test
    public void dongPayPaysAnOrderAgainAndRepayOpensItsConfirmation() throws Exception {
        String token = login("13700090908");
        // The order is created directly on the server, so goDongPay pays an existing order instead
        // of creating one.
        String order = post(token, "/api/v1/pay", "service_goods_id", "101", "final_price", "99.00",
                "pay_channel", "1").getAsJsonObject("data").get("order_id").getAsString();
        WebViewActivity page = page("17", order);

        PayTask.setNextResultStatus("9000");
        js(page).goDongPay("{\"order_id\":" + order + ",\"pay_channel\":1}");
        waitFor(() -> (WEB + "pay_success.html?token=" + token).equals(web(page).getLastLoadedUrl()));
        // goRepay opens the confirmation page for the order id the page was opened with, followed
        // by the token.
        js(page).goRepay();
        assertEquals(HttpUrlUtil.querendingdan + order + "&token=" + token, web(page).getLastLoadedUrl());

        js(page).goDongPay("{\"order_id\":" + order + ",\"pay_channel\":2}");
        waitFor(() -> weChatPayRequests() == 1);
        // The server numbers orders from 20001, so order 1 never exists, and dong_pay answers
        // "订单不存在".
        js(page).goDongPay("{\"order_id\":1,\"pay_channel\":1}");
        toastShown(1, "订单不存在");
    }

    @Test
    public void weChatPayResultOpensTheSuccessOrErrorPage() throws Exception {
        String token = login("13700090909");
        WebViewActivity page = page("17", "555");
        allowPayment();
        js(page).getJsHtmlData(pay(2, "101", "99.00", "[]"));
        waitFor(() -> weChatPayRequests() == 1);
        PayResp paid = new PayResp();
        paid.errCode = 0;
        // A fresh WXPayEntryActivity passes the result to the WebViewActivity that is still open:
        // errCode 0 loads pay_success.
        launch(WXPayEntryActivity.class).onResp(paid);
        assertEquals(WEB + "pay_success.html?token=" + token, web(page).getLastLoadedUrl());

        PayResp cancelled = new PayResp();
        // -2 is the WeChat SDK's user-cancel code, and it leads to the pay_error page.
        cancelled.errCode = -2;
        launch(WXPayEntryActivity.class).onResp(cancelled);
        assertTrue(web(page).getLastLoadedUrl().startsWith(WEB + "pay_error.html"));
        assertPaymentsOrder(token, web(page).getLastLoadedUrl());
    }

    /** The error page names the order the failed payment created: one of this user's orders. */
    private static void assertPaymentsOrder(String token, String errorPage) throws Exception {
        // The token must be the last query parameter of the error page.
        assertTrue(errorPage.endsWith("&token=" + token));
        String order = Uri.parse(errorPage).getQueryParameter("orderid");
        // dong_pay answers status 1 only for an order that exists and belongs to the token's user,
        // so success proves that the order id belongs to this user.
        assertEquals(1, post(token, "/api/v1/dong_pay", "order_id", order, "pay_channel", "1").get("status").getAsInt());
    }
}
