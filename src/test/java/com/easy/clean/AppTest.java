/*
 * Base class for Robolectric tests that drive the app's screens. launch and follow build
 * activities through ActivityControllers that it keeps. waitFor and settle run the main looper
 * until background HTTP answers are handled. post and login prepare server-side data directly with
 * OkHttp before a screen is opened.
 */
package com.easy.clean;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.easy.clean.utils.SpUtils;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import apistub.ApiServer;
import okhttp3.Dispatcher;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Runs the app on Robolectric against the API stand-in. The stand-in starts before any app class
 * reads the host setting; each test's screens are destroyed after it, so none stays subscribed to
 * EventBus for the next test.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    static {
        // A static block runs once when the class loads, before any test method or screen.
        ApiServer.start();
    }

    /**
     * Every controller launched in the current test; closeScreens walks this list after each test.
     */
    private final List<ActivityController<?>> screens = new ArrayList<>();

    protected <T extends Activity> T launch(Class<T> screen, Intent intent) {
        // setup() takes the activity through create, start, resume and visible; the idle that
        // follows runs the work it posted to the main looper.
        ActivityController<T> controller = Robolectric.buildActivity(screen, intent).setup();
        screens.add(controller);
        idle();
        return controller.get();
    }

    protected <T extends Activity> T launch(Class<T> screen) {
        return launch(screen, new Intent(RuntimeEnvironment.getApplication(), screen));
    }

    /** The screen the activity started next, launched as the app would. */
    protected <T extends Activity> T follow(Activity from, Class<T> expected) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertNotNull("no screen started from " + from.getClass().getSimpleName(), next);
        // Compares class names, so a different target fails here before anything is launched.
        assertEquals(expected.getName(), next.getComponent().getClassName());
        return launch(expected, next);
    }

    /** Closes a launched screen as the system does: pause, stop, destroy. */
    protected void destroy(Activity screen) {
        for (ActivityController<?> controller : screens) {
            // Matches by identity, so only the given instance is closed.
            if (controller.get() == screen) {
                controller.pause().stop().destroy();
            }
        }
        idle();
    }

    @After
    public void closeScreens() {
        // Pending requests are finished first, so no answer is handled after its screen is
        // destroyed.
        settle();
        for (ActivityController<?> controller : screens) {
            // Skips screens already closed by destroy, so none is destroyed twice.
            if (!controller.get().isDestroyed()) {
                controller.pause().stop().destroy();
            }
        }
        idle();
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the condition holds: answers come back on OkHttp's threads. */
    protected static void waitFor(Callable<Boolean> condition) {
        // Gives up after 10 seconds.
        long end = System.currentTimeMillis() + 10000;
        try {
            while (true) {
                idle();
                if (condition.call()) {
                    return;
                }
                if (System.currentTimeMillis() > end) {
                    // fail throws AssertionError, which is an Error, so the catch below does not
                    // wrap it again.
                    fail("timed out waiting");
                }
                Thread.sleep(10);
            }
        } catch (Exception e) {
            // An exception from the condition or from sleep ends the test as an AssertionError.
            throw new AssertionError(e);
        }
    }

    /** Waits until every request the app sent is answered and its answer handled. */
    protected static void settle() {
        Dispatcher calls;
        try {
            // OkGo's OkHttpClient is held in a private static field, so it is read by reflection
            // to reach the Dispatcher that counts calls.
            Field client = com.lzy.okgo.request.base.Request.class.getDeclaredField("CLIENT");
            client.setAccessible(true);
            calls = ((OkHttpClient) client.get(null)).dispatcher();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        waitFor(() -> {
            // The count is checked before and after an idle, because a handler run by that idle
            // may send a new request; the calls are settled only when both counts are zero.
            boolean answered = calls.runningCallsCount() + calls.queuedCallsCount() == 0;
            idle();
            return answered && calls.runningCallsCount() + calls.queuedCallsCount() == 0;
        });
    }

    /** A form POST to the API stand-in (test set-up only), answered before it returns. */
    protected static JsonObject post(String token, String path, String... form) throws Exception {
        FormBody.Builder body = new FormBody.Builder();
        for (int i = 0; i < form.length; i += 2) {
            // form holds key and value pairs in order; an odd number of strings throws
            // ArrayIndexOutOfBoundsException.
            body.add(form[i], form[i + 1]);
        }
        Request.Builder request = new Request.Builder().url(ApiServer.start() + path).post(body.build());
        if (token != null) {
            request.header("accessusertoken", token);
        }
        // execute() is synchronous, and try-with-resources closes the response once its body is
        // parsed.
        try (okhttp3.Response response = new OkHttpClient().newCall(request.build()).execute()) {
            return new JsonParser().parse(response.body().string()).getAsJsonObject();
        }
    }

    /** Logs the mobile in at the stand-in (sendYzm + login), saves id and token as the app does. */
    protected static String login(String mobile) {
        try {
            post(null, "/api/v1/sendYzm", "mobile", mobile);
            JsonObject data = post(null, "/index.php/api/v1/login", "mobile", mobile,
                    "code", ApiServer.lastCode(mobile)).getAsJsonObject("data");
            // SpUtils.put commits at once, so a screen launched next reads the saved id and token.
            SpUtils.put(RuntimeEnvironment.getApplication(), "app_user_id", data.get("id").getAsString());
            SpUtils.put(RuntimeEnvironment.getApplication(), "app_user_utoken", data.get("token").getAsString());
            return data.get("token").getAsString();
        } catch (Exception e) {
            // Any failure, including a missing data, id or token field, ends the test as an
            // AssertionError.
            throw new AssertionError(e);
        }
    }
}
