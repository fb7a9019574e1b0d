package com.dorvolor.rider.modules.clerk.solitaire;

import com.dorvolor.rider.base.DataCallback;
import com.dorvolor.rider.data.SolitaireGoodsBean;

import java.util.List;

/**
 * View that receives the goods list and the total goods count.
 */
public interface GoodsSelectView extends DataCallback<GoodsItemView> {

    void showGoods(List<SolitaireGoodsBean.ContentBean> newGoodsList);

    void showTotal(Integer goodsCount);
}
