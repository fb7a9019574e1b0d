/*
 * Callback the view implements to receive the loaded ClerkMessageBean.
 */
package com.dorvolor.rider.modules.clerk.message.view;

import com.dorvolor.rider.data.ClerkMessageBean;

public interface ClerkMessageCallback {

    void onMessageLoaded(ClerkMessageBean clerkMessageBean);
}
