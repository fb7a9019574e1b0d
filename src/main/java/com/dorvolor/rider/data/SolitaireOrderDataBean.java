/*
 * Wraps a list of order entries under content. Each ContentBean holds one order's amounts,
 * receiver fields, status and four untyped lists. Only ContentBean implements Serializable, so a
 * single order can be serialized apart from the wrapper. All members are plain getters and setters
 * with no logic, so values are stored and returned as given, and unset fields keep Java defaults.
 */
package com.dorvolor.rider.data;

import java.io.Serializable;
import java.util.List;

public class SolitaireOrderDataBean {

    /**
     * Null until setContent runs; the stored list is returned as is, without copying.
     */
    private List<ContentBean> content;

    public List<ContentBean> getContent() {
        return content;
    }

    public void setContent(List<ContentBean> content) {
        this.content = content;
    }

    /**
     * Java serialization of a ContentBean also writes every list it holds, so the list objects and
     * their elements must be Serializable too, or writeObject throws NotSerializableException.
     */
    public static class ContentBean implements Serializable {

        /**
         * A primitive boolean, false unless set.
         */
        private boolean cutOffTimeBefore;
        /**
         * The fee and amount fields are ints while payment is a double; mixing them in arithmetic
         * promotes to double, e.g. totalFee 10 plus payment 2.5 gives 12.5.
         */
        private int discountedAmount;
        private int expressFee;
        /**
         * num, status and the fee fields default to 0 when unset, which cannot be told apart from
         * an explicit 0.
         */
        private int num;
        private String orderNo;
        private int orgExpressFee;
        private double payment;
        private String placeOrderTime;
        private String receiverName;
        private String receiverPhone;
        private int status;
        /**
         * statusName is set separately from status, and nothing keeps the two consistent.
         */
        private String statusName;
        private int totalFee;
        /**
         * A wildcard List<?>: callers can read elements only as Object and can add nothing but
         * null, so typed use needs a cast.
         */
        private List<?> details;
        private List<?> orderLogs;
        private List<?> orderPlatformFeeList;
        private List<?> statusSteps;

        public boolean isCutOffTimeBefore() {
            return cutOffTimeBefore;
        }

        public void setCutOffTimeBefore(boolean cutOffTimeBefore) {
            this.cutOffTimeBefore = cutOffTimeBefore;
        }

        public int getDiscountedAmount() {
            return discountedAmount;
        }

        public void setDiscountedAmount(int discountedAmount) {
            this.discountedAmount = discountedAmount;
        }

        public int getExpressFee() {
            return expressFee;
        }

        public void setExpressFee(int expressFee) {
            this.expressFee = expressFee;
        }

        public int getNum() {
            return num;
        }

        public void setNum(int num) {
            this.num = num;
        }

        public String getOrderNo() {
            return orderNo;
        }

        public void setOrderNo(String orderNo) {
            this.orderNo = orderNo;
        }

        public int getOrgExpressFee() {
            return orgExpressFee;
        }

        public void setOrgExpressFee(int orgExpressFee) {
            this.orgExpressFee = orgExpressFee;
        }

        public double getPayment() {
            return payment;
        }

        public void setPayment(double payment) {
            this.payment = payment;
        }

        public String getPlaceOrderTime() {
            return placeOrderTime;
        }

        public void setPlaceOrderTime(String placeOrderTime) {
            this.placeOrderTime = placeOrderTime;
        }

        public String getReceiverName() {
            return receiverName;
        }

        public void setReceiverName(String receiverName) {
            this.receiverName = receiverName;
        }

        public String getReceiverPhone() {
            return receiverPhone;
        }

        public void setReceiverPhone(String receiverPhone) {
            this.receiverPhone = receiverPhone;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getStatusName() {
            return statusName;
        }

        public void setStatusName(String statusName) {
            this.statusName = statusName;
        }

        public int getTotalFee() {
            return totalFee;
        }

        public void setTotalFee(int totalFee) {
            this.totalFee = totalFee;
        }

        public List<?> getDetails() {
            return details;
        }

        public void setDetails(List<?> details) {
            this.details = details;
        }

        public List<?> getOrderLogs() {
            return orderLogs;
        }

        public void setOrderLogs(List<?> orderLogs) {
            this.orderLogs = orderLogs;
        }

        public List<?> getOrderPlatformFeeList() {
            return orderPlatformFeeList;
        }

        public void setOrderPlatformFeeList(List<?> orderPlatformFeeList) {
            this.orderPlatformFeeList = orderPlatformFeeList;
        }

        public List<?> getStatusSteps() {
            return statusSteps;
        }

        public void setStatusSteps(List<?> statusSteps) {
            this.statusSteps = statusSteps;
        }
    }
}
