/*
 * Shows the goods center screen as a tab strip over a ViewPager of fragments. Store goods and
 * e-commerce group-buy goods are always present, and the solitaire goods pool is added when the
 * launching intent carries a nonzero storePermission. The tab strip and the pager drive each other
 * through paired listeners, and the toolbar's right icon opens the scan inspection screen. An
 * intent type of "solitaire" opens the screen directly on the third tab.
 */
package com.dorvolor.rider.modules.clerk.good;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.dorvolor.rider.R;
import com.dorvolor.rider.adapter.SimplePageChangeListener;
import com.dorvolor.rider.base.ActivityStack;
import com.dorvolor.rider.base.BaseActivity;
import com.dorvolor.rider.base.BaseFragment;
import com.dorvolor.rider.data.TabEntity;
import com.dorvolor.rider.modules.clerk.inspection.ScanInspectionActivity;
import com.dorvolor.rider.modules.clerk.solitaire.good.SolitaireGoodsFragment;

import java.util.ArrayList;
import java.util.List;

public class GoodsCenterActivity extends BaseActivity {

  @BindView(R.id.toolbar_title)
  TextView toolbarTitle;
  @BindView(R.id.toolbar_right)
  ImageView toolbarRight;
  @BindView(R.id.toolbar)
  Toolbar toolbar;
  @BindView(R.id.tab_top)
  CommonTabLayout tabTop;
  @BindView(R.id.vp)
  ViewPager vp;
  /**
   * titles and fragments must grow together so that index i of both names and supplies the same
   * page; tabEntities is built from titles afterwards.
   */
  private ArrayList<CustomTabEntity> tabEntities = new ArrayList<>();
  private List<String> titles = new ArrayList<>();
  private List<BaseFragment> fragments = new ArrayList<>();

  private void handleBackExit() {
    titles.add("门店商品");
    titles.add("电商团购商品");

    fragments.add(GoodsManagerFragment.newInstance());
    fragments.add(ShoppingGroupGoodsFragment.newInstance());
    // For example, when storePermission is absent the default of 0 applies, so only two tabs are
    // built.
    if (getIntent().getIntExtra("storePermission", 0) != 0) {
      titles.add("接龙商品池");
      fragments.add(SolitaireGoodsFragment.newInstance());
    }

    for (int i = 0; i < titles.size(); i++) {
      tabEntities.add(new TabEntity(titles.get(i)));
    }
    tabTop.setTabData(tabEntities);
    // Tab taps move the pager, and the pager's page-change listener below moves the tab back,
    // keeping both on the same index.
    tabTop.setOnTabSelectListener(new OnTabSelectListener() {
      @Override
      public void onTabSelect(int position) {
        vp.setCurrentItem(position);
      }

      @Override
      public void onTabReselect(int position) {
      }
    });
    // The limit equals the page count, so all two or three fragments stay attached once created
    // instead of being destroyed when off screen.
    vp.setOffscreenPageLimit(fragments.size());
    vp.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
      @Override
      public int getCount() {
        return fragments.size();
      }

      @Override
      public Fragment getItem(int position) {
        return (Fragment) fragments.get(position);
      }
    });

    vp.addOnPageChangeListener(new SimplePageChangeListener() {
      @Override
      public void onPageSelected(int position) {
        tabTop.setCurrentTab(position);
      }
    });
    // The solitaire tab is the third one and only exists with store permission
    if (TextUtils.equals("solitaire", getIntent().getStringExtra("type"))) {
      // Without store permission there is no third page, so the request to open the solitaire tab
      // is ignored.
      if (titles.size() < 3) {
        return;
      }
      vp.setCurrentItem(2);
    }
  }

  @Override
  protected void initView() {

  }

  @Override
  protected String getTitleText() {
    // Besides returning the title text, this sets up the scan icon and its click action each time
    // it is called.
    toolbarRight.setImageResource(R.drawable.ic_scan);
    toolbarRight.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        ActivityStack.getInstance().startActivity(ScanInspectionActivity.class);
      }
    });
    return "商品中心";
  }

  @Override
  protected void initData(Bundle savedInstanceState) {
    handleBackExit();
  }

  @Override
  protected int getLayoutId() {
    return R.layout.activity_goods_center;
  }
}
