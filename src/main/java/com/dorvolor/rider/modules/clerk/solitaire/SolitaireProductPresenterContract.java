/*
 * Product list presenter contract: set a search keyword, and read a loaded product by its position
 * in the accumulated list.
 */
package com.dorvolor.rider.modules.clerk.solitaire;

import com.dorvolor.rider.base.ExtendedViewCallback;
import com.dorvolor.rider.data.SolitaireProductDataListBean;

public interface SolitaireProductPresenterContract extends ExtendedViewCallback {
    void setKeyword(String keyword);

    SolitaireProductDataListBean.ContentBean getItem(int position);
}
