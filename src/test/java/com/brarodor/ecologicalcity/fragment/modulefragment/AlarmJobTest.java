/*
 * Drives the alarm tab of the logged-in main screen under Robolectric, reusing EquipmentJobTest's
 * row, fragment, names and pull helpers on the alarm ListView. The first test walks one path
 * through the alarm list: the first row, a type tab that narrows the list and shows the ll_alarm
 * entries, the statistics page's URL, and the history screen's two tabs. It ends with a record's
 * location button, which closes the history and brings up the map card on the main screen. The
 * second test overwrites the static token and password before a pull, so that refresh meets a
 * renewal the server refuses.
 */
package com.brarodor.ecologicalcity.fragment.modulefragment;

import android.app.Dialog;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.RadioButton;

import com.brarodor.ecologicalcity.AppTestSupport;
import com.brarodor.ecologicalcity.MyConfig;
import com.brarodor.ecologicalcity.R;
import com.brarodor.ecologicalcity.activity.ActivityAlarmHistory;
import com.brarodor.ecologicalcity.activity.ActivityStatistics;
import com.brarodor.ecologicalcity.activity.MainActivity2;
import com.brarodor.ecologicalcity.helper.WebServiceUtil;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.time.LocalDate;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The alarm tab lists and filters the alarms, opens the statistics page and the history, and a record locates its device. */
public class AlarmJobTest extends AppTestSupport {

    @Test
    public void listFilterStatisticsHistoryAndLocate() throws Exception {
        MainActivity2 main = logIn("admin", "123456");
        ListView list = openAlarmTab(main);
        // Row 0 is the pull-to-refresh header, so the first alarm sits at position 1; its texts
        // run name, distance and, last, the alarm time.
        List<String> first = visibleTexts(EquipmentJobTest.row(list, 1));
        assertEquals("亦庄公园空气监测站", first.get(0));
        // Only the form of the distance is checked: digits, a point, one digit and km, e.g. 3.2km.
        assertTrue(first.get(1).matches("\\d+\\.\\dkm"));
        // LocalDate.now() prints as yyyy-MM-dd, so the row must carry today's date, a space and
        // 08:30:00.
        assertEquals(LocalDate.now() + " 08:30:00", first.get(first.size() - 1));
        View entries = main.findViewById(R.id.ll_alarm);
        // Before a type tab is chosen the ll_alarm entries are hidden; selecting one below shows
        // them.
        assertEquals(View.GONE, entries.getVisibility());

        TabLayout tabs = EquipmentJobTest.fragment(main, AlarmFragment.class).getView().findViewById(R.id.tabLayout);
        // Tab 3 narrows the list to one alarm; names skips the header row.
        tabs.getTabAt(3).select();
        assertEquals(Arrays.asList("凉水河水质监测点"), EquipmentJobTest.names(list));
        assertEquals(View.VISIBLE, entries.getVisibility());

        main.findViewById(R.id.data_statistics).performClick();
        ActivityStatistics statistics = follow(main, ActivityStatistics.class);
        WebView page = statistics.findViewById(R.id.wv_statistics);
        // TOKEN_VALUE is read when the assertion runs, so the page must have been loaded with the
        // token that is current then.
        assertEquals(MyConfig.addr + "/Home/Statistics?Token=" + WebServiceUtil.TOKEN_VALUE + "&ApplicationTypeID=3&ProjectID=1",
                shadowOf(page).getLastLoadedUrl());

        passTime(1);  // ButterKnife ignores a second click until the looper has run
        main.findViewById(R.id.lv_list_alarm_history).performClick();
        ActivityAlarmHistory history = follow(main, ActivityAlarmHistory.class);
        ListView records = history.findViewById(R.id.lv_list_alarm_history);
        // The history loads asynchronously; its first tab holds only today's record.
        waitFor("today's record", () -> records.getCount() == 1);
        assertEquals(Arrays.asList("30011", "pH值异常", LocalDate.now() + " 07:10:00"),
                visibleTexts(records.getAdapter().getView(0, null, records)));
        ((TabLayout) history.findViewById(R.id.tabLayout)).getTabAt(1).select();
        // Tab 1 widens the list to both records; the second one is five days old, hence
        // minusDays(5) in the expected time.
        waitFor("all records", () -> records.getCount() == 2);
        assertEquals(Arrays.asList("30011", "溶解氧偏低", LocalDate.now().minusDays(5) + " 06:40:00"),
                visibleTexts(records.getAdapter().getView(1, null, records)));

        // getView builds a new row with no convertView, and the click goes to that row's location
        // icon; it must finish the history and switch the main screen to the map tab showing this
        // device's card.
        records.getAdapter().getView(1, null, records).findViewById(R.id.iv_location).performClick();
        assertTrue(history.isFinishing());
        // sceneInfo is a static of MainActivity2 and can be null until a card is first shown, so
        // the null check keeps the wait from throwing.
        waitFor("the map card", () -> MainActivity2.sceneInfo != null && MainActivity2.sceneInfo.isVisible());
        assertTrue(((RadioButton) main.findViewById(R.id.rb_module_application)).isChecked());
        assertEquals("凉水河水质监测点", visibleTexts(MainActivity2.sceneInfo.getView()).get(0));
    }

    /** A refresh met by an expired token that cannot be renewed (password changed elsewhere) is reported and keeps the list in step. */
    @Test
    public void refreshWithUnrenewableTokenKeepsListInStep() throws Exception {
        MainActivity2 main = logIn("admin", "123456");
        ListView list = openAlarmTab(main);
        // Both statics stay overwritten for the rest of this test, so the pull meets a token the
        // server rejects and a renewal it refuses.
        WebServiceUtil.TOKEN_VALUE = "token-the-server-never-issued";
        WebServiceUtil.UserPassWord = "changed-on-another-phone";
        // The dialog shown before the pull is kept, so the wait passes only once a new dialog has
        // appeared and been dismissed again.
        Dialog before = ShadowDialog.getLatestDialog();
        EquipmentJobTest.pull(list);
        waitFor("the refused renewal", () -> ShadowDialog.getLatestDialog() != before
                && !ShadowDialog.getLatestDialog().isShowing());
        waitForToast("用户名或密码错误");
        passTime(1);  // the list's next layout
        // ListView caches its item count and updates it only when the adapter notifies it, so
        // equal counts show the list saw every change of its data.
        assertEquals(list.getAdapter().getCount(), list.getCount());
    }
}
