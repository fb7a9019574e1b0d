/*
 * Presenter type for group-buy goods; it adds nothing to ExtendedViewCallback.
 */
package com.dorvolor.rider.modules.clerk.good.manage;

import com.dorvolor.rider.base.ExtendedViewCallback;

public interface ShoppingGroupGoodsPresenter extends ExtendedViewCallback {

}
