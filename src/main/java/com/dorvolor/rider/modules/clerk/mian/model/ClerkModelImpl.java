/*
 * Builds the two clerk home requests, study data and failed deliveries, for a store number. Each
 * passes through a SimpleTransFormer and the Flowable is returned without subscribing;
 * ClerkMainPresenterImpl subscribes and keeps the resulting Disposable.
 */
package com.dorvolor.rider.modules.clerk.mian.model;

import com.dorvolor.rider.data.ClerkHomeStudyBean;
import com.dorvolor.rider.data.DeliveryErrorBean;
import com.dorvolor.rider.net.RetrofitUtil;
import com.dorvolor.rider.net.SimpleTransFormer;

import java.util.List;

import io.reactivex.Flowable;

public class ClerkModelImpl implements ClerkModel {
    /**
     * 获取学习数据
     */
    public Flowable<List<ClerkHomeStudyBean>> loadStudyData(String storeNo) {
        return RetrofitUtil.getApiService()
                .getStudyData(storeNo)
                .compose(new SimpleTransFormer(Object.class));
    }

    /**
     * 获取配送失败订单
     */
    public Flowable<List<DeliveryErrorBean>> loadDeliveryErrors(String storeNo) {
        return RetrofitUtil.getApiService()
                .getDeliveryError(storeNo)
                .compose(new SimpleTransFormer(Object.class));
    }
}
