/*
 * Logs admin in once without 记住密码, then logs in again from a fresh login screen with only the
 * password typed and the box ticked, and reads the account table directly. The second login leaves
 * the name field untouched, so it relies on the login screen supplying admin from the first login.
 * Exactly one row for admin, with isCheck "true" and the password, shows that the row was updated
 * rather than duplicated.
 */
package com.brarodor.ecologicalcity.activity;

import android.database.Cursor;
import android.widget.CheckBox;
import android.widget.EditText;

import com.brarodor.ecologicalcity.AppTestSupport;
import com.brarodor.ecologicalcity.R;
import com.brarodor.ecologicalcity.dbhelper.MySQLiteHelper_Account;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** A second, remembered login of the same account updates its row in the account table rather than adding one. */
public class AccountTableJobTest extends AppTestSupport {

    @Test
    public void secondLoginUpdatesTheRow() throws Exception {
        LoginActivity first = tryLogin("admin", "123456");
        waitFor("first login", () -> first.isFinishing());
        LoginActivity second = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) second.findViewById(R.id.er_password)).setText("123456");
        ((CheckBox) second.findViewById(R.id.cb_login)).setChecked(true);
        second.findViewById(R.id.btn_login).performClick();
        waitFor("second login", () -> second.isFinishing());

        // Opening account.db through MySQLiteHelper_Account reads the table the two logins wrote.
        Cursor rows = new MySQLiteHelper_Account(RuntimeEnvironment.getApplication(), "account.db", null, 1)
                .getReadableDatabase().rawQuery("select isCheck, password from account where account = ?", new String[]{"admin"});
        // A count of 1 rules out a second insert for the same account.
        assertEquals(1, rows.getCount());
        assertTrue(rows.moveToFirst());
        assertEquals("true", rows.getString(0));
        assertEquals("123456", rows.getString(1));
        rows.close();
    }
}
