/*
 * Holds the data behind a refund detail view: an outer object that pairs one order record with one
 * refund record and a display flag, plus nested static classes for the order, the refund and the
 * refund's line items. Members are private fields read and written through plain accessor methods;
 * no method computes, validates, converts or copies anything. So each value read back is exactly
 * the one last stored, or the Java default (0, 0.0, false or null) if it was never set. The
 * refund's line items are typed as DetailsBean, while the other lists are wildcard lists whose
 * element type is not fixed here.
 */
package com.dorvolor.rider.data;

import java.util.List;

/**
 * No constructor is declared, so the implicit no-argument one is the only way to build this
 * object, and it starts with both records null and the flag false. Nothing here links refundOrder
 * to order: any match between the refund's orderId or orderNo and the order's id or orderNo is up
 * to whoever fills the two objects.
 */
public class OrderCenterRefundDetailsBean {

    /**
     * Null until setOrder is called, so a caller chaining getOrder().getOrderNo() on an unfilled
     * object gets a NullPointerException; check for null first.
     */
    private OrderBean order;
    /**
     * Like order, this stays null until set, and the two can be set in any order or left unset
     * independently, so a refund may be present without its order or the other way round.
     */
    private RefundOrderBean refundOrder;
    /**
     * A primitive, so it can never be null; when nothing sets it, it reads false and the button
     * stays hidden.
     */
    private boolean showCheckBtn;//是否显示审核按钮

    /**
     * Returns the stored OrderBean instance itself, so edits made through the returned object
     * change what every other holder of this outer object sees.
     */
    public OrderBean getOrder() {
        return order;
    }

    /**
     * Returns the same RefundOrderBean instance that was stored; no defensive copy is made, and
     * null comes back when nothing was set.
     */
    public RefundOrderBean getRefundOrder() {
        return refundOrder;
    }

    /**
     * Reads the primitive flag directly; there is no Boolean wrapper, so callers cannot tell
     * "never set" apart from an explicit false.
     */
    public boolean getShowCheckBtn() {
        return showCheckBtn;
    }

    /**
     * Accepts null, which clears the order, and keeps the caller's reference rather than a copy,
     * so later changes to the passed object show through here.
     */
    public void setOrder(OrderBean order) {
        this.order = order;
    }

    /**
     * Stores the reference as given with no check that it belongs to the same order as the order
     * field.
     */
    public void setRefundOrder(RefundOrderBean refundOrder) {
        this.refundOrder = refundOrder;
    }

    /**
     * Overwrites the flag with no other side effect; nothing else in this class reads it.
     */
    public void setShowCheckBtn(boolean showCheckBtn) {
        this.showCheckBtn = showCheckBtn;
    }

    /**
     * Static nested, so it is created without an outer instance, for example new
     * OrderCenterRefundDetailsBean.OrderBean(). It holds the order's identity, buyer, receiver and
     * store contact data, money amounts, status codes and timestamps as flat fields, with
     * code-valued fields stored as ints whose meanings are not defined in this class.
     */
    public static class OrderBean {
        /**
         * The activity id, owner id and owner contact fields are independent; an int id defaults
         * to 0 when unset, while the String fields default to null.
         */
        private int activityId;
        private String activityName;
        private int activityOwnId;
        private String activityOwnMobile;
        private String activityOwnName;
        private String buyerMobile;
        private String buyerName;
        /**
         * Stored as a bare int code; the set of valid values and their meanings are not defined in
         * this class, so any int is accepted.
         */
        private int closeType;
        /**
         * Money amounts are held as double and kept separately; no method here derives one from
         * another, so for example payment is not recomputed from totalFee minus the discount
         * fields, and any consistency between them comes from the source.
         */
        private double costAmount;
        private double couponReduceAmount;
        private int createBy;
        /**
         * Timestamps are plain Strings stored as given, with no parsing or format check, so
         * callers that need date arithmetic must parse them themselves and handle null.
         */
        private String createTime;
        /**
         * An int that defaults to 0 when the source leaves it out, so 0 cannot be told apart from
         * a missing value.
         */
        private int dayseq;
        /**
         * A flag held as an int rather than a boolean; like the is-prefixed fields below, its
         * valid values are not enforced here.
         */
        private int deleted;
        private String deliveryEndTime;
        private String deliveryStartTime;
        private double discountedAmount;
        private double expressFee;
        private int expressType;
        private double fullReductAmount;
        /**
         * The numeric record id, distinct from the text orderNo; both are kept and neither is
         * derived from the other.
         */
        private int id;
        /**
         * These three flags are ints, not booleans, so callers compare against specific values
         * instead of testing truth, and unset means 0.
         */
        private int isDelivery;
        private int isPresale;
        private int isVip;
        /**
         * Latitude and longitude are kept as Strings, not numbers; any distance math needs parsing
         * first, and Double.parseDouble throws on null or non-numeric text.
         */
        private String lat;
        private String lon;
        private int num;
        /**
         * The text order number; RefundOrderBean carries its own orderNo field, and nothing here
         * checks that the two agree.
         */
        private String orderNo;
        private int orderType;
        private double orgExpressFee;
        private String payTime;
        /**
         * The numeric pay type and its display name in payTypeName are set independently, so they
         * can disagree if only one is updated.
         */
        private int payType;
        private String payTypeName;
        private double payment;
        private String placeOrderTime;
        /**
         * The numeric platform code sits beside platformName, which is a separate String; neither
         * is looked up from the other.
         */
        private int platform;
        private double platformAmount;
        private double platformDiscount;
        private String platformName;
        /**
         * The print count and the printed flag are separate ints; nothing increments printCount or
         * sets printed when the other changes.
         */
        private int printCount;
        private int printed;
        private double productDiscountAmount;
        private String receiverAddress;
        private String receiverName;
        private String receiverPhone;
        /**
         * The order's refund state code, held separately from the refund record's own
         * refundStatus; this class does not keep the two in step.
         */
        private int refundState;
        private String remark;
        private String selfCloseType;
        private double sellerFee;
        private String sellerMsg;
        private int sortStatus;
        /**
         * The numeric status and the statusName text are written by separate setters, so a change
         * to one leaves the other as it was.
         */
        private int status;
        private String statusName;
        private String storeAddress;
        private String storeDistict;
        /**
         * The field name is used exactly as spelled, and its accessor names follow that spelling.
         */
        private String storeMobile;
        private String storeName;
        private String storeNo;
        private String storeOperationZone;
        private int storeType;
        private double totalFee;
        private double totalSaleAmount;
        private int updateBy;
        private String updateTime;
        private String writeMan;
        private String writeMobile;
        private String writeOffType;
        /**
         * Declared after the write-off fields but is another money amount held as double like the
         * ones above.
         */
        private double storeDiscount;
        /**
         * A free-form String with no structure imposed here; statusSteps below is a separate list
         * and neither is built from the other.
         */
        private String stepStr;
        /**
         * A wildcard list: elements read back as Object and need a cast, and no element except
         * null can be added through this type. The list is null when never set, not empty.
         */
        private List<?> details;
        /**
         * Like details, this list's element type is unspecified here, so nothing in this class
         * checks what the entries are.
         */
        private List<?> orderLogs;
        private List<?> orderPlatformFeeList;
        /**
         * Kept independent of stepStr and status; it may be null, empty or any length.
         */
        private List<?> statusSteps;

        /**
         * Getters on this class return field values as stored; primitives come back as copies,
         * while Strings and lists come back as the same references.
         */
        public int getActivityId() {
            return activityId;
        }

        public String getActivityName() {
            return activityName;
        }

        public int getActivityOwnId() {
            return activityOwnId;
        }

        public String getActivityOwnMobile() {
            return activityOwnMobile;
        }

        public String getActivityOwnName() {
            return activityOwnName;
        }

        public String getBuyerMobile() {
            return buyerMobile;
        }

        public String getBuyerName() {
            return buyerName;
        }

        public int getCloseType() {
            return closeType;
        }

        public double getCostAmount() {
            return costAmount;
        }

        public double getCouponReduceAmount() {
            return couponReduceAmount;
        }

        public int getCreateBy() {
            return createBy;
        }

        public String getCreateTime() {
            return createTime;
        }

        public int getDayseq() {
            return dayseq;
        }

        public int getDeleted() {
            return deleted;
        }

        public String getDeliveryEndTime() {
            return deliveryEndTime;
        }

        public String getDeliveryStartTime() {
            return deliveryStartTime;
        }

        public double getDiscountedAmount() {
            return discountedAmount;
        }

        public double getExpressFee() {
            return expressFee;
        }

        public int getExpressType() {
            return expressType;
        }

        public double getFullReductAmount() {
            return fullReductAmount;
        }

        public int getId() {
            return id;
        }

        public int getIsDelivery() {
            return isDelivery;
        }

        public int getIsPresale() {
            return isPresale;
        }

        public int getIsVip() {
            return isVip;
        }

        /**
         * Returns the raw latitude text with no trimming or parsing; it may be null or empty.
         */
        public String getLat() {
            return lat;
        }

        public String getLon() {
            return lon;
        }

        public int getNum() {
            return num;
        }

        public String getOrderNo() {
            return orderNo;
        }

        public int getOrderType() {
            return orderType;
        }

        public double getOrgExpressFee() {
            return orgExpressFee;
        }

        public String getPayTime() {
            return payTime;
        }

        public int getPayType() {
            return payType;
        }

        public String getPayTypeName() {
            return payTypeName;
        }

        /**
         * Returns the stored payment as given; no rounding is applied, so formatting for display
         * is up to the caller.
         */
        public double getPayment() {
            return payment;
        }

        public String getPlaceOrderTime() {
            return placeOrderTime;
        }

        public int getPlatform() {
            return platform;
        }

        public double getPlatformAmount() {
            return platformAmount;
        }

        public double getPlatformDiscount() {
            return platformDiscount;
        }

        public String getPlatformName() {
            return platformName;
        }

        public int getPrintCount() {
            return printCount;
        }

        public int getPrinted() {
            return printed;
        }

        public double getProductDiscountAmount() {
            return productDiscountAmount;
        }

        public String getReceiverAddress() {
            return receiverAddress;
        }

        public String getReceiverName() {
            return receiverName;
        }

        public String getReceiverPhone() {
            return receiverPhone;
        }

        public int getRefundState() {
            return refundState;
        }

        public String getRemark() {
            return remark;
        }

        public String getSelfCloseType() {
            return selfCloseType;
        }

        public double getSellerFee() {
            return sellerFee;
        }

        public String getSellerMsg() {
            return sellerMsg;
        }

        public int getSortStatus() {
            return sortStatus;
        }

        /**
         * Returns only the numeric code; read getStatusName for the text, which may not match if
         * the two were set separately.
         */
        public int getStatus() {
            return status;
        }

        public String getStatusName() {
            return statusName;
        }

        public String getStoreAddress() {
            return storeAddress;
        }

        public String getStoreDistict() {
            return storeDistict;
        }

        public String getStoreMobile() {
            return storeMobile;
        }

        public String getStoreName() {
            return storeName;
        }

        public String getStoreNo() {
            return storeNo;
        }

        public String getStoreOperationZone() {
            return storeOperationZone;
        }

        public int getStoreType() {
            return storeType;
        }

        public double getTotalFee() {
            return totalFee;
        }

        public double getTotalSaleAmount() {
            return totalSaleAmount;
        }

        public int getUpdateBy() {
            return updateBy;
        }

        public String getUpdateTime() {
            return updateTime;
        }

        public String getWriteMan() {
            return writeMan;
        }

        public String getWriteMobile() {
            return writeMobile;
        }

        public String getWriteOffType() {
            return writeOffType;
        }

        public double getStoreDiscount() {
            return storeDiscount;
        }

        public String getStepStr() {
            return stepStr;
        }

        /**
         * Returns the list held here, not a copy; removing or clearing entries through the result
         * changes this object's list, although add is limited to null by the wildcard type.
         */
        public List<?> getDetails() {
            return details;
        }

        public List<?> getOrderLogs() {
            return orderLogs;
        }

        public List<?> getOrderPlatformFeeList() {
            return orderPlatformFeeList;
        }

        public List<?> getStatusSteps() {
            return statusSteps;
        }

        /**
         * Setters on this class assign with no validation, so negative ids, negative amounts,
         * empty Strings and null references are all accepted as they come.
         */
        public void setActivityId(int activityId) {
            this.activityId = activityId;
        }

        public void setActivityName(String activityName) {
            this.activityName = activityName;
        }

        public void setActivityOwnId(int activityOwnId) {
            this.activityOwnId = activityOwnId;
        }

        public void setActivityOwnMobile(String activityOwnMobile) {
            this.activityOwnMobile = activityOwnMobile;
        }

        public void setActivityOwnName(String activityOwnName) {
            this.activityOwnName = activityOwnName;
        }

        public void setBuyerMobile(String buyerMobile) {
            this.buyerMobile = buyerMobile;
        }

        public void setBuyerName(String buyerName) {
            this.buyerName = buyerName;
        }

        public void setCloseType(int closeType) {
            this.closeType = closeType;
        }

        public void setCostAmount(double costAmount) {
            this.costAmount = costAmount;
        }

        public void setCouponReduceAmount(double couponReduceAmount) {
            this.couponReduceAmount = couponReduceAmount;
        }

        public void setCreateBy(int createBy) {
            this.createBy = createBy;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setDayseq(int dayseq) {
            this.dayseq = dayseq;
        }

        public void setDeleted(int deleted) {
            this.deleted = deleted;
        }

        public void setDeliveryEndTime(String deliveryEndTime) {
            this.deliveryEndTime = deliveryEndTime;
        }

        public void setDeliveryStartTime(String deliveryStartTime) {
            this.deliveryStartTime = deliveryStartTime;
        }

        public void setDiscountedAmount(double discountedAmount) {
            this.discountedAmount = discountedAmount;
        }

        public void setExpressFee(double expressFee) {
            this.expressFee = expressFee;
        }

        public void setExpressType(int expressType) {
            this.expressType = expressType;
        }

        public void setFullReductAmount(double fullReductAmount) {
            this.fullReductAmount = fullReductAmount;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setIsDelivery(int isDelivery) {
            this.isDelivery = isDelivery;
        }

        public void setIsPresale(int isPresale) {
            this.isPresale = isPresale;
        }

        public void setIsVip(int isVip) {
            this.isVip = isVip;
        }

        /**
         * Stores the latitude text as given; no check is made that it parses as a number or lies
         * in a valid range.
         */
        public void setLat(String lat) {
            this.lat = lat;
        }

        public void setLon(String lon) {
            this.lon = lon;
        }

        public void setNum(int num) {
            this.num = num;
        }

        public void setOrderNo(String orderNo) {
            this.orderNo = orderNo;
        }

        public void setOrderType(int orderType) {
            this.orderType = orderType;
        }

        public void setOrgExpressFee(double orgExpressFee) {
            this.orgExpressFee = orgExpressFee;
        }

        public void setPayTime(String payTime) {
            this.payTime = payTime;
        }

        public void setPayType(int payType) {
            this.payType = payType;
        }

        public void setPayTypeName(String payTypeName) {
            this.payTypeName = payTypeName;
        }

        /**
         * Stores the amount without touching any related field, so totals and discounts are not
         * adjusted to match.
         */
        public void setPayment(double payment) {
            this.payment = payment;
        }

        public void setPlaceOrderTime(String placeOrderTime) {
            this.placeOrderTime = placeOrderTime;
        }

        public void setPlatform(int platform) {
            this.platform = platform;
        }

        public void setPlatformAmount(double platformAmount) {
            this.platformAmount = platformAmount;
        }

        public void setPlatformDiscount(double platformDiscount) {
            this.platformDiscount = platformDiscount;
        }

        public void setPlatformName(String platformName) {
            this.platformName = platformName;
        }

        public void setPrintCount(int printCount) {
            this.printCount = printCount;
        }

        public void setPrinted(int printed) {
            this.printed = printed;
        }

        public void setProductDiscountAmount(double productDiscountAmount) {
            this.productDiscountAmount = productDiscountAmount;
        }

        public void setReceiverAddress(String receiverAddress) {
            this.receiverAddress = receiverAddress;
        }

        public void setReceiverName(String receiverName) {
            this.receiverName = receiverName;
        }

        public void setReceiverPhone(String receiverPhone) {
            this.receiverPhone = receiverPhone;
        }

        /**
         * Changes only the order-side refund state; the refund record's refundStatus is not
         * updated.
         */
        public void setRefundState(int refundState) {
            this.refundState = refundState;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public void setSelfCloseType(String selfCloseType) {
            this.selfCloseType = selfCloseType;
        }

        public void setSellerFee(double sellerFee) {
            this.sellerFee = sellerFee;
        }

        public void setSellerMsg(String sellerMsg) {
            this.sellerMsg = sellerMsg;
        }

        public void setSortStatus(int sortStatus) {
            this.sortStatus = sortStatus;
        }

        /**
         * Sets only the code; statusName keeps its previous value unless setStatusName is called
         * too.
         */
        public void setStatus(int status) {
            this.status = status;
        }

        public void setStatusName(String statusName) {
            this.statusName = statusName;
        }

        public void setStoreAddress(String storeAddress) {
            this.storeAddress = storeAddress;
        }

        public void setStoreDistict(String storeDistict) {
            this.storeDistict = storeDistict;
        }

        public void setStoreMobile(String storeMobile) {
            this.storeMobile = storeMobile;
        }

        public void setStoreName(String storeName) {
            this.storeName = storeName;
        }

        public void setStoreNo(String storeNo) {
            this.storeNo = storeNo;
        }

        public void setStoreOperationZone(String storeOperationZone) {
            this.storeOperationZone = storeOperationZone;
        }

        public void setStoreType(int storeType) {
            this.storeType = storeType;
        }

        public void setTotalFee(double totalFee) {
            this.totalFee = totalFee;
        }

        public void setTotalSaleAmount(double totalSaleAmount) {
            this.totalSaleAmount = totalSaleAmount;
        }

        public void setUpdateBy(int updateBy) {
            this.updateBy = updateBy;
        }

        public void setUpdateTime(String updateTime) {
            this.updateTime = updateTime;
        }

        public void setWriteMan(String writeMan) {
            this.writeMan = writeMan;
        }

        public void setWriteMobile(String writeMobile) {
            this.writeMobile = writeMobile;
        }

        public void setWriteOffType(String writeOffType) {
            this.writeOffType = writeOffType;
        }

        public void setStoreDiscount(double storeDiscount) {
            this.storeDiscount = storeDiscount;
        }

        public void setStepStr(String stepStr) {
            this.stepStr = stepStr;
        }

        /**
         * Because the parameter is List<?>, a list of any element type can be passed in; its
         * reference is kept, so later changes to that list show through here.
         */
        public void setDetails(List<?> details) {
            this.details = details;
        }

        public void setOrderLogs(List<?> orderLogs) {
            this.orderLogs = orderLogs;
        }

        public void setOrderPlatformFeeList(List<?> orderPlatformFeeList) {
            this.orderPlatformFeeList = orderPlatformFeeList;
        }

        /**
         * Stores the reference as given, and passing null makes later getStatusSteps calls return
         * null.
         */
        public void setStatusSteps(List<?> statusSteps) {
            this.statusSteps = statusSteps;
        }
    }

    /**
     * Static nested like OrderBean. It holds the refund request: its id and refund number, the
     * order it refers to by orderId and orderNo, the refund amount and status, reason fields, and
     * typed line items. Its amount and store fields overlap with OrderBean's, but they are
     * separate copies that no code here syncs.
     */
    public static class RefundOrderBean {
        /**
         * Discount amounts held as double; nothing sums them into discountAmount or checks them
         * against refundFee.
         */
        private double activityDiscount;
        /**
         * Application time, processing time, creation time and update time are all Strings stored
         * as given, with no parsing or ordering check among them.
         */
        private String applyTime;
        private String buyerName;
        private double costAmount;
        private double couponDiscount;
        private int createBy;
        private String createTime;
        private String dealTime;
        private int deleted;
        /**
         * A free-form text field kept apart from the reason code and reasonMsg; it may be null.
         */
        private String descs;
        private double discountAmount;
        private double expressFee;
        private int id;
        /**
         * A single String rather than a list; how several images, if any, are packed into it is
         * not defined in this class.
         */
        private String imagesVoucher;
        /**
         * The isActive, onlyFee and verified flags are ints, so unset reads as 0 and any other
         * value is accepted without a check.
         */
        private int isActive;
        private int num;
        private int onlyFee;
        /**
         * The numeric link to the order, kept beside orderNo; neither is checked against the order
         * record held in the outer class.
         */
        private int orderId;
        private String orderNo;
        private int orderType;
        private double payment;
        private String placeOrderTime;
        private int platform;
        private double platformAmount;
        private double platformDiscount;
        private String platformName;
        private double productDiscount;
        /**
         * The reason is an int code and reasonMsg is separate text; the two are set independently
         * and can drift apart.
         */
        private int reason;
        private String reasonMsg;
        private String receiverName;
        /**
         * The refund amount as a double; it is not computed from the line items' refundFee values,
         * so a sum over details may differ from it.
         */
        private double refundFee;
        /**
         * The refund number is a String while the record's own id is an int; both are kept and
         * neither is derived from the other.
         */
        private String refundId;
        /**
         * The numeric refund status and refundStatusName are separate fields written by separate
         * setters.
         */
        private int refundStatus;
        private String refundStatusName;
        private double sellerFee;
        private String stepStr;
        private double storeDiscount;
        private String storeDistict;
        private String storeName;
        private String storeNo;
        private String storeOperationZone;
        private int storeType;
        private double totalFee;
        private double totalSaleAmount;
        private int updateBy;
        private String updateTime;
        private int verified;
        /**
         * The only list typed with a concrete element class, so entries read back as DetailsBean
         * without a cast; it is null, not empty, when never set.
         */
        private List<DetailsBean> details;
        private List<?> orderPlatformFeeList;
        /**
         * The field name is used as spelled, and its accessor names follow it; its element type is
         * left open as a wildcard.
         */
        private List<?> setps;

        /**
         * Getters here return stored values directly, and the reference-typed ones can return
         * null.
         */
        public double getActivityDiscount() {
            return activityDiscount;
        }

        public String getApplyTime() {
            return applyTime;
        }

        public String getBuyerName() {
            return buyerName;
        }

        public double getCostAmount() {
            return costAmount;
        }

        public double getCouponDiscount() {
            return couponDiscount;
        }

        public int getCreateBy() {
            return createBy;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getDealTime() {
            return dealTime;
        }

        public int getDeleted() {
            return deleted;
        }

        public String getDescs() {
            return descs;
        }

        public double getDiscountAmount() {
            return discountAmount;
        }

        public double getExpressFee() {
            return expressFee;
        }

        public int getId() {
            return id;
        }

        public String getImagesVoucher() {
            return imagesVoucher;
        }

        public int getIsActive() {
            return isActive;
        }

        public int getNum() {
            return num;
        }

        public int getOnlyFee() {
            return onlyFee;
        }

        public int getOrderId() {
            return orderId;
        }

        public String getOrderNo() {
            return orderNo;
        }

        public int getOrderType() {
            return orderType;
        }

        public double getPayment() {
            return payment;
        }

        public String getPlaceOrderTime() {
            return placeOrderTime;
        }

        public int getPlatform() {
            return platform;
        }

        public double getPlatformAmount() {
            return platformAmount;
        }

        public double getPlatformDiscount() {
            return platformDiscount;
        }

        public String getPlatformName() {
            return platformName;
        }

        public double getProductDiscount() {
            return productDiscount;
        }

        public int getReason() {
            return reason;
        }

        public String getReasonMsg() {
            return reasonMsg;
        }

        public String getReceiverName() {
            return receiverName;
        }

        /**
         * Returns the stored refund amount without recomputing it from details or from the order's
         * payment.
         */
        public double getRefundFee() {
            return refundFee;
        }

        public String getRefundId() {
            return refundId;
        }

        /**
         * Returns only the code; pair it with getRefundStatusName for text, keeping in mind the
         * two are set separately.
         */
        public int getRefundStatus() {
            return refundStatus;
        }

        public String getRefundStatusName() {
            return refundStatusName;
        }

        public double getSellerFee() {
            return sellerFee;
        }

        public String getStepStr() {
            return stepStr;
        }

        public double getStoreDiscount() {
            return storeDiscount;
        }

        public String getStoreDistict() {
            return storeDistict;
        }

        public String getStoreName() {
            return storeName;
        }

        public String getStoreNo() {
            return storeNo;
        }

        public String getStoreOperationZone() {
            return storeOperationZone;
        }

        public int getStoreType() {
            return storeType;
        }

        public double getTotalFee() {
            return totalFee;
        }

        public double getTotalSaleAmount() {
            return totalSaleAmount;
        }

        public int getUpdateBy() {
            return updateBy;
        }

        public String getUpdateTime() {
            return updateTime;
        }

        public int getVerified() {
            return verified;
        }

        /**
         * Returns the stored list itself, so adding or removing DetailsBean entries through it
         * changes this record; iterate only after a null check.
         */
        public List<DetailsBean> getDetails() {
            return details;
        }

        public List<?> getOrderPlatformFeeList() {
            return orderPlatformFeeList;
        }

        /**
         * Returns the wildcard list as stored; callers must cast its elements to whatever type
         * they expect.
         */
        public List<?> getSetps() {
            return setps;
        }

        /**
         * Setters here assign directly with no validation and no update to any related field.
         */
        public void setActivityDiscount(double activityDiscount) {
            this.activityDiscount = activityDiscount;
        }

        public void setApplyTime(String applyTime) {
            this.applyTime = applyTime;
        }

        public void setBuyerName(String buyerName) {
            this.buyerName = buyerName;
        }

        public void setCostAmount(double costAmount) {
            this.costAmount = costAmount;
        }

        public void setCouponDiscount(double couponDiscount) {
            this.couponDiscount = couponDiscount;
        }

        public void setCreateBy(int createBy) {
            this.createBy = createBy;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setDealTime(String dealTime) {
            this.dealTime = dealTime;
        }

        public void setDeleted(int deleted) {
            this.deleted = deleted;
        }

        public void setDescs(String descs) {
            this.descs = descs;
        }

        public void setDiscountAmount(double discountAmount) {
            this.discountAmount = discountAmount;
        }

        public void setExpressFee(double expressFee) {
            this.expressFee = expressFee;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setImagesVoucher(String imagesVoucher) {
            this.imagesVoucher = imagesVoucher;
        }

        public void setIsActive(int isActive) {
            this.isActive = isActive;
        }

        public void setNum(int num) {
            this.num = num;
        }

        public void setOnlyFee(int onlyFee) {
            this.onlyFee = onlyFee;
        }

        public void setOrderId(int orderId) {
            this.orderId = orderId;
        }

        public void setOrderNo(String orderNo) {
            this.orderNo = orderNo;
        }

        public void setOrderType(int orderType) {
            this.orderType = orderType;
        }

        public void setPayment(double payment) {
            this.payment = payment;
        }

        public void setPlaceOrderTime(String placeOrderTime) {
            this.placeOrderTime = placeOrderTime;
        }

        public void setPlatform(int platform) {
            this.platform = platform;
        }

        public void setPlatformAmount(double platformAmount) {
            this.platformAmount = platformAmount;
        }

        public void setPlatformDiscount(double platformDiscount) {
            this.platformDiscount = platformDiscount;
        }

        public void setPlatformName(String platformName) {
            this.platformName = platformName;
        }

        public void setProductDiscount(double productDiscount) {
            this.productDiscount = productDiscount;
        }

        public void setReason(int reason) {
            this.reason = reason;
        }

        public void setReasonMsg(String reasonMsg) {
            this.reasonMsg = reasonMsg;
        }

        public void setReceiverName(String receiverName) {
            this.receiverName = receiverName;
        }

        /**
         * Replaces the refund amount only; the line items' refundFee values and the order's
         * amounts stay as they were.
         */
        public void setRefundFee(double refundFee) {
            this.refundFee = refundFee;
        }

        public void setRefundId(String refundId) {
            this.refundId = refundId;
        }

        /**
         * Updates only the numeric status; refundStatusName is unchanged.
         */
        public void setRefundStatus(int refundStatus) {
            this.refundStatus = refundStatus;
        }

        public void setRefundStatusName(String refundStatusName) {
            this.refundStatusName = refundStatusName;
        }

        public void setSellerFee(double sellerFee) {
            this.sellerFee = sellerFee;
        }

        public void setStepStr(String stepStr) {
            this.stepStr = stepStr;
        }

        public void setStoreDiscount(double storeDiscount) {
            this.storeDiscount = storeDiscount;
        }

        public void setStoreDistict(String storeDistict) {
            this.storeDistict = storeDistict;
        }

        public void setStoreName(String storeName) {
            this.storeName = storeName;
        }

        public void setStoreNo(String storeNo) {
            this.storeNo = storeNo;
        }

        public void setStoreOperationZone(String storeOperationZone) {
            this.storeOperationZone = storeOperationZone;
        }

        public void setStoreType(int storeType) {
            this.storeType = storeType;
        }

        public void setTotalFee(double totalFee) {
            this.totalFee = totalFee;
        }

        public void setTotalSaleAmount(double totalSaleAmount) {
            this.totalSaleAmount = totalSaleAmount;
        }

        public void setUpdateBy(int updateBy) {
            this.updateBy = updateBy;
        }

        public void setUpdateTime(String updateTime) {
            this.updateTime = updateTime;
        }

        public void setVerified(int verified) {
            this.verified = verified;
        }

        /**
         * Accepts only a List of DetailsBean, so a List of Object does not compile; the reference
         * is kept rather than copied.
         */
        public void setDetails(List<DetailsBean> details) {
            this.details = details;
        }

        public void setOrderPlatformFeeList(List<?> orderPlatformFeeList) {
            this.orderPlatformFeeList = orderPlatformFeeList;
        }

        public void setSetps(List<?> setps) {
            this.setps = setps;
        }

        /**
         * Static nested inside RefundOrderBean, so it is created as new
         * OrderCenterRefundDetailsBean.RefundOrderBean.DetailsBean() with no enclosing instance.
         * Each object is one refunded line: product and SKU identifiers, several prices,
         * quantities, its own refund amount and status, and timestamps.
         */
        public static class DetailsBean {
            /**
             * Prices are doubles kept side by side; none is derived from another here, so for
             * example totalFee is not recomputed from price times num.
             */
            private double costPrice;
            private int createBy;
            private String createTime;
            private int deleted;
            private int id;
            /**
             * An int flag, so it defaults to 0 when unset; its valid values are not enforced here.
             */
            private int isPresent;
            private double marketPrice;
            /**
             * The item count is an int while qty below is a double; both are stored and nothing
             * keeps them equal.
             */
            private int num;
            /**
             * The numeric detail id and the text orderDetailNo are separate identifiers that are
             * never checked against each other.
             */
            private int orderDetailId;
            private String orderDetailNo;
            private String orderNo;
            private double originPrice;
            private String outProductNo;
            private double outputPrice;
            private double payment;
            /**
             * The image path is a plain String stored as given; no check is made that it is
             * non-empty or well formed.
             */
            private String picPath;
            private int platform;
            private double platformPrice;
            /**
             * A rate held as a double; its scale, fraction or percent, is not defined in this
             * class.
             */
            private double platformRate;
            private double price;
            private String productNo;
            private String productSkuNo;
            private double purchasePrice;
            private double qty;
            /**
             * This line's refund amount; nothing sums these into the parent RefundOrderBean's
             * refundFee.
             */
            private double refundFee;
            private String refundId;
            private int refundStatus;
            /**
             * The text form of the line's refund status, held beside the numeric refundStatus
             * code.
             */
            private String refundStatusName;
            private double saleAmount;
            private double saleValue;
            private String skuName;
            private String title;
            private double totalFee;
            private double unitPrice;
            private int updateBy;
            private String updateTime;
            private double vipPrice;


            /**
             * Getters here return stored values; the String ones can return null when the source
             * left the field out.
             */
            public double getCostPrice() {
                return costPrice;
            }

            public int getCreateBy() {
                return createBy;
            }

            public String getCreateTime() {
                return createTime;
            }

            public int getDeleted() {
                return deleted;
            }

            public int getId() {
                return id;
            }

            public int getIsPresent() {
                return isPresent;
            }

            public double getMarketPrice() {
                return marketPrice;
            }

            public int getNum() {
                return num;
            }

            public int getOrderDetailId() {
                return orderDetailId;
            }

            public String getOrderDetailNo() {
                return orderDetailNo;
            }

            public String getOrderNo() {
                return orderNo;
            }

            public double getOriginPrice() {
                return originPrice;
            }

            public String getOutProductNo() {
                return outProductNo;
            }

            public double getOutputPrice() {
                return outputPrice;
            }

            public double getPayment() {
                return payment;
            }

            public String getPicPath() {
                return picPath;
            }

            public int getPlatform() {
                return platform;
            }

            public double getPlatformPrice() {
                return platformPrice;
            }

            public double getPlatformRate() {
                return platformRate;
            }

            public double getPrice() {
                return price;
            }

            public String getProductNo() {
                return productNo;
            }

            public String getProductSkuNo() {
                return productSkuNo;
            }

            public double getPurchasePrice() {
                return purchasePrice;
            }

            /**
             * Returns the quantity as a double, which may differ from getNum since the two fields
             * are set independently.
             */
            public double getQty() {
                return qty;
            }

            public double getRefundFee() {
                return refundFee;
            }

            public String getRefundId() {
                return refundId;
            }

            public int getRefundStatus() {
                return refundStatus;
            }

            public String getRefundStatusName() {
                return refundStatusName;
            }

            public double getSaleAmount() {
                return saleAmount;
            }

            public double getSaleValue() {
                return saleValue;
            }

            public String getSkuName() {
                return skuName;
            }

            public String getTitle() {
                return title;
            }

            public double getTotalFee() {
                return totalFee;
            }

            public double getUnitPrice() {
                return unitPrice;
            }

            public int getUpdateBy() {
                return updateBy;
            }

            public String getUpdateTime() {
                return updateTime;
            }

            public double getVipPrice() {
                return vipPrice;
            }

            /**
             * Setters here assign with no validation, so negative prices or quantities are stored
             * as given.
             */
            public void setCostPrice(double costPrice) {
                this.costPrice = costPrice;
            }

            public void setCreateBy(int createBy) {
                this.createBy = createBy;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public void setDeleted(int deleted) {
                this.deleted = deleted;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setIsPresent(int isPresent) {
                this.isPresent = isPresent;
            }

            public void setMarketPrice(double marketPrice) {
                this.marketPrice = marketPrice;
            }

            public void setNum(int num) {
                this.num = num;
            }

            public void setOrderDetailId(int orderDetailId) {
                this.orderDetailId = orderDetailId;
            }

            public void setOrderDetailNo(String orderDetailNo) {
                this.orderDetailNo = orderDetailNo;
            }

            public void setOrderNo(String orderNo) {
                this.orderNo = orderNo;
            }

            public void setOriginPrice(double originPrice) {
                this.originPrice = originPrice;
            }

            public void setOutProductNo(String outProductNo) {
                this.outProductNo = outProductNo;
            }

            public void setOutputPrice(double outputPrice) {
                this.outputPrice = outputPrice;
            }

            public void setPayment(double payment) {
                this.payment = payment;
            }

            public void setPicPath(String picPath) {
                this.picPath = picPath;
            }

            public void setPlatform(int platform) {
                this.platform = platform;
            }

            public void setPlatformPrice(double platformPrice) {
                this.platformPrice = platformPrice;
            }

            public void setPlatformRate(double platformRate) {
                this.platformRate = platformRate;
            }

            public void setPrice(double price) {
                this.price = price;
            }

            public void setProductNo(String productNo) {
                this.productNo = productNo;
            }

            public void setProductSkuNo(String productSkuNo) {
                this.productSkuNo = productSkuNo;
            }

            public void setPurchasePrice(double purchasePrice) {
                this.purchasePrice = purchasePrice;
            }

            /**
             * Changes only qty; num and the amount fields are not adjusted.
             */
            public void setQty(double qty) {
                this.qty = qty;
            }

            /**
             * Sets only this line's refund amount; the parent record's refundFee is left as it
             * was.
             */
            public void setRefundFee(double refundFee) {
                this.refundFee = refundFee;
            }

            public void setRefundId(String refundId) {
                this.refundId = refundId;
            }

            public void setRefundStatus(int refundStatus) {
                this.refundStatus = refundStatus;
            }

            public void setSaleAmount(double saleAmount) {
                this.saleAmount = saleAmount;
            }

            public void setSaleValue(double saleValue) {
                this.saleValue = saleValue;
            }

            public void setSkuName(String skuName) {
                this.skuName = skuName;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public void setTotalFee(double totalFee) {
                this.totalFee = totalFee;
            }

            public void setUnitPrice(double unitPrice) {
                this.unitPrice = unitPrice;
            }

            public void setUpdateBy(int updateBy) {
                this.updateBy = updateBy;
            }

            public void setUpdateTime(String updateTime) {
                this.updateTime = updateTime;
            }

            public void setVipPrice(double vipPrice) {
                this.vipPrice = vipPrice;
            }
        }
    }
}
