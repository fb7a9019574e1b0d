/*
 * Hosts three coupon list fragments, for ongoing, not-started and finished coupons, in a ViewPager
 * kept in step with a tab bar. A search box above them sends its text to whichever fragment
 * belongs to the current tab. All tab, page and listener setup happens once from initView. Tab
 * taps move the pager and page swipes move the tab, so both always show the same index. The pager
 * adapter writes back the fragment instance the FragmentManager really attaches, so a later search
 * reaches the live fragment.
 */
package com.dorvolor.rider.modules.clerk.coupon;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.dorvolor.rider.R;
import com.dorvolor.rider.adapter.SimplePageChangeListener;
import com.dorvolor.rider.base.BaseActivity;
import com.dorvolor.rider.base.BaseFragment;
import com.dorvolor.rider.data.TabEntity;

import java.util.ArrayList;
import java.util.List;

public class CouponCenterActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tab)
    CommonTabLayout tab;
    @BindView(R.id.vp)
    ViewPager vp;
    @BindView(R.id.edContact)
    EditText edContact;
    /**
     * These three lists run parallel by index: tab i, title i and fragment i describe the same
     * coupon status.
     */
    private ArrayList<CustomTabEntity> tabEntities = new ArrayList<>();
    private List<String> tabTitles = new ArrayList<>();
    private List<BaseFragment> fragments = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_coupon_center;

    }

    @Override
    protected void initView() {
        handleBackExit();
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    protected String getTitleText() {
        return "发券中心";
    }


    private void handleBackExit() {
        // Titles must stay in the same order as the fragments added below, or tabs will label the
        // wrong lists.
        tabTitles.add("进行中");
        tabTitles.add("未开始");
        tabTitles.add("已结束");


        // Each status string becomes the fragment's "status" argument and selects which coupons it
        // loads.
        fragments.add(CouponFragment.newInstance("ONGOING"));
        fragments.add(CouponFragment.newInstance("NOT_STARTED"));
        fragments.add(CouponFragment.newInstance("COMPLETE"));

        for (int i = 0; i < tabTitles.size(); i++) {
            tabEntities.add(new TabEntity(tabTitles.get(i)));
        }

        tab.setTabData(tabEntities);
        tab.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                vp.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
        // The limit equals the page count of three, so every page stays created and none is torn
        // down while swiping.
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

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                // After recreation the FragmentManager may hand back a restored fragment rather
                // than the one in the list; storing it keeps fragments.get(i) pointing at the
                // attached instance that search uses.
                BaseFragment fragment = (BaseFragment) super.instantiateItem(container, position);
                fragments.set(position, fragment);
                return fragment;
            }
        });

        // Keeps the tab indicator on the page a swipe lands on, mirroring onTabSelect above.
        vp.addOnPageChangeListener(new SimplePageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                tab.setCurrentTab(position);
            }
        });

    }

    @OnClick({R.id.clear, R.id.search})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.clear:
                edContact.setText("");
                break;
            case R.id.search:
                // Guards search before any fragment exists.
                if(fragments == null || fragments.size() == 0){
                    return;
                }
                // The current tab index doubles as the fragment index because both lists were
                // filled in the same order.
                CouponFragment fragment = (CouponFragment) fragments.get(tab.getCurrentTab());
                fragment.search(edContact.getText().toString());
                break;
        }
    }


}
