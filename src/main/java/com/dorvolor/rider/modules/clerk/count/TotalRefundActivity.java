/*
 * Shows refund totals for today and for history, each with a short preview list that can be
 * expanded, and can be filtered by a picked date. initData sets the date label, the presenter and
 * both recyclers. initView empties both lists and asks the presenter to load for queryDate. The
 * presenter answers through onTotalRefundLoaded, which stores the bean, fills the amounts and
 * appends up to three rows per list. The expand buttons read from that stored bean, so they rely
 * on a load having finished first.
 */
package com.dorvolor.rider.modules.clerk.count;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.aigestudio.datepicker.views.DatePicker;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dorvolor.rider.R;
import com.dorvolor.rider.adapter.RefundHistoryAdapter;
import com.dorvolor.rider.adapter.TodayRefundAdapter;
import com.dorvolor.rider.base.ActivityStack;
import com.dorvolor.rider.base.BaseActivity;
import com.dorvolor.rider.data.TotalRefundBean;
import com.dorvolor.rider.modules.clerk.count.presenter.CountPresenter;
import com.dorvolor.rider.modules.clerk.count.presenter.CountPresenterImpl;
import com.dorvolor.rider.modules.clerk.count.view.TotalRefundView;
import com.dorvolor.rider.modules.clerk.order.OrderDetailsActivity;
import com.dorvolor.rider.utils.DateUtils;
import com.dorvolor.rider.view.DatePickerPopup2;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class TotalRefundActivity extends BaseActivity implements TotalRefundView {

    @BindView(R.id.toolbarTitle)
    TextView toolbarTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tvDate)
    TextView tvDate;
    @BindView(R.id.tvTotalRefund)
    TextView tvTotalRefund;
    @BindView(R.id.tvTodayRefund)
    TextView tvTodayRefund;
    @BindView(R.id.recyclerToday)
    RecyclerView recyclerToday;
    @BindView(R.id.lMoreToday)
    LinearLayout lMoreToday;
    @BindView(R.id.tvHistoryRefund)
    TextView tvHistoryRefund;
    @BindView(R.id.recyclerHistory)
    RecyclerView recyclerHistory;
    @BindView(R.id.lMoreHistory)
    LinearLayout lMoreHistory;

    private TotalRefundBean refundBean;
    /**
     * Fixed two-decimal pattern: 12.5 shows as 12.50 and 3 as 3.00.
     */
    private DecimalFormat decimalFormat = new DecimalFormat("0.00");
    private TodayRefundAdapter todayAdapter;
    private RefundHistoryAdapter historyAdapter;
    /**
     * null means no date has been picked; the value is passed unchanged to the presenter.
     */
    private String queryDate = null;

    /**
     * Backing lists shared with the two adapters; they are changed in place and the adapters
     * notified.
     */
    private List<TotalRefundBean.TodayBean.ListBean> todayList;
    private List<TotalRefundBean.HistoryBean.ListBeanX> historyList;

    private CountPresenter presenter;
    private DatePickerPopup2 datePicker;

    @Override
    protected int getLayoutId() {
        return 2131427442;
    }

    @Override
    protected String getTitleText() {
        return "总退款金额";
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // The label starts as today's month-day until a date is picked.
        tvDate.setText(DateUtils.format(new Date(), "MM-dd"));
        // The presenter gets this activity both as its view and as its context, plus the base
        // class's loading helper.
        presenter = new CountPresenterImpl(this, this, loadingHelper);

        initRecyclers();
    }

    private void initRecyclers() {
        historyList = new ArrayList<>();
        todayList = new ArrayList<>();
        todayAdapter = new TodayRefundAdapter(todayList);
        LinearLayoutManager todayLlm = new LinearLayoutManager(this);
        todayLlm.setSmoothScrollbarEnabled(true);
        todayLlm.setAutoMeasureEnabled(true);
        recyclerToday.setLayoutManager(todayLlm);
        // Nested scrolling is turned off for this list, and the layout manager auto-measures so
        // the list's height follows its rows.
        recyclerToday.setHasFixedSize(true);
        recyclerToday.setNestedScrollingEnabled(false);
        todayAdapter.setEmptyView(createEmptyView(recyclerToday));
        recyclerToday.setAdapter(todayAdapter);
        todayAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(TotalRefundActivity.this, OrderDetailsActivity.class);
                // position indexes todayList, which holds only the rows currently shown (the
                // preview or all of them), so it matches the tapped row.
                intent.putExtra("orderNo", todayList.get(position).getOrderNo());
                ActivityStack.getInstance().startActivity(intent);
            }
        });

        historyAdapter = new RefundHistoryAdapter(historyList);
        LinearLayoutManager historyLlm = new LinearLayoutManager(this);
        historyLlm.setSmoothScrollbarEnabled(true);
        historyLlm.setAutoMeasureEnabled(true);
        recyclerHistory.setLayoutManager(historyLlm);
        recyclerHistory.setHasFixedSize(true);
        recyclerHistory.setNestedScrollingEnabled(false);
        historyAdapter.setEmptyView(createEmptyView(recyclerHistory));
        recyclerHistory.setAdapter(historyAdapter);
        historyAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(TotalRefundActivity.this, OrderDetailsActivity.class);
                intent.putExtra("orderNo", historyList.get(position).getOrderNo());
                ActivityStack.getInstance().startActivity(intent);
            }
        });
    }

    @OnClick({R.id.lMoreToday, R.id.lMoreHistory, R.id.lDate})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.lDate:
                Date date = new Date();
                // A fresh popup is created on each tap, anchored to the toolbar and opened at the
                // current year and month.
                datePicker = new DatePickerPopup2(this, 2);
                datePicker.show(toolbar, Integer.valueOf(DateUtils.getYear(date)), Integer.valueOf(DateUtils.getMonth(date)), new DatePicker.OnDatePickedListener() {
                    @Override
                    public void onDatePicked(String date) {
                        // After a pick, the popup reference is dropped, the label shows the part
                        // after the first hyphen, and initView reloads with the new date.
                        datePicker = null;
                        queryDate = date;
                        tvDate.setText(queryDate.substring(queryDate.indexOf("-") + 1));
                        initView();
                    }
                });
                break;
            case R.id.lMoreToday:
                // Replaces the three-row preview with every row from the last loaded bean, then
                // hides the button because nothing is left to reveal.
                todayList.clear();
                todayList.addAll(refundBean.getToday().getList());
                todayAdapter.notifyDataSetChanged();
                lMoreToday.setVisibility(View.GONE);
                break;
            case R.id.lMoreHistory:
                historyList.clear();
                historyList.addAll(refundBean.getHistory().getList());
                historyAdapter.notifyDataSetChanged();
                lMoreHistory.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    protected void initView() {
        // Clearing first matters because onTotalRefundLoaded only appends; without it, a reload
        // would add rows after the old ones.
        if (todayList.size() != 0) {
            todayList.clear();
            todayAdapter.notifyDataSetChanged();
        }
        if (historyList.size() != 0) {
            historyList.clear();
            historyAdapter.notifyDataSetChanged();
        }

        presenter.loadTotalRefund(queryDate);
    }

    @Override
    public void onTotalRefundLoaded(TotalRefundBean bean) {
        refundBean = bean;

        tvTotalRefund.setText(decimalFormat.format(bean.getTotalRefund()));
        tvTodayRefund.setText(decimalFormat.format(bean.getToday().getRefund()));
        tvHistoryRefund.setText(decimalFormat.format(bean.getHistory().getRefund()));

        int todaySize = bean.getToday().getList().size();
        int historySize = bean.getHistory().getList().size();

        // Takes at most the first three rows of each list: with todaySize 2 and historySize 5,
        // today gets 2 rows and history gets 3.
        for (int i = 0; i < 3; i++) {
            if (todaySize > i) {
                todayList.add(bean.getToday().getList().get(i));
            }
            if (historySize > i) {
                historyList.add(bean.getHistory().getList().get(i));
            }
        }

        // A more button appears only when its list has four or more rows, so a list of exactly
        // three is shown complete with no button.
        if (todaySize < 4) {
            lMoreToday.setVisibility(View.GONE);
        } else {
            lMoreToday.setVisibility(View.VISIBLE);
        }
        if (historySize < 4) {
            lMoreHistory.setVisibility(View.GONE);
        } else {
            lMoreHistory.setVisibility(View.VISIBLE);
        }
        // Both adapters are notified only after both lists are filled, so each redraws once.
        todayAdapter.notifyDataSetChanged();
        historyAdapter.notifyDataSetChanged();
    }

    private View createEmptyView(RecyclerView recyclerView) {
        // Each recycler gets its own empty view inflated against it, because one view can have
        // only one parent.
        View view = LayoutInflater.from(this).inflate(2131427597, recyclerView, false);
        TextView tvEmpty = view.findViewById(R.id.tvEmpty);
        tvEmpty.setText("暂无退款信息");
        return view;
    }
}
