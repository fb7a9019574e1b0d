/*
 * View contract for an action list screen: it shows errors and permission state, exposes paging,
 * keyword, and per-position ids and entries, and updates, filters or removes actions.
 */
package com.dorvolor.rider.modules.clerk.solitaire;

import com.dorvolor.rider.base.ExtendedViewCallback;
import com.dorvolor.rider.data.SolitaireActionBean;

public interface SolitaireActionView extends ExtendedViewCallback {

    void showError(String msg);

    int getIdAt(int position);

    int getPageNum();

    String getKeyword();

    void showPermission(Integer state);

    void updateAction(int id, String status);

    void setStatusFilter(int title);

    SolitaireActionBean.ContentBean getActionAt(int position);

    Integer getPermissionState();

    void removeAction(int id);
}
