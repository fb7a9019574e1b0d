package com.dorvolor.rider.data;

import java.util.List;

/**
 * One page of store goods with their specs.
 */
public class SearchGoodList {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        /**
         * null when the goods were not ordered today.
         */
        private Integer id;
        private String productNo;
        private String productName;
        private String picUrl;
        /**
         * 0 on shelf, -1 not listed online, other values off shelf; null when the goods are not sold online.
         */
        private Integer productState;
        private String skuNo;
        private double unitPrice;
        private double price;
        private double stock;
        private Double surplusCountOfOnLine;
        private List<Items> items;
        /**
         * Set on the screen, not by the server.
         */
        private boolean select;

        /**
         * Callers name this setSkuNos; it sets the skuNo read by getSkuNo.
         */
        public void setSkuNos(String skuNo) {
            this.skuNo = skuNo;
        }

        public Integer getId() {
            return id;
        }

        public String getProductNo() {
            return productNo;
        }

        public String getProductName() {
            return productName;
        }

        public String getPicUrl() {
            return picUrl;
        }

        public Integer getProductState() {
            return productState;
        }

        public String getSkuNo() {
            return skuNo;
        }

        public double getUnitPrice() {
            return unitPrice;
        }

        public double getPrice() {
            return price;
        }

        public double getStock() {
            return stock;
        }

        public Double getSurplusCountOfOnLine() {
            return surplusCountOfOnLine;
        }

        public List<Items> getItems() {
            return items;
        }

        public boolean isSelect() {
            return select;
        }

        public void setPicUrl(String picUrl) {
            this.picUrl = picUrl;
        }

        public void setProductState(Integer productState) {
            this.productState = productState;
        }

        public void setItems(List<Items> items) {
            this.items = items;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }

        /**
         * A spec (SKU) of the goods.
         */
        public static class Items {
            private String code;
            private String name;
            /**
             * 1 for the default spec.
             */
            private int isDefault;
            /**
             * 1 when chosen on the screen.
             */
            private int isSelect;

            public String getCode() {
                return code;
            }

            public String getName() {
                return name;
            }

            public int getIsDefault() {
                return isDefault;
            }

            public int getIsSelect() {
                return isSelect;
            }

            public void setIsDefault(int isDefault) {
                this.isDefault = isDefault;
            }

            public void setIsSelect(int isSelect) {
                this.isSelect = isSelect;
            }
        }
    }
}
