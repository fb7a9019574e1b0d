/*
 * Wraps one order as a row for a multi-item list, pairing a fixed item type with the order data.
 */
package com.dorvolor.rider.data;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class SureCheckBean implements MultiItemEntity {

    /**
     * There is no setter for itemType, so a row keeps the type given to the constructor, which
     * accepts any int and not only TOP, NOTOP or NOORDER.
     */
    private int itemType;
    private CheckOrderInfoBean.OrderListBean bean;
    //已经核销
    public static  final  int TOP = 1;
    //没有核销
    public static  final  int NOTOP = 2;
    public static  final int NOORDER = 0;

    public SureCheckBean(int itemType, CheckOrderInfoBean.OrderListBean bean) {
        this.itemType = itemType;
        this.bean = bean;
    }

    public CheckOrderInfoBean.OrderListBean getBean() {
        return bean;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public void setBean(CheckOrderInfoBean.OrderListBean bean) {
        this.bean = bean;
    }
}
