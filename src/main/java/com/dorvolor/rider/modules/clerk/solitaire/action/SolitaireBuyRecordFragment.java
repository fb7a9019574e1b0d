/*
 * Shows the buy records of one activity: a header with the activity name, start time, end time and
 * delivery time, and a paged list of enrollments whose phone entries can be dialed. initViews
 * builds a SolitaireBuyRecordPresenter from the index in the fragment arguments and subscribes at
 * once. The presenter fills the header through showBuyRecordInfo and list pages through
 * showBuyRecords. The copy button asks it for a title, which returns through showTitle and goes to
 * the clipboard. copyText holds the last tapped phone number and is shared by the dialog callback
 * and onPermissionsGranted.
 */
package com.dorvolor.rider.modules.clerk.solitaire.action;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dorvolor.rider.R;
import com.dorvolor.rider.adapter.SolitaireBuyRecordAdapter;
import com.dorvolor.rider.base.BaseFragment;
import com.dorvolor.rider.callback.RefreshCallback;
import com.dorvolor.rider.data.SolitaireBuyRecordInfoBean;
import com.dorvolor.rider.data.SolitaireBuyRecordListBean;
import com.dorvolor.rider.modules.clerk.api.SolitaireApiImpl;
import com.dorvolor.rider.modules.clerk.solitaire.SolitaireBuyRecordPresenter;
import com.dorvolor.rider.modules.clerk.solitaire.SolitaireBuyRecordPresenterContract;
import com.dorvolor.rider.modules.clerk.solitaire.SolitaireBuyRecordView;
import com.dorvolor.rider.net.LoadingDialog;
import com.dorvolor.rider.utils.ClipboardUtils;
import com.dorvolor.rider.utils.PermissionUtils;
import com.dorvolor.rider.utils.PhoneUtils;
import com.dorvolor.rider.view.ConfirmDialog2;

import java.util.List;

/**
 * 购买记录
 */
public class SolitaireBuyRecordFragment extends BaseFragment implements SolitaireBuyRecordView {
    @BindView(R.id.tv_action_name)
    TextView tvActionName;
    @BindView(R.id.tv_action_start_time)
    TextView tvActionStartTime;
    @BindView(R.id.tv_action_end_time)
    TextView tvActionEndTime;
    @BindView(R.id.tv_take_time)
    TextView tvTakeTime;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.swipe)
    SwipeRefreshLayout swipe;
    private LoadingDialog loadingDialog;
    private SolitaireBuyRecordPresenterContract presenter;
    /**
     * Created on the first phone tap and reused afterwards.
     */
    private ConfirmDialog2 menuPopup;
    /**
     * Last phone number taken from a tapped row, read by both dial paths.
     */
    private String copyText;

    private SolitaireBuyRecordAdapter adapter;


    /**
     * Called once, from the first showBuyRecords. The swipe listener is installed only here, so
     * pull-to-refresh does nothing until the first page arrives.
     */
    public void initAdapter(List<SolitaireBuyRecordListBean.SocialEnrollAppVOSBean> data) {
        adapter = new SolitaireBuyRecordAdapter(data, "buy");
        recycler.setLayoutManager(new LinearLayoutManager(context));
        recycler.setAdapter(adapter);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
                // Only the phone child is handled. Clicks on other children fall through.
                switch (view.getId()) {
                    case R.id.tv_phone:
                        if (menuPopup == null) {
                            menuPopup = new ConfirmDialog2(getActivity());
                        }
                        // Stored in a field rather than a local so onPermissionsGranted can dial
                        // the same number.
                        copyText = presenter.getReceiverPhone3(position);
                        // The dialog text is the buyRecord string followed by the number. On
                        // confirm, the call is placed only when checkCallPermission returns true;
                        // otherwise nothing is dialed from here.
                        menuPopup.display(recycler, getString(R.string.buyRecord) + "" + copyText, new RefreshCallback() {
                            @Override
                            public void onRefresh() {
                                if (PermissionUtils.checkCallPermission(getActivity())) {
                                    PhoneUtils.callPhone(getActivity(), copyText);
                                }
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

    @OnClick({R.id.tv_copy_url})
    public void onViewClicked() {
        // The title arrives asynchronously through showTitle, not as a return value.
        presenter.loadTitle();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_solitaire_buy_record;
    }

    @Override
    protected void initData() {
    }

    public static SolitaireBuyRecordFragment newInstance(int index) {
        Bundle bundle = new Bundle();
        // initViews reads the index back with this same key and a default of 0, so the two keys
        // must match.
        bundle.putInt("", index);
        SolitaireBuyRecordFragment fragment = new SolitaireBuyRecordFragment();
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    public void showTitle(String title) {
        // Puts the title from the presenter on the clipboard.
        ClipboardUtils.copy(title);
    }

    @Override
    public void onPermissionsGranted(int type, List<String> pickParse) {
        // Dials the last tapped number. The type and the granted list are not used.
        PhoneUtils.callPhone(context, copyText);
    }

    /**
     * Same flow as the search activity. It stops the spinner, builds or notifies the adapter, then
     * ends load-more on an empty or null page and completes it otherwise.
     */
    @Override
    public void showBuyRecords(List<SolitaireBuyRecordListBean.SocialEnrollAppVOSBean> data) {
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
    protected void initViews(Bundle bundle) {
        loadingDialog = LoadingDialog.getInstance(context);
        // getArguments() must not be null, so create the fragment through newInstance. The index
        // falls back to 0 when it is absent.
        presenter = new SolitaireBuyRecordPresenter(this, new SolitaireApiImpl(), getArguments().getInt("", 0));
        // Subscribed once here and unsubscribed only in onDestroy.
        presenter.subscribe();
    }

    @Override
    public void showBuyRecordInfo(SolitaireBuyRecordInfoBean bean) {
        // The header fields come straight from the bean, with no formatting.
        tvActionName.setText(bean.getTitle());
        tvActionStartTime.setText(bean.getStartTime());
        tvActionEndTime.setText(bean.getEndTime());
        tvTakeTime.setText(bean.getDeliverTime());
    }

    @Override
    public void onSuccess(SolitaireBuyRecordPresenterContract presenter) {
        this.presenter = presenter;
    }

    @Override
    public void setRefreshing(boolean refreshing) {
        // The presenter's loading state drives the modal dialog.
        if (refreshing) {
            loadingDialog.show();
        } else {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Ends the subscription made in initViews.
        presenter.unsubscribe();
    }
}
