/*
 * Hides the soft keyboard for the window that the given view belongs to.
 */
package com.dorvolor.rider.utils;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public class KeyboardUtils {

    public static void hideKeyboard(View rootView) {
        InputMethodManager imm = (InputMethodManager) rootView.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);

        if (imm == null) {
            return;
        }

        // With flags 0, neither HIDE_IMPLICIT_ONLY nor HIDE_NOT_ALWAYS applies, so the keyboard
        // hides however it was shown.
        imm.hideSoftInputFromWindow(rootView.getWindowToken(), 0); //隐藏键盘
    }

}
