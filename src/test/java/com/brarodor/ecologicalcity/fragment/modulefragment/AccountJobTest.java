/*
 * Logs in through the real screens and drives the three buttons on the 账号 tab: change password,
 * switch user and log out. tapOnAccountTab runs the looper after the tab click and again after the
 * button, so the fragment and any dialog exist before the test looks. Password changes are checked
 * on the server through server.password. The switch and logout paths are followed through the
 * started intents to the screen each one leads to.
 */
package com.brarodor.ecologicalcity.fragment.modulefragment;

import android.app.Dialog;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;

import com.brarodor.ecologicalcity.AppTestSupport;
import com.brarodor.ecologicalcity.R;
import com.brarodor.ecologicalcity.activity.ChangePwdActivity;
import com.brarodor.ecologicalcity.activity.LoginActivity;
import com.brarodor.ecologicalcity.activity.MainActivity2;
import com.brarodor.ecologicalcity.activity.SplashActivity;
import com.brarodor.ecologicalcity.activity.SplashTwoActivity;
import com.brarodor.ecologicalcity.helper.WebServiceUtil;
import com.brarodor.ecologicalcity.utils.SPUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The account tab's change password, switch user and log out. */
public class AccountJobTest extends AppTestSupport {

    /** Opens the 账号 tab and taps one of its buttons. */
    private void tapOnAccountTab(MainActivity2 main, int button) {
        main.findViewById(R.id.rb_module_account).performClick();
        shadowOf(getMainLooper()).idle();
        main.findViewById(button).performClick();
        shadowOf(getMainLooper()).idle();
    }

    /**
     * Fills the three fields and taps sure; callers read the toast at once for local checks, or
     * wait for it when the answer comes from the server.
     */
    private void changePwd(ChangePwdActivity change, String old, String pwd, String again) {
        ((EditText) change.findViewById(R.id.er_changepwd_see_old)).setText(old);
        ((EditText) change.findViewById(R.id.er_changepwd_see_new)).setText(pwd);
        ((EditText) change.findViewById(R.id.er_changepwd_see_new_again)).setText(again);
        change.findViewById(R.id.btn_changepwd_sure).performClick();
    }

    @Test
    public void changePasswordChecksThenChangesItAndReturnsToLogin() throws Exception {
        MainActivity2 main = logIn("admin", "123456");
        tapOnAccountTab(main, R.id.btn_changepwd);
        ChangePwdActivity change = follow(main, ChangePwdActivity.class);
        // The first three tries fail local checks in this order: empty old password, two new
        // passwords that differ, then a new password that is too short.
        changePwd(change, "", "", "");
        assertEquals("请输入原密码", ShadowToast.getTextOfLatestToast());
        changePwd(change, "123456", "abcdef", "abcdeg");
        assertEquals("两次输入的密码不一致", ShadowToast.getTextOfLatestToast());
        changePwd(change, "123456", "abc", "abc");
        assertEquals("输入的密码不合法，请重新输入", ShadowToast.getTextOfLatestToast());
        // None of the rejected tries reached the server, so its stored password is unchanged.
        assertEquals("123456", server.password("admin"));

        // A valid change goes to the server; after 修改成功 shows, the user is sent back to login with
        // both the password screen and main finishing.
        changePwd(change, "123456", "abcdef", "abcdef");
        waitForToast("修改成功");
        assertEquals("abcdef", server.password("admin"));
        follow(change, LoginActivity.class);
        assertTrue(change.isFinishing());
        assertTrue(main.isFinishing());
        // Logging in with the new password and reaching SplashTwoActivity shows that the server
        // kept the change.
        LoginActivity login = tryLogin("admin", "abcdef");
        waitFor("login with the new password", () -> login.isFinishing());
        follow(login, SplashTwoActivity.class);
    }

    @Test
    public void switchUserReachesMainAsTheOtherUser() throws Exception {
        // user2 logs in first with 记住密码 ticked, so it is stored as a remembered account and
        // appears in the switch dialog.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.er_userName)).setText("user2");
        ((EditText) login.findViewById(R.id.er_password)).setText("654321");
        ((CheckBox) login.findViewById(R.id.cb_login)).setChecked(true);
        login.findViewById(R.id.btn_login).performClick();
        waitFor("user2's login", () -> login.isFinishing());
        // the next login screen comes with 记住密码 ticked (SP IsRemmber), so admin is remembered too
        MainActivity2 main = logIn("admin", "123456");
        tapOnAccountTab(main, R.id.btn_changeAccount);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The dialog lists the remembered accounts, admin then user2, between its title and its
        // two buttons.
        assertEquals(Arrays.asList("切换账号", "admin", "user2", "取消", "确定"),
                visibleTexts(dialog.getWindow().getDecorView()));
        ((ListView) dialog.findViewById(R.id.listview_changeuser)).performItemClick(null, 1, 1);
        dialog.findViewById(R.id.btn_changeusersure).performClick();

        // Confirming finishes main and restarts at SplashTwoActivity; after three seconds the new
        // main runs as user2, whose scene request must come back with code 1.
        assertTrue(main.isFinishing());
        SplashTwoActivity two = follow(main, SplashTwoActivity.class);
        passTime(3);
        follow(two, MainActivity2.class);
        assertEquals("user2", WebServiceUtil.UserName);
        assertEquals("user2", SPUtils.get(two, "Account", ""));
        waitFor("user2's scenes", () -> ApplicationFragment.getMapSceneByUserResp != null
                && ApplicationFragment.getMapSceneByUserResp.getCode() == 1);
    }

    @Test
    public void logOutReturnsToLoginAndTheNextStartToo() throws Exception {
        MainActivity2 main = logIn("admin", "123456");
        tapOnAccountTab(main, R.id.btn_exit);
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_exit_sure).performClick();
        // Main must be finishing right after the click, with no idle in between.
        assertTrue(main.isFinishing());
        follow(main, LoginActivity.class);
        // A fresh start after logout must also land on the login screen.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        passTime(3);
        follow(splash, LoginActivity.class);
    }
}
