/*
 * Holds one order's details: buyer and receiver, delivery time text, payment, type and status
 * codes with their text forms, and a DetailVOS list of line items. Both levels are Serializable.
 * Every value is stored and returned as given through accessors, with no derivation between a code
 * and its text.
 */
package com.dorvolor.rider.data;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so any field change alters the computed one and breaks
 * deserialization of streams written before the change.
 */
public class ElmOrderDetailsBean implements Serializable {
    private String buyerName;
    private String deliveryEndTime;
    private String deliveryTimeStr;
    private List<DetailVOS> detailVOS;
    private String mobile;
    private String orderNo;
    /**
     * orderType is a String here, with two more strings, orderTypeDesc and orderTypeStr, beside
     * it. Each is set on its own, so nothing keeps the three consistent.
     */
    private String orderType;
    private String orderTypeDesc;
    private String orderTypeStr;
    private double payment;
    private String receiverName;
    /**
     * status is an Integer and may be null. Assigning getStatus() to an int, or comparing it with
     * a primitive, unboxes it and throws NullPointerException when it is null.
     */
    private Integer status;
    private String statusStr;

    public String getBuyerName() {
        return buyerName;
    }

    public String getDeliveryEndTime() {
        return deliveryEndTime;
    }

    public String getDeliveryTimeStr() {
        return deliveryTimeStr;
    }

    /**
     * Returns the stored list itself, not a copy, and it is null until setDetailVOS is called.
     */
    public List<DetailVOS> getDetailVOS() {
        return detailVOS;
    }

    public String getMobile() {
        return mobile;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public String getOrderType() {
        return orderType;
    }

    public String getOrderTypeDesc() {
        return orderTypeDesc;
    }

    public String getOrderTypeStr() {
        return orderTypeStr;
    }

    public double getPayment() {
        return payment;
    }

    public String getReceiverName() {
        return receiverName;
    }

    public Integer getStatus() {
        return status;
    }

    public String getStatusStr() {
        return statusStr;
    }

    public void setBuyerName(String buyerName) {
        this.buyerName = buyerName;
    }

    public void setDeliveryEndTime(String deliveryEndTime) {
        this.deliveryEndTime = deliveryEndTime;
    }

    public void setDeliveryTimeStr(String deliveryTimeStr) {
        this.deliveryTimeStr = deliveryTimeStr;
    }

    public void setDetailVOS(List<DetailVOS> detailVOS) {
        this.detailVOS = detailVOS;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }

    public void setOrderTypeDesc(String orderTypeDesc) {
        this.orderTypeDesc = orderTypeDesc;
    }

    public void setOrderTypeStr(String orderTypeStr) {
        this.orderTypeStr = orderTypeStr;
    }

    public void setPayment(double payment) {
        this.payment = payment;
    }

    public void setReceiverName(String receiverName) {
        this.receiverName = receiverName;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public void setStatusStr(String statusStr) {
        this.statusStr = statusStr;
    }

    /**
     * Static nested line item. It is Serializable so that the outer bean's list can be serialized
     * along with it.
     */
    public static class DetailVOS implements Serializable{
        private Integer isPresent;
        /**
         * num and isPresent are Integers, so either can be null. A line total such as price 2.5
         * times num 4 gives 10.0, but the same expression throws NullPointerException when num is
         * null.
         */
        private Integer num;
        private String picPath;
        private double price;
        private String productName;
        private String productNo;

        public Integer getIsPresent() {
            return isPresent;
        }

        public Integer getNum() {
            return num;
        }

        public String getPicPath() {
            return picPath;
        }

        public double getPrice() {
            return price;
        }

        public String getProductName() {
            return productName;
        }

        public String getProductNo() {
            return productNo;
        }

        public void setIsPresent(Integer isPresent) {
            this.isPresent = isPresent;
        }

        public void setNum(Integer num) {
            this.num = num;
        }

        public void setPicPath(String picPath) {
            this.picPath = picPath;
        }

        public void setPrice(double price) {
            this.price = price;
        }

        public void setProductName(String productName) {
            this.productName = productName;
        }

        public void setProductNo(String productNo) {
            this.productNo = productNo;
        }
    }
}
