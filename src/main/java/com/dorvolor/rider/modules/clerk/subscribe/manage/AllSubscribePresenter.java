/*
 * Presenter contract for AllSubscribePresenterImpl; it adds no members to ExtendedViewCallback.
 */
package com.dorvolor.rider.modules.clerk.subscribe.manage;

import com.dorvolor.rider.base.ExtendedViewCallback;

public interface AllSubscribePresenter extends ExtendedViewCallback {
}
