package com.dorvolor.rider.data;

/**
 * A study article listed on the clerk home page.
 */
public class ClerkHomeStudyBean {
    private String title;

    public String getTitle() {
        return title;
    }
}
