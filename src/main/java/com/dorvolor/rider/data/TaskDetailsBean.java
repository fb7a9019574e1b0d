/*
 * Carries the details of one task order: buyer, store, courier and rider fields, timing strings,
 * fees, status codes and a list of line items in the nested DetailsBean. Every member is a plain
 * accessor with no logic, so the fields are independent and may be set in any order. Nothing keeps
 * related fields in step, for instance deliveryStatus and deliveryStatusName. Times and
 * coordinates are kept as strings, so any date or number handling is left to callers; unset
 * primitives read 0 and unset references read null.
 */
package com.dorvolor.rider.data;

import java.math.BigDecimal;
import java.util.List;

public class TaskDetailsBean {

    /**
     * Status-like codes such as closeType, deleted, isPresale, refundState and sortStatus are
     * plain ints, so an absent value reads 0 and cannot be told apart from a real code of 0.
     */
    private int closeType;
    private String consignTime;
    private String courierName;
    private String courierPhone;
    private int createBy;
    /**
     * createTime, updateTime and the other time fields are plain strings with no enforced format,
     * so comparing or sorting them works on the text unless the caller parses them first.
     */
    private String createTime;
    private int deleted;
    private String deliveryEndTime;
    private String deliveryErrorMsg;
    private String deliveryStartTime;
    /**
     * deliveryStatus is paired with deliveryStatusName, and sortStatus with sortStatusName, but
     * each half is set through its own setter. Each text is only as current as the last call to
     * its own setter.
     */
    private int deliveryStatus;
    private String deliveryStatusName;
    /**
     * expressFee and totalFee are double while payment is BigDecimal, so mixing them in arithmetic
     * needs a conversion. BigDecimal keeps decimal digits exactly, whereas a double cannot hold
     * values such as 0.1 exactly.
     */
    private double expressFee;
    private String expressType;
    private String horsemanConsignTime;
    private String horsemanSentContent;
    private String horsemanSentRemark;
    private int id;
    private int isPresale;
    /**
     * lat and lon are text, unlike the double coordinates in TaskCompletedBean.OrderListBean. A
     * caller must parse them, and Double.parseDouble throws on a null or non-numeric string.
     */
    private String lat;
    private String lon;
    private String nickName;
    /**
     * num is an int count with no range check, so a zero or negative value is stored as given.
     */
    private int num;
    private String payTime;
    private String payType;
    /**
     * The only BigDecimal amount in this file. It stays null until setPayment is called, so
     * calling methods directly on the result of getPayment can throw NullPointerException.
     */
    private BigDecimal payment;
    private String placeOrderTime;
    private String receiverAddress;
    private String receiverName;
    private String receiverPhone;
    /**
     * refundState here and refundStatus in DetailsBean are separate fields, one on the order and
     * one on each line, and nothing links them.
     */
    private int refundState;
    private String remark;
    private String sellerMsg;
    private String signTime;
    private int sortStatus;
    private String sortStatusName;
    /**
     * status is a String here while deliveryStatus and sortStatus are ints, so comparisons against
     * it must use equals rather than ==.
     */
    private String status;
    private String storeAddress;
    private int storeId;
    private String storeMobile;
    private String storeName;
    private String successTime;
    /**
     * tid is text. Each DetailsBean entry carries its own tid, and nothing here checks that those
     * values match this one.
     */
    private String tid;
    private double totalFee;
    private int updateBy;
    private String updateTime;
    /**
     * Stored and returned by reference and may be null or empty; nothing replaces a null with an
     * empty list.
     */
    private List<DetailsBean> details;
    private String channel;

    public String getChannel() {
        return channel;
    }

    public int getCloseType() {
        return closeType;
    }

    public String getConsignTime() {
        return consignTime;
    }

    public String getCourierName() {
        return courierName;
    }

    public String getCourierPhone() {
        return courierPhone;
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

    public String getDeliveryEndTime() {
        return deliveryEndTime;
    }

    public String getDeliveryErrorMsg() {
        return deliveryErrorMsg;
    }

    public String getDeliveryStartTime() {
        return deliveryStartTime;
    }

    public int getDeliveryStatus() {
        return deliveryStatus;
    }

    public String getDeliveryStatusName() {
        return deliveryStatusName;
    }

    /**
     * Returns the same list object that was passed to setDetails, so edits made through it change
     * this bean's contents.
     */
    public List<DetailsBean> getDetails() {
        return details;
    }

    public double getExpressFee() {
        return expressFee;
    }

    public String getExpressType() {
        return expressType;
    }

    public String getHorsemanConsignTime() {
        return horsemanConsignTime;
    }

    public String getHorsemanSentContent() {
        return horsemanSentContent;
    }

    public String getHorsemanSentRemark() {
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

    public String getNickName() {
        return nickName;
    }

    public int getNum() {
        return num;
    }

    public String getPayTime() {
        return payTime;
    }

    public String getPayType() {
        return payType;
    }

    public BigDecimal getPayment() {
        return payment;
    }

    public String getPlaceOrderTime() {
        return placeOrderTime;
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

    public String getSellerMsg() {
        return sellerMsg;
    }

    public String getSignTime() {
        return signTime;
    }

    public int getSortStatus() {
        return sortStatus;
    }

    public String getSortStatusName() {
        return sortStatusName;
    }

    public String getStatus() {
        return status;
    }

    public String getStoreAddress() {
        return storeAddress;
    }

    public int getStoreId() {
        return storeId;
    }

    public String getStoreMobile() {
        return storeMobile;
    }

    public String getStoreName() {
        return storeName;
    }

    public String getSuccessTime() {
        return successTime;
    }

    public String getTid() {
        return tid;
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

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public void setCloseType(int closeType) {
        this.closeType = closeType;
    }

    public void setConsignTime(String consignTime) {
        this.consignTime = consignTime;
    }

    public void setCourierName(String courierName) {
        this.courierName = courierName;
    }

    public void setCourierPhone(String courierPhone) {
        this.courierPhone = courierPhone;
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

    public void setDeliveryEndTime(String deliveryEndTime) {
        this.deliveryEndTime = deliveryEndTime;
    }

    public void setDeliveryErrorMsg(String deliveryErrorMsg) {
        this.deliveryErrorMsg = deliveryErrorMsg;
    }

    public void setDeliveryStartTime(String deliveryStartTime) {
        this.deliveryStartTime = deliveryStartTime;
    }

    public void setDeliveryStatus(int deliveryStatus) {
        this.deliveryStatus = deliveryStatus;
    }

    public void setDeliveryStatusName(String deliveryStatusName) {
        this.deliveryStatusName = deliveryStatusName;
    }

    /**
     * Replaces the whole list reference; the new items are not merged with a previous list.
     */
    public void setDetails(List<DetailsBean> details) {
        this.details = details;
    }

    public void setExpressFee(double expressFee) {
        this.expressFee = expressFee;
    }

    public void setExpressType(String expressType) {
        this.expressType = expressType;
    }

    public void setHorsemanConsignTime(String horsemanConsignTime) {
        this.horsemanConsignTime = horsemanConsignTime;
    }

    public void setHorsemanSentContent(String horsemanSentContent) {
        this.horsemanSentContent = horsemanSentContent;
    }

    public void setHorsemanSentRemark(String horsemanSentRemark) {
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

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public void setPayTime(String payTime) {
        this.payTime = payTime;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }

    /**
     * Accepts null, which clears the amount. The BigDecimal passed in is kept as the same object,
     * and because BigDecimal values are immutable, sharing it cannot change this amount later.
     */
    public void setPayment(BigDecimal payment) {
        this.payment = payment;
    }

    public void setPlaceOrderTime(String placeOrderTime) {
        this.placeOrderTime = placeOrderTime;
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

    public void setRefundState(int refundState) {
        this.refundState = refundState;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setSellerMsg(String sellerMsg) {
        this.sellerMsg = sellerMsg;
    }

    public void setSignTime(String signTime) {
        this.signTime = signTime;
    }

    public void setSortStatus(int sortStatus) {
        this.sortStatus = sortStatus;
    }

    public void setSortStatusName(String sortStatusName) {
        this.sortStatusName = sortStatusName;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setStoreAddress(String storeAddress) {
        this.storeAddress = storeAddress;
    }

    public void setStoreId(int storeId) {
        this.storeId = storeId;
    }

    public void setStoreMobile(String storeMobile) {
        this.storeMobile = storeMobile;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public void setSuccessTime(String successTime) {
        this.successTime = successTime;
    }

    public void setTid(String tid) {
        this.tid = tid;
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
     * One line item of the order. Its money fields payment, price and totalFee are double, unlike
     * the outer BigDecimal payment. In the sample below, price 7.90 times num 2 gives 15.80 for
     * both payment and totalFee, but no method here derives or checks that relation; each value is
     * whatever was set.
     */
    public static class DetailsBean {
        /**
         * createBy : 0
         * createTime : 2018-01-15 15:04:30
         * deleted : 0
         * id : 342
         * itemId : 1206370167
         * num : 2
         * oid : 361364583212112723
         * outerItemId :
         * lackStockStatus:0 :无货,1:有货
         * outerProductName : 小米耳机（AirDots运动版）
         * outerSkuId :
         * payment : 15.80
         * price : 7.90
         * propertiesName :
         * refundStatus : 0
         * status : 8
         * tid : 361364583212112723
         * title : 小米耳机（AirDots运动版）
         * totalFee : 15.80
         * updateBy : 0
         * updateTime : 2018-01-15 15:04:30
         */

        private int createBy;
        private String createTime;
        private int deleted;
        private int id;
        /**
         * itemId is an int, which holds at most 2,147,483,647. The sample 1206370167 fits, while
         * TaskRefundOrderBean uses long for a field of the same name.
         */
        private int itemId;
        private int num;
        /**
         * oid and tid are kept as text, so long identifiers such as the 18-digit sample keep all
         * their digits without any numeric range to respect.
         */
        private String oid;
        private String outerItemId;
        private String outerProductName;
        private String outerSkuId;
        private double payment;
        /**
         * picPath has no entry in the sample comment above and is null when never set.
         */
        private String picPath;
        private double price;
        private String propertiesName;
        /**
         * refundStatus is an int while status is a String, even though the sample shows a number
         * for both, so callers must compare the two in different ways.
         */
        private int refundStatus;
        private String status;
        private String tid;
        private String title;
        private double totalFee;
        private int updateBy;
        private String updateTime;
        /**
         * Unlike the other numeric fields, this one is a boxed Integer, so it can be null when no
         * value was set. Unboxing a null, as a switch on it or a comparison with an int would do,
         * throws NullPointerException.
         */
        private Integer lackStockStatus;//0无货1有货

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

        public int getItemId() {
            return itemId;
        }

        public Integer getLackStockStatus() {
            return lackStockStatus;
        }

        public int getNum() {
            return num;
        }

        public String getOid() {
            return oid;
        }

        public String getOuterItemId() {
            return outerItemId;
        }

        public String getOuterProductName() {
            return outerProductName;
        }

        public String getOuterSkuId() {
            return outerSkuId;
        }

        public double getPayment() {
            return payment;
        }

        public String getPicPath() {
            return picPath;
        }

        public double getPrice() {
            return price;
        }

        public String getPropertiesName() {
            return propertiesName;
        }

        public int getRefundStatus() {
            return refundStatus;
        }

        public String getStatus() {
            return status;
        }

        public String getTid() {
            return tid;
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

        public void setItemId(int itemId) {
            this.itemId = itemId;
        }

        /**
         * Takes an Integer, so null may be passed to mark the value as absent; any other number,
         * not only 0 and 1, is stored without a check.
         */
        public void setLackStockStatus(Integer lackStockStatus) {
            this.lackStockStatus = lackStockStatus;
        }

        public void setNum(int num) {
            this.num = num;
        }

        public void setOid(String oid) {
            this.oid = oid;
        }

        public void setOuterItemId(String outerItemId) {
            this.outerItemId = outerItemId;
        }

        public void setOuterProductName(String outerProductName) {
            this.outerProductName = outerProductName;
        }

        public void setOuterSkuId(String outerSkuId) {
            this.outerSkuId = outerSkuId;
        }

        public void setPayment(double payment) {
            this.payment = payment;
        }

        public void setPicPath(String picPath) {
            this.picPath = picPath;
        }

        public void setPrice(double price) {
            this.price = price;
        }

        public void setPropertiesName(String propertiesName) {
            this.propertiesName = propertiesName;
        }

        public void setRefundStatus(int refundStatus) {
            this.refundStatus = refundStatus;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public void setTid(String tid) {
            this.tid = tid;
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
    }
}
