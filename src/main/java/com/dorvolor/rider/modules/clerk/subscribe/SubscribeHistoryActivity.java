/*
 * Shows the store's finished subscription activities as a pull-to-refresh, load-more list and
 * opens the promotion details for a tapped row. initData builds the presenter, onResume asks it to
 * subscribe and onDestroy asks it to unsubscribe. The presenter reports back through showList,
 * setRefreshing and onSuccess. The adapter is created lazily on the first showList, and only then
 * are the swipe, load-more and row-click listeners attached, so a pull gesture before the first
 * result has no refresh handler.
 */
package com.dorvolor.rider.modules.clerk.subscribe;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dorvolor.rider.R;
import com.dorvolor.rider.adapter.SubscribeManageAdapter;
import com.dorvolor.rider.base.ActivityStack;
import com.dorvolor.rider.base.BaseActivity;
import com.dorvolor.rider.base.UserSession;
import com.dorvolor.rider.data.SubscribeManageBean;
import com.dorvolor.rider.modules.clerk.subscribe.api.SubscribeApiImpl;
import com.dorvolor.rider.modules.clerk.subscribe.manage.FinishedSubscribePresenter;
import com.dorvolor.rider.modules.clerk.subscribe.manage.FinishedSubscribePresenterImpl;
import com.dorvolor.rider.modules.clerk.subscribe.manage.FinishedSubscribeView;
import com.dorvolor.rider.net.LoadingDialog;

import java.util.List;

public class SubscribeHistoryActivity extends BaseActivity implements FinishedSubscribeView {
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_store_name)
    TextView tvStoreName;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.swipe)
    SwipeRefreshLayout swipe;
    /**
     * presenter
     */
    private FinishedSubscribePresenterImpl presenter;
    /**
     * 订购管理适配器
     */
    private SubscribeManageAdapter adapter;
    /**
     * 空视图
     */
    private View emptyView;
    /**
     * 加载动画弹窗
     */
    private LoadingDialog loadingDialog;

    @Override
    protected String getTitleText() {
        return "历史活动";
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_subscribe_history;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Reads tvStoreName, so the views must already be bound when initData runs, and the
        // session must hold user info or this line throws.
        tvStoreName.setText(UserSession.getInstance().getUserInfo().getStoreName());
        loadingDialog = LoadingDialog.getInstance(this);
        // This presenter may later be replaced by the one passed to onSuccess.
        presenter = new FinishedSubscribePresenterImpl(this, new SubscribeApiImpl());

    }

    @Override
    protected void initView() {

    }

    @Override
    public void showList(List<SubscribeManageBean.ContentBean> contentBeans) {
        // Stops any pull-to-refresh spinner before the rows are redrawn.
        if (swipe != null && swipe.isRefreshing()) {
            swipe.setRefreshing(false);
        }
        if (adapter == null) {
            initAdapter(contentBeans);
        } else {
            adapter.notifyDataSetChanged();
        }
        // A null or empty page ends load-more and shows the end footer. Any rows mark the current
        // load as complete, so scrolling to the bottom can request the next page.
        if (contentBeans == null || contentBeans.size() == 0) {
            //暂无数据
            adapter.loadMoreEnd(false);
        } else {
            //加载更多
            adapter.loadMoreComplete();
        }
    }

    /**
     * 请求到数据后，初始化适配器
     */
    public void initAdapter(List<SubscribeManageBean.ContentBean> beans) {
        // The "HISTORY" tag is the only difference from the manage screen's adapter, which passes
        // "MANAGE".
        adapter = new SubscribeManageAdapter(beans, "HISTORY");
        recycler.setLayoutManager(new LinearLayoutManager(this));
        // The adapter shows this view in place of rows whenever its list is empty.
        adapter.setEmptyView(handleBackExit());
        recycler.setAdapter(adapter);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.tv_pay_status://跳转促销详情
                        Intent intent = new Intent(SubscribeHistoryActivity.this, SubscribePromotionActivity.class);
                        // The presenter's item at the adapter position supplies the activity id.
                        // SubscribePromotionActivity reads it back with getIntExtra and a default
                        // of 0, so the id must be stored as an int.
                        intent.putExtra("id", presenter.getItem(position).getActivityId());
                        ActivityStack.getInstance().startActivity(intent);
                        break;
                }
            }
        });
        adapter.bindToRecyclerView(recycler);
        // Passing recycler lets the adapter watch scrolling and call onLoadMoreRequested once the
        // end of the list is reached.
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                //加载更多
                presenter.loadMore();
            }
        }, recycler);
        swipe.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                //刷新
                presenter.refresh();
            }
        });
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.unsubscribe();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so coming back from the detail screen asks the presenter to
        // subscribe again.
        presenter.subscribe();
    }

    @Override
    public void onSuccess(FinishedSubscribePresenter presenter) {
        // The cast throws at run time if the presenter passed in is not a
        // FinishedSubscribePresenterImpl.
        this.presenter = (FinishedSubscribePresenterImpl) presenter;
    }

    /**
     * 显示空列表的处理
     */
    public View handleBackExit() {
        // Inflated against recycler with attach set to false, so the view gets the recycler's
        // layout params but is added only by the adapter.
        emptyView = LayoutInflater.from(this).inflate(R.layout.view_empty_list, recycler, false);
        ((ImageView) emptyView.findViewById(R.id.iv_empty_image)).setBackgroundResource(R.mipmap.icon_ktlx);
        ((TextView) emptyView.findViewById(R.id.tv_empty_message)).setText("暂时没有订购历史哦~");

        return emptyView;
    }

    @Override
    public void setRefreshing(boolean refreshing) {
        // Calls made before initData sets loadingDialog are ignored. Hiding also stops the swipe
        // spinner, so a refresh that ends without showList still clears it.
        if (loadingDialog != null) {
            if (refreshing) {
                loadingDialog.show();
            } else {
                loadingDialog.dismiss();
                if (swipe != null && swipe.isRefreshing()) {
                    swipe.setRefreshing(false);
                }
            }
        }
    }
}
