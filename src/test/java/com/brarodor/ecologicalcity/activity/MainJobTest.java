/*
 * Logs in and taps each bottom tab in turn, checking which fragment is visible in rl_content_view
 * and the number the 报警 badge holds. The badge is first set from the scenes, then reset to 0
 * before the alarm tab opens, so the second wait shows that the alarm list sets it again. After
 * each of the later tab taps, one second of looper time lets the fragment switch finish before
 * shown looks.
 */
package com.brarodor.ecologicalcity.activity;

import android.support.v4.app.Fragment;

import com.brarodor.ecologicalcity.AppTestSupport;
import com.brarodor.ecologicalcity.R;
import com.brarodor.ecologicalcity.fragment.modulefragment.AccountFragment;
import com.brarodor.ecologicalcity.fragment.modulefragment.AlarmFragment;
import com.brarodor.ecologicalcity.fragment.modulefragment.ApplicationFragment;
import com.brarodor.ecologicalcity.fragment.modulefragment.EquipmentFragment;
import com.brarodor.ecologicalcity.view.customviews.BadgeRadioButton;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

/** The four bottom tabs switch the main screen's fragment; the 报警 badge counts the alarms. */
public class MainJobTest extends AppTestSupport {

    @Test
    public void bottomTabsSwitchFragmentsAndBadgeCountsAlarms() throws Exception {
        MainActivity2 main = logIn("admin", "123456");
        BadgeRadioButton alert = main.findViewById(R.id.rb_module_alert);
        // scenes 101 and 103 are in alarm: first the sum of IsAlarm, then the alarm list's size
        waitFor("badge from the scenes", () -> alarmBadge(main) == 2);
        assertEquals(ApplicationFragment.class, shown(main));
        alert.setmNum(0);
        alert.performClick();
        waitFor("badge from the alarm list", () -> alarmBadge(main) == 2);
        assertEquals(AlarmFragment.class, shown(main));
        main.findViewById(R.id.rb_module_device).performClick();
        // Without this idle, the fragment transaction may not have run when shown checks.
        passTime(1);
        assertEquals(EquipmentFragment.class, shown(main));
        main.findViewById(R.id.rb_module_account).performClick();
        passTime(1);
        assertEquals(AccountFragment.class, shown(main));
        main.findViewById(R.id.rb_module_application).performClick();
        passTime(1);
        assertEquals(ApplicationFragment.class, shown(main));
    }

    /** The class of the one fragment showing in rl_content_view. */
    private static Class<?> shown(MainActivity2 main) {
        Class<?> shown = null;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f.getId() == R.id.rl_content_view && f.isVisible()) {
                // A second visible fragment in the same container fails the test, so each tab
                // switch must hide or replace the previous fragment.
                assertNull(shown);
                shown = f.getClass();
            }
        }
        // Returns null when nothing is visible there, and that fails the class comparison.
        return shown;
    }
}
