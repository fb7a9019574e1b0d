/*
 * Shows the user's subscriptions in a list with pull-to-refresh and load-more, plus a date filter
 * and a keyword search, all backed by AllSubscribePresenterImpl. The presenter is created in
 * initData, subscribed on every onResume and unsubscribed in onDestroy. As its view, this class
 * receives list data through showList and loading state through setRefreshing. The first showList
 * call builds the adapter and connects refresh, load-more and row taps to the presenter. Filter
 * changes reach the presenter through setStatus and setKeyword.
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
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dorvolor.rider.R;
import com.dorvolor.rider.adapter.SubscribeManageAdapter;
import com.dorvolor.rider.base.ActivityStack;
import com.dorvolor.rider.base.BaseActivity;
import com.dorvolor.rider.callback.StatusCallback;
import com.dorvolor.rider.data.SubscribeManageBean;
import com.dorvolor.rider.modules.clerk.subscribe.api.SubscribeApiImpl;
import com.dorvolor.rider.modules.clerk.subscribe.manage.AllSubscribePresenter;
import com.dorvolor.rider.modules.clerk.subscribe.manage.AllSubscribePresenterImpl;
import com.dorvolor.rider.modules.clerk.subscribe.manage.AllSubscribeView;
import com.dorvolor.rider.net.LoadingDialog;
import com.dorvolor.rider.utils.PhoneUtils2;
import com.dorvolor.rider.view.DatePickerPopup;

import java.util.List;

public class MySubscribeActivity extends BaseActivity implements AllSubscribeView {

    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.L_selectDate)
    LinearLayout LSelectDate;
    @BindView(R.id.tv_selectDate)
    TextView tvSelectDate;
    @BindView(R.id.iv_selectDate)
    ImageView ivSelectDate;
    @BindView(R.id.ed_search_contact)
    EditText edSearchContact;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.swipe)
    SwipeRefreshLayout swipe;

    /**
     * Built by handleBackExit and shown by the adapter when the list has no rows.
     */
    private View emptyView;
    /**
     * Shared instance from LoadingDialog.getInstance, shown and hidden only by setRefreshing.
     */
    private LoadingDialog loadingDialog;
    private SubscribeManageAdapter adapter;
    private AllSubscribePresenterImpl presenter;
    /**
     * Created on the first tap on the date selector and reused for later taps.
     */
    private DatePickerPopup datePicker;

    @Override
    protected int getLayoutId() {
        return 2131427382;
    }

    @Override
    protected String getTitleText() {
        return "我的订购";
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // The presenter gets this activity as its view and a new SubscribeApiImpl for its
        // requests.
        presenter = new AllSubscribePresenterImpl(MySubscribeActivity.this, new SubscribeApiImpl());
        loadingDialog = LoadingDialog.getInstance(MySubscribeActivity.this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unsubscribing lets the presenter drop its pending work once the screen is destroyed.
        presenter.unsubscribe();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, not just the first, so returning to the screen subscribes again.
        presenter.subscribe();
    }

    @Override
    public void onSuccess(AllSubscribePresenter presenter) {
        // The cast throws ClassCastException for any presenter that is not an
        // AllSubscribePresenterImpl.
        this.presenter = (AllSubscribePresenterImpl) presenter;
    }

    @Override
    public void showList(List<SubscribeManageBean.ContentBean> data) {
        // Stops the pull-to-refresh spinner if it is showing, so a refresh ends when its data
        // arrives.
        if (swipe != null) {
            if (swipe.isRefreshing())
                swipe.setRefreshing(false);
        }
        // The first call builds the adapter around data. Later calls pass no data to the adapter;
        // they only signal that its contents changed.
        if (adapter == null)
            initRecycler(data);
        else
            adapter.notifyDataSetChanged();
        // A null or empty page ends load-more, so scrolling to the bottom stops asking for pages.
        // Otherwise loading is marked complete, and the next scroll to the end can request another
        // page.
        if (data == null || data.size() == 0) {
            adapter.loadMoreEnd(false);
        } else
            adapter.loadMoreComplete();
    }

    public void initRecycler(List<SubscribeManageBean.ContentBean> dataList) {
        adapter = new SubscribeManageAdapter(dataList, "HISTORY");
        recycler.setLayoutManager(new LinearLayoutManager(MySubscribeActivity.this));
        //设置空布局
        adapter.setEmptyView(handleBackExit());
        recycler.setAdapter(adapter);


        // Only taps on tv_pay_status are handled. position must index the presenter's list, so its
        // order has to match the adapter's.
        adapter.setOnItemChildClickListener(new com.chad.library.adapter.base.BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(com.chad.library.adapter.base.BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.tv_pay_status:
                        ActivityStack.getInstance().startActivity(new Intent(MySubscribeActivity.this,
                                SubscribePromotionActivity.class).putExtra("id", presenter.getItem(position).getActivityId()));
                        break;
                }
            }
        });

        // Ties the adapter to recycler before the load-more listener is set on the same recycler.
        adapter.bindToRecyclerView(recycler);
        adapter.setOnLoadMoreListener(new com.chad.library.adapter.base.BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Called when the list scrolls to its end while load-more is still enabled.
                presenter.loadMore();
            }
        }, recycler);
        //下拉刷新
        swipe.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh asks the presenter to reload, and the spinner is stopped in
                // showList.
                presenter.refresh();
            }
        });
    }

    public View handleBackExit() {
        // Passing recycler as parent with attachToRoot set to false gives the empty view
        // recycler's layout params without adding it, so the adapter places it.
        emptyView = LayoutInflater.from(MySubscribeActivity.this).inflate(2131427585, recycler, false);
        ((ImageView) emptyView.findViewById(R.id.iv_empty)).setBackgroundResource(2131230945);
        ((TextView) emptyView.findViewById(R.id.error_text)).setText("暂时没有订购哦~");
        return emptyView;
    }

    @Override
    public void setRefreshing(boolean refreshing) {
        // Drives the modal loading dialog, not the swipe spinner. A call made before initData has
        // set the dialog does nothing.
        if (loadingDialog != null) {
            if (refreshing)
                loadingDialog.show();
            else
                loadingDialog.dismiss();
        }
    }

    @OnClick({R.id.L_selectDate, R.id.tv_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.L_selectDate:
                if (datePicker == null) {
                    datePicker = new DatePickerPopup(this);
                }
                // The arrow icon changes while the picker is open and is set back in the callback,
                // whatever the outcome.
                ivSelectDate.setImageResource(2131231093);
                // The picker opens at index 0 when the label reads 全部, and at 1 otherwise.
                datePicker.showAt(LSelectDate, tvSelectDate.getText().toString().equals("全部") ? 0 : 1, new StatusCallback() {
                    @Override
                    public void onStatus(int positon, String status) {
                        ivSelectDate.setImageResource(2131231194);
                        // A position of -1 leaves the filter and the label untouched. Any other
                        // position sends status to the presenter. An empty status shows 全部;
                        // otherwise the label drops the first five characters of status, so
                        // "abcdefgh" shows as "fgh".
                        if (positon != -1) {
                            presenter.setStatus(status);
                            tvSelectDate.setText(PhoneUtils2.isEmpty(status) ? "全部" : status.substring(5));
                        }
                    }
                });
                break;
            case R.id.tv_search:
                // The search text reaches the presenter only when tv_search is tapped, not while
                // the user types.
                presenter.setKeyword(edSearchContact.getText().toString());
                break;
        }
    }
}
