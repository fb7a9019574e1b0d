/*
 * Builds each staff request from the Retrofit API service and passes it through SimpleTransFormer,
 * returning the Flowable unsubscribed, so nothing runs until the presenter subscribes. The store
 * number and store name are read from the current UserSession at call time.
 */
package com.dorvolor.rider.modules.clerk._rider.model;

import com.dorvolor.rider.base.UserSession;
import com.dorvolor.rider.data.StoreStaffBean;
import com.dorvolor.rider.data.StoreStaffDetailsBean;
import com.dorvolor.rider.net.RetrofitUtil;
import com.dorvolor.rider.net.SimpleTransFormer;

import io.reactivex.Flowable;

import java.util.ArrayList;
import java.util.List;

public class StaffDataSourceImpl implements StaffDataSource {


    /**
     * The store number sent with the query is read from the current UserSession; pageNo and
     * pageSize pass straight through as the paging window.
     */
    @Override
    public Flowable<List<StoreStaffBean>> loadStaffList(String searchKey, int pageNo, int pageSize, String storeNo) {

        return RetrofitUtil
                .getApiService()
                .getStoreStaffList(searchKey, pageNo, pageSize, UserSession.getInstance().getUserInfo().getStoreNo())
                .compose(new SimpleTransFormer<List<StoreStaffBean>>(ArrayList.class));
    }

    @Override
    public Flowable<StoreStaffDetailsBean> getStaffDetails(int id) {

        return RetrofitUtil
                .getApiService()
                .getStoreStaffDetails(id)
                .compose(new SimpleTransFormer<StoreStaffDetailsBean>(StoreStaffDetailsBean.class));
    }


    /**
     * Passes delFlag and status through as given; either may be null, since RiderListPresenterImpl
     * sends status null for a delete and delFlag 0 for a status change.
     */
    @Override
    public Flowable<Object> modifyStaff2(Integer delFlag, Integer status, int id) {

        return RetrofitUtil
                .getApiService()
                .modifyStaff(delFlag, status, id)
                .compose(new SimpleTransFormer<Object>(Object.class));
    }

    @Override
    public Flowable<Object> addStaff2(String userName, String mobile, int type, int writeOffClerk, int refundAble, int solitaireAble) {

        return RetrofitUtil
                .getApiService()
                .addStaff(userName, mobile, type, writeOffClerk
                        , refundAble, solitaireAble, UserSession.getInstance().getUserInfo().getStoreNo())
                .compose(new SimpleTransFormer<Object>(Object.class));
    }

    @Override
    public Flowable<Object> editStaff2(String userName, String mobile, int type, int writeOffClerk, int refundAble, int solitaireAble, int id) {
        return RetrofitUtil
                .getApiService()
                .editStaff(userName, mobile, type, writeOffClerk
                        , refundAble, solitaireAble, id,
                        UserSession.getInstance().getUserInfo().getStoreNo(), UserSession.getInstance().getUserInfo().getStoreName())
                .compose(new SimpleTransFormer<Object>(Object.class));
    }


}
