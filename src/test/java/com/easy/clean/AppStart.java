/*
 * A Robolectric test that starts the app as the launcher would and reports where it ends up. start
 * walks a chain of activities, building each one from the intent the previous one started, and
 * runs the main looper between steps. print then walks the final screen's view tree.
 */
package com.easy.clean;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import apistub.ApiServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * The app's start on its host here (README: mvn -q -Pstart test): starts the API stand-in, points
 * the app at it, launches the manifest's launcher activity with its MAIN / LAUNCHER intent,
 * follows each activity that one starts and prints the texts of the screen it lands on.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() throws Exception {
        // Started before any activity is built, so the screens' first requests find the server at
        // the printed base address.
        System.out.println("API stand-in at " + ApiServer.start());
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Activity activity = null;
        while (intent != null) {
            System.out.println("start " + intent.getComponent().getClassName());
            // Loads the class named in the intent's component, since buildActivity needs a Class.
            Class<? extends Activity> screen = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            activity = Robolectric.buildActivity(screen, intent).setup().get();
            // Thirty rounds of a 50ms sleep plus a main-looper idle give answers from background
            // threads about 1.5s to be posted and handled.
            for (int i = 0; i < 30; i++) { // lets the screen's first requests come back
                Thread.sleep(50);
                shadowOf(android.os.Looper.getMainLooper()).idle();
            }
            // Returns and consumes the next intent this activity started, or null when it started
            // none, which ends the walk on the current screen.
            intent = shadowOf(activity).getNextStartedActivity();
        }
        System.out.println("screen " + activity.getClass().getSimpleName() + ":");
        print(activity.getWindow().getDecorView());
    }

    private static void print(View view) {
        // isShown is false when the view or any ancestor is hidden, so whole hidden subtrees are
        // skipped.
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            // An empty EditText is reported by its hint instead.
            if (text.length() == 0 && view instanceof EditText) {
                text = ((EditText) view).getHint();
            }
            if (text != null && text.length() > 0) {
                System.out.println("  " + text);
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
