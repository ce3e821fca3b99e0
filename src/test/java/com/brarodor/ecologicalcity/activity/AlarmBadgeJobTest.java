package com.brarodor.ecologicalcity.activity;

import com.brarodor.ecologicalcity.AppTestSupport;
import com.brarodor.ecologicalcity.R;
import com.brarodor.ecologicalcity.eventmsg.EventMsg;
import com.brarodor.ecologicalcity.view.customviews.BadgeRadioButton;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;

import java.lang.reflect.Field;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** MainActivity2 decodes the alarm-count messages into the 报警 tab's badge. */
public class AlarmBadgeJobTest extends AppTestSupport {

    private static int badge(MainActivity2 main, String message) throws Exception {
        EventBus.getDefault().postSticky(new EventMsg(message));
        shadowOf(getMainLooper()).idle();
        Field num = BadgeRadioButton.class.getDeclaredField("mNum");
        num.setAccessible(true);
        return num.getInt(main.findViewById(R.id.rb_module_alert));
    }

    @Test
    public void updateIndexSetsTheCountAndPlusMinusStepIt() throws Exception {
        MainActivity2 main = logIn("admin", "123456");
        assertEquals(3, badge(main, "updateIndex3"));
        assertEquals(12, badge(main, "updateIndex12"));
        assertEquals(13, badge(main, "+"));
        assertEquals(12, badge(main, "-"));
    }
}
