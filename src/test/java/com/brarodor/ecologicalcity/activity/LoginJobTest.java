/*
 * Covers the login screen's input checks and a successful login. A right login with 记住密码 unticked
 * must store the account name, "false" under log and an empty password in shared preferences, and
 * an empty password in the account table. Each wrong input is tried on a fresh login screen. The
 * local checks' toasts are read straight after the click, while the wrong password needs
 * waitForToast because that answer comes back from the server.
 */
package com.brarodor.ecologicalcity.activity;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.brarodor.ecologicalcity.AppTestSupport;
import com.brarodor.ecologicalcity.dbhelper.MySQLiteHelper_Account;
import com.brarodor.ecologicalcity.utils.SPUtils;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The login checks, then a right login saves the account, without the password when it is not remembered, and reaches the main screen. */
public class LoginJobTest extends AppTestSupport {

    @Test
    public void rightLoginSavesAccountAndReachesMain() throws Exception {
        logIn("admin", "123456");
        assertEquals("admin", SPUtils.get(RuntimeEnvironment.getApplication(), "Account", ""));
        assertEquals("false", SPUtils.get(RuntimeEnvironment.getApplication(), "log", ""));
        // The default "none" makes the check fail if PassWord was never written, not only if it
        // held the password.
        assertEquals("", SPUtils.get(RuntimeEnvironment.getApplication(), "PassWord", "none"));
        SQLiteDatabase db = new MySQLiteHelper_Account(RuntimeEnvironment.getApplication(), "account.db", null, 1)
                .getReadableDatabase();
        Cursor rows = db.rawQuery("select password from account where account = ?", new String[]{"admin"});
        assertTrue(rows.moveToFirst());
        assertEquals("", rows.getString(0));
        rows.close();
    }

    @Test
    public void eachWrongInputGetsItsToast() throws Exception {
        LoginActivity login = tryLogin("", "123456");
        assertEquals("账号或密码不能为空！", ShadowToast.getTextOfLatestToast());
        tryLogin("ad min!", "123456");
        assertEquals("您输入的用户名不合法！", ShadowToast.getTextOfLatestToast());
        tryLogin("admin", "12");
        assertEquals("您输入的密码不合法！", ShadowToast.getTextOfLatestToast());
        login = tryLogin("admin", "999999");
        waitForToast("用户名或密码错误");
        // No activity may start after a rejected password.
        assertNull(shadowOf(login).getNextStartedActivity());
    }
}
