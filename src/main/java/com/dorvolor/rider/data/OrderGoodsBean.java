/*
 * Holds one delivery order: its number and times, buyer, store and receiver contact data, money
 * amounts, several status codes each kept beside a display name, and the line items in the nested
 * DetailsBean. Every field has one getter and one setter, and no method reads another field or
 * checks a value, so nothing keeps a code in step with its name or the amounts in step with each
 * other. Both classes implement Serializable, so an order and its items can be serialized together
 * as long as the list given to details is itself serializable.
 */
package com.dorvolor.rider.data;

import java.io.Serializable;
import java.util.List;

/**
 * 描述：订单下商品
 */
public class OrderGoodsBean implements Serializable {


    /**
     * 订单号
     */
    private String orderNo;
    /**
     * 订单类型
     */
    private String orderType;
    /**
     * 买家名称
     */
    private String buyerName;
    /**
     * 买家备注
     */
    private String buyerRemark;
    /**
     * 支付时间
     */
    private String payTime;
    /**
     * 店家名称
     */
    private String storeName;
    /**
     * 店家手机号
     */
    private String storePhone;
    /**
     * 店家地址
     */
    private String storeAddress;
    /**
     * 收货人名称
     */
    private String reciverName;
    /**
     * 收货人手机号
     */
    private String reciverPhone;
    /**
     * 收货人地址
     */
    private String reciverAddress;
    /**
     * 商品总价
     */
    private double totalPrice;
    /**
     * 优惠
     */
    private double discount;
    /**
     * 运费
     */
    private double deliveryFee;
    /**
     * 支付金额
     */
    private double payment;
    /**
     * 商品清单
     */
    private List<DetailsBean> details;

    /**
     * 骑手信息
     */

    private Integer deliveryStatus;//配送状态
    /**
     * Display text kept beside deliveryStatus; like every Name field here it is set on its own, so
     * a caller who changes a code must also change its name or the two will disagree.
     */
    private String deliveryStatusName;
    /**
     * Integer rather than int, so null means the value was not supplied and stays distinct from
     * code 0; this holds for each Integer status field here, and unboxing one into an int while it
     * is null throws NullPointerException.
     */
    private Integer horsemanDeliveryType;//骑手配送方式 0-平台配送 1-商家配送
    private String horsemanDeliveryTypeName;
    /**
     * No setter checks the range, so values outside 0 to 5, or null, are stored as given.
     */
    private Integer horsemanDeliveryStatus;//骑手配送状态 0-未接单 1-接单未取货 2-配送中 3-用户已签收 4-用户未签收 5-商家已完成
    private String horsemanDeliveryStatusName;
    private Integer expressType;//骑手配送类型 0-普通配送 1-加急配送 2-药店配送
    private String expressTypeName;
    /**
     * Primitive double, so an order that never had this set reads 0.0, the same as a real zero
     * fee.
     */
    private double expressFee;

    /*支付方式*/
    private int payType;
    private String payTypeName;
    /*渠道*/
    private int channel;
    private String channelName;
    /*订单状态*/
    private int status;
    private String statusName;
    /*配送方式*/
    private int deliveryType;
    private String deliveryTypeName;
    /*订单类型 1-普通 2-自营*/
    private int orderTypeNew;
    /**
     * Times here are text with no parsing, so their format is whatever the setter got, and any
     * ordering or arithmetic on them needs parsing outside this class.
     */
    private String orderTime;
    private Integer platform;//平台 1-中台 2-三方
    private String platformName;
    /**
     * Only the value 1 is documented; this order-level flag is set apart from each item's
     * refundStatus in DetailsBean, and nothing here keeps the two consistent.
     */
    private Integer refundStatue;//商品退货状态 为1则说明该订单存在退货商品
    /**
     * No check that the start time comes before the end time; both are stored as received.
     */
    private String deliveryStartTime;
    private String deliveryEndTime;
    private String courierPhone;
    private String courierName;
    /**
     * 0-未分拣 1-未分拣完 2-分拣完成 5-分拣物取货中 			//允许配送状态
     */
    private Integer sortStatus;
    private String sortStatusName;

    public String getBuyerName() {
        return buyerName;
    }

    public String getBuyerRemark() {
        return buyerRemark;
    }

    public int getChannel() {
        return channel;
    }

    public String getChannelName() {
        return channelName;
    }

    public String getCourierName() {
        return courierName;
    }

    public String getCourierPhone() {
        return courierPhone;
    }

    public String getDeliveryEndTime() {
        return deliveryEndTime;
    }

    public double getDeliveryFee() {
        return deliveryFee;
    }

    public String getDeliveryStartTime() {
        return deliveryStartTime;
    }

    /**
     * Returns null when no delivery status was supplied, so int s = getDeliveryStatus() then
     * throws NullPointerException.
     */
    public Integer getDeliveryStatus() {
        return deliveryStatus;
    }

    public String getDeliveryStatusName() {
        return deliveryStatusName;
    }

    /**
     * Returns 0 when no delivery type was set, since the field is an int.
     */
    public int getDeliveryType() {
        return deliveryType;
    }

    public String getDeliveryTypeName() {
        return deliveryTypeName;
    }

    /**
     * Returns the stored list itself, not a copy, so a caller that changes it changes this order;
     * it is null until setDetails is called with a list.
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

    public Integer getExpressType() {
        return expressType;
    }

    public String getExpressTypeName() {
        return expressTypeName;
    }

    public Integer getHorsemanDeliveryStatus() {
        return horsemanDeliveryStatus;
    }

    public String getHorsemanDeliveryStatusName() {
        return horsemanDeliveryStatusName;
    }

    public Integer getHorsemanDeliveryType() {
        return horsemanDeliveryType;
    }

    public String getHorsemanDeliveryTypeName() {
        return horsemanDeliveryTypeName;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public String getOrderTime() {
        return orderTime;
    }

    /**
     * Returns the text order type, held apart from the int orderTypeNew; nothing converts between
     * the two.
     */
    public String getOrderType() {
        return orderType;
    }

    /**
     * Reads 0 when never set, which is neither of the documented codes 1 and 2.
     */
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

    /**
     * Returns payment as it was set; the bean does not derive it from totalPrice, discount and
     * deliveryFee, and double sums of such amounts can drift, e.g. 0.1 + 0.2 gives
     * 0.30000000000000004.
     */
    public double getPayment() {
        return payment;
    }

    public Integer getPlatform() {
        return platform;
    }

    public String getPlatformName() {
        return platformName;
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

    public Integer getRefundStatue() {
        return refundStatue;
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

    public String getStoreAddress() {
        return storeAddress;
    }

    public String getStoreName() {
        return storeName;
    }

    public String getStorePhone() {
        return storePhone;
    }

    public double getTotalPrice() {
        return totalPrice;
    }

    public void setBuyerName(String buyerName) {
        this.buyerName = buyerName;
    }

    public void setBuyerRemark(String buyerRemark) {
        this.buyerRemark = buyerRemark;
    }

    public void setChannel(int channel) {
        this.channel = channel;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }

    public void setCourierName(String courierName) {
        this.courierName = courierName;
    }

    public void setCourierPhone(String courierPhone) {
        this.courierPhone = courierPhone;
    }

    public void setDeliveryEndTime(String deliveryEndTime) {
        this.deliveryEndTime = deliveryEndTime;
    }

    public void setDeliveryFee(double deliveryFee) {
        this.deliveryFee = deliveryFee;
    }

    public void setDeliveryStartTime(String deliveryStartTime) {
        this.deliveryStartTime = deliveryStartTime;
    }

    public void setDeliveryStatus(Integer deliveryStatus) {
        this.deliveryStatus = deliveryStatus;
    }

    public void setDeliveryStatusName(String deliveryStatusName) {
        this.deliveryStatusName = deliveryStatusName;
    }

    /**
     * Unboxes the argument into the int field, so null throws NullPointerException; a call with an
     * Integer reference picks this overload, a call with an int picks the one taking int.
     */
    public void setDeliveryType(Integer deliveryType) {
        this.deliveryType = deliveryType;
    }

    public void setDeliveryTypeName(String deliveryTypeName) {
        this.deliveryTypeName = deliveryTypeName;
    }

    /**
     * Stores the given reference without copying; null is accepted and later returned by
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

    public void setExpressType(Integer expressType) {
        this.expressType = expressType;
    }

    public void setExpressTypeName(String expressTypeName) {
        this.expressTypeName = expressTypeName;
    }

    public void setHorsemanDeliveryStatus(Integer horsemanDeliveryStatus) {
        this.horsemanDeliveryStatus = horsemanDeliveryStatus;
    }

    public void setHorsemanDeliveryStatusName(String horsemanDeliveryStatusName) {
        this.horsemanDeliveryStatusName = horsemanDeliveryStatusName;
    }

    public void setHorsemanDeliveryType(Integer horsemanDeliveryType) {
        this.horsemanDeliveryType = horsemanDeliveryType;
    }

    public void setHorsemanDeliveryTypeName(String horsemanDeliveryTypeName) {
        this.horsemanDeliveryTypeName = horsemanDeliveryTypeName;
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

    public void setPlatform(Integer platform) {
        this.platform = platform;
    }

    public void setPlatformName(String platformName) {
        this.platformName = platformName;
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

    public void setRefundStatue(Integer refundStatue) {
        this.refundStatue = refundStatue;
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

    public void setStoreAddress(String storeAddress) {
        this.storeAddress = storeAddress;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public void setStorePhone(String storePhone) {
        this.storePhone = storePhone;
    }

    public void setTotalPrice(double totalPrice) {
        this.totalPrice = totalPrice;
    }

    /**
     * Exact primitive match wins over boxing, so setDeliveryType(2) lands here while
     * setDeliveryType(Integer.valueOf(2)) goes to the Integer overload; both store 2 in the same
     * field.
     */
    public void setDeliveryType(int deliveryType) {
        this.deliveryType = deliveryType;
    }


    /**
     * One line item of the order. Static, so it needs no outer instance and serializes on its own;
     * neither it nor the outer class declares a serialVersionUID, so Java derives one from each
     * class's shape and adding or removing a field makes earlier serialized forms unreadable.
     */
    public static class DetailsBean implements Serializable {
        /**
         * 商品图片
         */
        private String productImage;
        /**
         * 商品名称
         */
        private String productName;
        /**
         * 商品数量
         */
        private int productSaleCount;
        /**
         * 商品单价
         */
        private double productUnitPrice;
        /**
         * 1-退货中 2-已退货 3-拒退
         */
        private Integer refundStatus;
        private String refundStatusName;
        /**
         * 0-未缺货 1-已缺货  2-已补货
         */
        private Integer lackStockStatus;
        /**
         * Primitive int, so an item without an id reads 0.
         */
        private int id;

        public int getId() {
            return id;
        }

        /**
         * Returns null when no stock state was supplied, which is distinct from the documented 0.
         */
        public Integer getLackStockStatus() {
            return lackStockStatus;
        }

        public String getProductImage() {
            return productImage;
        }

        public String getProductName() {
            return productName;
        }

        /**
         * Only count and unit price are kept; a line total such as 3 × 2.5 = 7.5 must be worked
         * out by the caller.
         */
        public int getProductSaleCount() {
            return productSaleCount;
        }

        public double getProductUnitPrice() {
            return productUnitPrice;
        }

        public Integer getRefundStatus() {
            return refundStatus;
        }

        public String getRefundStatusName() {
            return refundStatusName;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setLackStockStatus(Integer lackStockStatus) {
            this.lackStockStatus = lackStockStatus;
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
         * Accepts null and codes outside 1 to 3 as given, and does not update refundStatusName to
         * match.
         */
        public void setRefundStatus(Integer refundStatus) {
            this.refundStatus = refundStatus;
        }

        public void setRefundStatusName(String refundStatusName) {
            this.refundStatusName = refundStatusName;
        }
    }


}
