/*
 * Lets a clerk search group-buy sales by keyword, channel tab, promotion type and date, and shows
 * the results in a paged list with pull-to-refresh. Every filter tap, tab switch, swipe or search
 * press ends in initView. initView clears the list, goes back to page 1 and asks the presenter for
 * data using the current queryType, dateType and selectedDate. Replies arrive in onGroupBuyQuery,
 * which wraps each item as a title row (type 1) or a normal row (type 2) and adds it to the
 * adapter's list. Load-more asks for the next page with the same filters.
 */
package com.dorvolor.rider.modules.clerk.tostore.groupbuy;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.aigestudio.datepicker.views.DatePicker;

import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.dorvolor.rider.R;
import com.dorvolor.rider.adapter.ToStoreGroupBuyAdapter;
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
 * Search screen for group-buy sales. Every new search resets paging and calls
 * presenter.getGroupBuyList, and results come back through onGroupBuyQuery. They are appended to
 * groupBuyList, the list the adapter was built with.
 */
public class ToStoreGroupBuySearchActivity extends BaseActivity implements GroupBuyCallback {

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
    @BindView(R.id.tv_doing)
    TextView tvDoing;
    @BindView(R.id.tv_today)
    TextView tvToday;
    @BindView(R.id.tv_yesterday)
    TextView tvYesterday;
    @BindView(R.id.tv_customize)
    TextView tvCustomize;
    @BindView(R.id.tv_next_day)
    TextView tvNextDay;
    @BindView(R.id.tv_shopping_pre_sale)
    TextView tvShoppingPreSale;
    @BindView(R.id.tv_shopping_solitaire)
    TextView tvShoppingSolitaire;
    @BindView(R.id.l_select_type)
    LinearLayout lSelectType;
    @BindView(R.id.v_store_solitaire)
    View vStoreSolitaire;
    @BindView(R.id.ed_search_contact)
    EditText edSearchContact;
    @BindView(R.id.tv_shopping_ping_tuan)
    TextView tvShoppingPingTuan;
    /**
     * Order matters: onTabSelect treats index 0 as the filterable channel and index 1 as the one
     * that forces queryType 2.
     */
    private String[] tabTitles = new String[]{"电商团购", "门店接龙"};
    private ArrayList<CustomTabEntity> tabEntities = new ArrayList<>();
    private ToStoreGroupBuyAdapter adapter;
    private HeightAnimator resourceHolder;
    private List<ToStoreGroupBuyBean> groupBuyList;
    private ClerkPresenterImpl presenter;
    private View emptyView;
    /**
     * 0 means selectedDate names one day (today, yesterday or a picked date); tv_doing sets 1 and
     * clears selectedDate to "".
     */
    private Integer dateType = 0;
    /**
     * pageIndex starts at 1; initView resets both values before every new search.
     */
    private int pageIndex = 1, pageSize = 20;
    private DatePickerPopup2 datePickerPopup;
    /**
     * Null until a date filter is chosen; on the first search with dateType 0, initView fills in
     * today's date.
     */
    private String selectedDate;
    /**
     * Values set here are 1 (tv_next_day, the default), 0, 4, 5, and 2 while the second tab is
     * shown.
     */
    private Integer queryType = 1;
    /**
     * Keeps the first tab's promotion choice while the second tab forces 2, so switching back
     * restores it.
     */
    private Integer lastQueryType = queryType;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_to_store_group_buy_search;
    }

    @Override
    protected String getTitleText() {
        return "团购销量搜索";
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        edSearchContact.setHint("请输入商品编号,商品名称");
        presenter = new ClerkPresenterImpl(this, this, loadingHelper);
        initTabs();
        initRecyclerAndRefresh();
    }

    private void initRecyclerAndRefresh() {
        groupBuyList = new ArrayList<>();
        // The adapter shares groupBuyList itself, so the screen changes only through edits to this
        // list followed by notifyDataSetChanged; assigning a new list would leave the adapter
        // showing the old one.
        adapter = new ToStoreGroupBuyAdapter(groupBuyList);
        recycler.setLayoutManager(new LinearLayoutManager(this));
        adapter.setEmptyView(handleBackExit());
        recycler.setAdapter(adapter);
        adapter.bindToRecyclerView(recycler);
        adapter.setOnLoadMoreListener(new com.chad.library.adapter.base.BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // A full last page means more may exist. For example, after page 1 returns 20
                // rows, 20 == 1 * 20, so page 2 is requested; if it returned 15, 15 != 20 and
                // load-more ends.
                if (groupBuyList.size() == pageIndex * pageSize) {
                    pageIndex++;
                    presenter.getGroupBuyList(edSearchContact.getText().toString(), queryType, dateType, selectedDate, pageSize, pageIndex);
                } else {
                    adapter.loadMoreEnd(false);
                }
            }
        }, recycler);
        swipe.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A pull reloads from page 1; onGroupBuyQuery turns the spinner off when the reply
                // arrives.
                initView();
            }
        });
    }

    private void initTabs() {
        for (int i = 0; i < tabTitles.length; i++) {
            tabEntities.add(new TabEntity(tabTitles[i]));
        }
        tab.setTabData(tabEntities);
        tab.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int index) {
                switch (index) {
                    case 0:
                        lSelectType.setVisibility(View.VISIBLE);
                        vStoreSolitaire.setVisibility(View.GONE);
                        // Example: with pre-sale (0) chosen, opening tab 1 saves 0 and sends 2;
                        // returning to tab 0 sends 0 again. onTabReselect does nothing, so tapping
                        // tab 1 again does not overwrite the saved value with 2.
                        queryType = lastQueryType;
                        break;
                    case 1:
                        lastQueryType = queryType;
                        queryType = 2;//门店接龙
                        lSelectType.setVisibility(View.GONE);
                        vStoreSolitaire.setVisibility(View.VISIBLE);
                        break;
                }
                // Any tab change starts a fresh search from page 1.
                initView();
            }

            @Override
            public void onTabReselect(int index) {

            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (resourceHolder != null) {
            resourceHolder.cancel();
        }
    }

    @OnClick({R.id.tv_doing, R.id.tv_today, R.id.tv_yesterday, R.id.tv_customize, R.id.tv_next_day,
            R.id.tv_shopping_pre_sale, R.id.tv_shopping_solitaire, R.id.search, R.id.tv_shopping_ping_tuan})
    public void onViewClicked(View view) {
        // Each filter first updates queryType or the date state, then reruns the search through
        // initView, then moves the highlight.
        switch (view.getId()) {
            case R.id.tv_next_day:
                queryType = 1;
                initView();
                highlightPromoTab(tvNextDay);
                break;
            case R.id.tv_shopping_pre_sale:
                queryType = 0;//预售
                initView();
                highlightPromoTab(tvShoppingPreSale);
                break;
            case R.id.tv_shopping_solitaire:
                queryType = 4;//接龙
                initView();
                highlightPromoTab(tvShoppingSolitaire);
                break;
            case R.id.tv_shopping_ping_tuan:
                queryType = 5;//拼团
                initView();
                highlightPromoTab(tvShoppingPingTuan);
                break;
            case R.id.tv_doing:
                dateType = 1;
                this.selectedDate = "";
                // The tv_doing filter is not sent together with queryType 5: it falls back to 1
                // and moves the highlight to tvNextDay.
                if (queryType == 5){
                    queryType = 1;
                    highlightPromoTab(tvNextDay);
                }
                initView();
                highlightDateTab(tvDoing);
                break;
            case R.id.tv_today:
                dateType = 0;
                this.selectedDate = DateUtils.formatDate(new Date());
                initView();
                highlightDateTab(tvToday);
                break;
            case R.id.tv_yesterday:
                dateType = 0;
                this.selectedDate = DateUtils.getYesterday();
                highlightDateTab(tvYesterday);
                initView();
                break;
            case R.id.tv_customize:
                // The popup is created only when needed. It is set to null after a pick, so the
                // next tap builds a new one that opens on the current year and month.
                if (datePickerPopup == null) {
                    datePickerPopup = new DatePickerPopup2(this, 1);
                }
                Date date = new Date();
                datePickerPopup.show(toolbar, Integer.valueOf(DateUtils.getYear(date)), Integer.valueOf(DateUtils.getMonth(date)), new DatePicker.OnDatePickedListener() {
                    @Override
                    public void onDatePicked(String currentDate) {
                        dateType = 0;
                        datePickerPopup = null;
                        tvCustomize.setText(currentDate);
                        // The picker's string is stored as given and used as the date parameter
                        // for the query.
                        ToStoreGroupBuySearchActivity.this.selectedDate = currentDate;

                        initView();
                        highlightDateTab(tvCustomize);
                    }
                });
                break;
            case R.id.search:
                // Reruns the query with the current text and filters.
                initView();
                break;
        }
    }

    @Override
    protected void initView() {
        // The list is cleared and the adapter notified before the request, so old rows are never
        // shown under new filters.
        if (groupBuyList.size() != 0) {
            groupBuyList.clear();
            adapter.notifyDataSetChanged();
        }
        pageIndex = 1;
        pageSize = 20;
        // Only a null date is replaced. The "" set by tv_doing goes with dateType 1 and is sent as
        // is.
        if (selectedDate == null && dateType == 0) {
            this.selectedDate = DateUtils.formatDate(new Date());
        }
        presenter.getGroupBuyList(edSearchContact.getText().toString(), queryType, dateType, selectedDate, pageSize, pageIndex);
    }

    /**
     * Builds the view shown when the list is empty. Passing recycler with attachToRoot false gives
     * it the recycler's layout params without adding it.
     */
    public View handleBackExit() {
        emptyView = LayoutInflater.from(this).inflate(R.layout.empty_view, recycler, false);
        ImageView emptyImage = (ImageView) emptyView.findViewById(R.id.emptyImage);
        emptyImage.setBackgroundResource(R.drawable.bg_empty);
        return emptyView;
    }

    /**
     * Resets all four date options to the plain look, then marks tvSelected. Callers pass one of
     * those four.
     */
    public void highlightDateTab(TextView tvSelected) {
        tvDoing.setBackgroundResource(R.drawable.shape_empty_bg);
        tvDoing.setTextColor(getResources().getColor(R.color.title_color));
        tvToday.setBackgroundResource(R.drawable.shape_empty_bg);
        tvToday.setTextColor(getResources().getColor(R.color.title_color));
        tvYesterday.setBackgroundResource(R.drawable.shape_empty_bg);
        tvYesterday.setTextColor(getResources().getColor(R.color.title_color));
        tvCustomize.setBackgroundResource(R.drawable.shape_empty_bg);
        tvCustomize.setTextColor(getResources().getColor(R.color.title_color));
        tvSelected.setBackgroundResource(R.drawable.rectangle_bg2);
        tvSelected.setTextColor(getResources().getColor(R.color.private_message_bg));
    }

    /**
     * Only the text color marks the chosen promotion; the background is left alone.
     */
    public void highlightPromoTab(TextView tvSelected) {
        tvNextDay.setTextColor(getResources().getColor(R.color.title_color));
        tvShoppingPreSale.setTextColor(getResources().getColor(R.color.title_color));
        tvShoppingSolitaire.setTextColor(getResources().getColor(R.color.title_color));
        tvShoppingPingTuan.setTextColor(getResources().getColor(R.color.title_color));

        tvSelected.setTextColor(getResources().getColor(R.color.c_32BB20));
    }

    @Override
    public void onGroupBuyQuery(ToStoreGroupBuyQ data) {
        // The spinner is stopped before the null check, so even an empty reply ends the refresh.
        if (swipe.isRefreshing()) {
            swipe.setRefreshing(false);
        }
        // A missing page or content leaves the list unchanged.
        if (data == null || data.getPage() == null || data.getPage().getContent() == null) return;

        int resourceSize = data.getPage().getContent().size();
        for (int i = 0; i < resourceSize; i++) {
            ToStoreGroupBuyQ.PageBean.ContentBean bean = data.getPage().getContent().get(i);
            // With queryType 1 every row is a normal row. Otherwise a row is a title when its
            // deliverTime differs from the item before it in the same page. Example: times A, A, B
            // give types 1, 2, 1. The comparison does not cross pages, so the first item of each
            // page is always a title.
            if (queryType == 1) {
                ToStoreGroupBuyBean toStoreGroupBuyBean = new ToStoreGroupBuyBean(2, bean);
                groupBuyList.add(toStoreGroupBuyBean);
            } else {// a title row (type 1) starts each new delivery time
                if (i > 0) {
                    ToStoreGroupBuyQ.PageBean.ContentBean preBean = data.getPage().getContent().get(i - 1);
                    if (bean.getDeliverTime().equals(preBean.getDeliverTime())) {
                        ToStoreGroupBuyBean toStoreGroupBuyBean = new ToStoreGroupBuyBean(2, bean);
                        groupBuyList.add(toStoreGroupBuyBean);
                    } else {
                        ToStoreGroupBuyBean toStoreGroupBuyBean = new ToStoreGroupBuyBean(1, bean);
                        groupBuyList.add(toStoreGroupBuyBean);
                    }
                } else {
                    ToStoreGroupBuyBean toStoreGroupBuyBean = new ToStoreGroupBuyBean(1, bean);
                    groupBuyList.add(toStoreGroupBuyBean);
                }
            }
        }
        adapter.notifyDataSetChanged();
        // An empty page stops load-more; otherwise loadMoreComplete lets the next scroll trigger
        // onLoadMoreRequested.
        if (resourceSize == 0) {
            adapter.loadMoreEnd(false);
        } else {
            adapter.loadMoreComplete();
        }
    }

    @Override
    public void onSharePicLoaded(String shareUrl) {

    }

}
