/*
 * Callback through which a screen receives a single loaded gross-details bean.
 */
package com.dorvolor.rider.modules.clerk.count.view;

import com.dorvolor.rider.data.GrossDetailsBean;

public interface GrossDetailsView {
    void onGrossDetailsLoaded(GrossDetailsBean bean);
}
