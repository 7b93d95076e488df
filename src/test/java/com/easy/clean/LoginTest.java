/*
 * Runs start, SMS login, the phone step and WeChat login through the real screens and checks what
 * each one starts and saves. smsLogin types a phone number, asks for a code and reads it back with
 * ApiServer.lastCode, then types the code and taps login. Because answers arrive later, started
 * waits for the next screen before reading it. The phone step's click window is static, so the
 * @Before method reopens it before every test.
 */
package com.easy.clean;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.widget.TextView;

import com.easy.clean.activity.BLoginActivity;
import com.easy.clean.activity.BLogin_NextActivity;
import com.easy.clean.activity.HomeActivity;
import com.easy.clean.activity.SplashActivity;
import com.easy.clean.app.MyApplication;
import com.easy.clean.model.entity.eventbus.MsgEvent;
import com.easy.clean.utils.SpUtils;
import com.easy.clean.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import apistub.ApiServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Start, SMS login, phone step, WeChat login, run through the screens against the API stand-in. */
public class LoginTest extends AppTest {

    /** The 10 s click window of the phone step is static: a new process starts with it open. */
    @Before
    public void freshProcess() throws Exception {
        Field last = BLogin_NextActivity.class.getDeclaredField("lastClickTime");
        last.setAccessible(true);
        // A null receiver sets the static field; a zero time lets the first tap through.
        last.setLong(null, 0L);
    }

    static String saved(String key) {
        // String.valueOf turns whatever SpUtils returns into text, and a missing key gives "".
        return String.valueOf(SpUtils.get(RuntimeEnvironment.getApplication(), key, ""));
    }

    static void type(Activity screen, int field, String text) {
        ((TextView) screen.findViewById(field)).setText(text);
    }

    /** A tap; Butter Knife ignores a second tap until the frame after the first. */
    static void tap(Activity screen, int view) {
        screen.findViewById(view).performClick();
        idle();
    }

    /**
     * Reads the view's current text; the view must be a TextView.
     */
    static String text(Activity screen, int view) {
        return ((TextView) screen.findViewById(view)).getText().toString();
    }

    /** Waits for the screen to start another one and checks which. */
    static Intent started(Activity from, Class<?> expected) {
        // Peeking leaves the intent in place, and getNextStartedActivity then consumes it, so a
        // later call sees only the next start.
        waitFor(() -> shadowOf(from).peekNextStartedActivity() != null);
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(expected.getName(), next.getComponent().getClassName());
        return next;
    }

    /** Login screen: phone, code request, the code the SMS brought, login tapped. */
    private BLoginActivity smsLogin(String phone) throws Exception {
        BLoginActivity login = launch(BLoginActivity.class);
        type(login, R.id.model, phone);
        tap(login, R.id.get_code);
        // The code request must finish before lastCode can return the code sent to this phone.
        settle();
        type(login, R.id.mi_login, ApiServer.lastCode(phone));
        tap(login, R.id.tv_denglu);
        // Returns right after the tap, so callers wait for the result through started or waitFor.
        return login;
    }

    @Test
    public void j1_startOpensLoginWithoutSavedIdElseHome() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof MyApplication);
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        // The launcher intent must resolve to the splash screen, so the tests below start the app
        // the way a user does.
        assertEquals(SplashActivity.class.getName(), launcher.getComponent().getClassName());

        SplashActivity none = launch(SplashActivity.class, launcher);
        started(none, BLoginActivity.class);
        assertTrue(none.isFinishing());

        // An empty saved id is treated like no id and also leads to login; only a non-empty id
        // leads home.
        SpUtils.put(RuntimeEnvironment.getApplication(), "app_user_id", "");
        started(launch(SplashActivity.class, launcher), BLoginActivity.class);

        SpUtils.put(RuntimeEnvironment.getApplication(), "app_user_id", "1001");
        started(launch(SplashActivity.class, launcher), HomeActivity.class);
    }

    @Test
    public void j2_smsLoginCountsDownAndSendsANewUserToThePhoneStep() throws Exception {
        BLoginActivity login = smsLogin("13800002001");
        // While the countdown runs, the code button shows the remaining seconds and takes no taps.
        assertTrue(text(login, R.id.get_code).matches("\\d+s 后重试"));
        assertFalse(login.findViewById(R.id.get_code).isClickable());

        Intent next = started(login, BLogin_NextActivity.class);
        // A new user is sent to the phone step carrying a user id and token, and nothing is saved
        // before that step.
        assertFalse(next.getStringExtra("orderid").isEmpty());
        assertFalse(next.getStringExtra("tokenid").isEmpty());
        assertEquals("", saved("app_user_id"));
        assertEquals("", saved("app_user_utoken"));

        // The countdown lasts 60 seconds: after 59 it is still running, and one more second resets
        // the button and makes it tappable.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(59));
        assertTrue(text(login, R.id.get_code).endsWith("s 后重试"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("重新获取", text(login, R.id.get_code));
        assertTrue(login.findViewById(R.id.get_code).isClickable());
    }

    @Test
    public void j3_phoneStepSavesTheUserAndGoesHome_thenItsLoginGoesStraightHome() throws Exception {
        BLoginActivity login = smsLogin("13800003001");
        waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
        BLogin_NextActivity phoneStep = follow(login, BLogin_NextActivity.class);
        // The phone step saves exactly the id and token it was started with.
        String id = phoneStep.getIntent().getStringExtra("orderid");
        String token = phoneStep.getIntent().getStringExtra("tokenid");

        type(phoneStep, R.id.model, "13800003001");
        tap(phoneStep, R.id.tv_denglu);
        started(phoneStep, HomeActivity.class);
        assertEquals(id, saved("app_user_id"));
        assertEquals(token, saved("app_user_utoken"));

        // A second SMS login for the same phone skips the phone step. It keeps the saved id and
        // replaces the token with a new non-empty one.
        started(smsLogin("13800003001"), HomeActivity.class);
        assertEquals(id, saved("app_user_id"));
        assertNotEquals(token, saved("app_user_utoken"));
        assertFalse(saved("app_user_utoken").isEmpty());
    }

    @Test
    public void j4_wechatAuthLogsInThroughWxLogin() {
        BLoginActivity login = launch(BLoginActivity.class);
        tap(login, R.id.login_weixin);
        // Tapping the WeChat button starts an activity in the WeChat app's package.
        assertEquals("com.tencent.mm", shadowOf(login).getNextStartedActivity().getComponent().getPackageName());

        WXEntryActivity entry = launch(WXEntryActivity.class);
        // An ERR_OK response with a code completes the login through the login screen. The entry
        // screen finishes, and id and token are saved.
        entry.onResp(auth(BaseResp.ErrCode.ERR_OK, "wx-code-4001"));
        started(login, HomeActivity.class);
        assertFalse(saved("app_user_id").isEmpty());
        assertFalse(saved("app_user_utoken").isEmpty());
        assertTrue(entry.isFinishing());
    }

    @Test
    public void loginScreenExitsOnTheSecondBackOnly() {
        BLoginActivity login = launch(BLoginActivity.class);
        // Keys other than back leave the screen open.
        login.onKeyDown(KeyEvent.KEYCODE_VOLUME_UP, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP));
        assertFalse(login.isFinishing());
        login.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        // The first back only shows the exit prompt; the second finishes the screen.
        assertEquals("再按一次，退出易清洁", ShadowToast.getTextOfLatestToast());
        assertFalse(login.isFinishing());
        login.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(login.isFinishing());
    }

    @Test
    public void smsLoginRefusesABadPhoneAndShowsTheServersMessageForAWrongCode() throws Exception {
        BLoginActivity login = launch(BLoginActivity.class);
        // The second digit 2 fails the phone check, so no code is requested.
        type(login, R.id.model, "12800005001");
        tap(login, R.id.get_code);
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
        tap(login, R.id.tv_denglu);
        // The login tap is refused with the same message, making two toasts, and no code was
        // issued for this number.
        assertEquals(2, ShadowToast.shownToastCount());
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
        assertNull(ApiServer.lastCode("12800005001"));
        assertEquals("获取验证码", text(login, R.id.get_code));

        type(login, R.id.model, "13800005001");
        tap(login, R.id.get_code);
        settle();
        type(login, R.id.mi_login, "wrong");
        tap(login, R.id.tv_denglu);
        // A wrong code shows the server's message, starts nothing and saves nothing.
        waitFor(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(login).peekNextStartedActivity());
        assertEquals("", saved("app_user_id"));
    }

    @Test
    public void phoneStepRefusesABadPhone_showsTheServersMessage_andTipsSkips() {
        // The phone step is opened with a token the server rejects, so its submit shows the
        // expired-login message.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BLogin_NextActivity.class)
                .putExtra("orderid", "2001").putExtra("tokenid", "expired-token");
        BLogin_NextActivity phoneStep = launch(BLogin_NextActivity.class, intent);

        type(phoneStep, R.id.model, "1380000600");
        tap(phoneStep, R.id.tv_denglu);
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());

        type(phoneStep, R.id.model, "13800006001");
        tap(phoneStep, R.id.tv_denglu);
        waitFor(() -> "登录已失效，请重新登录".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(phoneStep).peekNextStartedActivity());
        assertEquals("", saved("app_user_id"));

        // The skip link goes home and saves the intent's id and token as given, even after the
        // server refused that token.
        tap(phoneStep, R.id.tips_text);
        started(phoneStep, HomeActivity.class);
        assertEquals("2001", saved("app_user_id"));
        assertEquals("expired-token", saved("app_user_utoken"));
    }

    @Test
    public void failedWechatAuthPostsLoginFailedAndSavesNothing() {
        BLoginActivity login = launch(BLoginActivity.class);
        // The subscriber is unregistered in finally so that it does not stay on the default bus
        // for later tests.
        Seen seen = new Seen();
        EventBus.getDefault().register(seen);
        try {
            WXEntryActivity entry = launch(WXEntryActivity.class);
            // A denied response posts a MsgEvent whose msg1 is "login failed" and finishes the
            // entry screen.
            entry.onResp(auth(BaseResp.ErrCode.ERR_AUTH_DENIED, null));
            assertEquals("login failed", seen.msg1.get(0));
            assertTrue(entry.isFinishing());

            // ERR_OK with an empty code still fails, with the WeChat authorization message;
            // nothing is started or saved.
            launch(WXEntryActivity.class).onResp(auth(BaseResp.ErrCode.ERR_OK, ""));
            waitFor(() -> "微信授权失败".equals(ShadowToast.getTextOfLatestToast()));
        } finally {
            EventBus.getDefault().unregister(seen);
        }
        assertNull(shadowOf(login).peekNextStartedActivity());
        assertEquals("", saved("app_user_id"));
        assertEquals("", saved("app_user_utoken"));
    }

    private static SendAuth.Resp auth(int errCode, String code) {
        // Only the error code and the code are set; everything else keeps the SDK's defaults.
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = errCode;
        resp.code = code;
        return resp;
    }

    public static class Seen {
        /**
         * Collects msg1 from every MsgEvent in the order posted; the failed-auth test reads the
         * first one.
         */
        final List<String> msg1 = new ArrayList<>();

        @Subscribe
        public void on(MsgEvent event) {
            msg1.add(event.getMsgBean().getMsg1());
        }
    }
}
