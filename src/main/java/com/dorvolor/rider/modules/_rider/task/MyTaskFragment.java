/*
 * Hosts four task pages in a ViewPager kept in step with a TabLayout, where the first three tabs
 * carry count badges and the fourth shows a toolbar date picker. initViews builds the page list,
 * then initTabs wires tabs, pager and adapter, so that order is required. Child pages report
 * counts through setTabBadge. A local broadcast, or a result with request code 101, reloads only
 * the visible page among the first three. The date picked in the toolbar is handed to the page at
 * index 3.
 */
package com.dorvolor.rider.modules._rider.task;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindArray;
import butterknife.BindView;

import cn.aigestudio.datepicker.views.DatePicker;

import com.dorvolor.rider.R;
import com.dorvolor.rider.adapter.SimplePageChangeListener;
import com.dorvolor.rider.base.BaseFragment;
import com.dorvolor.rider.utils.DateUtils;
import com.dorvolor.rider.view.DatePickerPopup2;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

public class MyTaskFragment extends BaseFragment {
    /**
     * Registered in initViews for the action "action.type.service" and unregistered in onDestroy;
     * it reloads only the page now shown.
     */
    public class MyBroadcastReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The null checks guard a broadcast that arrives before the list exists. Page 3 has no
            // case, so a broadcast while it is shown does nothing.
            if (fragments != null && fragments.get(vp.getCurrentItem()) != null) {
                int currentPosition = vp.getCurrentItem();
                switch (currentPosition) {
                    case 0:
                        ((WaitingPickingFragment) fragments.get(0)).initData();
                        break;
                    case 1:
                        ((WaitTakeFragment) fragments.get(1)).initData();
                        break;
                    case 2:
                        ((SendingFragment) fragments.get(2)).initData();
                        break;
                }
            }
        }
    }

    @BindArray(R.array.bottom_tab_titles) TypedArray bottomTabTitles;
    @BindView(R.id.toolbar) Toolbar toolbar;
    @BindView(R.id.toolbar_title) TextView toolbarTitle;
    @BindView(R.id.toolbar_l) LinearLayout toolbarL;
    @BindView(R.id.toolbar_date) TextView toolbarDate;
    @BindArray(R.array.bottom_tab_icons) TypedArray bottomTabIcons;
    @BindView(R.id.tab_task) TabLayout tabTask;
    @BindView(R.id.vp) ViewPager vp;

    private List<String> tabTitles;
    /**
     * One count per badged tab (indexes 0 to 2), so setTabBadge can skip updates that change
     * nothing and positions above 2 have no entry.
     */
    private List<Integer> tabBadgeCounts;
    private DatePickerPopup2 datePicker;
    /**
     * Index equals pager position, and every cast below relies on the order built in initViews.
     * instantiateItem overwrites each entry with the instance the pager actually attached.
     */
    private List<BaseFragment> fragments;
    private MyBroadcastReceiver receiver;
    private LocalBroadcastManager broadcastManager;

    /**
     * Arguments are an empty Bundle, so the fragment reads no setup values.
     */
    public static MyTaskFragment newInstance() {
        Bundle args = new Bundle();
        MyTaskFragment fragment = new MyTaskFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_my_task;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        // The number of titles sets the number of tabs that initTabs creates.
        tabTitles = Arrays.asList(getResources().getStringArray(R.array.bottom_tab_titles));
        // Starts at three zeros, one per badged tab, so all badges start hidden.
        tabBadgeCounts = new ArrayList<>();
        tabBadgeCounts.add(0);
        tabBadgeCounts.add(0);
        tabBadgeCounts.add(0);
        fragments = new ArrayList<BaseFragment>();
        fragments.add(WaitingPickingFragment.newInstance());
        fragments.add(WaitTakeFragment.newInstance());
        fragments.add(SendingFragment.newInstance());
        fragments.add(CompletedFragment.newInstance());
        // Must follow the list setup, since initTabs reads fragments for the offscreen limit and
        // the adapter.
        initTabs();

        broadcastManager = LocalBroadcastManager.getInstance(getContext());
        receiver = new MyBroadcastReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction("action.type.service");
        broadcastManager.registerReceiver(receiver, filter);
    }

    private void initTabs() {
        for (int i = 0; i < tabTitles.size(); i++) {
            String tabTitle = tabTitles.get(i);
            View tabView = View.inflate(context, R.layout.item_tab, null);
            ((TextView) tabView.findViewById(R.id.title)).setText(tabTitle);
            // Only tabs 0 to 2 have an entry in tabBadgeCounts, so the fourth tab's badge view is
            // left untouched.
            if (i != 3) {
                TextView tabBadge = tabView.findViewById(R.id.badge);
                if (i == 0) {
                    tabBadge.setBackgroundResource(R.drawable.shape_ring_main);
                } else if (i == 1) {
                    tabBadge.setBackgroundResource(R.drawable.shape_ring_green);
                } else {
                    tabBadge.setBackgroundResource(R.drawable.shape_ring);
                }
                // A zero count hides the badge; the "0" text only matters if it is later shown
                // without new text.
                if (tabBadgeCounts.get(i) == 0) {
                    tabBadge.setVisibility(View.GONE);
                    tabBadge.setText("0");
                } else {
                    tabBadge.setVisibility(View.VISIBLE);
                    tabBadge.setText(tabBadgeCounts.get(i).toString());
                }
            }
            tabTask.addTab(tabTask.newTab().setCustomView(tabView));
        }
        // Tab clicks drive the pager; the page listener below drives the tab, which keeps both in
        // step.
        tabTask.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override public void onTabSelected(TabLayout.Tab tab) {
                vp.setCurrentItem(tab.getPosition());
            }

            @Override public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        // With four pages, a limit of 4 keeps every page created, so the casts and initData calls
        // always reach a live page.
        vp.setOffscreenPageLimit(fragments.size());
        vp.setAdapter(new FragmentPagerAdapter(getChildFragmentManager()) {
            @Override public int getCount() {
                return fragments.size();
            }

            @Override public Fragment getItem(int position) {
                return fragments.get(position);
            }

            // FragmentPagerAdapter may return an existing fragment found by tag instead of calling
            // getItem, so storing it keeps later calls aimed at the attached instance.
            @Override public Object instantiateItem(ViewGroup container, int position) {
                BaseFragment page = (BaseFragment) super.instantiateItem(container, position);
                fragments.set(position, page);
                return page;
            }
        });
        vp.addOnPageChangeListener(new SimplePageChangeListener() {
            @Override public void onPageSelected(int position) {
                tabTask.getTabAt(position).select();
                // The date area is shown only on page 3, the page that receives the picked date.
                if (position == 3) {
                    toolbarL.setVisibility(View.VISIBLE);
                } else {
                    toolbarL.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Also hides the date area and sets its click handler each time it is called, then returns the
     * bound toolbar.
     */
    @Override
    public Toolbar getToolbar() {
        this.toolbarTitle.setText(getString(R.string.bottom_title_task));
        this.toolbarL.setVisibility(View.GONE);
        toolbarL.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View view) {
                Date currentDate = new Date();
                // A new popup is built on every click and starts at the current year and month;
                // the field is cleared once a date is picked.
                datePicker = new DatePickerPopup2(context, 2);
                datePicker.show(
                        toolbar,
                        Integer.valueOf(DateUtils.getYear(currentDate)),
                        Integer.valueOf(DateUtils.getMonth(currentDate)),
                        new DatePicker.OnDatePickedListener() {
                            @Override public void onDatePicked(String data) {
                                datePicker = null;
                                // The picked string is shown in the toolbar and passed as is to
                                // the page at index 3.
                                toolbarDate.setText(data);
                                ((CompletedFragment) fragments.get(3)).setDate(data);
                            }
                        }
                );
            }
        });
        return toolbar;
    }

    @Override protected void initData() {
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 101) {
            // 只刷新当前选中的页面
            int index = tabTask.getSelectedTabPosition();
            // Only pages 0 to 2 reload; page 3 and the result code are ignored.
            switch (index) {
                case 0:
                    ((WaitingPickingFragment) fragments.get(0)).initData();
                    break;
                case 1:
                    ((WaitTakeFragment) fragments.get(1)).initData();
                    break;
                case 2:
                    ((SendingFragment) fragments.get(2)).initData();
                    break;
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // broadcastManager is set only in initViews, so this skips unregistering if views were
        // never set up.
        if (broadcastManager != null) {
            broadcastManager.unregisterReceiver(receiver);
        }
    }

    /**
     * Position must be 0 to 2. For example, setTabBadge(2, 5) after a 0 shows "5", and a later
     * setTabBadge(2, 0) hides it again.
     */
    public void setTabBadge(int position, int count) {
        if (tabBadgeCounts.get(position) == count) {
            return;
        }
        tabBadgeCounts.set(position, count);
        // The badge lives in the custom tab view inflated in initTabs.
        TextView tabBadge = tabTask.getTabAt(position).getCustomView().findViewById(R.id.badge);
        if (tabBadgeCounts.get(position) == 0) {
            tabBadge.setVisibility(View.GONE);
        } else {
            tabBadge.setVisibility(View.VISIBLE);
            tabBadge.setText(tabBadgeCounts.get(position).toString());
        }
    }

    /**
     * For index 3, subIndex picks a tab inside CompletedFragment and the pager moves to page 3;
     * for other indexes subIndex is ignored.
     */
    public void showTab(int index, int subIndex) {
        if (index == 3) {
            ((CompletedFragment) fragments.get(3)).selectTab(subIndex);
        } else {
            // When page 0 is visible, it reloads page 0 and returns without moving the pager, even
            // if a different index was asked for.
            if ((((WaitingPickingFragment) fragments.get(0))).getUserVisibleHint()) {
                ((WaitingPickingFragment) fragments.get(0)).initData();
                return;
            }
        }
        vp.setCurrentItem(index);
    }
}
