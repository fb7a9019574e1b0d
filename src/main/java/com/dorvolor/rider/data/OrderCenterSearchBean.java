/*
 * Wraps one order entry with a layout type for the list adapter library's multi-item interface, so
 * the adapter can pick a row layout from getItemType.
 */
package com.dorvolor.rider.data;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class OrderCenterSearchBean implements MultiItemEntity {

    /**
     * Two candidate layout types. The constructor accepts any int and does not check it against
     * these.
     */
    public static final int TOSTORE = 0;
    public static final int TOHOME = 1;


    private int itemType;//布局类型
    private OrderBean.ContentBean contact;

    /**
     * The contact entry is stored by reference. Only the contact has a setter, so the layout type
     * is fixed once the object is built.
     */
    public OrderCenterSearchBean(int itemType,OrderBean.ContentBean contact) {
        this.itemType = itemType;
        this.contact = contact;
    }

    public OrderBean.ContentBean getContact() {
        return contact;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public void setContact(OrderBean.ContentBean contact) {
        this.contact = contact;
    }
}
