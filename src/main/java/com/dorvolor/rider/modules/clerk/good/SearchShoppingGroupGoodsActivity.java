/*
 * Searches group-sale goods by keyword within one of three activity kinds and opens a share screen
 * for the chosen item. Tapping a tab sets the presenter's activity type (1, 0 or 3), highlights
 * that tab and records a display type for the adapter; the search button sends the trimmed
 * keyword. The ShoppingGroupGoodsPresenterImpl answers through showGroupGoods, which builds the
 * list once and then only notifies. After an item tap it answers through showJoinResult, which
 * starts GoodsShareActivity with the item as JSON and asks for confirmation first when the item is
 * stale.
 */
package com.dorvolor.rider.modules.clerk.good;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.dorvolor.rider.R;
import com.dorvolor.rider.adapter.ShoppingGroupGoodsAdapter;
import com.dorvolor.rider.base.ActivityStack;
import com.dorvolor.rider.base.BaseActivity;
import com.dorvolor.rider.base.ViewCallback;
import com.dorvolor.rider.callback.RefreshCallback;
import com.dorvolor.rider.data.ShoppingGroupGoodsBean;
import com.dorvolor.rider.modules.clerk.good.manage.ShoppingGroupGoodsPresenterImpl;
import com.dorvolor.rider.modules.clerk.good.manage.ShoppingGroupGoodsView;
import com.dorvolor.rider.modules.clerk.good.repository.GoodsRepositoryImpl;
import com.dorvolor.rider.modules.clerk.good.share.GoodsShareActivity;
import com.dorvolor.rider.net.LoadingDialog;
import com.dorvolor.rider.view.ConfirmDialog2;

import java.util.List;

public class SearchShoppingGroupGoodsActivity extends BaseActivity implements ShoppingGroupGoodsView {
    @BindView(R.id.ed_search_contact)
    EditText edSearchContact;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.swipe)
    SwipeRefreshLayout swipe;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    private LoadingDialog loadingDialog;
    private ShoppingGroupGoodsPresenterImpl presenter;
    private ShoppingGroupGoodsAdapter adapter;
    private View emptyView;
    private ConfirmDialog2 popup;
    /**
     * Remembers the last tab's display type so an adapter created after a tab tap still gets it;
     * null until a tab is tapped.
     */
    private String adapterType;
    @BindView(R.id.tv_next_day_good)
    TextView tvNextDayGood;
    @BindView(R.id.tv_yushou_good)
    TextView tvYushouGood;
    @BindView(R.id.tv_pingtuan_good)
    TextView tvPingtuanGood;

    /**
     * Runs once, from the first showGroupGoods; item taps go to presenter.joinGroup(position),
     * whose answer comes back through showJoinResult.
     */
    private void initRecycler(List<ShoppingGroupGoodsBean.PageBean.ContentBean> data) {
        adapter = new ShoppingGroupGoodsAdapter(data);
        if (adapterType != null) {
            adapter.setType(adapterType);
        }
        recycler.setLayoutManager(new LinearLayoutManager(this));
        adapter.setEmptyView(handleBackExit());
        recycler.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                presenter.joinGroup(position);
            }
        });
        adapter.bindToRecyclerView(recycler);
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                presenter.loadMore();
            }
        }, recycler);
        swipe.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                presenter.refresh();
            }
        });
    }

    @Override
    public void onPause() {
        super.onPause();
        presenter.unsubscribe();
    }

    @Override
    public void onResume() {
        super.onResume();
        presenter.subscribe();
    }

    @OnClick({R.id.tv_next_day_good, R.id.tv_yushou_good, R.id.tv_pingtuan_good, R.id.search_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_next_day_good:
                //次日达
                presenter.setActivityType(1);
                selectTab(tvNextDayGood);
                setAdapterType("next_day");
                break;
            case R.id.tv_yushou_good:
                //预售
                presenter.setActivityType(0);
                selectTab(tvYushouGood);
                setAdapterType("shopping");
                break;
            case R.id.tv_pingtuan_good:
                ///拼团
                presenter.setActivityType(3);
                selectTab(tvPingtuanGood);
                setAdapterType("pingtuan");
                break;
            case R.id.search_btn:
                // Unlike the other search screen, the keyword is sent even when empty, so a blank
                // field sends "".
                presenter.setKeyword(edSearchContact.getText().toString().trim());
                break;
        }
    }

    /**
     * Stores the type before touching the adapter so initRecycler applies it if the first result
     * arrives later; an existing adapter is updated but not asked to redraw here.
     */
    private void setAdapterType(String type) {
        adapterType = type;
        if (adapter != null) {
            adapter.setType(type);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search_shopping_group_goods;
    }

    @Override
    protected void initView() {

    }

    public View handleBackExit() {
        emptyView = LayoutInflater.from(this).inflate(R.layout.view_empty_view, recycler, false);
        ((TextView) (emptyView.findViewById(R.id.empty_text))).setText("暂无商品");
        return emptyView;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        presenter = new ShoppingGroupGoodsPresenterImpl(this, new GoodsRepositoryImpl(this, loadingHelper), "search");
        loadingDialog = LoadingDialog.getInstance(this);
    }

    /**
     * Resets all three tabs to the outlined green style, then gives the chosen one the filled
     * background and white text, so after each call from onViewClicked exactly one tab looks
     * selected.
     */
    public void selectTab(TextView tvNext) {
        tvNextDayGood.setBackgroundResource(R.drawable.bg_rect_green);
        tvNextDayGood.setTextColor(getResources().getColor(R.color.colorPrimary));
        tvPingtuanGood.setBackgroundResource(R.drawable.bg_rect_green);
        tvPingtuanGood.setTextColor(getResources().getColor(R.color.colorPrimary));
        tvYushouGood.setBackgroundResource(R.drawable.bg_rect_green);
        tvYushouGood.setTextColor(getResources().getColor(R.color.colorPrimary));

        tvNext.setBackgroundResource(R.drawable.bg_btn_common);
        tvNext.setTextColor(getResources().getColor(R.color.white));
    }

    @Override
    public void showJoinResult(boolean isStale, ShoppingGroupGoodsBean.PageBean.ContentBean bean) {
        // isStale false opens the share screen at once; true shows a sold-out confirmation and
        // opens it only when the user confirms.
        if (!isStale) {
            ///没失效
            if (presenter.getActivityType() == 3) {
                bean.setProductType(3);
            }
            // The item travels as a Gson JSON string under the "bean" extra, started through
            // ActivityStack.
            ActivityStack.getInstance().startActivity(new Intent(this, GoodsShareActivity.class).putExtra("bean", new Gson().toJson(bean)));
        } else {
            // A new dialog is made for each stale result rather than reused.
            popup = new ConfirmDialog2(this);
            popup.display(recycler, "该商品已售罄，是否确定分享？", new RefreshCallback() {
                @Override
                public void onRefresh() {
                    if (presenter.getActivityType() == 3) {
                        bean.setProductType(3);
                    }
                    ActivityStack.getInstance().startActivity(new Intent(SearchShoppingGroupGoodsActivity.this, GoodsShareActivity.class).putExtra("bean", new Gson().toJson(bean)));
                }
            });
        }
    }

    @Override
    public void showGroupGoods(List<ShoppingGroupGoodsBean.PageBean.ContentBean> data) {
        // swipe is null after the bindings are cleared, hence the check.
        if (swipe != null) {
            if (swipe.isRefreshing()) {
                swipe.setRefreshing(false);
            }
        }
        // Later results only notify; the data argument is not given to the adapter, just checked
        // for emptiness below.
        if (adapter == null) {
            initRecycler(data);
        } else {
            adapter.notifyDataSetChanged();
        }
        // An empty or null result ends load-more so the list stops requesting more; otherwise
        // loading is marked complete and can fire again.
        if (data == null || data.size() == 0) {
            //没有更多数据了
            adapter.loadMoreEnd(false);
        } else {
            adapter.loadMoreComplete();
        }
    }

    @Override
    public void onSuccess(ViewCallback presenter) {
        // Adopts the presenter from the callback; a ViewCallback of another class throws
        // ClassCastException.
        this.presenter = (ShoppingGroupGoodsPresenterImpl) presenter;
    }

    @Override
    public void setRefreshing(boolean refresh) {
        // The dialog, not the swipe spinner, shows loading; loadingDialog is assigned in initData,
        // which must run before the presenter reports loading.
        if (refresh) {
            loadingDialog.show();
        } else {
            loadingDialog.dismiss();
        }
    }

    @Override
    protected String getTitleText() {
        return "搜索电商商品";
    }
}
