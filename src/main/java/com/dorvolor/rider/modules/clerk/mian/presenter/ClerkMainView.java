/*
 * Receives the clerk home presenter through DataCallback's onSuccess when the presenter is built,
 * then the study list and the failed delivery list, each as its request emits it.
 */
package com.dorvolor.rider.modules.clerk.mian.presenter;

import com.dorvolor.rider.base.DataCallback;
import com.dorvolor.rider.base.ViewCallback;
import com.dorvolor.rider.data.ClerkHomeStudyBean;
import com.dorvolor.rider.data.DeliveryErrorBean;

import java.util.List;

public interface ClerkMainView extends DataCallback<ViewCallback> {
    /**
     * 展示学习数据
     */
    void showStudyData(List<ClerkHomeStudyBean> list);

    /**
     * 显示最新的派送错误订单
     */
    void showDeliveryErrors(List<DeliveryErrorBean> list);

}
