/*
 * Delivers a goods search result, or an error code if the search failed.
 */
package com.dorvolor.rider.modules.clerk.good.view;

import com.dorvolor.rider.data.SearchGoodList;

public interface SearchGoodListener {
    void onSearchGoodList(SearchGoodList mSearchGoodList);

    void onSearchError(Integer errorCode);
}
