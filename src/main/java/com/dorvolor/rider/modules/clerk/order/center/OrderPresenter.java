/*
 * Sends clerk order actions to one of two backends and passes each reply to a view. orderApi
 * handles order lists, stock shortages, printing, logistics and details, and taskApi handles
 * self-collection, picking and confirming a take. Each constructor stores exactly one view and
 * builds the clients it needs around the caller's CompositeDisposable. Each action makes one
 * request, and its anonymous callback forwards the result to a view field without null checks in
 * most cases, so an action must only be called on a presenter built with the view that action
 * reports to.
 */
package com.dorvolor.rider.modules.clerk.order.center;

import android.content.Context;

import com.dorvolor.rider.data.OrderBean;
import com.dorvolor.rider.data.OrderGoodsBean;
import com.dorvolor.rider.modules._rider.task.model.TaskApi;
import com.dorvolor.rider.modules._rider.task.model.TaskApiClient;
import com.dorvolor.rider.modules.clerk.order.service.OrderCallback;
import com.dorvolor.rider.modules.clerk.order.view.LackStockView;
import com.dorvolor.rider.modules.clerk.order.view.LogisticsView;
import com.dorvolor.rider.modules.clerk.order.view.OrderDetailView;
import com.dorvolor.rider.modules.clerk.order.view.OrderGoodsView;
import com.dorvolor.rider.modules.clerk.order.view.OrderView;
import com.dorvolor.rider.modules.clerk.order.view.PickingView;
import com.dorvolor.rider.net.BaseInterfaceList;
import com.dorvolor.rider.net.BaseInterfaceObject;

import io.reactivex.disposables.CompositeDisposable;

import java.util.List;

public class OrderPresenter implements OrderActionService {
    /**
     * Created by every constructor.
     */
    private OrderCallback orderApi;
    /**
     * Only the OrderView and OrderDetailView constructors create this, so selfCtstore,
     * startPicking, completePicking, sureTake and pickingCheck need a presenter built with one of
     * those two.
     */
    private TaskApi taskApi;

    private OrderView orderView;
    private OrderDetailView detailView;
    private LackStockView lackStockView;
    private LogisticsView logisticsView;
    private OrderGoodsView goodsView;
    private PickingView pickingView;

    /**
     * Sharing basePresenter puts every request in the caller's composite, so the caller can
     * dispose of them all at once.
     */
    public OrderPresenter(Context context, OrderView orderView, CompositeDisposable basePresenter) {
        this.orderView = orderView;
        // The service class has the same simple name as this class, so it must be fully qualified
        // here.
        orderApi = new com.dorvolor.rider.modules.clerk.order.service.OrderPresenter(context, basePresenter);
        taskApi = new TaskApiClient(context, basePresenter);
    }

    public OrderPresenter(Context context, OrderDetailView detailView, CompositeDisposable basePresenter) {
        this.detailView = detailView;
        orderApi = new com.dorvolor.rider.modules.clerk.order.service.OrderPresenter(context, basePresenter);
        taskApi = new TaskApiClient(context, basePresenter);
    }

    public OrderPresenter(Context context, LackStockView lackStockView, CompositeDisposable basePresenter) {
        this.lackStockView = lackStockView;
        orderApi = new com.dorvolor.rider.modules.clerk.order.service.OrderPresenter(context, basePresenter);
    }

    public OrderPresenter(Context context, LogisticsView logisticsView, CompositeDisposable basePresenter) {
        this.logisticsView = logisticsView;
        orderApi = new com.dorvolor.rider.modules.clerk.order.service.OrderPresenter(context, basePresenter);
    }

    public OrderPresenter(Context context, OrderGoodsView goodsView, CompositeDisposable basePresenter) {
        this.goodsView = goodsView;
        orderApi = new com.dorvolor.rider.modules.clerk.order.service.OrderPresenter(context, basePresenter);
    }

    @Override
    public void updateStatus(String orderStatusType, String orderType, int pageNo, int pageSize) {
        // pageNo and pageSize pass through unchanged; the reply is cast to OrderBean and needs
        // orderView to be set.
        orderApi.getOrderList2(orderStatusType, orderType, pageNo, pageSize, new BaseInterfaceObject() {
            @Override
            public void returnData(Object o) {
                OrderBean bean = (OrderBean) o;
                orderView.showOrder(bean);
            }
        });
    }

    @Override
    public void selfCtstore(final String orderNo) {
        taskApi.markSelfCollected(orderNo, new BaseInterfaceObject() {
            @Override
            public void returnData(Object o) {
                // orderNo is final so the anonymous callback can read it and report the same order
                // back.
                detailView.onStatusChanged(orderNo);
            }
        });
    }

    @Override
    public void startPicking(final String orderNo) {
        taskApi.startPicking2(orderNo, new BaseInterfaceObject() {
            @Override
            public void returnData(Object o) {
                // orderView takes priority, and pickingView is only tried when orderView is null;
                // if neither is set the reply is dropped.
                if (orderView != null)
                    orderView.onStatusChanged(orderNo);
                else if (pickingView != null)
                    pickingView.onStatusChanged(orderNo);
            }
        });
    }

    @Override
    public void completePicking(final String orderNo) {
        taskApi.completePicking2(orderNo, new BaseInterfaceObject() {
            @Override
            public void returnData(Object o) {
                detailView.onStatusChanged(orderNo);
            }
        });
    }

    @Override
    public void lackStock(int good_id, Integer lack_num, Integer status) {
        orderApi.lackStock2(good_id, lack_num, status, new BaseInterfaceObject() {
            @Override
            public void returnData(Object o) {
                // The response object is ignored and only the success is signalled.
                lackStockView.onStockLacked();
            }
        });
    }

    @Override
    public void printOrder(String orderNo) {
        orderApi.printOrder4(orderNo, new BaseInterfaceObject() {
            @Override
            public void returnData(Object o) {
                goodsView.onPrinted();
            }
        });
    }

    @Override
    public void sureTake(String orderNo) {
        taskApi.confirmTake(orderNo, new BaseInterfaceObject() {
            @Override
            public void returnData(Object o) {
                // The result goes to pickingView when one is set.
                if (pickingView != null)
                    pickingView.onTakeConfirmed();
            }
        });
    }

    @Override
    public void getLookLogistics(String orderNo) {
        orderApi.getLookLogistics2(orderNo, new BaseInterfaceList() {
            @Override
            public void returnData(List list) {
                // The raw List is handed to showLogistics, which declares List<LookLogisticsBean>,
                // so its element type is not checked here.
                logisticsView.showLogistics(list);
            }
        });
    }

    @Override
    public void getOrderDetails(String orderNo) {
        orderApi.getOrderDetails2(orderNo, new BaseInterfaceObject() {
            @Override
            public void returnData(Object o) {
                OrderGoodsBean bean = (OrderGoodsBean) o;
                // goodsView wins when it is set, otherwise detailView must be set.
                if (goodsView != null)
                    goodsView.showGoods(bean);
                else
                    detailView.showGoodsDetail(bean);
            }
        });
    }

    @Override
    public void pickingCheck(final String orderNo) {
        taskApi.checkPicking(orderNo, new BaseInterfaceObject() {
            @Override
            public void returnData(Object o) {
                // The priority is the reverse of startPicking: pickingView is tried first, then
                // orderView.
                if (pickingView != null)
                    pickingView.onStatusChanged(orderNo);
                else if (orderView != null)
                    orderView.onStatusChanged(orderNo);
            }
        });
    }
}
