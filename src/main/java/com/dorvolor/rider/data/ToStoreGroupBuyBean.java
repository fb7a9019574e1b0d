/*
 * Wraps one group-buy row with an itemType code, such as TITLE or GOOG, and a content bean.
 * getItemType from MultiItemEntity reports the code, which has no setter, while the bean can be
 * replaced afterwards.
 */
package com.dorvolor.rider.data;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class ToStoreGroupBuyBean implements MultiItemEntity {

    public static final int TITLE = 1;
    public static final int GOOG = 2;


    public ToStoreGroupBuyBean(int itemType, ToStoreGroupBuyQ.PageBean.ContentBean bean) {
        this.itemType = itemType;
        this.bean = bean;


    }

    private int itemType;

    public ToStoreGroupBuyQ.PageBean.ContentBean getBean() {
        return bean;
    }

    private ToStoreGroupBuyQ.PageBean.ContentBean bean;

    public void setBean(ToStoreGroupBuyQ.PageBean.ContentBean bean) {
        this.bean = bean;
    }

    @Override
    public int getItemType() {
        return itemType;
    }
}
