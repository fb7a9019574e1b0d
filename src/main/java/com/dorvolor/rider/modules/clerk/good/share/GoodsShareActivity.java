/*
 * Shows one goods item, parsed from the JSON in the "bean" intent extra, as a header with picture,
 * name, price, struck-through line price and a type badge, above four share tabs. initData keeps
 * both the raw JSON and the parsed bean; initView fills the header and calls handleBackExit only
 * when a bean was parsed. handleBackExit hands the same JSON to each of the four share fragments
 * and builds the tab strip and ViewPager. Two listeners keep the tab strip and the pager on the
 * same index, whichever one the user moves.
 */
package com.dorvolor.rider.modules.clerk.good.share;

import android.graphics.Paint;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.google.gson.Gson;
import com.dorvolor.rider.R;
import com.dorvolor.rider.adapter.SimplePageChangeListener;
import com.dorvolor.rider.base.BaseActivity;
import com.dorvolor.rider.base.BaseFragment;
import com.dorvolor.rider.data.ShoppingGroupGoodsBean;
import com.dorvolor.rider.data.TabEntity;
import com.dorvolor.rider.utils.image.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class GoodsShareActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.iv_goods_pic)
    ImageView ivGoodsPic;
    @BindView(R.id.tv_goods_name)
    TextView tvGoodsName;
    @BindView(R.id.tv_goods_price)
    TextView tvGoodsPrice;
    @BindView(R.id.tv_goods_line_price)
    TextView tvGoodsLinePrice;
    @BindView(R.id.tv_goods_type)
    TextView tvGoodsType;
    @BindView(R.id.tab_top)
    CommonTabLayout tabTop;
    @BindView(R.id.vp)
    ViewPager vp;

    /**
     * Built from tabTitles, one entry per title, and handed to the tab strip as a whole.
     */
    private ArrayList<CustomTabEntity> tabEntities = new ArrayList<>();
    /**
     * Paired with fragments by index, so the title at i labels the page at i.
     */
    private List<String> tabTitles = new ArrayList<>();
    /**
     * Raw JSON kept so each share fragment gets the same text and parses its own copy.
     */
    private String beanJson;

    /**
     * Null unless initData found a non-empty "bean" extra; initView skips all its work while this
     * is null.
     */
    private ShoppingGroupGoodsBean.PageBean.ContentBean goodsBean;
    private List<BaseFragment> fragments = new ArrayList<>();

    /**
     * Appends to tabTitles, fragments and tabEntities and adds a fresh listener each time, so it
     * must run only once per activity instance; a second call would show eight tabs and eight
     * pages.
     */
    private void handleBackExit() {

        // This order must match the fragments added below: tab 0 opens the spread image page and
        // tab 3 the poster page.
        tabTitles.add("推广图");
        tabTitles.add("文案");
        tabTitles.add("小程序卡");
        tabTitles.add("海报图");
        fragments.add(ShareSpreadImageFragment.newInstance(beanJson));
        fragments.add(ShareEdittextFragment.newInstance(beanJson));
        fragments.add(ShareMiniProgramCardFragment.newInstance(beanJson));
        fragments.add(SharePosterImageFragment.newInstance(beanJson));

        for (int i = 0; i < tabTitles.size(); i++) {
            tabEntities.add(new TabEntity(tabTitles.get(i)));

        }

        tabTop.setTabData(tabEntities);
        // Tab to page: picking tab 2 moves the pager to page 2. Reselecting the current tab does
        // nothing.
        tabTop.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                vp.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {
            }
        });

        // With four pages a limit of 4 covers every neighbour, so the pager keeps all share pages
        // alive while the user switches.
        vp.setOffscreenPageLimit(fragments.size());
        // Serves the fragments built above instead of creating new ones in getItem, so each page
        // keeps the arguments set by newInstance.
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

        // Page to tab: swiping to page 1 marks tab 1, mirroring the tab listener above so both
        // always show the same index.
        vp.addOnPageChangeListener(new SimplePageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                tabTop.setCurrentTab(position);
            }
        });


    }


    @Override
    protected int getLayoutId() {
        return 2131427372;
    }

    @Override
    protected String getTitleText() {
        return "商品分享";
    }

    @Override
    protected void initView() {
        // The tabs are also built only inside this check, so without a bean the screen stays
        // empty.
        if (goodsBean != null) {
            handleBackExit();
            ImageLoader.loadImage(this, goodsBean.getImg(), ivGoodsPic);
            tvGoodsName.setText(goodsBean.getProductName());
            tvGoodsPrice.setText(String.valueOf(goodsBean.getPrice()));
            // A line price of 0 leaves the text empty and hides it; any other value is prefixed
            // with "¥ ".
            tvGoodsLinePrice.setText(goodsBean.getUnderlinePrice() == 0 ? "" : "¥ " + goodsBean.getUnderlinePrice());
            // setFlags replaces the paint's whole flag set, so anti-aliasing is listed again next
            // to the strike-through flag.
            tvGoodsLinePrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
            // Types 0 and 3 share the pink badge and text colour and differ only in label; every
            // other value, for example 1 or 2, falls through to the orange badge.
            if (goodsBean.getProductType() == 0) {
                tvGoodsType.setText("电商团购");
                tvGoodsType.setBackgroundResource(R.drawable.shape_pink_cycle_5dp);
                tvGoodsType.setTextColor(getResources().getColor(2131099854));
            } else if (goodsBean.getProductType() == 3) {
                tvGoodsType.setText("拼团");
                tvGoodsType.setBackgroundResource(R.drawable.shape_pink_cycle_5dp);
                tvGoodsType.setTextColor(getResources().getColor(2131099854));
            } else {
                tvGoodsType.setText("次日达");
                tvGoodsType.setBackgroundResource(R.drawable.shape_orange_5radius);
                tvGoodsType.setTextColor(getResources().getColor(2131099687));
            }
        }

    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // A missing or empty extra leaves both beanJson and goodsBean null.
        if (!TextUtils.isEmpty(getIntent().getStringExtra("bean"))) {
            beanJson = getIntent().getStringExtra("bean");
            goodsBean = new Gson().fromJson(beanJson, ShoppingGroupGoodsBean.PageBean.ContentBean.class);
        }

    }
}
