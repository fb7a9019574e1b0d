/*
 * Shows a clerk's list of pickup orders split into five status tabs and filtered by pickup date,
 * delivery type and goods type. Each row offers calling or copying the receiver phone, write-off,
 * refund review and merchant refunds. Every filter change, load and row action goes to
 * orderListPresenter, which calls back through the OrderListView methods to fill the list, toggle
 * the loading dialog and open details or dialogs. The presenter is created in initViews, so tab,
 * pause and click handlers assume initViews has already run. The adapter is built on the first
 * showOrders call, and the one-tap print button appears only on the first tab when the date filter
 * is today.
 */
package com.dorvolor.rider.modules.clerk.order;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.dorvolor.rider.R;
import com.dorvolor.rider.adapter.OrderListAdapter2;
import com.dorvolor.rider.base.ActivityStack;
import com.dorvolor.rider.base.BaseFragment;
import com.dorvolor.rider.base.ViewCallback;
import com.dorvolor.rider.data.CanRefundGoodBean;
import com.dorvolor.rider.data.OrderBean;
import com.dorvolor.rider.data.OrderCenterSearchBean;
import com.dorvolor.rider.data.RefundEntity;
import com.dorvolor.rider.data.TabEntity;
import com.dorvolor.rider.data._enum.OrderTypeEnum;
import com.dorvolor.rider.data._enum.StatusParam;
import com.dorvolor.rider.modules.clerk.order.center.OrderListPresenterImpl;
import com.dorvolor.rider.modules.clerk.order.center.OrderListView;
import com.dorvolor.rider.modules.clerk.tostore.order.ToStoreOrderDetailsActivity;
import com.dorvolor.rider.net.LoadingDialog;
import com.dorvolor.rider.utils.ClipboardUtils;
import com.dorvolor.rider.utils.DateUtils;
import com.dorvolor.rider.utils.PermissionUtils;
import com.dorvolor.rider.utils.PhoneUtils;
import com.dorvolor.rider.utils.ToastUtils;
import com.dorvolor.rider.view.ConfirmDialog2;
import com.dorvolor.rider.view.DatePopup;
import com.dorvolor.rider.view.FiveOptionPopup;
import com.dorvolor.rider.view.GoodsTypePopup;
import com.dorvolor.rider.view.InputDialog;
import com.dorvolor.rider.view.RefundGoodsPopup;
import com.dorvolor.rider.view.WorkOrderDialog;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Lists to-store pickup orders under five status tabs, with date, order-type and goods-type
 * filters; loading and all order actions go through orderListPresenter.
 */
public class OrderToStoreFragment extends BaseFragment implements OrderListView {

    @BindView(R.id.tab)
    CommonTabLayout tab;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.swipe)
    SwipeRefreshLayout swipe;
    @BindView(R.id.tv_date_type)
    TextView tvDateType;
    @BindView(R.id.tv_order_num)
    TextView tvOrderNum;
    @BindView(R.id.tv_select_order_time)
    TextView tvSelectOrderTime;
    @BindView(R.id.iv_select_order_time)
    ImageView ivSelectOrderTime;
    @BindView(R.id.l_select_time)
    LinearLayout lSelectTime;
    @BindView(R.id.tv_select_type)
    TextView tvSelectType;
    @BindView(R.id.iv_select_type)
    ImageView ivSelectType;
    @BindView(R.id.l_select_type)
    LinearLayout lSelectType;
    @BindView(R.id.iv_select_good_type)
    ImageView ivSelectGoodType;
    @BindView(R.id.tv_select_good_type)
    TextView tvSelectGoodType;
    @BindView(R.id.l_select_good_type)
    LinearLayout lselectGoodType;
    @BindView(R.id.l_printer)
    LinearLayout lPrinter;
    private View headerView;

    private OrderListAdapter2 adapter;
    private DatePopup timePopup;
    private FiveOptionPopup typePopup;
    private GoodsTypePopup goodTypePopup;
    private WorkOrderDialog applyDialog;
    private RefundGoodsPopup refundDialog;
    private LoadingDialog loadingDialog;
    private ConfirmDialog2 confirmDialog;

    private int timeType = 0; //0 所有 1今日 2日期
    private String selectedDate;

    private int orderType = 4; //0 及时达 1次日达 2电商团购 3门店接龙 4全部
    /**
     * Goods-type filter index sent to setSortBy; 1 means store goods, and initViews applies it
     * only when it is already 1 at that point.
     */
    private int goodType = 0;
    private List<String> tabTitles = new ArrayList<>();
    private ArrayList<CustomTabEntity> tabEntities = new ArrayList<>();
    /**
     * Replaced by whatever onSuccess receives, so every handler uses the latest presenter
     * instance.
     */
    OrderListPresenterImpl orderListPresenter;

    public static OrderToStoreFragment newInstance() {
        Bundle args = new Bundle();
        OrderToStoreFragment fragment = new OrderToStoreFragment();
        fragment.setArguments(args);
        return fragment;
    }


    /**
     * This can run before initViews has created orderListPresenter, so the reload happens only once it
     * exists and the page becomes visible.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && orderListPresenter != null) {
            //刷新页面
            orderListPresenter.reload();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // orderListPresenter is created in initViews, so this relies on the views having been set up
        // before the first pause.
        orderListPresenter.unsubscribe();
    }

    @Override
    protected void initData() {

    }

    private void initTabs() {
        tabTitles.add("待提货");
        tabTitles.add("已提货");
        tabTitles.add("已关闭");
        tabTitles.add("退款申请");
        tabTitles.add("已退款");
        for (int i = 0; i < tabTitles.size(); i++) {
            tabEntities.add(new TabEntity(tabTitles.get(i)));
        }
        tab.setTabData(tabEntities);

        tab.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // The tab position 0 to 4 is passed unchanged as the status filter, so reordering
                // tabTitles changes which status each tab requests.
                orderListPresenter.setStatusFilter(position);
                tvDateType.setText(position == 0 || position == 1 || position == 2 ? "提货日:"
                        : position == 3 ? "申请日:"
                        : position == 4 ? "完成日:" : "");
                // Printing is offered only on the pending-pickup tab with today's date filter;
                // after initViews, timeType is 1 and the label reads 今日, so the check
                // short-circuits before selectedDate, still null then, is parsed.
                if (position == 0 && timeType != 0) {
                    if (tvSelectOrderTime.getText().toString().equals("今日") || DateUtils.isToday(DateUtils.parseDate(
                            selectedDate))) {
                        lPrinter.setVisibility(View.VISIBLE);
                    } else {
                        lPrinter.setVisibility(View.GONE);
                    }
                } else {
                    lPrinter.setVisibility(View.GONE);
                }
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
    }

    /**
     * The list given here is the adapter's only data source; later showOrders calls just notify
     * it.
     */
    private void initRecycler(List<OrderCenterSearchBean> list) {
        adapter = new OrderListAdapter2(list);
        recycler.setLayoutManager(new LinearLayoutManager(context));
        recycler.setAdapter(adapter);
        adapter.addHeaderView(createHeaderView());
        adapter.setOnItemClickListener((BaseQuickAdapter.OnItemClickListener) (quickAdapter, view, position) -> orderListPresenter.showDetailWithStatus(position));

        adapter.setOnOrderClickListener(position -> orderListPresenter.showDetailWithStatus(position));
        //item按钮点击事件
        adapter.setOnItemChildClickListener((BaseQuickAdapter.OnItemChildClickListener) (quickAdapter, view, position) -> {
            String phone;
            switch (view.getId()) {
                case R.id.tv_contact_tel: //拨打客户电话
                    phone = orderListPresenter.getReceiverPhone(position);
                    String content = getString(R.string.phone_destination);
                    // Dialing happens only after the clerk confirms, and nothing is dialed here if
                    // the permission check fails.
                    confirmDialog.display(recycler, content + " " + phone, () -> {
                        if (PermissionUtils.checkCallPermission(OrderToStoreFragment.this))
                            PhoneUtils.call(context, phone);
                    });
                    break;
                case R.id.btn_verify: //操作按钮(申请核销)
                    TextView button = (TextView) view;
                    // The action is chosen by the button's current text, so the row text decides
                    // between opening a write-off application and a direct write-off confirmation;
                    // any other text does nothing.
                    if (button.getText().equals("申请客服核销")) {
                        applyDialog = new WorkOrderDialog(getActivity(), presenter, orderListPresenter.getOrderNo(position));
                        applyDialog.show(recycler, "申请客服核销", "如：忘记帮客户核销，已经提货", 1, 7, () -> {
                            // After a successful application, only this row is marked and redrawn (its
                            // adapter position comes after the header).
                            orderListPresenter.markWriteOffApplied(position);
                            adapter.notifyItemChanged(position + adapter.getHeaderLayoutCount());
                        });
                    } else if (button.getText().equals("核销")) {
                        confirmDialog.display(tab, "确认要帮客户核销该订单吗？（请确保客户已提货）", () -> {
                            orderListPresenter.verifyWriteOff(position);
                        });
                    }
                    break;
                case R.id.btn_check: //退款审核
                    // Reject opens an input dialog and sends audit result 0 with the entered text;
                    // approve sends 1 with no text after a second confirmation.
                    confirmDialog.display(tab, "请对退款申请进行审核",
                            "拒绝退款", "同意退款", () -> new InputDialog(context).display(tab, "确认要拒绝该退款申请吗？",
                                    s -> orderListPresenter.auditRefund(position, 0, s)), () -> {
                        // This replaces the shared confirmDialog field, so later dialogs in this
                        // fragment use the new instance.
                        confirmDialog = new ConfirmDialog2(context);
                        confirmDialog.display(tab, "确认要同意该退款申请吗？",
                                () -> orderListPresenter.auditRefund(position, 1, null));
                    });
                    break;
                case R.id.btn_again_purchase:
                    // The goods popup itself is opened from showRefundGoods, the view callback for
                    // refundable goods.
                    orderListPresenter.loadRefundGoods(position);
                    break;
                case R.id.copy_btn: //复制
                    ClipboardUtils.copy(orderListPresenter.getReceiverPhone(position));
                    break;
            }
        });


        adapter.bindToRecyclerView(recycler);
        // Reaching the list end asks for the next page; pull-to-refresh calls reload, and
        // showOrders or setRefreshing stop the spinner.
        adapter.setOnLoadMoreListener(() -> orderListPresenter.loadNextPage(), recycler);

        swipe.setOnRefreshListener(() -> orderListPresenter.reload());
    }

    /**
     * 加载头布局
     */
    public View createHeaderView() {
        // Inflated with recycler as parent but not attached, so its layout params suit the list.
        headerView = LayoutInflater.from(context).inflate(R.layout.recycle_pickup_header, recycler, false);
        ImageView ivType = headerView.findViewById(R.id.iv_store_type);
        ivType.setBackgroundResource(R.drawable.pick_up);
        return headerView;
    }

    /**
     * 筛选含门店商品
     */
    public void enableStoreGoods() {
        // Only initViews reads goodType == 1 to set the goods and delivery filters, so this must
        // run before initViews to affect startup; afterwards it only changes the field.
        this.goodType = 1;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_order_list;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        confirmDialog = new ConfirmDialog2(context);
        //初始化加载数据
        loadingDialog = LoadingDialog.getInstance(context, "加载中...");

        orderListPresenter = new OrderListPresenterImpl(this, 0);
        initTabs();

        //设置时间为今日
        timeType = 1;
        // Unlike the date popup, which passes true, the first date filter passes false; subscribe
        // is called only after all filters are set.
        orderListPresenter.setDateFilter(DateUtils.formatDate(new Date()), false);
        tvSelectOrderTime.setText("今日");

        //设置订单类型为次日达
        orderType = 1;

        //含门店商品时同步商品和订单类型筛选
        if (goodType == 1) {
            tvSelectGoodType.setText("含门店商品");
            orderListPresenter.setSortBy(goodType);
            // With orderType set to 1 just above, this yields 次日达订单 and the NEXT_DAY code; the
            // other branches only matter if that assignment changes.
            tvSelectType.setText(orderType == 0 ? "及时达订单" : (orderType == 1 ? "次日达订单" :
                    orderType == 2 ? "电商团购订单" : orderType == 3 ? "门店接龙订单" : "全部订单"));
            orderListPresenter.setDeliveryType(orderType == 0 ? OrderTypeEnum.NORMAL.getCode() : (orderType == 1
                    ? OrderTypeEnum.NEXT_DAY.getCode() : orderType == 2 ? OrderTypeEnum.SOCIAL
                            .getCode() : orderType == 3 ? OrderTypeEnum.STORE_SOCIAL.getCode() : null), false);
        }

        // Shown directly because the defaults are today and tab 0, the same condition the tab and
        // date handlers check.
        lPrinter.setVisibility(View.VISIBLE);
        orderListPresenter.subscribe();
    }

    @OnClick({R.id.l_select_time, R.id.l_select_type, R.id.l_select_good_type, R.id.l_printer})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            //选择商品类型
            case R.id.l_select_good_type:
                if (goodTypePopup == null)
                    goodTypePopup = new GoodsTypePopup(context);
                ivSelectGoodType.setImageResource(R.mipmap.choose_up);
                goodTypePopup.showWithSelection(lselectGoodType, goodType, (index, value) -> {
                    ivSelectGoodType.setImageResource(R.mipmap.down);
                    // Index -2 only restores the arrow icon; any other index becomes the goods
                    // filter and triggers a reload.
                    if (index == -2)
                        return;
                    goodType = index;
                    tvSelectGoodType.setText(value);
                    orderListPresenter.setSortBy(index);
                    orderListPresenter.reload();
                });
                break;

            //选择时间弹框
            case R.id.l_select_time:
                if (timePopup == null)
                    timePopup = new DatePopup(context);
                ivSelectOrderTime.setImageResource(R.mipmap.choose_up);
                timePopup.showWithSelection(lSelectTime, timeType, (index, value) -> {
                    ivSelectOrderTime.setImageResource(R.mipmap.down);
                    if (index == -2)
                        return;
                    // Cleared first so that choosing 所有 sends null to setDateFilter.
                    selectedDate = null;
                    //0 所有 1今日 2日期
                    if (index == 0) {
                        tvSelectOrderTime.setText("所有");
                        timeType = 0;
                    } else if (index == 2) {
                        // The label drops the first five characters of value, while the full value
                        // is kept in selectedDate for the filter.
                        String shortDate = value.substring(5, value.length());
                        tvSelectOrderTime.setText(shortDate);
                        selectedDate = value;
                        timeType = 2;
                    } else {
                        tvSelectOrderTime.setText("今日");
                        selectedDate = value;
                        timeType = 1;
                    }
                    // Index 0 hides the printer button without parsing the null selectedDate;
                    // otherwise it shows only for today on the first tab.
                    if (index != 0 && (tvSelectOrderTime.getText().equals("今日") || DateUtils.isToday(DateUtils.parseDate(
                            selectedDate))) && tab.getCurrentTab() == 0) {
                        lPrinter.setVisibility(View.VISIBLE);
                    } else {
                        lPrinter.setVisibility(View.GONE);
                    }
                    orderListPresenter.setDateFilter(selectedDate, true);
                });
                break;

            //选择订单类型
            case R.id.l_select_type:
                if (typePopup == null)
                    typePopup = new FiveOptionPopup(context);
                ivSelectType.setImageResource(R.mipmap.choose_up);
                typePopup.showWithSelection(lSelectType, orderType, index -> {
                    ivSelectType.setImageResource(R.mipmap.down);
                    // Index -1 leaves orderType and the filters unchanged.
                    if (index == -1)
                        return;
                    orderType = index;
                    tvSelectType.setText(index == 0 ? "及时达" : (index == 1
                            ? "次日单" : index == 2 ? "电商团购" : index == 3 ? "门店接龙" : "全部"));
                    // Indexes 0 to 3 map to OrderTypeEnum codes; 4 (全部) or any larger value passes
                    // null.
                    orderListPresenter.setDeliveryType(index == 0 ? OrderTypeEnum.NORMAL.getCode() : (index == 1
                            ? OrderTypeEnum.NEXT_DAY.getCode() : index == 2 ? OrderTypeEnum.SOCIAL
                                    .getCode() : index == 3 ? OrderTypeEnum.STORE_SOCIAL.getCode() : null), true);
                });
                break;

            case R.id.l_printer://一键打印事件
                orderListPresenter.loadPrintableCount();
                break;

        }

    }

    @Override
    public void onSuccess(ViewCallback view) {
        // Swaps in the presenter handed back by the callback; any ViewCallback that is not an
        // OrderListPresenterImpl throws ClassCastException here.
        this.orderListPresenter = (OrderListPresenterImpl) view;
    }

    @Override
    public void setRefreshing(boolean refreshing) {
        // Without a loading dialog the method returns before touching swipe, so the pull spinner
        // is then left running.
        if (loadingDialog == null) {
            return;
        }
        if (refreshing) {
            loadingDialog.show();
        } else {
            loadingDialog.dismiss();
        }

        // The swipe spinner is stopped for both true and false, so during a load only the loading
        // dialog shows progress.
        if (swipe != null && swipe.isRefreshing())
            swipe.setRefreshing(false);
    }

    @Override
    public void onError2(String msg) {
        ToastUtils.show(msg);
    }

    @Override
    public void showOrderDetail(OrderBean.ContentBean order2) {

    }

    @Override
    public void refreshOrder(String no) {

    }

    @Override
    public void showOrderWithStatus(OrderBean.ContentBean order, String status) {
        Intent intent = new Intent();
        intent.setClass(context, ToStoreOrderDetailsActivity.class);
        int type;
        String orderNo;
        // Refund statuses open the detail screen as type 2 keyed by the refund id; every other
        // status opens type 1 keyed by the order number.
        if (TextUtils.equals(status, StatusParam.REFUNDED.toString()) || TextUtils.equals(status, StatusParam.REFUNDING
                .toString())) {
            type = 2;
            orderNo = order.getRefundId();
        } else {
            type = 1;
            orderNo = order.getOrderNo();
        }
        intent.putExtra("type", type);
        intent.putExtra("orderNo", orderNo);
        ActivityStack.getInstance().startActivity(intent);
    }

    @Override
    public void showOrders(List<OrderCenterSearchBean> list, int total) {
        // Later calls never hand the adapter a new list and only notify it, so new rows have to
        // arrive in the list instance it was built with.
        if (adapter == null) {
            initRecycler(list);
        }

        if (swipe != null && swipe.isRefreshing()) {
            swipe.setRefreshing(false);
        }

        // A null list takes the adapter.loadMoreEnd(false) path and leaves the order count unchanged.
        if (list == null) {
            adapter.loadMoreEnd(false);
        } else {
            adapter.loadMoreComplete();
            adapter.notifyDataSetChanged();
            if (tvOrderNum != null) {
                // Shows the total passed in, not the list size.
                tvOrderNum.setText(String.valueOf(total));
            }
        }
    }

    @Override
    public void showRefundGoods(CanRefundGoodBean goods, int position) {
        if (refundDialog == null) {
            refundDialog = new RefundGoodsPopup(getActivity());
        }

        // The popup's selection goes through showRefundConfirm rather than straight to a dialog.
        refundDialog.show(tab, goods, (orderNo, list) -> showRefundConfirm(orderNo, list));
    }

    public void showRefundConfirm(String orderNo, List<RefundEntity> refunds) {
        // new Handler() binds to the calling thread's looper; the task runs 100 ms later and
        // checks isDetached before showing anything.
        new Handler().postDelayed(new RefundNoticeTask(this, refunds, orderNo), 100);
    }

    @Override
    public void showPrintableCount(int count) {
        // The count appears in the message, and confirming calls printOrders.
        confirmDialog.display(recycler, "今日待提货共" + count +
                "单，是否确认一键打印今日待提货的电商订单？", () -> orderListPresenter.printOrders());
    }


    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // The phone action's call-permission check is the only permission check in this fragment,
        // so the toast speaks about dialing.
        ToastUtils.show("未获得拨打电话权限，无法拨号");
    }
}
