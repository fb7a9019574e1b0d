/*
 * Activity that searches a store's goods by name under a sale-status tab, shows the results a page
 * at a time in a list, and lets the user change spec, stock or shelf state through dialogs.
 * initData creates the presenter, reads the store number and the empty list, then wires the
 * adapter. initView restarts the search at page 1, and load-more asks for the next page only after
 * a full one. The presenter answers through onSearchGoodList, which replaces or appends rows, and
 * onSearchError, which reports a shelf change and reloads. pageIndex, saleStatus and goodsList are
 * shared by the click handlers, the paging listener and the result callback.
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
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dorvolor.rider.R;
import com.dorvolor.rider.adapter.StoreGoodListAdapter;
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
import com.dorvolor.rider.view.GoodsSelectDialog;
import com.dorvolor.rider.view.StockEditDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as both the search listener and the category listener handed to GoodsStockPresenterImpl.
 */
public class SearchGoodsActivity extends BaseActivity
        implements SearchGoodListener, GoodCategoryListener {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.ed_searchContact)
    EditText edSearchContact;
    @BindView(R.id.recycler_right)
    RecyclerView recyclerRight;
    @BindView(R.id.swipe)
    SwipeRefreshLayout swipe;
    @BindView(R.id.tv_in_sale)
    TextView tvInSale;
    @BindView(R.id.tv_sold_out)
    TextView tvSoldOut;

    /**
     * Built in initData; every search and status update goes through it.
     */
    private GoodsStockPresenter searchPresenter;
    /**
     * Taken from the logged-in user's info in initData and sent with every search.
     */
    private String storeNo;

    private StoreGoodListAdapter goodsAdapter;
    /**
     * Rows shown in the list. The click handlers read and replace rows by adapter position, and
     * paging compares its size to the page count.
     */
    private List<SearchGoodList.ListBean> goodsList;
    /**
     * One-based page counter: initView resets it to 1 and load-more raises it.
     */
    private int pageIndex = 1;
    private int pageSize = 20;
    private Integer saleStatus = 1; // 1 上架状态  2  下架状态
    /**
     * The three dialogs are created on first use and reused after that.
     */
    private StockEditDialog stockDialog;
    private GoodsSelectDialog specDialog;
    private ConfirmDialog2 confirmDialog;

    /**
     * Attaches the adapter, empty view, row-button handling, load-more paging and pull-to-refresh
     * to the list. It needs goodsList to exist first.
     */
    private void handleBackExit() {
        goodsAdapter = new StoreGoodListAdapter(goodsList);
        recyclerRight.setLayoutManager(new LinearLayoutManager(this));
        recyclerRight.setAdapter(goodsAdapter);
        View inflate = LayoutInflater.from(this).inflate(R.layout.layout_empty, recyclerRight, false);
        goodsAdapter.setEmptyView(inflate);
        goodsAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
                // A product state of -1 blocks all three row buttons before the switch.
                if (goodsList.get(position).getProductState() != null
                        && goodsList.get(position).getProductState() == -1) {
                    ToastUtils.show("该商品未在电商平台上架");
                    return;
                }
                switch (view.getId()) {
                    case R.id.tv_add:
                        // Adding first needs the spec items and then a known product state, and
                        // each check stops with a message.
                        if (goodsList.get(position).getItems() == null) {
                            ToastUtils.show("商品规格为空");
                            return;
                        }
                        if (goodsList.get(position).getProductState() == null) {
                            ToastUtils.show("线上没有该商品");
                            return;
                        }
                        if (specDialog == null) {
                            specDialog = new GoodsSelectDialog(SearchGoodsActivity.this, loadingHelper);
                        }
                        specDialog.showDialog(recyclerRight,
                                goodsList.get(position).getProductName(),
                                goodsList.get(position).getProductNo(),
                                goodsList.get(position).getItems(),
                                goodsList.get(position).getProductState(),
                                new GoodClickCallback() {
                                    @Override
                                    public void onGoodClick(SearchGoodList.ListBean bean, final int isDefaultPosition) {
                                        bean.setPicUrl(goodsList.get(position).getPicUrl());
                                        if (bean.getItems() == null) {
                                            bean.setItems(goodsList.get(position).getItems());
                                            if(isDefaultPosition != -1){
                                                for (int i = 0, length = goodsList.get(position).getItems().size(); i < length; i++) {
                                                    if (i == isDefaultPosition) {
                                                        bean.getItems().get(i).setIsDefault(1);
                                                    } else {
                                                        bean.getItems().get(i).setIsDefault(0);
                                                    }
                                                }
                                            }
                                        }
                                        bean.setSkuNos(goodsList.get(position).getSkuNo());
                                        bean.setProductState(goodsList.get(position).getProductState());
                                        // Replacing the row and notifying only its position
                                        // redraws that single item.
                                        goodsList.set(position, bean);
                                        goodsAdapter.notifyItemChanged(position);
                                    }
                                });
                        break;
                    case R.id.tv_del:
                        if (goodsList.get(position).getItems() == null) {
                            ToastUtils.show("商品规格为空");
                            return;
                        }
                        // Stock editing needs a row id, so rows without one are refused with a
                        // message.
                        if (goodsList.get(position).getId() == null) {
                            ToastUtils.show("该商品今日没有订购，可能存在相似商品请搜索");
                            return;
                        }
                        // Ends as the name of the last item whose isDefault is 1, or stays empty
                        // when no item is marked.
                        String format = "";
                        for (SearchGoodList.ListBean.Items item : goodsList.get(position).getItems()) {
                            if (item.getIsDefault() == 1) {
                                format = item.getName();
                            }
                        }
                        if (stockDialog == null) {
                            stockDialog = new StockEditDialog(SearchGoodsActivity.this, loadingHelper);
                        }
                        stockDialog.display(recyclerRight,
                                goodsList.get(position).getProductName(),
                                goodsList.get(position).getUnitPrice(),
                                String.valueOf(goodsList.get(position).getSurplusCountOfOnLine()),
                                format,
                                goodsList.get(position).getId(),
                                goodsList.get(position).getProductNo(),
                                new GoodClickCallback() {
                                    @Override
                                    public void onGoodClick(SearchGoodList.ListBean bean, final int isDefaultPosition) {
                                        bean.setPicUrl(goodsList.get(position).getPicUrl());
                                        if (bean.getItems() == null) {
                                            bean.setItems(goodsList.get(position).getItems());
                                            if(isDefaultPosition != -1){
                                                for (int i = 0, length = goodsList.get(position).getItems().size(); i < length; i++) {
                                                    if (i == isDefaultPosition) {
                                                        bean.getItems().get(i).setIsDefault(1);
                                                    } else {
                                                        bean.getItems().get(i).setIsDefault(0);
                                                    }
                                                }
                                            }
                                        }
                                        bean.setSkuNos(goodsList.get(position).getSkuNo());
                                        bean.setProductState(goodsList.get(position).getProductState());
                                        goodsList.set(position, bean);
                                        goodsAdapter.notifyItemChanged(position);
                                    }
                                });
                        break;
                    case R.id.tv_sale_status: // 上下架
                        // Rows without a product state are ignored. State 0 asks to list the
                        // product (1), and any other state, such as 1, asks to delist it (0).
                        if (goodsList.get(position).getProductState() == null) return;
                        showShelfConfirm(goodsList.get(position).getSkuNo(),
                                goodsList.get(position).getProductState() == 0 ? 1 : 0,
                                goodsList.get(position).getProductNo());
                        break;
                }
            }
        });
        goodsAdapter.bindToRecyclerView(recyclerRight);
        goodsAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Another page is requested only if every page so far was full. With 20 per page,
                // 20 rows on page 1 leads to a request for page 2. If page 2 brings 13 rows, 33
                // does not equal 40, so loading ends. An exactly full last page is followed by an
                // empty one, which onSearchGoodList ends.
                if (goodsList.size() == pageIndex * pageSize) {
                    pageIndex++;
                    searchPresenter.searchGoods(storeNo, saleStatus, null, edSearchContact.getText().toString(), null, pageIndex, pageSize);
                } else {
                    goodsAdapter.loadMoreEnd(false);
                }
            }
        }, recyclerRight);
        swipe.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh restarts from page 1. The spinner is stopped when the results
                // arrive.
                initView();
            }
        });
    }

    /**
     * The two tabs reload only when the status actually changes. The third id always reloads with
     * the current status and search text.
     */
    @OnClick({R.id.tv_in_sale, R.id.tv_sold_out, 2131297245})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_in_sale: //上架状态
                if (saleStatus != 1) {
                    saleStatus = 1;
                    highlightTab(tvInSale);
                    initView();
                }
                break;
            case R.id.tv_sold_out: //下架状态
                if (saleStatus != 2) {
                    saleStatus = 2;
                    initView();
                    highlightTab(tvSoldOut);
                }
                break;
            case 2131297245:
                initView();
                break;
        }
    }

    @Override
    protected void initView() {
        // a fresh load starts again from the first page
        pageIndex = 1;
        // Both null arguments are passed the same way on every search call in this class.
        searchPresenter.searchGoods(storeNo, saleStatus, null, edSearchContact.getText().toString(), null, pageIndex, pageSize);
    }

    @Override
    public void onSearchError(Integer state) {
        // state must not be null, because comparing it with 1 unboxes it. A value of 1 shows the
        // listing message and any other value the delisting one. The list then reloads from page 1
        // with the current saleStatus.
        ToastUtils.show(state == 1 ? "上架成功" : "下架成功");
        initView();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search_goods;
    }

    @Override
    protected String getTitleText() {
        return "商品管理";
    }

    /**
     * Order matters here. goodsList must exist before handleBackExit hands it to the adapter, and
     * presenter and storeNo must be set before any search runs.
     */
    @Override
    protected void initData(Bundle savedInstanceState) {
        edSearchContact.setHint("请输入商品名称");
        searchPresenter = new GoodsStockPresenterImpl(this, this, this, loadingHelper);
        storeNo = UserSession.getInstance().getUserInfo().getStoreNo();
        goodsList = new ArrayList<>();
        handleBackExit();
    }

    /**
     * Asks for confirmation, with the listing prompt for state 1 and the delisting prompt
     * otherwise. On confirm, a non-empty productNo goes to updateStockPrice, and an empty or null
     * one goes to updateStatus with only the SKU.
     */
    public void showShelfConfirm(final String skuNo, final Integer state, final String productNo) {
        if (confirmDialog == null) {
            confirmDialog = new ConfirmDialog2(this);
        }
        String title = state == 1 ? "您确定上架该商品吗？" : "您确定下架该商品吗？";
        confirmDialog.display(toolbar, title, new RefreshCallback() {
            @Override
            public void onRefresh() {
                if(!TextUtils.isEmpty(productNo)){
                    searchPresenter.updateStockPrice(skuNo, productNo, state);
                } else {
                    searchPresenter.updateStatus(skuNo, state);
                }
            }
        });
    }

    /**
     * Resets both tabs to the unselected look, then marks the given tab, so exactly one tab looks
     * selected.
     */
    public void highlightTab(TextView view) {
        tvInSale.setBackgroundResource(R.drawable.tab_unselected);
        tvInSale.setTextColor(getResources().getColor(R.color.colorPrimaryD));

        tvSoldOut.setBackgroundResource(R.drawable.tab_unselected);
        tvSoldOut.setTextColor(getResources().getColor(R.color.colorPrimaryD));

        view.setBackgroundResource(R.drawable.tab_selected);
        view.setTextColor(getResources().getColor(R.color.colorWhite));
    }

    @Override
    public void onSearchGoodList(SearchGoodList list) {
        // Page 1 replaces the earlier rows, while later pages append to them.
        if(pageIndex == 1){
            if(goodsList.size() != 0){
                goodsList.clear();
            }
        }
        goodsList.addAll(list.getList());
        goodsAdapter.notifyDataSetChanged();
        if (swipe.isRefreshing()) {
            swipe.setRefreshing(false);
        }
        // An empty batch tells the adapter no more pages exist, and a non-empty one re-arms
        // load-more.
        if (list.getList().size() == 0) {
            goodsAdapter.loadMoreEnd(false);
        } else {
            goodsAdapter.loadMoreComplete();
        }

    }

    @Override
    public void onCategoriesLoaded(List<GoodCategoryBean> categories) {

    }

}
