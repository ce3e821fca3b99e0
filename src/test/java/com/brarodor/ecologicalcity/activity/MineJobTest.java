/*
 * Opens MineActivity on its own, without logging in, and taps its three rows. The password row
 * must start ChangePwdActivity, which follow then builds. The other two rows must each show their
 * own popup window, read back through the application shadow's latest popup.
 */
package com.brarodor.ecologicalcity.activity;

import android.widget.PopupWindow;

import com.brarodor.ecologicalcity.AppTestSupport;
import com.brarodor.ecologicalcity.R;
import com.brarodor.ecologicalcity.view.ChangeUserWindows;
import com.brarodor.ecologicalcity.view.ExitWindows;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** MineActivity's rows open the password screen, the switch-user popup and the exit popup. */
public class MineJobTest extends AppTestSupport {

    @Test
    public void rowsOpenPasswordScreenAndPopups() {
        MineActivity mine = Robolectric.buildActivity(MineActivity.class).setup().get();
        mine.findViewById(R.id.rl_changepwd).performClick();
        follow(mine, ChangePwdActivity.class);

        mine.findViewById(R.id.rl_changeuser).performClick();
        PopupWindow popup = shadowOf(mine.getApplication()).getLatestPopupWindow();
        assertTrue(popup instanceof ChangeUserWindows && popup.isShowing());
        // Dismissing the first popup means the next latest popup can only come from the exit row.
        popup.dismiss();

        mine.findViewById(R.id.rl_exit).performClick();
        popup = shadowOf(mine.getApplication()).getLatestPopupWindow();
        assertTrue(popup instanceof ExitWindows && popup.isShowing());
    }
}
