/*
 * Presenter contract for DoingSubscribePresenterImpl; it adds no members to ExtendedViewCallback.
 */
package com.dorvolor.rider.modules.clerk.subscribe.manage;

import com.dorvolor.rider.base.ExtendedViewCallback;

public interface DoingSubscribePresenter extends ExtendedViewCallback {
}
