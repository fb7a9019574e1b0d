/*
 * Holds a page of solitaire activities as ContentBean rows with id, title, times, status, level,
 * social type and images. Status and level are plain strings rather than enums, so matching them
 * is a text comparison. The class only exposes getters; nothing in it assigns fields, so unset
 * text stays null and unset ints read 0.
 */
package com.dorvolor.rider.data;

import java.util.List;

/**
 * One page of solitaire activities.
 */
public class SolitaireActionBean {
    private List<ContentBean> content;

    public List<ContentBean> getContent() {
        return content;
    }

    public static class ContentBean {
        private int activityId;
        private String title;
        /**
         * All three times, including deliverTime, are kept as unparsed text.
         */
        private String startTime;
        private String endTime;
        private String deliverTime;
        /**
         * A SolitaireActionStatusEnum value.
         */
        private String status;
        /**
         * STORE or PLATFORM.
         */
        private String activityLevel;
        /**
         * 0 two-person group.
         */
        private int socialType;
        /**
         * Image addresses joined by commas.
         */
        private String firstProductImg;
        private String shareTitle;
        private String img;

        public int getActivityId() {
            return activityId;
        }

        public String getTitle() {
            return title;
        }

        public String getStartTime() {
            return startTime;
        }

        public String getEndTime() {
            return endTime;
        }

        public String getDeliverTime() {
            return deliverTime;
        }

        public String getStatus() {
            return status;
        }

        public String getActivityLevel() {
            return activityLevel;
        }

        /**
         * socialType reads 0 when absent, which equals the two-person group code, so a missing
         * value looks like that type.
         */
        public int getSocialType() {
            return socialType;
        }

        public String getFirstProductImg() {
            return firstProductImg;
        }

        public String getShareTitle() {
            return shareTitle;
        }

        public String getImg() {
            return img;
        }
    }
}
