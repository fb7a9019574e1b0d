/*
 * Builds a loading dialog with a message through static factories that either only create it
 * (getInstance) or create and show it at once (show). Every factory call makes a new dialog, so
 * the caller keeps the returned instance to dismiss it later.
 */
package com.dorvolor.rider.net;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.widget.TextView;

import com.dorvolor.rider.R;

public class LoadingDialog extends Dialog {

    private TextView mMessage;

    /**
     * Private, so instances come only from the factories; initDialog runs here, so mMessage is set
     * before any setMessage call.
     */
    private LoadingDialog(Context context) {
        super(context, R.style.Dialog_base);
        initDialog();
    }

    private void initDialog() {
        this.setContentView(R.layout.loading_layout);
        this.setCancelable(false);
        mMessage = (TextView) this.findViewById(R.id.loading_text);
        // Replaces the window background with the progre_icon drawable, behind the whole layout.
        this.getWindow().setBackgroundDrawableResource(R.drawable.progre_icon);
    }

    public void setMessage(String message) {
        mMessage.setText(message);
    }

    public static LoadingDialog getInstance(Context context) {
        return getInstance(context, "加载中...");
    }

    public static LoadingDialog getInstance(Context context, String msg) {
        LoadingDialog mLoadingDialog = new LoadingDialog(context);
        // A null or empty msg leaves whatever text the layout gives loading_text.
        if (!TextUtils.isEmpty(msg))
            mLoadingDialog.setMessage(msg);
        mLoadingDialog.setCancelable(false);
        return mLoadingDialog;
    }

    public static LoadingDialog show(Context context) {
        return show(context, "加载中...");
    }

    public static LoadingDialog show(Context context, String msg) {
        LoadingDialog mLoadingDialog = new LoadingDialog(context);
        if (!TextUtils.isEmpty(msg))
            mLoadingDialog.setMessage(msg);
        mLoadingDialog.setCancelable(false);
        mLoadingDialog.show();
        return mLoadingDialog;
    }

    /**
     * isBack goes straight to setCancelable, so true lets the back key dismiss the dialog, unlike
     * the other factories.
     */
    public static LoadingDialog show(Context context, String msg, boolean isBack) {
        LoadingDialog mLoadingDialog = new LoadingDialog(context);
        if (!TextUtils.isEmpty(msg))
            mLoadingDialog.setMessage(msg);
        mLoadingDialog.setCancelable(isBack);
        mLoadingDialog.show();
        return mLoadingDialog;
    }
}
