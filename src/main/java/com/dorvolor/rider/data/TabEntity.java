/*
 * Adapts a single title to the tab library's CustomTabEntity, so a tab layout can be given
 * text-only tabs.
 */
package com.dorvolor.rider.data;

import com.flyco.tablayout.listener.CustomTabEntity;

/**
 * A tab with a title and no icons.
 */
public class TabEntity implements CustomTabEntity {
    private String title;

    public TabEntity(String title) {
        this.title = title;
    }

    @Override
    public int getTabSelectedIcon() {
        // Both icon getters return 0 rather than a drawable id.
        return 0;
    }

    @Override
    public int getTabUnselectedIcon() {
        return 0;
    }

    @Override
    public String getTabTitle() {
        return title;
    }
}
