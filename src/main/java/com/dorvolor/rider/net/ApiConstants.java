/*
 * Central table of server endpoint URLs, mini-program page paths and HTTP client limits, plus
 * helpers that turn stored paths into full URLs. Most endpoint constants are BASE_URL joined with
 * a relative path, so the host is set in one place; ERROR_UP_1 and SCANINSPECTION are built on
 * other hosts instead. getImageUrl and getVideoUrl return absolute http(s) links untouched and
 * prefix relative ones, while redirect swaps the scheme, host and port of any URL for those of the
 * rider.backend system property, keeping the path and query.
 */
package com.dorvolor.rider.net;

import android.text.TextUtils;

import okhttp3.HttpUrl;

import com.dorvolor.rider.Defaults;

public class ApiConstants {

    public static final int WECHARIDTYPE = Defaults.zero;


    public static final String WECHARID = "YOUR_WECHAT_MINI_PROGRAM_ID";
    /**
     * These page paths end in '?' so a caller can append a query string straight onto them; they
     * carry no host, unlike the endpoint constants below.
     */
    public static final String WECHARURLTOHOME = "pages/home/main?";
    public static final String WECHARURLTOGOOD = "pages/mainPages/groupProduct/main?";
    public static final String WECHARURLTOGOODPINTUAN = "pages/groupbuy/productdetail/main?";
    public static final String WECHARURLTOACTION = "pages/mainPages/actDetail/main?";
    public static final String WECHAT_SHARE_COUPON = "pages/subPages/scanGetCoupon/main?";
    /**
     * These two end in 'storeNo=', so the caller appends only the store number value; for example
     * WECHARURLNEW + "123" gives pages/mainPages/groupBuying/main?storeNo=123.
     */
    public static final String WECHAT_URL_TO_ACTIVE_LIST_ = "pages/mainPages/actList/main?storeNo=";
    public static final String WECHARURLNEW = "pages/mainPages/groupBuying/main?storeNo=";

    /**
     * Every constant written as BASE_URL + "..." is a compile-time constant, so javac inlines its
     * text into the classes that read it; after changing BASE_URL, recompile those callers too, or
     * rewrite URLs at run time through redirect. BASE_URL ends in '/', and getVideoUrl relies on
     * that when it appends a relative path.
     */
    public static final String BASE_URL = "https://adminapi.shop.example/";
    /**
     * Prefix that getImageUrl puts before relative image paths; absolute http links never get it.
     */
    public static final String IMAGE_PATH = "";
    /**
     * A host separate from BASE_URL; ERROR_UP_1 is built on it, so it does not move when BASE_URL
     * changes.
     */
    public static final String ERROR_UP = "https://sitadminapi.shop.example/";
    public static final String ERROR_UP_1 = ERROR_UP + "api/v1/home/app/check";
    public static final String getCode = BASE_URL + "api/v1/horseman/sendAuthCode";
    public static final String FORGETPASSWORD = BASE_URL + "api/v1/horseman/findPwdByCode";
    public static final String LOGIN = BASE_URL + "api/v1/horseman/login";
    public static final String LOGINPASSWORD = BASE_URL + "api/v1/horseman/loginByPwd";
    public static final String GETUSERINFO = BASE_URL + "api/v1/horseman/findByHorseman";
    public static final String MODIFYUSERINFOR = BASE_URL + "api/v1/horseman/update";
    public static final String CANCELSENDING = BASE_URL + "api/v1/delivery/appStoreCancel";
    public static final String GETRIDERDETAILS = BASE_URL + "api/v1/horseman/findDeliveryDetailByHorseman";
    public static final String GETSTOREORDER = BASE_URL + "api/v1/order/getTodayStatisticByStoreId";
    public static final String CHECKREFUND = BASE_URL + "api/v1/app/order/shopAssistandDealRefund";
    public static final String CHANGEDELIVERY = BASE_URL + "api/v1/delivery/app/createOrderBySelf";
    /**
     * GETRIDERLIST, GETRIDERLEADERRIDER and GETRIDERLEADERSTORE sit under api/v1/horseman, while
     * GETRIDERMANAGER and GETRIDERLEADERRIDERDETAILS use api/v1/delivery, so the constant name
     * alone does not show which path group answers.
     */
    public static final String GETRIDERLIST = BASE_URL + "api/v1/horseman/findHorsemanByStoreNo";
    public static final String GETRIDERMANAGER = BASE_URL + "api/v1/delivery/countHeadman";
    public static final String GETRIDERLEADERRIDER = BASE_URL + "api/v1/horseman/getHorseman";
    public static final String GETRIDERLEADERSTORE = BASE_URL + "api/v1/horseman/getUserStore";
    public static final String GETRIDERLEADERRIDERDETAILS = BASE_URL + "api/v1/delivery/countCourier";
    public static final String RIDERLEADERCHANGERIDERSTATUS = BASE_URL + "api/v1/horseman/changeHorsemanStatus";
    public static final String GETORDERDETAILS = BASE_URL + "api/v1/app/order/detail";
    public static final String LOGINOUT = BASE_URL + "api/v1/horseman/logout";
    public static final String UPLOADGPS = BASE_URL + "api/v1/systemuserlocation/add";
    public static final String FINDWORKING = BASE_URL + "api/v1/horseman/app/findWorkingByStoreNo";
    public static final String FINDSTOREDELIVERYTYPE = BASE_URL + "api/v1/delivery/app/find/store/delivery/config";
    public static final String SELECTSTORE = BASE_URL + "api/v1/horseman/switchStore";

    public static final String ADDSTORESTAFF = BASE_URL + "api/v1/horseman/addStaff";
    /**
     * MODIFYSTAFF points at the horseman/deleteStaff path; EDITSTAFF is the separate staff/edit
     * path.
     */
    public static final String MODIFYSTAFF = BASE_URL + "api/v1/horseman/deleteStaff";
    public static final String EDITSTAFF = BASE_URL + "api/v1/horseman/staff/edit";
    public static final String GETSTORESTAFFLIST = BASE_URL + "api/v1/horseman/getStaffs";
    public static final String GETSTORESTAFFDETAILS = BASE_URL + "api/v1/horseman/findById";
    public static final String CANCELTASK = BASE_URL + "api/v1/horsemanorder/cancelDeliveryTask";
    public static final String GETPERMISSION = BASE_URL + "/api/v1/horseman/get"; //获取权限接口
    public static final String BATCHPRINTORDER = BASE_URL + "api/v1/app/order/batchPrintOrder";
    public static final String PRINTORDER = BASE_URL + "api/v1/app/order/printOrder";
    /**
     * A full literal URL on its own host, not built on BASE_URL, so BASE_URL changes don't reach
     * it; redirect still rewrites its host when rider.backend is set.
     */
    public static final String SCANINSPECTION = "https://203.0.113.37/wmsapi/wms_gateway.aspx";
    public static final String STARTPICKING = BASE_URL + "api/v1/app/order/pickingOrder";
    public static final String COMPLETEPICKING = BASE_URL + "api/v1/app/order/completePicking";
    public static final String GETCHECKORDERINFOQRCODE = BASE_URL + "api/v1/app/order/scanQRCode";
    public static final String GETELMORDERINFO = BASE_URL + "api/v1/app/order/getWriteOffOrderElemeOrder";//核销：获取饿了么订单
    public static final String GETCHECKORDERINFOINPUT = BASE_URL + "api/v1/app/order/pickCode";
    public static final String PICKINGCHECK = BASE_URL + "api/v1/app/order/pickingCheck";
    public static final String CHECKORDER = BASE_URL + "api/v1/app/order/appWriteOffOrder";
    public static final String CHECKELMORDER = BASE_URL + "api/v1/app/order/writeOffElemeOrder";
    public static final String CHECKORDERLIST = BASE_URL + "api/v1/app/order/writeOffUserOrder";
    public static final String GETUNPICKUPORDERNUM = BASE_URL + "api/v1/app/order/getUnPickupOrderNum";
    public static final String GETORDERLIST = BASE_URL + "api/v1/app/ordermanage/orderlist";
    public static final String ORDERDETAILS = BASE_URL + "/api/v1/app/order/detail";
    /**
     * The statistics endpoints share the api/v1/order/statistics prefix, and the path of
     * GETBUSINESSDALIYCOUNT is a leading part of those of GETDALIYLINE, GETCARDDATA and
     * GETBUSINESSDALIYCOUNTDETAILS, so any code that matches these URLs must compare whole
     * strings, not prefixes.
     */
    public static final String GETORDERCOUNT = BASE_URL + "api/v1/order/statistics/app/order/count";
    public static final String GETTOTALREFUNDCOUNT = BASE_URL + "api/v1/order/statistics/refund";
    public static final String GETDALIYLINE = BASE_URL + "api/v1/order/statistics/app/data/analysis/line";
    public static final String GETCARDDATA = BASE_URL + "api/v1/order/statistics/app/data/analysis/nextDayCount";
    public static final String GETBUSINESSDALIYCOUNT = BASE_URL + "api/v1/order/statistics/app/data/analysis";
    public static final String GETBUSINESSDALIYCOUNTDETAILS = BASE_URL + "api/v1/order/statistics/app/data/analysisDetail";
    public static final String GETGOODSCOUNT = BASE_URL + "api/v1/order/statistics/presell";
    public static final String GETSOLITAIREACTIONCOUNT = BASE_URL + "api/v1/social/activity/app/statistics";//拼团-团数据：获取团运营概况
    public static final String GETGROSSDETAILINFO = BASE_URL + "api/v1/order/statistics/app/data/analysis/gross";
    public static final String GETHOMEORDERCOUNT = BASE_URL + "api/v1/order/statistics/app/data/analysis/getHomeOrderStatistics";
    public static final String GETSTUDYDATA = BASE_URL + "api/v1/order/statistics/app/data/analysis/study/article";
    public static final String GETSALESCOUNT = BASE_URL + "api/v1/order/statistics/app";
    public static final String GETREGISTRATIONRECORDINFO = BASE_URL + "api/v1/social/activity/enroll/statistics";//拼团-团数据：报名记录-获取报名记录统计
    public static final String GETERCODE = BASE_URL + "api/v1/social/activity/enroll/qrcode";
    public static final String GETBUYRECORDINFO = BASE_URL + "";
    public static final String GETBROWSERECORDINFO = BASE_URL + "api/v1/social/activity/app/visit/statistics";
    public static final String GETVERSIONINFO = BASE_URL + "api/v1/app/appupdate/getversionInfo";
    public static final String CHECKVERSION = BASE_URL + "api/v1/app/appupdate/getversion_new";
    /**
     * This holds the same URL as GETORDERDETAILS; they are independent constants, so editing one
     * leaves the other unchanged.
     */
    public static final String GETORDERCENTERDETAILS = BASE_URL + "api/v1/app/order/detail";
    public static final String GETORDERCENTERLIST = BASE_URL + "api/v1/app/order/page";
    public static final String GETORDERCENTERREFUNDDETAILS = BASE_URL + "api/v1/app/order/refund/detail";

    /**
     * From here to GETSOLITAIREACTIONDETAILS, activity calls sit under api/v1/social/activity and
     * product calls under api/v1/app/product or api/v1/app/social/store/product.
     */
    public static final String GETADDBASEGOODS = BASE_URL + "api/v1/app/product/list";
    public static final String GETADDGOODSLIBRARY = BASE_URL + "api/v1/app/social/product/page";//拼团-商品口袋：获取商品口袋-分页
    public static final String SAVESOLITAIREACTION = BASE_URL + "api/v1/social/activity/app/edit";//拼团-拼团列表（含两条Tab）-编辑活动：保存拼团活动信息
    public static final String NEWSOLITAIREACTION = BASE_URL + "api/v1/social/activity/app/add";//拼团-拼团列表（含两条Tab）-创建活动：保存拼团活动信息
    public static final String GETSOLITAIREACTIONINFO = BASE_URL + "api/v1/social/activity/app/list";//拼团-拼团列表-获取拼团列表
    public static final String SOLITAIREACTIONSURETAKE = BASE_URL + "api/v1/social/activity/enroll/pick";//拼团-拼团列表（含两条Tab）-团记录表（左）-点击“确认提货”按钮：点击确认提货
    public static final String SOLITAIREACTIONUPOROFFLINE = BASE_URL + "api/v1/social/activity/app/toggleStatus";//拼团-拼团列表（含两条Tab）-点击“上架|下架”按钮：上架下架活动
    public static final String GETPRODUCTDATALIST = BASE_URL + "api/v1/social/activity/app/getproduct";//拼团中查询参团已发布的商品
    public static final String SEARCHSOLITAIREACTIONADDGOODS = BASE_URL + "api/v1/social/activity/app/query/product";
    public static final String SEARCHGOODSLIST = BASE_URL + "api/v1/app/social/store/product/page/store/product";//拼团-仓库(含两条Tab)-我的商品库-点击“搜索”框：通过关键字查询商品数据
    public static final String UPORDOWNSOLITAIREGOOD = BASE_URL + "api/v1/app/social/store/product/batch/upOrDown";//拼团-仓库(含两条Tab)-我的商品库-点击“上架|下架”按钮并点击弹窗“确认”按钮：批量上架下架商品
    public static final String DELETESOLITAIREGOOD = BASE_URL + "api/v1/app/social/store/product/batch/delete";//拼团-仓库(含两条Tab)-我的商品库-点击“删除”按钮并点击弹窗“确认”按钮：批量删除商品
    public static final String GETSOLITAIREGOODDETAILS = BASE_URL + "api/v1/app/social/store/product/get";//拼团-拼团列表（含两条Tab）-添加活动商品 页面 点击 “现在加一款”：获取商品详情
    public static final String SAVESOLITAIREGOODINFO = BASE_URL + "api/v1/app/social/store/product/edit";//拼团-拼团列表（含两条Tab）-添加活动商品-提交按钮：提交编辑商品信息
    public static final String MODIFYSOLITAIREPRODUCCT = BASE_URL + "api/v1/app/social/store/product/updateStock";//拼团-拼团列表（含两条Tab）-添加活动商品-编辑商品（列表商品 点击 “编辑”）：修改商品库存，单价 或 上下架
    public static final String ISSOLITAIREPERMISSION = BASE_URL + "api/v1/social/activity/enroll/chains/getAuth";//查询活动权限接口
    public static final String GETSOLITAIREACTIONDETAILS = BASE_URL + "api/v1/social/activity/app/info";//拼团-拼团列表（含两条Tab）-点击任意一活动：获取活动详情接口


    /**
     * The arrival-confirmation paths share api/v1/app/stockconfirm.
     */
    public static final String GETARRIVALCONFIRM = BASE_URL + "api/v1/app/stockconfirm/findall";
    public static final String EDITNOARRIVAL = BASE_URL + "api/v1/app/stockconfirm/updatenoarrival"; //编辑缺货商品
    public static final String GETARRIVALHISTORY = BASE_URL + "api/v1/app/stockconfirm/unarrivalrecord";//未到货历史记录
    public static final String MODIFYPASSWORD = BASE_URL + "api/v1/systemuser/updatePassword";
    public static final String GETHANDLELIST = BASE_URL + "api/v1/serv/workorder/list";//工单记录
    public static final String APPLYWORKHANDLE = BASE_URL + "api/v1/serv/workorder/add"; //申请工单
    public static final String APPLYMODIFYSTOREPHONE = BASE_URL + "api/v1/serv/workorder/type8/add"; //申请修改客服电话
    public static final String MODIFYSTOCKBATCH = BASE_URL + "/api/v1/app/product/batchUpdateStock";//批量修改库存
    public static final String MODIFYSTOCK = BASE_URL + "api/v1/app/product/updateStockOrPrice";//修改商品库存或价格
    public static final String MODIFYSPEC = BASE_URL + "/api/v1/app/product/updateUseSpec";
    public static final String MODIFYSTOREINFO = BASE_URL + "api/v1/app/store/update";//修改门店
    public static final String MODIFYUOORDOWN = BASE_URL + "api/v1/app/product/batchUpperOrLower";//批量上下架
    public static final String MODIFYUOORDOWNONLY = BASE_URL + "api/v1/app/product/upperOrLower";//上下架
    public static final String GETSTOREINFO = BASE_URL + "api/v1/app/store/getinfo";
    public static final String SEARCHLASTMODIFY = BASE_URL + "api/v1/app/store/storeaddress/review/get";
    public static final String SEARCHSHOPPINGGROUPGOODSLIST = BASE_URL + "api/v1/app/product/getForProduct";//获取拼团搜索结果
    /**
     * This holds the same URL as SEARCHSHOPPINGGROUPGOODSLIST, so the URL alone cannot tell the
     * two searches apart.
     */
    public static final String SEARCHNEXTDAYGOODSLIST = BASE_URL + "api/v1/app/product/getForProduct";//获取次日达商品搜索结果
    public static final String CHECKPRODUCTISSALEOUT = BASE_URL + "api/v1/app/product/soldOut";//判断直接修改库存商品是否已售罄
    public static final String SEARCHISHANDLING = BASE_URL + "api/v1/serv/workorder/isProcessing";//查询切换门店是否存在还未完成的工单
    public static final String SEARCHSTOCKLIST = BASE_URL + "api/v1/app/product/search";
    public static final String LACKSTOCK = BASE_URL + "api/v1/app/order/lackstock";
    public static final String COPYBUYRECORD = BASE_URL + "api/v1/social/activity/app/copy/notes";
    public static final String GETSHAREPIC = BASE_URL + "api/v1/client/qrcode/getPoster";
    public static final String GETPRODUCTDETAILCODE = BASE_URL + "api/v1/qrCode/getProductDetailCode";
    public static final String GETSOLITAIREACTIONDATA = BASE_URL + "api/v1/social/activity/app/order/list";
    public static final String GETGOODCATEGORY = BASE_URL + "/api/v1/app/common/bigcategory";//商品管理一级分类
    public static final String GETBUYRECORDLIST = BASE_URL + "api/v1/social/activity/app/buy/notes";
    public static final String GETREGISTRATIONRECORDLIST = BASE_URL + "api/v1/social/activity/app/enroll/notes";
    public static final String GETBROWSERECORDLIST = BASE_URL + "api/v1/social/activity/app/visit";
    public static final String DELIVERYERROR = BASE_URL + "api/v1/delivery/exception";//配送异常反馈
    public static final String GETDELIVERYERROR = BASE_URL + "api/v1/dadaPeiSong/getPeisongReturn";//配送申请流程-获取退回原因
    public static final String SURERETURN = BASE_URL + "api/v1/dadaPeiSong/app/order/confirm/goods"; //配送申请流程-确认退回商品
    /**
     * The delivery-task calls that follow mix the horsemanorder, horsemanandorder and delivery
     * path groups, so related steps do not share one prefix.
     */
    public static final String RECEIVETASK = BASE_URL + "api/v1/horsemanorder/getDeliveryTask";//接单接口
    public static final String GETWAITPICKTASK = BASE_URL + "api/v1/horsemanandorder/findWaitingByHorseman";//待取货任务
    public static final String GETDOINGTASK = BASE_URL + "api/v1/horsemanandorder/findByHorsemanAndStatus";//进行中任务
    public static final String GETCOMPLETETASK = BASE_URL + "api/v1/horsemanandorder/findHisByHorsemanAndStatus";//历史完成任务
    public static final String TAKETASK = BASE_URL + "api/v1/delivery/claimGoods";//取货
    public static final String SELFLIFTING = BASE_URL + "api/v1/delivery/selftake";//自提
    public static final String SURETAKE = BASE_URL + "api/v1/delivery/selfPickUp";//确认提货
    public static final String CONFIRMDELIVERYTASK = BASE_URL + "api/v1/delivery/confirmDelivery";//骑手确认送达
    public static final String FINDDELIVERYORDERS = BASE_URL + "api/v1/delivery/findDeliveryOrders";//查找配送单
    public static final String GETTASKDETAILS = BASE_URL + "api/v1/horsemanandorder/findOrderDetailByOrderNo";//器手任务详情
    public static final String GETSTORELIST = BASE_URL + "api/v1/horseman/findAllStore";
    public static final String GETTOSTOREORDERLIST = BASE_URL + "api/v1/social/app/order/list";//获取社会化订单
    public static final String REFUNDDETAILS = BASE_URL + "/api/v1/social/app/order/refundDetail";
    public static final String SURESUBSCRIBE = BASE_URL + "api/v1/app/book/order/save";//提交预约
    public static final String SEARCHCOUPONLIST = BASE_URL + "api/v1/app/coupon/couponCenter";//获取优惠券列表
    public static final String GETCOUPONERCODE = BASE_URL + "api/v1/app/coupon/qrcode";
    public static final String GETPRINTERINFO = BASE_URL + "api/v1/store/printer/get/store/printer";//获取门店打印机信息
    public static final String GETLOGISTICSLIST = BASE_URL + "api/v1/app/logistics/showInfo";
    public static final String GETWAITPICKING = BASE_URL + "api/v1/horsemanandorder/findSortingByHorseman";
    public static final String FINDREFUNDORDERDETAIL = BASE_URL + "api/v1/horsemanandorder/findRefundOrderDetail";
    public static final String GETTOSTOREGROUPBUYLIST = BASE_URL + "api/v1/social/activity/stock/list";
    public static final String GETSUBSCRIBEMANAGELIST = BASE_URL + "api/v1/app/book/activity/list";
    public static final String GETMYSUBSCRIBELIST = BASE_URL + "api/v1/app/book/order/list";
    public static final String GETSUBSCRIBEPROMOTIONDATA = BASE_URL + "api/v1/app/book/activity/detail";
    public static final String GETSUBSCRBEAUTH = BASE_URL + "api/v1/app/book/activity/checkAuth";
    public static final String GETLOOKLOGISTICS = BASE_URL + "api/v1/order/orderdistribute";//查看物流
    public static final String GETCLERKMESSAGE = BASE_URL + "api/v1/pushmessage/findUptoDateMsg";//查看店员消息
    public static final String GETRIDERMESSAGE = BASE_URL + "api/v1/horsemanpushmessage/findList";//骑手消息中心
    public static final String GETCANREFUNDGOODLIST = BASE_URL + "api/v1/app/order/checkCanRefund";//获取可退款的商品列表
    public static final String APPLYREFUND = BASE_URL + "api/v1/app/order/storeRefund";//申请退单
    public static final String GETDEFAULTSTOCKPRICE = BASE_URL + "api/v1/dynamicstock/default/price/stock";//动态库存门店获取默认动态价格和默认库存


    /**
     * PATH carries no host, unlike the endpoint constants, so a caller must join it with a base
     * URL itself; redirect leaves it as it is because it does not parse as a URL.
     */
    public static final String PATH = "appLoginCtl/applogin";

    /**
     * No unit is attached to these values here; the client call that receives them decides it. The
     * connect limit (3000) is under a third of the general one (10000).
     */
    public static final long HTTP_TIME_OUT = 10000L;
    public static final long HTTP_TIME_OUT_CONNECT = 3000L;

    /**
     * This is a long, while HTTP_MAX_CONNECT_COUNT is an int, so code that passes both to one API
     * may need a cast.
     */
    public static final long HTTP_KEEP_ALIVE_CONNECT_COUNT = 5L;
    /**
     * 最大链接数
     */
    public static final int HTTP_MAX_CONNECT_COUNT = 10;


    public static String getImageUrl(String path) {
        // TextUtils.isEmpty covers both null and "", so neither reaches startsWith, and the method
        // never returns null.
        if (TextUtils.isEmpty(path)) {
            return "";
        }
        if (path.startsWith("http"))
            return path;
        return IMAGE_PATH + path;
    }

    public static String getVideoUrl(String path) {
        if (TextUtils.isEmpty(path)) {
            return "";
        }
        if (path.startsWith("http"))
            return path;
        return BASE_URL + path;
    }

    /**
     * The backend setting: with the system property "rider.backend" set to a base such as
     * http://127.0.0.1:8090, every URL the app opens goes to that host, keeping its path; unset, the
     * URL stands as written.
     */
    public static String redirect(String url) {
        // The property is read on every call, not cached, so setting or clearing it takes effect
        // for the next URL without a restart.
        String backend = System.getProperty("rider.backend");
        // HttpUrl.parse returns null for anything that is not a well-formed http or https URL, so
        // relative strings fall through unchanged.
        HttpUrl in = url == null ? null : HttpUrl.parse(url);
        HttpUrl base = TextUtils.isEmpty(backend) ? null : HttpUrl.parse(backend);
        // If either side is unusable, nothing is rewritten: an unset or empty property, a backend
        // value that does not parse, or a null or unparseable url all return url as passed, null
        // included.
        if (in == null || base == null) {
            return url;
        }
        return in.newBuilder().scheme(base.scheme()).host(base.host()).port(base.port()).build().toString();
    }
}
