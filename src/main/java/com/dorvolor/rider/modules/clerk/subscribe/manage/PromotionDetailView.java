/*
 * Screen contract for one promotion: showPromotion gets the loaded bean, and showDetails gets its
 * rows plus the buy-button type as operationStatus.
 */
package com.dorvolor.rider.modules.clerk.subscribe.manage;

import com.dorvolor.rider.base.DataCallback;
import com.dorvolor.rider.data.SubscribePromotionBean;

import java.util.List;

public interface PromotionDetailView extends DataCallback<PromotionDetailPresenter>{
    void showPromotion(SubscribePromotionBean promotion);
    void showDetails(List<SubscribePromotionBean.DetailVOSBean> detailList,int operationStatus);

}
