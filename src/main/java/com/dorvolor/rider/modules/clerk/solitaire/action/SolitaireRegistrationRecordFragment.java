/*
 * Shows one solitaire activity's registration records: summary counts and amounts, the activity's
 * details, and a paged, searchable, pull-to-refresh list of buyers. initViews creates a
 * SolitaireRecordPresenter for the activity id and subscribes it, and onDestroy unsubscribes it.
 * Data comes back through the SolitaireRecordView callbacks; the first showBuyRecords call builds
 * the adapter and its listeners. Row buttons open a shared confirm dialog that either dials the
 * buyer or asks the presenter to confirm the pickup, and the export button requests a title that
 * showTitle copies to the clipboard.
 */
package com.dorvolor.rider.modules.clerk.solitaire.action;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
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
import com.dorvolor.rider.data.SolitaireRegistrationRecordInfoBean;
import com.dorvolor.rider.modules.clerk.api.SolitaireApiImpl;
import com.dorvolor.rider.modules.clerk.solitaire.SolitaireRecordPresenter;
import com.dorvolor.rider.modules.clerk.solitaire.SolitaireRecordPresenterContract;
import com.dorvolor.rider.modules.clerk.solitaire.SolitaireRecordView;
import com.dorvolor.rider.net.LoadingDialog;
import com.dorvolor.rider.utils.ClipboardUtils;
import com.dorvolor.rider.utils.PermissionUtils;
import com.dorvolor.rider.utils.PhoneUtils;
import com.dorvolor.rider.view.ConfirmDialog2;

import java.util.List;

public class SolitaireRegistrationRecordFragment extends BaseFragment implements SolitaireRecordView {
    @BindView(R.id.tv_registration_person)
    TextView tvRegistrationPerson;
    @BindView(R.id.tv_forecast_sale)
    TextView tvForecastSale;
    @BindView(R.id.tv_real_person)
    TextView tvRealPerson;
    @BindView(R.id.tv_real_sale)
    TextView tvRealSale;
    @BindView(R.id.tv_action_name)
    TextView tvActionName;
    @BindView(R.id.tv_action_start_time)
    TextView tvActionStartTime;
    @BindView(R.id.tv_action_end_time)
    TextView tvActionEndTime;
    @BindView(R.id.tv_take_time)
    TextView tvTakeTime;
    @BindView(R.id.ed_content)
    EditText edContent;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.swipe)
    SwipeRefreshLayout swipe;
    /**
     * Created in initViews and may be swapped by onSuccess; the handlers read this field when they
     * fire.
     */
    private SolitaireRecordPresenterContract presenter;
    private LoadingDialog loadingDialog;
    /**
     * One dialog serves both row actions; each display call gives its own text and callback.
     */
    private ConfirmDialog2 confirmPopup;
    /**
     * Number from the last call tap, kept so onPermissionsGranted can dial it once the permission
     * result arrives.
     */
    private String copyText;
    private SolitaireBuyRecordAdapter adapter;

    /**
     * Only the activity id is stored; initViews reads it back with the same key and falls back to
     * 0.
     */
    public static SolitaireRegistrationRecordFragment newInstance(int activityId) {
        Bundle args = new Bundle();
        args.putInt("", activityId);
        SolitaireRegistrationRecordFragment fragment = new SolitaireRegistrationRecordFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_solitaire_registration_record;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        //请求数据
        loadingDialog = LoadingDialog.getInstance(context);
        // getArguments must be non-null, so the fragment must come from newInstance.
        presenter = new SolitaireRecordPresenter(this, new SolitaireApiImpl(), getArguments().getInt("", 0));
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
    public void bindRecordList(List<SolitaireBuyRecordListBean.SocialEnrollAppVOSBean> list) {
        // Runs once, on the first showBuyRecords; later lists only trigger notifyDataSetChanged.
        adapter = new SolitaireBuyRecordAdapter(list, "registration");
        recycler.setLayoutManager(new LinearLayoutManager(context));
        recycler.setAdapter(adapter);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    // 拨打买家电话
                    case 2131297178:
                        if (confirmPopup == null) {
                            confirmPopup = new ConfirmDialog2(getActivity());
                        }
                        // Stored in the field before the dialog opens; the callback reads it when
                        // it fires, so it dials the number from the most recent tap.
                        copyText = presenter.getReceiverPhone2(position);
                        confirmPopup.display(recycler, getString(R.string.buyer_phone) + "" + copyText, new RefreshCallback() {
                            @Override
                            public void onRefresh() {
                                // If the check fails nothing is dialed here; onPermissionsGranted
                                // dials copyText later instead.
                                if (PermissionUtils.checkCallPermission(getActivity())) {
                                    PhoneUtils.call(getActivity(), copyText);
                                }
                            }
                        });
                        break;
                    // 确认后撤回
                    case 2131297306:
                        if (confirmPopup == null) {
                            confirmPopup = new ConfirmDialog2(getActivity());
                        }
                        confirmPopup.display(recycler, "", new RefreshCallback() {
                            @Override
                            public void onRefresh() {
                                // Runs only after the user confirms; the row is the position
                                // captured at tap time.
                                presenter.confirmTake(position);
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

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the subscribe call in initViews.
        presenter.unsubscribe();
    }

    @OnClick({R.id.tv_search, R.id.tv_export})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_search:
                // The text is passed as typed, without trimming.
                presenter.setKeyword(edContent.getText().toString());
                break;
            case R.id.tv_export:
                // Export only asks the presenter for a title; the copying happens in showTitle.
                presenter.loadTitle();
                break;
        }
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        // Dials whatever copyText holds, for any granted request code, using the fragment's
        // context.
        PhoneUtils.call(context, copyText);
    }

    @Override
    public void showBuyRecords(List<SolitaireBuyRecordListBean.SocialEnrollAppVOSBean> list) {
        // swipe is null after unbind, so a late result skips the spinner reset.
        if (swipe != null && swipe.isRefreshing()) {
            swipe.setRefreshing(false);
        }
        // The first list builds the adapter; after that only a redraw is requested, and the new
        // argument is used only for the empty check.
        if (adapter == null) {
            bindRecordList(list);
        } else {
            adapter.notifyDataSetChanged();
        }

        // A null or empty page ends load-more; otherwise the current load completes and paging
        // continues.
        if (list == null || list.size() == 0) {
            adapter.loadMoreEnd(false);
        } else {
            adapter.loadMoreComplete();
        }
    }

    @Override
    public void showRegistrationInfo(SolitaireRegistrationRecordInfoBean registrationRecordInfoBean) {
        // Null or empty counts show "0" instead of a blank field; the two amounts are shown
        // through String.valueOf.
        tvRegistrationPerson.setText(TextUtils.isEmpty(registrationRecordInfoBean.getEnrollOrderNum()) ? "0" : registrationRecordInfoBean.getEnrollOrderNum());
        tvRealPerson.setText(TextUtils.isEmpty(registrationRecordInfoBean.getRealPickNum())?"0":registrationRecordInfoBean.getRealPickNum());
        tvForecastSale.setText(String.valueOf(registrationRecordInfoBean.getExpectSellerAmount()));
        tvRealSale.setText(String.valueOf(registrationRecordInfoBean.getRealPayAmount()));
    }

    @Override
    public void showBuyRecordInfo(SolitaireBuyRecordInfoBean buyRecordInfoBean) {
        tvActionName.setText(buyRecordInfoBean.getTitle());
        tvActionStartTime.setText(buyRecordInfoBean.getStartTime());
        tvActionEndTime.setText(buyRecordInfoBean.getEndTime());
        tvTakeTime.setText(buyRecordInfoBean.getDeliverTime());
    }

    @Override
    public void notifyItemChanged(int position) {
        // Does nothing before the first list is bound; otherwise it redraws every row, so the
        // position is not used.
        if (adapter==null) {
            return;
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showTitle(String title) {
        // Puts the exported title on the clipboard; this method shows nothing on screen.
        ClipboardUtils.copy(title);
    }

    @Override
    public void onSuccess(SolitaireRecordPresenterContract presenter) {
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
