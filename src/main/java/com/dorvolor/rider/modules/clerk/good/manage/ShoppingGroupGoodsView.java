/*
 * View contract for the group-buy goods list: it receives its presenter through DataCallback,
 * shows the accumulated items and shows each sold-out check result.
 */
package com.dorvolor.rider.modules.clerk.good.manage;

import com.dorvolor.rider.base.DataCallback;
import com.dorvolor.rider.base.ViewCallback;
import com.dorvolor.rider.data.ShoppingGroupGoodsBean;

import java.util.List;

public interface ShoppingGroupGoodsView extends DataCallback<ViewCallback> {

    /**
     * Receives the full accumulated list, or null when a later page arrives empty.
     */
    void showGroupGoods(List<ShoppingGroupGoodsBean.PageBean.ContentBean> contents);

    /**
     * available is the repository's result for the item at the index passed to joinGroup,
     * delivered together with that item.
     */
    void showJoinResult(boolean available, ShoppingGroupGoodsBean.PageBean.ContentBean contentBean);

}
