/*
 * Searches the goods pool by keyword and lets each result row be edited, shelved, unshelved or
 * deleted. Views are found by hand in initView. The presenter loads from subscribe on every
 * resume, reloads when the search button sets the keyword, refreshes on swipe and fetches further
 * pages through the adapter's load-more. Results come back through showGoods, which builds the
 * adapter on the first call and afterwards only notifies it. Shelving and deleting wait for
 * confirmation in ConfirmDialog2 before the presenter call.
 */
package com.dorvolor.rider.modules.clerk.solitaire.good;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dorvolor.rider.R;
import com.dorvolor.rider.adapter.SolitaireGoodsSelectAdapter;
import com.dorvolor.rider.base.ActivityStack;
import com.dorvolor.rider.base.BaseActivity;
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
 * 搜索接龙商品: the goods pool, on sale and in depot together, filtered by number or name. Each row
 * can be edited, shelved, unshelved or deleted, the same as in the pool list.
 */
public class SolitaireGoodsSearchActivity extends BaseActivity implements GoodsSelectView {

    private EditText edSearchContact;
    private SwipeRefreshLayout swipe;
    private RecyclerView recycler;

    /**
     * Typed as GoodsItemView; built as SolitaireActionListPresenterImpl and replaceable through
     * onSuccess.
     */
    private GoodsItemView presenter;
    /**
     * Stays null until the first showGoods.
     */
    private SolitaireGoodsSelectAdapter adapter;
    private LoadingDialog loadingDialog;
    private ConfirmDialog2 confirmDialog;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_solitaire_goods_search;
    }

    @Override
    protected String getTitleText() {
        return "搜索商品";
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        loadingDialog = LoadingDialog.getInstance(this);
        confirmDialog = new ConfirmDialog2(this);
        // No status filter: the search covers both tabs of the pool.
        presenter = new SolitaireActionListPresenterImpl(this, new SolitaireApiImpl(), null);
    }

    @Override
    protected void initView() {
        // These views are looked up directly because this screen has no bindings.
        edSearchContact = findViewById(R.id.ed_search_contact);
        swipe = findViewById(R.id.swipe);
        recycler = findViewById(R.id.recycler);
        edSearchContact.setHint("请输入商品编号、名称");
        findViewById(R.id.tv_search_click).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sets the keyword and reloads from the first page.
                presenter.setTitle(edSearchContact.getText().toString());
            }
        });
        // A pull-to-refresh reloads through the presenter; showGoods stops the spinner.
        swipe.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                presenter.refresh();
            }
        });
    }

    /**
     * Built on the first showGoods with the presenter's list, which later pages fill in place.
     */
    private void initAdapter(List<SolitaireGoodsBean.ContentBean> data) {
        // The mode string "noGou" is passed to the adapter as given.
        adapter = new SolitaireGoodsSelectAdapter(data, "noGou");
        recycler.setLayoutManager(new LinearLayoutManager(this));
        recycler.setAdapter(adapter);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
                // The row's buttons are told apart by their labels.
                switch (((TextView) view).getText().toString()) {
                    case "编辑":
                        // The "id" extra is presenter.getQuantity(position), which makes the edit
                        // screen load that item by id.
                        ActivityStack.getInstance().startActivity(new Intent(SolitaireGoodsSearchActivity.this, SolitaireGoodsEditActivity.class)
                                .putExtra("id", presenter.getQuantity(position)));
                        break;
                    case "上架":
                    case "下架":
                        // "上架" maps to "up"; the only other label reaching here, "下架", maps to
                        // "down".
                        final String type = "上架".equals(((TextView) view).getText().toString()) ? "up" : "down";
                        final String id = presenter.getItemName(position);
                        // With an empty id, no dialog opens and nothing is sent.
                        if (!TextUtils.isEmpty(id)) {
                            // The prompt repeats the tapped label, for example "确认下架吗?".
                            confirmDialog.display(recycler, "确认" + ((TextView) view).getText().toString() + "吗?", new RefreshCallback() {
                                @Override
                                public void onRefresh() {
                                    // Runs only as the dialog's confirm action, with the position,
                                    // direction and id captured when the row was tapped.
                                    presenter.setItemPrice(position, type, id);
                                }
                            });
                        }
                        break;
                    case "删除":
                        // The id is read when the row is tapped, so confirming later still acts on
                        // that row's id.
                        final String deleting = presenter.getItemName(position);
                        confirmDialog.display(recycler, "确认删除吗?", new RefreshCallback() {
                            @Override
                            public void onRefresh() {
                                presenter.setItemName(position, deleting);
                            }
                        });
                        break;
                }
            }
        });
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Asks the presenter for the next page; the result comes back through showGoods.
                presenter.loadMore();
            }
        }, recycler);
    }

    @Override
    public void onResume() {
        // Because this runs on every resume, returning from the edit screen reloads the list with
        // the changes.
        super.onResume();
        // Checks the solitaire permission once, then (re)loads with the current keyword.
        presenter.subscribe();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the presenter after the activity's own teardown.
        presenter.unsubscribe();
    }

    public void onSuccess(GoodsItemView presenter) {
        this.presenter = presenter;
    }

    @Override
    public void setRefreshing(boolean refreshing) {
        if (refreshing) {
            loadingDialog.show();
        } else {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void showGoods(List<SolitaireGoodsBean.ContentBean> list) {
        // Stops the pull-to-refresh spinner; loadingDialog is handled separately through
        // setRefreshing.
        if (swipe != null && swipe.isRefreshing()) {
            swipe.setRefreshing(false);
        }
        if (adapter == null) {
            // The first call always carries the presenter's list, never null.
            initAdapter(list);
        } else {
            // Later calls only notify, because the adapter keeps the list it was built with.
            adapter.notifyDataSetChanged();
        }
        // null marks the page after the last one.
        if (list == null || list.size() == 0) {
            // An empty or null page ends load-more, so the adapter requests no more pages; a
            // non-empty page lets it ask for the next one.
            adapter.loadMoreEnd();
        } else {
            adapter.loadMoreComplete();
        }
    }

    @Override
    public void showPermission(Integer permission) {
    }
}
