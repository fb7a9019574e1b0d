/*
 * Shows a store's goods as a category list on the left and a paged goods list on the right,
 * filtered by one of three tabs, each a pair of productState and shelfState values. The presenter
 * does the loading, and its results come back through onCategoriesLoaded and onSearchGoodList,
 * which fill the lists the adapters hold. Each item has a select flag, and allSelected is kept in
 * step with those flags. Batch actions send either every checked item's ids or SKU numbers joined
 * with commas, or, when allSelected is on, only the current filters. Any completed action reloads
 * the list from page 1 through initData.
 */
package com.dorvolor.rider.modules.clerk.good;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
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
import com.dorvolor.rider.base.BaseFragment;
import com.dorvolor.rider.base.UserSession;
import com.dorvolor.rider.callback.GoodClickCallback;
import com.dorvolor.rider.callback.RefreshCallback;
import com.dorvolor.rider.data.GoodCategoryBean;
import com.dorvolor.rider.data.SearchGoodList;
import com.dorvolor.rider.modules.clerk.good.view.GoodCategoryListener;
import com.dorvolor.rider.modules.clerk.good.view.SearchGoodListener;
import com.dorvolor.rider.modules.clerk.good.manage.GoodsStockPresenter;
import com.dorvolor.rider.modules.clerk.good.manage.GoodsStockPresenterImpl;
import com.dorvolor.rider.utils.ToastUtils;
import com.dorvolor.rider.view.ConfirmDialog2;
import com.dorvolor.rider.view.GoodSearchDialog;
import com.dorvolor.rider.view.GoodsSelectDialog;
import com.dorvolor.rider.view.StockEditDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements both listener interfaces so the presenter built in initViews can return categories,
 * pages of goods and shelf results to this fragment.
 */
public class GoodsManagerFragment extends BaseFragment implements SearchGoodListener, GoodCategoryListener {

    @BindView(R.id.recycler_left)
    RecyclerView recyclerLeft;
    @BindView(R.id.recycler_right)
    RecyclerView recyclerRight;
    /**
     * Holds the same list object that categoryAdapter displays, so changing it and then notifying
     * the adapter updates the left pane.
     */
    private List<GoodCategoryBean> categories;
    private GoodCategoryAdapter categoryAdapter;
    @BindView(R.id.swipe)
    SwipeRefreshLayout swipe;
    /**
     * Holds the same list object that goodsAdapter displays. It holds only the pages loaded so
     * far, not every product that matches the filters.
     */
    private List<SearchGoodList.ListBean> goods;
    private GoodListAdapter goodsAdapter;
    private GoodSearchDialog actionDialog;
    private GoodsSelectDialog specDialog;
    //tab
    @BindView(R.id.tv_in_sale)
    TextView tvInSale;
    @BindView(R.id.tv_sold_out)
    TextView tvSoldOut;
    @BindView(R.id.tv_inwarehouse)
    TextView tvInwarehouse;
    @BindView(R.id.iv_all_select)
    ImageView ivAllSelect;
    @BindView(R.id.tv_up_down)
    TextView tvUpDown;
    /**
     * True when the select-all icon is on. It is reset whenever the list reloads, and it is also
     * checked when a new page arrives.
     */
    private boolean allSelected;
    private ConfirmDialog2 confirmDialog;
    private GoodsStockPresenter stockPresenter;
    private StockEditDialog stockDialog;
    private View headerView;
    /**
     * Index in categories of the highlighted row. It starts at 0, which is the position of the
     * "all" entry that onCategoriesLoaded inserts already selected.
     */
    private int selectedCategoryIndex = 0;
    /**
     * Stays null until a category row is tapped, and is then passed to every search and batch
     * call.
     */
    private String categoryId = null;
    /**
     * One-based page counter. Load-more compares goods.size() with pageNum * pageSize to decide
     * whether another page may exist.
     */
    private int pageNum = 1;
    private int pageSize = 20;
    private String storeNo;
    /**
     * Together with shelfState this chooses the tab: 1/1 is in sale, 2/1 is sold out and 0/0 is
     * not shelved. These two values are sent as filters on every search.
     */
    private Integer productState = 1;
    private Integer shelfState = 1;

    public static GoodsManagerFragment newInstance() {
        Bundle args = new Bundle();
        GoodsManagerFragment fragment = new GoodsManagerFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Handles the header controls. Each tab switch sets both filter values, relabels the batch
     * shelf button and reloads from page 1.
     */
    @OnClick({R.id.iv_search, R.id.tv_in_sale, R.id.tv_sold_out
            , R.id.iv_all_select, R.id.tv_select_all, R.id.tv_batch, R.id.tv_inwarehouse, R.id.tv_up_down})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_in_sale:
                // Leaves early when this tab is already active, so tapping it again does not
                // reload.
                if (productState == 1) return;//防止重复点击
                productState = 1;
                shelfState =1;
                setTabSelected(tvInSale);
                tvUpDown.setText("下架");
                //重置
                initData();
                break;
            case R.id.iv_search://搜索
                ActivityStack.getInstance().startActivity(SearchGoodsActivity.class);
                break;
            case R.id.tv_sold_out:
                if (productState == 2) return;
                productState = 2;
                shelfState = 1;
                initData();
                tvUpDown.setText("下架");
                setTabSelected(tvSoldOut);
                break;
            case R.id.iv_all_select:
                // Nothing to toggle on an empty list. The toggle then sets the flag of every
                // loaded item to the new state.
                if (goods.size() == 0) return;
                //全选
                allSelected = !allSelected;
                for (SearchGoodList.ListBean good : goods) {
                    good.setSelect(allSelected);
                }
                refreshSelectAllIcon();
                goodsAdapter.notifyDataSetChanged();
                break;
            // Does exactly the same as the icon case above, so the text label and the icon behave
            // alike.
            case R.id.tv_select_all:
                if (goods.size() == 0) return;
                //全选
                allSelected = !allSelected;
                for (SearchGoodList.ListBean good : goods) {
                    good.setSelect(allSelected);
                }
                refreshSelectAllIcon();
                goodsAdapter.notifyDataSetChanged();
                break;
            case R.id.tv_batch://批量操作
                // Creates the dialog once on first use and reuses it after that.
                if (actionDialog == null) {
                    actionDialog = new GoodSearchDialog(context, presenter);
                }
                // With select-all on, an empty id string plus the current filters is sent, so the
                // action covers every matching product rather than only the loaded pages.
                if(allSelected){
                    actionDialog.display(recyclerRight, "", productState, categoryId,shelfState, new GoodClickCallback() {
                        @Override
                        public void onGoodClick(SearchGoodList.ListBean bean, int defaultIndex) {
                            initData();
                        }
                    });
                }else{
                    // Joins the ids of checked items and skips null ids. For example, ids 5 and 9
                    // give "5,9," and the substring below cuts this to "5,9". When nothing
                    // qualifies, the method returns without opening the dialog.
                    StringBuffer sb = new StringBuffer("");
                    for(int i = 0,size=goods.size();i<size;i++){
                        if(goods.get(i).isSelect()){
                            if(goods.get(i).getId() == null) continue;
                            sb.append(goods.get(i).getId());
                            sb.append(",");
                        }
                    }
                    String id = sb.toString();
                    if(TextUtils.isEmpty(id)) return;
                    id = id.substring(0,id.length()-1);
                    actionDialog.display(recyclerRight, id, new GoodClickCallback() {
                        @Override
                        public void onGoodClick(SearchGoodList.ListBean bean, int defaultIndex) {
                            initData();
                        }
                    });
                }
                break;
            case R.id.tv_inwarehouse://未上架
                // This tab is detected by shelfState, whereas the in-sale and sold-out tabs test
                // productState.
                if (shelfState == 0) return;
                productState = 0;
                shelfState = 0;
                initData();
                tvUpDown.setText("上架");
                setTabSelected(tvInwarehouse);
                break;
            case R.id.tv_up_down://批量上下架
                if(allSelected){//全部商品的批量上下架
                    if(confirmDialog == null){
                        confirmDialog = new ConfirmDialog2(context);
                    }
                    // Reverses the shelf state of the current tab: on the not-shelved tab
                    // (shelfState 0) the action is 1 (put on shelf), and on both other tabs it is
                    // 0 (take off).
                    final Integer action = shelfState == 0 ? 1 : 0;
                    String msg = "";
                    if(action == 1){
                        msg = "您确定上架该商品吗？";
                    }else{
                        msg = "您确定下架该商品吗？";
                    }
                    confirmDialog.display(recyclerRight, msg, new RefreshCallback() {
                        @Override
                        public void onRefresh() {
                            // Runs only after the user confirms. An empty SKU string together with
                            // the current filters applies the action to the whole filtered set.
                            stockPresenter.updateStockQuantity("",productState,categoryId,shelfState,action);
                        }
                    });
                }else{
                    // Collects the SKU numbers of checked items whose productState is not null. A
                    // null productState marks an item as not online.
                    StringBuffer sb = new StringBuffer("");
                    for(int i = 0,size=goods.size();i<size;i++){
                        if(goods.get(i).isSelect()){
                            if(goods.get(i).getProductState() == null) continue;
                            sb.append(goods.get(i).getSkuNo());
                            sb.append(",");
                        }
                    }
                    String skuNos = sb.toString();
                    if(TextUtils.isEmpty(skuNos)) return;
                    skuNos = skuNos.substring(0,skuNos.length()-1);
                    // Passing a null productNo sends the confirmed action down the updateStatus
                    // path in confirmShelfAction.
                    confirmShelfAction(skuNos,shelfState == 0 ? 1 : 0,null);
                }
                break;
        }
    }

    /**
     * Wires both lists, the load-more paging and pull-to-refresh. It needs categories and goods to
     * exist already, because the adapters keep these list references.
     */
    private void initRecyclers() {
        categoryAdapter = new GoodCategoryAdapter(categories);
        recyclerLeft.setLayoutManager(new LinearLayoutManager(context));
        recyclerLeft.setAdapter(categoryAdapter);
        categoryAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A category switch loads a new list, so select-all is turned off first.
                if (allSelected) {
                    allSelected = false;
                    refreshSelectAllIcon();
                }
                // Moves the highlight by clearing the old row and setting the new one, redrawing
                // just those two rows.
                categories.get(selectedCategoryIndex).setSelect(false);
                categoryAdapter.notifyItemChanged(selectedCategoryIndex);
                selectedCategoryIndex = position;
                categories.get(selectedCategoryIndex).setSelect(true);
                categoryAdapter.notifyItemChanged(selectedCategoryIndex);
                pageNum = 1;
                categoryId = categories.get(position).getId();
                //loadproducts
                initData();
            }
        });
        // The header view added below takes the first adapter positions, which is why data indexes
        // are shifted by getHeaderLayoutCount when items are redrawn.
        goodsAdapter = new GoodListAdapter(goods);
        recyclerRight.setLayoutManager(new LinearLayoutManager(context));
        recyclerRight.setAdapter(goodsAdapter);
        goodsAdapter.addHeaderView(createHeaderView());
        goodsAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
                // A productState of -1 blocks every row action and shows a toast instead.
                if(goods.get(position).getProductState() != null && goods.get(position).getProductState() == -1){
                    ToastUtils.show("该商品未在电商平台上架");
                    return;
                }
                switch (view.getId()) {
                    case R.id.cb_check:
                        boolean selected = !goods.get(position).isSelect();
                        goods.get(position).setSelect(selected);
                        // Adds the header count to turn the data index into the adapter position
                        // that notifyItemChanged expects.
                        adapter.notifyItemChanged(position + adapter.getHeaderLayoutCount());
                        //检查还有没有全选的下
                        updateSelectAllState();
                        break;
                    case R.id.tv_add://编辑规格
                        // Editing specs needs both a spec list and a non-null productState;
                        // without either, a toast is shown instead.
                        if(goods.get(position).getItems() == null){
                            ToastUtils.show("商品规格为空");
                            return;
                        }
                        if(goods.get(position).getProductState() == null){
                            ToastUtils.show("线上没有该商品");
                            return;
                        }
                        if (specDialog == null) {
                            specDialog = new GoodsSelectDialog(context, presenter);
                        }
                        specDialog.showDialog(recyclerRight, goods.get(position).getProductName(),
                                goods.get(position).getProductNo(), goods.get(position).getItems(),goods.get(position).getProductState(), new GoodClickCallback() {
                                    @Override
                                    public void onGoodClick(SearchGoodList.ListBean goodsBean, int defaultIndex) {
                                        // Copies the row's picture, SKU numbers and productState
                                        // onto the bean the dialog returns, and then swaps it into
                                        // the row. If the bean has no items, the row's items are
                                        // used. When defaultIndex is set, only that index is
                                        // marked default: with 4 items and defaultIndex 2 the
                                        // flags become 0,0,1,0.
                                        goodsBean.setPicUrl(goods.get(position).getPicUrl());
                                        if (goodsBean.getItems() == null) {
                                            goodsBean.setItems(goods.get(position).getItems());
                                            if (defaultIndex != -1) {
                                                for (int i = 0, size = goods.get(position).getItems().size(); i < size; i++) {
                                                    if (i == defaultIndex) {
                                                        goodsBean.getItems().get(i).setIsDefault(1);
                                                    } else {
                                                        goodsBean.getItems().get(i).setIsDefault(0);
                                                    }
                                                }
                                            }
                                        }
                                        goodsBean.setSkuNos(goods.get(position).getSkuNo());
                                        goodsBean.setProductState(goods.get(position).getProductState());
                                        goods.set(position, goodsBean);
                                        goodsAdapter.notifyItemChanged(position + goodsAdapter.getHeaderLayoutCount());
                                    }
                                });
                        break;
                    case R.id.tv_del://编辑库存
                        // Editing stock needs both items and an id. A null id means the product
                        // was not ordered today, so the toast points the user to search.
                        if(goods.get(position).getItems() == null){
                            ToastUtils.show("商品规格为空");
                            return;
                        }
                        if(goods.get(position).getId() == null){
                            ToastUtils.show("该商品今日没有订购，可能存在相似商品请搜索");
                            return;
                        }

                        // Takes the name of the item whose isDefault is 1. The loop does not
                        // break, so when several are marked the last one wins, and the string
                        // stays empty when none is.
                        String specs = "";
                        for (SearchGoodList.ListBean.Items items : goods.get(position).getItems()) {
                            if (items.getIsDefault() == 1) {
                                specs = items.getName();
                            }
                        }
                        if (stockDialog == null) {
                            stockDialog = new StockEditDialog(context, presenter);
                        }
                        // The online surplus count is passed as text. The callback updates the row
                        // the same way the spec dialog callback does.
                        stockDialog.display(recyclerRight, goods.get(position).getProductName(), goods.get(position).getUnitPrice(),
                                String.valueOf(goods.get(position).getSurplusCountOfOnLine()), specs,goods.get(position).getId(),goods.get(position).getProductNo(),  new GoodClickCallback() {
                                    @Override
                                    public void onGoodClick(SearchGoodList.ListBean goodsBean, int defaultIndex) {
                                        goodsBean.setPicUrl(goods.get(position).getPicUrl());
                                        if (goodsBean.getItems() == null) {
                                            goodsBean.setItems(goods.get(position).getItems());
                                            if (defaultIndex != -1) {
                                                for (int i = 0, size = goods.get(position).getItems().size(); i < size; i++) {
                                                    if (i == defaultIndex) {
                                                        goodsBean.getItems().get(i).setIsDefault(1);
                                                    } else {
                                                        goodsBean.getItems().get(i).setIsDefault(0);
                                                    }
                                                }
                                            }
                                        }
                                        goodsBean.setSkuNos(goods.get(position).getSkuNo());
                                        goodsBean.setProductState(goods.get(position).getProductState());
                                        goods.set(position, goodsBean);
                                        goodsAdapter.notifyItemChanged(position + goodsAdapter.getHeaderLayoutCount());
                                    }
                                });
                        break;
                    case R.id.tv_sale_status://上下架
                        if(goods.get(position).getProductState() == null){
                            ToastUtils.show("线上没有该商品");
                            return;
                        }

                        // Passing the row's productNo sends the confirmed action down the
                        // updateStockPrice path in confirmShelfAction.
                        confirmShelfAction(goods.get(position).getSkuNo(),
                                shelfState == 0 ? 1 : 0,goods.get(position).getProductNo());
                        break;
                }
            }
        });
        // The adapter is bound to the RecyclerView before the load-more listener is registered
        // with that same view.
        goodsAdapter.bindToRecyclerView(recyclerRight);
        goodsAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // A full last page means more may exist. For example, 40 loaded items on page 2
                // lead to a request for page 3, while 37 items disable load-more.
                if (goods.size() == pageNum * pageSize) {
                    pageNum++;
                    stockPresenter.searchGoods(storeNo, productState,shelfState,null, categoryId, pageNum, pageSize);
                } else {
                    goodsAdapter.setEnableLoadMore(false);
                }
            }
        }, recyclerRight);
        // Pull-to-refresh reloads from page 1, and onSearchGoodList stops the spinner when the
        // result arrives.
        swipe.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                initData();
            }
        });
    }

    /**
     * Resets paging and select-all, empties the displayed list at once so old rows disappear, and
     * then requests page 1 with the current store, filters and category.
     */
    @Override
    protected void initData() {
        pageNum = 1;
        pageSize = 20;
        allSelected = false;
        refreshSelectAllIcon();
        if (goods != null) {
            goods.clear();
            goodsAdapter.setNewData(goods);
            goodsAdapter.notifyDataSetChanged();
        }
        stockPresenter.searchGoods(storeNo, productState,shelfState,null, categoryId, pageNum, pageSize);
    }

    /**
     * 创建列表头部
     * @return
     */
    public View createHeaderView() {
        // Inflates with recyclerRight as parent but not attached, so the header gets layout params
        // from the list without being added twice. The view is stored in headerView.
        headerView = LayoutInflater.from(context).inflate(R.layout.header_search_goods, recyclerRight, false);
        ImageView ivHeader = headerView.findViewById(R.id.iv_header);
        ivHeader.setBackgroundResource(R.mipmap.ic_filter);
        return headerView;
    }

    /**
     * Keeps allSelected in step with the item flags. When it is on, one unchecked item turns it
     * off. When it is off, it turns on only if the count of checked items equals the list size,
     * which means an empty list counts as fully selected.
     */
    public void updateSelectAllState() {
        int c = 0;
        for (SearchGoodList.ListBean good : goods) {
            if (allSelected) {
                if (good.isSelect() == !allSelected) {//如果发现个没全选的，关闭全选
                    allSelected = !allSelected;
                    refreshSelectAllIcon();
                    break;
                }
            } else {
                if (good.isSelect() == !allSelected) {//如果发现个全选的
                    c++;//计数
                }
            }
        }
        if (!allSelected) {
            if (c == goods.size()) {//如果全选了，开全选
                allSelected = true;
                refreshSelectAllIcon();
            }
        }
    }

    /**
     * Shows ic_selected_1 when allSelected is off and ic_selected_0 when it is on.
     */
    public void refreshSelectAllIcon() {
        if (!allSelected) {
            ivAllSelect.setImageResource(R.mipmap.ic_selected_1);
        } else {
            ivAllSelect.setImageResource(R.mipmap.ic_selected_0);
        }
    }

    /**
     * Reports the shelf result as a success: action 1 shows the put-on-shelf message, and any
     * other value shows the take-off message. The list is then reloaded from page 1.
     */
    @Override
    public void onSearchError(Integer action) {
        ToastUtils.show((action == 1 ? "上架" : "下架") + "成功");
        initData();
    }

    /**
     * 分类
     *
     * @param categories
     */
    @Override
    public void onCategoriesLoaded(List<GoodCategoryBean> categories) {
        // Puts an "all" entry, already selected, ahead of the loaded categories so that index 0
        // matches the initial selectedCategoryIndex. The entries are added to the existing list
        // instead of replacing it.
        GoodCategoryBean defaultCategory = new GoodCategoryBean();
        defaultCategory.setId("");
        defaultCategory.setCategoryName("全部");
        defaultCategory.setSelect(true);
        this.categories.add(defaultCategory);
        this.categories.addAll(categories);
        categoryAdapter.notifyDataSetChanged();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_goods_manager;
    }

    /**
     * Builds the presenter with this fragment as both listeners and reads storeNo, then creates
     * the lists before initRecyclers. Categories are requested only after the adapters exist,
     * because their callback notifies categoryAdapter.
     */
    @Override
    protected void initViews(Bundle savedInstanceState) {
        stockPresenter = new GoodsStockPresenterImpl(context, this, this, presenter);
        storeNo = UserSession.getInstance().getUserInfo().getStoreNo();
        categories = new ArrayList<>();
        goods = new ArrayList<>();
        initRecyclers();
        stockPresenter.loadCategories();
        // Users whose role is neither 2 nor 14 do not see the batch shelf button. INVISIBLE keeps
        // its layout space.
        if(UserSession.getInstance().getUserInfo().getRole() != 2 && UserSession.getInstance().getUserInfo().getRole() != 14){
            tvUpDown.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * 改变上下架状态
     * @param skuNos
     * @param action
     */
    public void confirmShelfAction(String skuNos, final Integer action,final String productNo) {
        // Shares one lazily created dialog with the select-all branch of the batch shelf button.
        if(confirmDialog == null){
            confirmDialog = new ConfirmDialog2(context);
        }
        String msg = "";
        if(action == 1){
            msg = "您确定上架该商品吗？";
        }else{
            msg = "您确定下架该商品吗？";
        }
        confirmDialog.display(recyclerRight, msg, new RefreshCallback() {
            @Override
            public void onRefresh() {
                // A non-empty productNo, which only the single-row button passes, calls
                // updateStockPrice. A null or empty productNo, as from the batch button, calls
                // updateStatus.
                if(!TextUtils.isEmpty(productNo)){
                    stockPresenter.updateStockPrice(skuNos,productNo,action);
                }else{
                    stockPresenter.updateStatus(skuNos, action);
                }

            }
        });
    }


    /**
     * 选中
     * @param v
     */
    public void setTabSelected(TextView v){
        // Resets all three tabs to the normal background and text color, then highlights the tab
        // that was passed in.
        tvInSale.setBackgroundResource(R.mipmap.bg_capsule_normal);
        tvInSale.setTextColor(getResources().getColor(R.color.textPrimary));
        tvSoldOut.setBackgroundResource(R.mipmap.bg_capsule_normal);
        tvSoldOut.setTextColor(getResources().getColor(R.color.textPrimary));
        tvInwarehouse.setBackgroundResource(R.mipmap.bg_capsule_normal);
        tvInwarehouse.setTextColor(getResources().getColor(R.color.textPrimary));
        //pressed
        v.setBackgroundResource(R.mipmap.bg_capsule_pressed);
        v.setTextColor(getResources().getColor(R.color.themeRed));
    }

    /**
     * Merges one result page into goods. Page 1 replaces the list and later pages are appended.
     * While select-all is on, new items arrive already checked so the state holds across pages.
     */
    @Override
    public void onSearchGoodList(SearchGoodList goodsList) {
        if (pageNum == 1 && goods.size() != 0) {
            goods.clear();
        }
        if (allSelected) {
            for (SearchGoodList.ListBean good : goodsList.getList()) {
                good.setSelect(true);
            }
        }
        goods.addAll(goodsList.getList());

        goodsAdapter.notifyDataSetChanged();
        if (swipe.isRefreshing()) {
            swipe.setRefreshing(false);
        }
        // An empty page turns load-more off for good, until a later reload. Any other page ends
        // the current load-more so the next can fire.
        if (goodsList.getList().size() == 0) {
            goodsAdapter.setEnableLoadMore(false);
        } else {
            goodsAdapter.loadMoreComplete();
        }
    }

}
