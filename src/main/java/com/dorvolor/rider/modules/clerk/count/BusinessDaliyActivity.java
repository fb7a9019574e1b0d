/*
 * Shows a daily business report screen and keeps the query state (rangeType, channelType and the
 * query dates) that every reload sends to the ClerkPresenter. Two tab bars drive it: tabTop
 * switches the line chart between two label/value sets, and tab either picks a preset range or
 * opens a date bar for custom dates. Tab changes, date picks and the two mode toggles update that
 * state and call initView. The presenter answers through onBusinessDailyCount, which fills the
 * summary, retailers, home and store text views, and through onGrossDetailsLoaded, which opens
 * GrossDetailsActivity. initData must run first, because it creates the chart lists and the
 * presenter and wires both tab bars.
 */
package com.dorvolor.rider.modules.clerk.count;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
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
import com.dorvolor.rider.base.ActivityStack;
import com.dorvolor.rider.base.BaseActivity;
import com.dorvolor.rider.data.BusinessDaliyCountBean;
import com.dorvolor.rider.data.GrossDetailsBean;
import com.dorvolor.rider.data.OrderCountInfoBean;
import com.dorvolor.rider.data.TabEntity;
import com.dorvolor.rider.modules.clerk.callback.BusinessCountCallback;
import com.dorvolor.rider.modules.clerk.callback.EmptyCallback;
import com.dorvolor.rider.modules.clerk.count.view.GrossDetailsView;
import com.dorvolor.rider.modules.clerk.presenter.ClerkPresenter;
import com.dorvolor.rider.modules.clerk.presenter.ClerkPresenterImpl;
import com.dorvolor.rider.utils.DateUtils;
import com.dorvolor.rider.utils.HeightAnimator;
import com.dorvolor.rider.utils.LogUtils;
import com.dorvolor.rider.utils.ToastUtils;
import com.dorvolor.rider.view.ArrowPopup;
import com.dorvolor.rider.view.DatePickerPopup2;
import com.dorvolor.rider.view.ImageArrowPopup;
import com.dorvolor.rider.view.ImagePopup;
import com.dorvolor.rider.view.ImageTextView;
import com.dorvolor.rider.view.SimpleLineChart;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * @desc : 营业日报
 */

public class BusinessDaliyActivity extends BaseActivity implements BusinessCountCallback, EmptyCallback, GrossDetailsView {

    @BindView(R.id.tab_top)
    CommonTabLayout tabTop;
    @BindView(R.id.tab)
    CommonTabLayout tab;
    @BindView(R.id.tv_start_date)
    TextView tvStartDate;
    @BindView(R.id.tv_end_date)
    TextView tvEndDate;

    //是否选定开始日期
    private String queryStartDate = null;
    //是否选定结束日期
    private String queryEndDate = null;

    /**
     * The user's last custom dates, kept apart from queryStartDate/queryEndDate. selectRange
     * clears the query pair but not these, so going back to the custom tab restores them.
     */
    private String pickedStartDate = null;
    private String pickedEndDate = null;

    /**
     * Set to 1 or 2 by the first two channel tabs through selectRange, and to 5 by the custom-date
     * tab. It goes to both presenter loads and is copied onto GrossDetailsBean.
     */
    private int rangeType = 1;  //查询时间范围类型
    /**
     * Set to 1 by the itv_bussiness click and to 2 by the itv_store_daliy click. It also decides
     * which sales hint popup case 2131296304 shows.
     */
    private int channelType = 1;  //查询类型

    /**
     * Titles for tabTop. Position 0 shows the 7-entry chart data; any other position shows the 30
     * set.
     */
    private String[] rangeTitles = {"7天", "30天"};
    private ArrayList<CustomTabEntity> rangeTabEntities = new ArrayList<>();

    /**
     * handleBackExit replaces this with a string-array resource, so the initial length of 5 is
     * never used.
     */
    private String[] channelTitles = new String[5];

    private ArrayList<CustomTabEntity> channelTabEntities = new ArrayList<>();

    //图表 7天选
    private List<String> dateLabels7;
    /**
     * Created empty in initData. showChart passes each label list to setXItem together with the
     * value list for the same span.
     */
    private List<String> dateLabels30;
    private List<Float> values7;
    private List<Float> values30;

    /**
     * Created in initData. Every data load in this class goes through it.
     */
    private ClerkPresenter presenter;

    @BindView(R.id.itv_bussiness)
    ImageTextView itvBussiness;
    @BindView(R.id.itv_store_daliy)
    ImageTextView itvStoreDaliy;
    @BindView(R.id.iv_store_sale)
    ImageView ivStoreSale;
    @BindView(R.id.iv_store_sale_name)
    ImageView ivStoreSaleName;
    @BindView(R.id.iv_store_solitaire)
    ImageView ivStoreSolitaire;
    @BindView(R.id.iv_store_solitaire_bear)
    ImageView ivStoreSolitaireBear;
    @BindView(R.id.lineChart)
    SimpleLineChart lineChart;
    @BindView(R.id.L_grossSolitaire)
    LinearLayout LGrossSolitaire;


    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;

    @BindView(R.id.Tv_saleName)
    TextView TvSaleName;
    @BindView(R.id.Tv_toHomeSaleName)
    TextView TvToHomeSaleName;
    @BindView(R.id.Tv_toStoreSaleName)
    TextView TvToStoreSaleName;

    /**
     * These three ImagePopups are built on the first click that needs them and then reused, so
     * each keeps the size it was given at construction.
     */
    ImagePopup businessArrowPopup;
    ImagePopup storeArrowPopup;
    ImagePopup storeSaleArrowPopup;
    /**
     * Reassigned from HeightAnimator.getInstance() on every channel-tab selection, and cancelled
     * in onDestroy.
     */
    private HeightAnimator layoutAnimator; //动画工具类

    @BindView(R.id.tv_totalSale)
    TextView tvTotalSale;
    @BindView(R.id.tv_orderNum)
    TextView tvOrderNum;
    @BindView(R.id.tv_totalAllowance)
    TextView tvTotalAllowance;
    @BindView(R.id.tv_refundTotal)
    TextView tvRefundTotal;
    @BindView(R.id.tv_refundTotalPrice)
    TextView tvRefundTotalPrice;
    @BindView(R.id.tv_toStoreSalePrice)
    TextView tvToStoreSalePrice;
    @BindView(R.id.tv_toStoreOrderNum)
    TextView tvToStoreOrderNum;
    @BindView(R.id.tv_toStoreTotalAllowance)
    TextView tvToStoreTotalAllowance;
    @BindView(R.id.tv_toStoreBear)
    TextView tvToStoreBear;


    @BindView(R.id.tv_toHomeGross)
    TextView tvToHomeGross;
    @BindView(R.id.L_toHomeGross)
    LinearLayout LToHomeGross;
    @BindView(R.id.tv_GrossOne)
    TextView tvGross;
    @BindView(R.id.L_gross)
    LinearLayout LGross;
    @BindView(R.id.tv_toStoreGross)
    TextView tvToStoreGross;
    @BindView(R.id.L_toStoreGross)
    LinearLayout LToStoreGross;
    @BindView(R.id.L_date)
    LinearLayout LDate;
    @BindView(R.id.iv_toHome)
    ImageView ivToHome;
    @BindView(R.id.iv_toStore)
    ImageView ivToStore;
    @BindView(R.id.tv_toHomeSalePrice)
    TextView tvToHomeSalePrice;
    @BindView(R.id.tv_toHomeOrderNum)
    TextView tvToHomeOrderNum;
    @BindView(R.id.tv_toHomeTotalAllowance)
    TextView tvToHomeTotalAllowance;
    @BindView(R.id.tv_solitaireBear)
    TextView tvSolitaireBear;
    @BindView(R.id.tv_solitaireAllowance)
    TextView tvSolitaireAllowance;
    @BindView(R.id.tv_solitaireSaleOrderNum)
    TextView tvSolitaireSaleOrderNum;
    @BindView(R.id.tv_solitaireSalePrice)
    TextView tvSolitaireSalePrice;
    @BindView(R.id.iv_GrossOne)
    ImageView ivGrossOne;
    @BindView(R.id.iv_GrossTwo)
    ImageView ivGrossTwo;
    @BindView(R.id.iv_GrossThree)
    ImageView ivGrossThree;
    @BindView(R.id.iv_solitaireBear)
    ImageView ivSolitaireBear;
    @BindView(R.id.iv_GrossSolitaire)
    ImageView ivGrossSolitaire;

    /**
     * Built on first use. bearPopup is shared by several click cases that anchor it to different
     * icons.
     */
    ArrowPopup grossPopup;
    ImageArrowPopup bearPopup;
    /**
     * Each date click builds a fresh DatePickerPopup2; the pick callbacks set this back to null.
     */
    private DatePickerPopup2 datePicker; //日期选择

    //业务类型 用户选择分页情况
    private void handleBackExit() {
        // Used only as the index of the while loop over channelTitles below.
        int i = 0;
        for (String title : rangeTitles) {
            // Entities are appended and never cleared, so this setup assumes it runs once;
            // initData is its only caller.
            rangeTabEntities.add(new TabEntity(title));
        }
        tabTop.setTabData(rangeTabEntities);
        tabTop.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                if (position == 0) {
                    // Position 0 passes 7. Other positions pass 10, which showChart handles like
                    // any value other than 7 and shows the 30 set.
                    showChart(7);
                } else {
                    showChart(10);
                }
            }

            @Override
            public void onTabReselect(int position) {

            }


        });

        // The length of this resource array sets how many channel tabs are built.
        channelTitles = this.getResources().getStringArray(2130903040);

        while (i < channelTitles.length) {
            channelTabEntities.add(new TabEntity(channelTitles[i]));
            i++;
        }
        tab.setTabData(channelTabEntities);
        tab.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Positions 0 and 1 map to range types 1 and 2 and reload at once. Other positions
                // beyond 2 leave the query alone but still collapse the date bar below.
                switch (position) {
                    case 0:
                        selectRange(1);
                        break;
                    case 1:
                        selectRange(2);
                        break;
                    case 2: //自选日期范围
                        // Custom range: restores the remembered picks and reloads only if both
                        // exist. Otherwise the reload waits for the date-picker callbacks, which
                        // call initView themselves.
                        rangeType = 5;
                        queryStartDate = pickedStartDate;
                        queryEndDate = pickedEndDate;
                        if (queryStartDate != null && queryEndDate != null) {
                            initView();
                        }
                        break;
                }
                layoutAnimator = HeightAnimator.getInstance();
                // 1 展开日期栏，0 收起日期栏
                if (position == 2) {
                    layoutAnimator.animate((int) getResources().getDimension(2131166769), 1, LDate);
                } else {
                    // Reads the date bar's current layout height. A value of 0 means it is already
                    // collapsed, so no animation starts.
                    float dateHeight = LDate.getLayoutParams().height;
                    if (dateHeight == 0) return;
                    // Example: after position 2 expands the bar to the dimension height, selecting
                    // position 0 animates from that height down to 0.
                    layoutAnimator.animate((int) dateHeight, 0, LDate);
                }
            }

            @Override
            public void onTabReselect(int position) {
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops any height animation still running on LDate once the activity is torn down.
        if (layoutAnimator != null)
            layoutAnimator.cancel();
    }

    /**
     * A single handler for every bound click. It dispatches on the view id and either changes
     * query state and reloads, asks for gross details, or shows a hint popup.
     */
    @OnClick({2131296315, 2131296292, R.id.l_gross,
            R.id.l_to_store_gross, R.id.l_to_home_gross, R.id.itv_bussiness,
            R.id.itv_store_daliy, R.id.tv_gross, R.id.tv_to_home_gross, R.id.tv_to_store_gross,
            2131297103, R.id.l_gross_solitaire, 2131296313, 2131296319,
            2131296304, 2131296323, 2131296318})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case 2131296315: //选择开始日期
                // The current date only sets the year and month the picker opens on.
                Date date = new Date();
                datePicker = new DatePickerPopup2(this, 2);
                datePicker.show(toolbar, Integer.valueOf(DateUtils.getYear(date)), Integer.valueOf(DateUtils.getMonth(date)), new DatePicker.OnDatePickedListener() {
                    @Override
                    public void onDatePicked(String Date) {
                        // One pick sets both start and end to the same date, so a single pick
                        // queries a one-day range until an end date is chosen.
                        datePicker = null; //选择后关闭日历视图，使日历视图随时都是新的
                        queryStartDate = Date;
                        pickedStartDate = Date;
                        queryEndDate = Date;
                        pickedEndDate = Date;
                        // Cuts the text up to the first hyphen, so a year-month-day string shows
                        // as month-day. A string with no hyphen shows whole, because indexOf
                        // returns -1.
                        tvStartDate.setText(Date.substring(Date.indexOf("-") + 1));
                        tvEndDate.setText(Date.substring(Date.indexOf("-") + 1));
                        // pickedEndDate was just set to Date, so this fails only when the picked
                        // string is empty.
                        if (!TextUtils.isEmpty(pickedEndDate)) {
                            initView();
                        }
                    }
                });
                break;
            case 2131296292: //选择结束日期
                // An end date can only be picked after a start date; otherwise a toast is shown
                // and nothing changes.
                if (pickedStartDate == null) {
                    ToastUtils.show("请先选择开始日期");
                    return;
                }
                Date date1 = new Date();
                datePicker = new DatePickerPopup2(this, 2);
                datePicker.show(toolbar, Integer.valueOf(DateUtils.getYear(date1)), Integer.valueOf(DateUtils.getMonth(date1)), new DatePicker.OnDatePickedListener() {
                    @Override
                    public void onDatePicked(String date) {
                        datePicker = null;
                        // Only the end changes; the start from the earlier pick is kept.
                        queryEndDate = date;
                        pickedEndDate = date;
                        tvEndDate.setText(date.substring(date.indexOf("-") + 1));
                        initView();
                    }
                });
                break;
            case R.id.itv_bussiness://点击切换业务类目
                // Chart colours are set only when switching to business mode; the store-daily
                // branch leaves them as they are.
                lineChart.setColors(getResources().getColor(2131099795), getResources().getColor(2131099791));
                updateHeaderLabels(true);
                // channelType is set before initView so the reload uses the new mode.
                channelType = 1;
                initView();
                break;
            case R.id.itv_store_daliy://这是店铺日报
                updateHeaderLabels(false);
                channelType = 2;
                initView();
                break;
            case R.id.l_to_home_gross:
                if (bearPopup == null) {
                    bearPopup = new ImageArrowPopup(this);
                }
                bearPopup.showAbove(ivGrossThree);
                break;
            case R.id.l_to_store_gross:
                if (bearPopup == null) {
                    bearPopup = new ImageArrowPopup(this);
                }
                bearPopup.showAbove(ivGrossTwo);
                break;
            case R.id.l_gross:
                if (grossPopup == null) {
                    grossPopup = new ArrowPopup(this);
                }
                grossPopup.showAbove(ivGrossOne);
                break;
            case R.id.l_gross_solitaire:
                if (bearPopup == null) {
                    bearPopup = new ImageArrowPopup(this);
                }
                bearPopup.showAbove(ivGrossSolitaire);
                break;
            case R.id.tv_gross:
                // These four cases differ only in the type argument: null, STORE, HOME or
                // RETAILERS. Each sends the current range and query dates, and the reply arrives
                // in onGrossDetailsLoaded.
                presenter.loadGrossDetails(rangeType, channelType, null, queryStartDate, queryEndDate);
                break;
            case 2131297103:
                presenter.loadGrossDetails(rangeType, channelType, "STORE", queryStartDate, queryEndDate);
                break;
            case R.id.tv_to_home_gross:
                presenter.loadGrossDetails(rangeType, channelType, "HOME", queryStartDate, queryEndDate);
                break;
            case R.id.tv_to_store_gross:
                presenter.loadGrossDetails(rangeType, channelType, "RETAILERS", queryStartDate, queryEndDate);
                break;
            case 2131296318:
                // storeArrowPopup keeps the size given when it is first created. The store sales
                // hint, which needs other dimensions, uses its own popup.
                if (storeArrowPopup == null)
                    storeArrowPopup = new ImagePopup(this, (int) getResources().getDimension(2131167676), (int) getResources().getDimension(2131166569));
                storeArrowPopup.showImage(ivStoreSolitaire, 2131230995, (int) getResources().getDimension(2131165570));
                break;
            case 2131296319:
                if (bearPopup == null) {
                    bearPopup = new ImageArrowPopup(this);
                }
                bearPopup.showWithImage(ivStoreSolitaireBear, 2131230896);
                break;
            case 2131296313:
                if (bearPopup == null) {
                    bearPopup = new ImageArrowPopup(this);
                }
                bearPopup.showWithImage(ivSolitaireBear, 2131230896);
                break;
            case 2131296304:
                // 店铺日报与业务日报显示不同的提示图
                if (channelType == 2) {
                    // Only in mode 2. The break inside this block leaves the switch, so the
                    // business popup below is used for every other channelType.
                    if (storeSaleArrowPopup == null)
                        storeSaleArrowPopup = new ImagePopup(this, (int) getResources().getDimension(2131167980), (int) getResources().getDimension(2131166635));
                    storeSaleArrowPopup.showImage(ivStoreSale, 2131231175, (int) getResources().getDimension(2131166213));
                    break;
                }
                if (businessArrowPopup == null)
                    businessArrowPopup = new ImagePopup(this, (int) getResources().getDimension(2131167629), (int) getResources().getDimension(2131168044));
                businessArrowPopup.showImage(ivStoreSale, 2131231176, (int) getResources().getDimension(2131166412));
                break;
            case 2131296323:
                // Shares storeArrowPopup with case 2131296318, so both show it at the size from
                // whichever case built it first.
                if (storeArrowPopup == null)
                    storeArrowPopup = new ImagePopup(this, (int) getResources().getDimension(2131167676), (int) getResources().getDimension(2131166569));
                storeArrowPopup.showImage(ivStoreSaleName, 2131230994, (int) getResources().getDimension(2131165570));
                break;
        }
    }

    @Override
    protected void initView() {
        // Reloads the counts for the current channel, range and dates. The dates are null for
        // preset ranges; results come back through onBusinessDailyCount.
        presenter.loadBusinessDailyCount(channelType, rangeType, queryStartDate, queryEndDate);
    }

    public void selectRange(Integer range) {
        // Clears only the query dates; pickedStartDate and pickedEndDate survive for a later
        // return to the custom tab.
        rangeType = range;
        queryStartDate = null;
        queryEndDate = null;
        initView();
    }

    public void applyTheme(boolean isBusiness) {
        // Both branches take the same colour resource, so tab indicator and text colours look
        // alike in both modes. Only the two toggle views swap background and text colour.
        int color;
        if (isBusiness) {
            color = getResources().getColor(2131099795);
            itvBussiness.setBg(2131230838);
            itvBussiness.setTvColor(2131099795);
            itvStoreDaliy.setBg(2131230855);
            itvStoreDaliy.setTvColor(2131099833);
        } else {
            color = getResources().getColor(2131099795);
            itvBussiness.setBg(2131230837);
            itvBussiness.setTvColor(2131099833);
            itvStoreDaliy.setBg(2131230856);
            itvStoreDaliy.setTvColor(2131099795);
        }
        tab.setIndicatorColor(color);
        tab.setTextSelectColor(color);
        tabTop.setIndicatorColor(color);
        tabTop.setTextSelectColor(color);
        // Set the same way in both modes.
        ivToHome.setBackgroundResource(2131099795);
        ivToStore.setBackgroundResource(2131099795);
    }

    //折线图，显示7天数据
    private void showChart(int number) {
        // Any number other than 7 selects the 30-entry set.
        if (number == 7) {
            lineChart.setXItem(dateLabels7);
            lineChart.setData(values7);
        } else {
            lineChart.setXItem(dateLabels30);
            lineChart.setData(values30);
        }
    }


    @Override
    protected int getLayoutId() {
        return 2131427359;
    }

    @Override
    protected String getTitleText() {
        return "营业日报";
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        dateLabels7 = new ArrayList<>();
        dateLabels30 = new ArrayList<>();
        values7 = new ArrayList<>();
        values30 = new ArrayList<>();
        // The activity fills four callback roles, and loadingHelper comes from BaseActivity.
        // handleBackExit runs after the lists and presenter exist, since its listeners use both.
        presenter = new ClerkPresenterImpl(this, this, this, this, this.loadingHelper);
        handleBackExit();
    }

    @Override
    public void onOrderCount(OrderCountInfoBean data) {
    }

    /**
     * Applies the theme first, then sets labels and the visibility of the gross rows. True hides
     * the gross rows: INVISIBLE keeps their space, while GONE collapses LToHomeGross. The home and
     * store label texts are the same in both branches.
     */
    public void updateHeaderLabels(boolean isPlatform) {
        applyTheme(isPlatform);
        if (isPlatform) {
            TvSaleName.setText("今日实时销售");
            TvToHomeSaleName.setText("实时销售额");
            TvToStoreSaleName.setText("电商销售额");
            LGross.setVisibility(View.INVISIBLE);
            LToHomeGross.setVisibility(View.GONE);
            LToStoreGross.setVisibility(View.INVISIBLE);
            LGrossSolitaire.setVisibility(View.INVISIBLE);
        } else {
            TvSaleName.setText("线上实时销售");
            TvToHomeSaleName.setText("实时销售额");
            TvToStoreSaleName.setText("电商销售额");
            LGross.setVisibility(View.VISIBLE);
            LToHomeGross.setVisibility(View.VISIBLE);
            LToStoreGross.setVisibility(View.VISIBLE);
            LGrossSolitaire.setVisibility(View.VISIBLE);

        }

    }


    @Override
    public void onBusinessDailyCount(BusinessDaliyCountBean data) {
        // Each section getter is dereferenced directly, so data and its summary, retailers, home
        // and store parts must all be non-null.
        tvTotalSale.setText(String.valueOf(data.getSummary().getTotalAmount()));      //总销售额
        tvOrderNum.setText(String.valueOf(data.getSummary().getOrderCount()));        //总订单数
        tvTotalAllowance.setText(String.valueOf(data.getSummary().getDiscountAmount())); //总补贴额
        tvRefundTotal.setText(String.valueOf(data.getSummary().getRefundCount()));    //退款总订单
        tvRefundTotalPrice.setText(String.valueOf(data.getSummary().getRefundAmount()));  //退款总金额

        // The retailers section fills the tvToStore views; the store section below fills the
        // tvSolitaire views.
        tvToStoreSalePrice.setText(String.valueOf(data.getRetailers().getTotalAmount()));             //电商销售额
        tvToStoreOrderNum.setText(String.valueOf(data.getRetailers().getOrderCount()));               //订单数
        tvToStoreTotalAllowance.setText(String.valueOf(data.getRetailers().getDiscountAmount()));     //总补贴额
        tvToStoreBear.setText(String.valueOf(data.getRetailers().getStoreServiceCharge()));           //承担补贴

        tvToHomeSalePrice.setText(String.valueOf(data.getHome().getTotalAmount()));    //到家实时销售额
        tvToHomeOrderNum.setText(String.valueOf(data.getHome().getOrderCount()));      //到家实时订单
        tvToHomeTotalAllowance.setText(String.valueOf(data.getHome().getDiscountAmount())); //到家实时总补贴额

        tvSolitaireBear.setText(String.valueOf(data.getStore().getStoreServiceCharge()));     //店铺实时承担补贴额
        tvSolitaireAllowance.setText(String.valueOf(data.getStore().getDiscountAmount()));    //店铺实时总补贴额
        tvSolitaireSaleOrderNum.setText(String.valueOf(data.getStore().getOrderCount()));     //店铺实时订单
        tvSolitaireSalePrice.setText(String.valueOf(data.getStore().getTotalAmount()));       //店铺实时销售额
    }

    @Override
    public void onGrossDetailsLoaded(GrossDetailsBean bean) {
        // Logs the list size, using 0 when the list is null.
        LogUtils.debug("dev  -->", "" + (bean.getList() == null ? 0 : bean.getList().size()));
        // A null or empty list opens nothing and gives the user no feedback.
        if (bean.getList() != null && bean.getList().size() != 0) {
            Intent intent = new Intent(this, GrossDetailsActivity.class);
            // The current rangeType is set on the bean before it is put into the Intent, so the
            // details screen gets it along with the list.
            bean.setRange(rangeType);
            intent.putExtra("bean", bean);
            // Started through ActivityStack rather than directly on this activity.
            ActivityStack.getInstance().startActivity(intent);
        }
    }
}
