/*
 * Holds the heading fields of one activity's buy records and, unlike most beans here, can be
 * filled through setters, so callers can build it from activity data they already hold.
 */
package com.dorvolor.rider.data;

/**
 * Heading of the buy records of one solitaire activity.
 */
public class SolitaireBuyRecordInfoBean {
    /**
     * activityId has a setter but no getter, so once set it cannot be read back through this
     * class.
     */
    private int activityId;
    private String title;
    private String startTime;
    private String endTime;
    private String deliverTime;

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

    public void setActivityId(int activityId) {
        this.activityId = activityId;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setDeliverTime(String deliverTime) {
        this.deliverTime = deliverTime;
    }
}
