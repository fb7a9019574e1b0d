/*
 * Hosts five order-list fragments in a ViewPager paired with a TabLayout. initViews reads the tab
 * titles from a string array and builds the fragment list, then setupTabs creates one custom tab
 * view per title and wires both directions: selecting a tab moves the pager, and swiping the pager
 * selects the tab. Titles and fragments are matched by position, so both lists must keep the same
 * order and length. getToolbar fills in the title and a right-hand icon whose click opens the
 * order search screen.
 */
package com.dorvolor.rider.modules._rider_leader.order;

import android.content.res.TypedArray;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindArray;
import butterknife.BindView;
import butterknife.OnClick;

import com.dorvolor.rider.R;
import com.dorvolor.rider.adapter.SimplePageChangeListener;
import com.dorvolor.rider.base.ActivityStack;
import com.dorvolor.rider.base.BaseFragment;
import com.dorvolor.rider.utils.TabLayoutHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class RiderLeaderOrderFragment extends BaseFragment {


    @BindView(R.id.tab_task)
    TabLayout tabTask;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_right)
    ImageView toolbarRight;
    @BindView(R.id.vp)
    ViewPager vp;
    @BindView(R.id.divider)
    View divider;
    /**
     * Uses the same array resource that initViews reads into tabTitles.
     */
    @BindArray(2130903047)
    TypedArray bottomTabTitles;
    @BindArray(2130903046)
    TypedArray bottomTabIcons;
    private List<String> tabTitles;
    private List<BaseFragment> fragments;

    /**
     * Needs tabTitles and fragments set first; tabs are added in list order, so tab i shows title
     * i and maps to pager position i.
     */
    private void setupTabs() {
        for (int i = 0; i < tabTitles.size(); i++) {
            String s = tabTitles.get(i);
            // Inflated with no parent so it can be handed to the tab as its custom view.
            View view = View.inflate(context, 2131427664, null);
            TextView textView = view.findViewById(R.id.title);
            textView.setText(s);
            tabTask.addTab(tabTask.newTab().setCustomView(view));
        }

        tabTask.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Tab position equals page position because both follow list order.
                vp.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        TabLayoutHelper.getInstance().setTabSpacing(tabTask, context, 10, 10);
        // The limit equals the page count, so once created all five pages stay alive and keep
        // their loaded lists when the user switches tabs.
        vp.setOffscreenPageLimit(fragments.size());
        // The child fragment manager is used because the pages live inside this fragment; getItem
        // hands out the instances already built in initViews.
        vp.setAdapter(new FragmentPagerAdapter(getChildFragmentManager()) {
            @Override
            public int getCount() {
                return fragments.size();
            }

            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }
        });
        vp.addOnPageChangeListener(new SimplePageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // setCurrentItem on the page already shown does not fire onPageSelected again, so
                // this listener and the tab listener do not loop.
                tabTask.getTabAt(position).select();
            }
        });
    }

    public static RiderLeaderOrderFragment newInstance() {
        Bundle args = new Bundle();
        RiderLeaderOrderFragment fragment = new RiderLeaderOrderFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Switches page through the tab, which then moves the pager via the tab listener; pos must be
     * between 0 and 4, since getTabAt returns null otherwise.
     */
    public void selectTab(int pos) {
        tabTask.getTabAt(pos).select();
    }

    @Override
    protected int getLayoutId() {
        return 2131427395;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        // Title order must match the order in which the fragments are added below.
        tabTitles = Arrays.asList(getResources().getStringArray(2130903047));
        fragments = new ArrayList<>();
        fragments.add(RiderLeaderWaitPickingFragment.newInstance());
        fragments.add(RiderLeaderWaitTakeFragment.newInstance());
        fragments.add(RiderLeaderSendingFragment.newInstance());
        fragments.add(RiderLeaderCompletedFragment.newInstance());
        fragments.add(RiderLeaderCanceledFragment.newInstance());
        setupTabs();
    }

    @Override
    protected void initData() {
    }

    @Override
    public Toolbar getToolbar() {
        toolbarTitle.setText("骑手订单");
        toolbarRight.setImageResource(2131231065);
        return toolbar;
    }

    @OnClick(R.id.toolbar_right)
    public void onViewClicked(View view) {
        //跳转搜索
        ActivityStack.getInstance().startActivity(RiderLeaderOrderSearchActivity.class);
    }
}
