/*
 * Shows a store's goods for stock management: a category list on the left filters a paged goods
 * list on the right, and three tabs choose which product and shelf state is queried. The presenter
 * does the queries and calls back into onCategoriesLoaded, onSearchGoodList and onSearchError, and
 * those callbacks update the shared goods and categories lists that both adapters display. Row
 * buttons and bottom-bar buttons open dialogs for price, stock and shelving. When a dialog
 * finishes, it either replaces one row in place or reloads the list through initView. Selection is
 * kept per item and mirrored by the allSelected flag. When allSelected is set, bulk actions send
 * the current filter instead of a list of ids.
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
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dorvolor.rider.R;
import com.dorvolor.rider.adapter.GoodCategoryAdapter;
import com.dorvolor.rider.adapter.GoodListAdapter;
import com.dorvolor.rider.base.ActivityStack;
import com.dorvolor.rider.base.BaseActivity;
import com.dorvolor.rider.base.UserSession;
import com.dorvolor.rider.callback.GoodClickCallback;
import com.dorvolor.rider.callback.RefreshCallback;
import com.dorvolor.rider.data.GoodCategoryBean;
import com.dorvolor.rider.data.SearchGoodList;
import com.dorvolor.rider.modules.clerk.good.manage.GoodsStockPresenter;
import com.dorvolor.rider.modules.clerk.good.manage.GoodsStockPresenterImpl;
import com.dorvolor.rider.modules.clerk.good.view.GoodCategoryListener;
import com.dorvolor.rider.modules.clerk.good.view.SearchGoodListener;
import com.dorvolor.rider.utils.ToastUtils;
import com.dorvolor.rider.view.ConfirmDialog2;
import com.dorvolor.rider.view.GoodSearchDialog;
import com.dorvolor.rider.view.GoodsSelectDialog;
import com.dorvolor.rider.view.StockEditDialog;

import java.util.ArrayList;
import java.util.List;

public class GoodManagerActivity extends BaseActivity implements SearchGoodListener, GoodCategoryListener {

    @BindView(R.id.tv_in_sale)
    TextView tvInSale;
    @BindView(R.id.tv_sold_out)
    TextView tvSoldOut;
    @BindView(R.id.recycler_left)
    RecyclerView recyclerLeft;
    @BindView(R.id.recycler_right)
    RecyclerView recyclerRight;
    @BindView(R.id.swipe)
    SwipeRefreshLayout swipe;
    @BindView(R.id.tv_up_down)
    TextView tvUpDown;
    @BindView(R.id.iv_all_select)
    ImageView ivAllSelect;
    @BindView(R.id.tv_search_contact)
    TextView tvSearchContact;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.tv_inwarehouse)
    TextView tvInwarehouse;

    private GoodCategoryAdapter categoryAdapter;
    private GoodListAdapter goodAdapter;
    private List<SearchGoodList.ListBean> goods;
    private List<GoodCategoryBean> categories;
    /**
     * Index into categories of the highlighted row. It starts at 0 because onCategoriesLoaded puts
     * the pre-selected "all" entry first.
     */
    private int selectedCategoryIndex = 0;
    /**
     * The four dialogs are created lazily on first use and then reused for every later row or bulk
     * action.
     */
    private GoodsSelectDialog pricePopup;
    private StockEditDialog specPopup;
    private GoodSearchDialog editPopup;
    private ConfirmDialog2 confirmPopup;
    private View headerView;
    /**
     * True when every loaded item is selected. Pages that arrive while it is set are marked
     * selected too, and bulk actions then send the filter instead of ids.
     */
    private boolean allSelected;
    private GoodsStockPresenter presenter;
    /**
     * Stays null until a category is tapped, so the first query has no category filter. Tapping
     * the "all" entry later sends "-1" instead.
     */
    private String categoryId = null;
    /**
     * One-based page counter, reset to 1 by initView. Together with pageSize it decides whether
     * more pages can exist.
     */
    private int pageNo = 1;
    private int pageSize = 20;
    /**
     * The tab filter pair: in sale is 1/1, in warehouse is 0/0, sold out is 2/1.
     */
    private Integer productState = 1;
    private Integer shelfState = 1;
    private String storeNo;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_good_manager;
    }

    @Override
    protected void initView() {
        pageNo = 1;
        pageSize = 20;
        allSelected = false;
        updateSelectAllIcon();
        // goods is null before initData runs, so the clear is skipped in that case.
        if (goods != null) {
            goods.clear();
            goodAdapter.setNewData(goods);
            goodAdapter.notifyDataSetChanged();
        }
        presenter.searchGoods(storeNo, productState, shelfState, null, categoryId, pageNo, pageSize);
    }

    @Override
    protected String getTitleText() {
        return getString(R.string.manage_goods_kc);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        tvSearchContact.setText("请输入商品名称");
        // The presenter is created before loadCategories and before any search, because every
        // later step calls it.
        presenter = new GoodsStockPresenterImpl(this, this, this, loadingHelper);
        storeNo = UserSession.getInstance().getUserInfo().getStoreNo();
        categories = new ArrayList<>();
        goods = new ArrayList<>();
        initRecyclerViews();
        presenter.loadCategories();
        // The shelve button is hidden unless the user's role is 2 or 14. INVISIBLE keeps its space
        // in the layout.
        if(UserSession.getInstance().getUserInfo().getRole() != 2 && UserSession.getInstance().getUserInfo().getRole() != 14){
            tvUpDown.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Wires both lists, the load-more paging and pull-to-refresh. It must run after categories and
     * goods exist, because both adapters are built on those same list objects and later edits to
     * the lists show through notify calls.
     */
    private void initRecyclerViews() {
        categoryAdapter = new GoodCategoryAdapter(categories);
        recyclerLeft.setLayoutManager(new LinearLayoutManager(this));
        recyclerLeft.setAdapter(categoryAdapter);
        categoryAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Switching category drops any select-all state, since the new category loads a
                // different set of items.
                if (allSelected) {
                    allSelected = false;
                    updateSelectAllIcon();
                }
                // Unmarks the old row and marks the tapped one, refreshing only those two rows,
                // then reloads goods for the new category id.
                categories.get(selectedCategoryIndex).setSelect(false);
                categoryAdapter.notifyItemChanged(selectedCategoryIndex);
                selectedCategoryIndex = position;
                categories.get(selectedCategoryIndex).setSelect(true);
                categoryAdapter.notifyItemChanged(selectedCategoryIndex);
                pageNo = 1;
                categoryId = categories.get(position).getId();
                initView();
            }
        });

        goodAdapter = new GoodListAdapter(goods);
        recyclerRight.setLayoutManager(new LinearLayoutManager(this));
        recyclerRight.setAdapter(goodAdapter);
        // The inflated header layout is shown as the empty view when the goods list has no rows.
        goodAdapter.setEmptyView(handleBackExit());
        goodAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
                // An item with product state -1 blocks every row button, including its select box,
                // and only shows a toast.
                if (goods.get(position).getProductState() != null && goods.get(position).getProductState() == -1) {
                    ToastUtils.showToast("该商品未在电商平台上架");
                    return;
                }
                switch (view.getId()) {
                    case R.id.iv_select:
                        // Toggles one item's selection, then lets refreshSelectAllState update the
                        // select-all flag and icon.
                        boolean b = goods.get(position).isSelect();
                        goods.get(position).setSelect(!b);
                        adapter.notifyItemChanged(position);
                        refreshSelectAllState();
                        break;
                    case R.id.tv_goods_modi_price:
                        // A price edit needs both the spec items and a product state, since both
                        // are passed to the dialog.
                        if (goods.get(position).getItems() == null) {
                            ToastUtils.showToast("商品规格为空");
                            return;
                        }
                        if (goods.get(position).getProductState() == null) {
                            ToastUtils.showToast("线上没有该商品");
                            return;
                        }
                        if (pricePopup == null) {
                            pricePopup = new GoodsSelectDialog(GoodManagerActivity.this, loadingHelper);
                        }
                        pricePopup.showDialog(recyclerRight,
                                goods.get(position).getProductName(),
                                goods.get(position).getProductNo(),
                                goods.get(position).getItems(),
                                goods.get(position).getProductState(),
                                new GoodClickCallback() {
                                    @Override
                                    public void onGoodClick(SearchGoodList.ListBean bean, int p) {
                                        // The dialog's result bean replaces the row. Fields it may
                                        // lack are copied from the old row first. If it has no
                                        // items, the old items are reused and, unless p is -1,
                                        // item p becomes the only default; with p=1 and three
                                        // items the defaults become 0,1,0.
                                        bean.setPicUrl(goods.get(position).getPicUrl());
                                        if (bean.getItems() == null) {
                                            bean.setItems(goods.get(position).getItems());
                                            if (p != -1) {
                                                int count = goods.get(position).getItems().size();
                                                for (int i = 0; i < count; i++) {
                                                    if (i == p) {
                                                        bean.getItems().get(i).setIsDefault(1);
                                                    } else {
                                                        bean.getItems().get(i).setIsDefault(0);
                                                    }
                                                }
                                            }
                                        }
                                        bean.setSkuNos(goods.get(position).getSkuNo());
                                        bean.setProductState(goods.get(position).getProductState());
                                        goods.set(position, bean);
                                        goodAdapter.notifyItemChanged(position);
                                    }
                                });
                        break;
                    case R.id.tv_stock_modi:
                        if (goods.get(position).getItems() == null) {
                            ToastUtils.showToast("商品规格为空");
                            return;
                        }
                        // A stock edit needs the item id, which is passed to the dialog along with
                        // the product number.
                        if (goods.get(position).getId() == null) {
                            ToastUtils.showToast("该商品今日没有订购，可能存在相似商品请搜索");
                            return;
                        }
                        // The unit is the name of the default spec. The loop does not break, so if
                        // several items are marked default the last one wins; if none is, the unit
                        // stays empty.
                        String unit = "";
                        for (SearchGoodList.ListBean.Items i : goods.get(position).getItems()) {
                            if (i.getIsDefault() == 1) {
                                unit = i.getName();
                            }
                        }
                        if (specPopup == null) {
                            specPopup = new StockEditDialog(GoodManagerActivity.this, loadingHelper);
                        }
                        specPopup.display(recyclerRight, goods.get(position).getProductName(),
                                goods.get(position).getUnitPrice(),
                                String.valueOf(goods.get(position).getSurplusCountOfOnLine()),
                                unit, goods.get(position).getId(), goods.get(position).getProductNo(), new GoodClickCallback() {
                                    @Override
                                    public void onGoodClick(SearchGoodList.ListBean bean, int p) {
                                        // Merges the result into the row exactly as the price
                                        // callback does, so both dialogs leave a row in the same
                                        // shape.
                                        bean.setPicUrl(goods.get(position).getPicUrl());
                                        if (bean.getItems() == null) {
                                            bean.setItems(goods.get(position).getItems());
                                            if (p != -1) {
                                                int count = goods.get(position).getItems().size();
                                                for (int i = 0; i < count; i++) {
                                                    if (i == p) {
                                                        bean.getItems().get(i).setIsDefault(1);
                                                    } else {
                                                        bean.getItems().get(i).setIsDefault(0);
                                                    }
                                                }
                                            }
                                        }
                                        bean.setSkuNos(goods.get(position).getSkuNo());
                                        bean.setProductState(goods.get(position).getProductState());
                                        goods.set(position, bean);
                                        goodAdapter.notifyItemChanged(position);
                                    }
                                });
                        break;
                    case R.id.tv_up_down:
                        if (goods.get(position).getProductState() == null) {
                            ToastUtils.showToast("线上没有该商品");
                            return;
                        }
                        // A single-row shelve asks for the opposite of the current tab: state 0
                        // when shelfState is nonzero, otherwise 1.
                        confirmShelve(goods.get(position).getSkuNo(),
                                shelfState != 0 ? 0 : 1);
                        break;
                }

            }
        });

        goodAdapter.bindToRecyclerView(recyclerRight);
        goodAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // A full last page means more may exist. With pageSize 20 on page 1, 20 rows
                // request page 2, while 15 rows end loading.
                if (goods.size() == (pageNo * pageSize)) {
                    pageNo++;
                    presenter.searchGoods(storeNo, productState, shelfState, null, categoryId, pageNo, pageSize);
                } else {
                    goodAdapter.loadMoreEnd(false);
                }
            }
        }, recyclerRight);
        swipe.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                initView();
            }
        });
    }

    /**
     * Handles the search entry, the three filter tabs and the bottom-bar bulk actions.
     */
    @OnClick({R.id.ll_search, R.id.tv_in_sale, R.id.tv_sold_out, R.id.iv_all_select, R.id.tv_search_all_select, R.id.tv_modi_price_all_select, R.id.tv_inwarehouse, R.id.tv_up_down})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_search:
                ActivityStack.getInstance().startActivity(SearchGoodsActivity.class);
                break;
            case R.id.tv_in_sale:
                // Each tab reloads only when its state pair is not already active. In-sale and
                // sold-out check productState, while in-warehouse checks shelfState, since 0 is
                // unique to that tab.
                if (productState != 1) {
                    productState = 1;
                    shelfState = 1;
                    highlightTab(tvInSale);
                    initView();
                }
                break;
            case R.id.tv_inwarehouse:
                if (shelfState != 0) {
                    productState = 0;
                    shelfState = 0;
                    initView();
                    highlightTab(tvInwarehouse);
                }
                break;
            case R.id.tv_sold_out:
                if (productState != 2) {
                    productState = 2;
                    shelfState = 1;
                    initView();
                    highlightTab(tvSoldOut);
                }
                break;
            case R.id.tv_search_all_select:
            case R.id.iv_all_select:
                // Select-all does nothing on an empty list. Otherwise it flips the flag and copies
                // it onto every loaded item.
                if (goods.size() == 0) {
                    return;
                }
                allSelected = !allSelected ? true : false;
                for (SearchGoodList.ListBean bean : goods) {
                    bean.setSelect(allSelected);
                }
                updateSelectAllIcon();
                goodAdapter.notifyDataSetChanged();
                break;
            case R.id.tv_up_down: {
                // With everything selected, the update goes through updateStockQuantity with an
                // empty id string plus the current filter, so it covers items not loaded yet, not
                // only the visible page.
                if (allSelected) {
                    if (confirmPopup == null) {
                        confirmPopup = new ConfirmDialog2(this);
                    }
                    final Integer newState = (shelfState == 0) ? 1 : 0;
                    String msg = newState == 1 ? "您确定上架该商品吗？" : "您确定下架该商品吗？";
                    confirmPopup.display(toolbar, msg, new RefreshCallback() {
                        @Override
                        public void onRefresh() {
                            presenter.updateStockQuantity("", productState, categoryId, shelfState, newState);
                        }
                    });
                    return;
                }
                // Collects the sku numbers of selected items that have a product state and joins
                // them with commas. For example, "A1,B2," becomes "A1,B2" once the trailing comma
                // is cut. If nothing qualifies, the method returns without showing a dialog.
                StringBuffer buffer = new StringBuffer("");
                int count = goods.size();
                for (int i = 0; i < count; i++) {
                    if (goods.get(i).isSelect() && goods.get(i).getProductState() != null) {
                        buffer.append(goods.get(i).getSkuNo());
                        buffer.append(",");
                    }
                }
                String ids = buffer.toString();
                if (TextUtils.isEmpty(ids)) {
                    return;
                }
                ids = ids.substring(0, ids.length() - 1);
                // The requested state is the opposite of the tab's shelf state, matching the
                // single-row case.
                confirmShelve(ids, shelfState == 0 ? 1 : 0);
                break;
            }
            case R.id.tv_modi_price_all_select: {
                if (editPopup == null) {
                    editPopup = new GoodSearchDialog(this, loadingHelper);
                }
                // Bulk price edit also sends the filter when everything is selected. Either way,
                // the list reloads after the dialog reports back.
                if (allSelected) {
                    editPopup.display(toolbar, "", productState, categoryId, shelfState, new GoodClickCallback() {
                        @Override
                        public void onGoodClick(SearchGoodList.ListBean bean, int p) {
                            initView();
                        }
                    });
                    break;
                }
                StringBuffer buffer = new StringBuffer("");
                int count = goods.size();
                for (int i = 0; i < count; i++) {
                    // Here rows are keyed by item id rather than sku, and rows without an id are
                    // left out of the comma list.
                    if (goods.get(i).isSelect() && goods.get(i).getId() != null) {
                        buffer.append(goods.get(i).getId());
                        buffer.append(",");
                    }
                }
                String ids = buffer.toString();
                if (TextUtils.isEmpty(ids)) {
                    return;
                }
                ids = ids.substring(0, ids.length() - 1);
                editPopup.display(toolbar, ids, new GoodClickCallback() {
                    @Override
                    public void onGoodClick(SearchGoodList.ListBean bean, int p) {
                        initView();
                    }
                });
                break;
            }
        }
    }

    /**
     * Inflates a fresh header view and sets its icon. Each call replaces headerView, and the view
     * is used as the goods list's empty view.
     */
    public View handleBackExit() {
        headerView = LayoutInflater.from(this).inflate(R.layout.header_goods_list, recyclerRight, false);
        ImageView ivIcon = headerView.findViewById(R.id.iv_icon);
        ivIcon.setBackgroundResource(R.drawable.ic_good_icon_1);
        return headerView;
    }

    // Keeps the select-all flag in step with the selection of the single items.
    public void refreshSelectAllState() {
        // When allSelected is set, the first unselected item clears the flag. Otherwise it counts
        // selected items, and the flag is set once that count equals the list size.
        int unSelectCount = 0;
        for (SearchGoodList.ListBean bean : goods) {
            if (allSelected) {
                if (bean.isSelect() == !allSelected) {
                    allSelected = !allSelected;
                    updateSelectAllIcon();
                    return;
                }
            } else {
                if (bean.isSelect() == !allSelected) {
                    unSelectCount++;
                }
            }
        }
        // An empty goods list also satisfies this check, because 0 equals a size of 0.
        if (!allSelected && unSelectCount == goods.size()) {
            allSelected = true;
            updateSelectAllIcon();
        }
    }

    public void updateSelectAllIcon() {
        // The icon only mirrors allSelected, so call this after every change to the flag.
        if (!allSelected) {
            ivAllSelect.setImageResource(R.drawable.ic_select_no);
        } else {
            ivAllSelect.setImageResource(R.drawable.ic_select_yes);
        }
    }

    @Override
    public void onCategoriesLoaded(List<GoodCategoryBean> categorys) {
        // Adds the synthetic "all" entry, id "-1" and pre-selected, ahead of the loaded
        // categories. This matches selectedCategoryIndex starting at 0. Categories are appended,
        // not replaced.
        GoodCategoryBean bean = new GoodCategoryBean();
        bean.setId("-1");
        bean.setCategoryName("全部");
        bean.setSelect(true);
        categories.add(bean);
        categories.addAll(categorys);
        categoryAdapter.notifyDataSetChanged();
    }

    @Override
    public void onSearchError(Integer state) {
        // Shows one of two toasts depending on whether the state is 1, then reloads the list so
        // shelving changes appear.
        ToastUtils.showToast(state == 1 ? "上架成功" : "下架成功");
        initView();
    }

    /**
     * The shelfState parameter shadows the field and is the requested new state. The list is only
     * updated through the presenter after the user confirms.
     */
    public void confirmShelve(final String ids, final Integer shelfState) {
        if (confirmPopup == null) {
            confirmPopup = new ConfirmDialog2(this);
        }
        String msg = shelfState == 1 ? "您确定上架该商品吗？" : "您确定下架该商品吗？";
        confirmPopup.display(toolbar, msg, new RefreshCallback() {
            @Override
            public void onRefresh() {
                presenter.updateStatus(ids, shelfState);
            }
        });
    }

    /**
     * Resets all three tabs to the plain style, then gives the chosen one the highlighted style,
     * so exactly one tab stands out.
     */
    public void highlightTab(TextView tv) {
        tvInSale.setBackgroundResource(R.drawable.btn_black_3);
        tvInSale.setTextColor(getResources().getColor(R.color.black_333));
        tvSoldOut.setBackgroundResource(R.drawable.btn_black_3);
        tvSoldOut.setTextColor(getResources().getColor(R.color.black_333));
        tvInwarehouse.setBackgroundResource(R.drawable.btn_black_3);
        tvInwarehouse.setTextColor(getResources().getColor(R.color.black_333));
        tv.setBackgroundResource(R.drawable.btn_red);
        tv.setTextColor(getResources().getColor(R.color.colorWhite));
    }

    @Override
    public void onSearchGoodList(SearchGoodList goodList) {
        // Page 1 replaces the rows and later pages append to them. When select-all is active, the
        // new rows arrive already selected.
        if (pageNo == 1 && goods.size() != 0) {
            goods.clear();
        }
        if (allSelected) {
            for (SearchGoodList.ListBean bean : goodList.getList()) {
                bean.setSelect(true);
            }
        }
        goods.addAll(goodList.getList());
        goodAdapter.notifyDataSetChanged();
        // Stops the pull-to-refresh spinner when this load was started by a swipe.
        if (swipe.isRefreshing()) {
            swipe.setRefreshing(false);
        }
        // An empty page ends paging. Any other page re-arms load-more, whose listener then decides
        // from the row count whether another page is needed.
        if (goodList.getList().size() == 0) {
            goodAdapter.loadMoreEnd(false);
        } else {
            goodAdapter.loadMoreComplete();
        }
    }

}
