/*
 * Drives the app against the local StubServer and checks how it recovers from request failures. A
 * stopped server must bring up a ReloadDataDialog. Pressing its confirm button, once a new server
 * runs on MyConfig.server's port, loads the map's scenes. A token the server never issued must be
 * replaced on the map, on the equipment detail and on the alarm tab. A failed alarm-history
 * request must close its waiting dialog. The assertions read static state directly
 * (ApplicationFragment's map response and scene list, WebServiceUtil.TOKEN_VALUE), so each step
 * waits for that state to change before checking it.
 */
package com.brarodor.ecologicalcity.fragment.modulefragment;

import android.app.Dialog;
import android.content.Intent;
import android.widget.GridView;
import android.widget.LinearLayout;

import com.brarodor.ecologicalcity.AppTestSupport;
import com.brarodor.ecologicalcity.MyConfig;
import com.brarodor.ecologicalcity.R;
import com.brarodor.ecologicalcity.activity.ActivityAlarmHistory;
import com.brarodor.ecologicalcity.activity.EquipmentDetailActivity;
import com.brarodor.ecologicalcity.activity.LoginActivity;
import com.brarodor.ecologicalcity.activity.MainActivity2;
import com.brarodor.ecologicalcity.activity.SplashTwoActivity;
import com.brarodor.ecologicalcity.helper.WebServiceUtil;
import com.brarodor.ecologicalcity.view.customviews.ReloadDataDialog;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.net.URI;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;

/** The map offers a reload when the server is away, and an expired token is renewed and the request repeated. */
public class RequestErrorJobTest extends AppTestSupport {

    /**
     * StubServer looks each token up in its own map and answers Code 5 (login expired) when the
     * lookup fails, so any string it never issued works here.
     */
    private static final String EXPIRED = "token-the-server-never-issued";

    @Test
    public void serverAwayOffersReload() throws Exception {
        SplashTwoActivity two = loggedInOnSecondSplash();
        // The server stops while the second splash is still showing, so the main screen's first
        // requests after follow() find no server.
        server.stop();
        passTime(3);
        follow(two, MainActivity2.class);
        waitFor("the reload dialog", () -> ShadowDialog.getLatestDialog() instanceof ReloadDataDialog
                && ShadowDialog.getLatestDialog().isShowing());
        Dialog reload = ShadowDialog.getLatestDialog();
        // A null response proves the map got nothing while the server was away, so the scenes
        // asserted below can only come from the reload.
        assertEquals(null, ApplicationFragment.getMapSceneByUserResp);
        // The new StubServer has its own token map, so the token from the earlier login is unknown
        // to it.
        server = StubServer.start(URI.create(MyConfig.server).getPort());
        reload.findViewById(R.id.btn_exit_sure).performClick();
        assertFalse(reload.isShowing());
        waitFor("the map's scenes", () -> ApplicationFragment.getMapSceneByUserResp != null);
        assertEquals(5, ApplicationFragment.dataBeanList.size());
    }

    @Test
    public void expiredTokenIsRenewedForMapDetailAndAlarms() throws Exception {
        SplashTwoActivity two = loggedInOnSecondSplash();
        // The expired value is set before the main screen starts, so its very first map request
        // carries it.
        WebServiceUtil.TOKEN_VALUE = EXPIRED;
        passTime(3);
        MainActivity2 main = follow(two, MainActivity2.class);
        waitFor("the map's scenes", () -> ApplicationFragment.getMapSceneByUserResp != null);
        assertEquals(5, ApplicationFragment.dataBeanList.size());
        assertNotEquals(EXPIRED, WebServiceUtil.TOKEN_VALUE);

        // The token is reset before each screen, so each of the three paths must renew it on its
        // own, not ride on a renewal made earlier.
        WebServiceUtil.TOKEN_VALUE = EXPIRED;
        EquipmentDetailActivity detail = Robolectric.buildActivity(EquipmentDetailActivity.class, firstSceneDetail(main)).setup().get();
        LinearLayout commands = detail.findViewById(R.id.ll_command);
        GridView sensors = detail.findViewById(R.id.gv_sensor);
        waitFor("commands and sensors", () -> commands.getChildCount() == 2
                && sensors.getAdapter() != null && sensors.getAdapter().getCount() == 3);
        assertNotEquals(EXPIRED, WebServiceUtil.TOKEN_VALUE);

        WebServiceUtil.TOKEN_VALUE = EXPIRED;
        openAlarmTab(main);
        assertNotEquals(EXPIRED, WebServiceUtil.TOKEN_VALUE);
        // 2 is the badge with no push applied; PushJobTest's 3 and 1 are this value plus and minus
        // one.
        assertEquals(2, alarmBadge(main));
    }

    /** An alarm-history request that fails takes its waiting dialog away. */
    @Test
    public void failedHistoryRequestTakesItsDialogAway() throws Exception {
        // The server is stopped before the activity is built, so its first request fails; the
        // latest dialog right after setup() is taken as its waiting dialog.
        server.stop();
        Robolectric.buildActivity(ActivityAlarmHistory.class, new Intent().putExtra("currApplicationId", "3")).setup();
        Dialog waiting = ShadowDialog.getLatestDialog();
        waitFor("the waiting dialog to go", () -> !waiting.isShowing());
    }

    /** Logs in through the login screen and stops on the second splash, before the main screen starts. */
    private SplashTwoActivity loggedInOnSecondSplash() throws Exception {
        LoginActivity login = tryLogin("admin", "123456");
        waitFor("login", () -> login.isFinishing());
        return follow(login, SplashTwoActivity.class);
    }
}
