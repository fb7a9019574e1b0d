/*
 * Presenter contract for the coupon list; it adds nothing to ExtendedViewCallback.
 */
package com.dorvolor.rider.modules.clerk.coupon.presenter;

import com.dorvolor.rider.base.ExtendedViewCallback;

public interface CouponPresenter extends ExtendedViewCallback {

}
