/*
 * Shows the store's group-buy sales list, filtered by a top tab, a date row and a type row, with
 * pull-to-refresh and load-more paging. Every filter change updates type, dateType or selectedDate
 * and then calls initView. initView empties the list, resets paging to the first page and asks
 * ClerkPresenterImpl for data. The presenter answers through onGroupBuyQuery, which appends rows
 * and settles the load-more state, and load-more reuses the same filters with the next page
 * number. initView depends on the presenter and list that initData creates, so it can only work
 * after initData has run.
 */
package com.dorvolor.rider.modules.clerk.tostore.groupbuy;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.aigestudio.datepicker.views.DatePicker;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.dorvolor.rider.R;
import com.dorvolor.rider.adapter.ToStoreGroupBuyAdapter;
import com.dorvolor.rider.base.ActivityStack;
import com.dorvolor.rider.base.BaseActivity;
import com.dorvolor.rider.data.TabEntity;
import com.dorvolor.rider.data.ToStoreGroupBuyBean;
import com.dorvolor.rider.data.ToStoreGroupBuyQ;
import com.dorvolor.rider.modules.clerk.callback.GroupBuyCallback;
import com.dorvolor.rider.modules.clerk.presenter.ClerkPresenterImpl;
import com.dorvolor.rider.utils.DateUtils;
import com.dorvolor.rider.utils.HeightAnimator;
import com.dorvolor.rider.view.DatePickerPopup2;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * <p>
 * 描述： 团购送货到店列表
 */
public class ToStoreGroupBuyActivity extends BaseActivity implements GroupBuyCallback {

    @BindView(R.id.tab)
    CommonTabLayout tab;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.swipe)
    SwipeRefreshLayout swipe;
    @BindView(R.id.toolbar_right)
    ImageView toolbarRight;
    @BindView(R.id.tvDoing)
    TextView tvDoing;
    @BindView(R.id.tvToday)
    TextView tvToday;
    @BindView(R.id.tvYesterday)
    TextView tvYesterday;
    @BindView(R.id.tvCustomize)
    TextView tvCustomize;
    @BindView(R.id.tvNextDay)
    TextView tvNextDay;
    @BindView(R.id.tvShoppingPreSale)
    TextView tvShoppingPreSale;
    @BindView(R.id.tvShoppingSolitaire)
    TextView tvShoppingSolitaire;
    @BindView(R.id.lSelectType)
    LinearLayout lSelectType;
    @BindView(R.id.vStoreSolitaire)
    View vStoreSolitaire;
    @BindView(R.id.ivSearch)
    ImageView ivSearch;
    @BindView(R.id.tvShoppingPingTuan)
    TextView tvShoppingPingTuan;
    /**
     * Created on first use by the custom-date tab and dropped again once a date is picked, so each
     * later click builds a fresh popup.
     */
    private DatePickerPopup2 datePicker;

    private View headerView;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_groupbuy_togostore;
    }

    /**
     * The two top tab titles, in tab position order.
     */
    private String[] mTitles = {"电商团购", "门店接龙"};
    private HeightAnimator timer;

    @Override
    protected String getTitleText() {
        return "团购销量";
    }

    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();

    /**
     * Position 1 saves the current type in lastType before forcing type 2, and position 0 restores
     * it, so the type-row choice survives a trip through the second tab. For example, with type 4,
     * choosing tab 1 gives lastType 4 and type 2, and choosing tab 0 again gives type 4.
     */
    private void initTabs() {
        for (int i = 0; i < mTitles.length; i++) {
            mTabEntities.add(new TabEntity(mTitles[i]));
        }
        tab.setTabData(mTabEntities);
        tab.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                if (position == 0) {
                    lSelectType.setVisibility(View.VISIBLE);
                    vStoreSolitaire.setVisibility(View.GONE);
                    type = lastType;
                } else if (position == 1) {
                    lastType = type;
                    type = 2;
                    lSelectType.setVisibility(View.GONE);
                    vStoreSolitaire.setVisibility(View.VISIBLE);
                }
                // Either tab reloads from the first page with the new type.
                initView();
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // The presenter gets this activity as its callback, so its results arrive in
        // onGroupBuyQuery.
        presenter = new ClerkPresenterImpl(this, this, loadingHelper);
        initTabs();
        initRecycler();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The animator is cancelled only when one exists.
        if (timer != null) {
            timer.cancel();
        }
    }

    @OnClick({R.id.tvDoing, R.id.tvToday, R.id.tvYesterday, R.id.tvCustomize, R.id.tvNextDay, R.id.tvShoppingPreSale, R.id.tvShoppingSolitaire, R.id.ivSearch, R.id.tvShoppingPingTuan})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvDoing:
                // Date choice 1 clears the date, and initView hides the PingTuan type tab for it.
                // A selected type 5 is therefore switched to type 1, with its tab highlighted,
                // before reloading.
                dateType = 1;
                selectedDate = "";
                if (type == 5) {
                    type = 1;
                    highlightTypeTab(tvNextDay);
                }
                initView();
                highlightDateTab(tvDoing);
                break;
            case R.id.tvToday:
                // Today and yesterday both use dateType 0 with a concrete date string from
                // DateUtils.
                dateType = 0;
                selectedDate = DateUtils.formatDate(new Date());
                initView();
                highlightDateTab(tvToday);
                break;
            case R.id.tvYesterday:
                dateType = 0;
                selectedDate = DateUtils.getYesterday();
                highlightDateTab(tvYesterday);
                initView();
                break;
            case R.id.tvCustomize:
                if (datePicker == null)
                    datePicker = new DatePickerPopup2(this, 1);
                Date date = new Date();
                // The popup opens at the current year and month, which DateUtils returns as
                // strings for Integer.valueOf to parse.
                datePicker.show(toolbar, Integer.valueOf(DateUtils.getYear(date)), Integer.valueOf(DateUtils.getMonth(date)), new DatePicker.OnDatePickedListener() {
                    @Override
                    public void onDatePicked(String dateString) {
                        dateType = 0;
                        // Clearing the reference makes the next click on this tab build a new
                        // popup.
                        datePicker = null;
                        // The picked date is shown on the tab itself and also becomes the query
                        // date.
                        tvCustomize.setText(dateString);
                        selectedDate = dateString;
                        initView();
                        highlightDateTab(tvCustomize);
                    }
                });
                break;
            case R.id.tvNextDay:
                // Type buttons change only type, and the current date filter stays as it is.
                type = 1;
                initView();
                highlightTypeTab(tvNextDay);
                break;
            case R.id.tvShoppingPreSale:
                type = 0;
                initView();
                highlightTypeTab(tvShoppingPreSale);
                break;
            case R.id.tvShoppingPingTuan:
                type = 5;
                initView();
                highlightTypeTab(tvShoppingPingTuan);
                break;
            case R.id.tvShoppingSolitaire:
                type = 4;
                initView();
                highlightTypeTab(tvShoppingSolitaire);
                break;
            // Search opens a separate screen and leaves this list's filters untouched.
            case R.id.ivSearch:
                ActivityStack.getInstance().startActivity(ToStoreGroupBuySearchActivity.class);
                break;
        }
    }

    /**
     * 高亮设置时间区域tab
     */
    public void highlightDateTab(TextView tabTimeSelect) {
        tvDoing.setBackgroundResource(R.drawable.bg_white_radius_3dp_stroke_d4d4d4);
        tvDoing.setTextColor(getResources().getColor(R.color.color_878787));
        tvToday.setBackgroundResource(R.drawable.bg_white_radius_3dp_stroke_d4d4d4);
        tvToday.setTextColor(getResources().getColor(R.color.color_878787));
        tvYesterday.setBackgroundResource(R.drawable.bg_white_radius_3dp_stroke_d4d4d4);
        tvYesterday.setTextColor(getResources().getColor(R.color.color_878787));
        tvCustomize.setBackgroundResource(R.drawable.bg_white_radius_3dp_stroke_d4d4d4);
        tvCustomize.setTextColor(getResources().getColor(R.color.color_878787));
        tabTimeSelect.setBackgroundResource(R.drawable.bg_yellow_radius_3dp);
        tabTimeSelect.setTextColor(getResources().getColor(R.color.color_ffffff));
    }

    /**
     * 高亮设置类别tab
     */
    public void highlightTypeTab(TextView tabTimeSelect) {
        tvNextDay.setTextColor(getResources().getColor(R.color.color_999999));
        tvShoppingPreSale.setTextColor(getResources().getColor(R.color.color_999999));
        tvShoppingSolitaire.setTextColor(getResources().getColor(R.color.color_999999));
        tvShoppingPingTuan.setTextColor(getResources().getColor(R.color.color_999999));
        tabTimeSelect.setTextColor(getResources().getColor(R.color.color_FFCA11));
    }

    /**
     * page counts from 1. Together with pageSize it lets load-more tell whether the last page came
     * back full.
     */
    private int page = 1;
    private int pageSize = 20;
    private ToStoreGroupBuyAdapter adapter;
    private List<ToStoreGroupBuyBean> beans;
    private ClerkPresenterImpl presenter;

    /**
     * type 1 is the default type tab, 0, 4 and 5 come from the type row, and 2 comes from the
     * second top tab. lastType keeps the type-row choice while the second top tab is active.
     */
    private Integer type = 1;
    /**
     * Null until a date tab is chosen, after which tvDoing sets it to an empty string.
     */
    private String selectedDate;
    /**
     * Starts at 1, matching the tvDoing tab.
     */
    private Integer dateType = 1;
    private Integer lastType = 1;

    @Override
    protected void initView() {
        if (beans.size() != 0) {
            beans.clear();
            adapter.notifyDataSetChanged();
        }
        // Paging restarts from page 1 with 20 rows per page on every reload.
        page = 1;
        pageSize = 20;
        if (selectedDate == null && dateType == 2) {
            selectedDate = DateUtils.formatDate(new Date());
        }

        // The PingTuan type tab is offered only when dateType is not 1.
        if (dateType == 1) {
            tvShoppingPingTuan.setVisibility(View.GONE);
        } else {
            tvShoppingPingTuan.setVisibility(View.VISIBLE);
        }

        // The first argument is always an empty string from this screen.
        presenter.getGroupBuyList("", type, dateType, selectedDate, pageSize, page);
    }

    private void initRecycler() {
        // The adapter holds this same list, so adding to or clearing beans, followed by
        // notifyDataSetChanged, updates the view.
        beans = new ArrayList<>();
        adapter = new ToStoreGroupBuyAdapter(beans);

        recycler.setLayoutManager(new LinearLayoutManager(this));
        // The inflated layout from handleBackExit is what the list shows while it has no rows.
        adapter.setEmptyView(handleBackExit());
        recycler.setAdapter(adapter);
        adapter.bindToRecyclerView(recycler);

        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Another page is requested only when every page so far came back full. For
                // example, after page 1 returns 20 rows, 20 == 1*20 and page 2 is fetched, while
                // 15 rows end the list. This works because onGroupBuyQuery adds exactly one row
                // per returned item.
                if (beans.size() == page * pageSize) {
                    page++;
                    presenter.getGroupBuyList("", type, dateType, selectedDate, pageSize, page);
                } else {
                    adapter.loadMoreEnd(false);
                }
            }
        }, recycler);

        // Pull-to-refresh reloads from the first page with the current filters.
        swipe.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                initView();
            }
        });

    }

    /**
     * Inflates the empty-state layout against the recycler without attaching it, and sets the
     * background of its back image. The view is also kept in headerView.
     */
    public View handleBackExit() {
        headerView = (LayoutInflater.from(this).inflate(R.layout.item_business_explore_header, recycler, false));
        ImageView tvBackMy = headerView.findViewById(R.id.tvBackMyExplore);
        tvBackMy.setBackgroundResource(R.drawable.selector_back2business_explore);
        return headerView;
    }

    @Override
    public void onGroupBuyQuery(ToStoreGroupBuyQ groupBuyModel) {
        // The refresh spinner is stopped before any checks, so it clears even when the response
        // has no content.
        if (swipe.isRefreshing()) {
            swipe.setRefreshing(false);
        }
        // A missing model, page or content list appends nothing and leaves the load-more state as
        // it was.
        if (groupBuyModel == null || groupBuyModel.getPage() == null || groupBuyModel.getPage().getContent() == null) {
            return;
        }
        int siz = groupBuyModel.getPage().getContent().size();
        for (int i = 0; i < siz; i++) {
            ToStoreGroupBuyQ.PageBean.ContentBean contentBean = groupBuyModel.getPage().getContent().get(i);
            // For type 1 every item is a plain row of kind 2. Other types group items by delivery
            // time: an item starts a group (kind 1) when it is first in its page or its
            // deliverTime differs from the previous item's. Times A, A, B give kinds 1, 2, 1.
            // Grouping restarts with each page, so the first item of page 2 is always kind 1.
            if (type == 1) {
                beans.add(new ToStoreGroupBuyBean(2, contentBean));
            } else {
                if (i > 0) {
                    ToStoreGroupBuyQ.PageBean.ContentBean contentBeanPer = groupBuyModel.getPage().getContent().get(i - 1);
                    if (contentBean.getDeliverTime().equals(contentBeanPer.getDeliverTime())) {
                        beans.add(new ToStoreGroupBuyBean(2, contentBean));
                    } else {
                        beans.add(new ToStoreGroupBuyBean(1, contentBean));
                    }
                } else {
                    beans.add(new ToStoreGroupBuyBean(1, contentBean));
                }
            }
        }
        adapter.notifyDataSetChanged();
        // An empty page ends load-more, and any other page lets the next scroll request more.
        if (siz == 0) {
            adapter.loadMoreEnd(false);
        } else {
            adapter.loadMoreComplete();
        }

        if (type == 1 && beans != null && beans.size() > 0) {
        }
    }

    @Override
    public void onSharePicLoaded(String shareUrl) {

    }
}
