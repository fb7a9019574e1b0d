package com.dorvolor.rider.modules.clerk.mian.model;

import com.dorvolor.rider.data.ClerkHomeStudyBean;
import com.dorvolor.rider.data.DeliveryErrorBean;
import com.dorvolor.rider.net.RetrofitUtil;
import com.dorvolor.rider.net.SimpleTransFormer;

import java.util.List;

import d.a.d_2;

public class ClerkModelImpl implements ClerkModel {
    /**
     * 获取学习数据
     */
    public d_2<List<ClerkHomeStudyBean>> loadStudyData(String storeNo) {
        return RetrofitUtil.getApiService()
                .getStudyData(storeNo)
                .a(new SimpleTransFormer(Object.class));
    }

    /**
     * 获取配送失败订单
     */
    public d_2<List<DeliveryErrorBean>> loadDeliveryErrors(String storeNo) {
        return RetrofitUtil.getApiService()
                .getDeliveryError(storeNo)
                .a(new SimpleTransFormer(Object.class));
    }
}
