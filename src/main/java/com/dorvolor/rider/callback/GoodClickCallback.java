/*
 * Listener receiving the clicked search-result good and its list position.
 */
package com.dorvolor.rider.callback;

import com.dorvolor.rider.data.SearchGoodList;

public interface GoodClickCallback {
     void onGoodClick(SearchGoodList.ListBean bean, int position);
}
