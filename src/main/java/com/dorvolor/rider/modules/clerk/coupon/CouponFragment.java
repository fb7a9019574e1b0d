/*
 * Shows the coupons of one status in a pull-to-refresh list with load-more paging, driven by a
 * CouponPresenterImpl. The status is read from arguments in onCreate. The presenter is created
 * with that status in initViews, subscribed in initData and unsubscribed in onDestroy. It reports
 * back through showCoupons, setRefreshing, showCouponCode and onError2. The adapter is built
 * around the first list delivered and later deliveries only refresh it, so new pages must arrive
 * by changing that same list. Tapping an item's view button first sums the coupon's remaining
 * stock and requests a share code only when some stock is left.
 */
package com.dorvolor.rider.modules.clerk.coupon;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dorvolor.rider.R;
import com.dorvolor.rider.adapter.coupon.CouponCenterAdapter;
import com.dorvolor.rider.base.ActivityStack;
import com.dorvolor.rider.base.BaseFragment;
import com.dorvolor.rider.data.CouponCenterBean;
import com.dorvolor.rider.data.CouponCodeBean;
import com.dorvolor.rider.modules.clerk.coupon.model.CouponModelImpl;
import com.dorvolor.rider.modules.clerk.coupon.presenter.CouponPresenterImpl;
import com.dorvolor.rider.modules.clerk.coupon.presenter.CouponView;
import com.dorvolor.rider.net.LoadingDialog;
import com.dorvolor.rider.utils.ToastUtils;

import java.util.List;

public class CouponFragment extends BaseFragment implements CouponView {

    @BindView(R.id.swipe)
    SwipeRefreshLayout swipe;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * Status argument passed to the presenter; it stays null when the fragment was created without
     * arguments.
     */
    private String status;
    private CouponCenterAdapter adapter;
    private CouponPresenterImpl presenter;
    private LoadingDialog loadingDialog;


    /**
     * Storing the status in the arguments Bundle lets it survive fragment recreation, since
     * onCreate reads it back from there.
     */
    public static CouponFragment newInstance(String status) {
        CouponFragment fragment = new CouponFragment();
        Bundle args = new Bundle();
        args.putString("status", status);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Ignored until initViews has created the presenter.
     */
    public void search(String  sCode){
        if(presenter != null){
            presenter.search(sCode);
        }
    }


    public View createEmptyView() {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.empty_coupon, recyclerView, false);
        ((TextView) view.findViewById(R.id.textView)).setText("暂时没有优惠券");

        return view;
    }

    @Override
    public void showCoupons(final List<CouponCenterBean> data) {
        // The adapter is built once around this first list; on later calls the data argument only
        // decides the paging state below.
        if (adapter == null) {
            setupAdapter(data);
        }
        adapter.notifyDataSetChanged();
        if (swipe.isRefreshing()) {
            swipe.setRefreshing(false);
        }
        // A null list marks the end of paging; otherwise the current page is done and more can be
        // requested.
        if (data == null) {
            adapter.loadMoreEnd(false);
        } else {
            adapter.loadMoreComplete();
        }

    }

    public void setupAdapter(final List<CouponCenterBean> data) {
        adapter = new CouponCenterAdapter(data);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));

        recyclerView.setAdapter(adapter);
        adapter.setEmptyView(createEmptyView());
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.tv_go_goods_look:

                        // Data here is the list captured when the adapter was built. Example:
                        // remaining stocks "3", "" and "0" skip the empty and zero entries and sum
                        // to 3, so the request goes ahead; if all are empty or zero the sum is 0
                        // and only a toast appears. A non-numeric stock string makes
                        // Integer.valueOf throw.
                        int size = data.get(position).getContentBean().getCouponList().size();
                        int value = 0;
                        for (int i = 0; i < size;i ++){
                            if(TextUtils.isEmpty(data.get(position).getContentBean().getCouponList().get(i).getRemainingStock()) || Integer.valueOf(data.get(position).getContentBean().getCouponList().get(i).getRemainingStock()) == 0){
                                continue;
                            }
                            value += Integer.valueOf(data.get(position).getContentBean().getCouponList().get(i).getRemainingStock());

                        }
                        if(value == 0){
                            onError2("该优惠券已被领完~");
                            return;
                        }

                        // The presenter receives only the position and resolves the coupon itself.
                        presenter.requestCouponCode(position);
                        break;

                }
            }
        });
        adapter.bindToRecyclerView(recyclerView);
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Paging and refresh are both delegated to the presenter, which reports back
                // through showCoupons.
                presenter.loadMore();

            }
        }, recyclerView);
        swipe.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                presenter.refresh();
            }
        });
    }



    @Override
    protected int getLayoutId() {
        return R.layout.fragment_coupon;

    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before initViews, so the status is set by the time the presenter is created.
        if (getArguments() != null) {
            status = getArguments().getString("status");
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with subscribe in initData; it relies on initViews having created the presenter.
        presenter.unsubscribe();

    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        // Created here so that initData, which runs afterwards, can subscribe it.
        presenter = new CouponPresenterImpl(status, new CouponModelImpl(), this);
        loadingDialog = LoadingDialog.getInstance(getActivity());
    }

    @Override
    protected void initData() {

        presenter.subscribe();
    }


    /**
     * 显示分享优惠券码
     * @param url
     */
    @Override
    public void showCouponCode(CouponCodeBean url,int id) {
        // Opens the share screen with the QR code address as "url" and the coupon id as "id", the
        // two extras ShareCouponActivity reads.
        ActivityStack.getInstance().startActivity(new Intent(getActivity(), ShareCouponActivity.class).putExtra("url",url.getQrcode()).putExtra("id",id));
    }

    @Override
    public void onSuccess(Object presenter) {
        // Replaces the presenter with the instance the caller supplies, which must be a
        // CouponPresenterImpl or the cast throws.
        this.presenter = (CouponPresenterImpl) presenter;


    }

    /**
     * True shows the loading dialog unless the fragment is detached; false dismisses it. In both
     * cases a running swipe spinner is stopped, so only the dialog shows loading.
     */
    @Override
    public void setRefreshing(boolean isRefresh) {
        if (loadingDialog == null) {
            return;
        }
        if (isRefresh) {
            if (isDetached()) {
                return;
            }
            loadingDialog.show();
        } else {
            loadingDialog.dismiss();
        }
        if (swipe != null && swipe.isRefreshing()) {
            swipe.setRefreshing(false);
        }
    }

    @Override
    public void onError2(String message) {
        ToastUtils.show(message);
    }
}
