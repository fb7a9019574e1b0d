package com.dorvolor.rider.modules.clerk._rider.model;

import com.dorvolor.rider.data.StoreStaffBean;
import com.dorvolor.rider.data.StoreStaffDetailsBean;

import d.a.d_2;

import java.util.List;

/**
 * Unlike RiderDataSource, these methods take no listener. They return the request object, so the
 * caller subscribes to it and handles the result.
 */
public interface StaffDataSource {

    d_2<List<StoreStaffBean>> loadStaffList(String searchKey, int pageNo, int pageSize, String storeNo);

    d_2<StoreStaffDetailsBean> getStaffDetails(int id);

    d_2<Object> addStaff2(String userName, String mobile, int type, int writeOffClerk, int refundAble, int solitaireAble);

    d_2<Object> editStaff2(String userName, String mobile, int type, int writeOffClerk, int refundAble, int solitaireAble, int id);

    d_2<Object> modifyStaff2(Integer delFlag, Integer status, int id);

}
