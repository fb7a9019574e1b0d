/*
 * Holds one activity's form data together with its product rows: the outer bean keeps a FormBean
 * and a list of ListBean entries, each filled through plain setters and read back through getters.
 * No method computes or checks anything, so every value comes out exactly as it was put in. Fields
 * that are never set keep Java defaults: null for strings and lists, 0 for int and double, false
 * for boolean. The outer bean and its two nested static classes share no state, and each ListBean
 * in the list stands alone.
 */
package com.dorvolor.rider.data;

import java.util.List;

public class SolitaireActionDetailsBean {

    /**
     * Null until setForm runs, so a caller that reads getForm before then must handle null.
     */
    private FormBean form;
    /**
     * Stored by reference: setList keeps the caller's list and getList hands back that same
     * object, so adding to or clearing it from either side changes what this bean holds.
     */
    private List<ListBean> list;

    public FormBean getForm() {
        return form;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setForm(FormBean form) {
        this.form = form;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * Static nested, so a FormBean can be built without an outer instance and then attached with
     * setForm.
     */
    public static class FormBean {

        /**
         * A plain int, so an activity whose id was never set reads as 0 rather than null, and that
         * cannot be told apart from an explicit 0.
         */
        private int activityId;
        private String activityLevel;
        private String activityType;
        /**
         * All times here are kept as raw strings; nothing parses them or checks the order of
         * start, end and deliver time.
         */
        private String deliverTime;
        private String endTime;
        private String img;
        private String payServiceFeeUndertake;
        private String shareTitle;
        /**
         * shareType and socialType are ints that default to 0 when unset.
         */
        private int shareType;
        private int socialType;
        private String startTime;
        /**
         * status is a String with statusName beside it; the two are set separately and nothing
         * keeps them in step.
         */
        private String status;
        private String statusName;
        private String title;

        public int getActivityId() {
            return activityId;
        }

        public String getActivityLevel() {
            return activityLevel;
        }

        public String getActivityType() {
            return activityType;
        }

        public String getDeliverTime() {
            return deliverTime;
        }

        public String getEndTime() {
            return endTime;
        }

        public String getImg() {
            return img;
        }

        public String getPayServiceFeeUndertake() {
            return payServiceFeeUndertake;
        }

        public String getShareTitle() {
            return shareTitle;
        }

        public int getShareType() {
            return shareType;
        }

        public int getSocialType() {
            return socialType;
        }

        public String getStartTime() {
            return startTime;
        }

        public String getStatus() {
            return status;
        }

        public String getStatusName() {
            return statusName;
        }

        public String getTitle() {
            return title;
        }

        public void setActivityId(int activityId) {
            this.activityId = activityId;
        }

        public void setActivityLevel(String activityLevel) {
            this.activityLevel = activityLevel;
        }

        public void setActivityType(String activityType) {
            this.activityType = activityType;
        }

        public void setDeliverTime(String deliverTime) {
            this.deliverTime = deliverTime;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public void setPayServiceFeeUndertake(String payServiceFeeUndertake) {
            this.payServiceFeeUndertake = payServiceFeeUndertake;
        }

        public void setShareTitle(String shareTitle) {
            this.shareTitle = shareTitle;
        }

        public void setShareType(int shareType) {
            this.shareType = shareType;
        }

        public void setSocialType(int socialType) {
            this.socialType = socialType;
        }

        public void setStartTime(String startTime) {
            this.startTime = startTime;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public void setStatusName(String statusName) {
            this.statusName = statusName;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }

    /**
     * Static nested row type; each entry in the outer list is its own independent instance.
     */
    public static class ListBean {

        private String img;
        private int initStock;
        /**
         * An int rather than a boolean, so any int value can be stored; this class gives no
         * meaning to particular values.
         */
        private int isValid;
        /**
         * price is a double, so sums over rows can carry binary rounding, e.g. 0.1 plus 0.2 yields
         * 0.30000000000000004.
         */
        private double price;
        private double mallPrice;
        private String productName;
        private String socialProductName;
        private String productNo;
        /**
         * The field is named isSelect but its accessors are isSelect() and setSelect(), so
         * bean-style tools see a property named select.
         */
        private boolean isSelect;
        private int specType;
        /**
         * stock and initStock are independent ints; setting one never changes the other.
         */
        private int stock;
        private String storeNo;
        private String storeOptions;
        private String weight;

        public String getImg() {
            return img;
        }

        public int getInitStock() {
            return initStock;
        }

        public int getIsValid() {
            return isValid;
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

        public boolean isSelect() {
            return isSelect;
        }

        public int getSpecType() {
            return specType;
        }

        public int getStock() {
            return stock;
        }

        public String getStoreNo() {
            return storeNo;
        }

        public String getStoreOptions() {
            return storeOptions;
        }

        public String getWeight() {
            return weight;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public void setInitStock(int initStock) {
            this.initStock = initStock;
        }

        public void setIsValid(int isValid) {
            this.isValid = isValid;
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

        public void setSelect(boolean select) {
            // The parameter select does not shadow the field isSelect, so no this. prefix is
            // needed.
            isSelect = select;
        }

        public void setSpecType(int specType) {
            this.specType = specType;
        }

        public void setStock(int stock) {
            this.stock = stock;
        }

        public void setStoreNo(String storeNo) {
            this.storeNo = storeNo;
        }

        public void setStoreOptions(String storeOptions) {
            this.storeOptions = storeOptions;
        }

        public void setWeight(String weight) {
            this.weight = weight;
        }
    }
}
