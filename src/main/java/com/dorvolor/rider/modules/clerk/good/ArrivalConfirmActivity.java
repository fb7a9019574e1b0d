/*
 * Lets a store flag goods rows with setNoArrival, one row at a time through a confirm dialog or
 * several at once through checkboxes. A left list of categories filters a paged right list of
 * goods. Categories load once through GoodsStockPresenter, goods pages come back in
 * onArrivalConfirm, and flagged rows come back in onArrivalError as comma-separated positions.
 * initView, a category click and load-more each reset or advance the shared paging, category and
 * selection state before calling confirmArrival. The count shown in tvSelectNumber is the number
 * that the batch actions read back.
 */
package com.dorvolor.rider.modules.clerk.good;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dorvolor.rider.R;
import com.dorvolor.rider.adapter.ArrivalConfirmAdapter;
import com.dorvolor.rider.adapter.ArrivalConfirmAdapter2;
import com.dorvolor.rider.adapter.GoodCategoryAdapter;
import com.dorvolor.rider.base.ActivityStack;
import com.dorvolor.rider.base.BaseActivity;
import com.dorvolor.rider.base.UserSession;
import com.dorvolor.rider.callback.RefreshCallback;
import com.dorvolor.rider.data.ArrivalConfirmBean;
import com.dorvolor.rider.data.GoodCategoryBean;
import com.dorvolor.rider.modules.clerk.good.view.ArrivalConfirmListener;
import com.dorvolor.rider.modules.clerk.good.view.GoodCategoryListener;
import com.dorvolor.rider.modules.clerk.good.manage.GoodsStockPresenter;
import com.dorvolor.rider.modules.clerk.good.manage.GoodsStockPresenterImpl;
import com.dorvolor.rider.view.ConfirmDialog2;

import java.util.ArrayList;
import java.util.List;

/**
 * 到货确认页面。
 *
 */

public class ArrivalConfirmActivity extends BaseActivity implements GoodCategoryListener, ArrivalConfirmListener {

    @BindView(R.id.recycler_left)
    RecyclerView recyclerLeft;
    @BindView(R.id.recycler_right)
    RecyclerView recyclerRight;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.edContact)
    EditText edContact;
    @BindView(R.id.swipe)
    SwipeRefreshLayout swipe;
    @BindView(R.id.tvSelectNumber)
    TextView tvSelectNumber;
    @BindView(R.id.recycler_selected)
    RecyclerView recyclerSelected;
    private GoodCategoryAdapter categoryAdapter;
    private ArrivalConfirmAdapter goodsAdapter;
    private List<GoodCategoryBean> categories;
    private List<ArrivalConfirmBean.ListBean> goods;
    /**
     * Index of the highlighted row in categories; a click clears this row's flag before the index
     * moves.
     */
    private int currentCategoryIndex = 0;
    private GoodsStockPresenter presenter;
    /**
     * Stays 1 and is the first argument of every confirmArrival call.
     */
    private int queryTypeValue = 1;
    private String storeNo;
    private View headerView;
    /**
     * 1-based page of goods; onArrivalConfirm replaces the rows when it is 1 and appends them
     * otherwise.
     */
    private int pageNo = 1;
    /**
     * Starts at 10, the value category clicks and load-more use until initView sets it to 20.
     */
    private int pageSize = 10;
    /**
     * null after initView, so that query carries no category; a category click sets it to the
     * clicked category's id.
     */
    private String categoryId;
    /**
     * Mirrors the select-all icon; updateSelectAllState recomputes it from the rows' flags.
     */
    private boolean allSelected;
    @BindView(R.id.ivAllSelect)
    ImageView ivAllSelect;
    private ArrivalConfirmAdapter2 selectedAdapter;
    /**
     * Rows shown in the selected panel; the list and its adapter are created on the first
     * tv_confirm that opens the panel, and the list is refilled each time the panel opens.
     */
    private List<ArrivalConfirmBean.ListBean> selectedGoods;
    @BindView(R.id.lSelected)
    LinearLayout lSelected;
    /**
     * One dialog, created on first use and shared by single and batch confirmation.
     */
    private ConfirmDialog2 confirmDialog;
    @BindView(R.id.rBottom)
    RelativeLayout rBottom;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_arrival_confirm;
    }

    @Override
    protected void initData(Bundle arg0) {
        // The lists are created before initAdapters hands them to the adapters; later code edits
        // them in place and then notifies the adapters.
        goods = new ArrayList<>();
        categories = new ArrayList<>();
        storeNo = UserSession.getInstance().getUserInfo().getStoreNo();
        presenter = new GoodsStockPresenterImpl(this, this, this,
                loadingHelper);
        initAdapters();
        // The results arrive in onCategoriesLoaded.
        presenter.loadCategories();
    }

    private void initAdapters() {
        categoryAdapter = new GoodCategoryAdapter(categories);
        recyclerLeft.setLayoutManager(new LinearLayoutManager(this));
        recyclerLeft.setAdapter(categoryAdapter);
        categoryAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                // The old highlight is cleared and both rows are redrawn before the index moves,
                // so only one category stays flagged.
                categories.get(currentCategoryIndex).setSelect(false);
                categoryAdapter.notifyItemChanged(currentCategoryIndex);

                currentCategoryIndex = position;

                categories.get(currentCategoryIndex).setSelect(true);
                categoryAdapter.notifyItemChanged(currentCategoryIndex);

                // A new category restarts at page 1 and drops any selection; the old rows stay
                // until onArrivalConfirm replaces them, since pageNo is 1.
                pageNo = 1;
                ivAllSelect.setImageResource(R.mipmap.ic_circle_off);
                allSelected = false;
                showSelectedCount(0);
                if (lSelected.getVisibility() == View.VISIBLE) {
                    lSelected.setVisibility(View.GONE);
                }
                categoryId = categories.get(position).getId();
                presenter.confirmArrival(queryTypeValue,
                        storeNo, edContact.getText().toString(), categoryId,
                        pageNo, pageSize);
            }

        });

        goodsAdapter = new ArrivalConfirmAdapter(goods);
        recyclerRight.setLayoutManager(new LinearLayoutManager(this));
        recyclerRight.setAdapter(goodsAdapter);
        // The view from handleBackExit is shown whenever goods is empty.
        goodsAdapter.setEmptyView(handleBackExit());
        goodsAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.tv_arrival_reason:
                        if (confirmDialog == null) {
                            confirmDialog = new ConfirmDialog2(ArrivalConfirmActivity.this);
                        }
                        confirmDialog.display(recyclerRight, "确认未到货吗？", new RefreshCallback() {
                            @Override
                            public void onRefresh() {
                                // Sends one id and its row position as strings; the position is a
                                // single index, which is one of the forms that onArrivalError
                                // parses.
                                presenter.markStockChecked(String.valueOf(goods.get(position).getId()), String.valueOf(position));
                            }
                        });

                        break;

                    case R.id.checkbox_goods_select:
                        // Toggles one row, then recomputes the select-all state and the count.
                        boolean isSelect = !goods.get(position).isSelect();
                        goods.get(position).setSelect(isSelect);
                        goodsAdapter.notifyItemChanged(position);
                        updateSelectAllState();
                        break;
                }

            }
        });
        goodsAdapter.bindToRecyclerView(recyclerRight);

        goodsAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // A full last page means more rows may exist. With pageSize 20 and pageNo 2, 40
                // rows ask for page 3, while 37 rows end loading. Select-all is turned off before
                // the next page's unselected rows arrive.
                if (goods.size() == pageNo * pageSize) {
                    allSelected = false;
                    refreshSelectAllIcon();
                    pageNo++;
                    presenter.confirmArrival(queryTypeValue,
                            storeNo, edContact.getText().toString(), categoryId,
                            pageNo, pageSize);
                } else {
                    goodsAdapter.loadMoreEnd(false);
                }
            }
        }, recyclerRight);

        swipe.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh goes through the same full reset as search.
                initView();
            }
        });
    }

    @Override
    public void onArrivalConfirm(ArrivalConfirmBean arrivalConfirmBean) {
        // Page 1 replaces the rows and later pages append to them. A page with no rows ends
        // load-more; otherwise the footer is made ready for the next request.
        if (pageNo == 1 && goods.size() != 0){
            goods.clear();
        }
        goods.addAll(arrivalConfirmBean.getList());
        goodsAdapter.notifyDataSetChanged();
        if (swipe.isRefreshing()) {
            swipe.setRefreshing(false);
        }
        if (arrivalConfirmBean.getList().size() == 0) {
            goodsAdapter.loadMoreEnd(false);
        }else {
            goodsAdapter.loadMoreComplete();
        }
    }

    @Override
    public void onArrivalError(String position) {

        // Any open selected panel is closed, because the rows it lists may now be flagged.
        if (lSelected.getVisibility() == View.VISIBLE) {
            lSelected.setVisibility(View.GONE);
        }

        // positions come as a comma-separated list
        while (position.indexOf(",") != -1) {
            String currentPosition = position.substring(0, position.indexOf(","));
            goods.get(Integer.valueOf(currentPosition)).setNoArrival(true);
            goodsAdapter.notifyItemChanged(Integer.valueOf(currentPosition));
            position = position.substring(position.indexOf(",") + 1);
        }
        goods.get(Integer.valueOf(position)).setNoArrival(true);
        goodsAdapter.notifyItemChanged(Integer.valueOf(position));
        // Flagged rows drop out of countArrivable, so the icon refresh also updates the shown
        // count.
        allSelected = false;
        refreshSelectAllIcon();
    }

    @Override
    public void onCategoriesLoaded(List<GoodCategoryBean> categories) {
        // A first entry with id "-1" is added and starts selected, which matches
        // currentCategoryIndex 0. Each call adds to the existing list rather than replacing it.
        GoodCategoryBean categoryBean = new GoodCategoryBean();
        categoryBean.setId("-1");
        categoryBean.setCategoryName("全部");
        categoryBean.setSelect(true);
        this.categories.add(categoryBean);
        this.categories.addAll(categories);
        categoryAdapter.notifyDataSetChanged();
    }

    @Override
    protected String getTitleText() {
        return "到货确认";
    }

    @Override
    protected void initView() {
        // Full reset used by search and pull-to-refresh. It sets page 1 with 20 rows, no category
        // filter, no selection, the first category highlighted, an empty list and a hidden panel,
        // and then sends a new query.
        pageNo = 1;
        pageSize = 20;
        categoryId = null;
        ivAllSelect.setImageResource(R.mipmap.ic_circle_off);
        allSelected = false;
        showSelectedCount(0);

        // The highlights are rewritten only when the first category is not already selected.
        if (categories.size() != 0 && !categories.get(0).isSelect()) {
            for (GoodCategoryBean category : categories) {
                category.setSelect(false);
            }
            categories.get(0).setSelect(true);
            currentCategoryIndex = 0;
            categoryAdapter.notifyDataSetChanged();
        }
        if (goods != null) {
            goods.clear();
            goodsAdapter.setNewData(goods);
            goodsAdapter.notifyDataSetChanged();
        }

        if (lSelected.getVisibility() == View.VISIBLE) {
            lSelected.setVisibility(View.GONE);
        }
        presenter.confirmArrival(queryTypeValue,
                storeNo, edContact.getText().toString(), categoryId,
                pageNo, pageSize);
    }

    public View handleBackExit() {
        // Inflated with recyclerRight as parent but not attached to it; the result becomes the
        // goods list's empty view.
        headerView = LayoutInflater.from(this).inflate(R.layout.head_recycler_exit, recyclerRight, false);
        ImageView ivButton = (ImageView) headerView.findViewById(R.id.ivAction);
        ivButton.setBackgroundResource(R.mipmap.ic_qbdh);
        return headerView;
    }

    @OnClick({R.id.back, R.id.tv_cancel, R.id.iv_all_select, R.id.search, R.id.tv_ok, R.id.tv_confirm, R.id.tv_submit, R.id.clear})
    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.tv_cancel:
            case R.id.iv_all_select:
                // tv_cancel and iv_all_select both toggle every loaded row, including rows flagged
                // no-arrival, although countArrivable leaves those rows out.
                allSelected = !allSelected;
                for (ArrivalConfirmBean.ListBean goodsClothesBean : goods) {
                    goodsClothesBean.setSelect(allSelected);
                }
                refreshSelectAllIcon();
                goodsAdapter.notifyDataSetChanged();
                break;
            case R.id.search://搜索
                initView();
                break;


            case R.id.clear:
                // Only empties the text; the rows reload on the next search or refresh.
                edContact.setText("");
                break;

            case R.id.tv_confirm:
                // The panel opens only when it is hidden and the count is not "0"; any other click
                // closes it, so the button acts as a toggle.
                if (lSelected.getVisibility() == View.GONE && !TextUtils.equals(tvSelectNumber.getText().toString(), "0")) {
                    if (selectedAdapter == null) {
                        selectedGoods = new ArrayList<>();
                        selectedAdapter = new ArrivalConfirmAdapter2(selectedGoods);
                        recyclerSelected.setLayoutManager(new LinearLayoutManager(this));
                        recyclerSelected.setAdapter(selectedAdapter);

                    }
                    if (selectedGoods.size() != 0) {
                        selectedGoods.clear();
                    }
                    int count = 0;
                    // Copies the selected, still-arrivable rows in order and stops once the copied
                    // count equals the shown count.
                    for (int i = 0; i < goods.size(); i++) {
                        if (goods.get(i).isSelect() && !goods.get(i).isNoArrival()) {
                            selectedGoods.add(goods.get(i));
                            count++;
                        }
                        if (count == Integer.valueOf(tvSelectNumber.getText().toString())) {
                            break;
                        }
                    }
                    selectedAdapter.notifyDataSetChanged();
                    lSelected.setVisibility(View.VISIBLE);
                }else {
                    if (lSelected.getVisibility() == View.VISIBLE){
                        lSelected.setVisibility(View.GONE);
                    }
                }
                break;

            case R.id.tv_submit:
                // Nothing is submitted while the count reads "0".
                if (TextUtils.equals(tvSelectNumber.getText().toString(), "0")) return;
                if (confirmDialog == null) {
                    confirmDialog = new ConfirmDialog2(ArrivalConfirmActivity.this);
                }
                confirmDialog.display(recyclerRight, "确认批量未到货？", new RefreshCallback() {
                    @Override
                    public void onRefresh() {
                        confirmBatchArrival();
                    }
                });

                break;
            case R.id.back:
                if (lSelected.getVisibility() == View.VISIBLE){
                    lSelected.setVisibility(View.GONE);
                }
                break;

            case R.id.tv_ok:
                ActivityStack.getInstance().startActivity(ArrivalHistoryActivity.class);
                break;
        }
    }

    public void confirmBatchArrival() {
        // Builds two parallel lists. Rows 0 and 3 with ids 12 and 15 give ids "12,15" and
        // positions "0,3", with a comma before every entry but the first.
        StringBuffer ids = new StringBuffer("");
        StringBuffer positions = new StringBuffer("");
        int count = 0;
        for (int i = 0; i < goods.size(); i++) {
            if (goods.get(i).isSelect() && !goods.get(i).isNoArrival()) {
                if (!TextUtils.isEmpty(ids.toString())){
                    ids.append(",");
                    positions.append(",");
                }

                ids.append(goods.get(i).getId());
                positions.append(i);
                count++;
            }
            // Stops once as many rows as the shown count have been added.
            if (count == Integer.valueOf(tvSelectNumber.getText().toString())) {

                break;
            }
        }
        presenter.markStockChecked(ids.toString(),
                positions.toString());
    }

    /**
     * With the flag on, the first unselected row turns it off and returns early, and
     * refreshSelectAllIcon still updates the count. With the flag off, selected rows are counted
     * and the flag turns on when every row is selected. An empty goods list gives 0 == 0, so it
     * turns the flag on too.
     */
    public void updateSelectAllState() {
        int total = 0;
        for (ArrivalConfirmBean.ListBean goodsClothesBean : goods) {
            if (allSelected) {
                if (goodsClothesBean.isSelect() == !allSelected) {
                    allSelected = !allSelected;
                    refreshSelectAllIcon();
                    return;
                }
            } else {
                if (goodsClothesBean.isSelect() == !allSelected) {
                    total++;
                }
            }
        }

        if (!allSelected && total == goods.size()) {
            allSelected = true;
            refreshSelectAllIcon();
        }
        showSelectedCount(countArrivable());
    }

    public void refreshSelectAllIcon() {
        if (!allSelected) {
            ivAllSelect.setImageResource(R.mipmap.ic_circle_off);
        } else {
            ivAllSelect.setImageResource(R.mipmap.ic_circle_on);
        }
        // Every icon change also refreshes the count, so the icon and the number stay in step.
        showSelectedCount(countArrivable());
    }

    /**
     * Counts rows that are selected and not flagged no-arrival; this is the number tvSelectNumber
     * shows.
     */
    public int countArrivable() {
        int count = 0;
        for (int i = 0; i < goods.size(); i++) {
            if (goods.get(i).isSelect() && !goods.get(i).isNoArrival()) {
                count++;
            }
        }
        return count;
    }

    public void showSelectedCount(int count) {
        tvSelectNumber.setText(String.valueOf(count));
        // A zero count keeps its space but is hidden, and its text stays "0", which tv_confirm and
        // tv_submit compare against.
        if (count == 0) {
            tvSelectNumber.setVisibility(View.INVISIBLE);
        } else {
            tvSelectNumber.setVisibility(View.VISIBLE);
        }
    }
}
