/*
 * Loads a paged, filtered order list and runs actions on its rows. Filters and sort live in
 * fields: most setters store their value and call reload, some only when asked. reload resets to
 * page one, clears the accumulated orders and fetches again, while loadNextPage appends the next
 * page to the same list. A generation counter is bumped on every reload so that responses from an
 * earlier load are ignored. Row actions look up an order by position in the accumulated list, send
 * one API call, and on success typically reload the list or ask the view to refresh that one
 * order.
 */
package com.dorvolor.rider.modules.clerk.order.center;

import com.dorvolor.rider.base.UserSession;
import com.dorvolor.rider.data.CanRefundGoodBean;
import com.dorvolor.rider.data.OrderBean;
import com.dorvolor.rider.data.OrderCenterSearchBean;
import com.dorvolor.rider.data.RefundEntity;
import com.dorvolor.rider.data._enum.StatusParam;
import com.dorvolor.rider.modules.clerk.order.service.OrderApiImpl;
import com.dorvolor.rider.net.DisposableWrapper;
import com.dorvolor.rider.net.GsonUtil;
import com.dorvolor.rider.utils.DateUtils;
import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class OrderListPresenterImpl implements OrderListPresenter {
    private OrderListView view;
    private CompositeDisposable disposables;
    private OrderApiImpl orderApi;
    private Integer type;//订单类型（-1.全部，0.自提，1.配送）
    /**
     * Stays null until setDeliveryType assigns it; it is sent unchanged with every list query.
     */
    private Integer deliveryType;
    private String statusParam;//订单状态参数
    /**
     * Sort order sent with the list query, starting at 1; setSort replaces it and reloads.
     */
    private int sort = 1;
    /**
     * Sort key sent with the query; setSortBy changes it without reloading.
     */
    private Integer sortBy = 0;
    /**
     * 1-based page number; reload resets it to 1 and loadNextPage adds 1 before each fetch, giving
     * pages 1, 2, 3 and so on.
     */
    private int page = 1;
    private int pageSize = 10;
    private String phoneFilter;
    private String orderNoFilter;

    /**
     * Rows accumulated across pages; every position argument indexes into this list, so a position
     * holds only until the next reload clears it.
     */
    private List<OrderCenterSearchBean> orders;
    private String date;
    /**
     * Last phone read by getReceiverPhone, returned again when the position is -1.
     */
    private String receiverPhone;
    /**
     * Order number of the last row whose refundable goods were shown; applyRefund uses it when
     * given position -1.
     */
    private String lastOrderNo;
    private int loadGeneration;


    public OrderListPresenterImpl(OrderListView view, Integer type) {
        initialize(view, type);
    }

    @Override
    public void setOrderNoFilter(String s) {
        this.orderNoFilter = s;
        reload();
    }

    @Override
    public void setPhoneFilter(String phone) {
        this.phoneFilter = phone;
        reload();
    }

    /**
     * Batch print request that takes no order number and only reports success.
     */
    public void printOrders() {
        disposables.add(orderApi.batchPrintOrder2().subscribeWith(new DisposableWrapper<Object>() {
            @Override
            public void onNext(Object o) {
                view.onError2("打印成功~");
            }
        }));
    }

    /**
     * Fetches the current page with every filter field and appends the rows to orders, so a fresh
     * start needs the list cleared first, as reload does.
     */
    public void loadOrders() {
        view.setRefreshing(true);
        // Captured before the request so onNext can tell whether a reload happened while it was in
        // flight. For example, if this load captured 2 and a reload then raises the counter to 3,
        // the generation-2 response returns without adding rows.
        final int generation = loadGeneration;
        disposables.add(orderApi.getOrderCenterList(type, statusParam, date, orderNoFilter, phoneFilter, deliveryType, sortBy, sort, page, pageSize).subscribeWith(new DisposableWrapper<OrderBean>() {
            @Override
            public void onFinish() {
                view.setRefreshing(false);
            }

            @Override
            public void onNext(OrderBean data) {
                if (generation != loadGeneration) {
                    return;
                }
                if (data.getContent() != null) {
                    // An empty page sends null rows and a total of 0 to the view, without changing
                    // the accumulated list.
                    if (data.getContent().size() == 0) {
                        view.showOrders(null,0);
                        return;
                    }
                    for (int i = 0; i < data.getContent().size(); i++) {
                        // Each row is wrapped with its delivery flag, and the view then receives
                        // the whole accumulated list with the server's total count.
                        orders.add(new OrderCenterSearchBean(data.getContent().get(i).getIsDelivery(), data.getContent().get(i)));
                    }
                    view.showOrders(orders, data.getTotalElements());
                }
            }
        }));
    }

    @Override
    public String getReceiverPhone(int position) {
        // Position -1 returns the phone from the previous call instead of reading a row.
        if(position!=-1) {
            receiverPhone = orders.get(position).getContact().getReceiverPhone();
        }
        return receiverPhone;
    }

    public void loadPrintableCount() {
        disposables.add(orderApi.getUnPickupOrderNum2()
                .subscribeWith(new DisposableWrapper<Integer>() {
                    @Override
                    public void onNext(Integer integer) {
                        // Null and zero both mean nothing to print, so a message is shown instead
                        // of the count.
                        if(integer == null || integer == 0){
                            view.onError2("暂无可打印的订单~");
                        }else {
                            view.showPrintableCount(integer);
                        }
                    }
                }));
    }

    @Override
    public void loadRefundGoods(int position) {
        disposables.add(orderApi.getCanRefundGoodList2(orders.get(position).getContact().getOrderNo())
                .subscribeWith(new DisposableWrapper<CanRefundGoodBean>() {

                    @Override
                    public void onNext(CanRefundGoodBean data) {
                        if (data == null || data.getList() == null || data.getList().size() == 0) {
                            view.onError2("暂无可退款商品!");
                        } else {
                            // Remembered only when goods exist, so a later applyRefund with
                            // position -1 targets this order.
                            lastOrderNo = orders.get(position).getContact().getOrderNo();
                            view.showRefundGoods(data,orders.get(position).getContact().getOrderType());
                        }
                    }
                }));
    }

    @Override
    public void verifyWriteOff(int position) {
        disposables.add(orderApi.checkOrder2(orders.get(position).getContact().getOrderNo())
                .subscribeWith(new DisposableWrapper<Object>() {
                    // Reloads on failure as well as on success, so the list matches the server
                    // either way; the error's message is shown as is.
                    @Override
                    public void onError(Throwable e) {
                        view.onError2(e.getMessage());
                        reload();
                    }

                    @Override
                    public void onNext(Object o) {
                        view.onError2("核销成功");
                        reload();
                    }
                }));
    }

    @Override
    public void setSort(int sort) {
        this.sort = sort;
        reload();
    }

    @Override
    public String getOrderNo(int position) {
        return orders.get(position).getContact().getOrderNo();
    }

    @Override
    public int getPlatform(int position) {
        return orders.get(position).getContact().getPlatform();
    }

    @Override
    public void markWriteOffApplied(int position) {
        // The size check skips positions past the loaded rows; the flag is set only locally, and
        // no request is sent.
        if (orders != null && orders.size() > position) {
            orders.get(position).getContact().setIsApplyWriteOff(1);
        }
    }

    @Override
    public void printOrder(int position) {
        disposables.add(orderApi.startPicking3(orders.get(position).getContact().getOrderNo()).subscribeWith(new DisposableWrapper<Object>() {
            @Override
            public void onNext(Object data) {
                // Refreshes just this order in the view instead of reloading the whole list.
                view.refreshOrder(orders.get(position).getContact().getOrderNo());
            }
        }));
    }

    @Override
    public void showDetail(int position) {
        view.showOrderDetail(orders.get(position).getContact());
    }

    @Override
    public void showDetailWithStatus(int position) {
        // The current statusParam is passed along with the row.
        view.showOrderWithStatus(orders.get(position).getContact(), statusParam);
    }

    @Override
    public void claimOrder(int position) {
        // Goes on only when the signed-in user's id matches the row's sortBy value; otherwise it
        // returns with no request and no message.
        if (UserSession.getInstance().getUserInfo().getId() != orders.get(position).getContact().getSortBy()) {
            return;
        }
        disposables.add(orderApi.pickingCheck2(orders.get(position).getContact().getOrderNo()).subscribeWith(new DisposableWrapper<Object>() {
            @Override
            public void onNext(Object data) {
                view.refreshOrder(orders.get(position).getContact().getOrderNo());
            }
        }));
    }

    @Override
    public void completeOrder(int position) {
        // Sends cancelSending2 for the row and reloads the list on success.
        disposables.add(orderApi.cancelSending2(orders.get(position).getContact().getOrderNo()).subscribeWith(new DisposableWrapper<Object>() {
            @Override
            public void onNext(Object data) {
                reload();
            }
        }));
    }

    @Override
    public void unsubscribe() {
        disposables.clear();
    }

    public OrderListPresenterImpl(OrderListView view, Integer type, String phone) {
        // Set before initialize; subscribe clears only orderNoFilter, so this phone filter stays
        // in place.
        this.phoneFilter = phone;
        initialize(view, type);
    }

    /**
     * Shared by both constructors: type -1 is stored as null, while the default status and date
     * are chosen from the raw argument.
     */
    public void initialize(OrderListView view, Integer type) {
        this.view = view;
        this.type = type == -1 ? null:type;
        disposables = new CompositeDisposable();
        String statusParam=null;
        // Type 1 starts on WAIT_SORT with today's date, type 0 starts on WAIT_PICKUP with no date,
        // and any other type has neither.
        if(type == 1){
            statusParam = StatusParam.WAIT_SORT.toString();
        }else if(type == 0){
            statusParam = StatusParam.WAIT_PICKUP.toString();
        }
        this.statusParam = statusParam;
        date = null;
        if(type == 1){
            date = DateUtils.format(new Date(),"yyyy-MM-dd");
        }
        orders = new ArrayList<>();
        orderApi = new OrderApiImpl();
        // Registers with the view last, after every field it might reach through the presenter is
        // set.
        view.onSuccess(this);
    }

    @Override
    public void subscribe() {
        // Clears only the order-number filter before reloading; the phone, status, date and sort
        // values carry over.
        orderNoFilter = null;
        view.setRefreshing(true);
        reload();
    }

    @Override
    public void setStatusFilter(int i) {
        // The all-orders type is stored as null, so it falls to the second mapping along with type
        // 0. Indices outside 0 to 4 keep the current statusParam but still reload.
        if (type != null && type == 1) {
            switch (i) {
                case 0:
                    statusParam = StatusParam.WAIT_SORT.toString();
                    break;
                case 1:
                    statusParam = StatusParam.DOING.toString();
                    break;
                case 2:
                    statusParam = StatusParam.FINISHED.toString();
                    break;
                case 3:
                    statusParam = StatusParam.REFUNDING.toString();
                    break;
                case 4:
                    statusParam = StatusParam.REFUNDED.toString();
                    break;
            }
        } else {
            switch (i) {
                case 0:
                    statusParam = StatusParam.WAIT_PICKUP.toString();
                    break;
                case 1:
                    statusParam = StatusParam.PICK_UPPED.toString();
                    break;
                case 2:
                    statusParam = StatusParam.CLOSED.toString();
                    break;
                case 3:
                    statusParam = StatusParam.REFUNDING.toString();
                    break;
                case 4:
                    statusParam = StatusParam.REFUNDED.toString();
                    break;
            }
        }
        reload();
    }

    @Override
    public void setDateFilter(String date,boolean refresh) {
        this.date = date;
        // With refresh false only the field changes, and the new date applies on the next load.
        if(refresh) {
            reload();
        }
    }


    public void setSortBy(Integer sortBy) {
        this.sortBy = sortBy;
    }

    public void setDeliveryType(Integer deliveryType,boolean refresh) {
        this.deliveryType = deliveryType;
        if(refresh) {
            reload();
        }
    }

    @Override
    public void reload() {
        page = 1;
        // Bumping the generation before fetching makes any response still in flight from an
        // earlier load be ignored; the view is shown the emptied list at once.
        loadGeneration++;
        orders.clear();
        view.showOrders(orders,0);
        loadOrders();
    }

    @Override
    public void loadNextPage() {
        // Neither bumps the generation nor clears rows, so the next page is appended; a reload
        // during the request still discards it.
        page += 1;
        loadOrders();
    }

    @Override
    public void confirmDelivery(int i) {
        disposables.add(orderApi.sureTake2(orders.get(i).getContact().getOrderNo()).subscribeWith(new DisposableWrapper<Object>() {
            @Override
            public void onNext(Object data) {
                reload();
            }
        }));
    }

    @Override
    public void applyRefund(int position,int type, String reason,List<RefundEntity> arr) {
        // Position -1 uses lastOrderNo, the order whose goods loadRefundGoods last showed; arr is
        // sent as JSON, or null.
        disposables.add(
                orderApi.applyRefund3(position==-1?lastOrderNo:orders.get(position).getContact().getOrderNo(), type, reason,
                        arr != null ? GsonUtil.toJson(arr):null).
                subscribeWith(new DisposableWrapper<Object>() {
                    @Override
                    public void onNext(Object o) {
                        view.onError2("申请成功");
                        reload();
                    }
                }));
    }

    @Override
    public void auditRefund(int position,int result,String reason) {
        // Uses the row's refund id; on success it only shows a message and does not reload the
        // list.
        disposables.add(orderApi.checkRefund(orders.get(position).getContact().getRefundId(),result,reason)
                .subscribeWith(new DisposableWrapper<Object>() {
                    @Override
                    public void onNext(Object o) {
                        view.onError2("审核成功");
                    }
                }));
    }
}
