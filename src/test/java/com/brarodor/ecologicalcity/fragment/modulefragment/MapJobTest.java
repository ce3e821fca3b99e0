/*
 * Tests the main screen's map tab by calling ApplicationFragment's listener methods directly
 * (onMarkerClick, onMapClick, onLocationChanged) and by reading its private markerList,
 * commandDataList, aMap and fromLocationButton fields through reflection. openMap logs in, finds
 * the fragment and waits for five markers. It sets the main and app fields that every helper uses,
 * so each test calls it first. Results are read from marker visibility, the DataBean attached to
 * each marker, the static MainActivity2.sceneInfo card, toasts and started intents. The helpers
 * click and idle the main looper, type searches, and build a QR camera frame for the scan
 * activity.
 */
package com.brarodor.ecologicalcity.fragment.modulefragment;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.hardware.Camera;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.Marker;
import com.brarodor.ecologicalcity.AppTestSupport;
import com.brarodor.ecologicalcity.R;
import com.brarodor.ecologicalcity.activity.EquipmentDetailActivity;
import com.brarodor.ecologicalcity.activity.MainActivity2;
import com.brarodor.ecologicalcity.enity.DetailControlEnity;
import com.brarodor.ecologicalcity.eventmsg.EventMsg;
import com.brarodor.ecologicalcity.libzxing.src.main.java.com.xys.libzxing.zxing.activity.CaptureActivity;
import com.brarodor.ecologicalcity.networks.entities.GetMapSceneByUserResp.DataBean;
import com.google.gson.Gson;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The map tab (ApplicationFragment) with its tabs, markers, scene card, commands, search, scan and location. */
public class MapJobTest extends AppTestSupport {

    /**
     * Both fields are set by openMap and stay null until it runs.
     */
    private MainActivity2 main;
    private ApplicationFragment app;

    @Test
    public void eachTypeTabShowsOnlyItsMarkers() throws Exception {
        openMap();
        TabLayout tabs = main.findViewById(R.id.tabLayout);
        // Four tabs with the all tab first; before a choice all five markers show, listed in
        // markerList order.
        assertEquals(4, tabs.getTabCount());
        assertEquals("全部应用", tabs.getTabAt(0).getText());
        assertEquals("智能照明", tabs.getTabAt(2).getText());
        assertEquals(Arrays.asList("亦庄公园空气监测站", "荣华路路灯组", "凉水河水质监测点", "博大路环境监测点", "天宝园路灯"),
                visibleMarkers());
        // Tab 2 hides every marker but its two.
        tabs.getTabAt(2).select();
        assertEquals(Arrays.asList("荣华路路灯组", "天宝园路灯"), visibleMarkers());
    }

    @Test
    public void markerTapLoadsCommandsAndCardOpensDetail() throws Exception {
        openMap();
        tapMarker("亦庄公园空气监测站");
        // The tap loads the scene's commands into lv_command; two come back for this scene.
        assertEquals(2, ((ListView) main.findViewById(R.id.lv_command)).getAdapter().getCount());
        View card = MainActivity2.sceneInfo.getView();
        DataBean scene = (DataBean) marker("亦庄公园空气监测站").getObject();
        assertEquals("亦庄公园空气监测站", text(card, R.id.tv_fragment_scene_name));
        assertEquals("10011", text(card, R.id.tv_fragment_scene_number));
        // The card's time line is the first node's update time followed by one space.
        assertEquals(scene.getSceneNodes().get(0).getUpdateTime() + " ", text(card, R.id.tv_fragment_scene_time));
        assertEquals(R.mipmap.bj_yichang, shadowOf(((ImageView) card.findViewById(R.id.iv_isAlarm)).getDrawable())
                .getCreatedFromResId());
        card.findViewById(R.id.root_view).performClick();
        // Tapping the card's root starts the detail screen with the scene's DataBean as a
        // Serializable extra; 101 is this scene's ID.
        Intent detail = shadowOf(main).getNextStartedActivity();
        assertEquals(EquipmentDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("101", ((DataBean) detail.getSerializableExtra("GetMapSceneByUserResp.DataBean")).getID());
        // After one looper turn the card is hidden once the detail screen has been started.
        passTime(1);
        assertFalse(MainActivity2.sceneInfo.isVisible());
        tapMarker("天宝园路灯");
        // A map tap, even at the marker's own position, hides the card.
        app.onMapClick(marker("天宝园路灯").getPosition());
        passTime(1);
        assertFalse(MainActivity2.sceneInfo.isVisible());
    }

    /** The card shows the scene as the detail reply gives it, not as the map's list held it. */
    @Test
    public void markerCardShowsTheSceneDetailReply() throws Exception {
        openMap();
        // The scene went into alarm after the map was loaded.
        ((DataBean) marker("亦庄公园空气监测站").getObject()).setIsAlarm(0);
        tapMarker("亦庄公园空气监测站");
        assertEquals(R.mipmap.bj_yichang, shadowOf(((ImageView) MainActivity2.sceneInfo.getView()
                .findViewById(R.id.iv_isAlarm)).getDrawable()).getCreatedFromResId());
    }

    @Test
    public void commandButtonSendsTappedCommandButNotPlaceholder() throws Exception {
        openMap();
        tapMarker("亦庄公园空气监测站");
        ListView commands = main.findViewById(R.id.lv_command);
        // The stand-in never sends the "暂无" placeholder row, so one is put after the real ones.
        this.<List<DetailControlEnity.DataEntity>>field("commandDataList").add(new Gson().fromJson(
                "{\"ID\":\"0\",\"Name\":\"暂无\"}", DetailControlEnity.DataEntity.class));
        // click idles the looper so the command list is laid out and getChildAt sees all three
        // rows.
        click(main.findViewById(R.id.ib_command));
        assertEquals(View.VISIBLE, commands.getVisibility());
        assertEquals(3, commands.getChildCount());
        commands.getChildAt(0).findViewById(R.id.iv_command).performClick();
        // Only the tapped real command reaches the server, recorded as 1101.
        waitForToast("发送指令成功！");
        assertEquals(Arrays.asList("1101"), server.sentCommands());
        // Tapping the placeholder row sends nothing, so currCmd keeps the last sent command, 1101.
        commands.getChildAt(2).findViewById(R.id.iv_command).performClick();
        assertEquals("1101", MainActivity2.currCmd);
    }

    @Test
    public void searchMarksListsAndSelectsMatches() throws Exception {
        openMap();
        click(main.findViewById(R.id.title_more));
        // An empty query and one with a symbol each only toast, and no result fragment is added.
        search("");
        assertEquals("请输入内容！", ShadowToast.getTextOfLatestToast());
        search("路灯!");
        assertEquals("请输入合法内容！", ShadowToast.getTextOfLatestToast());
        assertNull(app.getChildFragmentManager().findFragmentById(R.id.fragment_map_search_list));
        search("路灯");
        View list = app.getView().findViewById(R.id.fragment_map_search_list);
        // The result panel lists the match count, then name and number for each match, with 多节点设备
        // in place of a number for a scene with several nodes.
        assertEquals(Arrays.asList("2", "荣华路路灯组", "多节点设备", "天宝园路灯", "20021"), visibleTexts(list));
        // Matches are also flagged on their DataBean through isSearch, and other scenes are left
        // unflagged.
        assertTrue(((DataBean) marker("天宝园路灯").getObject()).isSearch());
        assertFalse(((DataBean) marker("亦庄公园空气监测站").getObject()).isSearch());
        ListView rows = list.findViewById(R.id.lv_search_data);
        // Row 1 is the second match; selecting it shows its card.
        rows.performItemClick(rows.getChildAt(1), 1, 1);
        waitForCard("天宝园路灯");
    }

    /** A found scene without nodes is listed as 暂无, and tapping it locates nothing. */
    @Test
    public void searchListsAndTapsSceneWithoutNodes() throws Exception {
        openMap();
        // The stand-in has no scene without nodes, so one is emptied here.
        ((DataBean) marker("天宝园路灯").getObject()).getSceneNodes().clear();
        click(main.findViewById(R.id.title_more));
        search("天宝园");
        View list = app.getView().findViewById(R.id.fragment_map_search_list);
        // The scene with no nodes is still listed, with 暂无 in place of a number.
        assertEquals(Arrays.asList("1", "天宝园路灯", "暂无"), visibleTexts(list));
        ListView rows = list.findViewById(R.id.lv_search_data);
        rows.performItemClick(rows.getChildAt(0), 0, 0);
        passTime(1);
        // With no node to locate, no card becomes visible; sceneInfo may still be null here.
        assertFalse(MainActivity2.sceneInfo != null && MainActivity2.sceneInfo.isVisible());
    }

    @Test
    public void scanAsksForCameraThenSelectsScannedNode() throws Exception {
        openMap();
        ShadowActivity shadow = shadowOf(main);
        // Empties the queue of started activities, so the loop below sees only starts caused by
        // the scan button.
        while (shadow.getNextStartedActivity() != null) {
            // drops the permission request made when the main screen opened
        }
        // Without the camera permission the button requests it and must not open CaptureActivity.
        main.findViewById(R.id.title_back).performClick();
        assertArrayEquals(new String[]{Manifest.permission.CAMERA},
                shadow.getLastRequestedPermission().requestedPermissions);
        for (Intent started; (started = shadow.getNextStartedActivity()) != null; ) {
            assertFalse(CaptureActivity.class.getName().equals(started.getComponent().getClassName()));
        }

        // Granting the permission on the application shadow lets the second tap start the scanner
        // for a result.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        main.findViewById(R.id.title_back).performClick();
        ShadowActivity.IntentForResult scan = shadow.getNextStartedActivityForResult();
        assertEquals(CaptureActivity.class.getName(), scan.intent.getComponent().getClassName());
        // The scanner is built from the very intent the main screen sent and is fed one preview
        // frame.
        CaptureActivity capture = Robolectric.buildActivity(CaptureActivity.class, scan.intent).setup().get();
        capture.onPreviewFrame(qrFrame("20021"), Camera.open());
        // Decoding the code finishes the scanner with RESULT_OK, and its result intent is handed
        // back to the main screen.
        assertTrue(capture.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(capture).getResultCode());
        shadow.receiveResult(scan.intent, Activity.RESULT_OK, shadowOf(capture).getResultIntent());
        // 20021 is the node number listed for 天宝园路灯 in the search test, so its card opens.
        waitForCard("天宝园路灯");

        main.findViewById(R.id.title_back).performClick();
        scan = shadow.getNextStartedActivityForResult();
        // A number no scene has, sent under the result extra, yields a toast instead of a card.
        shadow.receiveResult(scan.intent, Activity.RESULT_OK, new Intent().putExtra("result", "99999"));
        waitForToast("没有此设备的相关信息");
    }

    @Test
    public void locationButtonAsksForFixThatCentresMapOnUser() throws Exception {
        openMap();
        // Chosen far enough from the map's starting centre that the two camera targets can be told
        // apart.
        AMapLocation fix = new AMapLocation("gps");
        fix.setLatitude(39.80);
        fix.setLongitude(116.50);
        app.onLocationChanged(fix);
        // A location that arrives without the button leaves the camera at 39.7853, 116.52687.
        assertCameraAt(39.7853, 116.52687);
        click(main.findViewById(R.id.ib_location));
        // The button sets fromLocationButton, so the next location moves the camera onto the user.
        assertTrue(this.<Boolean>field("fromLocationButton"));
        app.onLocationChanged(fix);
        assertCameraAt(39.80, 116.50);
    }

    @Test
    public void searchMatchesNodeNumbersAndUpdatesItsList() throws Exception {
        openMap();
        click(main.findViewById(R.id.title_more));
        // 1002 appears in no scene name, so this match comes from a node number.
        search("1002");
        View list = app.getView().findViewById(R.id.fragment_map_search_list);
        assertEquals(Arrays.asList("1", "博大路环境监测点", "多节点设备"), visibleTexts(list));
        // Searching again replaces the count and rows in the same panel.
        search("监测");
        assertEquals("3", text(list, R.id.tv_search_number));
        assertEquals(3, ((ListView) list.findViewById(R.id.lv_search_data)).getAdapter().getCount());
        search("xyz");
        assertEquals("0", text(list, R.id.tv_search_number));
    }

    @Test
    public void typeFilterOutlastsMapTapUntilAnotherScreenSelectsAScene() throws Exception {
        openMap();
        TabLayout tabs = main.findViewById(R.id.tabLayout);
        tabs.getTabAt(3).select();
        assertEquals(Arrays.asList("凉水河水质监测点"), visibleMarkers());
        app.onMarkerClick(marker("凉水河水质监测点"));
        // This scene's detail reply has no data, so a toast appears, yet its card still opens.
        waitForToast("暂无数据");
        waitForCard("凉水河水质监测点");
        app.onMapClick(marker("凉水河水质监测点").getPosition());
        passTime(1);
        // The map tap hides the card but the type filter stays.
        assertEquals(Arrays.asList("凉水河水质监测点"), visibleMarkers());
        // A sticky event whose text is locationCurrPoint1 followed by a node number asks the map
        // to select that node's scene.
        EventBus.getDefault().postSticky(new EventMsg("locationCurrPoint1" + "20012"));
        waitForCard("荣华路路灯组");
        // Selecting through the event resets the tabs to 0 and shows all five markers again.
        assertEquals(0, tabs.getSelectedTabPosition());
        assertEquals(5, visibleMarkers().size());
        View card = MainActivity2.sceneInfo.getView();
        assertEquals("多节点设备", text(card, R.id.tv_fragment_scene_number));
        assertEquals(R.mipmap.bj_zhengchang, shadowOf(((ImageView) card.findViewById(R.id.iv_isAlarm)).getDrawable())
                .getCreatedFromResId());
    }

    private void openMap() throws Exception {
        main = logIn("admin", "123456");
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof ApplicationFragment) {
                app = (ApplicationFragment) f;
            }
        }
        // markerList fills as the scenes load; five is the number of scenes the server returns.
        waitFor("markers", () -> this.<List<Marker>>field("markerList").size() == 5);
    }

    /** Taps a view and lets the main looper run, as between two taps of a user. */
    private static void click(View view) {
        view.performClick();
        // Idling runs posted work, such as layout and the tap's handlers, before the next step.
        shadowOf(getMainLooper()).idle();
    }

    private void assertCameraAt(double latitude, double longitude) throws Exception {
        // Camera moves are posted, so two seconds pass before the target is read; 0.005 degrees,
        // about half a kilometre of latitude, allows small offsets.
        passTime(2);
        LatLng target = this.<AMap>field("aMap").getCameraPosition().target;
        assertEquals(latitude, target.latitude, 0.005);
        assertEquals(longitude, target.longitude, 0.005);
    }

    /**
     * Sets the query text, then taps the search icon and idles the looper.
     */
    private void search(String text) {
        ((EditText) main.findViewById(R.id.ed_map_search)).setText(text);
        click(main.findViewById(R.id.iv_map_search));
    }

    /** Taps a marker as AMap would and waits for its card. */
    private void tapMarker(String name) throws Exception {
        app.onMarkerClick(marker(name));
        waitForCard(name);
    }

    private void waitForCard(String name) throws Exception {
        // The name is checked too, so a card still showing the previous scene does not end the
        // wait.
        waitFor("card of " + name, () -> MainActivity2.sceneInfo != null && MainActivity2.sceneInfo.isVisible()
                && name.equals(text(MainActivity2.sceneInfo.getView(), R.id.tv_fragment_scene_name)));
    }

    private Marker marker(String name) throws Exception {
        for (Marker m : this.<List<Marker>>field("markerList")) {
            // Throws rather than returning null, so a wrong name fails with that name in the
            // message.
            if (name.equals(((DataBean) m.getObject()).getName())) {
                return m;
            }
        }
        throw new AssertionError("no marker " + name);
    }

    private List<String> visibleMarkers() throws Exception {
        List<String> names = new ArrayList<>();
        for (Marker m : this.<List<Marker>>field("markerList")) {
            if (m.isVisible()) {
                names.add(((DataBean) m.getObject()).getName());
            }
        }
        return names;
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @SuppressWarnings("unchecked")
    private <T> T field(String name) throws Exception {
        // getDeclaredField finds only fields declared by ApplicationFragment itself, and
        // setAccessible lets private ones be read; the cast is unchecked, so a wrong T fails only
        // where the caller uses the value.
        Field f = ApplicationFragment.class.getDeclaredField(name);
        f.setAccessible(true);
        return (T) f.get(app);
    }

    /** A 640x480 NV21 camera frame showing the text as a QR code. */
    private static byte[] qrFrame(String text) throws Exception {
        // The 300x300 code is centred in the frame: 170 = (640 - 300) / 2 and 90 = (480 - 300) /
        // 2.
        BitMatrix code = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 300, 300);
        // NV21 holds a full Y plane followed by a half-size interleaved VU plane: 640*480 +
        // 640*480/2 = 460800 bytes.
        byte[] frame = new byte[640 * 480 * 3 / 2];
        // 128 is neutral chroma, so the VU plane carries no colour; the loop below overwrites the
        // whole Y plane.
        Arrays.fill(frame, (byte) 128);
        for (int y = 0; y < 480; y++) {
            for (int x = 0; x < 640; x++) {
                boolean black = x >= 170 && x < 470 && y >= 90 && y < 390 && code.get(x - 170, y - 90);
                // Only luma is written: 0 for dark code modules and 255 everywhere else, including
                // the margin around the code.
                frame[y * 640 + x] = (byte) (black ? 0 : 255);
            }
        }
        return frame;
    }
}
