/*
 * Declares no methods; CouponModelImpl implements it and defines the coupon requests itself.
 */
package com.dorvolor.rider.modules.clerk.coupon.model;

public interface CouponModel {


}
