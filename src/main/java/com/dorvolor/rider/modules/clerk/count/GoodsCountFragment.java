/*
 * Shows a list of goods counts, with a tab strip that chooses between an undated query and a
 * date-filtered one. Setup builds the tabs, then the recycler over goodsList, then the presenter.
 * initData empties goodsList and asks the presenter to load for queryDate, and the presenter
 * answers through onGoodsCountLoaded, which appends the results. Tab selection and the date picker
 * both set queryDate and then call initData, while pickedDate keeps the last picked date so the
 * second tab can reuse it.
 */
package com.dorvolor.rider.modules.clerk.count;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.aigestudio.datepicker.views.DatePicker;

import com.dorvolor.rider.R;
import com.dorvolor.rider.adapter.GoodsCountAdapter;
import com.dorvolor.rider.base.BaseFragment;
import com.dorvolor.rider.data.GoodsCountBean;
import com.dorvolor.rider.modules.clerk.count.presenter.CountPresenter;
import com.dorvolor.rider.modules.clerk.count.presenter.CountPresenterImpl;
import com.dorvolor.rider.modules.clerk.count.view.GoodsCountView;
import com.dorvolor.rider.utils.DateUtils;
import com.dorvolor.rider.utils.HeightAnimator;
import com.dorvolor.rider.utils.TabLayoutHelper;
import com.dorvolor.rider.view.DatePickerPopup2;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

public class GoodsCountFragment extends BaseFragment implements GoodsCountView {

    @BindView(R.id.tab)
    TabLayout tab;
    @BindView(R.id.tvDate)
    TextView tvDate;
    @BindView(R.id.lDate)
    LinearLayout lDate;
    @BindView(R.id.recycler)
    RecyclerView recycler;

    private List<String> tabTitles;
    private List<GoodsCountBean> goodsList;
    private GoodsCountAdapter adapter;
    /**
     * Passed to the presenter on every load; it is null on the first tab and before any date has
     * been picked.
     */
    private String queryDate = null;
    private DatePickerPopup2 datePicker;
    /**
     * Last date chosen in the picker; it stays null until a pick, so until then the second tab
     * also queries with null.
     */
    private String pickedDate = null;

    private CountPresenter countPresenter;
    private HeightAnimator heightAnimator;

    @Override
    protected int getLayoutId() {
        return 2131427465;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        initTabs();
        initRecycler();
        countPresenter = new CountPresenterImpl(this, context, presenter);
    }

    @Override
    protected void initData() {
        // Clearing before the load keeps rows from the previous query out of the new result,
        // because onGoodsCountLoaded only appends.
        if (goodsList.size() != 0) {
            goodsList.clear();
            adapter.notifyDataSetChanged();
        }
        countPresenter.loadGoodsCount(queryDate);
    }

    @Override
    public void onGoodsCountLoaded(List<GoodsCountBean> list) {
        // An empty result adds nothing, so after the clear in initData the adapter's empty view is
        // what stays on screen.
        if (list.size() != 0) {
            goodsList.addAll(list);
            adapter.notifyDataSetChanged();
        }
    }

    private void initRecycler() {
        // goodsList is the adapter's backing list; it is changed in place and the adapter
        // notified, never replaced.
        goodsList = new ArrayList<>();
        adapter = new GoodsCountAdapter(goodsList);
        recycler.setLayoutManager(new LinearLayoutManager(context));
        adapter.setEmptyView(createEmptyView());
        recycler.setAdapter(adapter);
    }

    private View createEmptyView() {
        View view = LayoutInflater.from(context).inflate(2131427597, recycler, false);
        TextView tvEmpty = view.findViewById(R.id.tvEmpty);
        tvEmpty.setText("暂无预售商品信息");
        return view;
    }

    private void initTabs() {
        tabTitles = new ArrayList<>();
        tabTitles = Arrays.asList(getResources().getStringArray(2130903041));
        for (int i = 0; i < tabTitles.size(); i++) {
            String t = tabTitles.get(i);
            View mCustomView = View.inflate(context, 2131427665, null);
            TextView tvTitle = (TextView) mCustomView.findViewById(R.id.title);
            tvTitle.setText(t);
            // The listener is attached only after the tabs are added, so it gets no callback for
            // the first tab that TabLayout selects on add; that tab's highlight colour is set here
            // by hand.
            if (i == 0) tvTitle.setTextColor(context.getResources().getColor(2131099795));
            tab.addTab(tab.newTab().setCustomView(mCustomView));
        }
        tab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                TextView tv = tab.getCustomView().findViewById(R.id.title);
                tv.setTextColor(context.getResources().getColor(2131099795));

                //height animation
                heightAnimator = HeightAnimator.getInstance();
                // Position 1 expands the date row lDate to a dimension-resource height; any other
                // position collapses it from its current layout height.
                if (tab.getPosition() == 1) {
                    int to = (int) context.getResources().getDimension(2131168244);
                    heightAnimator.animateHeight(to, 1, lDate);
                } else {
                    int height = lDate.getLayoutParams().height;
                    // If the row already has zero height, the handler returns here, leaving
                    // queryDate and the list as they were without reloading.
                    if (height != 0) {
                        heightAnimator.animateHeight(height, 0, lDate);
                    } else {
                        return;
                    }
                }

                // Positions other than 0 and 1 keep the current queryDate.
                switch (tab.getPosition()) {
                    case 0:
                        queryDate = null;
                        break;
                    case 1:
                        // Example: pick a date on tab 1, switch to tab 0 (queryDate becomes null),
                        // then switch back, and the same date is queried again from pickedDate.
                        queryDate = pickedDate;
                        break;
                }
                initData();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                TextView tv = tab.getCustomView().findViewById(R.id.title);
                // Resets the leaving tab's title to the unselected colour, pairing with the
                // highlight set in onTabSelected.
                tv.setTextColor(context.getResources().getColor(2131099831));
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        TabLayoutHelper.getInstance().setTabSpacing(tab, context, 20, 20);
    }

    public static GoodsCountFragment newInstance() {
        // The arguments bundle is empty, so the fragment takes no parameters.
        Bundle args = new Bundle();
        GoodsCountFragment fragment = new GoodsCountFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // heightAnimator is set only once a tab selection has happened, hence the null check
        // before cancelling.
        if (heightAnimator != null) heightAnimator.cancel();
    }

    @OnClick(R.id.lDate)
    public void onViewClicked() {
        Date date = new Date();
        // A new popup is built on each click, anchored to the recycler and opened at the current
        // year and month.
        datePicker = new DatePickerPopup2(context, 2);
        datePicker.show(recycler, Integer.valueOf(DateUtils.getYear(date)), Integer.valueOf(DateUtils.getMonth(date)), new DatePicker.OnDatePickedListener() {
            @Override
            public void onDatePicked(String date) {
                pickedDate = date;
                queryDate = date;
                // Shows only the text after the first hyphen, so a year-month-day string appears
                // as month-day.
                tvDate.setText(queryDate.substring(queryDate.indexOf("-") + 1));

                initData();
            }
        });
    }
}
