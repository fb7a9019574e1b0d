/*
 * View callbacks for the action orders screen: one receives the accumulated order list, or null
 * for an empty later page, and the other the action count summary.
 */
package com.dorvolor.rider.modules.clerk.solitaire;

import com.dorvolor.rider.base.DataCallback;
import com.dorvolor.rider.data.SolitaireActionCountBean;
import com.dorvolor.rider.data.SolitaireOrderDataBean;

import java.util.List;

public interface SolitaireActionView2 extends DataCallback<SolitaireActionPresenterContract> {
    void showOrders(List<SolitaireOrderDataBean.ContentBean> data);

    void showActionCount(SolitaireActionCountBean data);

}
