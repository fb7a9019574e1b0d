package com.dorvolor.rider.modules.clerk.order.view;

import com.dorvolor.rider.data.LookLogisticsBean;

import java.util.List;

/**
 * Receives the logistics entries the order presenter loads for one order.
 */
public interface LogisticsView {

    void showLogistics(List<LookLogisticsBean> message);
}
