/*
 * Holds one page of order records as plain data objects. The outer class carries page bookkeeping
 * (page number, size, element counts, first/last flags and sort flags) plus a list of ContentBean
 * entries. Each ContentBean describes one order with its amounts, codes paired with display names,
 * receiver data, refund data and button flags. Each Details item names one product of an order.
 * Every type has only fields with getters and setters and no logic, so nothing checks that counts,
 * flags and lists agree. Java serialization of a filled page needs every reachable object,
 * including the runtime List instances, to be Serializable.
 */
package com.dorvolor.rider.data;

import java.io.Serializable;
import java.util.List;

public class OrderBean implements Serializable {

    /**
     * Null until setContent runs. The getter hands back the stored list itself, so edits made
     * through it show up in this bean.
     */
    private List<ContentBean> content;
    /**
     * first and last are plain flags taken as given; nothing derives them from number or
     * totalPages.
     */
    private boolean first;
    private boolean last;
    private int number;
    /**
     * numberOfElements is stored independently of content, so it is never compared with
     * content.size() and can differ from it.
     */
    private int numberOfElements;
    private int size;
    /**
     * The two flags in SortBeanX are set independently; the code does not keep sorted and unsorted
     * as opposites.
     */
    private SortBeanX sort;
    /**
     * totalElements and totalPages are stored as given; totalPages is not recomputed from
     * totalElements and size.
     */
    private int totalElements;
    private int totalPages;

    public List<ContentBean> getContent() {
        return content;
    }

    public int getNumber() {
        return number;
    }

    public int getNumberOfElements() {
        return numberOfElements;
    }

    public int getSize() {
        return size;
    }

    public SortBeanX getSort() {
        return sort;
    }

    public int getTotalElements() {
        return totalElements;
    }

    public int getTotalPages() {
        return totalPages;
    }

    public boolean isFirst() {
        return first;
    }

    public boolean isLast() {
        return last;
    }

    public void setContent(List<ContentBean> content) {
        this.content = content;
    }

    public void setFirst(boolean first) {
        this.first = first;
    }

    public void setLast(boolean last) {
        this.last = last;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public void setNumberOfElements(int numberOfElements) {
        this.numberOfElements = numberOfElements;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public void setSort(SortBeanX sort) {
        this.sort = sort;
    }

    public void setTotalElements(int totalElements) {
        this.totalElements = totalElements;
    }

    public void setTotalPages(int totalPages) {
        this.totalPages = totalPages;
    }

    /**
     * Both booleans start as false, so a fresh instance reports neither sorted nor unsorted until
     * a setter or deserializer fills them.
     */
    public static class SortBeanX implements Serializable {
        private boolean sorted;
        private boolean unsorted;

        public boolean isSorted() {
            return sorted;
        }

        public boolean isUnsorted() {
            return unsorted;
        }

        public void setSorted(boolean sorted) {
            this.sorted = sorted;
        }

        public void setUnsorted(boolean unsorted) {
            this.unsorted = unsorted;
        }
    }

    /**
     * A static nested class, so it can be created without an OrderBean instance. Its int fields
     * start at 0 and its booleans at false.
     */
    public static class PageableBean {
        /**
         * offset, pageNumber and pageSize each have their own setter, and nothing ties offset to
         * pageNumber times pageSize.
         */
        private int offset;
        private int pageNumber;
        private int pageSize;
        /**
         * paged and unpaged are separate flags; setting one does not clear the other.
         */
        private boolean paged;
        private SortBean sort;
        private boolean unpaged;

        public int getOffset() {
            return offset;
        }

        public int getPageNumber() {
            return pageNumber;
        }

        public int getPageSize() {
            return pageSize;
        }

        public SortBean getSort() {
            return sort;
        }

        public boolean isPaged() {
            return paged;
        }

        public boolean isUnpaged() {
            return unpaged;
        }

        public void setOffset(int offset) {
            this.offset = offset;
        }

        public void setPageNumber(int pageNumber) {
            this.pageNumber = pageNumber;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }

        public void setPaged(boolean paged) {
            this.paged = paged;
        }

        public void setSort(SortBean sort) {
            this.sort = sort;
        }

        public void setUnpaged(boolean unpaged) {
            this.unpaged = unpaged;
        }

        /**
         * Carries the same two flags as SortBeanX but is a separate type, so a value of one cannot
         * be assigned to the other without copying each flag.
         */
        public static class SortBean {
            private boolean sorted;
            private boolean unsorted;

            public boolean isSorted() {
                return sorted;
            }

            public boolean isUnsorted() {
                return unsorted;
            }

            public void setSorted(boolean sorted) {
                this.sorted = sorted;
            }

            public void setUnsorted(boolean unsorted) {
                this.unsorted = unsorted;
            }
        }
    }

    /**
     * One order record. Primitive fields such as id, orderStatus and payment read as 0 when never
     * set, while the boxed Integer fields read as null. Code that unboxes those, for example int s
     * = bean.getDeliveryStatus(), throws NullPointerException when the value was not supplied.
     */
    public static class ContentBean implements Serializable {
        private double activityDiscount;
        private String applyTime;
        private String buyerName;
        private double couponDiscount;
        private String dayseq;
        private String deliveryEndTime;
        /**
         * Status-like values arrive as a numeric code plus a separate name string. The bean stores
         * both sides apart and never derives one from the other.
         */
        private Integer deliveryStatus;
        private String deliveryStatusName;
        private int deliveryType;
        private String deliveryTypeName;
        /**
         * details and productImageList are stored and returned without copying and stay null
         * unless set.
         */
        private List<Details> details;
        private double discount;
        /**
         * Unlike the double amounts around it, expressFee is text, so a caller must parse it
         * before doing arithmetic with it.
         */
        private String expressFee;
        private Integer expressType;
        private String expressTypeName;
        private int id;
        /**
         * isApplyWriteOff is a primitive int and defaults to 0, while isDelivery is a boxed
         * Integer and defaults to null.
         */
        private int isApplyWriteOff;
        private Integer isDelivery;
        private Integer num;
        private String orderNo;
        private int orderStatus;
        private String orderStatusName;
        private String orderTime;
        private Integer orderType;
        private String orderTypeName;
        private String payType;
        private String payTypeName;
        /**
         * Amounts are double values, so adding several of them carries binary rounding; for
         * example, 0.1 + 0.2 yields 0.30000000000000004.
         */
        private double payment;
        private String placeOrderTime;
        private int platform;
        private String platformName;
        private double productDiscount;
        private List<String> productImageList;

        public double getActivityDiscount() {
            return activityDiscount;
        }

        public String getApplyTime() {
            return applyTime;
        }

        public String getBuyerName() {
            return buyerName;
        }

        public double getCouponDiscount() {
            return couponDiscount;
        }

        public String getDayseq() {
            return dayseq;
        }

        public String getDeliveryEndTime() {
            return deliveryEndTime;
        }

        public Integer getDeliveryStatus() {
            return deliveryStatus;
        }

        public String getDeliveryStatusName() {
            return deliveryStatusName;
        }

        public int getDeliveryType() {
            return deliveryType;
        }

        public String getDeliveryTypeName() {
            return deliveryTypeName;
        }

        public List<Details> getDetails() {
            return details;
        }

        public double getDiscount() {
            return discount;
        }

        public String getExpressFee() {
            return expressFee;
        }

        public Integer getExpressType() {
            return expressType;
        }

        public String getExpressTypeName() {
            return expressTypeName;
        }

        public int getId() {
            return id;
        }

        public int getIsApplyWriteOff() {
            return isApplyWriteOff;
        }

        public Integer getIsDelivery() {
            return isDelivery;
        }

        public Integer getNum() {
            return num;
        }

        public String getOrderNo() {
            return orderNo;
        }

        public int getOrderStatus() {
            return orderStatus;
        }

        public String getOrderStatusName() {
            return orderStatusName;
        }

        public String getOrderTime() {
            return orderTime;
        }

        public Integer getOrderType() {
            return orderType;
        }

        public String getOrderTypeName() {
            return orderTypeName;
        }

        public String getPayType() {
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

        public double getProductDiscount() {
            return productDiscount;
        }

        public List<String> getProductImageList() {
            return productImageList;
        }

        /**
         * These getters read fields declared near the end of the class body. Java lets a method
         * use a field declared later in the same class.
         */
        public String getReceiverAddress() {
            return receiverAddress;
        }

        public String getReceiverName() {
            return receiverName;
        }

        public String getReceiverPhone() {
            return receiverPhone;
        }

        public double getRefundFee() {
            return refundFee;
        }

        public String getRefundId() {
            return refundId;
        }

        public int getRefundNum() {
            return refundNum;
        }

        /**
         * refundState and refundStatus are two distinct Integer fields with separate accessors,
         * and both can be null.
         */
        public Integer getRefundState() {
            return refundState;
        }

        public Integer getRefundStatus() {
            return refundStatus;
        }

        /**
         * Together with getRefundStatusName below, this returns refundStatusDesc, so either name
         * reads the same text.
         */
        public String getRefundStatusDesc() {
            return refundStatusDesc;
        }
        public String getRefundStatusName(){
            return refundStatusDesc;
        }

        public String getRefundSuccessTime() {
            return refundSuccessTime;
        }

        /**
         * getShowCheckBtn and isShowCheckBtn both return showCheckBtn, so a tool looking for
         * either accessor style sees the same value.
         */
        public boolean getShowCheckBtn() {
            return showCheckBtn;
        }

        public int getSortBy() {
            return sortBy;
        }

        public Integer getSortStatus() {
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

        public int getTotalCount() {
            return totalCount;
        }

        public double getTotalFee() {
            return totalFee;
        }

        public double getTotalPrice() {
            return totalPrice;
        }

        public boolean isRefundActive() {
            return refundActive;
        }

        public boolean isShowCheckBtn() {
            return showCheckBtn;
        }

        /**
         * showRefundBtn and showVerifyBtn each have only an is-style getter, unlike showCheckBtn,
         * which also has a get-style one.
         */
        public boolean isShowRefundBtn() {
            return showRefundBtn;
        }

        public boolean isShowVerifyBtn() {
            return showVerifyBtn;
        }

        public void setActivityDiscount(double activityDiscount) {
            this.activityDiscount = activityDiscount;
        }

        public void setApplyTime(String applyTime) {
            this.applyTime = applyTime;
        }

        public void setBuyerName(String buyerName) {
            this.buyerName = buyerName;
        }

        public void setCouponDiscount(double couponDiscount) {
            this.couponDiscount = couponDiscount;
        }

        public void setDayseq(String dayseq) {
            this.dayseq = dayseq;
        }

        public void setDeliveryEndTime(String deliveryEndTime) {
            this.deliveryEndTime = deliveryEndTime;
        }

        public void setDeliveryStatus(Integer deliveryStatus) {
            this.deliveryStatus = deliveryStatus;
        }

        public void setDeliveryStatusName(String deliveryStatusName) {
            this.deliveryStatusName = deliveryStatusName;
        }

        public void setDeliveryType(int deliveryType) {
            this.deliveryType = deliveryType;
        }

        public void setDeliveryTypeName(String deliveryTypeName) {
            this.deliveryTypeName = deliveryTypeName;
        }

        public void setDetails(List<Details> details) {
            this.details = details;
        }

        public void setDiscount(double discount) {
            this.discount = discount;
        }

        public void setExpressFee(String expressFee) {
            this.expressFee = expressFee;
        }

        public void setExpressType(Integer expressType) {
            this.expressType = expressType;
        }

        public void setExpressTypeName(String expressTypeName) {
            this.expressTypeName = expressTypeName;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setIsApplyWriteOff(int isApplyWriteOff) {
            this.isApplyWriteOff = isApplyWriteOff;
        }

        public void setIsDelivery(Integer isDelivery) {
            this.isDelivery = isDelivery;
        }

        public void setNum(Integer num) {
            this.num = num;
        }

        public void setOrderNo(String orderNo) {
            this.orderNo = orderNo;
        }

        public void setOrderStatus(int orderStatus) {
            this.orderStatus = orderStatus;
        }

        public void setOrderStatusName(String orderStatusName) {
            this.orderStatusName = orderStatusName;
        }

        public void setOrderTime(String orderTime) {
            this.orderTime = orderTime;
        }

        public void setOrderType(Integer orderType) {
            this.orderType = orderType;
        }

        public void setOrderTypeName(String orderTypeName) {
            this.orderTypeName = orderTypeName;
        }

        public void setPayType(String payType) {
            this.payType = payType;
        }

        public void setPayTypeName(String payTypeName) {
            this.payTypeName = payTypeName;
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

        public void setProductDiscount(double productDiscount) {
            this.productDiscount = productDiscount;
        }

        public void setProductImageList(List<String> productImageList) {
            this.productImageList = productImageList;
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

        public void setRefundActive(boolean refundActive) {
            this.refundActive = refundActive;
        }

        public void setRefundFee(double refundFee) {
            this.refundFee = refundFee;
        }

        public void setRefundId(String refundId) {
            this.refundId = refundId;
        }

        public void setRefundNum(int refundNum) {
            this.refundNum = refundNum;
        }

        public void setRefundState(Integer refundState) {
            this.refundState = refundState;
        }

        public void setRefundStatus(Integer refundStatus) {
            this.refundStatus = refundStatus;
        }

        /**
         * This setter and setRefundStatusName both write refundStatusDesc, so whichever runs last
         * wins. For example, setting the desc to "a" and then the name to "b" leaves both getters
         * returning "b".
         */
        public void setRefundStatusDesc(String refundStatusDesc) {
            this.refundStatusDesc = refundStatusDesc;
        }
        public void setRefundStatusName(String refundStatusDesc) {
            this.refundStatusDesc = refundStatusDesc;
        }

        public void setRefundSuccessTime(String refundSuccessTime) {
            this.refundSuccessTime = refundSuccessTime;
        }

        public void setShowCheckBtn(boolean showCheckBtn) {
            this.showCheckBtn = showCheckBtn;
        }

        public void setShowRefundBtn(boolean showRefundBtn) {
            this.showRefundBtn = showRefundBtn;
        }

        public void setShowVerifyBtn(boolean showVerifyBtn) {
            this.showVerifyBtn = showVerifyBtn;
        }

        public void setSortBy(int sortBy) {
            this.sortBy = sortBy;
        }

        public void setSortStatus(Integer sortStatus) {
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

        public void setTotalCount(int totalCount) {
            this.totalCount = totalCount;
        }

        public void setTotalFee(double totalFee) {
            this.totalFee = totalFee;
        }

        public void setTotalPrice(double totalPrice) {
            this.totalPrice = totalPrice;
        }

        /**
         * These fields belong with those at the top of the class. Placing them after the methods
         * does not change their meaning or their defaults.
         */
        private String receiverAddress;
        private String receiverName;
        private String receiverPhone;
        private boolean refundActive;
        /**
         * refundFee is 0.0 and refundNum is 0 when never set, which is indistinguishable from an
         * actual zero refund.
         */
        private double refundFee;
        private String refundId;
        private int refundNum;
        private Integer refundState;
        private Integer refundStatus;
        private String refundStatusDesc;
        private String refundSuccessTime;
        /**
         * The three show*Btn flags are stored as given and default to false when absent.
         */
        private boolean showCheckBtn;
        /**
         * sortBy is a primitive int defaulting to 0, while sortStatus is a boxed Integer that is
         * null when absent.
         */
        private int sortBy;
        private Integer sortStatus;
        private String sortStatusName;
        private int status;
        private String statusName;
        private int totalCount;
        private double totalFee;
        private double totalPrice;
        private boolean showRefundBtn;
        private boolean showVerifyBtn;

        /**
         * One product line of an order. It carries its own orderNo, which the code never checks
         * against the orderNo of the ContentBean that holds it.
         */
        public static class Details implements Serializable {
            private String orderNo;
            /**
             * picPath and productNo are plain strings, stored without checks and null when never
             * set.
             */
            private String picPath;
            private String productNo;

            public String getOrderNo() {
                return orderNo;
            }

            public String getPicPath() {
                return picPath;
            }

            public String getProductNo() {
                return productNo;
            }

            public void setOrderNo(String orderNo) {
                this.orderNo = orderNo;
            }

            public void setPicPath(String picPath) {
                this.picPath = picPath;
            }

            public void setProductNo(String productNo) {
                this.productNo = productNo;
            }
        }
    }
}
