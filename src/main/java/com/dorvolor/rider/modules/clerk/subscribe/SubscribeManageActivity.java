/*
 * Lists the store's current subscription activities with pull-to-refresh and load-more paging,
 * opens promotion details for a tapped row, and links to the history and my-subscription screens.
 * The presenter is built in initData, asked to subscribe on every onResume and asked to
 * unsubscribe in onDestroy. It pushes pages through showList, loading state through setRefreshing
 * and a replacement presenter through onSuccess. The list adapter and all its listeners come into
 * being only on the first showList call.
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
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dorvolor.rider.R;
import com.dorvolor.rider.adapter.SubscribeManageAdapter;
import com.dorvolor.rider.base.ActivityStack;
import com.dorvolor.rider.base.BaseActivity;
import com.dorvolor.rider.base.UserSession;
import com.dorvolor.rider.data.SubscribeManageBean;
import com.dorvolor.rider.modules.clerk.subscribe.api.SubscribeApiImpl;
import com.dorvolor.rider.modules.clerk.subscribe.manage.DoingSubscribePresenter;
import com.dorvolor.rider.modules.clerk.subscribe.manage.DoingSubscribePresenterImpl;
import com.dorvolor.rider.modules.clerk.subscribe.manage.DoingSubscribeView;
import com.dorvolor.rider.net.LoadingDialog;

import java.util.List;

public class SubscribeManageActivity extends BaseActivity implements DoingSubscribeView {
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
    private DoingSubscribePresenterImpl presenter;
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
        return "订购管理";
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_subscribe_manage;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // tvStoreName must be bound before initData runs, and the session must carry user info, or
        // this line throws.
        tvStoreName.setText(UserSession.getInstance().getUserInfo().getStoreName());
        loadingDialog = LoadingDialog.getInstance(this);
        // May later be swapped for the presenter handed to onSuccess.
        presenter = new DoingSubscribePresenterImpl(this, new SubscribeApiImpl());

    }

    @Override
    protected void initView() {

    }

    @Override
    public void showList(List<SubscribeManageBean.ContentBean> contentBeans) {
        // Clears the pull-to-refresh spinner once a page has arrived.
        if (swipe != null && swipe.isRefreshing()) {
            swipe.setRefreshing(false);
        }
        if (adapter == null) {
            initAdapter(contentBeans);
        } else {
            adapter.notifyDataSetChanged();
        }
        // A null or empty page tells the adapter there is nothing more to load. A non-empty page
        // finishes the current load so the next one can be triggered.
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
        // "MANAGE" selects this screen's behaviour in the shared adapter; the history screen
        // passes "HISTORY".
        adapter = new SubscribeManageAdapter(beans, "MANAGE");
        recycler.setLayoutManager(new LinearLayoutManager(this));
        // Shown by the adapter in place of rows while its list is empty.
        adapter.setEmptyView(handleBackExit());
        recycler.setAdapter(adapter);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.tv_pay_status://跳转促销详情
                        Intent intent = new Intent(SubscribeManageActivity.this, SubscribePromotionActivity.class);
                        // The presenter's item at this adapter position gives the activity id.
                        // SubscribePromotionActivity reads it with getIntExtra and a default of 0,
                        // so it must be stored as an int.
                        intent.putExtra("id", presenter.getItem(position).getActivityId());
                        ActivityStack.getInstance().startActivity(intent);
                        break;
                }
            }
        });
        adapter.bindToRecyclerView(recycler);
        // With recycler passed in, the adapter calls loadMore when scrolling reaches the end.
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                //加载更多
                presenter.loadMore();
            }
        }, recycler);
        // The refresh listener is set only here, so pulling down before the first page arrives
        // does nothing.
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
        // Runs on every resume, including a return from a pushed screen, so the presenter is asked
        // to subscribe each time.
        presenter.subscribe();
    }

    @OnClick({R.id.tv_subscribe_history, R.id.tv_subscribe_my})
    public void onViewClicked(View view) {
        // Both ids are wired to this method in SubscribeManageActivity_ViewBinding; any other id
        // falls through with no action.
        switch (view.getId()) {
            case R.id.tv_subscribe_history://历史活动
                ActivityStack.getInstance().startActivity(SubscribeHistoryActivity.class);
                break;
            case R.id.tv_subscribe_my://我的订购
                ActivityStack.getInstance().startActivity(MySubscribeActivity.class);
                break;
        }
    }

    @Override
    public void onSuccess(DoingSubscribePresenter presenter) {
        // The cast throws if the presenter given is not a DoingSubscribePresenterImpl.
        this.presenter = (DoingSubscribePresenterImpl) presenter;
    }

    /**
     * 显示空列表的处理
     */
    public View handleBackExit() {
        // Inflated with recycler as the parent but not attached, so it picks up the recycler's
        // layout params and is added only by the adapter.
        emptyView = LayoutInflater.from(this).inflate(R.layout.view_empty_list, recycler, false);
        ((ImageView) emptyView.findViewById(R.id.iv_empty_image)).setBackgroundResource(R.mipmap.icon_ktlx);
        ((TextView) emptyView.findViewById(R.id.tv_empty_message)).setText("暂时没有促销活动哦~");

        return emptyView;
    }

    @Override
    public void setRefreshing(boolean refreshing) {
        // Ignored until initData creates loadingDialog. The hide branch also stops the swipe
        // spinner in case showList never runs.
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
