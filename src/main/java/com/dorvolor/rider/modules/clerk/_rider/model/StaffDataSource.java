/*
 * Contract for staff requests that, unlike the rider data source, returns RxJava Flowables, so the
 * caller subscribes and owns the resulting disposables. The add, edit and modify calls emit an
 * untyped Object that only signals success.
 */
package com.dorvolor.rider.modules.clerk._rider.model;

import com.dorvolor.rider.data.StoreStaffBean;
import com.dorvolor.rider.data.StoreStaffDetailsBean;

import io.reactivex.Flowable;

import java.util.List;

public interface StaffDataSource {

    Flowable<List<StoreStaffBean>> loadStaffList(String searchKey, int pageNo, int pageSize, String storeNo);

    Flowable<StoreStaffDetailsBean> getStaffDetails(int id);

    Flowable<Object> addStaff2(String userName, String mobile, int type, int writeOffClerk, int refundAble, int solitaireAble);

    Flowable<Object> editStaff2(String userName, String mobile, int type, int writeOffClerk, int refundAble, int solitaireAble, int id);

    Flowable<Object> modifyStaff2(Integer delFlag, Integer status, int id);

}
