package com.dorvolor.rider.utils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

import com.dorvolor.rider.base.MyApplication;

public class ClipboardUtils {

    /**
     * Puts the text on the system clipboard and tells the user with a toast.
     */
    public static void copy(String text) {
        ClipboardManager clipboard = (ClipboardManager) MyApplication.getInstance().getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText(null, text));
        ToastUtils.show("已复制");
    }
}
