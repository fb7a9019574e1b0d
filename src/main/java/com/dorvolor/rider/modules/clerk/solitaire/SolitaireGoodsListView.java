/*
 * View contract typed to SolitaireGoodsView through DataCallback that receives goods content rows
 * to display.
 */
package com.dorvolor.rider.modules.clerk.solitaire;

import com.dorvolor.rider.base.DataCallback;
import com.dorvolor.rider.data.SolitaireGoodsBean;

import java.util.List;

public interface SolitaireGoodsListView extends DataCallback<SolitaireGoodsView> {

    void showGoods(List<SolitaireGoodsBean.ContentBean> data);
}
