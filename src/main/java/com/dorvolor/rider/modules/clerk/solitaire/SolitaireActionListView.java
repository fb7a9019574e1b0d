/*
 * View callback that receives a list of action entries; its DataCallback type argument is
 * SolitaireActionView, not a presenter contract.
 */
package com.dorvolor.rider.modules.clerk.solitaire;

import com.dorvolor.rider.base.DataCallback;
import com.dorvolor.rider.data.SolitaireActionBean;

import java.util.List;

public interface SolitaireActionListView extends DataCallback<SolitaireActionView> {
    void showActions(List<SolitaireActionBean.ContentBean> data);
}
