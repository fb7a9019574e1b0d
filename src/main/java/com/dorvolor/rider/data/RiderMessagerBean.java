/*
 * Holds a message's text and its creation time, both strings that stay null if unset.
 */
package com.dorvolor.rider.data;

/**
 * A message to a rider.
 */
public class RiderMessagerBean {
    private String msgContent;
    private String createTime;

    public String getMsgContent() {
        return msgContent;
    }

    public String getCreateTime() {
        return createTime;
    }
}
