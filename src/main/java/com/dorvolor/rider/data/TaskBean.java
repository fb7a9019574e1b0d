/*
 * Bundles a task listing: a CountBean of counters, a Long current timestamp and a list of ListBean
 * entries. The counters and the list are separate fields, so nothing here keeps any count in step
 * with the list's size. Each ListBean carries buyer, delivery, horseman, store and payment fields
 * as raw strings and numbers. Every class here is only fields with getters and setters.
 */
package com.dorvolor.rider.data;

import java.util.List;

public class TaskBean {

    private CountBean count;
    /**
     * currentTimestamp is a boxed Long that reads null if never set, so unboxing it into a long
     * throws NullPointerException; ListBean has its own currentTimestamp, held as a String.
     */
    private Long currentTimestamp;
    /**
     * Null until set; getList returns this same list, so changes made through it change the bean.
     */
    private List<ListBean> list;

    public CountBean getCount() {
        return count;
    }

    public Long getCurrentTimestamp() {
        return currentTimestamp;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setCount(CountBean count) {
        this.count = count;
    }

    public void setCurrentTimestamp(Long currentTimestamp) {
        this.currentTimestamp = currentTimestamp;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * Holds per-status counters: four are int and read 0 when unset, and three are Integer and
     * read null.
     */
    public static class CountBean {

        private int cancelCount;
        /**
         * deliveryIng is an Integer, so a missing value stays null, and writing int n =
         * getDeliveryIng() on a null value throws NullPointerException.
         */
        private Integer deliveryIng;
        private int normalCount;
        private int overtimeCount;
        private int refundCancelCount;
        /**
         * unallotCount and untacked behave like deliveryIng as Integers, while the int counters
         * around them never read null.
         */
        private Integer unallotCount;
        private Integer untacked;

        public int getCancelCount() {
            return cancelCount;
        }

        public Integer getDeliveryIng() {
            return deliveryIng;
        }

        public int getNormalCount() {
            return normalCount;
        }

        public int getOvertimeCount() {
            return overtimeCount;
        }

        public int getRefundCancelCount() {
            return refundCancelCount;
        }

        public Integer getUnallotCount() {
            return unallotCount;
        }

        public Integer getUntacked() {
            return untacked;
        }

        public void setCancelCount(int cancelCount) {
            this.cancelCount = cancelCount;
        }

        public void setDeliveryIng(Integer deliveryIng) {
            this.deliveryIng = deliveryIng;
        }

        public void setNormalCount(int normalCount) {
            this.normalCount = normalCount;
        }

        public void setOvertimeCount(int overtimeCount) {
            this.overtimeCount = overtimeCount;
        }

        public void setRefundCancelCount(int refundCancelCount) {
            this.refundCancelCount = refundCancelCount;
        }

        public void setUnallotCount(Integer unallotCount) {
            this.unallotCount = unallotCount;
        }

        public void setUntacked(Integer untacked) {
            this.untacked = untacked;
        }
    }

    /**
     * One order entry with buyer, address, delivery, horseman, store and payment fields; every
     * time field is a String, and nothing here parses or compares them.
     */
    public static class ListBean {

        private String buyerName;
        private String buyerPhone;
        /**
         * cancelTime and the other time fields are raw strings that store null or empty values as
         * given.
         */
        private String cancelTime;
        /**
         * This currentTimestamp is a String, unlike the Long one on TaskBean, so comparing the two
         * means converting one side first.
         */
        private String currentTimestamp;
        private String deliveryAddress;
        private String deliveryDesc;
        private String deliveryEndTime;
        /**
         * deliveryStatus is an int code and deliveryStatusName is a separate String; each setter
         * updates its own field alone, so the two can disagree if only one is set.
         */
        private int deliveryStatus;
        private String deliveryStatusName;
        private String deliveryTime;
        /**
         * deliveryType and deliveryTypeDesc likewise pair an int code with text that nothing here
         * keeps in step.
         */
        private int deliveryType;
        private String deliveryTypeDesc;
        /**
         * detailList is a single String, not a List, so any item details it carries stay as raw
         * text for the caller to split or parse.
         */
        private String detailList;
        /**
         * distance is a boxed Double that reads null when unset, and unboxing a null into a double
         * throws NullPointerException.
         */
        private Double distance;
        private String exceptionDes;
        private String horseman;
        private String horsemanConsignTime;
        /**
         * horsemanId is an int that reads 0 when unset, the same as an explicit 0.
         */
        private int horsemanId;
        private String horsemanPhone;
        /**
         * latitude and longitude are doubles, so they keep fractional parts; 31.2304 stays
         * 31.2304.
         */
        private double latitude;
        private double longitude;
        private String orderDesc;
        /**
         * orderId is an int and orderNo is a String; they are held independently, and orderId
         * reads 0 when unset.
         */
        private int orderId;
        private String orderNo;
        private int orderStatus;
        private String orderTime;
        /**
         * overTime is an int that reads 0 when unset, and it has no link to the time strings
         * above.
         */
        private int overTime;
        /**
         * payMoney is a double, so adding several entries' amounts can show binary rounding, such
         * as 0.1 + 0.2 giving 0.30000000000000004.
         */
        private double payMoney;
        private int productNum;
        /**
         * slatitude and slongitude are ints, so they hold whole numbers only, and a value such as
         * 31.7 must be converted to int before it can be set.
         */
        private int slatitude;
        private int slongitude;
        private String storeName;
        /**
         * storeName and storeNo are separate strings, and nothing here checks that they refer to
         * the same store.
         */
        private String storeNo;
        /**
         * transferTime, like the other times, is kept as unparsed text.
         */
        private String transferTime;

        public String getBuyerName() {
            return buyerName;
        }

        public String getBuyerPhone() {
            return buyerPhone;
        }

        public String getCancelTime() {
            return cancelTime;
        }

        public String getCurrentTimestamp() {
            return currentTimestamp;
        }

        public String getDeliveryAddress() {
            return deliveryAddress;
        }

        public String getDeliveryDesc() {
            return deliveryDesc;
        }

        public String getDeliveryEndTime() {
            return deliveryEndTime;
        }

        public int getDeliveryStatus() {
            return deliveryStatus;
        }

        public String getDeliveryStatusName() {
            return deliveryStatusName;
        }

        public String getDeliveryTime() {
            return deliveryTime;
        }

        public int getDeliveryType() {
            return deliveryType;
        }

        public String getDeliveryTypeDesc() {
            return deliveryTypeDesc;
        }

        public String getDetailList() {
            return detailList;
        }

        /**
         * Returns the boxed value as is, so callers that read it as a primitive must check for
         * null first.
         */
        public Double getDistance() {
            return distance;
        }

        public String getExceptionDes() {
            return exceptionDes;
        }

        public String getHorseman() {
            return horseman;
        }

        public String getHorsemanConsignTime() {
            return horsemanConsignTime;
        }

        public int getHorsemanId() {
            return horsemanId;
        }

        public String getHorsemanPhone() {
            return horsemanPhone;
        }

        public double getLatitude() {
            return latitude;
        }

        public double getLongitude() {
            return longitude;
        }

        public String getOrderDesc() {
            return orderDesc;
        }

        public int getOrderId() {
            return orderId;
        }

        public String getOrderNo() {
            return orderNo;
        }

        public int getOrderStatus() {
            return orderStatus;
        }

        public String getOrderTime() {
            return orderTime;
        }

        public int getOverTime() {
            return overTime;
        }

        public double getPayMoney() {
            return payMoney;
        }

        public int getProductNum() {
            return productNum;
        }

        public int getSlatitude() {
            return slatitude;
        }

        public int getSlongitude() {
            return slongitude;
        }

        public String getStoreName() {
            return storeName;
        }

        public String getStoreNo() {
            return storeNo;
        }

        public String getTransferTime() {
            return transferTime;
        }

        public void setBuyerName(String buyerName) {
            this.buyerName = buyerName;
        }

        public void setBuyerPhone(String buyerPhone) {
            this.buyerPhone = buyerPhone;
        }

        public void setCancelTime(String cancelTime) {
            this.cancelTime = cancelTime;
        }

        public void setCurrentTimestamp(String currentTimestamp) {
            this.currentTimestamp = currentTimestamp;
        }

        public void setDeliveryAddress(String deliveryAddress) {
            this.deliveryAddress = deliveryAddress;
        }

        public void setDeliveryDesc(String deliveryDesc) {
            this.deliveryDesc = deliveryDesc;
        }

        public void setDeliveryEndTime(String deliveryEndTime) {
            this.deliveryEndTime = deliveryEndTime;
        }

        public void setDeliveryStatus(int deliveryStatus) {
            this.deliveryStatus = deliveryStatus;
        }

        public void setDeliveryStatusName(String deliveryStatusName) {
            this.deliveryStatusName = deliveryStatusName;
        }

        public void setDeliveryTime(String deliveryTime) {
            this.deliveryTime = deliveryTime;
        }

        public void setDeliveryType(int deliveryType) {
            this.deliveryType = deliveryType;
        }

        public void setDeliveryTypeDesc(String deliveryTypeDesc) {
            this.deliveryTypeDesc = deliveryTypeDesc;
        }

        public void setDetailList(String detailList) {
            this.detailList = detailList;
        }

        public void setDistance(Double distance) {
            this.distance = distance;
        }

        public void setExceptionDes(String exceptionDes) {
            this.exceptionDes = exceptionDes;
        }

        public void setHorseman(String horseman) {
            this.horseman = horseman;
        }

        public void setHorsemanConsignTime(String horsemanConsignTime) {
            this.horsemanConsignTime = horsemanConsignTime;
        }

        public void setHorsemanId(int horsemanId) {
            this.horsemanId = horsemanId;
        }

        public void setHorsemanPhone(String horsemanPhone) {
            this.horsemanPhone = horsemanPhone;
        }

        public void setLatitude(double latitude) {
            this.latitude = latitude;
        }

        public void setLongitude(double longitude) {
            this.longitude = longitude;
        }

        public void setOrderDesc(String orderDesc) {
            this.orderDesc = orderDesc;
        }

        public void setOrderId(int orderId) {
            this.orderId = orderId;
        }

        public void setOrderNo(String orderNo) {
            this.orderNo = orderNo;
        }

        public void setOrderStatus(int orderStatus) {
            this.orderStatus = orderStatus;
        }

        public void setOrderTime(String orderTime) {
            this.orderTime = orderTime;
        }

        public void setOverTime(int overTime) {
            this.overTime = overTime;
        }

        public void setPayMoney(double payMoney) {
            this.payMoney = payMoney;
        }

        public void setProductNum(int productNum) {
            this.productNum = productNum;
        }

        public void setSlatitude(int slatitude) {
            this.slatitude = slatitude;
        }

        public void setSlongitude(int slongitude) {
            this.slongitude = slongitude;
        }

        public void setStoreName(String storeName) {
            this.storeName = storeName;
        }

        public void setStoreNo(String storeNo) {
            this.storeNo = storeNo;
        }

        public void setTransferTime(String transferTime) {
            this.transferTime = transferTime;
        }
    }
}
