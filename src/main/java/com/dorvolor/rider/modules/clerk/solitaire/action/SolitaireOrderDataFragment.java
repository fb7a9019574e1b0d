/*
 * Shows an activity's order statistics and a searchable, paged list of orders. initViews creates a
 * SolitaireActionPresenter from the index in the arguments and subscribes. The presenter fills
 * five counters through showActionCount and delivers list pages through showOrders. The search
 * button passes the typed text to the presenter through setKeyword, and refresh and load-more
 * requests are forwarded to it.
 */
package com.dorvolor.rider.modules.clerk.solitaire.action;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dorvolor.rider.R;
import com.dorvolor.rider.adapter.SolitaireOrderAdapter;
import com.dorvolor.rider.base.BaseFragment;
import com.dorvolor.rider.data.SolitaireActionCountBean;
import com.dorvolor.rider.data.SolitaireOrderDataBean;
import com.dorvolor.rider.modules.clerk.api.SolitaireApiImpl;
import com.dorvolor.rider.modules.clerk.solitaire.SolitaireActionPresenter;
import com.dorvolor.rider.modules.clerk.solitaire.SolitaireActionPresenterContract;
import com.dorvolor.rider.modules.clerk.solitaire.SolitaireActionView2;
import com.dorvolor.rider.net.LoadingDialog;

import java.util.List;

/**
 * 订单数据
 */
public class SolitaireOrderDataFragment extends BaseFragment implements SolitaireActionView2 {
    @BindView(R.id.tv_buyer_count)
    TextView tvBuyerCount;
    @BindView(R.id.tv_order_count)
    TextView tvOrderCount;
    @BindView(R.id.tv_order_price)
    TextView tvOrderPrice;
    @BindView(R.id.tv_refund_count)
    TextView tvRefundCount;
    @BindView(R.id.tv_refund_price)
    TextView tvRefundPrice;
    @BindView(R.id.ed_content)
    EditText edContent;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.swipe)
    SwipeRefreshLayout swipe;
    /**
     * Shown and dismissed in setRefreshing according to the presenter's loading state.
     */
    private LoadingDialog loadingDialog;
    private SolitaireActionPresenterContract presenter;
    private SolitaireOrderAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_solitaire_order_data;
    }

    @Override
    protected void initData() {

    }

    public static SolitaireOrderDataFragment newInstance(int index) {
        Bundle bundle = new Bundle();
        // initViews reads the index with the same key and a default of 0, so both keys must stay
        // equal.
        bundle.putInt("", index);
        SolitaireOrderDataFragment fragment = new SolitaireOrderDataFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @OnClick(R.id.tv_search_click)
    public void onViewClicked() {
        // Only the keyword is handed over. Reloading the list is left to the presenter.
        presenter.setKeyword(edContent.getText().toString());
    }

    /**
     * The first page builds the adapter around its list, and later pages only notify it. An empty
     * or null page ends load-more with the end footer visible, and any other page completes it.
     */
    @Override
    public void showOrders(List<SolitaireOrderDataBean.ContentBean> data) {
        if (swipe != null && swipe.isRefreshing()) {
            swipe.setRefreshing(false);
        }
        if (adapter == null) {
            initAdapter(data);
        } else {
            adapter.notifyDataSetChanged();
        }
        if (data == null || data.size() == 0) {
            adapter.loadMoreEnd(false);
        } else {
            adapter.loadMoreComplete();
        }
    }

    /**
     * Runs once, from the first showOrders. The swipe listener is set here, so refresh works only
     * after that first page.
     */
    public void initAdapter(List<SolitaireOrderDataBean.ContentBean> data) {
        adapter = new SolitaireOrderAdapter(data);
        recycler.setLayoutManager(new LinearLayoutManager(context));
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
    protected void initViews(Bundle bundle) {
        loadingDialog = LoadingDialog.getInstance(context);
        // Requires arguments from newInstance. The index defaults to 0 when it is absent.
        presenter = new SolitaireActionPresenter(this, new SolitaireApiImpl(), getArguments().getInt("", 0));
        presenter.subscribe();
    }

    @Override
    public void showActionCount(SolitaireActionCountBean bean) {
        // Each value is shown raw through String.valueOf, with no number or currency formatting.
        tvBuyerCount.setText(String.valueOf(bean.getBuyerCount()));
        tvOrderCount.setText(String.valueOf(bean.getOrderCount()));
        tvOrderPrice.setText(String.valueOf(bean.getPayment()));
        tvRefundCount.setText(String.valueOf(bean.getRefundOrderCount()));
        tvRefundPrice.setText(String.valueOf(bean.getRefundOrderAmout()));
    }

    @Override
    public void onSuccess(SolitaireActionPresenterContract presenter) {
        // Replaces the presenter built in initViews with the one handed back.
        this.presenter = presenter;
    }

    @Override
    public void setRefreshing(boolean refreshing) {
        // The presenter's loading state drives the modal dialog, not the swipe spinner.
        if (refreshing) {
            loadingDialog.show();
        } else {
            loadingDialog.dismiss();
        }
    }
}
