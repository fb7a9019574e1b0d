/*
 * Callback through which a screen receives the loaded goods count list.
 */
package com.dorvolor.rider.modules.clerk.count.view;

import com.dorvolor.rider.data.GoodsCountBean;

import java.util.List;

public interface GoodsCountView {
    void onGoodsCountLoaded(List<GoodsCountBean> beans);
}
