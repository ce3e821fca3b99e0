package com.brarodor.ecologicalcity;

import android.app.Activity;
import android.content.Intent;

import com.brarodor.ecologicalcity.activity.SplashActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.robolectric.Shadows.shadowOf;

/**
 * The app's start, as README's start command runs it: the server stand-in, then the launcher
 * screen; after the splash delay it prints what the next screen shows.
 */
public class StartApp extends AppTestSupport {

    @Test
    public void start() throws Exception {
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        passTime(3);
        // Whatever the splash started, login or main screen, is opened; if it started nothing,
        // next is null and the test fails here.
        Intent next = shadowOf(splash).getNextStartedActivity();
        Activity screen = Robolectric.buildActivity(
                Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
        // Nothing is asserted: the test passes whatever the screen shows.
        System.out.println(screen.getClass().getSimpleName() + " shows: " + visibleTexts(screen.getWindow().getDecorView()));
    }
}
