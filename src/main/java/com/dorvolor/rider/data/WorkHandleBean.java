/*
 * Holds one page of work orders plus two counts for the tab badges; the orders sit under
 * page.content and each ContentBean carries an order's number, type, status, creator, text, remark
 * and creation time, with both type and status given as a code and a display name.
 */
package com.dorvolor.rider.data;

import java.util.List;

/**
 * One page of work orders, with the counts for the tab badges.
 */
public class WorkHandleBean {
    private PageBean page;
    /**
     * Both counts are plain ints, so they read as 0 when the answer leaves them out.
     */
    private int processingCount;
    private int unprocessCount;

    public PageBean getPage() {
        return page;
    }

    public int getProcessingCount() {
        return processingCount;
    }

    public int getUnprocessCount() {
        return unprocessCount;
    }

    public static class PageBean {
        private List<ContentBean> content;

        public List<ContentBean> getContent() {
            return content;
        }

        /**
         * A work order.
         */
        public static class ContentBean {
            private String orderNo;
            /**
             * 7 pickup order, 8 no order, other values home-delivery orders.
             */
            private int type;
            private String typeName;
            /**
             * status is the code and statusName its label; nothing here maps one to the other, so
             * both are kept as sent.
             */
            private int status;
            private String statusName;
            private String createName;
            private String content;
            private String remark;
            /**
             * createTime is kept as text and is not parsed.
             */
            private String createTime;

            public String getOrderNo() {
                return orderNo;
            }

            public int getType() {
                return type;
            }

            public String getTypeName() {
                return typeName;
            }

            public int getStatus() {
                return status;
            }

            public String getStatusName() {
                return statusName;
            }

            public String getCreateName() {
                return createName;
            }

            public String getContent() {
                return content;
            }

            public String getRemark() {
                return remark;
            }

            public String getCreateTime() {
                return createTime;
            }
        }
    }
}
