/*
 * Receives the bytes written so far and the request body's total length.
 */
package com.dorvolor.rider.net.jindu;

public interface UploadProgressListener {

    void onProgress(long progress, long total);


}
