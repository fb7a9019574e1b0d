/*
 * Declares the solitaire backend calls the clerk module uses: goods search and library paging,
 * goods detail, save, listing status and deletion, action listing, creation, editing and going on
 * or off line, and browse, purchase and registration records. Each method returns an RxJava
 * Flowable carrying one response type, and the save, delete and status-change calls return
 * Flowable<Object>, so their reply gets no bean type. SolitaireApiImpl implements every method by
 * forwarding to the Retrofit service, adding the current store number to most requests. Paged
 * methods take a page number and a page size, and GoodsListPresenterImpl2 starts its pages at 1.
 */
package com.dorvolor.rider.modules.clerk.api;

import com.dorvolor.rider.data.EditSolitaireActionEntity;
import com.dorvolor.rider.data.SolitaireActionAddGoodsBean;
import com.dorvolor.rider.data.SolitaireActionBean;
import com.dorvolor.rider.data.SolitaireActionCountBean;
import com.dorvolor.rider.data.SolitaireActionDetailsBean;
import com.dorvolor.rider.data.SolitaireBrowseRecordInfoBean;
import com.dorvolor.rider.data.SolitaireBrowseRecordListBean;
import com.dorvolor.rider.data.SolitaireBuyRecordListBean;
import com.dorvolor.rider.data.SolitaireGoodsBean;
import com.dorvolor.rider.data.SolitaireGoodsDetailsBean;
import com.dorvolor.rider.data.SolitaireOrderDataBean;
import com.dorvolor.rider.data.SolitairePermissionBean;
import com.dorvolor.rider.data.SolitaireProductDataListBean;
import com.dorvolor.rider.data.SolitaireRegistrationRecordInfoBean;

import io.reactivex.Flowable;

public interface SolitaireApi {

    Flowable<SolitaireGoodsBean> getSolitaireGoodInfo2(Integer goodsId, String fuzzyName, int pageNum, int pageSize);

    /**
     * GoodsListPresenterImpl2 calls this when its type is not "lib", passing its keyword, which
     * starts as null until showMessage sets it.
     */
    Flowable<SolitaireGoodsBean> getAddBaseGoods2(String keyword, int pageNum, int pageSize);

    /**
     * Used in place of getAddBaseGoods2 when the presenter's type is "lib", with the same keyword
     * and paging.
     */
    Flowable<SolitaireGoodsBean> getAddGoodsLibrary2(String keyword, int pageNum, int pageSize);

    Flowable<SolitaireActionCountBean> getSolitaireActionCount(int id);

    Flowable<SolitaireOrderDataBean> getSolitaireActionData(int id, String fuzzyName, int pageNum, int pageSize);

    Flowable<SolitaireActionDetailsBean> getSolitaireActionDetails(int id);

    Flowable<Integer> solitaireActionSureTake(int id);

    Flowable<Object> upOrDownSolitaireGood2(Integer goodsId, int solitaireStoreId, String skuName, int status);

    Flowable<SolitaireGoodsDetailsBean> getSolitaireGoodDetails2(int goodsId);


    Flowable<Object> deleteSolitaireGood2(Integer goodsId, int type, String skuId);


    Flowable<Object> saveSolitaireGoodInfo2(Integer id, String name, String code, String spec, String brand
            , String imgUrl, String detailImage, double price, double equityPrice, Integer stock, Integer quantityLimit, String skuName
            , Integer type, String skuCode, String weight, int status, String length);


    Flowable<SolitaireBuyRecordListBean> getBuyRecordList2(int solitaireActionId, int pageNum, int pageSize);

    Flowable<SolitaireProductDataListBean> getProductDataList2(int actionId, String fuzzyName, int pageNum, int pageSize);

    /**
     * The implementation names its first two parameters type and channel, in that order, and
     * forwards both by position.
     */
    Flowable<SolitaireActionBean> getSolitaireActionInfo2(String channel, String type, int pageNum, int pageSize, String url, Integer status);

    Flowable<Object> upOrOffLineSolitaireAction(int solitaireActionId, String status);

    Flowable<SolitaireActionAddGoodsBean> searchSolitaireActionAddGoods2(String activityId, int pageNum, int pageSize);

    /**
     * Takes the same entity type as saveSolitaireAction2, and the implementation builds an
     * identical JSON body for both, calling a different service method.
     */
    Flowable<Object> newSolitaireAction2(EditSolitaireActionEntity entity);

    Flowable<Object> saveSolitaireAction2(EditSolitaireActionEntity entity);


    /**
     * The implementation reorders the paging arguments before the service call.
     */
    Flowable<SolitaireBrowseRecordInfoBean> getBrowseRecordInfo(int solitaireId, int page, int pagesize);

    Flowable<SolitaireBrowseRecordListBean> getBrowseRecordList2(int solitaireId, int page, int pagesize, int payed, int myShare, String fuzzyName);

    Flowable<SolitaireBuyRecordListBean> getRegistrationRecordList2(int solitaireId, String fuzzyName, int page, int pagesize);

    Flowable<SolitaireRegistrationRecordInfoBean> getRegistrationRecordInfo2(int buyId);

    Flowable<SolitairePermissionBean> checkPermission();

    Flowable<String> copyBuyRecord2(int solitaireId, int buyId, String nickName);
}
