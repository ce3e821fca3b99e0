/*
 * Tests the device tab and holds the ListView helpers that AlarmJobTest reuses.
 * listFilterPullAndOpen logs in and switches to the device module. It then checks row texts and
 * state icons, filters by a type tab, pulls to refresh and opens a row's detail screen. The
 * helpers build rows with the adapter's getView and a null convertView, so each call returns a
 * freshly inflated row rather than the one on screen. In both tests position 0 is the refresh
 * header.
 */
package com.brarodor.ecologicalcity.fragment.modulefragment;

import android.os.SystemClock;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.brarodor.ecologicalcity.AppTestSupport;
import com.brarodor.ecologicalcity.R;
import com.brarodor.ecologicalcity.activity.EquipmentDetailActivity;
import com.brarodor.ecologicalcity.activity.MainActivity2;
import com.brarodor.ecologicalcity.networks.entities.GetMapSceneByUserResp;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.robolectric.Shadows.shadowOf;

/** The device tab lists the devices, filters them by application, refreshes on a pull and opens a row. */
public class EquipmentJobTest extends AppTestSupport {

    @Test
    public void listFilterPullAndOpen() throws Exception {
        MainActivity2 main = logIn("admin", "123456");
        main.findViewById(R.id.rb_module_device).performClick();
        // The fragment is added after the click, so lv_equipment may still be absent; six counts
        // the header plus five devices.
        waitFor("device rows", () -> main.findViewById(R.id.lv_equipment) != null
                && ((ListView) main.findViewById(R.id.lv_equipment)).getCount() == 6);
        ListView list = main.findViewById(R.id.lv_equipment);
        List<String> first = visibleTexts(row(list, 1));
        assertEquals("亦庄公园空气监测站", first.get(0));
        assertEquals("10011", first.get(2));
        // The icon is checked by the resource its drawable came from: bj_yichang on this device,
        // bj_zhengchang on the next.
        assertEquals(R.mipmap.bj_yichang, stateIcon(list, 1));
        assertEquals("多节点设备", visibleTexts(row(list, 2)).get(2));
        assertEquals(R.mipmap.bj_zhengchang, stateIcon(list, 2));

        TabLayout tabs = fragment(main, EquipmentFragment.class).getView().findViewById(R.id.tabLayout);
        // Four tabs, the first listing all; tab 2 keeps the two devices of its type.
        assertEquals(4, tabs.getTabCount());
        tabs.getTabAt(2).select();
        assertEquals(Arrays.asList("荣华路路灯组", "天宝园路灯"), names(list));

        // The sticky reply is kept by identity, so assertNotSame below proves the pull posted a
        // new reply instead of reusing the old one.
        Object shown = EventBus.getDefault().getStickyEvent(GetMapSceneByUserResp.class);
        pull(list);
        TextView header = (TextView) row(list, 0);
        assertEquals("正在刷新…", header.getText().toString());
        // When the refresh ends, the header text switches from 正在刷新… to the pull hint followed by
        // a last-update line.
        waitFor("refresh end", () -> header.getText().toString().startsWith("下拉刷新\n最后更新"));
        assertNotSame(shown, EventBus.getDefault().getStickyEvent(GetMapSceneByUserResp.class));
        // The filter outlasts the refresh: the new reply is still shown narrowed to tab 2.
        assertEquals(Arrays.asList("荣华路路灯组", "天宝园路灯"), names(list));

        // Under the filter, position 2 is the second device, since position 0 is the header;
        // position and id are both passed as 2.
        list.performItemClick(row(list, 2), 2, 2);
        EquipmentDetailActivity detail = follow(main, EquipmentDetailActivity.class);
        assertEquals("天宝园路灯", ((TextView) detail.findViewById(R.id.equipment_name)).getText().toString());
    }

    /** Pulls the list down from its top, as a user starts a refresh. */
    static void pull(ListView list) {
        // The three events share one downTime; the list is dragged 300 px down from y=10 and
        // released at the same point.
        long now = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 100, 10, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_MOVE, 100, 310, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(now, now + 100, MotionEvent.ACTION_UP, 100, 310, 0));
    }

    /**
     * With no convertView each call inflates a new row from the current adapter data, so listeners
     * the adapter sets on it are live but it is not the row on screen.
     */
    static View row(ListView list, int position) {
        return list.getAdapter().getView(position, null, list);
    }

    static int stateIcon(ListView list, int position) {
        ImageView icon = row(list, position).findViewById(R.id.iv_isAlarm);
        // Robolectric's drawable shadow records the resource id a drawable was created from, which
        // tests compare with R.mipmap ids.
        return shadowOf(icon.getDrawable()).getCreatedFromResId();
    }

    /** The first text of every row below the header. */
    static List<String> names(ListView list) {
        List<String> names = new ArrayList<>();
        // Starting at 1 skips the header; a list holding only the header gives an empty result.
        for (int i = 1; i < list.getAdapter().getCount(); i++) {
            names.add(visibleTexts(row(list, i)).get(0));
        }
        return names;
    }

    /**
     * Returns the first added fragment of the given type, and throws AssertionError naming the
     * class when none is added, rather than returning null.
     */
    static <T extends Fragment> T fragment(MainActivity2 main, Class<T> type) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        throw new AssertionError(type.getSimpleName() + " not added");
    }
}
