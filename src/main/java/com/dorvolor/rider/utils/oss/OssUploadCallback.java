package com.dorvolor.rider.utils.oss;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.dorvolor.rider.callback.FinishCallback;
import com.dorvolor.rider.utils.ToastUtils;

/**
 * Receives ImageUploader's reports, which come on OSS's worker threads. Progress and details are
 * only logged. When the upload ends, on the main thread: a failure is shown as a toast, then the
 * screen's FinishCallback runs either way, so it can close its progress dialog.
 */
public class OssUploadCallback {

    private static final String TAG = "OssUpload";

    private final FinishCallback finishCallback;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public OssUploadCallback(FinishCallback finishCallback) {
        this.finishCallback = finishCallback;
    }

    public void onProgress(int percent) {
        Log.d(TAG, "progress " + percent + "%");
    }

    public void showMessage(String message) {
        Log.d(TAG, message);
    }

    public void onSuccess() {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                finishCallback.onFinish();
            }
        });
    }

    public void onError(String info) {
        Log.w(TAG, info);
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                ToastUtils.show("图片上传失败");
                finishCallback.onFinish();
            }
        });
    }
}
