/*
 * Shows a searchable, paged list of goods for the user to pick from, then passes the picked goods
 * to SolitaireActionDetailsActivity. initData builds a GoodsListPresenterImpl and subscribes it;
 * the presenter reports back through showGoods, setRefreshing and onSuccess, while taps,
 * pull-to-refresh and load-more requests go to the presenter. Selection state lives in the
 * presenter, and the activity only redraws after asking it to change. onDestroy unsubscribes the
 * presenter.
 */
package com.dorvolor.rider.modules.clerk.solitaire.action;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dorvolor.rider.adapter.SolitaireGoodsAdapter;
import com.dorvolor.rider.base.ActivityStack;
import com.dorvolor.rider.base.BaseActivity;
import com.dorvolor.rider.data.SolitaireGoodsBean;
import com.dorvolor.rider.modules.clerk.api.SolitaireApiImpl;
import com.dorvolor.rider.modules.clerk.solitaire.GoodsListPresenter;
import com.dorvolor.rider.modules.clerk.solitaire.GoodsListPresenterImpl;
import com.dorvolor.rider.modules.clerk.solitaire.GoodsListView;
import com.dorvolor.rider.modules.clerk.solitaire.good.SolitaireGoodsAddActivity;
import com.dorvolor.rider.net.LoadingDialog;

import java.io.Serializable;
import java.util.List;

public class SolitaireActionAddGoodsActivity extends BaseActivity implements GoodsListView {

    @BindView(2131296969)
    TextView toolbarTitle;
    @BindView(2131296961)
    Toolbar toolbar;
    @BindView(2131296516)
    EditText edSearchContact;
    @BindView(2131296942)
    SwipeRefreshLayout swipe;
    @BindView(2131296870)
    RecyclerView recycler;
    @BindView(2131296653)
    ImageView ivSelectAll;
    /**
     * Set in initData and replaceable through onSuccess; every handler uses it, so it must exist
     * before any view event.
     */
    private GoodsListPresenter presenter;
    /**
     * Stays null until the first showGoods call builds it.
     */
    private SolitaireGoodsAdapter goodsAdapter;
    private LoadingDialog loadingDialog;

    /**
     * Builds the adapter around the first list received; binding it to the recycler and passing
     * the recycler to setOnLoadMoreListener lets it request the next page as the end scrolls into
     * view.
     */
    public void setupRecycler(List<SolitaireGoodsBean.ContentBean> goodsList) {
        goodsAdapter = new SolitaireGoodsAdapter(goodsList);
        recycler.setLayoutManager(new LinearLayoutManager(this));
        recycler.setAdapter(goodsAdapter);
        goodsAdapter.bindToRecyclerView(recycler);
        goodsAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                presenter.loadMore();
            }

        }, recycler);
        goodsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The presenter flips this row's selection, and only that row is redrawn.
                presenter.toggleSelect(position);
                goodsAdapter.notifyItemChanged(position);
            }
        });
        // Pull-to-refresh asks the presenter to reload; showGoods later stops the spinner.
        swipe.setOnRefreshListener(() -> presenter.refresh());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.unsubscribe();
    }

    @Override
    protected void initView() {
    }

    /**
     * All four ids land here and the switch acts on the tapped view's id; any other id does
     * nothing.
     */
    @OnClick({2131297245, 2131297301, 2131297140, 2131296686})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case 2131297245:
                // The search text is passed exactly as typed, empty text included.
                presenter.search(edSearchContact.getText().toString());
                break;
            case 2131296686:
                // If toggleSelectAll returns false, icon and list stay as they are; otherwise the
                // icon follows isAllSelected and every row is redrawn, since any of them may have
                // changed.
                if (!presenter.toggleSelectAll()) return;
                ivSelectAll.setImageResource(presenter.isAllSelected() ? 2131230867 : 2131230866);
                goodsAdapter.notifyDataSetChanged();
                break;
            case 2131297140:
                ActivityStack.getInstance().startActivity(new Intent(this, SolitaireGoodsAddActivity.class)
                        .putExtra("type", "lib").putExtra("from", "action"));
                break;
            case 2131297301:
                List<SolitaireGoodsBean.ContentBean> list = presenter.getSelectedGoods();
                // With nothing selected the tap is ignored; otherwise the list goes in as a
                // Serializable extra, so the list and its elements must be serializable.
                if (list == null || list.size() == 0) return;
                Intent intent = new Intent(this, SolitaireActionDetailsActivity.class);
                intent.putExtra("list", (Serializable) list);
                ActivityStack.getInstance().startActivity(intent);
                break;
        }
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // setRefreshing uses this dialog, so it is created before the presenter is built and
        // subscribed.
        loadingDialog = LoadingDialog.getInstance(this);
        presenter = new GoodsListPresenterImpl(this, new SolitaireApiImpl());
        presenter.subscribe();
    }

    @Override
    protected int getLayoutId() {
        return 2131427414;
    }

    @Override
    protected String getTitleText() {
        return "我的接龙商品池";
    }

    @Override
    public void showGoods(List<SolitaireGoodsBean.ContentBean> goodsList) {
        // Ends a pull-to-refresh spinner if one is showing; swipe is checked for null before use.
        if (swipe != null && swipe.isRefreshing()) {
            swipe.setRefreshing(false);
        }
        // The first call builds the adapter with this list; later calls only ask it to redraw and
        // never hand it the new argument, so it shows whatever the list it first got now holds.
        if (goodsAdapter == null) {
            setupRecycler(goodsList);
        } else {
            goodsAdapter.notifyDataSetChanged();
        }
        // A null or empty page ends load-more so no further page is requested; otherwise this page
        // is marked done and another may be asked for.
        if (goodsList == null || goodsList.size() == 0) {
            goodsAdapter.loadMoreEnd(false);
        } else {
            goodsAdapter.loadMoreComplete();
        }
    }

    @Override
    public void onSuccess(GoodsListPresenter callback) {
        // Replaces the presenter built in initData with the one passed back.
        this.presenter = callback;
    }

    @Override
    public void setRefreshing(boolean isShow) {
        // Progress is shown with the loading dialog, not the swipe spinner.
        if (isShow) {
            loadingDialog.show();
        } else {
            loadingDialog.dismiss();
        }
    }
}
