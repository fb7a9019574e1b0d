/*
 * Wraps either a product entry or a refund record as one row of a multi-type list. It exposes the
 * chosen row type through MultiItemEntity.getItemType, so the adapter can pick a layout for each
 * row; GOOD, GIFT and REFUNDINFO are the type values it offers.
 */
package com.dorvolor.rider.data;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class ToStoreOrderDetailsItemBean implements MultiItemEntity {
    public static final int GOOD = 1;
    public static final int GIFT = 2;
    public static final int REFUNDINFO = 3;

    private int itemType;

    public ToStoreOrderDetailsItemBean(int itemType, ToStoreGroupBuyQ.PageBean.ContentBean bean) {
        this.itemType = itemType;
        this.bean = bean;
    }

    /**
     * Leaves bean null, just as the other constructor leaves refundItem null, so readers must
     * check the item type before reading either field.
     */
    public ToStoreOrderDetailsItemBean(int itemType, OrderRefundDetailList refundItem) {
        this.itemType = itemType;
        this.refundItem = refundItem;
    }

    private OrderRefundDetailList refundItem;

    private ToStoreGroupBuyQ.PageBean.ContentBean bean;

    public ToStoreGroupBuyQ.PageBean.ContentBean getBean() {
        return bean;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public OrderRefundDetailList getRefundItem() {
        return refundItem;
    }

    public void setBean(ToStoreGroupBuyQ.PageBean.ContentBean bean) {
        this.bean = bean;
    }

    public void setRefundItem(OrderRefundDetailList refundItem) {
        this.refundItem = refundItem;
    }

}
