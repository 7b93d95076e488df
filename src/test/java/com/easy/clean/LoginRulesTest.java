/*
 * Checks the small rules behind start and login without running a whole login. These cover the
 * phone-number check, the static ten-second click window of both login screens and the 700 ms
 * double-click guard of the shared base activity. They also cover how the login screens answer
 * each server status, and how the network callback treats a body that is not JSON. Static fields
 * are read and reset by reflection, so each check starts from a known click time.
 */
package com.easy.clean;

import android.content.Intent;

import com.easy.clean.activity.BLoginActivity;
import com.easy.clean.activity.BLogin_NextActivity;
import com.easy.clean.activity.HomeActivity;
import com.easy.clean.bean.LoginBean;
import com.easy.clean.bean.SendcodeBean;
import com.easy.clean.bean.inviteCode;
import com.easy.clean.model.net.BaseCallback;
import com.easy.clean.utils.PhoneInfo;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.lzy.okgo.model.Response;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.concurrent.Callable;

import okhttp3.MediaType;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.ResponseBody;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/** The rules start and login rest on: phone check, click windows, the server status branches of the login screens. */
public class LoginRulesTest extends AppTest {

    @Test
    public void isMobileNOTakesElevenDigitsStartingWith13To19() {
        // Accepted numbers are eleven ASCII digits with a 1 followed by 3 to 9.
        for (String ok : new String[]{"13000000000", "14512345678", "15912345678", "17700001111", "19999999999"}) {
            assertTrue(ok, PhoneInfo.isMobileNO(ok));
        }
        // Rejects null, empty, second digits 0 to 2, a first digit other than 1, ten or twelve
        // digits, a country prefix, surrounding whitespace or newline, letters, inner spaces and
        // full-width digits.
        for (String bad : new String[]{null, "", "10012345678", "11012345678", "12012345678", "23800001111",
                "1380000111", "138000011112", "+8613800001111", " 13800001111", "13800001111 ",
                "13800001111\n", "1380000111a", "138 0000 111", "１３８００００１１１１"}) {
            assertFalse(String.valueOf(bad), PhoneInfo.isMobileNO(bad));
        }
    }

    @Test
    public void loginScreensLetOneTapThroughPerTenSeconds() throws Exception {
        for (Class<?> screen : new Class<?>[]{BLoginActivity.class, BLogin_NextActivity.class}) {
            // isFastClick and lastClickTime are static, so they are reached by reflection on each
            // screen class with a null receiver.
            Callable<Boolean> fast = () -> (Boolean) screen.getMethod("isFastClick").invoke(null);
            Field last = screen.getDeclaredField("lastClickTime");
            last.setAccessible(true);
            // A zero time lets the first call pass and records the time; the next two calls fall
            // inside the window.
            last.setLong(null, 0L); // as in a new process
            assertFalse(screen.getSimpleName(), fast.call());
            assertTrue(screen.getSimpleName(), fast.call());
            assertTrue(screen.getSimpleName(), fast.call());
            // Eight seconds ago is still inside the window, and twelve seconds ago is outside it.
            // The call that passes then reopens the window, so the final call is fast again.
            last.setLong(null, System.currentTimeMillis() - 8000);
            assertTrue(screen.getSimpleName(), fast.call());
            last.setLong(null, System.currentTimeMillis() - 12000);
            assertFalse(screen.getSimpleName(), fast.call());
            assertTrue(screen.getSimpleName(), fast.call());
        }
    }

    @Test
    public void isDoubleClickAllowsOneCallPer700msAndDropsADoubleLaunch() throws Exception {
        BLoginActivity screen = launch(BLoginActivity.class);
        // The no-argument form uses a 700 ms window. The first call passes and the second, made at
        // once, is refused, as is a 700 ms check.
        assertTrue(screen.isDoubleClick());
        assertFalse(screen.isDoubleClick());
        assertFalse(screen.isDoubleClick(700));
        assertTrue(screen.isDoubleClick(0)); // strict "<": a 0 ms window always passes
        assertFalse(screen.isDoubleClick()); // and it moved the shared time

        // mLasttime is the per-instance time kept by BaseActivity. Moving it back 500 ms keeps the
        // call inside the window, while 900 ms puts it outside.
        Field last = com.easy.clean.view.activitybase.BaseActivity.class.getDeclaredField("mLasttime");
        last.setAccessible(true);
        last.setLong(screen, System.currentTimeMillis() - 500);
        assertFalse(screen.isDoubleClick());
        last.setLong(screen, System.currentTimeMillis() - 900);
        assertTrue(screen.isDoubleClick());

        BLogin_NextActivity other = launch(BLogin_NextActivity.class);
        Intent home = new Intent(other, HomeActivity.class);
        // Two starts in a row go through the same guard, so only the first is recorded and the
        // queue is then empty.
        other.startActivity(home);
        other.startActivity(home);
        assertEquals(HomeActivity.class.getName(), shadowOf(other).getNextStartedActivity().getComponent().getClassName());
        assertNull(shadowOf(other).getNextStartedActivity());
        // With setFang(false) a start passes even right after the guarded ones.
        other.setFang(false);
        other.startActivity(home);
        assertEquals(HomeActivity.class.getName(), shadowOf(other).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void anAnswerThatIsNotJsonIsAnErrorNotAnEmptySuccess() throws Throwable {
        // The callback's own onSuccess does nothing; the test only calls convertResponse on it.
        BaseCallback<LoginBean> callback = new BaseCallback<LoginBean>(null) {
            @Override
            public void onSuccess(Response<LoginBean> response) {
            }
        };
        // A 200 answer with an HTML body must fail to parse. If it parsed, it would reach
        // onSuccess as an empty success.
        okhttp3.Response answer = new okhttp3.Response.Builder().request(new Request.Builder().url("http://127.0.0.1/").build())
                .protocol(Protocol.HTTP_1_1).code(200).message("OK")
                .body(ResponseBody.create(MediaType.parse("text/html"), "<html>busy</html>")).build();
        try {
            callback.convertResponse(answer);
            fail("parsed as a success");
        } catch (JsonSyntaxException expected) {
        }
    }

    @Test
    public void everyStatusButOneShowsTheServersMessageAndSavesNothing() {
        Gson gson = new Gson();
        BLoginActivity login = launch(BLoginActivity.class);
        BLogin_NextActivity phoneStep = launch(BLogin_NextActivity.class);
        String[] statuses = {"0", "-1", "2"};
        // For status 0, -1 and 2, each of the four answer handlers shows exactly the server's
        // message.
        for (String status : statuses) {
            String json = "{\"status\":" + status + ",\"message\":\"m" + status + "\"}";
            login.showLogin(gson.fromJson(json, LoginBean.class));
            assertEquals("m" + status, ShadowToast.getTextOfLatestToast());
            // Resetting after each check keeps the next latest-toast check tied to the call just
            // made.
            ShadowToast.reset();
            login.showWechatLogin(gson.fromJson(json, LoginBean.class));
            assertEquals("m" + status, ShadowToast.getTextOfLatestToast());
            ShadowToast.reset();
            login.showSendcode(gson.fromJson(json, SendcodeBean.class));
            assertEquals("m" + status, ShadowToast.getTextOfLatestToast());
            ShadowToast.reset();
            phoneStep.showInviteCode(gson.fromJson(json, inviteCode.class));
            assertEquals("m" + status, ShadowToast.getTextOfLatestToast());
            ShadowToast.reset();
        }
        // Status 1 with no data shows no message, starts no screen and saves neither id nor token.
        // saved falls back to "" for a missing key.
        login.showSendcode(gson.fromJson("{\"status\":1,\"message\":\"验证码已发送\"}", SendcodeBean.class));
        login.showLogin(gson.fromJson("{\"status\":1,\"message\":\"登录成功\",\"data\":null}", LoginBean.class));
        login.showWechatLogin(gson.fromJson("{\"status\":1,\"message\":\"登录成功\",\"data\":null}", LoginBean.class));
        assertEquals(0, ShadowToast.shownToastCount());
        assertNull(shadowOf(login).getNextStartedActivity());
        assertEquals("", LoginTest.saved("app_user_id"));
        assertEquals("", LoginTest.saved("app_user_utoken"));
    }
}
