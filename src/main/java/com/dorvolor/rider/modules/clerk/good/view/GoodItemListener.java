/*
 * Tells its listener when a goods item is selected and when it changes.
 */
package com.dorvolor.rider.modules.clerk.good.view;

import com.dorvolor.rider.data.SearchGoodList;

public interface GoodItemListener {

    void onGoodSelected(SearchGoodList.ListBean good);

    void onGoodChanged(SearchGoodList.ListBean good);

}
