/*
 * Shows the browse records of a solitaire action product, with visit and buyer counts, as a paged
 * list with pull-to-refresh and load-more. initData builds a SolitaireBrowseRecordPresenter from
 * the intent's id, type and productNo extras and subscribes it at once. The presenter answers
 * through showBrowseRecordInfo, showBrowseRecords and setRefreshing, and it is unsubscribed in
 * onDestroy. The adapter and both refresh listeners are created on the first showBrowseRecords
 * call, so paging and pull-to-refresh respond only after that first result.
 */
package com.dorvolor.rider.modules.clerk.solitaire.action;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dorvolor.rider.R;
import com.dorvolor.rider.adapter.SolitaireBrowseRecordAdapter;
import com.dorvolor.rider.base.BaseActivity;
import com.dorvolor.rider.data.SolitaireBrowseRecordInfoBean;
import com.dorvolor.rider.data.SolitaireBrowseRecordListBean;
import com.dorvolor.rider.modules.clerk.api.SolitaireApiImpl;
import com.dorvolor.rider.modules.clerk.solitaire.SolitaireBrowseRecordPresenter;
import com.dorvolor.rider.modules.clerk.solitaire.SolitaireBrowseRecordPresenterContract;
import com.dorvolor.rider.modules.clerk.solitaire.SolitaireBrowseRecordView;
import com.dorvolor.rider.net.LoadingDialog;

import java.util.List;

public class SolitaireActionProductBrowseRecordActivity extends BaseActivity implements SolitaireBrowseRecordView {

    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_browser_num)
    TextView tvBrowserNum;
    @BindView(R.id.tv_buyer_number)
    TextView tvBuyerNumber;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.swipe)
    SwipeRefreshLayout swipe;
    private SolitaireBrowseRecordPresenterContract presenter;
    private SolitaireBrowseRecordAdapter adapter;
    private LoadingDialog loadingDialog;
    /**
     * Stops the pull-to-refresh spinner, then builds the adapter on the first call. Later calls
     * hand no data to the adapter and only ask it to redraw the list it already holds.
     */
    @Override
    public void showBrowseRecords(List<SolitaireBrowseRecordListBean.ContentBean> data) {
        if (swipe != null && swipe.isRefreshing()) {
            swipe.setRefreshing(false);
        }

        if (adapter == null) {
            initRecycler(data);
        } else {
            adapter.notifyDataSetChanged();
        }
        // A null or empty page ends load-more, and false leaves the end footer in view. For
        // example, a page of 0 rows stops paging, while a page of 20 rows marks the load as done
        // so the next scroll to the end asks for more.
        if (data == null || data.size() == 0) {
            adapter.loadMoreEnd(false);
        } else {
            adapter.loadMoreComplete();
        }
    }

    /**
     * bindToRecyclerView ties the adapter to this list so load-more can follow its scrolling.
     * Reaching the end calls presenter.loadMore, and a pull on the swipe layout calls
     * presenter.refresh.
     */
    public void initRecycler(List<SolitaireBrowseRecordListBean.ContentBean> data) {
        adapter = new SolitaireBrowseRecordAdapter(data);
        recycler.setLayoutManager(new LinearLayoutManager(this));
        recycler.setAdapter(adapter);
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
    public void onDestroy() {
        super.onDestroy();
        // The subscription lasts from initData until onDestroy, so the presenter stays subscribed
        // while the screen is paused.
        presenter.unsubscribe();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_solitaire_action_product_browse_record;
    }

    @Override
    protected String getTitleText() {
        return "浏览记录";
    }

    @Override
    protected void initView() {
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        loadingDialog = LoadingDialog.getInstance(this);
        // A missing "id" extra gives 0, and missing "type" or "productNo" extras give null.
        // subscribe runs straight after construction.
        presenter = new SolitaireBrowseRecordPresenter(this, new SolitaireApiImpl(),
                getIntent().getIntExtra("id",0), 0,
                getIntent().getStringExtra("type"),getIntent().getStringExtra("productNo"));
        presenter.subscribe();
    }

    @Override
    public void showBrowseRecordInfo(SolitaireBrowseRecordInfoBean bean) {
        tvBrowserNum.setText(bean.getVisitNum());
        tvBuyerNumber.setText(bean.getBuyNum());
    }

    @Override
    public void onSuccess(SolitaireBrowseRecordPresenterContract presenter) {
        // Replaces the presenter built in initData, so load-more, refresh and onDestroy all use
        // this instance.
        this.presenter = presenter;
    }

    @Override
    public void setRefreshing(boolean active) {
        if (active) {
            loadingDialog.show();
        } else {
            loadingDialog.dismiss();
        }
    }

}
