package com.dorvolor.rider.modules.clerk.solitaire;

import com.dorvolor.rider.base.DataCallback;
import com.dorvolor.rider.data.SolitaireGoodsBean;

import java.util.List;

/**
 * View that receives the goods list and the store's solitaire permission (0: none).
 */
public interface GoodsSelectView extends DataCallback<GoodsItemView> {

    void showGoods(List<SolitaireGoodsBean.ContentBean> newGoodsList);

    void showPermission(Integer permission);
}
