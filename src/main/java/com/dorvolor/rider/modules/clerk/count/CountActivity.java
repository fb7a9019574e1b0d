/*
 * Shows two statistics pages, TransactionCountFragment then GoodsCountFragment, in a ViewPager and
 * keeps it in step with a two-segment tab strip in both directions: picking a segment moves the
 * pager, and a page change moves the segment. initData sets up the tabs first and then the pager,
 * relying on segEvaluation and vp already being bound.
 */
package com.dorvolor.rider.modules.clerk.count;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.widget.TextView;

import butterknife.BindView;

import com.flyco.tablayout.SegmentTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.dorvolor.rider.R;
import com.dorvolor.rider.adapter.SimplePageChangeListener;
import com.dorvolor.rider.base.BaseActivity;
import com.dorvolor.rider.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 数据统计
 */
public class CountActivity extends BaseActivity {
    /**
     * The index in this list is the page index; it must stay in the same order as tabTitles.
     */
    private List<BaseFragment> fragments;
    @BindView(R.id.seg_evaluation)
    SegmentTabLayout segEvaluation;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.vp)
    ViewPager vp;
    /**
     * Segment labels, one per page, in page order.
     */
    private String[] tabTitles = {"交易统计", "商品统计"};

    private void initViewPager() {
        fragments = new ArrayList<>();
        fragments.add(TransactionCountFragment.newInstance());
        fragments.add(GoodsCountFragment.newInstance());
        // getItem hands back the prebuilt instances from the list rather than creating new ones,
        // and getCount follows the list size, here 2.
        vp.setAdapter(new FragmentStatePagerAdapter(getSupportFragmentManager()) {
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
                segEvaluation.setCurrentTab(position);
            }
        });
    }

    private void initTabLayout() {
        segEvaluation.setTabData(tabTitles);
        segEvaluation.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int i) {
                // Segments 0 and 1 select the page with the same index; any other index is
                // ignored.
                if (i == 0) {
                    vp.setCurrentItem(0);

                } else if (i == 1) {
                    vp.setCurrentItem(1);
                }
            }

            // Tapping the current segment again does nothing.
            @Override
            public void onTabReselect(int i) {

            }
        });
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        initTabLayout();
        initViewPager();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_count;
    }

    @Override
    protected String getTitleText() {
        return "数据统计";
    }

    @Override
    protected void initView() {
    }
}
