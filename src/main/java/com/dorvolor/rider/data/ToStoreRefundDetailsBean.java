/*
 * Groups one OrderBean, one RefundOrderBean and a boolean flag into a single mutable holder. Each
 * of the three nested static types exposes its fields only through paired get and set methods,
 * which store and return values unchanged. RefundOrderBean owns a typed list of DetailsBean
 * entries, while OrderBean keeps its lists as List<?>. Instances share no state, and calls need no
 * particular order: any setter may run at any time, and each getter reads back the last value
 * written or the Java default (null, 0, 0.0 or false).
 */
package com.dorvolor.rider.data;

import java.util.List;

/**
 * 门店配送退单详情bean
 */
public class ToStoreRefundDetailsBean {


    /**
     * Starts as null and changes only through setOrder, so code that reads getOrder() must handle
     * an order that was never supplied.
     */
    private OrderBean order;//订单
    /**
     * Independent of order: nothing here checks that this record's orderNo or orderId matches the
     * OrderBean held alongside it, so a holder can pair unrelated objects.
     */
    private RefundOrderBean refundOrder;//退单详情
    /**
     * Primitive, so it starts as false rather than null, and an instance whose setter never ran
     * reports false.
     */
    private boolean showCheckBtn;//审核退单按钮


    /**
     * Returns the stored reference itself, not a copy, so changes made through the returned
     * OrderBean's setters are visible to every other reader of this holder.
     */
    public OrderBean getOrder() {
        return order;
    }

    /**
     * Hands out the live RefundOrderBean, including its details list, so an edit by one caller
     * reaches every other holder of the same object.
     */
    public RefundOrderBean getRefundOrder() {
        return refundOrder;
    }

    /**
     * Reads a primitive and so never returns null; an instance whose flag was never set yields
     * false.
     */
    public boolean getShowCheckBtn() {
        return showCheckBtn;
    }

    /**
     * Assigns the argument with no null check; passing null clears the order, and later calls to
     * getOrder() return null.
     */
    public void setOrder(OrderBean order) {
        this.order = order;
    }

    /**
     * Replaces the previous refund record reference outright; the old object is not touched and
     * stays usable by anyone still holding it.
     */
    public void setRefundOrder(RefundOrderBean refundOrder) {
        this.refundOrder = refundOrder;
    }

    /**
     * Overwrites the flag with no side effects on order or refundOrder.
     */
    public void setShowCheckBtn(boolean showCheckBtn) {
        this.showCheckBtn = showCheckBtn;
    }

    /**
     * Static nested, so it can be created without an enclosing instance as new
     * ToStoreRefundDetailsBean.OrderBean(). It declares no constructor, so the implicit
     * no-argument one leaves every field at its Java default.
     */
    public static class OrderBean {


        /**
         * Primitive id and counter fields in this class start at 0, so a stored 0 cannot be told
         * apart from a value that was never set.
         */
        private int activityId;
        /**
         * String fields here start as null; code that calls a method on one without checking
         * throws NullPointerException when no value was supplied.
         */
        private String activityName;
        private int activityOwnId;
        private String activityOwnMobile;
        private String activityOwnName;
        private String buyerMobile;
        private String buyerName;
        /**
         * Declared as Object, while createTime and the other String-typed time fields are text. A
         * reader must test its runtime class before casting, because a wrong cast fails with
         * ClassCastException.
         */
        private Object closeTime;
        private int closeType;
        private Object consignTime;
        /**
         * Object-typed like closeTime, while buyerName and receiverName are String. The getter
         * gives no type guarantee, so display code cannot treat it as text without a check.
         */
        private Object courierName;
        private Object courierPhone;
        private int createBy;
        private String createTime;
        private String cutOffTime;
        private int dayseq;
        /**
         * Held as int rather than boolean, so any integer is accepted; nothing in this class
         * limits it to particular values.
         */
        private int deleted;
        private String deliveryEndTime;
        private Object deliveryErrorMsg;
        private String deliveryStartTime;
        private Object deliveryStatus;
        private Object deliveryStatusName;
        /**
         * An unbounded wildcard list: elements can be read only as Object, and nothing but null
         * can be added through this type. RefundOrderBean.details, by contrast, is typed as
         * List<DetailsBean>.
         */
        private List<?> details;
        /**
         * Amounts in this class are doubles stored exactly as passed. Nothing here rounds them,
         * checks their sign, or ties them to payment, totalFee or expressFee.
         */
        private double discountedAmount;
        private double expressFee;
        private int expressType;
        private Object expressTypeName;
        private Object horsemanConsignTime;
        private Object horsemanSentContent;
        private Object horsemanSentRemark;
        private int id;
        private int isPresale;
        /**
         * lat and lon are Strings, so any numeric use needs the caller to parse them. A malformed
         * or null value only fails at that point.
         */
        private String lat;
        private String lon;
        private int num;
        /**
         * Wildcard-typed like details, and stored and returned without copying, so whoever
         * supplied the list can still change what readers see.
         */
        private List<?> orderLogs;
        private String orderNo;
        private List<?> orderPlatformFeeList;
        private int orderType;
        private Object orderTypeName;
        private double orgExpressFee;
        private String payTime;
        private int payType;
        private String payTypeName;
        private double payment;
        private String placeOrderTime;
        private int platform;
        private String platformName;
        private int printCount;
        private int printed;
        private String receiverAddress;
        private String receiverName;
        private String receiverPhone;
        /**
         * Declared as Object, not as a List like orderLogs, so iterating it requires a runtime
         * type check and cast first.
         */
        private Object recordList;
        /**
         * A plain int with no range check; any value stored is returned unchanged and is not
         * linked to the refund record's refundStatus.
         */
        private int refundState;
        private String remark;
        private String sellerMsg;
        private Object signTime;
        private Object sortBy;
        private int sortStatus;
        private Object sortStatusName;
        private Object sortedTime;
        private int status;
        private String statusName;
        /**
         * Typed List<?> here, while RefundOrderBean declares a field of the same name as Object,
         * so code that handles both must not assume one type.
         */
        private List<?> statusSteps;
        private String stepStr;
        private String storeAddress;
        private String storeMobile;
        private String storeName;
        private String storeNo;
        private Object successTime;
        private double totalFee;
        private int updateBy;
        private String updateTime;
        private String writeMan;
        private String writeMobile;

        /**
         * Getters in this class are plain field reads with no side effects and no substituted
         * defaults. Calling them repeatedly or in any order returns the same value until the
         * matching setter runs.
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

        /**
         * Returns Object, so callers receive whatever runtime type was stored, or null, and must
         * cast it themselves.
         */
        public Object getCloseTime() {
            return closeTime;
        }

        public int getCloseType() {
            return closeType;
        }

        public Object getConsignTime() {
            return consignTime;
        }

        public Object getCourierName() {
            return courierName;
        }

        public Object getCourierPhone() {
            return courierPhone;
        }

        public int getCreateBy() {
            return createBy;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getCutOffTime() {
            return cutOffTime;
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

        public Object getDeliveryErrorMsg() {
            return deliveryErrorMsg;
        }

        public String getDeliveryStartTime() {
            return deliveryStartTime;
        }

        public Object getDeliveryStatus() {
            return deliveryStatus;
        }

        public Object getDeliveryStatusName() {
            return deliveryStatusName;
        }

        /**
         * Returns the stored list itself. A null list stays null rather than becoming empty, so
         * iterate only after a null check.
         */
        public List<?> getDetails() {
            return details;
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

        public Object getExpressTypeName() {
            return expressTypeName;
        }

        public Object getHorsemanConsignTime() {
            return horsemanConsignTime;
        }

        public Object getHorsemanSentContent() {
            return horsemanSentContent;
        }

        public Object getHorsemanSentRemark() {
            return horsemanSentRemark;
        }

        public int getId() {
            return id;
        }

        public int getIsPresale() {
            return isPresale;
        }

        public String getLat() {
            return lat;
        }

        public String getLon() {
            return lon;
        }

        public int getNum() {
            return num;
        }

        /**
         * Same reference semantics as getDetails: removing an element through the returned list
         * also removes it for every other reader.
         */
        public List<?> getOrderLogs() {
            return orderLogs;
        }

        public String getOrderNo() {
            return orderNo;
        }

        public List<?> getOrderPlatformFeeList() {
            return orderPlatformFeeList;
        }

        public int getOrderType() {
            return orderType;
        }

        public Object getOrderTypeName() {
            return orderTypeName;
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

        public double getPayment() {
            return payment;
        }

        public String getPlaceOrderTime() {
            return placeOrderTime;
        }

        public int getPlatform() {
            return platform;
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

        public String getReceiverAddress() {
            return receiverAddress;
        }

        public String getReceiverName() {
            return receiverName;
        }

        public String getReceiverPhone() {
            return receiverPhone;
        }

        public Object getRecordList() {
            return recordList;
        }

        public int getRefundState() {
            return refundState;
        }

        public String getRemark() {
            return remark;
        }

        public String getSellerMsg() {
            return sellerMsg;
        }

        public Object getSignTime() {
            return signTime;
        }

        public Object getSortBy() {
            return sortBy;
        }

        public int getSortStatus() {
            return sortStatus;
        }

        public Object getSortStatusName() {
            return sortStatusName;
        }

        public Object getSortedTime() {
            return sortedTime;
        }

        public int getStatus() {
            return status;
        }

        public String getStatusName() {
            return statusName;
        }

        public List<?> getStatusSteps() {
            return statusSteps;
        }

        public String getStepStr() {
            return stepStr;
        }

        public String getStoreAddress() {
            return storeAddress;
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

        public Object getSuccessTime() {
            return successTime;
        }

        public double getTotalFee() {
            return totalFee;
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

        /**
         * Setters here assign the argument directly and validate nothing. Each one overwrites only
         * its own field, so setting activityId leaves activityName unchanged.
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

        /**
         * Accepts any object type, so a value of an unexpected class is stored without complaint
         * and only fails later at a cast.
         */
        public void setCloseTime(Object closeTime) {
            this.closeTime = closeTime;
        }

        public void setCloseType(int closeType) {
            this.closeType = closeType;
        }

        public void setConsignTime(Object consignTime) {
            this.consignTime = consignTime;
        }

        public void setCourierName(Object courierName) {
            this.courierName = courierName;
        }

        public void setCourierPhone(Object courierPhone) {
            this.courierPhone = courierPhone;
        }

        public void setCreateBy(int createBy) {
            this.createBy = createBy;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setCutOffTime(String cutOffTime) {
            this.cutOffTime = cutOffTime;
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

        public void setDeliveryErrorMsg(Object deliveryErrorMsg) {
            this.deliveryErrorMsg = deliveryErrorMsg;
        }

        public void setDeliveryStartTime(String deliveryStartTime) {
            this.deliveryStartTime = deliveryStartTime;
        }

        public void setDeliveryStatus(Object deliveryStatus) {
            this.deliveryStatus = deliveryStatus;
        }

        public void setDeliveryStatusName(Object deliveryStatusName) {
            this.deliveryStatusName = deliveryStatusName;
        }

        /**
         * Keeps the caller's list instance, so later changes the caller makes to that list show
         * through getDetails().
         */
        public void setDetails(List<?> details) {
            this.details = details;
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

        public void setExpressTypeName(Object expressTypeName) {
            this.expressTypeName = expressTypeName;
        }

        public void setHorsemanConsignTime(Object horsemanConsignTime) {
            this.horsemanConsignTime = horsemanConsignTime;
        }

        public void setHorsemanSentContent(Object horsemanSentContent) {
            this.horsemanSentContent = horsemanSentContent;
        }

        public void setHorsemanSentRemark(Object horsemanSentRemark) {
            this.horsemanSentRemark = horsemanSentRemark;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setIsPresale(int isPresale) {
            this.isPresale = isPresale;
        }

        public void setLat(String lat) {
            this.lat = lat;
        }

        public void setLon(String lon) {
            this.lon = lon;
        }

        public void setNum(int num) {
            this.num = num;
        }

        public void setOrderLogs(List<?> orderLogs) {
            this.orderLogs = orderLogs;
        }

        public void setOrderNo(String orderNo) {
            this.orderNo = orderNo;
        }

        public void setOrderPlatformFeeList(List<?> orderPlatformFeeList) {
            this.orderPlatformFeeList = orderPlatformFeeList;
        }

        public void setOrderType(int orderType) {
            this.orderType = orderType;
        }

        public void setOrderTypeName(Object orderTypeName) {
            this.orderTypeName = orderTypeName;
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
         * Stores the value exactly; negative numbers, NaN and infinities are all accepted and read
         * back unchanged.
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

        public void setPlatformName(String platformName) {
            this.platformName = platformName;
        }

        public void setPrintCount(int printCount) {
            this.printCount = printCount;
        }

        public void setPrinted(int printed) {
            this.printed = printed;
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
         * Accepts any Object, including a List or a single value, and nothing here normalises the
         * two cases.
         */
        public void setRecordList(Object recordList) {
            this.recordList = recordList;
        }

        public void setRefundState(int refundState) {
            this.refundState = refundState;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public void setSellerMsg(String sellerMsg) {
            this.sellerMsg = sellerMsg;
        }

        public void setSignTime(Object signTime) {
            this.signTime = signTime;
        }

        public void setSortBy(Object sortBy) {
            this.sortBy = sortBy;
        }

        public void setSortStatus(int sortStatus) {
            this.sortStatus = sortStatus;
        }

        public void setSortStatusName(Object sortStatusName) {
            this.sortStatusName = sortStatusName;
        }

        public void setSortedTime(Object sortedTime) {
            this.sortedTime = sortedTime;
        }

        /**
         * Changes only status. statusName, stepStr and statusSteps keep whatever they held, so a
         * caller that wants them to agree must set each one itself.
         */
        public void setStatus(int status) {
            this.status = status;
        }

        public void setStatusName(String statusName) {
            this.statusName = statusName;
        }

        public void setStatusSteps(List<?> statusSteps) {
            this.statusSteps = statusSteps;
        }

        public void setStepStr(String stepStr) {
            this.stepStr = stepStr;
        }

        public void setStoreAddress(String storeAddress) {
            this.storeAddress = storeAddress;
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

        public void setSuccessTime(Object successTime) {
            this.successTime = successTime;
        }

        public void setTotalFee(double totalFee) {
            this.totalFee = totalFee;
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
    }

    /**
     * A second static nested type, independent of OrderBean. It repeats several field names such
     * as orderNo, payment, totalFee and platform, but nothing copies or compares values between
     * the two.
     */
    public static class RefundOrderBean {

        private String applyTime;
        private String buyerName;
        private int createBy;
        private String createTime;
        private String dealTime;
        private int deleted;
        private String descs;
        /**
         * Unlike the wildcard lists elsewhere, this list is typed, so elements come back as
         * DetailsBean without casts. It can still be null or empty, in which case there are no
         * entries to read.
         */
        private List<DetailsBean> details;
        private double discountAmount;
        private double expressFee;
        private int id;
        private String imagesVoucher;
        private int isActive;
        /**
         * Object-typed, unlike the int fields isActive and verified, so a caller must check its
         * runtime class. Here null is a state distinct from any stored value, whereas the int
         * fields cannot be null.
         */
        private Object isReject;
        private Object message;
        private int num;
        /**
         * Stored as an int; any integer is accepted and returned as is.
         */
        private int onlyFee;
        private int orderId;
        private String orderNo;
        private List<?> orderPlatformFeeList;
        /**
         * Declared as Object here, whereas OrderBean.payTime is a String, so moving a value
         * between the two needs a type check or conversion.
         */
        private Object payTime;
        private double payment;
        private String placeOrderTime;
        private int platform;
        private String platformName;
        private int reason;
        private String reasonMsg;
        /**
         * receiverName (String) and recerverName (Object, below) are separate fields. Each has its
         * own getter and setter, and writing one leaves the other unchanged.
         */
        private String receiverName;
        private Object recerverName;
        /**
         * No relation to payment or totalFee is enforced. For example, storing refundFee 120.0
         * with payment 100.0 is accepted, and both read back unchanged.
         */
        private double refundFee;
        private String refundId;
        private int refundStatus;
        private String refundStatusName;
        /**
         * A wildcard list kept apart from statusSteps and stepStr; the three are set independently
         * and may hold unrelated contents.
         */
        private List<?> setps;
        private Object statusSteps;
        private String stepStr;
        private String storeName;
        private String storeNo;
        private Object successTime;
        private double totalFee;
        private int updateBy;
        private String updateTime;
        private int verified;
        /**
         * Object-typed and independent of the String imagesVoucher; setting one does not fill the
         * other.
         */
        private Object vouchers;

        public String getApplyTime() {
            return applyTime;
        }

        public String getBuyerName() {
            return buyerName;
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

        /**
         * Returns the stored list as is. A null list is not replaced with an empty one, so a loop
         * over it needs a null check first.
         */
        public List<DetailsBean> getDetails() {
            return details;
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

        /**
         * May return null or an object of any class, so compare with a type check instead of
         * assuming Boolean or Integer.
         */
        public Object getIsReject() {
            return isReject;
        }

        public Object getMessage() {
            return message;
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

        public List<?> getOrderPlatformFeeList() {
            return orderPlatformFeeList;
        }

        public Object getPayTime() {
            return payTime;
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

        public String getPlatformName() {
            return platformName;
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
         * Reads recerverName only; it does not fall back to receiverName when this field is null.
         */
        public Object getRecerverName() {
            return recerverName;
        }

        /**
         * Returns only the value last set. It is not computed from the details list, so it may
         * differ from the sum of the entries' refundFee values.
         */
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

        public List<?> getSetps() {
            return setps;
        }

        public Object getStatusSteps() {
            return statusSteps;
        }

        public String getStepStr() {
            return stepStr;
        }

        public String getStoreName() {
            return storeName;
        }

        public String getStoreNo() {
            return storeNo;
        }

        public Object getSuccessTime() {
            return successTime;
        }

        public double getTotalFee() {
            return totalFee;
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

        public Object getVouchers() {
            return vouchers;
        }

        public void setApplyTime(String applyTime) {
            this.applyTime = applyTime;
        }

        public void setBuyerName(String buyerName) {
            this.buyerName = buyerName;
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

        /**
         * Keeps the caller's list, not a copy. Adding or removing elements through either
         * reference changes what getDetails() returns.
         */
        public void setDetails(List<DetailsBean> details) {
            this.details = details;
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

        public void setIsReject(Object isReject) {
            this.isReject = isReject;
        }

        public void setMessage(Object message) {
            this.message = message;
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

        public void setOrderPlatformFeeList(List<?> orderPlatformFeeList) {
            this.orderPlatformFeeList = orderPlatformFeeList;
        }

        public void setPayTime(Object payTime) {
            this.payTime = payTime;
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

        public void setPlatformName(String platformName) {
            this.platformName = platformName;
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
         * Writes only recerverName; a reader that uses getReceiverName() will not see this value.
         */
        public void setRecerverName(Object recerverName) {
            this.recerverName = recerverName;
        }

        /**
         * Overwrites the parent amount without touching any DetailsBean in details, so per-item
         * amounts are not rescaled to match.
         */
        public void setRefundFee(double refundFee) {
            this.refundFee = refundFee;
        }

        public void setRefundId(String refundId) {
            this.refundId = refundId;
        }

        /**
         * Updates only the numeric status. refundStatusName, stepStr and setps are not recomputed,
         * so they can disagree with it until they are set as well.
         */
        public void setRefundStatus(int refundStatus) {
            this.refundStatus = refundStatus;
        }

        public void setRefundStatusName(String refundStatusName) {
            this.refundStatusName = refundStatusName;
        }

        /**
         * Replaces the list reference; a null argument is stored as null.
         */
        public void setSetps(List<?> setps) {
            this.setps = setps;
        }

        public void setStatusSteps(Object statusSteps) {
            this.statusSteps = statusSteps;
        }

        public void setStepStr(String stepStr) {
            this.stepStr = stepStr;
        }

        public void setStoreName(String storeName) {
            this.storeName = storeName;
        }

        public void setStoreNo(String storeNo) {
            this.storeNo = storeNo;
        }

        public void setSuccessTime(Object successTime) {
            this.successTime = successTime;
        }

        public void setTotalFee(double totalFee) {
            this.totalFee = totalFee;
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

        public void setVouchers(Object vouchers) {
            this.vouchers = vouchers;
        }

        /**
         * Static nested inside RefundOrderBean, so its full name is
         * ToStoreRefundDetailsBean.RefundOrderBean.DetailsBean. It holds one entry of the parent's
         * details list and, like the outer types, has only the implicit no-argument constructor.
         */
        public static class DetailsBean {

            /**
             * The price fields here (costPrice, marketPrice, originPrice, outputPrice,
             * platformPrice, price, purchasePrice and vipPrice) are independent doubles. None is
             * derived from another, so each stays 0.0 unless set explicitly.
             */
            private double costPrice;
            private int createBy;
            private String createTime;
            private int deleted;
            private int id;
            private int isPresent;
            private double marketPrice;
            private Object message;
            /**
             * No total is derived from this count. For example, num 3 with price 10.0 does not
             * produce totalFee 30.0 unless the caller sets it.
             */
            private int num;
            /**
             * orderDetailId and orderDetailNo are two separate keys, with no consistency check
             * between the numeric id and the String number.
             */
            private int orderDetailId;
            private String orderDetailNo;
            private String orderNo;
            private double originPrice;
            private String outProductNo;
            private double outputPrice;
            private double payment;
            private String picPath;
            private int platform;
            private double platformPrice;
            private double price;
            private String productNo;
            private String productSkuNo;
            private double purchasePrice;
            /**
             * Not summed into the owning RefundOrderBean.refundFee. For example, two entries of
             * 5.0 each leave the parent at whatever value it was given.
             */
            private double refundFee;
            /**
             * Not tied to the parent's refundId; nothing checks that an entry placed in a refund's
             * details carries the same refundId.
             */
            private String refundId;
            private double saleValue;
            private String skuName;
            /**
             * Can be null when never set, so display code should check before using it as a label.
             */
            private String title;
            private double totalFee;
            private int updateBy;
            private String updateTime;
            private double vipPrice;

            /**
             * Like every getter in DetailsBean, a plain read that returns 0.0 for a price that was
             * never set.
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

            public Object getMessage() {
                return message;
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

            /**
             * Returns this entry's own payment only; it is not a share computed from the parent's
             * payment.
             */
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

            public double getRefundFee() {
                return refundFee;
            }

            public String getRefundId() {
                return refundId;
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
             * Stores the value without comparing it to price or purchasePrice, so any ordering
             * among the price fields is up to the caller.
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

            public void setMessage(Object message) {
                this.message = message;
            }

            /**
             * Accepts zero or negative counts unchanged and does not update totalFee or payment.
             */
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
             * Changing one entry's amount does not update the parent refund's refundFee or the
             * other entries.
             */
            public void setRefundFee(double refundFee) {
                this.refundFee = refundFee;
            }

            /**
             * Accepts null or any string; no link to the parent's refundId is kept or checked.
             */
            public void setRefundId(String refundId) {
                this.refundId = refundId;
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

            public void setUpdateBy(int updateBy) {
                this.updateBy = updateBy;
            }

            public void setUpdateTime(String updateTime) {
                this.updateTime = updateTime;
            }

            /**
             * Like every other setter here, it returns void, so calls cannot be chained and each
             * field must be set in its own statement.
             */
            public void setVipPrice(double vipPrice) {
                this.vipPrice = vipPrice;
            }
        }
    }
}
