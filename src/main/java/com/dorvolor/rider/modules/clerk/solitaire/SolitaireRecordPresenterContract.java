/*
 * Record presenter contract: filter by keyword, read a receiver phone by position, send
 * confirmTake for a position and load a title.
 */
package com.dorvolor.rider.modules.clerk.solitaire;

import com.dorvolor.rider.base.ExtendedViewCallback;

public interface SolitaireRecordPresenterContract extends ExtendedViewCallback {
    void setKeyword(String keyword);

    String getReceiverPhone2(int position);

    void confirmTake(int position);

    void loadTitle();

}
