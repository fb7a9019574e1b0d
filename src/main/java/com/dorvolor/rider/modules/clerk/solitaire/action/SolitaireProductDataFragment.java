/*
 * Shows the products of one solitaire activity as a paged, pull-to-refresh, searchable list, and
 * lets the clerk open a product's browse records, share it as a mini program poster, or change its
 * remaining stock. initViews creates a SolitaireProductPresenter for the activity id in the
 * arguments and subscribes it. The presenter answers through the SolitaireProductView callbacks,
 * and the first showProducts call builds the adapter and attaches every list listener. Refresh,
 * load-more and search all go back to the presenter, and row actions find their item through
 * presenter.getItem(position).
 */
package com.dorvolor.rider.modules.clerk.solitaire.action;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dorvolor.rider.R;
import com.dorvolor.rider.adapter.SolitaireProductAdapter;
import com.dorvolor.rider.base.ActivityStack;
import com.dorvolor.rider.base.BaseFragment;
import com.dorvolor.rider.base.UserSession;
import com.dorvolor.rider.callback.NameCallback;
import com.dorvolor.rider.callback.RefreshCallback;
import com.dorvolor.rider.data.SolitaireProductDataListBean;
import com.dorvolor.rider.modules.clerk.api.SolitaireApiImpl;
import com.dorvolor.rider.modules.clerk.solitaire.SolitaireProductPresenter;
import com.dorvolor.rider.modules.clerk.solitaire.SolitaireProductPresenterContract;
import com.dorvolor.rider.modules.clerk.solitaire.SolitaireProductView;
import com.dorvolor.rider.net.LoadingDialog;
import com.dorvolor.rider.utils.share.WeChatShare;
import com.dorvolor.rider.view.QuantityDialog;
import com.dorvolor.rider.view.SingleActionPopup;

import java.util.List;

public class SolitaireProductDataFragment extends BaseFragment implements SolitaireProductView {
    @BindView(R.id.ed_content)
    EditText edContent;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.swipe)
    SwipeRefreshLayout swipe;
    /**
     * Set in initViews and may be replaced by onSuccess; the handlers read this field when they
     * run, so they always use the latest presenter.
     */
    private SolitaireProductPresenterContract presenter;
    private LoadingDialog loadingDialog;
    /**
     * Recreated on every stock tap, whereas sharePopup is built once and reused.
     */
    private QuantityDialog stockPopup;
    private SolitaireProductAdapter adapter;
    private SingleActionPopup sharePopup;

    /**
     * Stores activity id, type and action status in the arguments; initViews and the click
     * handlers read them back with the same keys, and the activity id defaults to 0 when missing.
     */
    public static SolitaireProductDataFragment newInstance(int activityId, String type, String actionStatus) {
        Bundle args = new Bundle();
        args.putInt("", activityId);
        args.putString("type", type);
        args.putString("actionStatus", actionStatus);
        SolitaireProductDataFragment fragment = new SolitaireProductDataFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_solitaire_product_data;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        //请求数据
        loadingDialog = LoadingDialog.getInstance(context);
        // getArguments must be non-null here, so the fragment has to be created through
        // newInstance.
        presenter = new SolitaireProductPresenter(this, new SolitaireApiImpl(), getArguments().getInt("", 0));
        presenter.subscribe();
    }

    @Override
    protected void initData() {

    }

    /**
     * 绑定列表
     *
     * @param list
     */
    public void bindProductList(List<SolitaireProductDataListBean.ContentBean> list) {
        // Runs once, from the first showProducts while adapter is still null; the adapter keeps
        // this list instance and gets the action status from the arguments.
        adapter = new SolitaireProductAdapter(list, getArguments().getString("actionStatus"));
        recycler.setLayoutManager(new LinearLayoutManager(context));
        recycler.setAdapter(adapter);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Each case looks the item up through the presenter at tap time, using the tapped
                // position.
                switch (view.getId()) {
                    // 浏览记录
                    case 2131296628:
                        // Opens the browse record screen for this product with the activity id,
                        // type and product number.
                        ActivityStack.getInstance().startActivity(new Intent(getActivity(), SolitaireActionProductBrowseRecordActivity.class)
                                .putExtra("id", getArguments().getInt("", 0))
                                .putExtra("type", getArguments().getString("type"))
                                .putExtra("productNo", presenter.getItem(position).getProductNo()));
                        break;
                    // 分享
                    case R.id.img_end:
                        // Built lazily and reused; the share itself only runs when the popup's
                        // callback fires.
                        if (sharePopup == null) {
                            sharePopup = new SingleActionPopup(getActivity());
                        }
                        sharePopup.show(recycler, new RefreshCallback() {
                            @Override
                            public void onRefresh() {
                                SolitaireProductDataListBean.ContentBean bean = presenter.getItem(position);
                                // The page path carries store number, activity id, product type
                                // and product number; an empty image is passed as null, and price,
                                // underline price and seller count are sent as strings.
                                WeChatShare.getInstance().shareMiniProgramWithPoster(getActivity(), "", bean.getProductName(), "",
                                        "pages/mainPages/groupProduct/main?storeNo=" + UserSession.getInstance().getUserInfo().getStoreNo() + "&activityId=" + getArguments().getInt("", 0)+"&productType="+bean.getProductType()+"&productNo=" + bean.getProductNo()
                                        , TextUtils.isEmpty(bean.getImg()) ? null : bean.getImg(), String.valueOf(bean.getPrice()), String.valueOf(bean.getUnderlinePrice()), String.valueOf(bean.getSellerCount()), null);
                            }
                        });
                        break;
                    // 修改库存
                    case R.id.tv_status:
                        SolitaireProductDataListBean.ContentBean bean = presenter.getItem(position);
                        // Passes the base class's presenter field, not this class's presenter.
                        stockPopup = new QuantityDialog(getActivity(), SolitaireProductDataFragment.super.presenter);
                        stockPopup.show(recycler, bean.getProductName(), bean.getRemainStock(), "" + getArguments().getInt("", 0), bean.getProductNo(), new NameCallback() {
                            @Override
                            public void onName(String name) {
                                // After a new stock value is entered, the item is changed in place
                                // and only that row is redrawn, without a reload.
                                presenter.getItem(position).setRemainStock(name);
                                refreshItem(position);
                            }
                        });
                        break;
                }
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
     * 刷新列表项
     *
     * @param position
     */
    public void refreshItem(int position) {
        // adapter exists by then, because the only caller here is the stock callback set up inside
        // bindProductList.
        adapter.notifyItemChanged(position);
    }

    @OnClick(R.id.tv_search)
    public void onViewClicked() {
        // Trims the text first, so "  rice " searches for "rice".
        presenter.setKeyword(edContent.getText().toString().trim());
    }

    @Override
    public void showProducts(List<SolitaireProductDataListBean.ContentBean> list) {
        // swipe is null after unbind; the check keeps a late result from failing on the spinner
        // reset.
        if (swipe != null && swipe.isRefreshing()) {
            swipe.setRefreshing(false);
        }
        // The first call builds the adapter from this list; later calls only notify, so the
        // adapter keeps drawing the list it was built with and the new argument only feeds the
        // empty check below.
        if (adapter == null) {
            bindProductList(list);
        } else {
            adapter.notifyDataSetChanged();
        }

        // A null or empty page ends load-more so no more pages are requested; otherwise the
        // current load finishes and the next can be requested. An empty first page still builds
        // the adapter first.
        if (list == null || list.size() == 0) {
            adapter.loadMoreEnd(false);
        } else {
            adapter.loadMoreComplete();
        }
    }

    @Override
    public void onSuccess(SolitaireProductPresenterContract presenter) {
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
}
