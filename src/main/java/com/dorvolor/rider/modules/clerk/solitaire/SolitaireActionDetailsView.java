/*
 * Callbacks a details screen implements so its presenter can switch the loading state, hand over
 * the loaded action details and ask for a refresh.
 */
package com.dorvolor.rider.modules.clerk.solitaire;

import com.dorvolor.rider.base.DataCallback;
import com.dorvolor.rider.data.SolitaireActionDetailsBean;

public interface SolitaireActionDetailsView extends DataCallback<SolitaireActionDetailsPresenterContract> {

    void showLoading(boolean showLoading);

    void showActionDetails(SolitaireActionDetailsBean data);

    void refresh();
}
