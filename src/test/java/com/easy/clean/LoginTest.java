package com.easy.clean;

import android.widget.TextView;

import com.easy.clean.activity.BLoginActivity;
import com.easy.clean.activity.BLogin_NextActivity;
import com.easy.clean.activity.HomeActivity;
import com.easy.clean.utils.SpUtils;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import apistub.ApiServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class LoginTest extends AppTest {

    @Test
    public void smsLoginOfANewUserGoesToThePhoneStep() {
        BLoginActivity login = launch(BLoginActivity.class);
        ((TextView) login.findViewById(R.id.model)).setText("13800001111");
        login.findViewById(R.id.get_code).performClick();
        waitFor(() -> ApiServer.lastCode("13800001111") != null);
        assertTrue(((TextView) login.findViewById(R.id.get_code)).getText().toString().endsWith("s 后重试"));
        ((TextView) login.findViewById(R.id.mi_login)).setText(ApiServer.lastCode("13800001111"));
        login.findViewById(R.id.tv_denglu).performClick();
        waitFor(() -> org.robolectric.Shadows.shadowOf(login).peekNextStartedActivity() != null);
        BLogin_NextActivity next = follow(login, BLogin_NextActivity.class);
        ((TextView) next.findViewById(R.id.model)).setText("13800001111");
        next.findViewById(R.id.tv_denglu).performClick();
        waitFor(() -> org.robolectric.Shadows.shadowOf(next).peekNextStartedActivity() != null);
        follow(next, HomeActivity.class);
        assertTrue(((String) SpUtils.get(RuntimeEnvironment.getApplication(), "app_user_utoken", "")).length() > 0);
    }
}
