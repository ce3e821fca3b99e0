/*
 * Builds SplashActivity, advances the looper three seconds past its delay and checks which screen
 * it starts. The remembered case writes IsRemmber, Account and PassWord to shared preferences
 * before the splash is created, so the values are already there when it starts.
 */
package com.brarodor.ecologicalcity.activity;

import com.brarodor.ecologicalcity.AppTestSupport;
import com.brarodor.ecologicalcity.utils.SPUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertTrue;

/** The splash leads a new user to the login screen and a remembered one to the main screen. */
public class StartJobTest extends AppTestSupport {

    @Test
    public void newUserGoesToLogin() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        passTime(3);
        LoginActivity login = follow(splash, LoginActivity.class);
        assertTrue(splash.isFinishing());
        // The login screen is recognised by a visible 登录 text anywhere in its window.
        assertTrue(visibleTexts(login.getWindow().getDecorView()).contains("登录"));
    }

    @Test
    public void rememberedUserGoesToMain() throws Exception {
        SPUtils.put(RuntimeEnvironment.getApplication(), "IsRemmber", "true");
        SPUtils.put(RuntimeEnvironment.getApplication(), "Account", "admin");
        SPUtils.put(RuntimeEnvironment.getApplication(), "PassWord", "123456");
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        passTime(3);
        follow(splash, MainActivity2.class);
    }
}
