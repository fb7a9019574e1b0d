/*
 * Drives one order's detail screen in one of two modes chosen at construction: mode 0 loads the
 * order detail and any other mode loads a refund detail. Each network call is an RxJava stream
 * whose subscription goes into one CompositeDisposable, so unsubscribe cancels every pending
 * request. Results are cached in orderDetail or refundDetail, and most later actions read the
 * order number or refund id from that cache, so the subscribe load must have delivered data before
 * they run. After a successful refund application or audit, the presenter waits two seconds and
 * then reloads so the view shows the new state.
 */
package com.dorvolor.rider.modules.clerk.order.center;

import com.dorvolor.rider.data.CanRefundGoodBean;
import com.dorvolor.rider.data.OrderCenterDetailsBean;
import com.dorvolor.rider.data.OrderCenterRefundDetailsBean;
import com.dorvolor.rider.data.RefundEntity;
import com.dorvolor.rider.modules.clerk.order.service.OrderApi;
import com.dorvolor.rider.modules.clerk.order.service.OrderApiImpl;
import com.dorvolor.rider.net.DisposableWrapper;
import com.dorvolor.rider.net.GsonUtil;
import io.reactivex.disposables.CompositeDisposable;

import java.util.List;

public class OrderDetailPresenterImpl implements OrderDetailPresenter {

    /**
     * Identifier given at construction; subscribe loads with it in both modes, and printOrder
     * sends it as is.
     */
    private String orderNo;
    private OrderDetailView view;
    private OrderApi orderApi;
    private CompositeDisposable disposables;
    private OrderCenterDetailsBean orderDetail;
    /**
     * 0 selects the order-detail load in subscribe; every other value selects the refund-detail
     * load.
     */
    private int mode;
    /**
     * Set only by loadRefundDetail; the phone and order-number getters read it only while
     * orderDetail is null.
     */
    private OrderCenterRefundDetailsBean refundDetail;

    public OrderDetailPresenterImpl(OrderDetailView view, String orderNo,int mode) {
        this.view = view;
        this.orderNo = orderNo;
        orderApi = new OrderApiImpl();
        disposables = new CompositeDisposable();
        view.onSuccess(this);
        this.mode = mode;
    }

    @Override
    public OrderCenterDetailsBean getOrderDetail() {
        return orderDetail;
    }

    @Override
    public void printOrder() {
        // Uses the constructor's order number rather than the loaded detail, and reports success
        // through onPrinted.
        disposables.add(orderApi.sureReturn(orderNo).subscribeWith(new DisposableWrapper<Object>() {
            @Override
            public void onNext(Object o) {
                view.onPrinted();
            }
        }));
    }

    @Override
    public void loadRefundGoods(int position) {
        // Needs orderDetail loaded, since the order number comes from the cached detail; the
        // position argument is not used here.
        disposables.add(orderApi.getCanRefundGoodList2(orderDetail.getOrderNo()).subscribeWith(new DisposableWrapper<CanRefundGoodBean>() {

            @Override
            public void onNext(CanRefundGoodBean data) {
                // A null or empty list shows a message instead of calling showRefundGoods, so the
                // view never receives an empty goods list.
                if (data.getList() == null || data.getList().size() == 0) {
                    view.onError2("暂无可退款商品!");
                } else {
                    view.showRefundGoods(data);
                }
            }
        }));
    }

    @Override
    public void writeOff() {
        disposables.add(orderApi.printOrder3(orderDetail.getOrderNo()).subscribeWith(new DisposableWrapper<Object>() {

            @Override
            public void onNext(Object o) {
                view.onError2("打印成功");
            }
        }));
    }

    @Override
    public String getReceiverPhone() {
        // Prefers the loaded order detail; in refund mode orderDetail is null, so the value comes
        // from the order nested in the refund detail.
        return orderDetail != null ? orderDetail.getReciverPhone() : refundDetail.getOrder().getReceiverPhone();
    }

    @Override
    public String getOrderNo() {
        return orderDetail != null ? orderDetail.getOrderNo() : refundDetail.getOrder().getOrderNo();
    }

    @Override
    public String getCourierPhone() {
        // Reads only orderDetail, which is filled only by a mode 0 load.
        return orderDetail.getCourierPhone();
    }

    @Override
    public String getRefundId() {
        return refundDetail.getRefundOrder().getRefundId();
    }


    @Override
    public void unsubscribe() {
        // clear disposes pending requests but leaves the container usable, so a later subscribe
        // can add new ones.
        disposables.clear();
    }

    @Override
    public void subscribe() {
        // Each loader turns the spinner off again in its onFinish callback.
        view.setRefreshing(true);
        if (mode == 0) {
            loadOrderDetail(orderNo);
        } else {
            loadRefundDetail(orderNo);
        }
    }

    public void loadOrderDetail(String orderNo) {
        disposables.add(orderApi.getOrderDetails(orderNo)
                .subscribeWith(new DisposableWrapper<OrderCenterDetailsBean>() {
                    @Override
                    public void onFinish() {
                        view.setRefreshing(false);
                    }

                    @Override
                    public void onNext(OrderCenterDetailsBean data) {
                        // Replacing the cache on every emission makes later actions use the newest
                        // detail.
                        orderDetail = data;
                        view.showOrderDetail(data);
                    }
                }));
    }

    @Override
    public void applyRefund(int position,int type, String reason, List<RefundEntity> arr) {
        // orderDetail must be loaded; arr is sent as Gson JSON, and a null list is sent as null.
        view.setRefreshing(true);
        disposables.add(orderApi.applyRefund3(orderDetail.getOrderNo(),
                type, reason,arr != null ? GsonUtil.toJson(arr):null).subscribeWith(new DisposableWrapper<Object>() {
            @Override
            public void onFinish() {
                view.setRefreshing(false);
            }

            @Override
            public void onNext(Object o) {
                view.onError2("申请成功");
                try {
                    Thread.sleep(2000);
                } catch (InterruptedException e1) {
                    e1.printStackTrace();
                }
                loadOrderDetail(orderDetail.getOrderNo());
            }


        }));
    }

    public void loadRefundDetail(String orderNo) {
        disposables.add(orderApi.getOrderCenterRefundDetails2(orderNo)
                .subscribeWith(new DisposableWrapper<OrderCenterRefundDetailsBean>() {
                    @Override
                    public void onFinish() {
                        view.setRefreshing(false);
                    }

                    @Override
                    public void onNext(OrderCenterRefundDetailsBean data) {
                        // The view receives the data before the cache is updated, so code reached
                        // from showRefundDetail still sees the previous refundDetail.
                        view.showRefundDetail(data);
                        refundDetail = data;
                    }
                }));
    }

    @Override
    public void auditRefund(int positon,int result,String reason) {
        view.setRefreshing(true);
        // Requires refundDetail to be loaded; result and reason go to checkRefund unchanged.
        disposables.add(orderApi.checkRefund(refundDetail.getRefundOrder().getRefundId(),result,reason)
                .subscribeWith(new DisposableWrapper<Object>() {

                    @Override
                    public void onFinish() {
                        view.setRefreshing(false);
                    }

                    @Override
                    public void onNext(Object o) {
                        view.onError2("审核成功");
                        try {
                            Thread.sleep(2000);
                        } catch (InterruptedException e1) {
                            e1.printStackTrace();
                        }
                        // Reloads with the refund id from the cached refund detail as the lookup
                        // key.
                        loadRefundDetail(refundDetail.getRefundOrder().getRefundId());
                    }


                }));
    }


}
