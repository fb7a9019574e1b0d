/*
 * Receives the flattened coupon rows, or null for an empty page, and a fetched coupon code
 * together with its coupon id.
 */
package com.dorvolor.rider.modules.clerk.coupon.presenter;

import com.dorvolor.rider.base.DataCallback;
import com.dorvolor.rider.data.CouponCenterBean;
import com.dorvolor.rider.data.CouponCodeBean;

import java.util.List;

public interface CouponView extends DataCallback {

    void showCoupons(List<CouponCenterBean> couponBeans);

    void showCouponCode(CouponCodeBean couponBeans,int id);



}
