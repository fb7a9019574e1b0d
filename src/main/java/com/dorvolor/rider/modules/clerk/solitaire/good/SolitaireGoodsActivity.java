/*
 * Shows a two-tab list of goods in a pull-to-refresh, load-more RecyclerView and lets the user act
 * on single rows or on the whole list from a header button and a bottom bar. A
 * SolitaireActionListPresenterImpl built in initData drives it: tab changes go to
 * setSelectedIndex, and the presenter pushes rows back through showGoods and loading state through
 * setRefreshing. The presenter may also replace itself through onSuccess. Every action that
 * changes data first shows confirmDialog and calls the presenter only from the dialog's callback.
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
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.dorvolor.rider.R;
import com.dorvolor.rider.adapter.SolitaireGoodsSelectAdapter;
import com.dorvolor.rider.base.ActivityStack;
import com.dorvolor.rider.base.BaseActivity;
import com.dorvolor.rider.callback.RefreshCallback;
import com.dorvolor.rider.data.SolitaireGoodsBean;
import com.dorvolor.rider.data.TabEntity;
import com.dorvolor.rider.modules.clerk.api.SolitaireApiImpl;
import com.dorvolor.rider.modules.clerk.solitaire.GoodsItemView;
import com.dorvolor.rider.modules.clerk.solitaire.GoodsSelectView;
import com.dorvolor.rider.modules.clerk.solitaire.SolitaireActionListPresenterImpl;
import com.dorvolor.rider.net.LoadingDialog;
import com.dorvolor.rider.view.ConfirmDialog2;

import java.util.ArrayList;
import java.util.List;

public class SolitaireGoodsActivity extends BaseActivity implements GoodsSelectView {
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tab)
    CommonTabLayout tab;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.swipe)
    SwipeRefreshLayout swipe;
    @BindView(R.id.iv_select_all)
    ImageView ivSelectAll;
    @BindView(R.id.tv_up_or_down)
    TextView tvUpOrDown;

    /**
     * Filled from tabTitles in handleBackExit, so entry i and title i match, and i is the position
     * the tab listener hands to setSelectedIndex.
     */
    private ArrayList<CustomTabEntity> tabEntities = new ArrayList<>();
    private List<String> tabTitles = new ArrayList<>();
    private SolitaireGoodsSelectAdapter adapter;
    private LoadingDialog loadingDialog;
    /**
     * Assigned in initData and possibly replaced in onSuccess; the click handlers and
     * onResume/onPause all dereference it, so it must be set before onResume runs.
     */
    private GoodsItemView presenter;
    /**
     * Shared by every confirming action; each display call gets a fresh callback that captures the
     * name read before the dialog opened.
     */
    private ConfirmDialog2 confirmDialog;

    @OnClick({R.id.iv_select_all, R.id.tv_select_all, R.id.tv_up_or_down, R.id.btn_delete2, R.id.btn_search, R.id.btn_add})
    public void onViewClicked(View view) {

        switch (view.getId()) {
            case R.id.iv_select_all:
            case R.id.tv_select_all:
                // Select-all: when isChecked returns false nothing on screen changes; otherwise
                // the checkbox icon follows isEditable and the whole list is redrawn so each row's
                // box matches the presenter state.
                if (!presenter.isChecked()) {
                    return;
                }
                ivSelectAll.setImageResource(presenter.isEditable() ? R.drawable.icon_box_fill : R.drawable.icon_box_empty);
                adapter.notifyDataSetChanged();
                break;
            case R.id.tv_up_or_down:
                // The header action passes -1 where the row buttons pass a row position; a null or
                // empty name means no dialog is shown and nothing is sent.
                String name1 = presenter.getItemName(-1);
                if (!TextUtils.isEmpty(name1)) {
                    // The prompt reuses the button's current label, which the tab listener sets to
                    // 下架 on tab 0 and 上架 on tab 1, so after a tab change the question matches that
                    // tab.
                    confirmDialog.display(toolbar, "确认" + tvUpOrDown.getText().toString() + "吗?", new RefreshCallback() {
                        @Override
                        public void onRefresh() {
                            // Unlike the row buttons, which pass "up" or "down", this passes an
                            // empty string as the second argument.
                            presenter.setItemPrice(-1, "", name1);
                        }
                    });
                }
                break;
            case R.id.btn_delete2:
                // Same -1 convention as the header action, confirmed through setItemName with the
                // name as the only extra argument.
                String name = presenter.getItemName(-1);
                if (!TextUtils.isEmpty(name)) {
                    confirmDialog.display(toolbar, "确认删除吗?", new RefreshCallback() {
                        @Override
                        public void onRefresh() {
                            presenter.setItemName(-1, name);
                        }
                    });
                }
                break;
            case R.id.btn_search:
                ActivityStack.getInstance().startActivity(new Intent(this, SolitaireGoodsSearchActivity.class));
                break;
            case R.id.btn_add:
                // Type "lib" keeps the add screen's no-find link visible; that link reopens the
                // add screen in "base" mode.
                ActivityStack.getInstance().startActivity(new Intent(this, SolitaireGoodsAddActivity.class).putExtra("type", "lib"));
                break;
        }
    }

    @Override
    protected void initView() {
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        confirmDialog = new ConfirmDialog2(this);
        handleBackExit();
        loadingDialog = LoadingDialog.getInstance(this);
        // Built after confirmDialog and loadingDialog exist, so any callback into setRefreshing or
        // showGoods from the presenter finds them set.
        presenter = new SolitaireActionListPresenterImpl(this, new SolitaireApiImpl(), 1);
    }

    /**
     * Adds the two tabs in order, so position 0 is the first title and 1 the second; selecting a
     * tab tells the presenter the position and flips the header button label between the two
     * actions.
     */
    private void handleBackExit() {
        tabTitles.add("出售中");
        tabTitles.add("仓库中");
        for (int i = 0; i < tabTitles.size(); i++) {
            tabEntities.add(new TabEntity(tabTitles.get(i)));
        }
        tab.setTabData(tabEntities);
        tab.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                presenter.setSelectedIndex(position);
                tvUpOrDown.setText(position == 0 ? "下架" : "上架");
            }

            // Reselecting the current tab does nothing, so no reload happens.
            @Override
            public void onTabReselect(int position) {

            }
        });
    }

    /**
     * Called only from the first showGoods, with that first list; it wires row taps, row buttons,
     * load-more and pull-to-refresh, each of which reports back to the presenter.
     */
    public void initAdapter(List<SolitaireGoodsBean.ContentBean> noticeList) {
        adapter = new SolitaireGoodsSelectAdapter(noticeList, "Gou");
        recycler.setLayoutManager(new LinearLayoutManager(this));
        recycler.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A row tap goes to setQuantity with its position; only that row is redrawn, then
                // the select-all box is updated from isEditable to reflect the presenter state
                // after the tap.
                presenter.setQuantity(position);
                adapter.notifyItemChanged(position);
                ivSelectAll.setImageResource(presenter.isEditable() ? R.drawable.icon_box_fill : R.drawable.icon_box_empty);
            }
        });
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // i codes the action from the label: for example a button reading 下架 gives i = 2,
                // which asks for confirmation and then calls setItemPrice(position, "down", name).
                // Any other label gives -1, which no case below handles, so the click is ignored.
                int i;
                // the clicked child is a TextView whose label names the action
                String str = ((TextView) view).getText().toString();
                switch (str) {
                    case "编辑":
                        i = 0;
                        break;
                    case "上架":
                        i = 1;
                        break;
                    case "下架":
                        i = 2;
                        break;
                    case "删除":
                        i = 3;
                        break;
                    default:
                        i = -1;
                        break;
                }
                switch (i) {
                    case 0:
                        // The edit screen receives the value of getQuantity(position) under the
                        // extra key "id".
                        ActivityStack.getInstance().startActivity(new Intent(SolitaireGoodsActivity.this, SolitaireGoodsEditActivity.class).putExtra("id", presenter.getQuantity(position)));
                        break;
                    case 1:
                        // The name is read before the dialog opens and captured by the callback
                        // together with position, so the confirmed call uses the values from the
                        // moment of the tap.
                        String name1 = presenter.getItemName(position);
                        if (!TextUtils.isEmpty(name1)) {
                            confirmDialog.display(toolbar, "确认上架吗?", new RefreshCallback() {
                                @Override
                                public void onRefresh() {
                                    presenter.setItemPrice(position, "up", name1);
                                }
                            });
                        }
                        break;
                    case 2:
                        String name = presenter.getItemName(position);
                        if (!TextUtils.isEmpty(name)) {
                            confirmDialog.display(toolbar, "确认下架吗?", new RefreshCallback() {
                                @Override
                                public void onRefresh() {
                                    presenter.setItemPrice(position, "down", name);
                                }
                            });
                        }
                        break;
                    case 3:
                        String name2 = presenter.getItemName(position);
                        if (!TextUtils.isEmpty(name2)) {
                            confirmDialog.display(toolbar, "确认删除吗?", new RefreshCallback() {
                                @Override
                                public void onRefresh() {
                                    presenter.setItemName(position, name2);
                                }
                            });
                        }
                        break;
                }
            }
        });
        adapter.bindToRecyclerView(recycler);
        // Load-more is attached to the same recycler the adapter was just bound to; each request
        // goes to presenter.loadMore.
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                presenter.loadMore();
            }
        }, recycler);
        // The spinner started by the pull is stopped only when showGoods next runs.
        swipe.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                presenter.refresh();
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_goods;
    }

    @Override
    protected String getTitleText() {
        return "我的接龙商品池";
    }


    @Override
    public void onPause() {
        super.onPause();
        // Pausing unsubscribes the presenter and resuming subscribes it again, tying its work to
        // the visible period.
        presenter.unsubscribe();
    }

    @Override
    public void onResume() {
        super.onResume();
        presenter.subscribe();
    }

    @Override
    public void onSuccess(GoodsItemView presenter) {
        // Lets the presenter hand back the instance every later handler calls.
        this.presenter = presenter;
    }

    @Override
    public void setRefreshing(boolean show) {
        // Loading state is shown with the shared LoadingDialog, separate from the swipe spinner.
        if (show) {
            loadingDialog.show();
        } else {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void showPermission(Integer permission) {

    }

    @Override
    public void showGoods(List<SolitaireGoodsBean.ContentBean> list) {
        // Stops the pull-to-refresh spinner whenever rows arrive, whatever request produced them.
        if (swipe != null && swipe.isRefreshing()) {
            swipe.setRefreshing(false);
        }
        // The first call builds the adapter around this list; later calls only notify it and never
        // pass the new list, so updates appear only through the data the adapter already holds.
        if (adapter == null) {
            initAdapter(list);
        } else {
            adapter.notifyDataSetChanged();
        }
        // A null or empty page ends load-more; a non-empty page marks it complete so the next
        // scroll to the bottom asks for more.
        if (list == null || list.size() == 0) {
            adapter.loadMoreEnd(false);
        } else {
            adapter.loadMoreComplete();
        }
    }
}
