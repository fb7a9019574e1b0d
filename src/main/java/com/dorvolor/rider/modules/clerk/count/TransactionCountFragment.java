/*
 * Shows sales statistics for a store. A tab bar picks a statistics type and two date buttons pick
 * a custom range. Every change funnels into initData, which clears the detail list and asks the
 * presenter for new figures. The presenter answers through onTransactionCountLoaded, which writes
 * the summary totals and appends the detail rows to the list the adapter displays. Selecting tabs
 * 0 to 3 sends types 1 to 4 with the dates cleared, while tab 4 sends type 5 with the picked range
 * and reveals the date bar. initViews must run before any load, because it builds the list,
 * adapter and presenter that initData uses.
 */
package com.dorvolor.rider.modules.clerk.count;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.aigestudio.datepicker.views.DatePicker;

import com.dorvolor.rider.R;
import com.dorvolor.rider.adapter.TransactionCountAdapter;
import com.dorvolor.rider.base.ActivityStack;
import com.dorvolor.rider.base.BaseFragment;
import com.dorvolor.rider.data.TransactionCountBean;
import com.dorvolor.rider.modules.clerk.count.presenter.CountPresenter;
import com.dorvolor.rider.modules.clerk.count.presenter.CountPresenterImpl;
import com.dorvolor.rider.modules.clerk.count.view.TransactionCountView;
import com.dorvolor.rider.utils.DateUtils;
import com.dorvolor.rider.utils.HeightAnimator;
import com.dorvolor.rider.utils.ToastUtils;
import com.dorvolor.rider.view.DatePickerPopup2;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

public class TransactionCountFragment extends BaseFragment implements TransactionCountView {
    @BindView(R.id.l_date)
    LinearLayout lDate;
    @BindView(R.id.tv_start_date)
    TextView tvStartDate;
    @BindView(R.id.tv_end_date)
    TextView tvEndDate;
    @BindView(R.id.tv_expected_sale)
    TextView tvExpectedSale;
    @BindView(R.id.tv_total_sale)
    TextView tvTotalSale;
    @BindView(R.id.tv_total_actual)
    TextView tvTotalActual;
    @BindView(R.id.tv_total_allowance)
    TextView tvTotalAllowance;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.tv_order_num)
    TextView tvOrderNum;
    @BindView(R.id.tab)
    TabLayout tab;
    @BindView(R.id.tv_total_refund)
    TextView tvTotalRefund;
    /**
     * Always two decimals, so 12.5 shows as "12.50" and 3 as "3.00".
     */
    private DecimalFormat moneyFormat = new DecimalFormat("0.00");

    private DatePickerPopup2 datePicker;
    /**
     * Statistics type sent with each request. It starts at 1 to match the first tab, and tab
     * selection sets it to the tab position plus one.
     */
    private Integer type = 1;
    /**
     * startDate and endDate are what the next request sends, and setType clears them.
     * selectedStartDate and selectedEndDate keep the user's picks so that tab 4 can restore them.
     */
    private String startDate;
    private String endDate;
    private String selectedStartDate; //日期筛选时候记录startDate
    private String selectedEndDate;

    private CountPresenter requester;

    private TransactionCountAdapter detailAdapter;
    /**
     * Shared with the adapter, which is given this same instance, so it is cleared and refilled in
     * place rather than replaced.
     */
    private List<TransactionCountBean.DetailBean> details;

    private List<String> tabTitles;

    /**
     * Held so that onDestroy can cancel a date-bar animation that is still running.
     */
    private HeightAnimator slideHelper;


    /**
     * The arguments bundle is empty, and the fragment reads no arguments from it.
     */
    public static TransactionCountFragment newInstance() {
        Bundle args = new Bundle();
        TransactionCountFragment fragment = new TransactionCountFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_transaction_count;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops any height animation so it does not keep resizing lDate after the fragment is
        // destroyed.
        if (slideHelper != null) slideHelper.cancel();
    }

    @OnClick({R.id.btn_start_date, R.id.btn_end_date, R.id.btn_refund})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_start_date:
                Date date = new Date();
                // A fresh popup is made for each click and opened at the current year and month.
                datePicker = new DatePickerPopup2(context, 2);

                datePicker.show(recycler, Integer.valueOf(DateUtils.getYear(date)), Integer.valueOf
                        (DateUtils
                                .getMonth(date)), new DatePicker.OnDatePickedListener() {
                    @Override
                    public void onDatePicked(String value) {
                        datePicker = null;
                        startDate = value;
                        selectedStartDate = value;
                        // Shows only the text after the first hyphen. If there is no hyphen,
                        // indexOf gives -1, substring(0) is used and the whole value is shown.
                        tvStartDate.setText(value.substring(value.indexOf("-") + 1));
                        // Reloads only once an end date exists as well, so picking the start first
                        // just waits for the end.
                        if (!TextUtils.isEmpty(selectedEndDate)) {
                            initData();
                        }
                    }
                });
                break;
            case R.id.btn_end_date:
                // The end date needs a start date first, so any range that triggers a load from
                // here always has both ends.
                if (selectedStartDate == null) {
                    ToastUtils.show("请先选择开始日期");
                    return;
                }
                Date date1 = new Date();
                datePicker = new DatePickerPopup2(context, 2);
                datePicker.show(recycler, Integer.valueOf(DateUtils.getYear(date1)), Integer.valueOf
                        (DateUtils
                                .getMonth(date1)), new DatePicker.OnDatePickedListener() {
                    @Override
                    public void onDatePicked(String value) {
                        datePicker = null;
                        endDate = value;
                        selectedEndDate = value;
                        tvEndDate.setText(value.substring(value.indexOf("-") + 1));
                        // Reloads at once with whatever type is current.
                        initData();
                    }
                });
                break;
            case R.id.btn_refund:
                ActivityStack.getInstance().startActivity(TotalRefundActivity.class);
                break;
        }
    }

    private void initTabs() {
        tabTitles = new ArrayList<>();
        tabTitles = Arrays.asList(getResources().getStringArray(R.array.tab_count_titles));
        for (int i = 0; i < tabTitles.size(); i++) {
            String tabTitle = tabTitles.get(i);
            View view = View.inflate(context, R.layout.custom_tab, null);
            TextView tvTabTitle = (TextView) view.findViewById(R.id.title);
            tvTabTitle.setText(tabTitle);
            // Tab 0 starts selected and the listener is added only after the tabs, so its
            // highlight colour is set here by hand.
            if (i == 0) {
                tvTabTitle.setTextColor(context.getResources().getColor(R.color.c_0fcf88));
            }
            tab.addTab(tab.newTab().setCustomView(view));
        }
        tab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                View view = tab.getCustomView();
                TextView textView = (TextView) view.findViewById(R.id.title);
                textView.setTextColor(context.getResources().getColor(R.color.c_0fcf88));
                // Maps the tab position to position plus one. Tabs 0 to 3 go through setType,
                // which drops both dates and reloads.
                switch (tab.getPosition()) {
                    case 0:
                        setType(1);
                        break;
                    case 1:
                        setType(2);
                        break;
                    case 2:
                        setType(3);
                        break;
                    case 3:
                        setType(4);
                        break;
                    case 4:
                        // Tab 4 sets the type directly to keep the custom range. It restores the
                        // last picked dates and loads only when both exist; otherwise it waits for
                        // the date buttons.
                        type = 5;
                        startDate = selectedStartDate;
                        endDate = selectedEndDate;
                        if (startDate != null && endDate != null) {
                            initData();
                        }
                        break;
                }
                slideHelper = HeightAnimator.getInstance();
                // Only tab 4 shows the date bar. The other tabs animate it closed from its current
                // layout height, and skip the animation when that height is already 0.
                if (tab.getPosition() == 4) {
                    slideHelper.animateHeight((int) context.getResources().getDimension(R.dimen.c_56),
                            1, lDate);
                } else {
                    int heightPixels = lDate.getLayoutParams().height;
                    if (heightPixels == 0) { //已经是收起状态
                        return;
                    }
                    slideHelper.animateHeight(heightPixels, 0, lDate);
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                View view = tab.getCustomView();
                TextView textView = (TextView) view.findViewById(R.id.title);
                // Unselected tabs go back to black, so only the current tab stays highlighted.
                textView.setTextColor(context.getResources().getColor(R.color.black));
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    private void initRecycler() {
        details = new ArrayList<>();
        detailAdapter = new TransactionCountAdapter(details);
        recycler.setLayoutManager(new LinearLayoutManager(context));
        recycler.setAdapter(detailAdapter);
    }

    @Override
    protected void initData() {
        // Clears the old rows first because onTransactionCountLoaded appends. Without this, each
        // reload would stack onto the previous results.
        if (details.size() != 0) {
            details.clear();
            detailAdapter.notifyDataSetChanged();
        }
        // The dates may be null, as after setType, or a range picked by the user.
        requester.loadTransactionCount(type, startDate, endDate);
    }

    /**
     * 设置统计类型, 清空起止日期并重新加载
     */
    public void setType(Integer type) {
        this.type = type;
        startDate = null;
        endDate = null;
        initData();
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        initTabs();
        initRecycler();

        // Built last in setup. initData calls it, so no load may happen before initViews has run.
        requester = new CountPresenterImpl(this, context, presenter);
    }

    @Override
    public void onTransactionCountLoaded(TransactionCountBean data) {
        // Each summary amount goes through moneyFormat, while the order count is shown as a plain
        // integer.
        tvExpectedSale.setText(moneyFormat.format(data.getSummary().getExpectTotalAmount()));
        tvTotalSale.setText(moneyFormat.format(data.getSummary().getTotalAmount()));
        tvTotalActual.setText(moneyFormat.format(data.getSummary().getPayAmount()));
        tvTotalAllowance.setText(moneyFormat.format(data.getSummary().getDiscountAmount()));
        tvTotalRefund.setText(moneyFormat.format(data.getSummary().getRefundAmount()));
        tvOrderNum.setText(String.valueOf(data.getSummary().getOrderCount()));
        // Appends to the list that initData emptied, then refreshes the adapter.
        details.addAll(data.getDetail());
        detailAdapter.notifyDataSetChanged();
    }
}
