/*
 * Shows a staff-management screen with two tabs, store staff and riders, kept in step with a
 * ViewPager. An add control opens StaffDetailsActivity with type "new". initData builds the tabs
 * and pages, then hides the add row for role 3.
 */
package com.dorvolor.rider.modules.clerk._rider;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.dorvolor.rider.R;
import com.dorvolor.rider.adapter.SimplePageChangeListener;
import com.dorvolor.rider.base.ActivityStack;
import com.dorvolor.rider.base.BaseActivity;
import com.dorvolor.rider.base.BaseFragment;
import com.dorvolor.rider.base.UserSession;
import com.dorvolor.rider.data.TabEntity;

import java.util.ArrayList;
import java.util.List;

public class RiderInforActivity extends BaseActivity {
  @BindView(R.id.toolbar_title) TextView toolbarTitle;
  @BindView(R.id.toolbar) Toolbar toolbar;
  @BindView(R.id.tab) CommonTabLayout tab;
  @BindView(R.id.vp) ViewPager vp;
  @BindView(R.id.l_add) LinearLayout lAdd;
  /**
   * One entry per title, built in initTabs in the same order as fragments.
   */
  private ArrayList<CustomTabEntity> tabEntities = new ArrayList<>();

  @Override protected int getLayoutId() {
    return R.layout.activity_rider_infor_new;
  }

  @Override protected String getTitleText() {
    return "员工管理";
  }

  private void initTabs() {
    // Titles and fragments are added in matching order, so tab i shows page i.
    tabTitles.add("门店员工");
    tabTitles.add("骑手");
    fragments.add(StoreStaffFragment.newInstance());
    fragments.add(RiderFragment.newInstance());
    for (int i = 0; i < tabTitles.size(); i++) {
      tabEntities.add(
          new TabEntity(tabTitles.get(i)));
    }
    tab.setTabData(tabEntities);
    // Tab selection moves the pager and the page listener below moves the tab, so taps and swipes
    // stay in sync.
    tab.setOnTabSelectListener(new OnTabSelectListener() {
      @Override public void onTabSelect(int position) {
        vp.setCurrentItem(position);
      }

      @Override public void onTabReselect(int position) {

      }
    });
    // With two pages this keeps both alive, so switching tabs does not rebuild either one.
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
      @Override public void onPageSelected(int position) {
        tab.setCurrentTab(position);
      }
    });
  }
  /**
   * Declared after initTabs but initialized with the instance, so both lists exist before initTabs
   * runs.
   */
  private List<String> tabTitles = new ArrayList<>();
  private List<BaseFragment> fragments = new ArrayList<>();
  @Override protected void initView() {
  }

  @OnClick(2131296684) public void onClickView() {
    ActivityStack.getInstance().startActivity(new Intent(this, StaffDetailsActivity.class)
    .putExtra("type","new"));
  }

  @Override protected void initData(Bundle savedInstanceState) {
    initTabs();
    // Users with role 3 see no add row; every other role keeps it visible.
    if (UserSession.getInstance().getUserInfo().getRole() == 3) {
      lAdd.setVisibility(View.GONE);
    }
  }
}
