/*
 * Models a page of solitaire goods; each ContentBean carries names, prices, images, limits, spec,
 * weight, sales and shelf status. ContentBean implements Serializable so instances can travel in
 * intents; every field type is a primitive or String, so serialization needs nothing more. Only
 * select has a setter, so the screen can toggle it while the other fields stay as received.
 */
package com.dorvolor.rider.data;

import java.io.Serializable;
import java.util.List;

/**
 * One page of solitaire goods.
 */
public class SolitaireGoodsBean {
    private List<ContentBean> content;

    public List<ContentBean> getContent() {
        return content;
    }

    /**
     * Passed between screens in intents.
     */
    public static class ContentBean implements Serializable {
        /**
         * id is an int and reads 0 when not given, so 0 cannot be told apart from a missing id.
         */
        private int id;
        private String productNo;
        private String productName;
        /**
         * socialProductName is kept apart from productName; the class does not fall back from one
         * to the other.
         */
        private String socialProductName;
        private String subTitle;
        private String img;
        /**
         * Image addresses joined by commas.
         */
        private String imgs;
        /**
         * mallPrice and marketPrice are separate doubles; nothing here compares them or keeps one
         * above the other.
         */
        private double mallPrice;
        private double marketPrice;
        /**
         * 0 when unlimited.
         */
        private int limitCount;
        /**
         * sort is an ordering value passed through as is; the class does not sort by it.
         */
        private int sort;
        private String shareTitle;
        private String shareImgs;
        private String detail;
        /**
         * 0 when not given.
         */
        private int specType;
        /**
         * weight is text, not a number, so it keeps whatever format it was given in; unit names
         * the measure separately.
         */
        private String weight;
        private String unit;
        private int sellCount;
        /**
         * 1 on sale, 0 off shelf (in the depot).
         */
        private int status;
        /**
         * Set on the screen, not by the server.
         */
        private boolean select;

        public int getId() {
            return id;
        }

        public String getProductNo() {
            return productNo;
        }

        public String getProductName() {
            return productName;
        }

        public String getSocialProductName() {
            return socialProductName;
        }

        public String getSubTitle() {
            return subTitle;
        }

        public String getImg() {
            return img;
        }

        public String getImgs() {
            return imgs;
        }

        public double getMallPrice() {
            return mallPrice;
        }

        public double getMarketPrice() {
            return marketPrice;
        }

        public int getLimitCount() {
            return limitCount;
        }

        public int getSort() {
            return sort;
        }

        public String getShareTitle() {
            return shareTitle;
        }

        public String getShareImgs() {
            return shareImgs;
        }

        public String getDetail() {
            return detail;
        }

        public int getSpecType() {
            return specType;
        }

        public String getWeight() {
            return weight;
        }

        public String getUnit() {
            return unit;
        }

        public int getSellCount() {
            return sellCount;
        }

        public int getStatus() {
            return status;
        }

        /**
         * select is false on a new object and changes only through setSelect.
         */
        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }
    }
}
