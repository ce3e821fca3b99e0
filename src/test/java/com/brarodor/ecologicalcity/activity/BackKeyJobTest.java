/*
 * Sends the back key on the main screen and on a bare login screen and checks the double-press
 * exit. On the main screen, the second press is checked through ExitApplication.activityList,
 * which must contain main and have every entry finishing. The login screen, built on its own,
 * follows the same rule and finishes only itself.
 */
package com.brarodor.ecologicalcity.activity;

import android.app.Activity;
import android.view.KeyEvent;

import com.brarodor.ecologicalcity.AppTestSupport;
import com.brarodor.ecologicalcity.base.ExitApplication;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Back once shows 再按一次退出程序; back twice within two seconds finishes every activity. */
public class BackKeyJobTest extends AppTestSupport {

    private static void back(Activity activity) {
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
    }

    @Test
    public void backTwiceWithinTwoSecondsExits() throws Exception {
        MainActivity2 main = logIn("admin", "123456");
        back(main);
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        back(main);
        assertTrue(ExitApplication.activityList.contains(main));
        for (Activity activity : ExitApplication.activityList) {
            assertTrue(activity.isFinishing());
        }

        // Both presses here fall inside two seconds because the looper clock is never advanced
        // between them.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        back(login);
        assertFalse(login.isFinishing());
        back(login);
        assertTrue(login.isFinishing());
    }
}
