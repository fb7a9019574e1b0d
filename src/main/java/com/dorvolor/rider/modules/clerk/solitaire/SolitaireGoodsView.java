/*
 * Adds lookup of one goods row by position and display of a message to ExtendedViewCallback.
 */
package com.dorvolor.rider.modules.clerk.solitaire;

import com.dorvolor.rider.base.ExtendedViewCallback;
import com.dorvolor.rider.data.SolitaireGoodsBean;

public interface SolitaireGoodsView extends ExtendedViewCallback {

    SolitaireGoodsBean.ContentBean getGoods(int position);

    void showMessage(String s);

}
