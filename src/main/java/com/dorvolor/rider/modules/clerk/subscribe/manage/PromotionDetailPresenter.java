/*
 * Presenter contract for PromotionDetailPresenterImpl; it adds nothing to ViewCallback.
 */
package com.dorvolor.rider.modules.clerk.subscribe.manage;

import com.dorvolor.rider.base.ViewCallback;

public interface PromotionDetailPresenter extends ViewCallback {

}
