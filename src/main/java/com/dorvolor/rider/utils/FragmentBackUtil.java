/*
 * Pops a support FragmentManager's back stack, either just the top entry or every entry down to
 * and including the one with a given name. It reports whether the stack held anything.
 */
package com.dorvolor.rider.utils;

import android.support.v4.app.FragmentManager;
import android.text.TextUtils;

public class FragmentBackUtil {


    public static boolean popBackStack(FragmentManager fm) {
        // A null name goes down the top-entry branch.
        return popBackStack(fm, null);
    }

    /**
     * Fragment回退栈处理
     */
    public static boolean popBackStack(FragmentManager fm, String tag) {

        int count = fm.getBackStackEntryCount();

        if (count > 0) {
            if (TextUtils.isEmpty(tag)) {
                fm.popBackStack();//弹出栈顶fragment
            } else {
                fm.popBackStack(tag, FragmentManager.POP_BACK_STACK_INCLUSIVE);
            }
            // True only means the stack was non-empty and a pop was requested. The pop runs
            // asynchronously, and a name that matches no entry still returns true.
            return true;
        }
        return false;
    }

}
