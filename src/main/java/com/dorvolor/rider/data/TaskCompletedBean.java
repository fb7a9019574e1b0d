/*
 * Holds a completed-task response made of four per-category delivery counters and a list of order
 * rows, each kept in a nested static class. The types carry data only: every method is a plain
 * getter or setter with no validation. Setters may therefore be called in any order, and a getter
 * returns whatever was last stored. The nested beans are reached through the outer bean, with
 * getDeliveryStatusCount for the totals and getOrderList for the rows.
 */
package com.dorvolor.rider.data;

import java.util.List;

public class TaskCompletedBean {

    /**
     * Null until setDeliveryStatusCount is called, so code reading the counters through it must
     * handle that case; the nested int counters themselves default to 0.
     */
    private DeliveryStatusCountBean DeliveryStatusCount;
    /**
     * The setter stores the caller's list reference and the getter hands that same reference back,
     * so a change made to the list after setOrderList is seen by every later getOrderList caller;
     * null is stored as given.
     */
    private List<OrderListBean> OrderList;

    public DeliveryStatusCountBean getDeliveryStatusCount() {
        return DeliveryStatusCount;
    }

    public List<OrderListBean> getOrderList() {
        return OrderList;
    }

    public void setDeliveryStatusCount(DeliveryStatusCountBean DeliveryStatusCount) {
        this.DeliveryStatusCount = DeliveryStatusCount;
    }

    public void setOrderList(List<OrderListBean> OrderList) {
        this.OrderList = OrderList;
    }

    /**
     * Four independent int counters with no total field, so any combined figure must be summed by
     * the caller; for example, the sample values 5, 2, 8 and 3 below add up to 18. A counter that
     * was never set reads 0, the same as a real zero.
     */
    public static class DeliveryStatusCountBean {
        /**
         * cancelCount : 5
         * normalCount : 2
         * overtimeCount : 8
         * refundCancelCount : 3
         */

        private int cancelCount;
        private int normalCount;
        private int overtimeCount;
        private int refundCancelCount;

        public int getCancelCount() {
            return cancelCount;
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

        public void setCancelCount(int cancelCount) {
            this.cancelCount = cancelCount;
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
    }

    /**
     * One order row. Numeric fields such as distance, the coordinates, payMoney, the status codes
     * and horsemanId are primitives and read 0 or 0.0 when unset, so a missing coordinate and a
     * position at 0.0 look alike; String fields read null.
     */
    public static class OrderListBean {

        private String buyerName;
        private String buyerPhone;
        private String deliveryAddress;
        private String deliveryDesc;
        private int deliveryStatus;
        private String deliveryTime;
        /**
         * Declared as Object, so its content has no fixed type here and a reader must check or
         * cast it before use.
         */
        private Object detailList;
        private double distance;
        private String horseman;
        private int horsemanId;
        /**
         * latitude and longitude are held as double, whereas TaskDetailsBean keeps its coordinates
         * as String.
         */
        private double latitude;
        private double longitude;
        private String orderDesc;
        private String orderNo;
        private int orderStatus;
        private String orderTime;
        /**
         * payMoney is a binary double, and amounts such as 0.1 have no exact representation in it,
         * so summing many of them can drift in the last digits.
         */
        private double payMoney;
        private String storeName;
        private String storeNo;

        public String getBuyerName() {
            return buyerName;
        }

        public String getBuyerPhone() {
            return buyerPhone;
        }

        public String getDeliveryAddress() {
            return deliveryAddress;
        }

        public String getDeliveryDesc() {
            return deliveryDesc;
        }

        public int getDeliveryStatus() {
            return deliveryStatus;
        }

        public String getDeliveryTime() {
            return deliveryTime;
        }

        public Object getDetailList() {
            return detailList;
        }

        public double getDistance() {
            return distance;
        }

        public String getHorseman() {
            return horseman;
        }

        public int getHorsemanId() {
            return horsemanId;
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

        public String getOrderNo() {
            return orderNo;
        }

        public int getOrderStatus() {
            return orderStatus;
        }

        public String getOrderTime() {
            return orderTime;
        }

        public double getPayMoney() {
            return payMoney;
        }

        public String getStoreName() {
            return storeName;
        }

        public String getStoreNo() {
            return storeNo;
        }

        public void setBuyerName(String buyerName) {
            this.buyerName = buyerName;
        }

        public void setBuyerPhone(String buyerPhone) {
            this.buyerPhone = buyerPhone;
        }

        public void setDeliveryAddress(String deliveryAddress) {
            this.deliveryAddress = deliveryAddress;
        }

        public void setDeliveryDesc(String deliveryDesc) {
            this.deliveryDesc = deliveryDesc;
        }

        public void setDeliveryStatus(int deliveryStatus) {
            this.deliveryStatus = deliveryStatus;
        }

        public void setDeliveryTime(String deliveryTime) {
            this.deliveryTime = deliveryTime;
        }

        public void setDetailList(Object detailList) {
            this.detailList = detailList;
        }

        public void setDistance(double distance) {
            this.distance = distance;
        }

        public void setHorseman(String horseman) {
            this.horseman = horseman;
        }

        public void setHorsemanId(int horsemanId) {
            this.horsemanId = horsemanId;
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

        public void setOrderNo(String orderNo) {
            this.orderNo = orderNo;
        }

        public void setOrderStatus(int orderStatus) {
            this.orderStatus = orderStatus;
        }

        public void setOrderTime(String orderTime) {
            this.orderTime = orderTime;
        }

        public void setPayMoney(double payMoney) {
            this.payMoney = payMoney;
        }

        public void setStoreName(String storeName) {
            this.storeName = storeName;
        }

        public void setStoreNo(String storeNo) {
            this.storeNo = storeNo;
        }
    }
}
