/*
 * Logs in, opens device detail screens from the device tab or straight from an intent, and checks
 * the header, node list, command row, sensor grid and locate button against the data the server
 * returns. openDetail waits for the device list to fill before it taps a row, and follow then
 * builds the detail from the intent that was started. Sensor cells come from the grid adapter's
 * getView, so the checks see bound views without a layout pass.
 */
package com.brarodor.ecologicalcity.activity;

import android.app.Dialog;
import android.view.View;
import android.webkit.WebView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.brarodor.ecologicalcity.AppTestSupport;
import com.brarodor.ecologicalcity.MyConfig;
import com.brarodor.ecologicalcity.R;
import com.brarodor.ecologicalcity.fragment.modulefragment.ApplicationFragment;
import com.brarodor.ecologicalcity.helper.WebServiceUtil;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.LocalDate;
import java.util.Arrays;
import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The device detail shows the device and its nodes, sends a confirmed command, opens a sensor's data log and locates the device. */
public class EquipmentDetailJobTest extends AppTestSupport {

    @Test
    public void showSendOpenSensorAndLocate() throws Exception {
        MainActivity2 main = logIn("admin", "123456");
        EquipmentDetailActivity detail = openDetail(main, 2);
        assertEquals("荣华路路灯组", text(detail, R.id.equipment_name));
        assertEquals("应用: 智能照明", text(detail, R.id.tv_application));
        LinearLayout nodes = detail.findViewById(R.id.ll_count);
        // Before it is expanded, the node list shows only the AP number and the first device
        // number.
        assertEquals(Arrays.asList("AP编号: 9002", "设备编号: 20011"), visibleTexts(nodes));
        detail.findViewById(R.id.iv_more).performClick();
        // Expanding shows every node, and the sixth visible text is then the third device's
        // number.
        assertEquals("设备编号: 20013", visibleTexts(nodes).get(5));
        passTime(1);  // ButterKnife ignores a second click until the looper has run
        detail.findViewById(R.id.iv_more).performClick();
        // A second tap collapses the list back to its two texts.
        assertEquals(2, visibleTexts(nodes).size());

        LinearLayout commands = detail.findViewById(R.id.ll_command);
        // The command row fills only after pending work runs, so the test polls until three
        // children exist.
        waitFor("commands", () -> commands.getChildCount() == 3);
        // Tapping the middle command opens a confirm dialog, and the command reaches the server
        // only after its sure button is tapped.
        commands.getChildAt(1).performClick();
        passTime(1);  // the confirm dialog is drawn before it can be tapped
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.btn_exit_sure).performClick();
        waitForToast("发送指令成功！");
        // sentCommands lists every command the server received, so a one-item list also shows that
        // nothing was sent before the confirm.
        assertEquals(Collections.singletonList("2102"), server.sentCommands());

        GridView sensors = detail.findViewById(R.id.gv_sensor);
        waitFor("sensors", () -> sensors.getAdapter() != null && sensors.getAdapter().getCount() == 3);
        // Position 2 is the third sensor; its time text is today's date plus 06:00:00, so the
        // expected value is built from LocalDate.now().
        View cell = sensors.getAdapter().getView(2, null, sensors);
        assertEquals(Arrays.asList("光照度", "1200 lux", LocalDate.now() + " 06:00:00"), visibleTexts(cell));
        // Clicking the cell starts ActivityScenceInfo, whose web view must load the data-log URL
        // carrying the session token and sensor 2013.
        sensors.performItemClick(cell, 2, 2);
        WebView page = follow(detail, ActivityScenceInfo.class).findViewById(R.id.wv_statistics);
        assertEquals(MyConfig.addr + "/Home/DataLog?Token=" + WebServiceUtil.TOKEN_VALUE + "&SensorID=2013",
                shadowOf(page).getLastLoadedUrl());

        // Locate finishes the detail and returns to the map, where sceneInfo must become visible
        // on the 应用 tab with the device name as its first text.
        detail.findViewById(R.id.iv_location).performClick();
        assertTrue(detail.isFinishing());
        waitFor("the map card", () -> MainActivity2.sceneInfo != null && MainActivity2.sceneInfo.isVisible());
        assertTrue(((RadioButton) main.findViewById(R.id.rb_module_application)).isChecked());
        assertEquals("荣华路路灯组", visibleTexts(MainActivity2.sceneInfo.getView()).get(0));
    }

    /** Code 0 (no commands) still loads the sensors; one node hides the more arrow; a sensor in alarm gets the red dot. */
    @Test
    public void deviceWithoutCommands() throws Exception {
        EquipmentDetailActivity detail = openDetail(logIn("admin", "123456"), 3);
        assertEquals("凉水河水质监测点", text(detail, R.id.equipment_name));
        assertEquals(View.GONE, detail.findViewById(R.id.iv_more).getVisibility());
        // The 暂无数据 toast comes first, and the sensor grid still fills afterwards.
        waitForToast("暂无数据");
        GridView sensors = detail.findViewById(R.id.gv_sensor);
        waitFor("sensors", () -> sensors.getAdapter() != null && sensors.getAdapter().getCount() == 2);
        assertEquals(0, ((LinearLayout) detail.findViewById(R.id.ll_command)).getChildCount());
        // The dots are compared by the resource they were created from: red for the first sensor,
        // green for the second.
        assertEquals(R.mipmap.bj_hong, dot(sensors, 0));
        assertEquals(R.mipmap.bj_lv, dot(sensors, 1));
    }

    /** A device with no nodes opens and locates nothing; a closed detail leaves the event bus. */
    @Test
    public void deviceWithoutNodes() throws Exception {
        MainActivity2 main = logIn("admin", "123456");
        // Clearing the nodes of the first scene in the shared static list, before the intent is
        // built, hands the detail a scene without nodes; startServer clears dataBeanList before
        // the next test.
        ApplicationFragment.dataBeanList.get(0).getSceneNodes().clear();
        // Built from firstSceneDetail's intent instead of a list tap, and the controller is kept
        // so the activity can be destroyed.
        ActivityController<EquipmentDetailActivity> controller = Robolectric.buildActivity(EquipmentDetailActivity.class, firstSceneDetail(main)).setup();
        EquipmentDetailActivity detail = controller.get();
        assertEquals(0, ((LinearLayout) detail.findViewById(R.id.ll_count)).getChildCount());
        detail.findViewById(R.id.iv_location).performClick();
        waitForToast("没有此设备的相关信息");
        // destroy runs the detail's teardown, after which it must no longer be registered on the
        // default EventBus.
        controller.destroy();
        assertFalse(EventBus.getDefault().isRegistered(detail));
    }

    /** Opens the device tab and taps the row at the given position (1 is the first device, below the header). */
    private EquipmentDetailActivity openDetail(MainActivity2 main, int position) throws Exception {
        main.findViewById(R.id.rb_module_device).performClick();
        // The expected count of 6 includes the header row above the devices.
        waitFor("device rows", () -> main.findViewById(R.id.lv_equipment) != null
                && ((ListView) main.findViewById(R.id.lv_equipment)).getCount() == 6);
        ListView list = main.findViewById(R.id.lv_equipment);
        // A freshly built row view is passed, with position used as both the position and the id.
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
        return follow(main, EquipmentDetailActivity.class);
    }

    /**
     * Reads the dot drawable's source resource id through its Robolectric shadow, because a
     * Drawable does not expose it.
     */
    private static int dot(GridView sensors, int position) {
        ImageView dot = sensors.getAdapter().getView(position, null, sensors).findViewById(R.id.iv_point);
        return shadowOf(dot.getDrawable()).getCreatedFromResId();
    }

    private static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
