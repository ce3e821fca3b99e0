package com.brarodor.ecologicalcity.fragment.modulefragment;

import android.content.Intent;
import android.os.Bundle;

import com.brarodor.ecologicalcity.AppTestSupport;
import com.brarodor.ecologicalcity.activity.MainActivity2;
import com.brarodor.ecologicalcity.activity.SplashActivity;
import com.brarodor.ecologicalcity.utils.SPUtils;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import cn.jpush.android.api.JPushInterface;

import static org.junit.Assert.assertEquals;

/** A push opens the app (remembered user) on its scene and moves the alarm badge by one. */
public class PushJobTest extends AppTestSupport {

    @Before
    public void rememberedUserAndImages() {
        FrescoOnHeap.use(RuntimeEnvironment.getApplication());
        // With these three stored, the splash logs in by itself and goes on to MainActivity2
        // rather than the login screen.
        SPUtils.put(RuntimeEnvironment.getApplication(), "IsRemmber", "true");
        SPUtils.put(RuntimeEnvironment.getApplication(), "Account", "admin");
        SPUtils.put(RuntimeEnvironment.getApplication(), "PassWord", "123456");
    }

    @Test
    public void alarmPushOpensItsSceneAndAddsOne() throws Exception {
        MainActivity2 main = launchWithPush("{\"SceneID\":\"103\",\"Type\":\"1\"}");
        assertEquals("凉水河水质监测点", visibleTexts(MainActivity2.sceneInfo.getView()).get(0));
        // The expected count of 3 is the two scenes in alarm plus one for this push.
        assertEquals(3, alarmBadge(main));  // two scenes in alarm, plus one
    }

    /** Type 3 (alarm over) takes one off the badge. */
    @Test
    public void recoveryPushTakesOneOff() throws Exception {
        MainActivity2 main = launchWithPush("{\"SceneID\":\"101\",\"Type\":\"3\"}");
        assertEquals("亦庄公园空气监测站", visibleTexts(MainActivity2.sceneInfo.getView()).get(0));
        // The expected count of 1 is the two scenes in alarm minus one for the recovery.
        assertEquals(1, alarmBadge(main));
    }

    /** Starts the app as a tapped notification does: the splash with the push bundle, then the main screen. */
    private MainActivity2 launchWithPush(String extras) throws Exception {
        Bundle push = new Bundle();
        // The extras JSON sits under JPush's key inside the "pushBundle" extra, the way a tapped
        // notification hands it over.
        push.putString(JPushInterface.EXTRA_EXTRA, extras);
        Intent launch = new Intent(RuntimeEnvironment.getApplication(), SplashActivity.class).putExtra("pushBundle", push);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
        // Lets the splash's wait run out, so that it moves on to MainActivity2.
        passTime(3);
        MainActivity2 main = follow(splash, MainActivity2.class);
        // The scene card loads after the screen opens, so the caller must wait for it before
        // reading its texts.
        waitFor("the pushed scene's card", () -> MainActivity2.sceneInfo != null && MainActivity2.sceneInfo.isVisible());
        return main;
    }
}
