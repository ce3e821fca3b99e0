/*
 * Puts one value of each type, then reads each back with a default of the same type. A null put
 * and keys never written both read back as the default.
 */
package com.brarodor.ecologicalcity.utils;

import android.content.Context;

import com.brarodor.ecologicalcity.AppTestSupport;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;

/** SPUtils keeps each value with its type and reads it back with the type of the default. */
public class SPUtilsJobTest extends AppTestSupport {

    @Test
    public void valuesComeBackWithTheirTypeAndMissingKeysGiveTheDefault() {
        Context context = RuntimeEnvironment.getApplication();
        SPUtils.put(context, "Account", "admin");
        SPUtils.put(context, "AlarmCount", 3);
        SPUtils.put(context, "flag", true);
        SPUtils.put(context, "ratio", 1.5f);
        SPUtils.put(context, "time", 7L);
        SPUtils.put(context, "ImgLogo", null);
        assertEquals("admin", SPUtils.get(context, "Account", ""));
        assertEquals(3, SPUtils.get(context, "AlarmCount", 0));
        assertEquals(true, SPUtils.get(context, "flag", false));
        // Boxed values compare by type too, so 1.5f matches only if get returns a Float, which the
        // 0f default selects.
        assertEquals(1.5f, SPUtils.get(context, "ratio", 0f));
        assertEquals(7L, SPUtils.get(context, "time", 0L));
        assertEquals("none", SPUtils.get(context, "ImgLogo", "none"));
        // PushJobTest puts "true" under IsRemmber. Reading "false" here depends on Robolectric
        // giving each test fresh preferences.
        assertEquals("false", SPUtils.get(context, "IsRemmber", "false"));
        assertEquals(-1, SPUtils.get(context, "missing", -1));
    }
}
