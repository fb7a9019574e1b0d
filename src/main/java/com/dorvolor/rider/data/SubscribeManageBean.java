/*
 * Holds one page of pre-order activities; each ContentBean carries an activity's id and name and
 * its delivery and booking dates and times, all read-only through getters.
 */
package com.dorvolor.rider.data;

import java.util.List;

/**
 * One page of pre-order activities.
 */
public class SubscribeManageBean {
    private List<ContentBean> content;

    public List<ContentBean> getContent() {
        return content;
    }

    public static class ContentBean {
        private int activityId;
        private String activityName;
        /**
         * Dates and times stay as the server's text; nothing here parses or checks them, so any
         * formatting is left to the screen.
         */
        private String deliveryDate;
        private String bookDate;
        private String bookStartTime;
        private String bookEndTime;

        public int getActivityId() {
            return activityId;
        }

        public String getActivityName() {
            return activityName;
        }

        public String getDeliveryDate() {
            return deliveryDate;
        }

        public String getBookDate() {
            return bookDate;
        }

        public String getBookStartTime() {
            return bookStartTime;
        }

        public String getBookEndTime() {
            return bookEndTime;
        }
    }
}
