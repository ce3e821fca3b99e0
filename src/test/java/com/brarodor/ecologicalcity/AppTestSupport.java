package com.brarodor.ecologicalcity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.brarodor.ecologicalcity.base.ExitApplication;
import com.brarodor.ecologicalcity.fragment.modulefragment.ApplicationFragment;
import com.brarodor.ecologicalcity.fragment.secondryfragment.MapSearchListFragment;
import com.brarodor.ecologicalcity.helper.WebServiceUtil;
import com.brarodor.ecologicalcity.view.customviews.BadgeRadioButton;
import com.brarodor.ecologicalcity.activity.EquipmentDetailActivity;
import com.brarodor.ecologicalcity.activity.LoginActivity;
import com.brarodor.ecologicalcity.activity.MainActivity2;
import com.brarodor.ecologicalcity.activity.SplashTwoActivity;

import org.greenrobot.eventbus.EventBus;

import butterknife.internal.DebouncingOnClickListener;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.net.URI;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import stubserver.StubServer;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Runs the app under Robolectric against the server stand-in, started afresh for each test,
 * and resets the app's static state that outlives one test in the shared class loader.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestSupport {

    protected StubServer server;

    @Before
    public void startServer() throws Exception {
        // EventBus keeps its default bus in this static field; nulling it makes the next
        // getDefault build a new bus, so no subscriber from an earlier test still gets events.
        Field bus = EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
        // These statics outlive a test in the shared class loader, so one test's login, scenes and
        // tabs would otherwise leak into the next.
        ExitApplication.activityList.clear();
        ApplicationFragment.getMapSceneByUserResp = null;
        ApplicationFragment.getLimitedAppListResp = null;
        ApplicationFragment.dataBeanList.clear();
        ApplicationFragment.tabStringList.clear();
        MainActivity2.isFromChangeUser = false;
        MainActivity2.sceneInfo = null;
        MainActivity2.currCmd = null;
        ApplicationFragment.searchListFragementIsShowing = false;
        // ButterKnife ignores a click until the looper has run after the one before.
        Field clicks = DebouncingOnClickListener.class.getDeclaredField("enabled");
        clicks.setAccessible(true);
        // Set to true so a click left blocked at the end of the last test does not swallow this
        // test's first click.
        clicks.set(null, true);
        MapSearchListFragment.flag = true;
        WebServiceUtil.UserName = "";
        WebServiceUtil.UserPassWord = "";
        WebServiceUtil.TOKEN_VALUE = "";
        WebServiceUtil.PROJECTID_VALUE = "";
        // Listens on the port of MyConfig.server, the address the app calls; started last, once
        // the statics are reset.
        server = StubServer.start(URI.create(MyConfig.server).getPort());
    }

    @After
    public void stopServer() {
        // Stopped after every test, so the next test can bind the same port again.
        server.stop();
    }

    /** Runs the main looper, letting background requests finish, until the condition holds. */
    protected void waitFor(String what, Callable<Boolean> condition) throws Exception {
        // Fifteen seconds of real time, not looper time, since the requests answer on real
        // background threads.
        long end = System.currentTimeMillis() + 15000;
        while (System.currentTimeMillis() < end) {
            // Idle first so callbacks posted by finished requests run before the condition is
            // checked.
            shadowOf(getMainLooper()).idle();
            if (condition.call()) {
                return;
            }
            // The pause gives the background threads time between rounds.
            Thread.sleep(20);
        }
        fail("timed out waiting for " + what);
    }

    protected void waitForToast(final String text) throws Exception {
        waitFor("toast " + text, new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Only the latest toast counts, so a matching toast followed by another one never
                // ends the wait.
                return text.equals(ShadowToast.getTextOfLatestToast());
            }
        });
    }

    /**
     * Moves the main looper's clock forward and runs what falls due; background threads are not
     * waited for.
     */
    protected void passTime(long seconds) {
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    /**
     * Starts the activity that the given one started last, as the system would; intents without
     * a component (the platform's own, such as its permission request) are passed over.
     */
    protected <T extends Activity> T follow(Activity from, Class<T> expected) {
        // Each call takes the intent it returns off the queue, so a later follow from the same
        // activity sees the next start.
        Intent next = shadowOf(from).getNextStartedActivity();
        while (next != null && next.getComponent() == null) {
            next = shadowOf(from).getNextStartedActivity();
        }
        // next is null when the activity started nothing, or only intents without a component.
        if (next == null || !expected.getName().equals(next.getComponent().getClassName())) {
            fail("expected " + expected.getSimpleName() + " to start, got " + next);
        }
        // setup takes the activity through create, start, resume and visible, so its views can be
        // found.
        return Robolectric.buildActivity(expected, next).setup().get();
    }

    /** Types the name and password on a new login screen and taps 登录. */
    protected LoginActivity tryLogin(String user, String password) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.er_userName)).setText(user);
        ((EditText) login.findViewById(R.id.er_password)).setText(password);
        // Returns straight after the tap; a server reply arrives later and needs waitFor.
        login.findViewById(R.id.btn_login).performClick();
        return login;
    }

    /** Logs in through the login screen and follows the second splash to the main screen, map loaded. */
    protected MainActivity2 logIn(String user, String password) throws Exception {
        final LoginActivity login = tryLogin(user, password);
        // Finishing is taken as the sign that the login went through.
        waitFor("login", () -> login.isFinishing());
        SplashTwoActivity two = follow(login, SplashTwoActivity.class);
        // Three seconds of looper time let the second splash start the main screen.
        passTime(3);
        MainActivity2 main = follow(two, MainActivity2.class);
        // Returns only once the scene reply is stored, so callers can read dataBeanList.
        waitFor("the map's scenes", () -> ApplicationFragment.getMapSceneByUserResp != null);
        return main;
    }

    /** Taps the 报警 tab and waits for its three rows (the list's header and two alarms). */
    protected ListView openAlarmTab(MainActivity2 main) throws Exception {
        main.findViewById(R.id.rb_module_alert).performClick();
        // lv_alarm is null until the tab's view exists, hence the null check before the cast.
        waitFor("alarm rows", () -> main.findViewById(R.id.lv_alarm) != null
                && ((ListView) main.findViewById(R.id.lv_alarm)).getCount() == 3);
        return main.findViewById(R.id.lv_alarm);
    }

    /** The intent that opens the device detail of the map's first scene, as its card does. */
    protected static Intent firstSceneDetail(Activity from) {
        // Call after logIn: dataBeanList must hold a scene, or get(0) throws.
        return new Intent(from, EquipmentDetailActivity.class)
                .putExtra("GetMapSceneByUserResp.DataBean", ApplicationFragment.dataBeanList.get(0))
                .putExtra("GetLimitedAppListResp", ApplicationFragment.getLimitedAppListResp);
    }

    /** The number that the 报警 tab's badge draws (BadgeRadioButton keeps it in mNum). */
    protected static int alarmBadge(MainActivity2 main) throws Exception {
        // mNum is private, so it is read by reflection; renaming the field makes this throw
        // NoSuchFieldException.
        Field num = BadgeRadioButton.class.getDeclaredField("mNum");
        num.setAccessible(true);
        return num.getInt(main.findViewById(R.id.rb_module_alert));
    }

    /** The texts of the visible text views under a view, in layout order. */
    public static List<String> visibleTexts(View view) {
        List<String> texts = new ArrayList<>();
        collect(view, texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        // A view that is not visible hides its whole subtree, so its children are not visited.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            // An empty text falls back to the hint, as that is what an empty field draws; a view
            // with neither adds nothing.
            CharSequence shown = text.getText().length() > 0 ? text.getText() : text.getHint();
            if (shown != null && shown.length() > 0) {
                texts.add(shown.toString());
            }
        }
        if (view instanceof ViewGroup) {
            // Children in index order, depth first, which is the order the texts end up in.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
