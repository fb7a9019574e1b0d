// Stand-in for FlycoTabLayout 2.1.2's CustomTabEntity: what CommonTabLayout shows for one tab.
package com.flyco.tablayout.listener;

import android.support.annotation.DrawableRes;

public interface CustomTabEntity {
    String getTabTitle();

    @DrawableRes
    int getTabSelectedIcon();

    @DrawableRes
    int getTabUnselectedIcon();
}
