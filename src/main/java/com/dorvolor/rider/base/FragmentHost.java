/*
 * BaseFragment calls onFragmentAttached with itself from each onStart.
 */
package com.dorvolor.rider.base;

public interface FragmentHost {
    void onFragmentAttached(final BaseFragment fragment);
}
