/*
 * Base RxJava subscriber for network results: subclasses supply onNext, onError turns known
 * failures into toasts and a log line, and both completion and error end in onFinish.
 */
package com.dorvolor.rider.net;

import android.util.Log;

import com.dorvolor.rider.utils.ToastUtils;

import io.reactivex.subscribers.DisposableSubscriber;

import retrofit2.HttpException;

import java.net.UnknownHostException;

public abstract class DisposableWrapper<T> extends DisposableSubscriber<T> {
    /**
     * Optional; when it is null, onFinish does nothing.
     */
    private LoadingDialog dialog;

    public DisposableWrapper() {
    }

    public DisposableWrapper(LoadingDialog dialog) {
        this.dialog = dialog;
    }

    private static final String TAG = "DisposableWrapper";

    @Override
    public abstract void onNext( T t);

    @Override
    public void onComplete() {
        onFinish();
    }

    @Override
    public void onError(Throwable e) {
        if (e instanceof UnknownHostException)
            ToastUtils.show("网络异常");

        if (e instanceof ResponseError) {
            ResponseError error = (ResponseError) e;
            if (error.getErrorCode().equals("100003") ||
                    error.getErrorCode().equals("100004") || error.getErrorCode().equals("100005")) {
            }
            // Any ResponseError whose code parses to a nonzero number has its message shown as a
            // toast.
            if (Integer.parseInt(error.getErrorCode()) != 0) {
                if (error.getMessage().contains("请先登录")) {
                }
                ToastUtils.show(error.getMessage());

            }

        }
        if (e instanceof HttpException) {
            // HTTP 503 gets its own toast; other HTTP status codes are only logged.
            if (((HttpException) e).code() == 503) {
                ToastUtils.show("访问频繁");

            }
        }
        Log.e(TAG, "onError: " + e.getMessage());
        // A subclass that overrides onFinish without calling super leaves the dialog open.
        onFinish();
    }

    public void onFinish() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
