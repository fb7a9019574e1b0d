/*
 * Holds a checked-order result as a three-level tree. The outer bean groups OrderListBean entries
 * into five separately stored lists and carries three contact strings. Each OrderListBean holds
 * one order with its DetailVOSBean line items. Every class only stores and returns values through
 * plain setters and getters, with no validation, derivation or copying. All three levels implement
 * Serializable, so the whole tree can go through Java serialization as long as the List
 * implementations assigned to it are serializable too.
 */
package com.dorvolor.rider.data;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so the JVM computes one from the class structure. Adding,
 * removing or retyping a field changes it, and streams written before the change then fail to
 * deserialize with InvalidClassException.
 */
public class CheckOrderInfoBean implements Serializable {
    /**
     * The five lists share one element type and are independent: nothing here stops an order from
     * appearing in more than one list. Any list left unset stays null rather than empty, so
     * callers must null-check it before iterating.
     */
    private List<OrderListBean> orderList;
    private List<OrderListBean> storeList;
    private List<OrderListBean> refundList;
    private List<OrderListBean> belongList;
    private List<OrderListBean> overTimeList;

    /**
     * These three strings sit beside the per-order fields of the same names in OrderListBean, and
     * no code here copies one into the other.
     */
    private String receiverName;
    private String buyerName;
    private String mobile;

    public List<OrderListBean> getBelongList() {
        return belongList;
    }

    public String getBuyerName() {
        return buyerName;
    }

    public String getMobile() {
        return mobile;
    }

    /**
     * Returns the stored reference itself, so any change made through the returned list changes
     * this bean's state; the same holds for the other list getters.
     */
    public List<OrderListBean> getOrderList() {
        return orderList;
    }

    public List<OrderListBean> getOverTimeList() {
        return overTimeList;
    }

    public String getReceiverName() {
        return receiverName;
    }

    public List<OrderListBean> getRefundList() {
        return refundList;
    }

    public List<OrderListBean> getStoreList() {
        return storeList;
    }

    public void setBelongList(List<OrderListBean> belongList) {
        this.belongList = belongList;
    }

    public void setBuyerName(String buyerName) {
        this.buyerName = buyerName;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    /**
     * Stores the caller's list without copying it, so later edits the caller makes to that list
     * show up here; the same holds for the other list setters.
     */
    public void setOrderList(List<OrderListBean> orderList) {
        this.orderList = orderList;
    }

    public void setOverTimeList(List<OrderListBean> overTimeList) {
        this.overTimeList = overTimeList;
    }

    public void setReceiverName(String receiverName) {
        this.receiverName = receiverName;
    }

    public void setRefundList(List<OrderListBean> refundList) {
        this.refundList = refundList;
    }

    public void setStoreList(List<OrderListBean> storeList) {
        this.storeList = storeList;
    }

    /**
     * Static nested, so it can be created without an outer CheckOrderInfoBean. It is Serializable
     * on its own, which the outer bean needs because its lists hold these objects.
     */
    public static class OrderListBean implements Serializable{
        private String buyerName;
        private String deliveryEndTime;
        private String deliveryTimeStr;
        private List<DetailVOSBean> detailVOS;
        private String mobile;
        private String orderNo;
        /**
         * orderType is an int code, and its text form is kept separately in orderTypeDesc. The two
         * are set independently, so nothing keeps them in step.
         */
        private int orderType;
        private String orderTypeDesc;
        private double payment;
        private String reason;
        private String receiverName;
        /**
         * A primitive boolean, so an order whose flag was never set reads false. Its getter uses
         * the isX form for booleans.
         */
        private boolean showTakeBtn;

        public String getBuyerName() {
            return buyerName;
        }

        public String getDeliveryEndTime() {
            return deliveryEndTime;
        }

        public String getDeliveryTimeStr() {
            return deliveryTimeStr;
        }

        public List<DetailVOSBean> getDetailVOS() {
            return detailVOS;
        }

        public String getMobile() {
            return mobile;
        }

        public String getOrderNo() {
            return orderNo;
        }

        public int getOrderType() {
            return orderType;
        }

        public String getOrderTypeDesc() {
            return orderTypeDesc;
        }

        public double getPayment() {
            return payment;
        }

        public String getReason() {
            return reason;
        }

        public String getReceiverName() {
            return receiverName;
        }

        public boolean isShowTakeBtn() {
            return showTakeBtn;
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

        public void setDetailVOS(List<DetailVOSBean> detailVOS) {
            this.detailVOS = detailVOS;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public void setOrderNo(String orderNo) {
            this.orderNo = orderNo;
        }

        public void setOrderType(int orderType) {
            this.orderType = orderType;
        }

        public void setOrderTypeDesc(String orderTypeDesc) {
            this.orderTypeDesc = orderTypeDesc;
        }

        public void setPayment(double payment) {
            this.payment = payment;
        }

        public void setReason(String reason) {
            this.reason = reason;
        }

        public void setReceiverName(String receiverName) {
            this.receiverName = receiverName;
        }

        public void setShowTakeBtn(boolean showTakeBtn) {
            this.showTakeBtn = showTakeBtn;
        }

        /**
         * Line item of one order. isNextDayToHome and isPresent are ints, not booleans, so each
         * can hold any integer and reads 0 when unset; callers compare them against the values
         * they expect.
         */
        public static class DetailVOSBean implements Serializable {
            private int isNextDayToHome;
            private int isPresent;
            private int num;
            private String picPath;
            /**
             * Price and num are stored separately, and no line total is computed here. A caller
             * that multiplies them, for example price 2.5 with num 4, gets 10.0.
             */
            private double price;
            private String productName;
            private String productNo;

            public int getIsNextDayToHome() {
                return isNextDayToHome;
            }

            public int getIsPresent() {
                return isPresent;
            }

            public int getNum() {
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

            public void setIsNextDayToHome(int isNextDayToHome) {
                this.isNextDayToHome = isNextDayToHome;
            }

            public void setIsPresent(int isPresent) {
                this.isPresent = isPresent;
            }

            public void setNum(int num) {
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


}
