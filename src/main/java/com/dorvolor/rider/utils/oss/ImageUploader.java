/*
 * Uploads a local file to an Alibaba Cloud OSS bucket in the background and reports progress,
 * success and failure to an OssUploadCallback. A caller usually builds an object key with
 * appendTimestamp and then calls upload. upload checks the key and the file, builds a
 * PutObjectRequest with CRC64 checking and hands it to the OSS client. The progress and completion
 * callbacks run later, and each one passes a status and a display message to the callback given to
 * the constructor. Only callbackUrl is read per upload; the other fields are fixed at
 * construction.
 */
package com.dorvolor.rider.utils.oss;

import android.util.Log;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;
import com.alibaba.sdk.android.oss.common.OSSLog;
import com.alibaba.sdk.android.oss.model.OSSRequest;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;

import java.io.File;
import java.util.HashMap;

public class ImageUploader {

    public OSS oss;
    private String callbackUrl;
    private String bucketName;
    /**
     * Receives progress, success and error calls, plus a text message, for every upload that
     * passes validation; the early returns in upload only log and never reach it.
     */
    private OssUploadCallback wechatShare;

    public ImageUploader(OSS oss, String bucketName, OssUploadCallback wechatShare) {

        this.oss = oss;
        this.bucketName = bucketName;
        this.wechatShare = wechatShare;

    }


    /**
     * Appends the current milliseconds directly after the name with no separator, so any extension
     * in origFileName ends up before the digits.
     */
    public String appendTimestamp(String origFileName) {
        StringBuffer newString = new StringBuffer();

        return newString.append(origFileName).append(System.currentTimeMillis()).toString();
    }

    public void upload(String appendedObject, String selectedUploadFilePath) {

        final long upload_start_time = System.currentTimeMillis();

        OSSLog.logDebug("upload start");
        // An empty key returns with only a log line; a null key throws here, because equals is
        // called on it.
        if (appendedObject.equals("")) {
            Log.w("AsyncPutImage", "ObjectNull");
            return;
        }


        // A missing file is caught before any request is built; the path is logged and the
        // callback is not notified.
        if (new File(selectedUploadFilePath).exists() == false) {
            Log.w("AsyncPutImage", "FileNotExist");
            Log.w("LocalFile", selectedUploadFilePath);
            return;
        }

        OSSLog.logDebug("create PutObjectRequest ");
        PutObjectRequest put = new PutObjectRequest(bucketName, appendedObject, selectedUploadFilePath);

        // 设置CRC64校验
        put.setCRC64(OSSRequest.CRC64Config.YES);

        // 设置服务端回调参数
        if (callbackUrl != null) {
            // The map is attached only when callbackUrl is non-null; "${object}" is sent as
            // literal text for the service to fill in.
            put.setCallbackParam(new HashMap<String, String>() {
                {
                    put("callbackUrl", callbackUrl);
                    put("callbackBody", "filename=${object}");
                }
            });
        }

        put.setProgressCallback(new OSSProgressCallback<PutObjectRequest>() {
            @Override
            public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {
                Log.d("PutObject", "currentSize: " + currentSize + " totalSize: " + totalSize);
                // Multiplying before dividing, in long, keeps the percent exact, e.g. 512 of 2048
                // bytes gives 51200 / 2048 = 25.
                int i = (int) (currentSize * 100 / totalSize);

                wechatShare.onProgress(i);
                wechatShare.showMessage("上传进度: " + String.valueOf(i) + "%");
            }
        });

        OSSLog.logDebug(" asyncPutObject ");
        // 异步上传
        oss.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                Log.d("PutObject", "UploadSuccess");

                Log.d("ETag", result.getETag());
                Log.d("RequestId", result.getRequestId());

                final long upload_end_time = System.currentTimeMillis();
                // Elapsed milliseconds are shown as seconds, e.g. 1530 ms logs 1.53.
                OSSLog.logDebug("upload cost: " + ((float) (upload_end_time - upload_start_time) / (float) 1000));
                wechatShare.onSuccess();
                wechatShare.showMessage("Bucket: " + bucketName + "\n"
                        + "Object: " + request.getObjectKey()
                        + "\nETag: " + result.getETag()
                        + "\nRequestId: " + result.getRequestId()
                        + "\nCallback: " + result.getServerCallbackReturnBody());
            }

            @Override
            public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
                // 请求异常
                String info = "";
                // Both exceptions are checked separately; if both are set, the service text
                // overwrites the client text, and if neither is set, onError receives an empty
                // string.
                if (clientException != null) {
                    clientException.printStackTrace();
                    info = clientException.toString();
                }
                if (serviceException != null) {
                    Log.e("ErrorCode", serviceException.getErrorCode());
                    Log.e("RequestId", serviceException.getRequestId());
                    Log.e("HostId", serviceException.getHostId());
                    Log.e("RawMessage", serviceException.getRawMessage());
                    info = serviceException.toString();
                }
                wechatShare.onError(info);

                wechatShare.showMessage(info);
            }
        });
    }


}
