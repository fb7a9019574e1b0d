/*
 * Runs the rider-leader main screen: a ViewPager of four fragments (main, orders, rider
 * management, user) with four ImageTextView tabs. initData fills the fragment list and the tab
 * list in the same index order as the selected and normal icon arrays. It then calls
 * handleBackExit, which attaches the adapter and the page listener that read those lists. Tab
 * clicks and showOrderPage move the pager, and each page change restyles the tabs. As a
 * VersionView it opens CheckVersionActivity when a version arrives.
 */
package com.dorvolor.rider.modules._rider_leader;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.OnClick;

import com.dorvolor.rider.R;
import com.dorvolor.rider.adapter.SimplePageChangeListener;
import com.dorvolor.rider.base.ActivityStack;
import com.dorvolor.rider.base.BaseNoTopActivity;
import com.dorvolor.rider.data.VersionBean;
import com.dorvolor.rider.modules._rider_leader._rider.RiderLeaderRiderManagerFragment;
import com.dorvolor.rider.modules._rider_leader.main.RiderLeaderMainFragment;
import com.dorvolor.rider.modules._rider_leader.order.RiderLeaderOrderFragment;
import com.dorvolor.rider.modules._rider_leader.user.RiderLeaderUserFragment;
import com.dorvolor.rider.modules.start.CheckVersionActivity;
import com.dorvolor.rider.modules.start.presenter.VersionPresenter;
import com.dorvolor.rider.modules.start.presenter.VersionPresenterImpl;
import com.dorvolor.rider.modules.start.view.VersionView;
import com.dorvolor.rider.view.ImageTextView;

import java.util.ArrayList;
import java.util.List;

public class RiderLeaderMainActivity extends BaseNoTopActivity implements VersionView {
    @BindView(R.id.vp)
    ViewPager vp;
    @BindView(R.id.itvHome)
    ImageTextView itvHome;
    @BindView(R.id.itvTask)
    ImageTextView itvTask;
    @BindView(R.id.itvRiderManage)
    ImageTextView itvRiderManage;
    @BindView(R.id.itvSetting)
    ImageTextView itvSetting;

    /**
     * Indexed like fragments, tabSelectedBgs and tabNormalBgs; onPageSelected uses one index for
     * all four, so their order and length must match.
     */
    private List<ImageTextView> tabViews = new ArrayList<>();
    private int[] tabSelectedBgs = {R.drawable.icon_home_yes, R.drawable.icon_task_yes,
            R.drawable.icon_clerk_yes, R.drawable.icon_my_yes};
    private int[] tabNormalBgs = {R.drawable.icon_home_no, R.drawable.icon_task_no,
            R.drawable.icon_clerk_no, R.drawable.icon_my_no};

    private VersionPresenter presenter;
    /**
     * Filled in initData; the adapter later swaps entries for the fragment instances it actually
     * attaches.
     */
    private List<Fragment> fragments;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_rider_leader_main;
    }

    @Override
    protected void initView() {
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Page 0 starts as the selected tab; only icons are set here, and text colors first change
        // on a page selection.
        itvHome.setBg(tabSelectedBgs[0]);
        itvTask.setBg(tabNormalBgs[1]);
        itvRiderManage.setBg(tabNormalBgs[2]);
        itvSetting.setBg(tabNormalBgs[3]);

        // Created here, so toggleService must not run before initData.
        presenter = new VersionPresenterImpl(this, this, loadingHelper);

        fragments = new ArrayList<>();
        fragments.add(RiderLeaderMainFragment.newInstance());
        fragments.add(RiderLeaderOrderFragment.newInstance());
        fragments.add(RiderLeaderRiderManagerFragment.newInstance());
        fragments.add(RiderLeaderUserFragment.newInstance());

        tabViews.add(itvHome);
        tabViews.add(itvTask);
        tabViews.add(itvRiderManage);
        tabViews.add(itvSetting);

        // Must run after both lists are filled, because the adapter count, the page listener and
        // the offscreen limit all read fragments.size().
        handleBackExit();
    }

    /**
     * Wires the pager with its adapter, the tab-restyling listener and the offscreen limit; each
     * call adds another page listener.
     */
    public void handleBackExit() {
        vp.setAdapter(new FragmentStatePagerAdapter(getSupportFragmentManager()) {
            @Override
            public int getCount() {
                return fragments.size();
            }

            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                // super may hand back a fragment other than the one getItem returns, such as one
                // restored by the FragmentManager. Storing it keeps fragments.get(i) pointing at
                // the attached page, which showOrderPage relies on.
                Fragment page = (Fragment) super.instantiateItem(container, position);
                fragments.set(position, page);
                return page;
            }
        });

        vp.addOnPageChangeListener(new SimplePageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Example: position 2 gives itvRiderManage icon_clerk_yes and colorPrimary text,
                // and the other three tabs their normal icons and font_major_light.
                for (int i = 0; i < fragments.size(); i++) {
                    if (i == position) {
                        tabViews.get(i).setBg(tabSelectedBgs[i]);
                        tabViews.get(i).setTextColor(getResources().getColor(R.color.colorPrimary));
                    } else {
                        tabViews.get(i).setBg(tabNormalBgs[i]);
                        tabViews.get(i).setTextColor(getResources().getColor(R.color.font_major_light));
                    }
                }
            }
        });

        // The limit counts pages on each side, so 4 keeps every other page alive from any position
        // and no page is destroyed while switching tabs.
        vp.setOffscreenPageLimit(fragments.size());
    }

    @OnClick({R.id.itvHome, R.id.itvTask, R.id.itvRiderManage, R.id.itvSetting})
    public void onViewClicked(View view) {
        // Each tab id maps to its page index; the restyling happens in onPageSelected, not here.
        switch (view.getId()) {
            case R.id.itvHome:
                vp.setCurrentItem(0);
                break;
            case R.id.itvTask:
                vp.setCurrentItem(1);
                break;
            case R.id.itvRiderManage:
                vp.setCurrentItem(2);
                break;
            case R.id.itvSetting:
                vp.setCurrentItem(3);
                break;
        }
    }

    /**
     * switchStatus 1 calls checkUpdate; any other value calls loadVersion.
     */
    public void toggleService(int switchStatus) {
        if (switchStatus == 1) {
            presenter.checkUpdate();
        } else {
            presenter.loadVersion();
        }
    }

    /**
     * Relies on the orders fragment sitting at index 1; the cast fails if the list order changes.
     */
    public void showOrderPage(int tabIndex) {
        vp.setCurrentItem(1);
        ((RiderLeaderOrderFragment) fragments.get(1)).selectTab(tabIndex);
    }

    @Override
    public void onVersionLoaded(VersionBean version) {
        // The bean travels as the versionBean extra, and the screen is started through
        // ActivityStack rather than this activity's own startActivity.
        Intent intent = new Intent(this, CheckVersionActivity.class);
        intent.putExtra("versionBean", version);
        ActivityStack.getInstance().startActivity(intent);
    }

}
