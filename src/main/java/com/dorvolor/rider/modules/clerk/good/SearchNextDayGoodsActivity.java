/*
 * Searches next-day goods by keyword and shares a tapped item as a mini-program card. A
 * NextDayGoodsPresenterImpl built in initData does the loading. It calls back showNextDayGoods,
 * which builds the list on the first result and only notifies afterwards, and setRefreshing, which
 * shows or hides the loading dialog. The search icon sends keywords, swipe and scroll-to-end ask
 * for a refresh or more items, and onResume and onPause pair subscribe with unsubscribe.
 */
package com.dorvolor.rider.modules.clerk.good;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dorvolor.rider.R;
import com.dorvolor.rider.adapter.NextDayGoodsAdapter;
import com.dorvolor.rider.base.BaseActivity;
import com.dorvolor.rider.base.UserSession;
import com.dorvolor.rider.base.ViewCallback;
import com.dorvolor.rider.callback.RefreshCallback;
import com.dorvolor.rider.data.NextDayGoodsBean;
import com.dorvolor.rider.modules.clerk.good.manage.NextDayGoodsPresenterImpl;
import com.dorvolor.rider.modules.clerk.good.manage.NextDayGoodsView;
import com.dorvolor.rider.modules.clerk.good.repository.GoodsRepositoryImpl;
import com.dorvolor.rider.net.LoadingDialog;
import com.dorvolor.rider.utils.share.WeChatShare;
import com.dorvolor.rider.view.SingleActionPopup;

import java.util.List;

public class SearchNextDayGoodsActivity extends BaseActivity implements NextDayGoodsView {
    @BindView(R.id.ed_search_contact)
    EditText edContact;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.swipe)
    SwipeRefreshLayout swipe;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    /**
     * Null until the first showNextDayGoods, which is how that method tells the first result from
     * later ones.
     */
    private NextDayGoodsAdapter adapter;
    private NextDayGoodsPresenterImpl presenter;
    private LoadingDialog loadingDialog;
    private SingleActionPopup popup;
    private View emptyView;

    /**
     * Runs once, from the first showNextDayGoods, so the item, load-more and swipe listeners exist
     * only after a first result.
     */
    private void initRecycler(List<NextDayGoodsBean.PageBean.ContentBean> data) {
        adapter = new NextDayGoodsAdapter(data);
        recycler.setLayoutManager(new LinearLayoutManager(this));
        adapter.setEmptyView(handleBackExit());
        recycler.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (popup == null) {
                    popup = new SingleActionPopup(SearchNextDayGoodsActivity.this);
                }
                // The item is fetched from the presenter by the tapped position only when the
                // popup's action runs.
                popup.show(recycler, new RefreshCallback() {
                    @Override
                    public void onRefresh() {

                        NextDayGoodsBean.PageBean.ContentBean item = presenter.getItem(position);

                        // Type 2 shares a poster card with name, image, price, underline price and
                        // sales count. Any other type shares a plain card with a bundled drawable,
                        // titled by shareTitle, or by productName when shareTitle is empty.
                        if (item.getProductType() == 2) {
                            // The path always carries storeNo and productNo, and a null activityId
                            // becomes empty: store S1, no activity and product P9 give
                            // storeNo=S1&activityId=&productNo=P9.
                            WeChatShare.getInstance().shareMiniProgramWithPoster(SearchNextDayGoodsActivity.this,
                                    "https://hao123.com",
                                    item.getProductName(),
                                    "鲜生优选",
                                    "pages/mainPages/groupProduct/main?storeNo=" + UserSession.getInstance().getUserInfo().getStoreNo()
                                            + "&activityId=" + (item.getActivityId() != null ? item.getActivityId() : "")
                                            + "&productNo=" + item.getProductNo(),
                                    TextUtils.isEmpty(item.getImg()) ? null : item.getImg(),
                                    String.valueOf(item.getPrice()),
                                    String.valueOf(item.getUnderlinePrice()),
                                    String.valueOf(item.getSaleNum()),
                                    null);
                        } else {
                            WeChatShare.getInstance().shareMiniProgram(SearchNextDayGoodsActivity.this,
                                    "https://hao123.com",
                                    TextUtils.isEmpty(item.getShareTitle()) ? item.getProductName() : item.getShareTitle(),
                                    "鲜生优选",
                                    "pages/mainPages/groupProduct/main?storeNo=" + UserSession.getInstance().getUserInfo().getStoreNo()
                                            + "&activityId=" + (item.getActivityId() != null ? item.getActivityId() : "")
                                            + "&productType=" + item.getProductType()
                                            + "&productNo=" + item.getProductNo(),
                                    TextUtils.isEmpty(item.getShareImg()) ? null : item.getShareImg(),
                                    R.drawable.share_goods,
                                    null
                            );
                        }
                    }
                });
            }
        });
        adapter.bindToRecyclerView(recycler);
        // Scrolling to the end calls loadMore; the answer returns through showNextDayGoods, which
        // ends or completes the load-more state.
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

    @Override
    public void onPause() {
        super.onPause();
        // Paired with subscribe in onResume, so the two calls alternate with the activity's
        // foreground lifecycle.
        presenter.unsubscribe();
    }

    @Override
    public void onResume() {
        super.onResume();
        presenter.subscribe();
    }

    @OnClick({R.id.search_clear, R.id.iv_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.search_clear:
                edContact.setText("");
                break;
            case R.id.iv_search:
                // Blank or whitespace-only text is ignored and the previous keyword stays;
                // otherwise "  milk " is sent as "milk".
                if (!TextUtils.isEmpty(edContact.getText().toString().trim())) {
                    presenter.setKeyword(edContact.getText().toString().trim());
                }

                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search_next_day_goods;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        presenter = new NextDayGoodsPresenterImpl(this, new GoodsRepositoryImpl(this, loadingHelper), "search");
        // setRefreshing uses this dialog, so it has to be assigned before the presenter reports
        // loading.
        loadingDialog = LoadingDialog.getInstance(this);
        edContact.setHint("请输入商品编号,名称");
    }

    @Override
    public void onSuccess(ViewCallback presenter) {
        // Adopts the callback's presenter; any other ViewCallback class throws ClassCastException.
        this.presenter = (NextDayGoodsPresenterImpl) presenter;
    }

    @Override
    public void setRefreshing(boolean refresh) {
        if (refresh) {
            loadingDialog.show();
        } else {
            loadingDialog.dismiss();
        }
    }

    public View handleBackExit() {
        // Inflated against recycler only for its layout params; attachToRoot false leaves placing
        // it to the adapter.
        emptyView = LayoutInflater.from(this).inflate(R.layout.view_empty_view, recycler, false);
        ((TextView) (emptyView.findViewById(R.id.empty_text))).setText("暂无商品");
        return emptyView;
    }

    @Override
    public void showNextDayGoods(List<NextDayGoodsBean.PageBean.ContentBean> data) {
        // swipe becomes null once the bindings are cleared, hence the check.
        if (swipe != null) {
            if (swipe.isRefreshing()) {
                swipe.setRefreshing(false);
            }
        }
        // Later results are not passed to the adapter; the data argument is only checked for
        // emptiness below.
        if (adapter == null) {
            initRecycler(data);
        } else {
            adapter.notifyDataSetChanged();
        }
        // Null or empty data ends load-more so no further requests fire; otherwise loading is
        // marked complete and can trigger again.
        if (data == null || data.size() == 0) {
            //没有更多数据了
            adapter.loadMoreEnd(false);
        } else {
            adapter.loadMoreComplete();
        }

    }

    @Override
    protected String getTitleText() {
        return "次日达商品搜索";
    }
}
