/*
 * Order centre screen with two swipeable pages, delivery orders and pickup orders, kept in step
 * with a tab bar. initData builds everything through handleBackExit: titles, fragments, tab data,
 * the pager adapter and the listeners between tab and pager. An intent extra type of "waitTake"
 * opens the pickup page, and an extra goods of "goods" then calls enableStoreGoods on it. The
 * search icon opens OrderCenterSearchActivity.
 */
package com.dorvolor.rider.modules.clerk.order;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;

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
import com.dorvolor.rider.data.TabEntity;

import java.util.ArrayList;
import java.util.List;

public class OrderCenterActivity extends BaseActivity {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tab)
    CommonTabLayout tab;
    @BindView(R.id.vp)
    ViewPager vp;

    /**
     * tabEntities, tabTitles and fragments line up by index: entry 0 is the delivery page and
     * entry 1 the pickup page.
     */
    private ArrayList<CustomTabEntity> tabEntities = new ArrayList<>();
    private List<String> tabTitles = new ArrayList<>();
    private List<BaseFragment> fragments = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_order_center;
    }

    @Override
    protected String getTitleText() {
        return "订单中心";
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        handleBackExit();
    }

    /**
     * Appends to the lists, so it must run only once per activity instance.
     */
    private void handleBackExit() {
        tabTitles.add("配送订单");
        tabTitles.add("自提订单");

        // Reuse pages the fragment manager restored, so the list holds the instances the pager shows.
        Fragment restoredHome = getSupportFragmentManager().findFragmentByTag("android:switcher:" + vp.getId() + ":0");
        Fragment restoredStore = getSupportFragmentManager().findFragmentByTag("android:switcher:" + vp.getId() + ":1");
        fragments.add(restoredHome instanceof OrderToHomeFragment ? (OrderToHomeFragment) restoredHome : OrderToHomeFragment.newInstance());
        fragments.add(restoredStore instanceof OrderToStoreFragment ? (OrderToStoreFragment) restoredStore : OrderToStoreFragment.newInstance());

        for (int i = 0; i < tabTitles.size(); i++) {
            tabEntities.add(new TabEntity(tabTitles.get(i)));
        }
        tab.setTabData(tabEntities);
        // This listener and the page listener below keep tab and pager in step in both directions;
        // reselecting a tab does nothing.
        tab.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                vp.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
        // A limit equal to the page count, 2 here, keeps both pages alive, so switching tabs does
        // not rebuild them.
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
            public void onPageSelected(int i) {
                tab.setCurrentTab(i);
            }
        });
        // enableStoreGoods runs on the list's instance, which the restore lookup above makes the
        // same one the pager shows.
        if (TextUtils.equals("waitTake", getIntent().getStringExtra("type"))) {
            vp.setCurrentItem(1);
            if (TextUtils.equals("goods", getIntent().getStringExtra("goods"))) {
                if (fragments != null && fragments.size() != 0)
                    if (fragments.get(1) instanceof OrderToStoreFragment)
                        ((OrderToStoreFragment) fragments.get(1)).enableStoreGoods();
            }
        }
    }

    @OnClick({R.id.iv_away})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_away:
                ActivityStack.getInstance().startActivity(OrderCenterSearchActivity.class);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
