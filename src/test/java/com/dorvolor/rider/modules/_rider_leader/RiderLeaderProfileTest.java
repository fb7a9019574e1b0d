/*
 * One test walks the leader's Me page (fragment 3 of the home). The update prompt is launched and
 * dismissed first. The phone, name and status rows are then compared with fixed values, and the
 * store popup must list exactly the leader's two stores. Last, the version row must offer the
 * update the prompt left pending and open its notes, and the profile header must open the settings
 * screen.
 */
package com.dorvolor.rider.modules._rider_leader;

import static com.dorvolor.rider.modules._rider_leader.LeaderHost.open;
import static com.dorvolor.rider.modules._rider_leader.LeaderHost.row;
import static com.dorvolor.rider.modules._rider_leader.LeaderHost.tap;
import static com.dorvolor.rider.modules._rider_leader.LeaderHost.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.PopupWindow;

import com.dorvolor.rider.AppHost;
import com.dorvolor.rider.R;
import com.dorvolor.rider.modules._rider.setting.ModifySettingActivity;
import com.dorvolor.rider.modules.start.CheckVersionActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The leader's profile rows, his store list and the version row. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h3000dp")
public class RiderLeaderProfileTest {

    @Before
    public void setUp() throws Exception {
        LeaderHost.reset();
    }

    @Test
    public void profileRowsStoreListAndVersionRow() throws Exception {
        RiderLeaderMainActivity home = LeaderHost.login();
        // the update prompt of the start: "later" keeps the newer version in mind
        CheckVersionActivity prompt = AppHost.launch(CheckVersionActivity.class, LeaderHost.versionPrompt);
        tap(prompt.findViewById(R.id.left_btn));

        tap(home.findViewById(R.id.itvSetting));
        // Fragment index 3 of the home's manager is the Me page, and the tab tap before it makes
        // its view available.
        Fragment me = home.getSupportFragmentManager().getFragments().get(3);
        RecyclerView rows = me.getView().findViewById(R.id.recycler);
        // row finds a row by its label, and the value sits in tv_right_7_1 of the same row.
        assertEquals("13800000081", text(row(rows, "手机号"), R.id.tv_right_7_1));
        assertEquals("陈队长", text(row(rows, "姓名"), R.id.tv_right_7_1));
        assertEquals("工作中", text(row(rows, "状态"), R.id.tv_right_7_1));

        // the store row lists the stores he may use, to look at
        tap(row(rows, "所属门店").findViewById(R.id.tv_right_7_1));
        PopupWindow stores = LeaderHost.popup();
        assertTrue(stores.isShowing());
        RecyclerView storeList = stores.getContentView().findViewById(R.id.recycler_view);
        // The returned rows are not used. These lookups, together with the item count of 2, pin
        // the popup to exactly these stores.
        row(storeList, "学府路店");
        row(storeList, "科技园店");
        assertEquals(2, storeList.getAdapter().getItemCount());
        tap(stores.getContentView().findViewById(R.id.store_list_cancel_button));

        // the version row offers the update and shows the newest version's notes
        View version = row(rows, "V 1.0.0");
        assertEquals(View.VISIBLE, version.findViewById(R.id.btn_7_1).getVisibility());
        tap(version.findViewById(R.id.btn_7_1));
        CheckVersionActivity notes = open(CheckVersionActivity.class);
        LeaderHost.waitShows(notes, "发现新版本V1.1.0, 更新内容为: ");

        tap(me.getView().findViewById(R.id.profile));
        // The only check is that the profile header starts this screen.
        open(ModifySettingActivity.class);
    }
}
