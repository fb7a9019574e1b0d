/*
 * Hosts the rider's three main pages in a ViewPager and keeps a row of three tab views in step
 * with whichever page is shown. initData builds the fragment and tab lists first. It then calls
 * handleBackExit to wire the pager adapter and the listener that restyles tabs, and finally checks
 * permissions, sets the status icon and creates the version presenter. Other pages call
 * navigateToTask to open the task page at a chosen inner tab, and onPollingStateChanged picks
 * which version call the presenter makes.
 */
package com.dorvolor.rider.modules._rider;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dorvolor.rider.R;
import com.dorvolor.rider.adapter.SimplePageChangeListener;
import com.dorvolor.rider.base.ActivityStack;
import com.dorvolor.rider.base.BaseFragment;
import com.dorvolor.rider.base.BaseNoTopActivity;
import com.dorvolor.rider.base.UserSession;
import com.dorvolor.rider.data.VersionBean;
import com.dorvolor.rider.modules._rider.manage.RiderManagerFragment;
import com.dorvolor.rider.modules._rider.setting.SettingFragment;
import com.dorvolor.rider.modules._rider.task.MyTaskFragment;
import com.dorvolor.rider.modules.start.CheckVersionActivity;
import com.dorvolor.rider.modules.start.presenter.VersionPresenter;
import com.dorvolor.rider.modules.start.presenter.VersionPresenterImpl;
import com.dorvolor.rider.modules.start.view.VersionView;
import com.dorvolor.rider.utils.PermissionUtils2;
import com.dorvolor.rider.view.ImageTextView;

import java.util.ArrayList;
import java.util.List;

public class RiderMainActivity extends BaseNoTopActivity implements VersionView {

    @BindView(R.id.vp)
    ViewPager vp;
    @BindView(R.id.itv_home)
    ImageTextView itvHome;
    @BindView(R.id.itv_task)
    ImageTextView itvTask;
    @BindView(R.id.itv_setting)
    ImageTextView itvSetting;
    @BindView(R.id.img_status)
    ImageView imgStatus;

    private List<BaseFragment> fragments;
    /**
     * Index i means the same page here, in fragments and in both background arrays, so the
     * onPageSelected loop needs each of these to hold at least as many entries as fragments.
     */
    private List<ImageTextView> tabs = new ArrayList<>();
    private int selectedBackgrounds[] = new int[]{2131231182, 2131231187, 2131231185};
    private int unselectedBackgrounds[] = new int[]{2131231181, 2131231186, 2131231184};

    private VersionPresenter versionPresenter;

    @Override
    protected void initView() {

    }

    @OnClick({R.id.itv_home, R.id.itv_task, R.id.itv_setting})
    public void onViewClicked(View view) {
        // Pages are 0, 1 and 2, in the order initData adds them.
        switch (view.getId()) {
            case R.id.itv_home:
                // Smooth scrolling is off only when jumping straight from page 2 to page 0, so the
                // pager does not slide visibly through page 1; from page 1 the move animates. The
                // setting case below mirrors this for a jump from 0 to 2.
                vp.setCurrentItem(0, vp.getCurrentItem() != 2);
                break;
            case R.id.itv_task:
                vp.setCurrentItem(1);
                break;
            case R.id.itv_setting:
                vp.setCurrentItem(2, vp.getCurrentItem() != 0);
                break;
        }
    }

    public void handleBackExit() {
        // The adapter reads fragments lazily, so the list must be filled before the pager first
        // asks for pages.
        FragmentStatePagerAdapter adapter = new FragmentStatePagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                // The state adapter may return a fragment restored from saved state instead of the
                // one from getItem; writing it back keeps the cast in navigateToTask aimed at the
                // page actually on screen.
                BaseFragment page = (BaseFragment) super.instantiateItem(container, position);
                fragments.set(position, page);
                return page;
            }
        };
        vp.setAdapter(adapter);
        // This listener is added after setAdapter and does not fire for the initial page 0, which
        // is why initData sets the starting backgrounds itself.
        vp.addOnPageChangeListener(new SimplePageChangeListener() {
            @Override
            public void onPageSelected(int position) {

                // For example, selecting position 1 gives tab 1 selectedBackgrounds[1] and the
                // selected text colour, while tabs 0 and 2 get their unselected values.
                for (int i = 0; i < fragments.size(); i++) {
                    if (i == position) {
                        tabs.get(i).setBg(selectedBackgrounds[i]);
                        tabs.get(i).setTextColor(getResources().getColor(2131099795));
                    } else {
                        tabs.get(i).setBg(unselectedBackgrounds[i]);
                        tabs.get(i).setTextColor(getResources().getColor(2131099831));
                    }
                }
            }
        });

        // With three pages, a limit of two keeps every page alive whichever page is current, so no
        // page is torn down and rebuilt when the user switches tabs.
        vp.setOffscreenPageLimit(2);
    }

    public void updateStatusIcon() {
        // Status 1 picks one icon; any other value, including 0, picks the other.
        int status = UserSession.getInstance().getUserInfo().getStatus();

        if (status == 1) {
            imgStatus.setImageResource(2131231059);
        } else {
            imgStatus.setImageResource(2131231057);
        }
    }

    @Override
    protected int getLayoutId() {
        return 2131427401;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Matches what onPageSelected would show for page 0, but only the backgrounds are set
        // here; text colours first change on the first page selection.
        itvHome.setBg(selectedBackgrounds[0]);
        itvTask.setBg(unselectedBackgrounds[1]);
        itvSetting.setBg(unselectedBackgrounds[2]);
        fragments = new ArrayList<>();

        fragments.add(RiderManagerFragment.newInstance());
        fragments.add(MyTaskFragment.newInstance());
        fragments.add(SettingFragment.newInstance());

        tabs.add(itvHome);
        tabs.add(itvTask);
        tabs.add(itvSetting);

        // Must follow both list fills, since the adapter and listener read fragments and tabs.
        handleBackExit();

        if (!PermissionUtils2.hasPermissions(this)) {
            PermissionUtils2.requestPermissions(this);
        }

        updateStatusIcon();

        // Created last, so onPollingStateChanged must not run before initData has finished.
        versionPresenter = new VersionPresenterImpl(this, this, loadingHelper);
    }

    public void onPollingStateChanged(int status) {
        if (status == 1) {
            versionPresenter.checkUpdate();
        } else {
            versionPresenter.loadVersion();
        }
    }

    public void navigateToTask(int target) {
        // Each case first shows page 1 and then picks an inner tab on the task fragment: 1 gives
        // showTab(0, 1), 2 gives showTab(3, 0), 4 gives showTab(3, 1), and 3 and 5 both give
        // showTab(3, 2). Any other value does nothing, and the casts need page 1 to remain a
        // MyTaskFragment.
        switch (target) {
            case 1:
                vp.setCurrentItem(1);
                ((MyTaskFragment) fragments.get(1)).showTab(0, target);
                break;
            case 2:
                vp.setCurrentItem(1);
                ((MyTaskFragment) fragments.get(1)).showTab(3, 0);
                break;
            case 3:
                vp.setCurrentItem(1);
                ((MyTaskFragment) fragments.get(1)).showTab(3, 2);
                break;
            case 4:
                vp.setCurrentItem(1);
                ((MyTaskFragment) fragments.get(1)).showTab(3, 1);
                break;
            case 5:
                vp.setCurrentItem(1);
                ((MyTaskFragment) fragments.get(1)).showTab(3, 2);
                break;
        }
    }

    @Override
    public void onVersionLoaded(VersionBean versionBean) {
        // The bean travels as the "versionBean" extra, so the receiving activity must read the
        // same key; the launch goes through ActivityStack rather than this activity's own
        // startActivity.
        Intent intent = new Intent(this, CheckVersionActivity.class);
        intent.putExtra("versionBean", versionBean);
        ActivityStack.getInstance().startActivity(intent);
    }
}
