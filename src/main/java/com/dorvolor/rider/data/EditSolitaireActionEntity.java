/*
 * Holds the editable fields of one activity: its id, store, titles, image, four time strings, and
 * an Items list of products with price and stock. The values are plain data set and read through
 * accessors, and nothing here validates the times or the items.
 */
package com.dorvolor.rider.data;

import java.util.List;

public class EditSolitaireActionEntity {
    /**
     * activityId is an Integer, so it can be null as well as 0, and the two are different values.
     * Unboxing it into an int while it is null throws NullPointerException.
     */
    private Integer activityId;
    /**
     * All time fields are unparsed strings, so nothing here checks that startTime comes before
     * endTime or how deliverTime relates to them.
     */
    private String deliverTime;
    private String endTime;
    private String img;
    private List<Items> items;
    private String shareTitle;
    /**
     * socialType is a bare int code that reads 0 when unset.
     */
    private int socialType;
    private String startTime;
    private String storeNo;
    private String title;

    public Integer getActivityId() {
        return activityId;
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

    public List<Items> getItems() {
        return items;
    }

    public String getShareTitle() {
        return shareTitle;
    }

    public int getSocialType() {
        return socialType;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getStoreNo() {
        return storeNo;
    }

    public String getTitle() {
        return title;
    }

    public void setActivityId(Integer activityId) {
        this.activityId = activityId;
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

    public void setItems(List<Items> items) {
        this.items = items;
    }

    public void setShareTitle(String shareTitle) {
        this.shareTitle = shareTitle;
    }

    public void setSocialType(int socialType) {
        this.socialType = socialType;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setStoreNo(String storeNo) {
        this.storeNo = storeNo;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Static nested item. price and stock are strings, so arithmetic needs parsing first; for
     * example, Integer.parseInt on a stock of "12" gives 12, and text that is not a number throws
     * NumberFormatException. isValid is an int, not a boolean.
     */
    public static class Items{
        private int isValid;

        private String price;

        private String productNo;

        private String stock;

        public int getIsValid() {
            return isValid;
        }

        public String getPrice() {
            return price;
        }

        public String getProductNo() {
            return productNo;
        }

        public String getStock() {
            return stock;
        }

        public void setIsValid(int isValid) {
            this.isValid = isValid;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public void setProductNo(String productNo) {
            this.productNo = productNo;
        }

        public void setStock(String stock) {
            this.stock = stock;
        }
    }
}
