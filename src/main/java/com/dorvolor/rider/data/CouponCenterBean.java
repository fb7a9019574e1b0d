/*
 * Wraps coupon data as one row of a multi-type list for the BaseRecyclerViewAdapterHelper library.
 * getItemType, which MultiItemEntity requires, reports whether the row is TITLE, COUPON or BOTTOM.
 * The row carries either a ContentBean or a CouponListBean, depending on which constructor was
 * used.
 */
package com.dorvolor.rider.data;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class CouponCenterBean implements MultiItemEntity {
    public static final int TITLE=1;
    public static final int COUPON =2;
    public static final int BOTTOM=3;

    private int itemType;
    private CouponBean.ContentBean contentBean;

    private CouponBean.ContentBean.CouponListBean couponItemBean;

    /**
     * Sets only contentBean, so couponItemBean stays null unless setCouponItemBean is called. The
     * itemType is stored as given, without checking it against the three constants.
     */
    public CouponCenterBean(int itemType, CouponBean.ContentBean contentBean) {
        this.contentBean = contentBean;
        this.itemType = itemType;
    }

    public CouponBean.ContentBean getContentBean() {
        return contentBean;
    }

    public CouponBean.ContentBean.CouponListBean getCouponItemBean() {
        return couponItemBean;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public void setContentBean(CouponBean.ContentBean contentBean) {
        this.contentBean = contentBean;
    }

    public void setCouponItemBean(CouponBean.ContentBean.CouponListBean couponItemBean) {
        this.couponItemBean = couponItemBean;
    }

    /**
     * Counterpart of the first constructor: it sets only couponItemBean and leaves contentBean
     * null.
     */
    public CouponCenterBean(int itemType, CouponBean.ContentBean.CouponListBean couponItemBean) {
        this.couponItemBean = couponItemBean;
        this.itemType = itemType;
    }

}
