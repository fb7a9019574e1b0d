/*
 * Shows home-delivery orders in a tabbed, filterable, paged list. initViews builds the presenter
 * and tabs, and the presenter's first showOrders call builds the adapter and wires row clicks,
 * load-more and pull-to-refresh. The channel and date popups keep their own selection state and
 * push filters to the presenter. A proactive refund runs through showRefundGoods and then
 * showRefundConfirm, which posts a PostRefundRunnable; that can end in ForceRefundListener calling
 * applyRefund. Every detail or action screen is opened through ActivityStack rather than
 * startActivity on the fragment.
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
import com.dorvolor.rider.callback.KeywordCallback;
import com.dorvolor.rider.callback.RefreshCallback;
import com.dorvolor.rider.callback.RefundCallback;
import com.dorvolor.rider.callback.ResultCallback;
import com.dorvolor.rider.callback.SelectCallback;
import com.dorvolor.rider.data.CanRefundGoodBean;
import com.dorvolor.rider.data.OrderBean;
import com.dorvolor.rider.data.OrderCenterSearchBean;
import com.dorvolor.rider.data.RefundEntity;
import com.dorvolor.rider.data.TabEntity;
import com.dorvolor.rider.data._enum.OrderPlatForm;
import com.dorvolor.rider.data._enum.StatusParam;
import com.dorvolor.rider.modules.clerk.order.center.OrderListPresenter;
import com.dorvolor.rider.modules.clerk.order.center.OrderListPresenterImpl;
import com.dorvolor.rider.modules.clerk.order.center.OrderListView;
import com.dorvolor.rider.net.LoadingDialog;
import com.dorvolor.rider.utils.ClipboardUtils;
import com.dorvolor.rider.utils.PermissionUtils;
import com.dorvolor.rider.utils.PhoneUtils;
import com.dorvolor.rider.utils.ToastUtils;
import com.dorvolor.rider.view.ConfirmDialog2;
import com.dorvolor.rider.view.DatePopup;
import com.dorvolor.rider.view.EightOptionPopup;
import com.dorvolor.rider.view.InputDialog;
import com.dorvolor.rider.view.RefundGoodsPopup;

import java.util.ArrayList;
import java.util.List;

/**
 * List screen for home-delivery orders. The fragment renders and routes clicks. Each action goes
 * to orderListPresenter with the adapter position, and the presenter answers through the OrderListView
 * methods.
 */
public class OrderToHomeFragment extends BaseFragment implements OrderListView {

    /**
     * Assigned in initViews and replaceable through onSuccess. The callbacks below read this
     * field when they fire, so they always use the current presenter.
     */
    OrderListPresenter orderListPresenter;
    @BindView(R.id.tab)
    CommonTabLayout tab;
    @BindView(R.id.swipe)
    SwipeRefreshLayout swipe;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.l_channel)
    LinearLayout lChannel;
    @BindView(R.id.tv_channel)
    TextView tvChannel;
    @BindView(R.id.iv_channle)
    ImageView ivChannle;
    @BindView(R.id.l_select_time)
    LinearLayout lSelectTime;
    @BindView(R.id.tv_select_order_time)
    TextView tvSelectOrderTime;
    @BindView(R.id.iv_select_order_time)
    ImageView ivSelectOrderTime;
    @BindView(R.id.tv_order_num)
    TextView tvOrderNum;
    @BindView(R.id.tv_date_type)
    TextView tvDateType;

    /**
     * Stays null until the first showOrders call, and that null check is what limits initRecycler
     * to a single run.
     */
    private OrderListAdapter2 orderAdapter;
    /**
     * Shared confirmation dialog, created in initViews; the approve branch of btn_check swaps in a
     * fresh instance that later confirmations then reuse.
     */
    private ConfirmDialog2 confirmPopup;
    /**
     * Created lazily on the first date-filter click and reused afterwards.
     */
    private DatePopup timePopup;
    /**
     * Created lazily on the first channel-filter click and reused afterwards.
     */
    private EightOptionPopup channelPopup;
    /*订单时间类型*/
    private int selectedTimeType = 1;
    /*渠道类型*/
    private int selectedChannelType = 7;
    /**
     * Created lazily in showRefundGoods, with the hosting activity as its context.
     */
    private RefundGoodsPopup refundPopup;
    /**
     * Obtained in initViews; setRefreshing does nothing at all while this is still null.
     */
    private LoadingDialog loadingDialog;
    private View emptyView;

    /**
     * Filled by initTabs with one entry per title in tabTitles, in the same order.
     */
    private ArrayList<CustomTabEntity> tabEntities = new ArrayList<>();
    private List<String> tabTitles = new ArrayList<>();


    /**
     * Tab order matters. The select listener maps positions 0 to 4 onto these titles, and
     * orderListPresenter.setStatusFilter receives the same index. Adding or reordering a title means updating
     * the position checks below.
     */
    private void initTabs() {
        tabTitles.add("待分拣");
        tabTitles.add("进行中");
        tabTitles.add("已完成");
        tabTitles.add("退款申请");
        tabTitles.add("已退款");
        for (int i = 0; i < tabTitles.size(); i++) {
            tabEntities.add(new TabEntity(tabTitles.get(i)));
        }
        tab.setTabData(tabEntities);
        tab.setOnTabSelectListener(new OnTabSelectListener() {
            // tab selected
            @Override
            public void onTabSelect(int position) {
                // The raw tab position is passed to the presenter before the date label is
                // updated.
                orderListPresenter.setStatusFilter(position);
                String title = "";
                // Tabs 0 to 2 get the delivery-day label, tab 3 the application-day label and tab
                // 4 the completion-day label; any other position clears the label.
                if (position == 0 || position == 1 || position == 2) {
                    title = "送货日:";
                } else if (position == 3) {
                    title = "申请日:";
                } else if (position == 4) {
                    title = "完成日:";
                }
                tvDateType.setText(title);

            }

            // tab reselected
            @Override
            public void onTabReselect(int position) {

            }
        });
    }


    /**
     * Builds the adapter around the first list the presenter sends. Later showOrders calls pass no
     * new list; they only notify the adapter. The listeners here read orderListPresenter when they
     * fire, not when they are registered.
     */
    private void initRecycler(List<OrderCenterSearchBean> orders) {
        orderAdapter = new OrderListAdapter2(orders);
        recycler.setLayoutManager(new LinearLayoutManager(context));
        recycler.setAdapter(orderAdapter);
        // createEmptyView inflates a new view and overwrites emptyView each time it is called.
        orderAdapter.setEmptyView(createEmptyView());
        // A click on the whole row and the adapter's own order-click callback both open the order
        // details for that position.
        orderAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                orderListPresenter.showDetailWithStatus(position);
            }
        });
        orderAdapter.setOnOrderClickListener(new OrderListAdapter2.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                orderListPresenter.showDetailWithStatus(position);

            }
        });

        orderAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
                // Child clicks are routed by view id. For btn1 and btn_active_refund, the action
                // also depends on the button's current label, so the labels the adapter sets must
                // match these strings exactly. A label not listed here does nothing.
                switch (view.getId()) {
                    case R.id.btn1:
                        String text = ((TextView) view).getText().toString();
                        // The pick label asks for confirmation before printOrder. The
                        // cancel-delivery label confirms before completeOrder. The in-sorting
                        // label claims at once, and the logistics label opens showDetail.
                        if (text.equals("待分拣")) {
                            confirmPopup.display(recycler, getString(R.string.text_confirm_pick), new RefreshCallback() {
                                @Override
                                public void onRefresh() {
                                    orderListPresenter.printOrder(position);
                                }
                            });
                        } else if (text.equals("取消配送")) {
                            confirmPopup.display(recycler, "你确定取消配送吗?", new RefreshCallback() {
                                @Override
                                public void onRefresh() {
                                    orderListPresenter.completeOrder(position);
                                }
                            });
                        } else if (text.equals("分拣中")) {
                            orderListPresenter.claimOrder(position);
                        } else if (text.equals("查看物流")) {
                            orderListPresenter.showDetail(position);
                        }
                        break;
                    case R.id.btn_active_refund:
                        String text2 = ((TextView) view).getText().toString();
                        // The pickup label confirms before confirmDelivery, while the
                        // proactive-refund label asks the presenter for refundable goods, and the
                        // presenter answers with showRefundGoods.
                        if (text2.equals("确认提货")) {
                            confirmPopup.display(recycler, "你确定用户已经提货吗?", new RefreshCallback() {
                                @Override
                                public void onRefresh() {
                                    orderListPresenter.confirmDelivery(position);
                                }
                            });
                        } else if (text2.equals("主动退款")) {
                            orderListPresenter.loadRefundGoods(position);
                        }
                        break;
                    case R.id.tv_delivery:
                        // The order number and platform are read from the presenter at click time
                        // and passed under the keys "orderNo" and "platFrom".
                        ActivityStack.getInstance().startActivity(
                                new Intent(getActivity(), ChangeDeliveryActivity.class)
                                        .putExtra("orderNo", orderListPresenter.getOrderNo(position))
                                        .putExtra("platFrom", orderListPresenter.getPlatform(position))
                        );
                        break;

                    case R.id.tv_contact_tel:
                        // The phone number is read before the dialog opens. Dialing happens only
                        // after confirmation, and only if checkCallPermission returns true.
                        String phone = orderListPresenter.getReceiverPhone(position);
                        confirmPopup.display(recycler, getString(R.string.text_order_dial_phone) + " " + phone, new RefreshCallback() {
                            @Override
                            public void onRefresh() {
                                if (PermissionUtils.checkCallPermission(OrderToHomeFragment.this)) {
                                    PhoneUtils.call(context, phone);
                                }
                            }
                        });
                        break;

                    case R.id.tv_order_no:
                        ClipboardUtils.copy(orderListPresenter.getOrderNo(position));
                        break;

                    case R.id.btn_check:
                        // This two-button dialog is anchored on the tab bar. The first callback
                        // rejects: it collects a reason in an InputDialog and audits with 0. The
                        // second approves after another confirmation and audits with 1 and a null
                        // reason.
                        confirmPopup.display(tab, "请对退款申请进行审核", "拒绝退款", "同意退款", new RefreshCallback() {
                            //拒绝退款
                            @Override
                            public void onRefresh() {
                                final InputDialog dialog = new InputDialog(context);
                                dialog.display(tab, "确认要拒绝该退款申请吗？", new KeywordCallback() {
                                    @Override
                                    public void onKeyword(String reason) {
                                        orderListPresenter.auditRefund(position, 0, reason);
                                    }
                                });
                            }
                        }, new RefreshCallback() {
                            //同意退款
                            @Override
                            public void onRefresh() {
                                // Replacing the shared field here means every later confirmation
                                // on this screen uses this new dialog.
                                confirmPopup = new ConfirmDialog2(context);
                                confirmPopup.display(tab, "确认要同意该退款申请吗？", new RefreshCallback() {
                                    @Override
                                    public void onRefresh() {
                                        orderListPresenter.auditRefund(position, 1, null);
                                    }
                                });

                            }
                        });
                        break;
                }
            }
        });
        // The adapter is bound to the recycler before the load-more listener is attached. Reaching
        // the end of the list then asks the presenter for the next page.
        orderAdapter.bindToRecyclerView(recycler);
        orderAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                orderListPresenter.loadNextPage();
            }
        }, recycler);
        // Pull-to-refresh only asks for a reload; the spinner is stopped later by setRefreshing or
        // showOrders.
        swipe.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                orderListPresenter.reload();
            }
        });
    }

    /**
     * Uses an empty arguments bundle; the fragment reads no arguments.
     */
    public static OrderToHomeFragment newInstance() {
        Bundle args = new Bundle();
        OrderToHomeFragment fragment = new OrderToHomeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops the presenter's subscriptions each time the fragment pauses.
        orderListPresenter.unsubscribe();
    }


    @OnClick({R.id.l_channel, R.id.l_select_time})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.l_channel:
                if (channelPopup == null) {
                    channelPopup = new EightOptionPopup(context);
                }
                // The arrow points up while the popup is open and is turned down again on any
                // result, including -2.
                ivChannle.setImageResource(R.drawable.ic_arrow_up);
                channelPopup.showAt(lChannel, selectedChannelType, new SelectCallback() {
                    @Override
                    public void onSelect(int what) {
                        ivChannle.setImageResource(R.drawable.ic_arrow_down);
                        // A result of -2 stops after restoring the arrow, and so does picking the
                        // channel already selected; neither changes the filter.
                        if (what == -2) return;
                        if (selectedChannelType == what) return;

                        selectedChannelType = what;
                        // The platform stays null for case 7 (all channels) and for any unlisted
                        // value, which also leaves the label unchanged. Cases 0 and 1 both send
                        // the YOUZAN name, so presale differs only in its label. Case 5 sends the
                        // literal "SOCIAL". For example, picking 2 shows the Meituan label and
                        // sends "MEITUAN".
                        String platform = null;
                        switch (selectedChannelType) {
                            case 0:
                                platform = OrderPlatForm.YOUZAN.name();
                                tvChannel.setText("有赞");
                                break;

                            case 1:
                                platform = OrderPlatForm.YOUZAN.name();
                                tvChannel.setText("有赞预售");
                                break;

                            case 2:
                                platform = OrderPlatForm.MEITUAN.name();
                                tvChannel.setText("美团");
                                break;

                            case 3:
                                platform = OrderPlatForm.JINGDONG.name();
                                tvChannel.setText("京东到家");
                                break;


                            case 4:
                                platform = OrderPlatForm.ELEME.name();
                                tvChannel.setText("饿了么");
                                break;

                            case 5:
                                tvChannel.setText("微信小程序");
                                platform = "SOCIAL";

                                break;

                            case 6:
                                platform = OrderPlatForm.ALIPAY.name();
                                tvChannel.setText("支付宝小程序");
                                break;

                            case 7:
                                tvChannel.setText("全渠道");
                                break;
                        }

                        // The chosen platform name, or null, is handed over through
                        // setOrderNoFilter.
                        orderListPresenter.setOrderNoFilter(platform);
                    }
                });
                break;

            case R.id.l_select_time:
                if (timePopup == null) {
                    timePopup = new DatePopup(context);
                }
                ivSelectOrderTime.setImageResource(R.drawable.ic_arrow_up);
                // The popup opens with the last chosen option preselected, starting at 1.
                timePopup.showWithSelection(lSelectTime, selectedTimeType, new ResultCallback() {
                    @Override
                    public void onResult(int selectedItem, String result) {
                        ivSelectOrderTime.setImageResource(R.drawable.ic_arrow_down);
                        // A result of -2 changes nothing except the arrow.
                        if (selectedItem == -2) return;
                        String receiverDate = result;

                        // Item 0 clears the date filter by sending null. Item 2 shows the chosen
                        // date without its first five characters, so a result shaped "YYYY-MM-DD"
                        // displays as "MM-DD"; that result must have at least five characters, or
                        // substring throws. Every other item shows the today label and sends the
                        // result unchanged.
                        if (selectedItem == 0) {
                            tvSelectOrderTime.setText("所有");
                            receiverDate = null;
                            selectedTimeType = 0;
                        } else if (selectedItem == 2) {
                            String showDate = receiverDate.substring(5, receiverDate.length());
                            tvSelectOrderTime.setText(showDate);
                            selectedTimeType = 2;
                        } else {
                            tvSelectOrderTime.setText("今日");
                            selectedTimeType = 1;
                        }
                        // Every branch that gets here sends the date filter, with true as its
                        // second argument.
                        orderListPresenter.setDateFilter(receiverDate, true);
                    }
                });
                break;
        }
    }

    /**
     * Reloads each time the fragment becomes visible. This can be called before initViews, while
     * orderListPresenter is still null, hence the check.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            if (orderListPresenter != null) {
                orderListPresenter.reload();
            }
        }

    }

    @Override
    public void refreshOrder(String orderNo) {
        Intent intent = new Intent();
        intent.setClass(context, OrderPickingActivity.class);
        intent.putExtra("orderNo", orderNo);
        ActivityStack.getInstance().startActivity(intent);
    }

    public View createEmptyView() {
        // Inflated with the recycler as the parent but not attached, so the recycler's layout
        // params apply while the adapter decides where to place the view.
        emptyView = LayoutInflater.from(context).inflate(R.layout.layout_empty_order, recycler, false);
        ImageView iv = emptyView.findViewById(R.id.iv_image);
        iv.setBackgroundResource(R.drawable.empty_delay_icon);
        return emptyView;
    }

    @Override
    public void onPermissionsDenied(int errCode, List<String> payload) {
        ToastUtils.show("未获得拨打电话权限，无法拨号");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_order_to_home;
    }

    /**
     * Order matters. confirmPopup and loadingDialog exist before the presenter starts, and
     * orderListPresenter is set before initTabs registers listeners that use it.
     */
    @Override
    protected void initViews(Bundle savedInstanceState) {
        confirmPopup = new ConfirmDialog2(context);
        loadingDialog = LoadingDialog.getInstance(context, "加载中...");
        // The presenter is given this fragment as its view and the fixed value 1.
        orderListPresenter = new OrderListPresenterImpl(this, 1);
        initTabs();
        // Subscribing comes last, so any results the presenter delivers find the dialogs and tab
        // listener already in place.
        orderListPresenter.subscribe();
    }

    @Override
    protected void initData() {
    }

    @Override
    public void onSuccess(ViewCallback presenter) {
        // Replaces the presenter that every stored listener uses from now on. A presenter that is
        // not an OrderListPresenter throws ClassCastException here.
        orderListPresenter = (OrderListPresenter) presenter;
    }

    @Override
    public void setRefreshing(boolean isRefreshing) {
        if (loadingDialog == null) return;
        // The loading dialog follows the flag. The swipe spinner is only ever stopped here, so a
        // pull-to-refresh ends once loading state is reported.
        if (isRefreshing) {
            loadingDialog.show();
        } else {
            loadingDialog.dismiss();
        }

        if (swipe != null && swipe.isRefreshing()) {
            swipe.setRefreshing(false);
        }
    }

    @Override
    public void showOrderWithStatus(OrderBean.ContentBean item, String status) {
        Intent intent = new Intent();
        // REFUNDED and REFUNDING orders open the refund details screen, with the refund id under
        // "orderNo" and isRefund 1. All other statuses open the order details screen with the
        // order number and isRefund 0.
        if (TextUtils.equals(status, StatusParam.REFUNDED.toString())
                || TextUtils.equals(status, StatusParam.REFUNDING.toString())) {
            intent.setClass(context, ToHomeOrderRefundDetailsActivity.class);
            intent.putExtra("isRefund", 1);
            intent.putExtra("orderNo", item.getRefundId());
        } else {
            intent.setClass(context, ToHomeOrderDetailsActivity.class);
            intent.putExtra("orderNo", item.getOrderNo());
            intent.putExtra("isRefund", 0);
        }
        ActivityStack.getInstance().startActivity(intent);
    }

    @Override
    public void showOrderDetail(OrderBean.ContentBean bean) {
        Intent intent = new Intent();
        intent.setClass(context, LookLogisticsActivity.class);
        // The whole bean is passed to the logistics screen under the key "pic".
        intent.putExtra("pic", bean);
        ActivityStack.getInstance().startActivity(intent);
    }

    @Override
    public void showOrders(List<OrderCenterSearchBean> orders, int amount) {
        // Only the first call builds the adapter, around this call's list; later lists are not
        // handed to the adapter.
        if (orderAdapter == null) {
            initRecycler(orders);
        }
        if (swipe != null && swipe.isRefreshing()) {
            swipe.setRefreshing(false);
        }
        // A null list marks loading finished with no more pages and leaves the count label
        // unchanged. Otherwise the list is redrawn, the load-more footer is reset and the total
        // amount is shown.
        if (orders == null) {
            orderAdapter.loadMoreEnd(false);
        } else {
            orderAdapter.notifyDataSetChanged();
            orderAdapter.loadMoreComplete();
            tvOrderNum.setText(String.valueOf(amount));
        }
    }

    @Override
    public void showRefundGoods(CanRefundGoodBean bean, int position) {
        if (refundPopup == null) {
            refundPopup = new RefundGoodsPopup(getActivity());
        }
        // When the popup reports the chosen order and refund entries, the flow continues in
        // showRefundConfirm.
        refundPopup.show(tab, bean, new RefundCallback() {
            @Override
            public void onRefundLoaded(String orderNo, List<RefundEntity> refunds) {
                showRefundConfirm(orderNo, refunds);
            }
        });
    }

    public void showRefundConfirm(String orderNo, List<RefundEntity> refunds) {

        // The runnable is posted 100 ms later on a Handler bound to the calling thread's looper.
        // It rechecks isDetached before showing anything.
        new Handler().postDelayed(new PostRefundRunnable(this, refunds, orderNo), 100);
    }


    @Override
    public void onError2(String error) {
        ToastUtils.show(error);
    }

    @Override
    public void showPrintableCount(int count) {

    }
}
