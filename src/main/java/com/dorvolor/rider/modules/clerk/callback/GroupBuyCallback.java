package com.dorvolor.rider.modules.clerk.callback;

import com.dorvolor.rider.data.ToStoreGroupBuyQ;

/**
 * Reports a group-buy query result, and the address of the share picture that loadSharePic
 * loaded.
 */
public interface GroupBuyCallback {
    public void onGroupBuyQuery(ToStoreGroupBuyQ bean);
    public void onSharePicLoaded(String shareUrl);
}
