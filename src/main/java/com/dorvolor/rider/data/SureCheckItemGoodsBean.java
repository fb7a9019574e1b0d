/*
 * Represents one row in an order's goods list: a header title, an ordered product or a gift, told
 * apart by itemType.
 */
package com.dorvolor.rider.data;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class SureCheckItemGoodsBean implements MultiItemEntity {
    private int itemType;
    private String title;
    private CheckOrderInfoBean.OrderListBean.DetailVOSBean bean;
    //Top:表头   Good：订单商品数据  gift:订单赠送商品图
    public static  final int TOP = 1,GOOD = 2,GIFT = 3;

    /**
     * Builds a product row and leaves title null, so getTitle returns null for rows made this way.
     */
    public SureCheckItemGoodsBean(int itemType, CheckOrderInfoBean.OrderListBean.DetailVOSBean bean) {
        this.itemType = itemType;
        this.bean = bean;
    }

    public CheckOrderInfoBean.OrderListBean.DetailVOSBean getBean() {
        return bean;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public String getTitle() {
        return title;
    }

    public void setBean(CheckOrderInfoBean.OrderListBean.DetailVOSBean bean) {
        this.bean = bean;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Builds a title row and leaves bean null, so getBean returns null and callers must check the
     * item type before reading product data.
     */
    public SureCheckItemGoodsBean(int itemType, String title) {
        this.itemType = itemType;
        this.title = title;
    }
}
