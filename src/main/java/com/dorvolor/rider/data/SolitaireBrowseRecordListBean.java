/*
 * Holds a page of visitor rows, each with name, avatar address, visit time and a buy flag, all as
 * strings.
 */
package com.dorvolor.rider.data;

import java.util.List;

/**
 * One page of visitors of a solitaire activity.
 */
public class SolitaireBrowseRecordListBean {
    private List<ContentBean> content;

    public List<ContentBean> getContent() {
        return content;
    }

    public static class ContentBean {
        private String userName;
        private String avatar;
        private String createTime;
        /**
         * "1" when the visitor bought.
         */
        private String isBuy;

        public String getUserName() {
            return userName;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getCreateTime() {
            return createTime;
        }

        /**
         * isBuy is a string, so a test against "1" must compare text; null or any other value does
         * not match.
         */
        public String getIsBuy() {
            return isBuy;
        }
    }
}
