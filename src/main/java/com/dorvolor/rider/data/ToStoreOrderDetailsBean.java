/*
 * Holds one order's full details as plain fields with matching getters and setters. No method
 * computes, checks or converts anything, so each value is whatever the last setter stored, or
 * Java's default of 0, false or null if no setter ran. The order's lines sit in a list of
 * DetailsBean, and each line can carry its own list of PresentListBean entries, so readers walk a
 * nested tree from the top bean downward. Lists are stored and handed back by reference, so a
 * change made through a list taken from a getter shows up in the bean too.
 */
package com.dorvolor.rider.data;

import java.util.List;

/**
 * Status codes and their display names are separate fields, each set on its own: status with
 * statusName, sortStatus with sortStatusName, refundStatue with refundStatueName, payType with
 * payTypeName, and platform with platformName. Nothing here keeps a code and its name in step.
 */
public class ToStoreOrderDetailsBean {

    private double activityDiscount;
    private String buyerName;
    private String buyerRemark;
    private double couponDiscount;
    /**
     * Typed as Object, like courierPhone, deliveryStatus, deliveryStatusName, deliveryType and
     * expressTypeName, so any value can be stored in it. A reader must test the runtime type
     * before casting, because a wrong cast throws ClassCastException.
     */
    private Object courierName;
    private Object courierPhone;
    private String deliveryEndTime;
    private String deliveryErrorMsg;
    private String deliveryStartTime;
    private Object deliveryStatus;
    private Object deliveryStatusName;
    private Object deliveryType;
    private String deliveryTypeName;
    /**
     * Null until setDetails runs, so code that iterates it must guard against null; an empty list
     * simply yields no lines.
     */
    private List<DetailsBean> details;
    private double discount;
    /**
     * An int, so it holds whole numbers only, while payment, totalPrice and every discount field
     * are double and keep fractions. Mixing the two kinds in arithmetic widens the int to double.
     */
    private int expressFee;
    private int expressType;
    private Object expressTypeName;
    private String horsemanSentContent;
    private String horsemanSentRemark;
    /**
     * DetailsBean and PresentListBean each carry their own orderNo as well, and nothing here
     * checks that those values equal this one.
     */
    private String orderNo;
    private String orderTime;
    private String orderType;
    private String payTime;
    private int payType;
    private String payTypeName;
    /**
     * payment, totalPrice and the five discount amounts (activityDiscount, couponDiscount,
     * discount, productDiscount and thirdPayDiscount) are stored independently. No method derives
     * one from the others, so any sum or difference shown to a user must be worked out by the
     * caller.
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
     * The three flags default to false, so each one stays off until its setter is called with
     * true.
     */
    private boolean showVerifyBtn;
    private boolean showRefundBtn;
    private boolean showPrintBtn;
    /**
     * A boxed Integer that starts as null, unlike the String orderType. Assigning its getter's
     * result to an int while it is still null throws NullPointerException.
     */
    private Integer orderTypeNew;
    /**
     * An int rather than a boolean, so any int value can be stored; no method here limits it to 0
     * or 1.
     */
    private int isApplyWriteOff;

    /**
     * The print flag is read through an is-prefixed method, while the verify and refund flags use
     * get-prefixed ones. Callers must use each name exactly as declared.
     */
    public boolean isShowPrintBtn() {
        return showPrintBtn;
    }

    public void setShowPrintBtn(boolean showPrintBtn) {
        this.showPrintBtn = showPrintBtn;
    }

    public int getIsApplyWriteOff() {
        return isApplyWriteOff;
    }

    public void setIsApplyWriteOff(int isApplyWriteOff) {
        this.isApplyWriteOff = isApplyWriteOff;
    }

    public Integer getOrderTypeNew() {
        return orderTypeNew;
    }

    public void setOrderTypeNew(Integer orderTypeNew) {
        this.orderTypeNew = orderTypeNew;
    }

    public boolean getShowVerifyBtn() {
        return showVerifyBtn;
    }

    public void setShowVerifyBtn(boolean showVerifyBtn) {
        this.showVerifyBtn = showVerifyBtn;
    }

    public boolean getShowRefundBtn() {
        return showRefundBtn;
    }

    public void setShowRefundBtn(boolean showRefundBtn) {
        this.showRefundBtn = showRefundBtn;
    }

    public int getRefundStatue() {
        return refundStatue;
    }

    public void setRefundStatue(int refundStatue) {
        this.refundStatue = refundStatue;
    }

    public String getRefundStatueName() {
        return refundStatueName;
    }

    public void setRefundStatueName(String refundStatueName) {
        this.refundStatueName = refundStatueName;
    }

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

    /**
     * Returns the raw Object with no conversion. Passing it to String.valueOf turns a null into
     * the four-letter text null, not an empty string.
     */
    public Object getCourierName() {
        return courierName;
    }

    public Object getCourierPhone() {
        return courierPhone;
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

    public Object getDeliveryStatus() {
        return deliveryStatus;
    }

    public Object getDeliveryStatusName() {
        return deliveryStatusName;
    }

    public Object getDeliveryType() {
        return deliveryType;
    }

    public String getDeliveryTypeName() {
        return deliveryTypeName;
    }

    /**
     * Returns the stored list itself, not a copy, so adding or removing items through it changes
     * this bean.
     */
    public List<DetailsBean> getDetails() {
        return details;
    }

    public double getDiscount() {
        return discount;
    }

    public int getExpressFee() {
        return expressFee;
    }

    public int getExpressType() {
        return expressType;
    }

    public Object getExpressTypeName() {
        return expressTypeName;
    }

    public String getHorsemanSentContent() {
        return horsemanSentContent;
    }

    public String getHorsemanSentRemark() {
        return horsemanSentRemark;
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

    public int getSortStatus() {
        return sortStatus;
    }

    public String getSortStatusName() {
        return sortStatusName;
    }

    /**
     * Returns 0 when no status was ever set, which cannot be told apart from a status explicitly
     * set to 0.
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

    public double getTotalPrice() {
        return totalPrice;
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

    public void setCourierName(Object courierName) {
        this.courierName = courierName;
    }

    public void setCourierPhone(Object courierPhone) {
        this.courierPhone = courierPhone;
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

    public void setDeliveryStatus(Object deliveryStatus) {
        this.deliveryStatus = deliveryStatus;
    }

    public void setDeliveryStatusName(Object deliveryStatusName) {
        this.deliveryStatusName = deliveryStatusName;
    }

    public void setDeliveryType(Object deliveryType) {
        this.deliveryType = deliveryType;
    }

    public void setDeliveryTypeName(String deliveryTypeName) {
        this.deliveryTypeName = deliveryTypeName;
    }

    /**
     * Keeps the passed reference as it is, so later changes the caller makes to that list are
     * visible here. Passing null clears the lines.
     */
    public void setDetails(List<DetailsBean> details) {
        this.details = details;
    }

    public void setDiscount(double discount) {
        this.discount = discount;
    }

    public void setExpressFee(int expressFee) {
        this.expressFee = expressFee;
    }

    public void setExpressType(int expressType) {
        this.expressType = expressType;
    }

    public void setExpressTypeName(Object expressTypeName) {
        this.expressTypeName = expressTypeName;
    }

    public void setHorsemanSentContent(String horsemanSentContent) {
        this.horsemanSentContent = horsemanSentContent;
    }

    public void setHorsemanSentRemark(String horsemanSentRemark) {
        this.horsemanSentRemark = horsemanSentRemark;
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
     * One line of the order: a product with its count, two prices and its refund state, plus
     * nested PresentListBean entries and OrderRefundDetailList records.
     */
    public static class DetailsBean {

        private int id;
        /**
         * Object-typed like the order's courier fields, so readers must check its runtime type
         * before use.
         */
        private Object lackStockStatus;
        private String orderNo;
        /**
         * platformPrice and productUnitPrice are both kept as given. No method relates them or
         * multiplies either by productSaleCount, so a line total is the caller's work: a count of
         * 3 at a unit price of 2.5 gives 7.5 only if a caller computes it.
         */
        private double platformPrice;
        private String productImage;
        private String productName;
        private int productSaleCount;
        private double productUnitPrice;
        /**
         * A per-line refund code, separate from the order-level refundStatue. Each is set on its
         * own, and nothing here makes the two agree.
         */
        private int refundStatus;
        private String refundStatusName;
        /**
         * Both lists start as null, so a reader must check for null before iterating.
         */
        private List<PresentListBean> presentList;
        private List<OrderRefundDetailList> orderRefundDetailList;

        /**
         * Returns the stored list by reference, or null when no list was assigned.
         */
        public List<OrderRefundDetailList> getOrderRefundDetailList() {
            return orderRefundDetailList;
        }

        public int getId() {
            return id;
        }

        public Object getLackStockStatus() {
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

        /**
         * Defaults to 0 until set, and no method here rejects a negative count.
         */
        public int getProductSaleCount() {
            return productSaleCount;
        }

        public double getProductUnitPrice() {
            return productUnitPrice;
        }

        public int getRefundStatus() {
            return refundStatus;
        }

        public String getRefundStatusName() {
            return refundStatusName;
        }

        public List<PresentListBean> getPresentList() {
            return presentList;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setLackStockStatus(Object lackStockStatus) {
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

        public void setRefundStatus(int refundStatus) {
            this.refundStatus = refundStatus;
        }

        public void setRefundStatusName(String refundStatusName) {
            this.refundStatusName = refundStatusName;
        }

        public void setPresentList(List<PresentListBean> presentList) {
            this.presentList = presentList;
        }

        /**
         * A nested entry under a line, with the same fields as DetailsBean except the
         * refund-record list. Its unit price is an int here, not a double.
         */
        public static class PresentListBean {

            private int id;
            private Object lackStockStatus;
            private String orderNo;
            private double platformPrice;
            private String productImage;
            private String productName;
            private int productSaleCount;
            private int productUnitPrice;
            private int refundStatus;
            private String refundStatusName;
            /**
             * Declared with a wildcard element type, so items read from it come out only as
             * Object, and nothing but null can be added through this reference.
             */
            private List<?> presentList;

            public int getId() {
                return id;
            }

            public Object getLackStockStatus() {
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

            /**
             * Returns an int, so it holds whole units only, unlike
             * DetailsBean.getProductUnitPrice, which returns a double.
             */
            public int getProductUnitPrice() {
                return productUnitPrice;
            }

            public int getRefundStatus() {
                return refundStatus;
            }

            public String getRefundStatusName() {
                return refundStatusName;
            }

            public List<?> getPresentList() {
                return presentList;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setLackStockStatus(Object lackStockStatus) {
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

            public void setProductUnitPrice(int productUnitPrice) {
                this.productUnitPrice = productUnitPrice;
            }

            public void setRefundStatus(int refundStatus) {
                this.refundStatus = refundStatus;
            }

            public void setRefundStatusName(String refundStatusName) {
                this.refundStatusName = refundStatusName;
            }

            /**
             * Accepts a list of any element type, since the field is declared as List<?>.
             */
            public void setPresentList(List<?> presentList) {
                this.presentList = presentList;
            }
        }
    }
}
