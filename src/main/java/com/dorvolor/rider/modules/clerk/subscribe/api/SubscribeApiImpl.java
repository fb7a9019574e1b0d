/*
 * Builds the store's reservation requests. Each method asks the shared service from RetrofitUtil
 * for one endpoint and appends the store number of the current UserSession user. It then composes
 * the result through a SimpleTransFormer, given the class the response should be read as. The
 * methods keep no state of their own, and each call returns a new Flowable.
 */
package com.dorvolor.rider.modules.clerk.subscribe.api;

import com.dorvolor.rider.base.UserSession;
import com.dorvolor.rider.data.SubscribeManageBean;
import com.dorvolor.rider.data.SubscribePromotionBean;
import com.dorvolor.rider.net.RetrofitUtil;
import com.dorvolor.rider.net.SimpleTransFormer;

import io.reactivex.Flowable;

/**
 * <p>
 * 描述： 预约服务接口实现
 */
public class SubscribeApiImpl implements SubscribeApi {

    /**
     * The store number is read when this method builds the Flowable, not when it is subscribed, so
     * a change of user needs a fresh call.
     */
    public Flowable<Object> getSubscribeAuth() {
        return RetrofitUtil.getApiService()
                .getSubscrbeAuth(UserSession.getInstance().getUserInfo().getStoreNo())
                .compose(new SimpleTransFormer(Object.class));
    }

    public Flowable<SubscribeManageBean> getSubscribeManageList2(int page, int type, String deliveType) {
        return RetrofitUtil.getApiService()
                .getSubscribeManageList(page, type, deliveType, UserSession.getInstance().getUserInfo().getStoreNo())
                .compose(new SimpleTransFormer(SubscribeManageBean.class));
    }

    /**
     * Arguments go to the service in the order key, date, param, page, followed by the store
     * number. The response is read as the same SubscribeManageBean as getSubscribeManageList2.
     */
    public Flowable<SubscribeManageBean> getMySubscribeList2(String key, String date, int param, int page) {
        return RetrofitUtil.getApiService()
                .getMySubscribeList(key, date, param, page, UserSession.getInstance().getUserInfo().getStoreNo())
                .compose(new SimpleTransFormer(SubscribeManageBean.class));
    }

    public Flowable<SubscribePromotionBean> getSubscribePromotionData2(int id) {
        return RetrofitUtil.getApiService()
                .getSubscribePromotionData(id, UserSession.getInstance().getUserInfo().getStoreNo())
                .compose(new SimpleTransFormer(SubscribePromotionBean.class));
    }

    /**
     * The confirmation result is read as a plain Object, with the store number appended after id
     * and time.
     */
    public Flowable<Object> sureSubscribe2(int id, String time) {
        return RetrofitUtil.getApiService()
                .sureSubscribe(id, time, UserSession.getInstance().getUserInfo().getStoreNo())
                .compose(new SimpleTransFormer(Object.class));
    }
}
