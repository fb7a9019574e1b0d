/*
 * Wraps a list of ContentBean rows, each carrying a product's name, image address, remark and
 * operation time as plain strings. The class assigns none of its fields, so any left unset read
 * back as null, including the list itself.
 */
package com.dorvolor.rider.data;

import java.util.List;

/**
 * One page of past arrival confirmations.
 */
public class ArrivalHistoryBean {
    private List<ContentBean> content;

    public List<ContentBean> getContent() {
        return content;
    }

    public static class ContentBean {
        private String productName;
        private String productImageUrl;
        private String remark;
        private String operateTime;

        public String getProductName() {
            return productName;
        }

        public String getProductImageUrl() {
            return productImageUrl;
        }

        public String getRemark() {
            return remark;
        }

        public String getOperateTime() {
            return operateTime;
        }
    }
}
