/*
 * Gives empty bodies for the scroll callbacks, so a subclass of this abstract class only has to
 * implement onPageSelected.
 */
package com.dorvolor.rider.adapter;

import android.support.v4.view.ViewPager;

public abstract class SimplePageChangeListener implements ViewPager.OnPageChangeListener {
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
