/*
 * Screen contract showing a looked-up order's details or a lookup error.
 */
package com.dorvolor.rider.modules.clerk.check.view;

import com.dorvolor.rider.data.CheckOrderInfoBean;

public interface OrderInfoView {
    void showOrderInfo(CheckOrderInfoBean orderInfo);
    void showError(Throwable e);
}
