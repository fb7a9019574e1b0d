/*
 * Lets the user pick a good from a searchable, paged list and open the edit screen for it. The
 * "type" extra chooses the mode and is passed to GoodsListPresenterImpl2; with "base" the message
 * and the no-find link are hidden. In any other mode the no-find link reopens this screen with
 * "base", carrying the "from" extra along. Search text goes to the presenter, which delivers rows
 * through showGoods; the adapter is built on the first delivery and only notified afterwards.
 * Presenter subscription runs from onResume to onPause.
 */
package com.dorvolor.rider.modules.clerk.solitaire.good;

import android.content.Intent;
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
import com.dorvolor.rider.adapter.SolitaireGoodsAdapter2;
import com.dorvolor.rider.base.ActivityStack;
import com.dorvolor.rider.base.BaseActivity;
import com.dorvolor.rider.data.SolitaireGoodsBean;
import com.dorvolor.rider.modules.clerk.api.SolitaireApiImpl;
import com.dorvolor.rider.modules.clerk.solitaire.GoodsListPresenterImpl2;
import com.dorvolor.rider.modules.clerk.solitaire.SolitaireGoodsListView;
import com.dorvolor.rider.modules.clerk.solitaire.SolitaireGoodsView;
import com.dorvolor.rider.net.LoadingDialog;

import java.util.List;

public class SolitaireGoodsAddActivity extends BaseActivity implements SolitaireGoodsListView {
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.ed_search_contact)
    EditText edSearchContact;
    @BindView(R.id.tv_no_find)
    TextView tvNoFind;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.swipe)
    SwipeRefreshLayout swipe;
    @BindView(R.id.tv_message)
    TextView tvMessage;
    private SolitaireGoodsAdapter2 adapter;
    private LoadingDialog loadingDialog;
    private SolitaireGoodsView presenter;
    /**
     * Read from the launching intent's "from" extra, possibly null, and passed on unchanged to
     * both the nested add screen and the edit screen.
     */
    private String fromFlag;

    @OnClick({R.id.tv_search, R.id.tv_no_find})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_no_find:
                // Reopens this same activity in "base" mode, where the no-find link is hidden, so
                // the nesting stops after one extra level.
                ActivityStack.getInstance().startActivity(new Intent(this, SolitaireGoodsAddActivity.class).putExtra("type", "base").putExtra("from", fromFlag));
                break;
            case R.id.tv_search:
                // The typed text goes to showMessage as is, even when empty.
                presenter.showMessage(edSearchContact.getText().toString());
                break;
        }
    }

    @Override
    protected void initView() {
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        edSearchContact.setHint("请输入商品编号、名称");
        loadingDialog = LoadingDialog.getInstance(this);
        String type = getIntent().getStringExtra("type");
        fromFlag = getIntent().getStringExtra("from");
        // TextUtils.equals tolerates null, so a missing "type" extra counts as not "base" and
        // leaves both views visible.
        if (TextUtils.equals(type, "base")) {
            tvMessage.setVisibility(View.GONE);
            tvNoFind.setVisibility(View.GONE);
        }
        // Built after fromFlag and the views are set; the raw type string, possibly null, is
        // handed on.
        presenter = new GoodsListPresenterImpl2(this, new SolitaireApiImpl(), type);
    }

    public void initAdapter(List<SolitaireGoodsBean.ContentBean> noticeList) {
        adapter = new SolitaireGoodsAdapter2(noticeList);
        recycler.setLayoutManager(new LinearLayoutManager(this));
        recycler.setAdapter(adapter);
        // The inflated layout is what the adapter shows while the list has no rows.
        adapter.setEmptyView(handleBackExit());
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Goods come from the presenter rather than the adapter; a null result ends the
                // tap with no navigation.
                SolitaireGoodsBean.ContentBean goods = presenter.getGoods(position);
                if (goods == null) {
                    return;
                }
                // The whole bean travels under "bean", while the goods list screen passes only an
                // "id" extra.
                ActivityStack.getInstance().startActivity(new Intent(SolitaireGoodsAddActivity.this, SolitaireGoodsEditActivity.class).putExtra("bean", goods).putExtra("from", fromFlag));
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

    /**
     * The recycler is given as parent only to supply layout params; false keeps the view
     * unattached so the adapter can add it itself.
     */
    public View handleBackExit() {
        return LayoutInflater.from(this).inflate(R.layout.item_goods_confirm_add, recycler, false);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_goods_add;
    }

    @Override
    protected String getTitleText() {
        return "选择商品";
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pausing unsubscribes the presenter and resuming subscribes it again.
        presenter.unsubscribe();
    }

    @Override
    public void onResume() {
        super.onResume();
        presenter.subscribe();
    }

    @Override
    public void onSuccess(SolitaireGoodsView presenter) {
        this.presenter = presenter;
    }

    @Override
    public void setRefreshing(boolean show) {
        if (show) {
            loadingDialog.show();
        } else {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void showGoods(List<SolitaireGoodsBean.ContentBean> list) {
        // Same flow as the goods list screen: stop the spinner, build the adapter on the first
        // delivery or notify it later, then end or complete load-more depending on whether the
        // list is empty.
        if (swipe != null && swipe.isRefreshing()) {
            swipe.setRefreshing(false);
        }
        if (adapter == null) {
            initAdapter(list);
        } else {
            adapter.notifyDataSetChanged();
        }
        if (list == null || list.size() == 0) {
            adapter.loadMoreEnd(false);
        } else {
            adapter.loadMoreComplete();
        }
    }
}
