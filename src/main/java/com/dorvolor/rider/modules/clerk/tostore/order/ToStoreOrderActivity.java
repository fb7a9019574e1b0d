/*
 * Shows a store-pickup order list for clerks, paged 20 at a time and filtered by a tab row, a
 * pickup-date choice and, on the fourth tab, a refund-state choice. Each filter change sets
 * orderStatus, refundFilter or selectedDate and calls initView, which clears the list and asks
 * ClerkPresenter for page 1. Results arrive in onOrder, which fills the orders list the adapter
 * shows. Row buttons open dialogs that call the presenters to refund, review refunds, verify
 * pickup or phone the receiver, and success callbacks reload page 1. initData must run first, as
 * it builds everything the handlers use.
 */
package com.dorvolor.rider.modules.clerk.tostore.order;

import android.content.Intent;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindArray;
import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dorvolor.rider.R;
import com.dorvolor.rider.adapter.OrderListAdapter;
import com.dorvolor.rider.base.ActivityStack;
import com.dorvolor.rider.base.BaseActivity;
import com.dorvolor.rider.callback.CountCallback;
import com.dorvolor.rider.callback.KeywordCallback;
import com.dorvolor.rider.callback.RefreshCallback;
import com.dorvolor.rider.callback.ResultCallback;
import com.dorvolor.rider.data.CanRefundGoodBean;
import com.dorvolor.rider.net.GsonUtil;
import com.dorvolor.rider.view.RefundGoodsPopup;
import com.dorvolor.rider.data.OrderBean;
import com.dorvolor.rider.modules.clerk.check.presenter.OrderPresenter;
import com.dorvolor.rider.modules.clerk.check.presenter.OrderPresenterImpl;
import com.dorvolor.rider.modules.clerk.check.view.CheckResultView;
import com.dorvolor.rider.modules.clerk.presenter.ClerkPresenter;
import com.dorvolor.rider.modules.clerk.presenter.ClerkPresenterImpl;
import com.dorvolor.rider.modules.clerk.callback.OrderCallback;
import com.dorvolor.rider.modules.clerk.callback.RefundableGoodCallback;
import com.dorvolor.rider.utils.ClipboardUtils;
import com.dorvolor.rider.utils.PermissionUtils;
import com.dorvolor.rider.utils.PhoneUtils;
import com.dorvolor.rider.utils.TabLayoutHelper;
import com.dorvolor.rider.utils.ToastUtils;
import com.dorvolor.rider.view.ConfirmDialog2;
import com.dorvolor.rider.view.ConfirmPopup;
import com.dorvolor.rider.view.DatePopup;
import com.dorvolor.rider.view.InputDialog;
import com.dorvolor.rider.view.ThreeOptionPopup2;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ToStoreOrderActivity extends BaseActivity implements OrderCallback, CheckResultView, RefundableGoodCallback {


    @BindView(R.id.iv)
    ImageView _iv;
    @BindView(R.id.l_select_time)
    LinearLayout _LSelectTime;
    @BindView(R.id.l_bg)
    LinearLayout lBg;
    @BindArray(R.array.order_receiver_tab)
    TypedArray orderTabText;
    @BindView(R.id.iv_select_order_status)
    ImageView ivSelectOrderStatus;
    @BindView(R.id.swipe)
    SwipeRefreshLayout swipe;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.tv_select_order_time)
    TextView tvSelectOrderTime;
    private OrderListAdapter orderAdapter;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tabOrder)
    TabLayout tabOrder;
    private List<String> tabTitles;
    private ClerkPresenter orderPresenter;
    private List<OrderBean.ContentBean> orders;
    /**
     * Order-status filter sent with each page request; 2 matches tab 0, and null is used while a
     * refund filter applies.
     */
    private Integer orderStatus = 2;
    /**
     * Refund-state filter: null for the first three tabs, and 1, 2 or 3 when set from the status
     * popup or the "dealWith" start. It also picks the "type" extra passed to the details screen.
     */
    private Integer refundFilter = null;
    private ConfirmDialog2 confirmDialog;
    /**
     * Pickup-date filter; null means no date filter, the state that timeMode 1 stands for.
     */
    private String selectedDate = null;
    private int timeMode = 1;
    private ConfirmPopup actionDialog;
    private ThreeOptionPopup2 statusPopup;
    private DatePopup timePopup;
    private String receiverPhone;
    /**
     * Order number saved when a partial refund starts, so onRefundableGood can send it once the
     * refundable goods arrive.
     */
    private String refundOrderNo;
    /**
     * Becomes true after the first onResume, so only later resumes reload the list.
     */
    private boolean resumed;
    private OrderPresenter checkPresenter;
    private View headerView;

    /**
     * page counts loaded pages from 1; load-more compares the list size with page*pageSize to tell
     * whether the last page came back full.
     */
    private int page = 1;
    private int pageSize = 20;
    /**
     * Index chosen in the refund-status popup (0 to 2), kept so the popup reopens on that choice.
     */
    private int statusIndex = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.store_order_list_layout;
    }

    @Override
    protected String getTitleText() {
        return "到店订单";
    }

    private void initAdapter() {
        // The adapter shares the orders list, so onOrder and initView change what it shows by
        // editing that list.
        orderAdapter = new OrderListAdapter(orders);
        recycler.setLayoutManager(new LinearLayoutManager(this));
        recycler.setAdapter(orderAdapter);


        orderAdapter.setEmptyView(handleBackExit());
        orderAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent();
                intent.setClass(ToStoreOrderActivity.this, ToStoreOrderDetailsActivity.class);
                // Details open with type 1 on ordinary tabs and 2 while a refund filter is active.
                intent.putExtra("type", refundFilter == null ? 1 : 2);
                intent.putExtra("orderNo", orders.get(position).getOrderNo());
                ActivityStack.getInstance().startActivity(intent);
            }
        });

        orderAdapter.setOnItemClickListener(new OrderListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                Intent intent = new Intent();
                intent.setClass(ToStoreOrderActivity.this, ToStoreOrderDetailsActivity.class);
                intent.putExtra("type", refundFilter == null ? 1 : 2);
                intent.putExtra("orderNo", orders.get(position).getOrderNo());
                ActivityStack.getInstance().startActivity(intent);
            }
        });

        orderAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
                switch (view.getId()) {
                    case R.id.order_item_btn_copy_no://复制订单号
                        ClipboardUtils.copy(orders.get(position).getOrderNo());
                        break;
                    case R.id.order_item_btn_revise://整单退款,部分退款
                        if (actionDialog == null) actionDialog = new ConfirmPopup(ToStoreOrderActivity.this);
                        // The first action confirms a whole-order refund (true, no goods data);
                        // the second saves the order number and fetches the refundable goods,
                        // continuing in onRefundableGood.
                        actionDialog.show(toolbar, new RefreshCallback() {
                            @Override
                            public void onRefresh() {
                                confirmDialog.display(toolbar, "确定要整单退款吗？", new RefreshCallback() {
                                    @Override
                                    public void onRefresh() {
                                        orderPresenter.applyRefund(orders.get(position).getOrderNo(), true, null, null);
                                    }
                                });
                            }
                        }, new RefreshCallback() {
                            @Override
                            public void onRefresh() {
                                refundOrderNo = orders.get(position).getOrderNo();
                                orderPresenter.getCanRefundGoodList(refundOrderNo);
                            }
                        });
                        break;
                    case R.id.iv_agree://退款审核
                        // Reject asks for a reason and sends result 0 with it; approve confirms
                        // and sends result 1 with no reason. position is final so these later
                        // callbacks read the same row.
                        confirmDialog.display(toolbar, "请对退款申请进行审核", "拒绝退款", "同意退款", new RefreshCallback() {
                            @Override
                            public void onRefresh() {
                                InputDialog inputDialog = new InputDialog(ToStoreOrderActivity.this);
                                inputDialog.display(toolbar, "确认要拒绝该退款申请吗？", new KeywordCallback() {
                                    @Override
                                    public void onKeyword(String keyword) {
                                        orderPresenter.checkRefund(orders.get(position).getOrderNo(), 0, keyword);
                                    }
                                });
                            }
                        }, new RefreshCallback() {
                            @Override
                            public void onRefresh() {
                                confirmDialog = new ConfirmDialog2(ToStoreOrderActivity.this);

                                confirmDialog.display(tabOrder, "确认要同意该退款申请吗？", new RefreshCallback() {
                                    @Override
                                    public void onRefresh() {
                                        orderPresenter.checkRefund(orders.get(position).getOrderNo(), 1, null);
                                    }
                                });
                            }
                        });
                        break;
                    case R.id.order_item_btn_confirm_check_goods: //确认核销
                        confirmDialog.display(toolbar, "确认要帮客户核销该订单吗？（请确保客户已提货）", new RefreshCallback() {
                            @Override
                            public void onRefresh() {
                                checkPresenter.checkOrder(orders.get(position).getOrderNo());
                            }
                        });
                        break;
                    case R.id.order_make_phone://电话
                        // Kept in a field so the confirm callback dials the number shown in the
                        // dialog.
                        receiverPhone = orders.get(position).getReceiverPhone();
                        confirmDialog.display(recycler, getString(R.string.confirm_call_phone) + " " + receiverPhone, new RefreshCallback() {
                            @Override
                            public void onRefresh() {
                                // Dials only when the permission check passes; a refusal is
                                // reported by onPermissionsDenied.
                                if (PermissionUtils.checkCallPermission(ToStoreOrderActivity.this)) {
                                    PhoneUtils.call(ToStoreOrderActivity.this, receiverPhone);
                                }
                            }
                        });
                        break;
                    default:
                        break;
                }
            }
        });
        orderAdapter.bindToRecyclerView(recycler);
        orderAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // A full last page means more may exist: with page 1 and 20 rows, page becomes 2
                // and page 2 is requested; if the list then holds 35 rows, 35 is not 40 and
                // loading ends.
                if (orders.size() == (page * pageSize)) {
                    page++;
                    orderPresenter.loadOrderList(null, null, selectedDate, orderStatus, refundFilter, pageSize, page);
                } else {
                    orderAdapter.loadMoreEnd(false);
                }
            }
        }, recycler);

        swipe.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh reloads from page 1; onOrder stops the spinner.
                initView();
            }
        });
    }

    /**
     * Adds one custom tab view per title in the string array, highlights tab 0, then applies the
     * "dealWith" start option before attaching the listener.
     */
    private void initTabs() {
        tabTitles = Arrays.asList(getResources().getStringArray(R.array.order_receiver_tab));
        for (int i = 0; i < tabTitles.size(); i++) {
            String tabTitle = tabTitles.get(i);
            View view = View.inflate(this, R.layout.include_mine_attention_tab_layout, null);
            TextView tvTitle = view.findViewById(R.id.title);
            tvTitle.setText(tabTitle);
            if (i == 0)
                tvTitle.setTextColor(getResources().getColor(R.color.btn_order));
            tabOrder.addTab(tabOrder.newTab().setCustomView(view));
        }

        // A "dealWith" start opens the refund tab with refundFilter 3. The tab is selected before
        // the listener is attached, so no reload fires here and tab 0's highlight has to be reset
        // by hand.
        if (getIntent().getStringExtra("type") != null && TextUtils.equals("dealWith", getIntent().getStringExtra("type"))) {
            orderStatus = null;
            refundFilter = 3;
            ((TextView) tabOrder.getTabAt(0).getCustomView().findViewById(R.id.title)).setTextColor(getResources().getColor(R.color.tab_color));
            tabOrder.getTabAt(3).select();
            statusIndex = 0;
            TextView tvTitle = ((TextView) tabOrder.getTabAt(3).getCustomView().findViewById(R.id.title));
            tvTitle.setTextColor(getResources().getColor(R.color.btn_order));
            tvTitle.setText("退款申请");
        }


        tabOrder.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                ((TextView) tab.getCustomView().findViewById(R.id.title)).setTextColor(getResources().getColor(R.color.btn_order));
                // Position 3 has no case: its filters come from showStatusPopup, which selects
                // that tab itself and then loads.
                switch (tab.getPosition()) {
                    case 0:
                        orderStatus = 2;
                        refundFilter = null;
                        initView();
                        break;
                    case 1:
                        orderStatus = 5;
                        refundFilter = null;
                        initView();
                        break;
                    case 2:
                        orderStatus = 6;
                        refundFilter = null;
                        initView();
                        break;
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                ((TextView) tab.getCustomView().findViewById(R.id.title)).setTextColor(getResources().getColor(R.color.tab_color));
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        TabLayoutHelper.getInstance().setTabSpacing(tabOrder, this, 15, 15);
    }

    /**
     * 退款筛选弹窗
     */
    private void showStatusPopup() {
        if (statusPopup == null)
            statusPopup = new ThreeOptionPopup2(this);
        statusPopup.showWithSelection(ivSelectOrderStatus, statusIndex, new CountCallback() {
            @Override
            public void onCountChanged(int count) {
                // Selecting tab 3 first highlights it and runs the previous tab's unselect
                // handler; since the listener has no case for position 3, only the initView below
                // loads.
                tabOrder.getTabAt(3).select();
                statusIndex = count;
                TextView tv = (TextView) tabOrder.getTabAt(3).getCustomView().findViewById(R.id.title);
                // Popup indexes 0, 1 and 2 map to refundFilter 3, 1 and 2, each with orderStatus
                // cleared.
                switch (statusIndex) {
                    case 0:
                        tv.setText(getString(R.string.tab_dealwith));
                        orderStatus = null;
                        refundFilter = 3;
                        break;
                    case 1:
                        tv.setText(getString(R.string.tab_applying));
                        orderStatus = null;
                        refundFilter = 1;
                        break;
                    case 2:
                        tv.setText(getString(R.string.tab_dealed));
                        orderStatus = null;
                        refundFilter = 2;
                        break;
                }
                initView();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The first resume is skipped; later ones, such as returning from the details or search
        // screen, reload page 1.
        if (resumed) initView();
        resumed = true;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // orders must exist before initAdapter, which hands it to the adapter.
        tabTitles = new ArrayList<>();
        orders = new ArrayList<>();
        initAdapter();
        confirmDialog = new ConfirmDialog2(this);
        // The activity serves as the presenter's callback for order pages and for refundable
        // goods.
        orderPresenter = new ClerkPresenterImpl(this, this, this, loadingHelper);

        initTabs();
        checkPresenter = new OrderPresenterImpl(this, this, loadingHelper);
    }

    @Override
    protected void initView() {
        // The list is cleared in place so the adapter stays bound to the same list object that
        // onOrder fills.
        if (orders != null && orders.size() != 0) {
            orders.clear();
            orderAdapter.setNewData(orders);
            orderAdapter.notifyDataSetChanged();
        }
        this.page = 1;
        // Resets paging so load-more's count check starts again from one page of 20.
        this.pageSize = 20;
        orderPresenter.loadOrderList(null, null, selectedDate, orderStatus, refundFilter, pageSize, page);
    }


    @OnClick({R.id.tv_right, R.id.l_select_time, R.id.l_select_order_status})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_right://搜索订单
                ActivityStack.getInstance().startActivity(ToStoreOrderSearchActivity.class);
                break;
            case R.id.l_select_time:
                if (timePopup == null) timePopup = new DatePopup(this);
                timePopup.showWithSelection(_iv, timeMode, new ResultCallback() {
                    @Override
                    public void onResult(int resultCount, String resultText) {
                        // Mode 1 clears the date and shows "所有"; mode 0 shows resultText without
                        // its first five characters but sends it whole; any other mode shows
                        // "今日提货" and sends resultText.
                        timeMode = resultCount;
                        if (timeMode == 1) {
                            selectedDate = null;
                            tvSelectOrderTime.setText("所有");
                        } else if (timeMode == 0) {
                            String s = resultText.substring(5, resultText.length());
                            tvSelectOrderTime.setText(s);
                            selectedDate = resultText;
                        } else {
                            tvSelectOrderTime.setText("今日提货");
                            selectedDate = resultText;
                        }
                        initView();
                    }
                });
                break;
            case R.id.l_select_order_status:
                showStatusPopup();
                break;
        }
    }

    @Override
    public void showSuccess() {
        ToastUtils.show("核销成功");
        // Verification result from OrderPresenter; reloads so the verified order's new state
        // shows.
        initView();
    }

    @Override
    public void showError(Throwable throwable) {
        ToastUtils.show(throwable.getMessage());
    }

    /**
     * Inflated against recycler without attaching it, and used by initAdapter as the adapter's
     * empty view; only the back icon is set here.
     */
    public View handleBackExit() {
        headerView = LayoutInflater.from(this).inflate(R.layout.adapter_exit_layout, recycler, false);
        ImageView ivLeft = headerView.findViewById(R.id.iv_left);
        ivLeft.setBackgroundResource(R.drawable.base_back);
        return headerView;
    }

    @Override
    public void onOrder(OrderBean orderBean) {
        // Only page 1 replaces the list; later pages append to it.
        if (page == 1 && orders.size() != 0) orders.clear();
        if (orderBean.getContent() != null && orderBean.getContent().size() != 0)
            orders.addAll(orderBean.getContent());
        orderAdapter.notifyDataSetChanged();
        if (swipe.isRefreshing()) swipe.setRefreshing(false);
        // An empty or missing page ends load-more; otherwise the adapter may ask again, and the
        // page*pageSize check decides.
        if (orderBean.getContent() == null || orderBean.getContent().size() == 0) orderAdapter.loadMoreEnd(false);
        else orderAdapter.loadMoreComplete();
    }


    @Override
    public void onRefundableGood(CanRefundGoodBean canRefundGoodBean) {
        // Sends the saved order number with false for a partial refund, the chosen mode, and the
        // chosen goods as JSON.
        new RefundGoodsPopup(this).show(toolbar, canRefundGoodBean, (mode, refunds) ->
                orderPresenter.applyRefund(refundOrderNo, false, mode, GsonUtil.toJson(refunds)));
    }

    @Override
    public void onOrderDone() {
        ToastUtils.show("审核成功");
        initView();
    }

    @Override
    public void onRefundDone() {
        ToastUtils.show("申请退款成功");
        initView();
    }


    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // Shown when the call permission is refused, since the phone action needs it.
        ToastUtils.show("未获得拨打电话权限，无法拨号");
    }
}
