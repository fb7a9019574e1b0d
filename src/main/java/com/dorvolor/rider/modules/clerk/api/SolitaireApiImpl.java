/*
 * Implements SolitaireApi by calling RetrofitUtil.getApiService() for each request and composing
 * the result with a SimpleTransFormer built for the expected response class. Most methods append
 * the store number of the current UserSession user; it is read when the method is called, not when
 * the returned Flowable is subscribed. Action create and save serialize an
 * EditSolitaireActionEntity with GsonUtil into a JSON body instead. modifySolitaireProduct,
 * getStoreErCode and getErCode are not declared in the interface, so callers need a
 * SolitaireApiImpl reference to use them.
 */
package com.dorvolor.rider.modules.clerk.api;

import android.text.TextUtils;

import com.dorvolor.rider.base.UserSession;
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
import com.dorvolor.rider.net.GsonUtil;
import com.dorvolor.rider.net.RetrofitUtil;
import com.dorvolor.rider.net.SimpleTransFormer;

import io.reactivex.Flowable;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Holds no fields, and every call fetches the service and session again, so any instance behaves
 * the same as another.
 */
public class SolitaireApiImpl implements SolitaireApi {

    @Override
    public Flowable<SolitaireGoodsBean> getSolitaireGoodInfo2(Integer goodsId, String fuzzyName, int pageNum, int pageSize) {
        // The store number goes last, after the paging values, and goodsId is boxed so a null can
        // be forwarded as is.
        return RetrofitUtil.getApiService().getSolitaireGoodInfo(goodsId, fuzzyName, pageNum, pageSize,
                UserSession.getInstance().getUserInfo().getStoreNo())
                .compose(new SimpleTransFormer<>(SolitaireGoodsBean.class));
    }

    @Override
    public Flowable<SolitaireGoodsBean> getAddBaseGoods2(String keyword, int pageNum, int pageSize) {
        return RetrofitUtil.getApiService().getAddBaseGoods(keyword, pageNum, pageSize,
                UserSession.getInstance().getUserInfo().getStoreNo())
                .compose(new SimpleTransFormer<>(SolitaireGoodsBean.class));
    }

    @Override
    public Flowable<SolitaireGoodsBean> getAddGoodsLibrary2(String keyword, int pageNum, int pageSize) {
        // Same shape as getAddBaseGoods2, but it calls the library method with the literal 4
        // inserted after the keyword, which callers cannot change.
        return RetrofitUtil.getApiService().getAddGoodsLibrary(keyword, 4, pageNum, pageSize,
                UserSession.getInstance().getUserInfo().getStoreNo())
                .compose(new SimpleTransFormer<>(SolitaireGoodsBean.class));
    }

    @Override
    public Flowable<SolitaireActionCountBean> getSolitaireActionCount(int id) {
        // Unlike the goods calls above, this method and the next three send no store number, only
        // the ids and paging values given.
        return RetrofitUtil.getApiService().getSolitaireActionCount(id)
                .compose(new SimpleTransFormer<>(SolitaireActionCountBean.class));
    }

    @Override
    public Flowable<SolitaireOrderDataBean> getSolitaireActionData(int id, String fuzzyName, int pageNum, int pageSize) {
        return RetrofitUtil.getApiService().getSolitaireActionData(id, fuzzyName, pageNum, pageSize)
                .compose(new SimpleTransFormer<>(SolitaireOrderDataBean.class));
    }

    @Override
    public Flowable<SolitaireActionDetailsBean> getSolitaireActionDetails(int id) {
        return RetrofitUtil.getApiService().getSolitaireActionDetails(id)
                .compose(new SimpleTransFormer<>(SolitaireActionDetailsBean.class));
    }

    @Override
    public Flowable<Integer> solitaireActionSureTake(int id) {
        // The reply is typed as Integer, so subscribers get a boxed number rather than a bean.
        return RetrofitUtil.getApiService().solitaireActionSureTake(id)
                .compose(new SimpleTransFormer<>(Integer.class));
    }

    @Override
    public Flowable<Object> upOrDownSolitaireGood2(Integer goodsId, int solitaireStoreId, String skuName, int status) {
        // status is an int here, whereas upOrOffLineSolitaireAction takes its status as a String.
        return RetrofitUtil.getApiService().upOrDownSolitaireGood(goodsId, solitaireStoreId, skuName, status,
                UserSession.getInstance().getUserInfo().getStoreNo())
                .compose(new SimpleTransFormer<>(Object.class));
    }

    @Override
    public Flowable<SolitaireGoodsDetailsBean> getSolitaireGoodDetails2(int goodsId) {
        // Sends only goodsId, with no store number.
        return RetrofitUtil.getApiService().getSolitaireGoodDetails(goodsId)
                .compose(new SimpleTransFormer<>(SolitaireGoodsDetailsBean.class));
    }

    /**
     * Not part of SolitaireApi; it forwards the action id, goods id and value to
     * modifysolitaireProduct, followed by the store number.
     */
    public Flowable<Object> modifySolitaireProduct(int actionId, int goodsId, int value) {
        return RetrofitUtil.getApiService().modifysolitaireProduct(actionId, goodsId, value,
                UserSession.getInstance().getUserInfo().getStoreNo())
                .compose(new SimpleTransFormer<>(Object.class));
    }

    @Override
    public Flowable<Object> deleteSolitaireGood2(Integer goodsId, int type, String skuId) {
        // goodsId is a boxed Integer and skuId a String; both are forwarded in order, followed by
        // the store number.
        return RetrofitUtil.getApiService().deleteSolitaireGood(goodsId, type, skuId,
                UserSession.getInstance().getUserInfo().getStoreNo())
                .compose(new SimpleTransFormer<>(Object.class));
    }

    @Override
    public Flowable<Object> saveSolitaireAction2(EditSolitaireActionEntity body) {
        // The whole entity is serialized into a UTF-8 JSON body and no store number is added, so
        // the request carries only what the entity holds.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), GsonUtil.toJson(body));
        return RetrofitUtil.getApiService().saveSolitaireAction(requestBody)
                .compose(new SimpleTransFormer<>(Object.class));
    }

    @Override
    public Flowable<Object> saveSolitaireGoodInfo2(Integer goodsId, String name, String code, String spec, String brand
            , String imgUrl, String detailImage, double price, double equityPrice, Integer stock, Integer quantityLimit, String skuName
            , Integer type, String skuCode, String weight, int status, String length) {
        // The store number is inserted between type and skuCode, so the argument order here
        // differs from this method's own parameter list; keep both in step when adding fields.
        return RetrofitUtil.getApiService().saveSolitaireGoodInfo(goodsId, name, code, spec, brand
                , imgUrl, detailImage, price, equityPrice, stock, quantityLimit, skuName, type,
                UserSession.getInstance().getUserInfo().getStoreNo(), skuCode, weight, status, length)
                .compose(new SimpleTransFormer<>(Object.class));
    }


    @Override
    public Flowable<SolitaireBuyRecordListBean> getBuyRecordList2(int solitaireActionId, int pageNum, int pageSize) {
        return RetrofitUtil.getApiService().getBuyRecordList(solitaireActionId, pageNum, pageSize,
                UserSession.getInstance().getUserInfo().getStoreNo())
                .compose(new SimpleTransFormer<>(SolitaireBuyRecordListBean.class));
    }

    @Override
    public Flowable<SolitaireProductDataListBean> getProductDataList2(int actionId, String fuzzyName, int pageNum, int pageSize) {
        return RetrofitUtil.getApiService().getProductDataList(actionId, fuzzyName, pageNum, pageSize,
                UserSession.getInstance().getUserInfo().getStoreNo())
                .compose(new SimpleTransFormer<>(SolitaireProductDataListBean.class));
    }

    @Override
    public Flowable<SolitaireActionBean> getSolitaireActionInfo2(String type, String channel, int pageNum, int pageSize, String url, Integer status) {
        // The first two arguments go through in the order received. The url is also sent as its
        // own argument, and any url other than null or "PLATFORM", for example "STORE", makes the
        // final argument an empty string.
        return RetrofitUtil.getApiService().getSolitaireActionInfo(type, channel, pageNum, pageSize,
                UserSession.getInstance().getUserInfo().getStoreNo(), url, status
                , url == null || TextUtils.equals(url, "PLATFORM") ? "STORE" : "")//第五个参数为空或为 PLATFORM 时传 STORE
                .compose(new SimpleTransFormer<>(SolitaireActionBean.class));
    }

    public Flowable<String> getStoreErCode() {
        // Not in the interface; calls getERCode with a null action id, the same service method
        // getErCode uses with an id.
        return RetrofitUtil.getApiService().getERCode(UserSession.getInstance().getUserInfo().getStoreNo(),null)
                .compose(new SimpleTransFormer<>(String.class));
    }

    @Override
    public Flowable<Object> upOrOffLineSolitaireAction(int solitaireActionId, String status) {
        return RetrofitUtil.getApiService().solitaireActionUpOrOffLine(solitaireActionId, status,
                UserSession.getInstance().getUserInfo().getStoreNo())
                .compose(new SimpleTransFormer<>(Object.class));
    }

    @Override
    public Flowable<SolitaireActionAddGoodsBean> searchSolitaireActionAddGoods2(String donationName, int pageNum, int pageSize) {
        // The parameter named donationName here is the interface's activityId, and it is forwarded
        // as the first argument.
        return RetrofitUtil.getApiService().searchSolitaireActionAddGoods(donationName, pageNum, pageSize,
                UserSession.getInstance().getUserInfo().getStoreNo())
                .compose(new SimpleTransFormer<>(SolitaireActionAddGoodsBean.class));
    }

    @Override
    public Flowable<Object> newSolitaireAction2(EditSolitaireActionEntity entity) {
        // Builds the same JSON body as saveSolitaireAction2 but calls newSolitaireAction instead.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), GsonUtil.toJson(entity));
        return RetrofitUtil.getApiService().newSolitaireAction(body)
                .compose(new SimpleTransFormer<>(Object.class));
    }

    @Override
    public Flowable<SolitaireBrowseRecordInfoBean> getBrowseRecordInfo(int solitaireId, int page, int pagesize) {
        // The service method takes page size before page, so the two are swapped on the way.
        // Reversing them would ask for page 20 of size 2 instead of page 2 of size 20.
        return RetrofitUtil.getApiService().getBrowseecordInfo(solitaireId, pagesize, page,
                UserSession.getInstance().getUserInfo().getStoreNo())
                .compose(new SimpleTransFormer<>(SolitaireBrowseRecordInfoBean.class));
    }

    @Override
    public Flowable<SolitaireBrowseRecordListBean> getBrowseRecordList2(int solitaireId, int page, int pagesize, int payed, int myShare, String fuzzyName) {
        // The order differs from this method's parameters: payed comes second, then pagesize
        // before page, then the store number, myShare and fuzzyName.
        return RetrofitUtil.getApiService().getBrowseRecordList(solitaireId, payed, pagesize, page,
                UserSession.getInstance().getUserInfo().getStoreNo(), myShare, fuzzyName)
                .compose(new SimpleTransFormer<>(SolitaireBrowseRecordListBean.class));
    }

    @Override
    public Flowable<SolitaireBuyRecordListBean> getRegistrationRecordList2(int solitaireId, String fuzzyName, int page, int pagesize) {
        // Here page precedes pagesize, unlike the two browse-record calls above.
        return RetrofitUtil.getApiService().getRegistrationRecordList(solitaireId, fuzzyName, page, pagesize,
                UserSession.getInstance().getUserInfo().getStoreNo())
                .compose(new SimpleTransFormer<>(SolitaireBuyRecordListBean.class));
    }

    @Override
    public Flowable<SolitaireRegistrationRecordInfoBean> getRegistrationRecordInfo2(int buyId) {
        return RetrofitUtil.getApiService().getRegistrationRecordInfo(buyId, UserSession.getInstance().getUserInfo().getStoreNo())
                .compose(new SimpleTransFormer<>(SolitaireRegistrationRecordInfoBean.class));
    }

    @Override
    public Flowable<SolitairePermissionBean> checkPermission() {
        // The only input is the current store number.
        return RetrofitUtil.getApiService().isSolitairePermission(UserSession.getInstance().getUserInfo().getStoreNo())
                .compose(new SimpleTransFormer<>(SolitairePermissionBean.class));
    }

    @Override
    public Flowable<String> copyBuyRecord2(int solitaireId, int buyId, String nickName) {
        // The store number goes first here rather than last.
        return RetrofitUtil.getApiService().copyBuyRecord(UserSession.getInstance().getUserInfo().getStoreNo(),
                solitaireId, buyId, nickName)
                .compose(new SimpleTransFormer<>(String.class));
    }
    public Flowable<String> getErCode(Integer solitaireActionId) {
        // Not in the interface; with a null solitaireActionId it sends exactly what getStoreErCode
        // sends.
        return RetrofitUtil.getApiService().getERCode(UserSession.getInstance().getUserInfo().getStoreNo(),solitaireActionId)
                .compose(new SimpleTransFormer<>(String.class));
    }
}
