/*
 * Shows the current store's arrival confirmation history as a paged list filtered by the text
 * typed in edContact. initData builds the presenter, reads the store number from the user session,
 * and sets up the list, adapter, load-more and swipe refresh. initView restarts from page 1, and
 * the presenter answers through onArrivalHistory, which appends each page and settles the refresh
 * and load-more states. Search and swipe refresh both go through initView, while load-more fetches
 * only the next page.
 */
package com.dorvolor.rider.modules.clerk.good;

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

import com.dorvolor.rider.R;
import com.dorvolor.rider.adapter.ArrivalHistoryAdapter;
import com.dorvolor.rider.base.BaseActivity;
import com.dorvolor.rider.base.UserSession;
import com.dorvolor.rider.data.ArrivalHistoryBean;
import com.dorvolor.rider.modules.clerk.good.view.ArrivalHistoryListener;
import com.dorvolor.rider.modules.clerk.good.manage.GoodsStockPresenter;
import com.dorvolor.rider.modules.clerk.good.manage.GoodsStockPresenterImpl;

import java.util.ArrayList;
import java.util.List;

/**
 * 货物到店记录
 */
public class ArrivalHistoryActivity extends BaseActivity implements ArrivalHistoryListener {

    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.ed_contact)
    EditText edContact;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.swipe)
    SwipeRefreshLayout swipe;

    private GoodsStockPresenter presenter;
    private ArrivalHistoryAdapter adapter;
    private String storeNo;//店铺编号
    private List<ArrivalHistoryBean.ContentBean> arrivals;
    /**
     * Pages are 1-based; pageNo is the last page requested and pageSize the number of rows asked
     * for per page.
     */
    private int pageNo = 1;
    private int pageSize = 20;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_arrival_history;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        presenter = new GoodsStockPresenterImpl(this, this, loadingHelper);
        //店铺编号
        storeNo = UserSession.getInstance().getUserInfo().getStoreNo();

        //初始化列表数据
        arrivals = new ArrayList<>();
        initViews();
    }

    private void initViews() {
        adapter = new ArrivalHistoryAdapter(arrivals);
        recycler.setLayoutManager(new LinearLayoutManager(this));
        recycler.setAdapter(adapter);
        adapter.setEmptyView(handleBackExit());
        adapter.bindToRecyclerView(recycler);
        // A next page is requested only if every earlier page came back full: with pageNo 2 and
        // pageSize 20, 40 rows lead to page 3, while 35 rows mean there is no more data and
        // load-more is ended.
        adapter.setOnLoadMoreListener(() -> {
            if (arrivals.size() == pageNo * pageSize) {
                pageNo++;
                presenter.getArrivalHistory(storeNo, edContact.getText().toString(), pageNo, pageSize);
            } else {
                adapter.loadMoreEnd(false);
            }
        }, recycler);

        swipe.setOnRefreshListener(this::initView);
    }

    /**
     * 数据为空
     *
     * @return 布局
     */
    public View handleBackExit() {
        // Inflated against the recycler without attaching, so it takes the recycler's layout
        // params before the adapter shows it as the empty view.
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_empty_data, recycler, false);
        TextView dialogText = view.findViewById(R.id.dialog_text);
        dialogText.setText("没有确认记录");
        return view;
    }

    @Override
    protected void initView() {
        // The page must be reset before the request because onArrivalHistory treats pageNo 1 as a
        // fresh list.
        pageNo = 1;
        if (null != arrivals) {
            arrivals.clear();
            adapter.setNewData(arrivals);
            adapter.notifyDataSetChanged();
        }
        presenter.getArrivalHistory(storeNo, edContact.getText().toString(), pageNo, pageSize);
    }

    @Override
    protected String getTitleText() {
        return "确认记录";
    }

    @Override
    public void onArrivalHistory(ArrivalHistoryBean bean) {
        // Any rows still present on page 1 are dropped, so a reply to a refresh replaces the list
        // instead of appending to it.
        if (pageNo == 1 && arrivals.size() != 0) {
            arrivals.clear();
        }
        arrivals.addAll(bean.getContent());
        adapter.notifyDataSetChanged();
        if (swipe.isRefreshing()) {
            swipe.setRefreshing(false);
        }
        // An empty page ends load-more; a non-empty page only completes the current load, so the
        // next scroll runs the load-more size check again.
        if (bean.getContent().size() == 0) {
            adapter.loadMoreEnd(false);
        } else {
            adapter.loadMoreComplete();
        }
    }

    @OnClick({R.id.clear, R.id.search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.clear:
                // Clearing only empties the filter text; the list is not reloaded until the next
                // search or refresh.
                edContact.setText("");
                break;
            case R.id.search:
                initView();
                break;
        }
    }
}
