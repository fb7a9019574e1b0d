/*
 * Shows an activity's data as swipeable tabbed pages, with the page set chosen by the "type"
 * extra. initData reads type, id and status from the launching intent, then handleBackExit fills
 * tab titles and fragments in matching order, so index i of each list is the same page. Tab
 * selection and pager page changes each drive the other, keeping them in step. initView sets a
 * fixed title.
 */
package com.dorvolor.rider.modules.clerk.solitaire.action;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.widget.TextView;

import butterknife.BindView;

import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.dorvolor.rider.adapter.SimplePageChangeListener;
import com.dorvolor.rider.base.BaseActivity;
import com.dorvolor.rider.base.BaseFragment;
import com.dorvolor.rider.data.TabEntity;

import java.util.ArrayList;
import java.util.List;

public class SolitaireActionDataActivity extends BaseActivity {


    @BindView(2131296961)
    Toolbar toolbar;
    @BindView(2131296969)
    TextView toolbar_title;
    @BindView(2131296948)
    CommonTabLayout tab;
    @BindView(2131297370)
    ViewPager vp;
    /**
     * Defaults to 0 when the intent has no "id"; passed to every fragment.
     */
    private int actionId;
    private String type;
    private String status;
    /**
     * These three lists are filled once, in matching order; running handleBackExit again would
     * append duplicate pages.
     */
    private ArrayList<CustomTabEntity> tabEntities = new ArrayList<>();
    private List<String> tabTitles = new ArrayList<>();
    private List<BaseFragment> fragments = new ArrayList<>();
    private String defaultTitle = "活动数据";

    /**
     * type equal to "pay" gives three pages (buy record, order data, product data); any other
     * value, null included since TextUtils.equals accepts null, gives two (registration record,
     * product data).
     */
    private void handleBackExit() {
        if (TextUtils.equals(type, "pay")) {
            tabTitles.add("购买记录");
            tabTitles.add("订单数据");
            tabTitles.add("商品数据");
            fragments.add(SolitaireBuyRecordFragment.newInstance(actionId));
            fragments.add(SolitaireOrderDataFragment.newInstance(actionId));
            fragments.add(SolitaireProductDataFragment.newInstance(actionId,type,status));
        }else {
            tabTitles.add("报名记录");
            tabTitles.add("商品数据");
            fragments.add(SolitaireRegistrationRecordFragment.newInstance(actionId));
            fragments.add(SolitaireProductDataFragment.newInstance(actionId,type,status));
        }
        //初始化tab标签
        for (int i = 0; i < tabTitles.size(); i++) {
            // One TabEntity per title, in the same order as the fragments.
            tabEntities.add(new TabEntity(tabTitles.get(i)));
        }
        //设置tab标签数据
        tab.setTabData(tabEntities);
        //设置tab切换监听
        tab.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // A tab tap moves the pager, whose page listener then sets the same tab again,
                // which is harmless.
                vp.setCurrentItem(position);

            }

            @Override
            public void onTabReselect(int position) {

            }
        });
        //设置viewPager缓存fragment的数量
        vp.setOffscreenPageLimit(fragments.size());
        // Pages come from the prebuilt list by position, and the count matches its size.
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
                // Swiping keeps the tab highlight on the shown page.
                tab.setCurrentTab(position);
            }
        });

    }

    @Override
    protected int getLayoutId() {
        return 2131427415;
    }

    @Override
    protected void initView() {
        toolbar_title.setText(defaultTitle);

    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        type = getIntent().getStringExtra("type");
        actionId = getIntent().getIntExtra("id", 0);
        status = getIntent().getStringExtra("status");
        // Must follow the reads above, since the fragments are built from type, actionId and
        // status.
        handleBackExit();

    }

}
