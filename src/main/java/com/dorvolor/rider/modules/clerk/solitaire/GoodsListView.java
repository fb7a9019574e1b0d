/*
 * View contract that receives the accumulated goods list, or null when a later page comes back
 * empty.
 */
package com.dorvolor.rider.modules.clerk.solitaire;

import com.dorvolor.rider.base.DataCallback;
import com.dorvolor.rider.data.SolitaireGoodsBean;

import java.util.List;

public interface GoodsListView extends DataCallback<GoodsListPresenter> {

    void showGoods(List<SolitaireGoodsBean.ContentBean> goods);
}
