/*
 * Shows a searchable list of solitaire activities and routes each row's buttons to sharing,
 * statistics, editing, viewing or switching the activity online or offline. initData builds a
 * SolitaireActionListPresenter with this view and wires pull-to-refresh. onResume subscribes the
 * presenter and onPause unsubscribes it. The presenter pushes rows through showActions. The first
 * call builds the adapter around that list, and later calls only notify the adapter, so new rows
 * show only if they land in the list passed first. Click handlers read row data back from the
 * presenter by position, and the presenter's loading flag drives a LoadingDialog.
 */
package com.dorvolor.rider.modules.clerk.solitaire.action;

import android.content.Intent;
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

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dorvolor.rider.R;
import com.dorvolor.rider.adapter.SolitaireActionAdapter;
import com.dorvolor.rider.base.ActivityStack;
import com.dorvolor.rider.base.BaseActivity;
import com.dorvolor.rider.base.UserSession;
import com.dorvolor.rider.callback.RefreshCallback;
import com.dorvolor.rider.data.SolitaireActionBean;
import com.dorvolor.rider.modules.clerk.api.SolitaireApiImpl;
import com.dorvolor.rider.modules.clerk.solitaire.SolitaireActionListPresenter;
import com.dorvolor.rider.modules.clerk.solitaire.SolitaireActionListView;
import com.dorvolor.rider.modules.clerk.solitaire.SolitaireActionView;
import com.dorvolor.rider.net.LoadingDialog;
import com.dorvolor.rider.utils.share.WeChatShare;
import com.dorvolor.rider.view.SingleActionPopup;

import java.util.List;

/**
 * 接龙活动
 */

public class SolitaireActionSearchActivity extends BaseActivity implements SolitaireActionListView {
    @BindView(R.id.ed_search_contact)
    EditText edSearchContact;
    /**
     * Set in initData and possibly replaced in onSuccess. onResume and every click handler read
     * it, so it must be set before they run.
     */
    private SolitaireActionView presenter;
    private LoadingDialog loadingDialog;
    private SolitaireActionAdapter adapter;
    /**
     * Created on the first share click and reused for later shares.
     */
    private SingleActionPopup actionMenu;

    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.swipe)
    SwipeRefreshLayout swipe;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    /**
     * Called once, from the first showActions. The adapter keeps this list, and the empty view,
     * child-click routing and load-more listener are all attached here.
     */
    public void initAdapter(List<SolitaireActionBean.ContentBean> data) {
        adapter = new SolitaireActionAdapter(data, null);
        recycler.setLayoutManager(new LinearLayoutManager(SolitaireActionSearchActivity.this));
        recycler.setAdapter(adapter);
        // Shown while the list has no rows, using the placeholder from handleBackExit.
        adapter.setEmptyView(handleBackExit());
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
                // The action is chosen from the button's label text, so changing a label in the
                // row layout or adapter disables its action without any error.
                TextView tv = (TextView) view;
                /**根据按钮文字判断操作*/
                int type = -1;
                // Labels map to codes 0 to 5. Any other text leaves -1, which matches no case
                // below, so the click does nothing.
                switch (tv.getText().toString()) {
                    case "一键分享":
                        type = 0;
                        break;
                    case "活动数据":
                        type = 1;
                        break;
                    case "编辑":
                        type = 2;
                        break;
                    case "查看":
                        type = 3;
                        break;
                    case "下线":
                        type = 4;
                        break;
                    case "上线":
                        type = 5;
                        break;
                }
                switch (type) {
                    case 0:
                        // Lazy creation keeps one popup for the activity's lifetime.
                        if (actionMenu == null) {
                            actionMenu = new SingleActionPopup(SolitaireActionSearchActivity.this);
                        }
                        // The popup is anchored to the toolbar, and the share runs only when the
                        // popup fires its callback. position is final so the callback still refers
                        // to the tapped row.
                        actionMenu.show(toolbar, new RefreshCallback() {
                            @Override
                            public void onRefresh() {
                                /**一键分享*/
                                SolitaireActionBean.ContentBean bean = presenter.getActionAt(position);
                                // The mini program path is the store number from the session
                                // followed directly by the activity id. The share title and image
                                // come from the row bean.
                                WeChatShare.getInstance().shareMiniProgram(
                                        SolitaireActionSearchActivity.this
                                        , ""
                                        , bean.getShareTitle()
                                        , ""
                                        , "pages/mainPages/actDetail/main?storeNo=" + UserSession.getInstance().getUserInfo().getStoreNo() + "" + presenter.getIdAt(position)
                                        , bean.getImg()
                                        , R.drawable.ic_logo
                                        , null);
                            }
                        });
                        break;
                    // "registration" is sent only when socialType is not 1 and activityLevel
                    // equals STORE. For example, socialType 2 with STORE gives registration, while
                    // socialType 1 always gives pay. getActivityLevel() must not return null here,
                    // or equals throws. The presenter's keyword is passed under "status".
                    case 1:
                        /**活动数据*/
                        ActivityStack.getInstance().startActivity(new Intent(SolitaireActionSearchActivity.this, SolitaireActionDataActivity.class)
                                .putExtra("id", presenter.getIdAt(position))
                                .putExtra("status", presenter.getKeyword())
                                .putExtra("type", presenter.getActionAt(position).getSocialType() != 1 && presenter.getActionAt(position).getActivityLevel().equals("STORE")
                                        ? "registration"
                                        : "pay"));
                        break;
                    // Opens the editable details screen, with "edit" as its type extra.
                    case 2:
                        /**编辑*/
                        ActivityStack.getInstance().startActivity(new Intent(SolitaireActionSearchActivity.this, SolitaireActionDetailsActivity.class)
                                .putExtra("id", presenter.getIdAt(position))
                                .putExtra("type", "edit"));
                        break;
                    // Opens the read-only details screen, with "look" as its type extra.
                    case 3:
                        /**查看*/
                        ActivityStack.getInstance().startActivity(new Intent(SolitaireActionSearchActivity.this, SolitaireActionDetailsLookActivity.class)
                                .putExtra("id", presenter.getIdAt(position))
                                .putExtra("type", "look"));
                        break;
                    // Asks the presenter to set the row at this position to OFFLINE. Case 5 sets
                    // ONLINE.
                    case 4:
                        presenter.updateAction(position, "OFFLINE");
                        break;
                    case 5:
                        presenter.updateAction(position, "ONLINE");
                        break;
                }
            }
        });
        adapter.bindToRecyclerView(recycler);
        // Scrolling to the end asks the presenter for the next page. showActions then completes or
        // ends the load-more state.
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                presenter.loadMore();
            }
        }, recycler);
    }

    @OnClick({R.id.tv_search_click})
    public void onViewClicked() {
        // Sends the typed search text to the presenter through showError. An empty field sends an
        // empty string.
        presenter.showError(edSearchContact.getText().toString());
    }

    public View handleBackExit() {
        // The recycler is passed as parent only for layout params. The view is not attached here
        // because the adapter attaches it as its empty view.
        View view = LayoutInflater.from(this).inflate(R.layout.item_nodata, recycler, false);
        ((TextView) view.findViewById(R.id.tv_item_no_data)).setText("暂时没有接龙活动");
        return view;
    }

    public void initRefresh() {
        // Pull-to-refresh only asks the presenter to reload. The spinner is stopped later in
        // showActions.
        swipe.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                presenter.refresh();
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_solitaire_action_search;
    }

    @Override
    protected String getTitleText() {
        return "";
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData(Bundle bundle) {
        // The adapter is not built here. It waits for the first showActions call so it can start
        // with real data.
        loadingDialog = LoadingDialog.getInstance(this);
        presenter = new SolitaireActionListPresenter(this, new SolitaireApiImpl());
        initRefresh();
    }

    @Override
    public void onSuccess(SolitaireActionView presenter) {
        // Lets the presenter hand back an instance, replacing the one built in initData.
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

    /**
     * Stops the swipe spinner and builds or refreshes the adapter. An empty or null page then ends
     * load-more with the end footer left visible, and any other page completes it so the next page
     * can load.
     */
    @Override
    public void showActions(List<SolitaireActionBean.ContentBean> data) {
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

    @Override
    public void onResume() {
        super.onResume();
        // Subscription follows the visible period, so each return to the screen subscribes again.
        presenter.subscribe();
    }

    @Override
    public void onPause() {
        super.onPause();
        presenter.unsubscribe();
    }
}
