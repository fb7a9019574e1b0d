/*
 * Shows a paged list of group-buy goods in a RecyclerView, driven by a
 * ShoppingGroupGoodsPresenterImpl that initViews creates with this fragment as its view. initData
 * calls presenter.subscribe, and the presenter sends pages back through showGroupGoods. The first
 * of those calls builds the adapter; later calls only notify it. Item child clicks, load-more and
 * swipe-to-refresh all forward to the presenter. The three tab buttons change the presenter's
 * activity type and the adapter's type string together. showJoinResult opens GoodsShareActivity
 * with the item serialized to JSON, and when pulledOff is true it asks for confirmation first.
 */
package com.dorvolor.rider.modules.clerk.good;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.dorvolor.rider.R;
import com.dorvolor.rider.adapter.ShoppingGroupGoodsAdapter;
import com.dorvolor.rider.base.ActivityStack;
import com.dorvolor.rider.base.BaseFragment;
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

public class ShoppingGroupGoodsFragment extends BaseFragment implements ShoppingGroupGoodsView {
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.swipe)
    SwipeRefreshLayout swipe;
    /**
     * The three tab views are restyled together by selectTab, and onViewClicked chooses which of
     * them is highlighted.
     */
    @BindView(R.id.tv_next_day_good)
    TextView tvNextDayGood;
    @BindView(R.id.tv_yushou_good)
    TextView tvYushouGood;
    @BindView(R.id.tv_pingtuan_good)
    TextView tvPingtuanGood;
    /**
     * Null until the first showGroupGoods call builds it; the tab cases in onViewClicked call
     * adapter.setType directly, so they need a page to have arrived first.
     */
    private ShoppingGroupGoodsAdapter adapter;
    /**
     * Created in initViews and replaced by onSuccess with whatever presenter is passed back
     * through that callback.
     */
    private ShoppingGroupGoodsPresenterImpl presenter;
    /**
     * A new ConfirmDialog2 is built for each pulledOff result, and this field keeps only the
     * latest one.
     */
    private ConfirmDialog2 confirmDialog;
    /**
     * Obtained from LoadingDialog.getInstance in initViews and shown or dismissed only through
     * setRefreshing.
     */
    private LoadingDialog loadingDialog;

    /**
     * Builds the adapter once and routes every list gesture to the presenter: a child-view click
     * passes the row position to joinGroup, load-more calls loadMore, and a swipe calls refresh.
     * The empty view is set before the adapter is attached, so an empty first page shows the
     * placeholder instead of a blank list.
     */
    private void setupAdapter(List<ShoppingGroupGoodsBean.PageBean.ContentBean> content) {
        adapter = new ShoppingGroupGoodsAdapter(content);
        recycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter.setEmptyView(createEmptyView());
        recycler.setAdapter(adapter);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                presenter.joinGroup(position);//分享点击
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
     * The argument Bundle is empty and nothing in this class reads it, so the factory only
     * guarantees that getArguments is non-null.
     */
    public static ShoppingGroupGoodsFragment newInstance() {
        Bundle args = new Bundle();
        ShoppingGroupGoodsFragment fragment = new ShoppingGroupGoodsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_shopping_group_goods;
    }

    @Override
    protected void initData() {
        // Uses the presenter built in initViews, so initViews must have run before this.
        presenter.subscribe();
    }

    private View emptyView;

    /**
     * Inflates against recycler with attachToRoot false, so the view gets the RecyclerView's
     * layout params without being added to it. Its text is set to "暂无商品".
     */
    public View createEmptyView() {
        emptyView = LayoutInflater.from(getActivity()).inflate(R.layout.view_not_data, recycler, false);
        ((TextView) emptyView.findViewById(R.id.txt_data)).setText("暂无商品");
        return emptyView;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Releases the presenter's subscriptions on each pause. Only initData calls subscribe, so
        // nothing in this class restarts loading on resume.
        presenter.unsubscribe();
    }

    /**
     * Each tab case changes three things together: the presenter's activity type (1, 0 or 3), the
     * highlighted tab, and the adapter's type string. When adding or changing a tab, keep all
     * three matched. For example, tapping tv_pingtuan_good sets type 3, and showJoinResult later
     * checks for that value before sharing. search_btn2 opens SearchShoppingGroupGoodsActivity
     * through ActivityStack.
     */
    @OnClick({R.id.tv_next_day_good, R.id.tv_yushou_good, R.id.tv_pingtuan_good, R.id.search_btn2})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.search_btn2:
                ActivityStack.getInstance().startActivity(SearchShoppingGroupGoodsActivity.class);
                break;
            case R.id.tv_next_day_good:
                presenter.setActivityType(1);
                selectTab(tvNextDayGood);
                adapter.setType("next_day");
                break;
            case R.id.tv_yushou_good:
                presenter.setActivityType(0);
                selectTab(tvYushouGood);
                adapter.setType("shopping");
                break;
            case R.id.tv_pingtuan_good:
                presenter.setActivityType(3);
                selectTab(tvPingtuanGood);
                adapter.setType("pingtuan");
                break;
        }
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        // The repository gets the activity context and BaseFragment's presenter field as its
        // CompositeDisposable, so requests made through it are registered there. The third
        // argument is the tag "fragment".
        presenter = new ShoppingGroupGoodsPresenterImpl(this, new GoodsRepositoryImpl(getActivity(), super.presenter), "fragment");
        loadingDialog = LoadingDialog.getInstance(getActivity());
    }

    /**
     * Resets all three tabs to the outline background with orange text, then fills only the chosen
     * one and makes its text white. Because of the reset, exactly one tab looks selected after
     * each call.
     */
    public void selectTab(TextView selectTextView) {
        tvNextDayGood.setBackgroundResource(R.drawable.kuang_shape_orange2_line);
        tvNextDayGood.setTextColor(getResources().getColor(R.color.org_ca5700));
        tvPingtuanGood.setBackgroundResource(R.drawable.kuang_shape_orange2_line);
        tvPingtuanGood.setTextColor(getResources().getColor(R.color.org_ca5700));
        tvYushouGood.setBackgroundResource(R.drawable.kuang_shape_orange2_line);
        tvYushouGood.setTextColor(getResources().getColor(R.color.org_ca5700));
        selectTextView.setBackgroundResource(R.drawable.btn_char_orange_selector);
        selectTextView.setTextColor(getResources().getColor(R.color.white));
    }

    @Override
    public void showJoinResult(boolean pulledOff, ShoppingGroupGoodsBean.PageBean.ContentBean bean) {
        if (!pulledOff) {
            if (presenter.getActivityType() == 3) {
                bean.setProductType(3);
            }
            ActivityStack.getInstance().startActivity(new Intent(getActivity()
                    , GoodsShareActivity.class).putExtra("bean", new Gson().toJson(bean)));
        } else {
            this.confirmDialog = new ConfirmDialog2(getActivity());
            confirmDialog.display(recycler, "该商品已售罄，是否确定分享？", new RefreshCallback() {
                @Override
                public void onRefresh() {
                    if (presenter.getActivityType() == 3) {
                        bean.setProductType(3);
                    }
                    ActivityStack.getInstance().startActivity(new Intent(getActivity()
                            , GoodsShareActivity.class).putExtra("bean", new Gson().toJson(bean)));
                }
            });

        }
    }

    @Override
    public void showGroupGoods(List<ShoppingGroupGoodsBean.PageBean.ContentBean> list) {
        if (swipe != null && swipe.isRefreshing()) swipe.setRefreshing(false);
        if (adapter == null) setupAdapter(list);
        else adapter.notifyDataSetChanged();
        if (list == null || list.size() == 0) adapter.loadMoreEnd(false);
        else adapter.loadMoreComplete();
    }

    @Override
    public void onSuccess(ViewCallback presenter) {
        this.presenter = (ShoppingGroupGoodsPresenterImpl) presenter;
    }

    @Override
    public void setRefreshing(boolean refreshing) {
        if (refreshing)
            loadingDialog.show();
        else
            loadingDialog.dismiss();
    }
}
