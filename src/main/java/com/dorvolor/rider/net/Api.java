/*
 * Declares the HTTP endpoints the app calls as a Retrofit service interface, whose implementation
 * Retrofit generates at runtime from these annotations. Every path given in an annotation is an
 * absolute URL, so it is used as written and not joined to a base URL. Most methods are
 * form-encoded POSTs that return a Flowable of SimpleResponse wrapping a typed bean. No request is
 * sent until the Flowable is subscribed, and each new subscription sends it again. Three calls are
 * GETs, one of them a streaming download from a caller-supplied URL that returns a raw
 * ResponseBody, and three POSTs send a prebuilt RequestBody instead of form fields.
 */
package com.dorvolor.rider.net;

import com.dorvolor.rider.data.ArrivalConfirmBean;
import com.dorvolor.rider.data.ArrivalHistoryBean;
import com.dorvolor.rider.data.BusinessDaliyCountBean;
import com.dorvolor.rider.data.CanRefundGoodBean;
import com.dorvolor.rider.data.ChangeDeliveryRiderBean;
import com.dorvolor.rider.data.CheckOrderInfoBean;
import com.dorvolor.rider.data.ClerkHomeCardBean;
import com.dorvolor.rider.data.ClerkHomeOrderBean;
import com.dorvolor.rider.data.ClerkHomeStudyBean;
import com.dorvolor.rider.data.ClerkMessageBean;
import com.dorvolor.rider.data.CouponBean;
import com.dorvolor.rider.data.CouponCodeBean;
import com.dorvolor.rider.data.DaliyLineBean;
import com.dorvolor.rider.data.DeliVeryTypeBean;
import com.dorvolor.rider.data.DeliveryErrorBean;
import com.dorvolor.rider.data.ElmOrderDetailsBean;
import com.dorvolor.rider.data.GoodCategoryBean;
import com.dorvolor.rider.data.GoodsCountBean;
import com.dorvolor.rider.data.GoodsShareErCodeBean;
import com.dorvolor.rider.data.GrossDetailsBean;
import com.dorvolor.rider.data.LogisticsDeliveryBean;
import com.dorvolor.rider.data.LookLogisticsBean;
import com.dorvolor.rider.data.NextDayGoodsBean;
import com.dorvolor.rider.data.OrderBean;
import com.dorvolor.rider.data.OrderCenterDetailsBean;
import com.dorvolor.rider.data.OrderCenterRefundDetailsBean;
import com.dorvolor.rider.data.OrderCountInfoBean;
import com.dorvolor.rider.data.OrderGoodsBean;
import com.dorvolor.rider.data.PrinterBean;
import com.dorvolor.rider.data.RiderInfoBean;
import com.dorvolor.rider.data.RiderManagerBean;
import com.dorvolor.rider.data.RiderMessagerBean;
import com.dorvolor.rider.data.ScanInspectionBean;
import com.dorvolor.rider.data.SearchGoodList;
import com.dorvolor.rider.data.SelectStoreBean;
import com.dorvolor.rider.data.ShoppingGroupGoodsBean;
import com.dorvolor.rider.data.SolitaireActionAddGoodsBean;
import com.dorvolor.rider.data.SolitaireActionBean;
import com.dorvolor.rider.data.SolitaireActionCountBean;
import com.dorvolor.rider.data.SolitaireActionDetailsBean;
import com.dorvolor.rider.data.SolitaireBrowseRecordInfoBean;
import com.dorvolor.rider.data.SolitaireBrowseRecordListBean;
import com.dorvolor.rider.data.SolitaireBuyRecordInfoBean;
import com.dorvolor.rider.data.SolitaireBuyRecordListBean;
import com.dorvolor.rider.data.SolitaireGoodsBean;
import com.dorvolor.rider.data.SolitaireGoodsDetailsBean;
import com.dorvolor.rider.data.SolitaireOrderDataBean;
import com.dorvolor.rider.data.SolitairePermissionBean;
import com.dorvolor.rider.data.SolitaireProductDataListBean;
import com.dorvolor.rider.data.SolitaireRegistrationRecordInfoBean;
import com.dorvolor.rider.data.StoreInfoBean;
import com.dorvolor.rider.data.StoreOrderBean;
import com.dorvolor.rider.data.StoreStaffBean;
import com.dorvolor.rider.data.StoreStaffDetailsBean;
import com.dorvolor.rider.data.SubscribeManageBean;
import com.dorvolor.rider.data.SubscribePromotionBean;
import com.dorvolor.rider.data.TaskBean;
import com.dorvolor.rider.data.TaskCompletedBean;
import com.dorvolor.rider.data.TaskDetailsBean;
import com.dorvolor.rider.data.TaskRefundOrderBean;
import com.dorvolor.rider.data.ToStoreGroupBuyQ;
import com.dorvolor.rider.data.ToStoreOrderDetailsBean;
import com.dorvolor.rider.data.ToStoreRefundDetailsBean;
import com.dorvolor.rider.data.TotalRefundBean;
import com.dorvolor.rider.data.TransactionCountBean;
import com.dorvolor.rider.data.UserInfoBean;
import com.dorvolor.rider.data.VersionBean;
import com.dorvolor.rider.data.WorkHandleBean;

import io.reactivex.Flowable;
import io.reactivex.Observable;

import java.util.List;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

public interface Api {
    // 用户登录模块
    @POST("https://api.store.example/api/v1/horseman/sendAuthCode")
    @FormUrlEncoded
    Flowable<SimpleResponse<Object>> getCode(@Field("phone") String username, @Field("type") Integer type);

    /**
     * Sends the phone number with the code obtained through getCode above under the keys phone and
     * authCode; the reply's data is bound to a UserInfoBean.
     */
    @POST("https://api.store.example/api/v1/horseman/login")
    @FormUrlEncoded
    Flowable<SimpleResponse<UserInfoBean>> login(@Field("phone") String username, @Field("authCode") String code);

    /**
     * The id is a boxed Integer, so passing null sends a form with no fields at all rather than an
     * empty id.
     */
    @POST("https://api.store.example/api/v1/horseman/logout")
    @FormUrlEncoded
    Flowable<SimpleResponse<Object>> loginOut(@Field("id") Integer username);

    /**
     * Binds the same UserInfoBean as login, so both sign-in paths give callers one result type;
     * the password goes in the form body under pwd, not in the URL.
     */
    @POST("https://api.store.example/api/v1/horseman/loginByPwd")
    @FormUrlEncoded
    Flowable<SimpleResponse<UserInfoBean>> loginPassword(@Field("phone") String username, @Field("pwd") String code);

    /**
     * The three String arguments go out as phone, newPwd and code in that order, and any null one
     * is left out of the form rather than sent as an empty value.
     */
    @POST("https://api.store.example/api/v1/horseman/findPwdByCode")
    @FormUrlEncoded
    Flowable<SimpleResponse<Object>> forgetPassword(@Field("phone") String phone, @Field("newPwd") String newPwd, @Field("code") String code);

    @POST("https://api.store.example//api/v1/horseman/get")
    @FormUrlEncoded
    Flowable<SimpleResponse<UserInfoBean>> getPermission(@Field("empty") String code);

    /**
     * Posts under the systemuser path rather than the horseman path used by the other account
     * calls; the id is a boxed Integer and drops out when null.
     */
    @POST("https://api.store.example/api/v1/systemuser/updatePassword")
    @FormUrlEncoded
    Flowable<SimpleResponse<Object>> modifyPassWord(@Field("id") Integer phone, @Field("newPwd") String newPwd, @Field("oldPwd") String code);

    /**
     * Shares its update path with modifyStatus below; the two requests differ only in which keys
     * the form holds, phone and authCode here.
     */
    @POST("https://api.store.example/api/v1/horseman/update")
    @FormUrlEncoded
    Flowable<SimpleResponse<Object>> modifyPhone(@Field("phone") String username, @Field("authCode") String code);

    /**
     * status is a primitive int, so it is always in the form and cannot be left out; a value of 0
     * is sent as the text 0.
     */
    @POST("https://api.store.example/api/v1/horseman/update")
    @FormUrlEncoded
    Flowable<SimpleResponse<Object>> modifyStatus(@Field("status") int status);

    /**
     * Another call with one placeholder field; its reply binds to the same UserInfoBean type as
     * login and getPermission.
     */
    @POST("https://api.store.example/api/v1/horseman/findByHorseman")
    @FormUrlEncoded
    Flowable<SimpleResponse<UserInfoBean>> getUserInfo(@Field("empty") String code);

    /**
     * Posts only the chosen store number, under the storeNo key.
     */
    @POST("https://api.store.example/api/v1/horseman/switchStore")
    @FormUrlEncoded
    Flowable<SimpleResponse<Object>> selectStore(@Field("storeNo") String code);

    /**
     * Paged search: pageNum and pageSize are ints and always sent, a null searchInfo is dropped,
     * and allOnline goes out as the text true or false.
     */
    @POST("https://api.store.example/api/v1/horseman/findAllStore")
    @FormUrlEncoded
    Flowable<SimpleResponse<SelectStoreBean>> getDataToStoreName(@Field("searchInfo") String code, @Field("pageNum") int pageNum, @Field("pageSize") int pageSize, @Field("allOnline") boolean allOnline);

    // 骑手
    @POST("https://api.store.example/api/v1/horsemanandorder/findByHorsemanAndStatus")
    @FormUrlEncoded
    Flowable<SimpleResponse<List<TaskBean>>> getDoingTask(@Field("status") int username, @Field("pageNum") int code, @Field("pageSize") int pageSize);


    /**
     * The two ints are positional and go out as pageNum then pageSize, so (1, 20) asks for page 1
     * holding 20 items while swapping them to (20, 1) asks for page 20 holding one item.
     */
    @POST("https://api.store.example/api/v1/horsemanandorder/findSortingByHorseman")
    @FormUrlEncoded
    Flowable<SimpleResponse<List<TaskBean>>> getWaitPicking(@Field("pageNum") int username, @Field("pageSize") int code);

    /**
     * Same argument shape and reply type as getWaitPicking but a different path, so the two lists
     * come from separate endpoints.
     */
    @POST("https://api.store.example/api/v1/horsemanandorder/findWaitingByHorseman")
    @FormUrlEncoded
    Flowable<SimpleResponse<List<TaskBean>>> getWaitPickTask(@Field("pageNum") int username, @Field("pageSize") int code);

    /**
     * Takes the same status, pageNum and pageSize ints as the in-progress task query, but binds a
     * TaskCompletedBean wrapper instead of a bare List of TaskBean.
     */
    @POST("https://api.store.example/api/v1/horsemanandorder/findHisByHorsemanAndStatus")
    @FormUrlEncoded
    Flowable<SimpleResponse<TaskCompletedBean>> getCompleteTask(@Field("status") int username, @Field("pageNum") int code, @Field("pageSize") int pageSize);

    /**
     * Posts one orderNo; the payload is typed Object, so callers get no typed bean and work only
     * with the outer SimpleResponse.
     */
    @POST("https://api.store.example/api/v1/horsemanorder/getDeliveryTask")
    @FormUrlEncoded
    Flowable<SimpleResponse<Object>> recriveTask(@Field("orderNo") String code);

    @POST("https://api.store.example/api/v1/horsemanorder/cancelDeliveryTask")
    @FormUrlEncoded
    Flowable<SimpleResponse<Object>> cancelTask(@Field("orderNo") String code);

    /**
     * Looks up one order by number and binds a single TaskDetailsBean; the refund lookup below
     * takes the same key but returns a list.
     */
    @POST("https://api.store.example/api/v1/horsemanandorder/findOrderDetailByOrderNo")
    @FormUrlEncoded
    Flowable<SimpleResponse<TaskDetailsBean>> getTaskDetails(@Field("orderNo") String code);

    /**
     * Returns a List of TaskRefundOrderBean for one orderNo.
     */
    @POST("https://api.store.example/api/v1/horsemanandorder/findRefundOrderDetail")
    @FormUrlEncoded
    Flowable<SimpleResponse<List<TaskRefundOrderBean>>> findRefundOrderDetail(@Field("orderNo") String code);

    /**
     * getRiderDetails, getRiderManager and getRiderLeaderRiderDetails all bind the reply to
     * RiderManagerBean, each from its own path with its own keys.
     */
    @POST("https://api.store.example/api/v1/horseman/findDeliveryDetailByHorseman")
    @FormUrlEncoded
    Flowable<SimpleResponse<RiderManagerBean>> getRiderDetails(@Field("horsemanId") int horsemanId);

    /**
     * horsemanId is an int and always sent; a null storeNo drops that key.
     */
    @POST("https://api.store.example/api/v1/delivery/countHeadman")
    @FormUrlEncoded
    Flowable<SimpleResponse<RiderManagerBean>> getRiderManager(@Field("horsemanId") int horsemanId, @Field("storeNo") String storeNo);

    /**
     * Both arguments are boxed, so either can be null and then be left out; today is sent as a
     * number, not as true or false.
     */
    @POST("https://api.store.example/api/v1/delivery/countCourier")
    @FormUrlEncoded
    Flowable<SimpleResponse<RiderManagerBean>> getRiderLeaderRiderDetails(@Field("courierId") Integer courierId, @Field("today") Integer today);

    /**
     * Seven fields: status is boxed and omitted when null, while type, pageNum and pageSize are
     * ints and always sent. The reply binds to one TaskBean rather than a list, unlike the other
     * task queries.
     */
    @POST("https://api.store.example/api/v1/delivery/findDeliveryOrders")
    @FormUrlEncoded
    Flowable<SimpleResponse<TaskBean>> findDeliveryOrders(@Field("status") Integer status,
                                                     @Field("date") String date, @Field("type") int type,
                                                     @Field("keyWord") String keyWord, @Field("storeNo") String storeNo, @Field("pageNum") int pageNum, @Field("pageSize") int pageSize);


    /**
     * Posts only the order number under orderNo.
     */
    @POST("https://api.store.example/api/v1/delivery/appStoreCancel")
    @FormUrlEncoded
    Flowable<SimpleResponse<Object>> cancelSending(@Field("orderNo") String code);

    /**
     * lat and lng are doubles sent in Double.toString form, e.g. 31.2304 goes out as 31.2304 and
     * 30 as 30.0; as primitives they are never omitted.
     */
    @POST("https://api.store.example/api/v1/delivery/claimGoods")
    @FormUrlEncoded
    Flowable<SimpleResponse<Object>> takeTask(@Field("orderNo") String code, @Field("lat") double lat, @Field("lng") double lng);

    /**
     * Arguments are positional as orderNo, picUrl, type, remark, lat, lng; the picture travels as
     * a URL string, not as file bytes, and type is a String here while most endpoints take
     * numbers.
     */
    @POST("https://api.store.example/api/v1/delivery/confirmDelivery")
    @FormUrlEncoded
    Flowable<SimpleResponse<Object>> confirmDeliveryTask(@Field("orderNo") String orderNumber, @Field("picUrl") String imageUrl, @Field("type") String code, @Field("remark") String remark, @Field("lat") double lat, @Field("lng") double lng);

    /**
     * type is a boxed Integer, so a null type sends only orderNo.
     */
    @POST("https://api.store.example/api/v1/delivery/exception")
    @FormUrlEncoded
    Flowable<SimpleResponse<Object>> deliveryError(@Field("orderNo") String username, @Field("type") Integer bean);

    @GET
    @Streaming
    Observable<ResponseBody> downloadPicFromNet(@Url String fileUrl);

    /**
     * Three boxed Integers and one String; each null is left out, so a call with isStop set to
     * null sends only id, status and storeNo.
     */
    @POST("https://api.store.example/api/v1/horseman/changeHorsemanStatus")
    @FormUrlEncoded
    Flowable<SimpleResponse<Object>> RiderLeaderChanageRiderStatus(@Field("id") Integer phone, @Field("status") Integer code, @Field("isStop") Integer pwd, @Field("storeNo") String statusParam);

    /**
     * status is boxed and drops out when null, leaving only searchInfo in the form.
     */
    @POST("https://api.store.example/api/v1/horseman/getHorseman")
    @FormUrlEncoded
    Flowable<SimpleResponse<List<RiderInfoBean>>> getRiderLeaderRider(@Field("status") Integer phone, @Field("searchInfo") String code);

    /**
     * Sends a single searchInfo key and binds a List of StoreInfoBean.
     */
    @POST("https://api.store.example/api/v1/horseman/getUserStore")
    @FormUrlEncoded
    Flowable<SimpleResponse<List<StoreInfoBean>>> getRiderLeaderStore(@Field("searchInfo") String searchInfo);

    /**
     * A GET, so storeNo becomes a URL query parameter instead of a form field; a null storeNo is
     * left off the query string.
     */
    @GET("https://api.store.example/api/v1/dadaPeiSong/getPeisongReturn")
    Flowable<SimpleResponse<List<DeliveryErrorBean>>> getDeliveryError(@Query("storeNo") String code);

    /**
     * Uses the key keyword, where the other rider and store searches send searchInfo.
     */
    @POST("https://api.store.example/api/v1/horseman/findHorsemanByStoreNo")
    @FormUrlEncoded
    Flowable<SimpleResponse<List<RiderInfoBean>>> getRiderList(@Field("storeNo") String phone, @Field("keyword") String code);

    /**
     * Paging here uses the key pageNo, not pageNum; the key differs between endpoints, so paging
     * code copied from another method must keep the key this one declares.
     */
    @POST("https://api.store.example/api/v1/horseman/getStaffs")
    @FormUrlEncoded
    Flowable<SimpleResponse<List<StoreStaffBean>>> getStoreStaffList(@Field("param") String phone, @Field("pageNo") int pageNo, @Field("pageSize") int pageSize, @Field("storeNo") String storeNo);

    /**
     * id is a primitive int, so an id of 0 is still sent.
     */
    @POST("https://api.store.example/api/v1/horseman/findById")
    @FormUrlEncoded
    Flowable<SimpleResponse<StoreStaffDetailsBean>> getStoreStaffDetails(@Field("id") int id);

    /**
     * Nine fields, six of them ints: role, the three permission flags and id are primitives, so
     * every edit sends all of them, and a flag of 0 is sent as 0 rather than omitted.
     */
    @POST("https://api.store.example/api/v1/horseman/staff/edit")
    @FormUrlEncoded
    Flowable<SimpleResponse<Object>> editStaff(@Field("userName") String userName, @Field("telPhone") String telPhone, @Field("role") int role, @Field("writeOffClerk") int writeOffClerk, @Field("refundAble") int refundAble, @Field("solitaireAble") int solitaireAble, @Field("id") int id, @Field("storeNo") String storeNo, @Field("storeName") String storeName);

    /**
     * Same keys as editStaff without id and storeName; four ints sit side by side in the order
     * role, writeOffClerk, refundAble, solitaireAble, so argument order decides which flag gets
     * which value.
     */
    @POST("https://api.store.example/api/v1/horseman/addStaff")
    @FormUrlEncoded
    Flowable<SimpleResponse<Object>> addStaff(@Field("userName") String userName, @Field("telPhone") String telPhone, @Field("role") int role, @Field("writeOffClerk") int writeOffClerk, @Field("refundAble") int refundAble, @Field("solitaireAble") int solitaireAble, @Field("storeNo") String storeNo);

    /**
     * All three arguments are boxed, so any null one is dropped from the form.
     */
    @POST("https://api.store.example/api/v1/horseman/deleteStaff")
    @FormUrlEncoded
    Flowable<SimpleResponse<Object>> modifyStaff(@Field("isStopOrDelete") Integer code, @Field("isStop") Integer pwd, @Field("id") Integer phone);

    /**
     * Posts storeNo and binds a DeliVeryTypeBean.
     */
    @POST("https://api.store.example/api/v1/delivery/app/find/store/delivery/config")
    @FormUrlEncoded
    Flowable<SimpleResponse<DeliVeryTypeBean>> findStoreDeliveryType(@Field("storeNo") String phone);

    /**
     * Posts storeNo and binds a List of ChangeDeliveryRiderBean.
     */
    @POST("https://api.store.example/api/v1/horseman/app/findWorkingByStoreNo")
    @FormUrlEncoded
    Flowable<SimpleResponse<List<ChangeDeliveryRiderBean>>> findWorking(@Field("storeNo") String code);

    /**
     * type and userId are boxed, so a null userId sends only orderNo and type.
     */
    @POST("https://api.store.example/api/v1/delivery/app/createOrderBySelf")
    @FormUrlEncoded
    Flowable<SimpleResponse<Object>> changeDelivery(@Field("orderNo") String phone, @Field("type") Integer pwd, @Field("userId") Integer code);

    /**
     * Posts only the order number under orderNo.
     */
    @POST("https://api.store.example/api/v1/delivery/selfPickUp")
    @FormUrlEncoded
    Flowable<SimpleResponse<Object>> sureTake(@Field("orderNo") String phone);

    /**
     * horsemanId is an int and always sent; the reply binds to a List of RiderMessagerBean.
     */
    @POST("https://api.store.example/api/v1/horsemanpushmessage/findList")
    @FormUrlEncoded
    Flowable<SimpleResponse<List<RiderMessagerBean>>> getRiderMeaasge(@Field("horsemanId") int code);

    /**
     * Sends its argument under the same horsemanId key as getRiderMeaasge, but binds one
     * ClerkMessageBean instead of a list.
     */
    @POST("https://api.store.example/api/v1/pushmessage/findUptoDateMsg")
    @FormUrlEncoded
    Flowable<SimpleResponse<ClerkMessageBean>> getClerkMeaasge(@Field("horsemanId") int merchantId);

    @POST("https://api.store.example/api/v1/app/logistics/showInfo")
    @FormUrlEncoded
    Flowable<SimpleResponse<LogisticsDeliveryBean>> getLogisticsList(@Field("storeNo") String storeNo);

    /**
     * Posts storeNo and binds a PrinterBean.
     */
    @POST("https://api.store.example/api/v1/store/printer/get/store/printer")
    @FormUrlEncoded
    Flowable<SimpleResponse<PrinterBean>> getPrinterInfo(@Field("storeNo") String storeNo);

    /**
     * type is an int and always sent; realVersion and ignoreVersion are Strings and vanish from
     * the form when null.
     */
    @POST("https://api.store.example/api/v1/app/appupdate/getversion_new")
    @FormUrlEncoded
    Flowable<SimpleResponse<VersionBean>> checkVersion(@Field("realVersion") String realVersion, @Field("ignoreVersion") String ignoreVersion, @Field("type") int type);

    /**
     * Sends its single String argument under the key bean; the payload is typed Object.
     */
    @POST("https://api.store.example/api/v1/home/app/check")
    @FormUrlEncoded
    Flowable<SimpleResponse<Object>> upError(@Field("bean") String pushId);

    /**
     * Posts version with an int type that is always sent, binding the reply to the same
     * VersionBean as checkVersion.
     */
    @POST("https://api.store.example/api/v1/app/appupdate/getversionInfo")
    @FormUrlEncoded
    Flowable<SimpleResponse<VersionBean>> getVersionInfo(@Field("version") String version, @Field("type") int type);

    //门店

    @POST("https://api.store.example/api/v1/app/ordermanage/orderlist")
    @FormUrlEncoded
    Flowable<SimpleResponse<OrderBean>> getOrderList(@Field("storeNo") String storeNo, @Field("isPresale") Integer isPresale, @Field("status") Integer status, @Field("refund") Integer refund, @Field("isToday") Integer isToday, @Field("sortStatus") Integer sortStatus, @Field("expressType") Integer expressType, @Field("searchParam") String searchParam, @Field("platform") Integer platform, @Field("pageNum") int pageNum, @Field("pageSize") int pageSize);

    /**
     * Another placeholder empty field, which keeps this form-encoded call valid for Retrofit while
     * sending nothing of its own.
     */
    @POST("https://api.store.example//api/v1/app/common/bigcategory")
    @FormUrlEncoded
    Flowable<SimpleResponse<List<GoodCategoryBean>>> getGoodCategory(@Field("empty") String phone);

    /**
     * Posts storeNo and binds a single StoreInfoBean.
     */
    @POST("https://api.store.example/api/v1/app/store/getinfo")
    @FormUrlEncoded
    Flowable<SimpleResponse<StoreInfoBean>> getStoreInfo(@Field("storeNo") String phone);

    /**
     * 获取门店商品搜索列表
     */
    @POST("https://api.store.example/api/v1/app/product/search")
    @FormUrlEncoded
    Flowable<SimpleResponse<SearchGoodList>> searchStockList(@Field("storeNo") String phone, @Field("sellOut") Integer sellOut, @Field("multiParam") String multiParam, @Field("bigCategoryId") String bigCategoryId, @Field("productState") Integer productState, @Field("pageNum") int pageNum, @Field("pageSize") int pageSize);

    /**
     * 查询门店最后一次修改的经纬度
     */
    @POST("https://api.store.example/api/v1/app/store/storeaddress/review/get")
    @FormUrlEncoded
    Flowable<SimpleResponse<StoreInfoBean>> searchLastModify(@Field("storeNo") String phone);

    /**
     * The key is storeId rather than the storeNo used by most store calls, and whatever String is
     * passed goes out unchanged.
     */
    @POST("https://api.store.example/api/v1/order/getTodayStatisticByStoreId")
    @FormUrlEncoded
    Flowable<SimpleResponse<StoreOrderBean>> getStoreOrder(@Field("storeId") String phone);

    /**
     * The reply binds to the nested SearchGoodList.ListBean, the same type the stock and spec
     * updates below return.
     */
    @POST("https://api.store.example/api/v1/dynamicstock/default/price/stock")
    @FormUrlEncoded
    Flowable<SimpleResponse<SearchGoodList.ListBean>> getDefaultStockPrice(@Field("storeNo") String phone, @Field("productNo") String productNo);

    /**
     * upperOrLower is an int and always sent; the useSkuCode value is taken from the parameter
     * named email.
     */
    @POST("https://api.store.example//api/v1/app/product/updateUseSpec")
    @FormUrlEncoded
    Flowable<SimpleResponse<SearchGoodList.ListBean>> modifySpec(@Field("storeNo") String phone, @Field("productNo") String productNo, @Field("useSkuCode") String email, @Field("upperOrLower") int upperOrLower);

    /**
     * stock and price are Strings, so the caller controls their text exactly, e.g. a price of 9.90
     * is sent as 9.90 rather than a double's 9.9.
     */
    @POST("https://api.store.example/api/v1/app/product/updateStockOrPrice")
    @FormUrlEncoded
    Flowable<SimpleResponse<SearchGoodList.ListBean>> modifyStock(@Field("id") int phone, @Field("stock") String stock, @Field("price") String price);

    /**
     * longitude comes second and latitude third, the reverse of the lat then lng order in
     * takeTask; both doubles are always sent.
     */
    @POST("https://api.store.example/api/v1/app/store/update")
    @FormUrlEncoded
    Flowable<SimpleResponse<Object>> modifyStoreInfo(@Field("storeNo") String phone, @Field("longitude") double longitude, @Field("latitude") double latitude);

    /**
     * startPicking, completePicking and pickingCheck each post a lone orderNo to their own path;
     * nothing in this interface orders them, so any sequence between them is set by the caller.
     */
    @POST("https://api.store.example/api/v1/app/order/pickingOrder")
    @FormUrlEncoded
    Flowable<SimpleResponse<Object>> startPicking(@Field("orderNo") String orderNo);

    @POST("https://api.store.example/api/v1/app/order/completePicking")
    @FormUrlEncoded
    Flowable<SimpleResponse<Object>> completePicking(@Field("orderNo") String phone);

    @POST("https://api.store.example/api/v1/app/order/pickingCheck")
    @FormUrlEncoded
    Flowable<SimpleResponse<Object>> pickingCheck(@Field("orderNo") String phone);

    //订单列表
    @POST("https://api.store.example/api/v1/app/order/page")
    @FormUrlEncoded
    Flowable<SimpleResponse<OrderBean>> getOderCenterList(@Field("storeNo") String phone, @Field("isDelivery") Integer isPresale, @Field("statusParam") String statusParam, @Field("startTime") String startTime, @Field("platform") String platform,
                                                     @Field("param") String param, @Field("orderType") Integer orderType, @Field("isContainHome") String isContainHome, @Field("type") int type, @Field("pageNum") int pageNum, @Field("pageSize") int pageSize);

    /**
     * range is boxed, so passing null sends only storeNo and the two dates; the dates are plain
     * Strings, so their format is whatever the caller builds.
     */
    @POST("https://api.store.example/api/v1/order/statistics/app")
    @FormUrlEncoded
    Flowable<SimpleResponse<TransactionCountBean>> getSalesCount(@Field("storeNo") String phone, @Field("range") Integer type, @Field("startDate") String date, @Field("endDate") String date1);

    /**
     * Posts only the order number under orderNo.
     */
    @POST("https://api.store.example/api/v1/dadaPeiSong/app/order/confirm/goods")
    @FormUrlEncoded
    Flowable<SimpleResponse<Object>> sureReturn(@Field("orderNo") String phone);

    /**
     * orderNos is one String, so several order numbers must already be joined into it by the
     * caller; orderType is also sent as text.
     */
    @POST("https://api.store.example/api/v1/app/order/writeOffUserOrder")
    @FormUrlEncoded
    Flowable<SimpleResponse<Object>> checkOrderList(@Field("storeNo") String phone, @Field("orderNos") String orderNo, @Field("orderType") String invoiceType);

    /**
     * agree is a boxed Integer; a null leaves that key out of the form altogether.
     */
    @POST("https://api.store.example/api/v1/app/order/shopAssistandDealRefund")
    @FormUrlEncoded
    Flowable<SimpleResponse<Object>> checkRefund(@Field("refundId") String phone, @Field("agree") Integer operationPass, @Field("remark") String remark);

    @POST("https://api.store.example/api/v1/app/order/appWriteOffOrder")
    @FormUrlEncoded
    Flowable<SimpleResponse<Object>> checkOrder(@Field("orderNo") String orderNo);

    /**
     * A GET with four query parameters appended to the URL; type is an int and always present,
     * while the three Strings drop out when null.
     */
    @GET("https://api.store.example/api/v1/app/product/soldOut")
    Flowable<SimpleResponse<Boolean>> checkProductIsSaleOut(@Query("type") int type, @Query("activityId") String phone, @Query("productNo") String orderNo, @Query("accessToken") String password);

    /**
     * Posts only the order number under orderNo.
     */
    @POST("https://api.store.example/api/v1/app/order/writeOffElemeOrder")
    @FormUrlEncoded
    Flowable<SimpleResponse<Object>> checkElmOrder(@Field("orderNo") String phone);

    /**
     * getOrderDetails, getOrderCenterDetails and orderDetails post the same orderNo key to the
     * same detail path and differ only in the bean the reply is bound to.
     */
    @POST("https://api.store.example/api/v1/app/order/detail")
    @FormUrlEncoded
    Flowable<SimpleResponse<OrderGoodsBean>> getOrderDetails(@Field("orderNo") String orderNo);

    //订单中心

    @POST("https://api.store.example/api/v1/app/order/detail")
    @FormUrlEncoded
    Flowable<SimpleResponse<OrderCenterDetailsBean>> getOrderCenterDetails(@Field("orderNo") String phone);

    /**
     * Keyed by refundId, not orderNo, binding an OrderCenterRefundDetailsBean.
     */
    @POST("https://api.store.example/api/v1/app/order/refund/detail")
    @FormUrlEncoded
    Flowable<SimpleResponse<OrderCenterRefundDetailsBean>> getOrderCenterRefundDetails(@Field("refundId") String phone);

    /**
     * Sends secondaryOrderNo together with storeNo and binds an ElmOrderDetailsBean.
     */
    @POST("https://api.store.example/api/v1/app/order/getWriteOffOrderElemeOrder")
    @FormUrlEncoded
    Flowable<SimpleResponse<ElmOrderDetailsBean>> getElmOrderInfo(@Field("secondaryOrderNo") String secondaryOrderNo, @Field("storeNo") String storeNo);

    /**
     * Returns a List of LookLogisticsBean for one orderNo.
     */
    @POST("https://api.store.example/api/v1/order/orderdistribute")
    @FormUrlEncoded
    Flowable<SimpleResponse<List<LookLogisticsBean>>> getLookLogistics(@Field("orderNo") String code);

    /**
     * date is a String, so its format is left to the caller.
     */
    @POST("https://api.store.example/api/v1/order/statistics/presell")
    @FormUrlEncoded
    Flowable<SimpleResponse<List<GoodsCountBean>>> getGoodsCount(@Field("storeNo") String phone, @Field("date") String date);

    /**
     * Takes the same storeNo and date pair as getGoodsCount but binds a TotalRefundBean.
     */
    @POST("https://api.store.example/api/v1/order/statistics/refund")
    @FormUrlEncoded
    Flowable<SimpleResponse<TotalRefundBean>> getTotalRefundCount(@Field("storeNo") String phone, @Field("date") String date);

    /**
     * Prints one order by number, while batchPrintOrder below takes only a store number.
     */
    @POST("https://api.store.example/api/v1/app/order/printOrder")
    @FormUrlEncoded
    Flowable<SimpleResponse<Object>> printOrder(@Field("orderNo") String phone);

    @POST("https://api.store.example/api/v1/app/order/batchPrintOrder")
    @FormUrlEncoded
    Flowable<SimpleResponse<Object>> batchPrintOrder(@Field("storeNo") String phone);

    /**
     * Overloaded with the int version of getOrderCount further down: an Integer variable or null
     * as second argument binds here, while an int literal such as 1 picks the other overload,
     * because Java tries exact primitive matches before boxing.
     */
    @POST("https://api.store.example/api/v1/order/statistics/app/order/count")
    @FormUrlEncoded
    Flowable<SimpleResponse<OrderCountInfoBean>> getOrderCount(@Field("storeNo") String phone, @Field("range") Integer type);

    /**
     * Sends userId and storeNo and binds a CheckOrderInfoBean.
     */
    @POST("https://api.store.example/api/v1/app/order/scanQRCode")
    @FormUrlEncoded
    Flowable<SimpleResponse<CheckOrderInfoBean>> getCheckOrderInfoQRCode(@Field("userId") String userId, @Field("storeNo") String storeNo);

    /**
     * Binds the same CheckOrderInfoBean as the QR code lookup; here the first argument goes out as
     * code, so the two lookups differ only by path and key.
     */
    @POST("https://api.store.example/api/v1/app/order/pickCode")
    @FormUrlEncoded
    Flowable<SimpleResponse<CheckOrderInfoBean>> getCheckOrderInfoInput(@Field("code") String userId, @Field("storeNo") String storeNo);


    /**
     * Posts one orderNo and binds a CanRefundGoodBean.
     */
    @POST("https://api.store.example/api/v1/app/order/checkCanRefund")
    @FormUrlEncoded
    Flowable<SimpleResponse<CanRefundGoodBean>> getCanRefundGoodList(@Field("orderNo") String phone);

    /**
     * refundAll is a boxed Boolean sent as true or false, or omitted when null; refunds is a
     * single String, so any list of refund items must be turned into text by the caller first.
     */
    @POST("https://api.store.example/api/v1/app/order/storeRefund")
    @FormUrlEncoded
    Flowable<SimpleResponse<Object>> applyRefund(@Field("orderNo") String phone, @Field("refundAll") Boolean refundAll, @Field("refundMode") String refundMode, @Field("refunds") String refunds);

    /**
     * pageNo and pageSize are ints and always sent; a null search text drops productNoOrName.
     */
    @POST("https://api.store.example/api/v1/app/product/list")
    @FormUrlEncoded
    Flowable<SimpleResponse<SolitaireGoodsBean>> getAddBaseGoods(@Field("productNoOrName") String phone, @Field("pageNo") int pageNo, @Field("pageSize") int pageSize, @Field("storeNo") String storeNo);

    //社群

    @POST("https://api.store.example/api/v1/social/activity/app/list")
    @FormUrlEncoded
    Flowable<SimpleResponse<SolitaireActionBean>> getSolitaireActionInfo(@Field("status") String phone, @Field("activity") String activity, @Field("pageNo") int orderNo, @Field("pageSize") int pageNum, @Field("storeNo") String storeNo, @Field("activityLevel") String authType, @Field("socialType") Integer payType, @Field("activityType") String authCode);

    @POST("https://api.store.example/api/v1/social/activity/stock/list")
    @FormUrlEncoded
    Flowable<SimpleResponse<ToStoreGroupBuyQ>> getToStoreGroupButList(@Field("searchKey") String phone, @Field("type") Integer type, @Field("storeNo") String activity, @Field("deliverTime") String orderNo, @Field("status") Integer authType, @Field("pageSize") int pageNum, @Field("pageNum") int payType);

    /**
     * pageSize again comes before pageNum; orderStatus and refundStatus are boxed and drop out
     * when null, while both paging ints are always sent.
     */
    @POST("https://api.store.example/api/v1/social/app/order/list")
    @FormUrlEncoded
    Flowable<SimpleResponse<OrderBean>> getToStoreOrderList(@Field("searchParam") String phone, @Field("productName") String activity, @Field("orderDate") String orderNo, @Field("storeNo") String authType, @Field("orderStatus") Integer pageNum, @Field("refundStatus") Integer payType, @Field("pageSize") int authCode, @Field("pageNum") int data);

    /**
     * Keyed by refundId and binds a ToStoreRefundDetailsBean.
     */
    @POST("https://api.store.example//api/v1/social/app/order/refundDetail")
    @FormUrlEncoded
    Flowable<SimpleResponse<ToStoreRefundDetailsBean>> refundDetails(@Field("refundId") String phone);

    /**
     * Posts orderNo to the order detail path and binds a ToStoreOrderDetailsBean.
     */
    @POST("https://api.store.example//api/v1/app/order/detail")
    @FormUrlEncoded
    Flowable<SimpleResponse<ToStoreOrderDetailsBean>> orderDetails(@Field("orderNo") String phone);

    /**
     * activityId is an int, always sent with storeNo.
     */
    @POST("https://api.store.example/api/v1/social/activity/enroll/statistics")
    @FormUrlEncoded
    Flowable<SimpleResponse<SolitaireRegistrationRecordInfoBean>> getRegistrationRecordInfo(@Field("activityId") int activityId, @Field("storeNo") String storeNo);

    /**
     * The payload is a plain String rather than a bean; type is boxed and drops out when null.
     */
    @POST("https://api.store.example/api/v1/social/activity/enroll/qrcode")
    @FormUrlEncoded
    Flowable<SimpleResponse<String>> getERCode(@Field("storeNo") String storeNo, @Field("type") Integer type);

    /**
     * Binds the same SolitaireBuyRecordListBean as getBuyRecordList, so both record lists parse
     * into one type; the fourth and fifth arguments go out as pageSize and storeNo.
     */
    @POST("https://api.store.example/api/v1/social/activity/app/enroll/notes")
    @FormUrlEncoded
    Flowable<SimpleResponse<SolitaireBuyRecordListBean>> getRegistrationRecordList(@Field("activityId") int activityId, @Field("param") String param, @Field("pageNo") int condition, @Field("pageSize") int user_id, @Field("storeNo") String authCode);

    /**
     * Returns a String payload; activityId and type are ints and always sent.
     */
    @POST("https://api.store.example/api/v1/social/activity/app/copy/notes")
    @FormUrlEncoded
    Flowable<SimpleResponse<String>> copyBuyRecord(@Field("storeNo") String storeNo, @Field("activityId") int username, @Field("type") int condition, @Field("param") String param);

    /**
     * Three ints and a String; the third argument is sent as type and the last as storeNo,
     * whatever the parameter names say.
     */
    @POST("https://api.store.example/api/v1/social/activity/app/visit/statistics")
    @FormUrlEncoded
    Flowable<SimpleResponse<SolitaireBrowseRecordInfoBean>> getBrowseecordInfo(@Field("activityId") int activityId, @Field("socialType") int condition, @Field("type") int user_id, @Field("storeNo") String authCode);

    /**
     * Same argument shape as getRegistrationRecordList, with paging as pageNo and pageSize, but
     * binds a SolitaireProductDataListBean.
     */
    @POST("https://api.store.example/api/v1/social/activity/app/getproduct")
    @FormUrlEncoded
    Flowable<SimpleResponse<SolitaireProductDataListBean>> getProductDataList(@Field("activityId") int activityId, @Field("param") String param, @Field("pageNo") int condition, @Field("pageSize") int user_id, @Field("storeNo") String authCode);

    /**
     * Seven fields in fixed order; the last three arguments go out as storeNo, socialType and
     * productNo, and a null productNo drops that key.
     */
    @POST("https://api.store.example/api/v1/social/activity/app/visit")
    @FormUrlEncoded
    Flowable<SimpleResponse<SolitaireBrowseRecordListBean>> getBrowseRecordList(@Field("activityId") int activityId, @Field("pageNo") int condition, @Field("pageSize") int user_id, @Field("type") int authCode, @Field("storeNo") String param, @Field("socialType") int param2, @Field("productNo") String param3);

    /**
     * activityId, pageNo and pageSize are ints and always sent; the String argument goes out as
     * storeNo.
     */
    @POST("https://api.store.example/api/v1/social/activity/app/buy/notes")
    @FormUrlEncoded
    Flowable<SimpleResponse<SolitaireBuyRecordListBean>> getBuyRecordList(@Field("activityId") int activityId, @Field("pageNo") int condition, @Field("pageSize") int user_id, @Field("storeNo") String authCode);

    /**
     * Posts only activityId and binds a SolitaireActionCountBean.
     */
    @POST("https://api.store.example/api/v1/social/activity/app/statistics")
    @FormUrlEncoded
    Flowable<SimpleResponse<SolitaireActionCountBean>> getSolitaireActionCount(@Field("activityId") int phone);

    @POST("https://api.store.example/")
    @FormUrlEncoded
    Flowable<SimpleResponse<SolitaireBuyRecordInfoBean>> getBuyRecordInfo(@Field("activityId") int pageNo);

    /**
     * order is a String and drops out when null; the two int arguments go out as pageNo and
     * pageSize.
     */
    @POST("https://api.store.example/api/v1/social/activity/app/order/list")
    @FormUrlEncoded
    Flowable<SimpleResponse<SolitaireOrderDataBean>> getSolitaireActionData(@Field("activityId") int activityId, @Field("order") String order, @Field("pageNo") int condition, @Field("pageSize") int user_id);

    /**
     * The first argument is sent as product and the last as storeNo.
     */
    @POST("https://api.store.example/api/v1/social/activity/app/query/product")
    @FormUrlEncoded
    Flowable<SimpleResponse<SolitaireActionAddGoodsBean>> searchSolitaireActionAddGoods(@Field("product") String phone, @Field("pageNo") int condition, @Field("pageSize") int user_id, @Field("storeNo") String username);

    /**
     * The storeNo argument goes out under excludeSocialStoreNo; productType is an int and always
     * sent.
     */
    @POST("https://api.store.example/api/v1/app/social/product/page")
    @FormUrlEncoded
    Flowable<SimpleResponse<SolitaireGoodsBean>> getAddGoodsLibrary(@Field("productNoOrName") String productNoOrName, @Field("productType") int busId, @Field("pageNum") int pageIndex, @Field("pageSize") int pageSize, @Field("excludeSocialStoreNo") String storeNo);

    /**
     * Posts only activityId and binds a SolitaireActionDetailsBean.
     */
    @POST("https://api.store.example/api/v1/social/activity/app/info")
    @FormUrlEncoded
    Flowable<SimpleResponse<SolitaireActionDetailsBean>> getSolitaireActionDetails(@Field("activityId") int activityId);

    @POST("https://api.store.example/api/v1/social/activity/app/add")
    Flowable<SimpleResponse<Object>> newSolitaireAction(@Body RequestBody image);

    /**
     * Same caller-built body approach as newSolitaireAction, posted to the edit path instead of
     * the add path.
     */
    @POST("https://api.store.example/api/v1/social/activity/app/edit")
    Flowable<SimpleResponse<Object>> saveSolitaireAction(@Body RequestBody image);

    /**
     * status is sent as a String here, while the product batch calls use numbers.
     */
    @POST("https://api.store.example/api/v1/social/activity/app/toggleStatus")
    @FormUrlEncoded
    Flowable<SimpleResponse<Object>> solitaireActionUpOrOffLine(@Field("activityId") int activityId, @Field("status") String auto, @Field("storeNo") String storeNo);

    /**
     * The payload is a bare Integer rather than a bean.
     */
    @POST("https://api.store.example/api/v1/social/activity/enroll/pick")
    @FormUrlEncoded
    Flowable<SimpleResponse<Integer>> solitaireActionSureTake(@Field("enrollId") int enrollId);

    //门店品牌商品
    @POST("https://api.store.example/api/v1/app/social/store/product/page/store/product")
    @FormUrlEncoded
    Flowable<SimpleResponse<SolitaireGoodsBean>> getSolitaireGoodInfo(@Field("status") Integer status, @Field("productNoOrName") String productNoOrName, @Field("pageNum") int activityType, @Field("pageSize") int activityLevel, @Field("storeNo") String storeNo);

    /**
     * id is boxed, so passing null sends an empty form.
     */
    @POST("https://api.store.example/api/v1/app/social/store/product/get")
    @FormUrlEncoded
    Flowable<SimpleResponse<SolitaireGoodsDetailsBean>> getSolitaireGoodDetails(@Field("id") Integer activityId);

    /**
     * Eighteen form fields in a fixed order; the prices are doubles sent in Double.toString form,
     * so 12.5 goes out as 12.5 and 10 as 10.0, while the Integer fields such as limitCount and
     * sort drop out when null.
     */
    @POST("https://api.store.example/api/v1/app/social/store/product/edit")
    @FormUrlEncoded
    Flowable<SimpleResponse<Object>> saveSolitaireGoodInfo(@Field("id") Integer phone, @Field("socialProductName") String socialProductName,
                                                      @Field("subTitle") String subTitle, @Field("img") String img,
                                                      @Field("imgs") String imgs, @Field("shareTitle") String shareTitle,
                                                      @Field("shareImgs") String shareImgs, @Field("mallPrice") double mallPrice,
                                                      @Field("marketPrice") double marketPrice, @Field("limitCount") Integer limitCount,
                                                      @Field("status") Integer status, @Field("detail") String detail,
                                                      @Field("sort") Integer sort, @Field("storeNo") String storeNo,
                                                      @Field("productNo") String productNo, @Field("productName") String productName,
                                                      @Field("specType") int specType, @Field("weight") String weight);

    /**
     * Posts to a different host from every other call here, with a caller-built RequestBody and no
     * form encoding; the reply is still bound to SimpleResponse.
     */
    @POST("https://203.0.113.10/wmsapi/wms_gateway.aspx")
    Flowable<SimpleResponse<List<ScanInspectionBean>>> scanInspection(@Body RequestBody method);

    /**
     * Posts storeNo; the payload is typed Object.
     */
    @POST("https://api.store.example/api/v1/app/book/activity/checkAuth")
    @FormUrlEncoded
    Flowable<SimpleResponse<Object>> getSubscrbeAuth(@Field("storeNo") String phone);

    //    预约管理
    @POST("https://api.store.example/api/v1/app/book/activity/list")
    @FormUrlEncoded
    Flowable<SimpleResponse<SubscribeManageBean>> getSubscribeManageList(@Field("pageNum") int pageNum, @Field("pageSize") int pageSize, @Field("statusParam") String statusParam, @Field("storeNo") String storeNo);

    /**
     * activityId is an int and always sent with storeNo.
     */
    @POST("https://api.store.example/api/v1/app/book/activity/detail")
    @FormUrlEncoded
    Flowable<SimpleResponse<SubscribePromotionBean>> getSubscribePromotionData(@Field("activityId") int activityId, @Field("storeNo") String storeNo);

    /**
     * Binds the same SubscribeManageBean as the activity list above; a null activityName or
     * bookDate drops that key.
     */
    @POST("https://api.store.example/api/v1/app/book/order/list")
    @FormUrlEncoded
    Flowable<SimpleResponse<SubscribeManageBean>> getMySubscribeList(@Field("activityName") String activityName, @Field("bookDate") String bookDate, @Field("pageNum") int pageNum, @Field("pageSize") int pageSize, @Field("storeNo") String storeNo);

    /**
     * books is one String, so the whole booking list must be turned into text by the caller first.
     */
    @POST("https://api.store.example/api/v1/app/book/order/save")
    @FormUrlEncoded
    Flowable<SimpleResponse<Object>> sureSubscribe(@Field("activityId") int activityId, @Field("books") String books, @Field("storeNo") String storeNo);

    /**
     * ids is one String, so several ids must be joined by the caller; status is boxed and may be
     * left out, while type and newStatus are always sent.
     */
    @POST("https://api.store.example/api/v1/app/social/store/product/batch/upOrDown")
    @FormUrlEncoded
    Flowable<SimpleResponse<Object>> upOrDownSolitaireGood(@Field("status") Integer status, @Field("type") int type, @Field("ids") String ids, @Field("newStatus") int newStatus, @Field("storeNo") String storeNo);

    /**
     * Takes the same keys as upOrDownSolitaireGood apart from newStatus.
     */
    @POST("https://api.store.example/api/v1/app/social/store/product/batch/delete")
    @FormUrlEncoded
    Flowable<SimpleResponse<Object>> deleteSolitaireGood(@Field("status") Integer status, @Field("type") int type, @Field("ids") String ids, @Field("storeNo") String storeNo);

    /**
     * Here productNo is an int, unlike the String product numbers used by the other product calls.
     */
    @POST("https://api.store.example/api/v1/app/social/store/product/updateStock")
    @FormUrlEncoded
    Flowable<SimpleResponse<Object>> modifysolitaireProduct(@Field("activityId") int activityId, @Field("productNo") int productNo, @Field("stock") int stock, @Field("storeNo") String storeNo);

    /**
     * type is a String in this call.
     */
    @POST("https://api.store.example/api/v1/app/product/getForProduct")
    @FormUrlEncoded
    Flowable<SimpleResponse<NextDayGoodsBean>> searchNextDayGoodsList(@Field("storeNo") String userId, @Field("type") String shopId, @Field("productName") String productName, @Field("pageNo") int pageNo, @Field("pageSize") int pageSize);

    /**
     * Posts to the same path and keys as searchNextDayGoodsList, but with type as an int and the
     * reply bound to ShoppingGroupGoodsBean.
     */
    @POST("https://api.store.example/api/v1/app/product/getForProduct")
    @FormUrlEncoded
    Flowable<SimpleResponse<ShoppingGroupGoodsBean>> searchShoppingGroupGoodsList(@Field("storeNo") String userId, @Field("type") int shopId, @Field("productName") String productName, @Field("pageNo") int pageNo, @Field("pageSize") int pageSize);

    /**
     * The payload is a plain String rather than a bean.
     */
    @POST("https://api.store.example/api/v1/client/qrcode/getPoster")
    @FormUrlEncoded
    Flowable<SimpleResponse<String>> getSharePic(@Field("storeNo") String storeNo);

    /**
     * type is an int and always sent; the other three keys are Strings and drop out when null.
     */
    @POST("https://api.store.example/api/v1/qrCode/getProductDetailCode")
    @FormUrlEncoded
    Flowable<SimpleResponse<GoodsShareErCodeBean>> getProductDetailCode(@Field("activityId") String activityId, @Field("storeNo") String storeNo, @Field("productNo") String productNo, @Field("type") int type);

    /**
     * The currentPage argument goes out as pageNum.
     */
    @POST("https://api.store.example/api/v1/app/stockconfirm/findall")
    @FormUrlEncoded
    Flowable<SimpleResponse<ArrivalConfirmBean>> getArrivalConfirm(@Field("storeNo") String storeNo, @Field("bigCategoryId") String bigCategoryId, @Field("multiParam") String multiParam, @Field("pageNum") int currentPage, @Field("pageSize") int pageSize);

    /**
     * id is a String here, unlike the int ids in the staff and stock calls.
     */
    @POST("https://api.store.example/api/v1/app/stockconfirm/updatenoarrival")
    @FormUrlEncoded
    Flowable<SimpleResponse<Object>> editNoArrival(@Field("id") String id);

    /**
     * The id argument goes out as multiParam, not as an id key.
     */
    @POST("https://api.store.example/api/v1/app/stockconfirm/unarrivalrecord")
    @FormUrlEncoded
    Flowable<SimpleResponse<ArrivalHistoryBean>> getArrivalHistory(@Field("storeNo") String storeNo, @Field("multiParam") String id, @Field("pageNum") int currentPage, @Field("pageSize") int pageSize);

    /**
     * Two overloads share this path: this one sends explicit ids, and the one below sends the list
     * filter keys instead. Java picks by argument count, three here and six below.
     */
    @POST("https://api.store.example//api/v1/app/product/batchUpdateStock")
    @FormUrlEncoded
    Flowable<SimpleResponse<SearchGoodList.ListBean>> modifyStockBatch(@Field("storeNo") String storeNo, @Field("stock") String stock, @Field("ids") String ids);

    /**
     * This overload sends no ids key; sellOut is boxed and drops out when null, while productState
     * is an int and always sent.
     */
    @POST("https://api.store.example//api/v1/app/product/batchUpdateStock")
    @FormUrlEncoded
    Flowable<SimpleResponse<SearchGoodList.ListBean>> modifyStockBatch(@Field("multiParam") String multiParam, @Field("sellOut") Integer sellOut, @Field("bigCategoryId") String bigCategoryId, @Field("productState") int productState, @Field("storeNo") String storeNo, @Field("stock") String stock);

    /**
     * Takes the same arguments and binds the same bean as getBusinessDaliyCountDetails below; only
     * the path differs.
     */
    @POST("https://api.store.example/api/v1/order/statistics/app/data/analysis")
    @FormUrlEncoded
    Flowable<SimpleResponse<BusinessDaliyCountBean>> getBusinessDaliyCount(@Field("type") int type, @Field("storeNo") String storeNo, @Field("range") Integer dateType, @Field("startDate") String startDate, @Field("endDate") String endDate);

    @POST("https://api.store.example/api/v1/order/statistics/app/data/analysisDetail")
    @FormUrlEncoded
    Flowable<SimpleResponse<BusinessDaliyCountBean>> getBusinessDaliyCountDetails(@Field("type") int type, @Field("storeNo") String storeNo, @Field("range") Integer dateType, @Field("startDate") String startDate, @Field("endDate") String endDate);

    /**
     * Posts storeNo and binds a ClerkHomeCardBean.
     */
    @POST("https://api.store.example/api/v1/order/statistics/app/data/analysis/nextDayCount")
    @FormUrlEncoded
    Flowable<SimpleResponse<ClerkHomeCardBean>> getCardData(@Field("storeNo") String storeNo);

    /**
     * The int overload of getOrderCount, picked for an int literal; it posts to a different path
     * and binds ClerkHomeOrderBean instead of OrderCountInfoBean.
     */
    @POST("https://api.store.example/api/v1/order/statistics/app/data/analysis/getHomeOrderStatistics")
    @FormUrlEncoded
    Flowable<SimpleResponse<ClerkHomeOrderBean>> getOrderCount(@Field("storeNo") String storeNo, @Field("type") int type);

    /**
     * type is an int and always sent with storeNo.
     */
    @POST("https://api.store.example/api/v1/order/statistics/app/data/analysis/line")
    @FormUrlEncoded
    Flowable<SimpleResponse<DaliyLineBean>> getDaliyLine(@Field("storeNo") String storeNo, @Field("type") int type);

    /**
     * Returns a List of ClerkHomeStudyBean for one store.
     */
    @POST("https://api.store.example/api/v1/order/statistics/app/data/analysis/study/article")
    @FormUrlEncoded
    Flowable<SimpleResponse<List<ClerkHomeStudyBean>>> getStudyData(@Field("storeNo") String storeNo);

    /**
     * The argument named storeNo goes out as storeOrderType and the one named code as storeNo;
     * arguments are positional, so pass the order type second and the store number third.
     */
    @POST("https://api.store.example/api/v1/order/statistics/app/data/analysis/gross")
    @FormUrlEncoded
    Flowable<SimpleResponse<GrossDetailsBean>> getGrossDetailsInfo(@Field("type") int type, @Field("storeOrderType") String storeNo, @Field("storeNo") String code, @Field("range") Integer range, @Field("startDate") String startDate, @Field("endDate") String endDate);

    /**
     * pageNum and pageSize are ints and always sent; a null activityName or activityStatus is
     * dropped.
     */
    @POST("https://api.store.example/api/v1/app/coupon/couponCenter")
    @FormUrlEncoded
    Flowable<SimpleResponse<CouponBean>> searchCouponList(@Field("activityName") String activityName, @Field("activityStatus") String activityStatus, @Field("storeNo") String storeNo, @Field("pageNum") int pageNum, @Field("pageSize") int pageSize);

    @POST("https://api.store.example/api/v1/serv/workorder/isProcessing")
    @FormUrlEncoded
    Flowable<SimpleResponse<SimpleResponse>> searchIsHandling(@Field("orderNo") String orderNo, @Field("type") Integer type);

    /**
     * Sends content and storeNo as two Strings; the payload is typed Object.
     */
    @POST("https://api.store.example/api/v1/serv/workorder/type8/add")
    @FormUrlEncoded
    Flowable<SimpleResponse<Object>> applyModifyStorePhone(@Field("content") String content, @Field("storeNo") String storeNo);

    /**
     * All paging values are boxed Integers here, so a null pageNo or pageSize leaves it out,
     * unlike the int paging used elsewhere.
     */
    @POST("https://api.store.example/api/v1/serv/workorder/list")
    @FormUrlEncoded
    Flowable<SimpleResponse<WorkHandleBean>> getHandleList(@Field("status") Integer status, @Field("storeNo") String storeNo, @Field("pageNo") Integer pageNo, @Field("pageSize") Integer pageSize);

    /**
     * type is boxed; content is free text sent as it stands.
     */
    @POST("https://api.store.example/api/v1/serv/workorder/add")
    @FormUrlEncoded
    Flowable<SimpleResponse<Object>> applyWorkHandle(@Field("orderNo") String orderNo, @Field("type") Integer type, @Field("content") String content);

    /**
     * activityId is a String here, while most activity calls take an int.
     */
    @POST("https://api.store.example/api/v1/app/coupon/qrcode")
    @FormUrlEncoded
    Flowable<SimpleResponse<CouponCodeBean>> getCouponERcode(@Field("activityId") String activityId, @Field("storeNo") String storeNo);

    /**
     * Posts storeNo and binds a SolitairePermissionBean.
     */
    @POST("https://api.store.example/api/v1/social/activity/enroll/chains/getAuth")
    @FormUrlEncoded
    Flowable<SimpleResponse<SolitairePermissionBean>> isSolitairePermission(@Field("storeNo") String storeNo);

    /**
     * The payload is a bare Integer count rather than a bean.
     */
    @POST("https://api.store.example/api/v1/app/order/getUnPickupOrderNum")
    @FormUrlEncoded
    Flowable<SimpleResponse<Integer>> getUnPickupOrderNum(@Field("storeNo") String storeNo);

    /**
     * longitude then latitude, both always sent; orderNo is dropped when null, so a position can
     * be posted without an order.
     */
    @POST("https://api.store.example/api/v1/systemuserlocation/add")
    @FormUrlEncoded
    Flowable<SimpleResponse<Object>> uploadGPS(@Field("longitude") double longitude, @Field("latitude") double latitude, @Field("orderNo") String orderNo);

    /**
     * upperOrLower is boxed and drops out when null; skuNo and productNo are sent side by side.
     */
    @POST("https://api.store.example/api/v1/app/product/upperOrLower")
    @FormUrlEncoded
    Flowable<SimpleResponse<Object>> modifyUpOrDownOnly(@Field("skuNo") String skuNo, @Field("productNo") String productNo, @Field("upperOrLower") Integer upperOrLower, @Field("deliveryType") String deliveryType, @Field("storeNo") String storeNo);

    /**
     * Filter overload with seven arguments: it sends the list filter keys instead of SKU numbers,
     * and Java picks it over the four-argument version by argument count.
     */
    @POST("https://api.store.example/api/v1/app/product/batchUpperOrLower")
    @FormUrlEncoded
    Flowable<SimpleResponse<Object>> modifyUpOrDown(@Field("multiParam") String multiParam, @Field("sellOut") Integer sellOut, @Field("bigCategoryId") String bigCategoryId, @Field("productState") int productState, @Field("upperOrLower") Integer upperOrLower, @Field("deliveryType") String deliveryType, @Field("storeNo") String storeNo);

    /**
     * SKU overload: skuNos is one String, so several SKU numbers must be joined by the caller.
     */
    @POST("https://api.store.example/api/v1/app/product/batchUpperOrLower")
    @FormUrlEncoded
    Flowable<SimpleResponse<Object>> modifyUpOrDown(@Field("skuNos") String skuNos, @Field("upperOrLower") Integer upperOrLower, @Field("deliveryType") String deliveryType, @Field("storeNo") String storeNo);

    /**
     * Posts only the order number under orderNo.
     */
    @POST("https://api.store.example/api/v1/delivery/selftake")
    @FormUrlEncoded
    Flowable<SimpleResponse<Object>> selfCtstore(@Field("orderNo") String orderNo);

    /**
     * id is an int and always sent, while handleType and stock are boxed and drop out when null.
     */
    @POST("https://api.store.example/api/v1/app/order/lackstock")
    @FormUrlEncoded
    Flowable<SimpleResponse<Object>> lackStock(@Field("id") int id, @Field("handleType") Integer handleType, @Field("stock") Integer stock);

}
