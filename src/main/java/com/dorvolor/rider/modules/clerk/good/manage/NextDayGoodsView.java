/*
 * View contract for the next-day goods list: it receives its presenter through DataCallback and
 * shows the accumulated items.
 */
package com.dorvolor.rider.modules.clerk.good.manage;

import com.dorvolor.rider.base.DataCallback;
import com.dorvolor.rider.base.ViewCallback;
import com.dorvolor.rider.data.NextDayGoodsBean;

import java.util.List;

public interface NextDayGoodsView extends DataCallback<ViewCallback> {

    /**
     * Receives the full accumulated list, or null when a later page arrives empty.
     */
    void showNextDayGoods(List<NextDayGoodsBean.PageBean.ContentBean> contents);

}
