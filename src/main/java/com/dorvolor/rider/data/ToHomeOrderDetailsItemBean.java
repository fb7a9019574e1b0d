/*
 * Wraps one row for a multi-type list: an itemType code plus one payload object, chosen by which
 * of the three constructors is used. getItemType, required by the library's MultiItemEntity
 * interface, reports the code the list adapter uses to choose how to show the row.
 */
package com.dorvolor.rider.data;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class ToHomeOrderDetailsItemBean implements MultiItemEntity {

    public static final int GOOD = 1;
    public static final int GIFT = 2;
    public static final int REFUNDINFO = 3;

    /**
     * Has no setter, so the type is fixed after construction, while the payload setters can still
     * swap objects.
     */
    private int itemType;

    /**
     * Each constructor sets only its own payload, and the other two fields stay null. The itemType
     * passed in is not checked against GOOD, GIFT or REFUNDINFO, so code reading the row must use
     * the getter that matches the constructor the row came from.
     */
    public ToHomeOrderDetailsItemBean(int itemType, OrderCenterDetailsBean.DetailsBean bean) {
        this.itemType = itemType;
        this.bean = bean;
    }
    public ToHomeOrderDetailsItemBean(int itemType, OrderCenterRefundDetailsBean.RefundOrderBean.DetailsBean refundBean) {
        this.itemType = itemType;
        this.refundBean = refundBean;
    }
    public ToHomeOrderDetailsItemBean(int itemType, OrderCenterDetailsBean.DetailsBean.OrderRefundDetailList refundItem) {
        this.itemType = itemType;
        this.refundItem = refundItem;
    }

    private OrderCenterDetailsBean.DetailsBean bean;
    private OrderCenterRefundDetailsBean.RefundOrderBean.DetailsBean refundBean;

    public OrderCenterDetailsBean.DetailsBean getBean() {
        return bean;
    }

    public OrderCenterDetailsBean.DetailsBean.OrderRefundDetailList getRefundItem() {
        return refundItem;
    }

    public void setRefundItem(OrderCenterDetailsBean.DetailsBean.OrderRefundDetailList refundItem) {
        this.refundItem = refundItem;
    }

    private OrderCenterDetailsBean.DetailsBean.OrderRefundDetailList refundItem;

    public void setBean(OrderCenterDetailsBean.DetailsBean bean) {
        this.bean = bean;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public OrderCenterRefundDetailsBean.RefundOrderBean.DetailsBean getRefundBean() {
        return refundBean;
    }

    public void setRefundBean(OrderCenterRefundDetailsBean.RefundOrderBean.DetailsBean refundBean) {
        this.refundBean = refundBean;
    }


}
