/*
 * Declares what a details screen can ask of its presenter: reload the details, change a count,
 * position or status, submit an action with receiver phone and remark, check the input, and read
 * or sort the loaded details.
 */
package com.dorvolor.rider.modules.clerk.solitaire;

import com.dorvolor.rider.base.ViewCallback;
import com.dorvolor.rider.data.SolitaireActionDetailsBean;

import java.util.List;

public interface SolitaireActionDetailsPresenterContract extends ViewCallback {
    void reloadDetails();

    void updateCount(int buyCount);

    void onPositionChanged(int finalChosenPosition);

    void onStatusChanged(int targetStatus);

    void onActionResult(int actionType, String receiverPhone, String remark);

    void finishPage();

    boolean checkInput(String phone, String remark);

    SolitaireActionDetailsBean getActionDetails();

    List<SolitaireActionDetailsBean.ListBean> sortItems(List<SolitaireActionDetailsBean.ListBean> data);

}
