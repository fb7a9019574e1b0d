/*
 * Holds one order's detail record as plain fields, with a getter and a setter for each field, plus
 * two nested types: DetailsBean for each item line and OrderRefundDetailList for the refund
 * entries under an item. Nothing is computed or checked. Every setter stores its argument as given
 * and every getter returns the stored value, so totals, discounts and display names stay exactly
 * as supplied. Lists are held by reference. A DetailsBean can hold further DetailsBean objects in
 * its presentList, so the details list forms a tree of items.
 */
package com.dorvolor.rider.data;

import java.util.List;

/**
 * <pre>
 *     desc   : 订单详情信息
 * </pre>
 */
public class OrderCenterDetailsBean {
    /**
     * Primitive fields that are never set read as 0, 0.0 or false, which cannot be told apart from
     * an explicit zero. The money fields are doubles, so sums of them can carry binary rounding,
     * for example 0.1 + 0.2 gives 0.30000000000000004.
     */
    private double activityDiscount;
    private String buyerName;
    private String buyerRemark;
    private double couponDiscount;
    private String courierName;
    private String courierPhone;
    /**
     * Plain int copied in and out with no range check, and read as 0 until set.
     */
    private int dadaPeisongReturn;
    /**
     * Delivery, order, pay and success times are kept as raw strings. No parsing or format check
     * happens here, so comparing or sorting them needs a parse by the caller.
     */
    private String deliveryEndTime;
    private String deliveryErrorMsg;
    private String deliveryStartTime;
    /**
     * This status is a String, while status, sortStatus and refundStatue are ints, so it must be
     * compared with equals rather than ==.
     */
    private String deliveryStatus;
    /**
     * Each *Name field is independent of the code beside it. Setting a code never updates its
     * name, and the reverse is also true, so callers must set both to keep them consistent.
     */
    private String deliveryStatusName;
    private String deliveryType;
    private String deliveryTypeName;
    /**
     * No code relates discount to activityDiscount, couponDiscount, productDiscount or
     * thirdPayDiscount. Each value is stored exactly as set, so a total is only correct if the
     * sender made it so.
     */
    private double discount;
    private double expressFee;
    private int expressType;
    private String expressTypeName;
    private String horsemanSentContent;
    private String horsemanSentRemark;
    private int num;
    private String orderNo;
    private String orderTime;
    /**
     * orderType (String) and orderTypeNew (int) are separate fields, and setting one leaves the
     * other unchanged.
     */
    private String orderType;
    private int orderTypeNew;
    private String payTime;
    private int payType;
    private String payTypeName;
    /**
     * payment is not derived from totalPrice, expressFee or the discounts. For example, totalPrice
     * 20.0 and discount 5.0 still leave payment at whatever was last set, 0.0 if never set.
     */
    private double payment;
    private int platform;
    private String platformName;
    private double productDiscount;
    private String reciverAddress;
    private String reciverName;
    private String reciverPhone;
    private int refundStatue;
    private String refundStatueName;
    private int sortStatus;
    private String sortStatusName;
    private int status;
    private String statusName;
    private String storeAddress;
    private String storeName;
    private String storePhone;
    private String successTime;
    private double thirdPayDiscount;
    private double totalPrice;
    /**
     * The four show* flags start false and change only through their setters.
     */
    private boolean showBarCode;//是否展示条形码
    private boolean showPrintBtn;//是否展示打印按钮
    private boolean showRefundBtn;//是否展示查看退货退款按钮
    private boolean showVerifyBtn;//是否展示核销按钮
    /**
     * Starts as null and stays null until setDetails is called, so code that iterates it must
     * check for null first.
     */
    private List<DetailsBean> details;

    public double getActivityDiscount() {
        return activityDiscount;
    }

    public String getBuyerName() {
        return buyerName;
    }

    public String getBuyerRemark() {
        return buyerRemark;
    }

    public double getCouponDiscount() {
        return couponDiscount;
    }

    public String getCourierName() {
        return courierName;
    }

    public String getCourierPhone() {
        return courierPhone;
    }

    public int getDadaPeisongReturn() {
        return dadaPeisongReturn;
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

    public String getDeliveryStatus() {
        return deliveryStatus;
    }

    public String getDeliveryStatusName() {
        return deliveryStatusName;
    }

    public String getDeliveryType() {
        return deliveryType;
    }

    public String getDeliveryTypeName() {
        return deliveryTypeName;
    }

    /**
     * Returns the stored list itself, not a copy, so changes made through it also change this
     * bean's details.
     */
    public List<DetailsBean> getDetails() {
        return details;
    }

    public double getDiscount() {
        return discount;
    }

    public double getExpressFee() {
        return expressFee;
    }

    public int getExpressType() {
        return expressType;
    }

    public String getExpressTypeName() {
        return expressTypeName;
    }

    public String getHorsemanSentContent() {
        return horsemanSentContent;
    }

    public String getHorsemanSentRemark() {
        return horsemanSentRemark;
    }

    public int getNum() {
        return num;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public String getOrderTime() {
        return orderTime;
    }

    public String getOrderType() {
        return orderType;
    }

    public int getOrderTypeNew() {
        return orderTypeNew;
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

    public int getPlatform() {
        return platform;
    }

    public String getPlatformName() {
        return platformName;
    }

    public double getProductDiscount() {
        return productDiscount;
    }

    public String getReciverAddress() {
        return reciverAddress;
    }

    public String getReciverName() {
        return reciverName;
    }

    public String getReciverPhone() {
        return reciverPhone;
    }

    public int getRefundStatue() {
        return refundStatue;
    }

    public String getRefundStatueName() {
        return refundStatueName;
    }

    public int getSortStatus() {
        return sortStatus;
    }

    public String getSortStatusName() {
        return sortStatusName;
    }

    public int getStatus() {
        return status;
    }

    public String getStatusName() {
        return statusName;
    }

    public String getStoreAddress() {
        return storeAddress;
    }

    public String getStoreName() {
        return storeName;
    }

    public String getStorePhone() {
        return storePhone;
    }

    public String getSuccessTime() {
        return successTime;
    }

    public double getThirdPayDiscount() {
        return thirdPayDiscount;
    }

    /**
     * Returns the stored totalPrice unchanged. Nothing here checks it against the item lines in
     * details.
     */
    public double getTotalPrice() {
        return totalPrice;
    }

    public boolean isShowBarCode() {
        return showBarCode;
    }

    public boolean isShowPrintBtn() {
        return showPrintBtn;
    }

    public boolean isShowRefundBtn() {
        return showRefundBtn;
    }

    public boolean isShowVerifyBtn() {
        return showVerifyBtn;
    }

    public void setActivityDiscount(double activityDiscount) {
        this.activityDiscount = activityDiscount;
    }

    public void setBuyerName(String buyerName) {
        this.buyerName = buyerName;
    }

    public void setBuyerRemark(String buyerRemark) {
        this.buyerRemark = buyerRemark;
    }

    public void setCouponDiscount(double couponDiscount) {
        this.couponDiscount = couponDiscount;
    }

    public void setCourierName(String courierName) {
        this.courierName = courierName;
    }

    public void setCourierPhone(String courierPhone) {
        this.courierPhone = courierPhone;
    }

    public void setDadaPeisongReturn(int dadaPeisongReturn) {
        this.dadaPeisongReturn = dadaPeisongReturn;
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

    public void setDeliveryStatus(String deliveryStatus) {
        this.deliveryStatus = deliveryStatus;
    }

    public void setDeliveryStatusName(String deliveryStatusName) {
        this.deliveryStatusName = deliveryStatusName;
    }

    public void setDeliveryType(String deliveryType) {
        this.deliveryType = deliveryType;
    }

    public void setDeliveryTypeName(String deliveryTypeName) {
        this.deliveryTypeName = deliveryTypeName;
    }

    /**
     * Keeps the caller's list reference, so later changes to that list by the caller show up in
     * getDetails.
     */
    public void setDetails(List<DetailsBean> details) {
        this.details = details;
    }

    public void setDiscount(double discount) {
        this.discount = discount;
    }

    public void setExpressFee(double expressFee) {
        this.expressFee = expressFee;
    }

    public void setExpressType(int expressType) {
        this.expressType = expressType;
    }

    public void setExpressTypeName(String expressTypeName) {
        this.expressTypeName = expressTypeName;
    }

    public void setHorsemanSentContent(String horsemanSentContent) {
        this.horsemanSentContent = horsemanSentContent;
    }

    public void setHorsemanSentRemark(String horsemanSentRemark) {
        this.horsemanSentRemark = horsemanSentRemark;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public void setOrderTime(String orderTime) {
        this.orderTime = orderTime;
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }

    public void setOrderTypeNew(int orderTypeNew) {
        this.orderTypeNew = orderTypeNew;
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

    public void setPayment(double payment) {
        this.payment = payment;
    }

    public void setPlatform(int platform) {
        this.platform = platform;
    }

    public void setPlatformName(String platformName) {
        this.platformName = platformName;
    }

    public void setProductDiscount(double productDiscount) {
        this.productDiscount = productDiscount;
    }

    public void setReciverAddress(String reciverAddress) {
        this.reciverAddress = reciverAddress;
    }

    public void setReciverName(String reciverName) {
        this.reciverName = reciverName;
    }

    public void setReciverPhone(String reciverPhone) {
        this.reciverPhone = reciverPhone;
    }

    public void setRefundStatue(int refundStatue) {
        this.refundStatue = refundStatue;
    }

    public void setRefundStatueName(String refundStatueName) {
        this.refundStatueName = refundStatueName;
    }

    public void setShowBarCode(boolean showBarCode) {
        this.showBarCode = showBarCode;
    }

    public void setShowPrintBtn(boolean showPrintBtn) {
        this.showPrintBtn = showPrintBtn;
    }

    public void setShowRefundBtn(boolean showRefundBtn) {
        this.showRefundBtn = showRefundBtn;
    }

    public void setShowVerifyBtn(boolean showVerifyBtn) {
        this.showVerifyBtn = showVerifyBtn;
    }

    public void setSortStatus(int sortStatus) {
        this.sortStatus = sortStatus;
    }

    public void setSortStatusName(String sortStatusName) {
        this.sortStatusName = sortStatusName;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setStatusName(String statusName) {
        this.statusName = statusName;
    }

    public void setStoreAddress(String storeAddress) {
        this.storeAddress = storeAddress;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public void setStorePhone(String storePhone) {
        this.storePhone = storePhone;
    }

    public void setSuccessTime(String successTime) {
        this.successTime = successTime;
    }

    public void setThirdPayDiscount(double thirdPayDiscount) {
        this.thirdPayDiscount = thirdPayDiscount;
    }

    public void setTotalPrice(double totalPrice) {
        this.totalPrice = totalPrice;
    }

    /**
     * One item line of the order. It is a static nested class, so it can be created without an
     * OrderCenterDetailsBean instance. Its presentList has the same type, so items can nest to any
     * depth.
     */
    public static class DetailsBean {
        private int id;
        private String lackStockStatus;
        private String orderNo;
        /**
         * platformPrice and productUnitPrice are separate stored values, and no line total is
         * computed. For a sale count of 3 at unit price 2.5, the 7.5 must be worked out by the
         * caller, with the usual double rounding.
         */
        private double platformPrice;
        private String productImage;
        private String productName;
        private int productSaleCount;
        private double productUnitPrice;
        /**
         * Null until set. A walk over nested items must treat null and empty lists as leaves, and
         * ends only if no bean is reachable from itself.
         */
        private List<DetailsBean> presentList;
        /**
         * An int code paired with refundStatusName. As in the outer bean, setting one does not
         * touch the other.
         */
        private int refundStatus;
        private String refundStatusName;//退款状态
        private boolean showRefundItem;//是否展示退款商品
        /**
         * Null until set. Its element type is a non-static inner class, so each element belongs to
         * some enclosing DetailsBean instance.
         */
        private List<OrderRefundDetailList> orderRefundDetailList;//退款详情

        public int getId() {
            return id;
        }

        public String getLackStockStatus() {
            return lackStockStatus;
        }

        public String getOrderNo() {
            return orderNo;
        }

        public double getPlatformPrice() {
            return platformPrice;
        }

        public String getProductImage() {
            return productImage;
        }

        public String getProductName() {
            return productName;
        }

        public int getProductSaleCount() {
            return productSaleCount;
        }

        public double getProductUnitPrice() {
            return productUnitPrice;
        }

        /**
         * Returns the stored reference or null, with no copy and no empty-list default.
         */
        public List<DetailsBean> getPresentList() {
            return presentList;
        }

        public int getRefundStatus() {
            return refundStatus;
        }

        public String getRefundStatusName() {
            return refundStatusName;
        }

        public boolean isShowRefundItem() {
            return showRefundItem;
        }

        /**
         * Returns the stored reference or null, so callers must check for null before iterating.
         */
        public List<OrderRefundDetailList> getOrderRefundDetailList() {
            return orderRefundDetailList;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setLackStockStatus(String lackStockStatus) {
            this.lackStockStatus = lackStockStatus;
        }

        public void setOrderNo(String orderNo) {
            this.orderNo = orderNo;
        }

        public void setPlatformPrice(double platformPrice) {
            this.platformPrice = platformPrice;
        }

        public void setProductImage(String productImage) {
            this.productImage = productImage;
        }

        public void setProductName(String productName) {
            this.productName = productName;
        }

        public void setProductSaleCount(int productSaleCount) {
            this.productSaleCount = productSaleCount;
        }

        public void setProductUnitPrice(double productUnitPrice) {
            this.productUnitPrice = productUnitPrice;
        }

        /**
         * Stores the list as given. Putting this bean, or an ancestor of it, into the list makes
         * any recursive walk over presentList loop without end.
         */
        public void setPresentList(List<DetailsBean> presentList) {
            this.presentList = presentList;
        }

        public void setRefundStatus(int refundStatus) {
            this.refundStatus = refundStatus;
        }

        public void setRefundStatusName(String refundStatusName) {
            this.refundStatusName = refundStatusName;
        }

        public void setShowRefundItem(boolean showRefundItem) {
            this.showRefundItem = showRefundItem;
        }

        public void setOrderRefundDetailList(List<OrderRefundDetailList> orderRefundDetailList) {
            this.orderRefundDetailList = orderRefundDetailList;
        }

        /**
         * A non-static inner class, so its implicit constructor needs an enclosing DetailsBean.
         * Code creates one with outer.new OrderRefundDetailList(), and no instance can exist
         * without an outer DetailsBean.
         */
        public class OrderRefundDetailList {
            private int num;//退货退款
            /**
             * Refund amount as a double, stored as given. It is not added into any total by this
             * code.
             */
            private double refundFee;
            private String refundId;
            /**
             * An int code kept apart from refundStatusName and from the enclosing item's own
             * refundStatus. No code keeps these in sync.
             */
            private int refundStatus;
            private String refundStatusName;
            /**
             * Held as a String, so callers must compare it with equals.
             */
            private String refundType;

            public int getNum() {
                return num;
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

            public String getRefundType() {
                return refundType;
            }

            public void setNum(int num) {
                this.num = num;
            }

            public void setRefundFee(double refundFee) {
                this.refundFee = refundFee;
            }

            public void setRefundId(String refundId) {
                this.refundId = refundId;
            }

            public void setRefundStatus(int refundStatus) {
                this.refundStatus = refundStatus;
            }

            public void setRefundStatusName(String refundStatusName) {
                this.refundStatusName = refundStatusName;
            }

            public void setRefundType(String refundType) {
                this.refundType = refundType;
            }
        }
    }
}
