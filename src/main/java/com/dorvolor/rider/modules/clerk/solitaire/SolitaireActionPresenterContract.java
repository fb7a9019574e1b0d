/*
 * Presenter contract for the action orders list, adding a search keyword to the inherited
 * callbacks.
 */
package com.dorvolor.rider.modules.clerk.solitaire;

import com.dorvolor.rider.base.ExtendedViewCallback;

public interface SolitaireActionPresenterContract extends ExtendedViewCallback {
    void setKeyword(String keyword);

}
