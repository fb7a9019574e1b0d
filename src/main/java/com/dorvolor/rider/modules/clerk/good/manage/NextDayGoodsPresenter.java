/*
 * Presenter type for the next-day goods list; it adds nothing to ExtendedViewCallback.
 */
package com.dorvolor.rider.modules.clerk.good.manage;

import com.dorvolor.rider.base.ExtendedViewCallback;

public interface NextDayGoodsPresenter extends ExtendedViewCallback {

}
