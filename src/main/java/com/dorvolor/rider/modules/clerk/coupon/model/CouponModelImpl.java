/*
 * Builds the two coupon network requests as Flowables through RetrofitUtil's API service. Each
 * call adds the signed-in user's store number from UserSession. SimpleTransFormer maps each
 * response into a CouponBean or a CouponCodeBean.
 */
package com.dorvolor.rider.modules.clerk.coupon.model;

import com.dorvolor.rider.base.UserSession;
import com.dorvolor.rider.data.CouponBean;
import com.dorvolor.rider.data.CouponCodeBean;
import com.dorvolor.rider.net.RetrofitUtil;
import com.dorvolor.rider.net.SimpleTransFormer;

import io.reactivex.Flowable;

public class CouponModelImpl implements CouponModel {


    /**
     * storeNo is passed as given, and the session's store number is sent next to it as a separate
     * argument, so UserSession must hold user info when this runs.
     */
    public Flowable<CouponBean> searchCoupons(String couponParams, String storeNo, int page,
                                                int pageSize) {
        return RetrofitUtil.getApiService()
                .searchCouponList(couponParams, storeNo, UserSession.getInstance()
                .getUserInfo().getStoreNo(), page, pageSize).compose(new SimpleTransFormer(CouponBean.class));
    }


    /**
     * Sends the coupon id as a string, together with the session's store number.
     */
    public Flowable<CouponCodeBean> fetchCouponCode(String couponParams) {
        return RetrofitUtil.getApiService()
                .getCouponERcode(couponParams, UserSession.getInstance()
                        .getUserInfo().getStoreNo()).compose(new SimpleTransFormer(CouponCodeBean.class));
    }


}
