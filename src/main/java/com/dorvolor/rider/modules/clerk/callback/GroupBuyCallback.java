package com.dorvolor.rider.modules.clerk.callback;

import com.dorvolor.rider.data.ToStoreGroupBuyQ;

/**
 * Reports a group-buy query result, or a failure message in its place.
 */
public interface GroupBuyCallback {
    public void onGroupBuyQuery(ToStoreGroupBuyQ bean);
    public void onGroupBuyError(String msg);
}
