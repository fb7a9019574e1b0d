/*
 * Lists the clerk's goods in a pull-to-refresh, load-more list and sends each user action to a
 * presenter held in goodsPresenter. initViews creates the presenter, and onSuccess can swap it.
 * onResume subscribes it and onPause unsubscribes it. The presenter calls back showGoods, which
 * builds the adapter on first use and afterwards only notifies it. Row buttons are told apart by
 * their label text. The bottom bar passes -1 in place of a row position. List, delist and delete
 * run only after the confirmation dialog's callback fires. Two tabs switch the presenter's
 * selected index between 0 and 1 and relabel the bulk button to match.
 */
package com.dorvolor.rider.modules.clerk.solitaire.good;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dorvolor.rider.R;
import com.dorvolor.rider.adapter.SolitaireGoodsSelectAdapter;
import com.dorvolor.rider.base.ActivityStack;
import com.dorvolor.rider.base.BaseFragment;
import com.dorvolor.rider.callback.RefreshCallback;
import com.dorvolor.rider.data.SolitaireGoodsBean;
import com.dorvolor.rider.modules.clerk.api.SolitaireApiImpl;
import com.dorvolor.rider.modules.clerk.solitaire.GoodsItemView;
import com.dorvolor.rider.modules.clerk.solitaire.GoodsSelectView;
import com.dorvolor.rider.modules.clerk.solitaire.SolitaireActionListPresenterImpl;
import com.dorvolor.rider.net.LoadingDialog;
import com.dorvolor.rider.view.ConfirmDialog2;

import java.util.List;

/**
 * Acts as the GoodsSelectView the presenter drives. Its methods are called back with data, loading
 * state and permission.
 */
public class SolitaireGoodsFragment extends BaseFragment implements GoodsSelectView {
    @BindView(R.id.tvInSale)
    TextView tvInSale;
    @BindView(R.id.tvInDepot)
    TextView tvInDepot;
    @BindView(R.id.ivSelectAll)
    ImageView ivSelectAll;
    @BindView(R.id.tvUpOrDown)
    TextView tvUpOrDown;
    @BindView(R.id.lPerssion)
    LinearLayout lPerssion;  // 无权限，占位图
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.swipe)
    SwipeRefreshLayout swipe;

    // popup
    private ConfirmDialog2 confirmPopup;

    /**
     * Every click path reads or changes list state through this object. It must be set before
     * onResume, which subscribes it.
     */
    private GoodsItemView goodsPresenter;
    /**
     * Stays null until the first showGoods call, so click handlers that use it assume the list has
     * loaded.
     */
    private SolitaireGoodsSelectAdapter adapter;
    private LoadingDialog loadingDialog;

    /**
     * The arguments bundle is empty, so the fragment needs no extras to start.
     */
    public static SolitaireGoodsFragment newInstance() {
        Bundle args = new Bundle();
        SolitaireGoodsFragment fragment = new SolitaireGoodsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Called only from showGoods while adapter is still null. It attaches the layout manager, both
     * click listeners, load-more and pull-to-refresh in a single pass.
     */
    public void setupAdapter(List<SolitaireGoodsBean.ContentBean> data) {
        adapter = new SolitaireGoodsSelectAdapter(data, "Gou");
        recycler.setLayoutManager(new LinearLayoutManager(context));
        recycler.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // 切换商品选中状态
                goodsPresenter.setQuantity(position);
                // The listener's own adapter parameter shadows the field, so the field is reached
                // through the outer instance. Only the clicked row is redrawn. Then the select-all
                // icon is picked from isEditable.
                SolitaireGoodsFragment.this.adapter.notifyItemChanged(position);
                // 更新全选图标
                ivSelectAll.setImageResource(goodsPresenter.isEditable() ? 2131230867 : 2131230866);
            }
        });
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
                // Row child views must be TextViews, or this cast throws. The action comes from
                // the button's visible text. A label not listed below leaves method at -1, so no
                // case matches and the click does nothing.
                String tag = ((TextView) view).getText().toString();
                int method = -1;
                switch (tag) {
                    case "编辑":
                        method = 0;
                        break;
                    case "上架":
                        method = 1;
                        break;
                    case "下架":
                        method = 2;
                        break;
                    case "删除":
                        method = 3;
                        break;
                }
                switch (method) {
                    case 0:  // 编辑
                        // Edit opens the edit screen at once, with no confirmation. The "id" extra
                        // is taken from getQuantity for that row.
                        ActivityStack.getInstance().startActivity(new Intent(context, SolitaireGoodsEditActivity.class).putExtra("id", goodsPresenter.getQuantity(position)));
                        break;
                    case 1:  // 上架
                        // The value is read when the button is tapped and captured for the dialog
                        // callback. An empty value shows no dialog. The presenter call happens
                        // only when the user confirms.
                        final String idUp = goodsPresenter.getItemName(position);
                        if (!TextUtils.isEmpty(idUp)) {
                            confirmPopup.display(recycler, "确认上架吗?", new RefreshCallback() {
                                @Override
                                public void onRefresh() {
                                    goodsPresenter.setItemPrice(position, "up", idUp);
                                }
                            });
                        }
                        break;
                    case 2:  // 下架
                        final String idDown = goodsPresenter.getItemName(position);
                        if (!TextUtils.isEmpty(idDown)) {
                            confirmPopup.display(recycler, "确认下架吗?", new RefreshCallback() {
                                @Override
                                public void onRefresh() {
                                    goodsPresenter.setItemPrice(position, "down", idDown);
                                }
                            });
                        }
                        break;
                    case 3:  // 删除
                        // Unlike the two cases above, the dialog is shown without checking whether
                        // the value is empty.
                        final String name = goodsPresenter.getItemName(position);
                        confirmPopup.display(recycler, "确认删除吗?", new RefreshCallback() {
                            @Override
                            public void onRefresh() {
                                goodsPresenter.setItemName(position, name);
                            }
                        });
                        break;
                }
            }
        });
        // Binds the adapter to the same recycler that the load-more listener receives next.
        adapter.bindToRecyclerView(recycler);
        // Each load-more request asks the presenter for the next page. showGoods ends the loading
        // state again with loadMoreComplete or loadMoreEnd.
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                goodsPresenter.loadMore();  // 分页
            }
        }, recycler);
        // A pull asks the presenter for a full reload. The spinner this starts is stopped in
        // showGoods, not in setRefreshing.
        swipe.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                goodsPresenter.refresh();  // 全新刷新
            }
        });
    }

    @Override
    public void onPause() {
        super.onPause();
        goodsPresenter.unsubscribe();
    }

    @Override
    public void onResume() {
        super.onResume();
        goodsPresenter.subscribe();
    }

    /**
     * Two ids are given as literal values. Each listed id has a matching case below.
     */
    @OnClick({R.id.ivSelectAll, R.id.tvSelectAll, R.id.tvUpOrDown, R.id.tvDel, 2131296651, 2131296591, R.id.tvInDepot, R.id.tvInSale})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivSelectAll:
            case R.id.tvSelectAll:
                // When isChecked returns false, nothing is redrawn and the icon is left as it is.
                if (!goodsPresenter.isChecked()) return;
                ivSelectAll.setImageResource(goodsPresenter.isEditable() ? 2131230867 : 2131230866);
                adapter.notifyDataSetChanged();
                break;
            case R.id.tvUpOrDown:
                // The bottom-bar buttons act on the whole selection, so -1 is passed where row
                // handlers pass a position.
                final String running = goodsPresenter.getItemName(-1);
                if (!TextUtils.isEmpty(running)) {
                    // The prompt is built from the button's current label, which the tab handlers
                    // below set. For example, after tapping tvInDepot the label is "上架" and the
                    // prompt reads "确认上架吗?".
                    confirmPopup.display(recycler, "确认" + tvUpOrDown.getText().toString() + "吗?", new RefreshCallback() {
                        @Override
                        public void onRefresh() {
                            // An empty action string is passed here, where the per-row handlers
                            // pass "up" or "down".
                            goodsPresenter.setItemPrice(-1, "", running);
                        }
                    });
                }
                break;
            case R.id.tvDel:
                final String deleting = goodsPresenter.getItemName(-1);
                if (!TextUtils.isEmpty(deleting)) {
                    confirmPopup.display(recycler, "确认删除吗?", new RefreshCallback() {
                        @Override
                        public void onRefresh() {
                            goodsPresenter.setItemName(-1, deleting);
                        }
                    });
                }
                break;
            case 2131296651:
                ActivityStack.getInstance().startActivity(new Intent(context, SolitaireGoodsSearchActivity.class));
                break;
            case 2131296591:
                // Opens the add screen with the extra "type" set to "lib".
                ActivityStack.getInstance().startActivity(new Intent(context, SolitaireGoodsAddActivity.class).putExtra("type", "lib"));
                break;
            case R.id.tvInDepot:
                // The two tab cases mirror each other: each swaps the colour and background pair
                // between the tabs. The depot tab sets index 1 and labels the bulk button "上架".
                // The sale tab sets index 0 and labels it "下架".
                tvInSale.setTextColor(getResources().getColor(2131099831));
                tvInSale.setBackgroundResource(2131231105);
                tvInDepot.setTextColor(getResources().getColor(2131099840));
                tvInDepot.setBackgroundResource(2131231129);
                goodsPresenter.setSelectedIndex(1);
                tvUpOrDown.setText("上架");
                break;
            case R.id.tvInSale:
                tvInDepot.setTextColor(getResources().getColor(2131099831));
                tvInDepot.setBackgroundResource(2131231105);
                tvInSale.setTextColor(getResources().getColor(2131099840));
                tvInSale.setBackgroundResource(2131231129);
                goodsPresenter.setSelectedIndex(0);
                tvUpOrDown.setText("下架");
                break;
        }
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        // The dialog and loading indicator need the context, so they are made here along with the
        // presenter, before any click or callback can use them.
        confirmPopup = new ConfirmDialog2(context);

        loadingDialog = LoadingDialog.getInstance(context);
        // The presenter gets this fragment as its view. It may call onSuccess later to hand back a
        // different GoodsItemView.
        goodsPresenter = new SolitaireActionListPresenterImpl(this, new SolitaireApiImpl(), 1);
    }

    @Override
    protected int getLayoutId() {
        // Returns a literal layout id that BaseFragment inflates.
        return 2131427487;
    }

    @Override
    protected void initData() {

    }

    @Override
    public void onSuccess(GoodsItemView goodsPresenter) {
        // Replaces the presenter for all later clicks and lifecycle calls. Any presenter created
        // earlier is not unsubscribed here.
        this.goodsPresenter = goodsPresenter;
    }

    @Override
    public void setRefreshing(boolean refreshing) {
        // Drives the modal loading dialog only. The swipe spinner is handled separately in
        // showGoods.
        if (refreshing) {
            loadingDialog.show();
        } else {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void showGoods(List<SolitaireGoodsBean.ContentBean> data) {
        // swipe may be null if the views are not bound. Stopping the spinner here ends a
        // pull-to-refresh whatever the result.
        if (swipe != null && swipe.isRefreshing()) {
            swipe.setRefreshing(false);
        }
        // Only the first call passes the list to the adapter. Later calls just notify, so they
        // show changes only in the list the adapter was built with, and the data argument goes
        // unused.
        if (adapter == null) {
            setupAdapter(data);
        } else {
            adapter.notifyDataSetChanged();
        }
        // A null or empty page ends paging. Passing false to loadMoreEnd keeps the end-of-list
        // footer visible. Any other page lets load-more fire again.
        if (data == null || data.size() == 0) {
            adapter.loadMoreEnd(false);
        } else {
            adapter.loadMoreComplete();
        }
    }

    @Override
    public void showPermission(Integer permission) {
        // permission is unboxed, so it must be non-null. The placeholder shows only without the
        // permission (0).
        lPerssion.setVisibility(permission == 0 ? View.VISIBLE : View.GONE);
    }
}
