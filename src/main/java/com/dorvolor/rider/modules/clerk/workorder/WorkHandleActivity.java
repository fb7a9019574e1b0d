/*
 * Hosts three work-order list fragments in a ViewPager under a TabLayout, with one custom tab per
 * title from the work_order_tab string array. initData builds the titles and fragments, then
 * handleBackExit adds the tabs, links tab selection and page changes both ways, and sets the pager
 * adapter. The fragments call updateBadge with their tab index to show a count on that tab, so tab
 * order must match fragment order.
 */
package com.dorvolor.rider.modules.clerk.workorder;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import com.dorvolor.rider.R;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.dorvolor.rider.adapter.SimplePageChangeListener;
import com.dorvolor.rider.base.BaseActivity;
import com.dorvolor.rider.base.BaseFragment;
import com.dorvolor.rider.utils.TabLayoutHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class WorkHandleActivity extends BaseActivity {

    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tab_task)
    TabLayout tabTask;
    @BindView(R.id.divider)
    View divider;
    @BindView(R.id.vp)
    ViewPager vp;

    /**
     * Pages in tab order: index 0 WaitHandleFragment, 1 HandleingFragment, 2 HandledFragment.
     */
    private List<BaseFragment> fragments;
    private List<String> titles;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_work_handle;
    }

    @Override
    protected void initView() {
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // The number of tabs comes from this array, while the number of pages comes from
        // fragments.
        titles = Arrays.asList(getResources().getStringArray(R.array.work_order_tab));

        fragments = new ArrayList<>();
        fragments.add(WaitHandleFragment.newInstance());
        fragments.add(HandleingFragment.newInstance());
        fragments.add(HandledFragment.newInstance());
        handleBackExit();
    }

    @Override
    protected String getTitleText() {
        return "工单列表";
    }

    private void handleBackExit() {
        for (int i = 0; i < titles.size(); i++) {
            String s = titles.get(i);
            // Each tab uses a custom view so it can carry both the title and the order_count badge
            // that updateBadge looks up later.
            View indicator = View.inflate(this, R.layout.tab_indicator_layout, null);
            TextView title = (TextView) indicator.findViewById(R.id.title);
            title.setText(s);
            tabTask.addTab(tabTask.newTab().setCustomView(indicator));
        }
        tabTask.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Selecting the tab of the page already shown does not raise onPageSelected, and
                // selecting an already selected tab goes to onTabReselected, so the two listeners
                // do not loop.
                vp.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        TabLayoutHelper.getInstance().setTabSpacing(tabTask, this, 20, 20);

        // With a limit of 3 every page stays alive, so all fragments load their lists and set
        // their badges before being visited.
        vp.setOffscreenPageLimit(fragments.size());
        vp.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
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
                tabTask.getTabAt(position).select();
            }
        });
    }

    /**
     * Expects a tab at position with the custom indicator view; a count of 0 hides the badge,
     * while 5 shows it with the text 5.
     */
    public void updateBadge(int position, int count) {
        TextView badge = (TextView) tabTask.getTabAt(position).getCustomView().findViewById(R.id.order_count);
        if (count == 0)
            badge.setVisibility(View.GONE);
        else
            badge.setVisibility(View.VISIBLE);
        badge.setText(String.valueOf(count));
    }

}
