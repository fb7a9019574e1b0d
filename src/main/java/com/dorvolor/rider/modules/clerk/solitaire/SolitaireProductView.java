/*
 * Receives the accumulated product list from its presenter, or null when a later page comes back
 * empty.
 */
package com.dorvolor.rider.modules.clerk.solitaire;

import com.dorvolor.rider.base.DataCallback;
import com.dorvolor.rider.data.SolitaireProductDataListBean;

import java.util.List;

public interface SolitaireProductView extends DataCallback<SolitaireProductPresenterContract> {
    void showProducts(List<SolitaireProductDataListBean.ContentBean> data);

}
