/*
 * Receives the list of goods categories once they have loaded.
 */
package com.dorvolor.rider.modules.clerk.good.view;

import com.dorvolor.rider.data.GoodCategoryBean;

import java.util.List;

public interface GoodCategoryListener {
    void onCategoriesLoaded(List<GoodCategoryBean> data);
}
