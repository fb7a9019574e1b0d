/*
 * Downloads a URL asynchronously with one shared OkHttpClient, writes the body to a file under
 * external storage, and reports to a DownloadListener. download passes the URL through
 * ApiConstants.redirect and enqueues the call. The callback then makes sure the target folder
 * exists, streams the body in 2048-byte chunks while reporting percent progress, and finally
 * reports success or failure. The file name comes from the original url, not the redirected one.
 * Listener methods run on OkHttp's callback thread, not the main thread.
 */
package com.dorvolor.rider.utils;

import android.os.Environment;
import android.support.annotation.NonNull;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class FileDownloader {

    private final OkHttpClient client;
    private static FileDownloader instance;


    /**
     * onFailure2 carries no cause. onProgress gets a whole percent, and only when the length is
     * known. onSuccess gets the written file.
     */
    public interface DownloadListener {
        void onFailure2();

        void onProgress(int progress);

        void onSuccess(File file);
    }

    private FileDownloader() {
        this.client = new OkHttpClient();
    }

    public static FileDownloader getInstance() {

        if (instance == null) {
            instance = new FileDownloader();
        }
        return instance;
    }

    /**
     * Resolves the name against the external storage root. mkdirs returns false both when the
     * directory already exists and when it cannot be made. In the first case createNewFile finds
     * the path taken and does nothing. Errors from getCanonicalFile or createNewFile propagate to
     * the caller.
     */
    private String ensureDirectory(String fileName) throws IOException {
        File dir = new File(Environment.getExternalStorageDirectory(), fileName).getCanonicalFile();
        //目录创建失败时  创建文件
        if (!dir.mkdirs()) {
            dir.createNewFile();
        }
        return dir.getAbsolutePath();
    }

    public void download(String url, final String folder, final DownloadListener listener) {

        // Only the request goes to the redirected address; getFileName below still reads the url
        // as passed in.
        Request request = new Request.Builder().url(com.dorvolor.rider.net.ApiConstants.redirect(url)).build();

        Call call = client.newCall(request);

        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                listener.onFailure2();
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                byte buffer[] = new byte[2048];
                // A failed status closes the body before reporting, so the connection is released
                // without reading the body.
                if (!response.isSuccessful()) {
                    response.body().close();
                    listener.onFailure2();
                    return;
                }
                // This runs before the try; an IOException here closes the body and calls
                // onFailure2.
                final String filePath;
                try {
                    filePath = ensureDirectory(folder);
                } catch (IOException e) {
                    response.body().close();
                    listener.onFailure2();
                    return;
                }
                InputStream input = null;
                FileOutputStream output = null;

                try {
                    input = response.body().byteStream();
                    long total = response.body().contentLength();
                    // A url ending in "/files/app.apk" is saved as "app.apk". An existing file
                    // with that name is truncated and overwritten.
                    File file = new File(filePath, getFileName(url));
                    output = new FileOutputStream(file);
                    long progress = 0;
                    int len = 0;
                    while ((len = input.read(buffer)) != -1) {
                        output.write(buffer, 0, len);
                        progress += len;
                        // The percent of bytes received so far: 512 of 2048 gives 25.
                        // contentLength is -1 when the length is unknown, and then no progress is
                        // reported.
                        if (total > 0) {
                            int percent = (int) (progress * 1.0f / total * 100f);

                            listener.onProgress(percent);
                        }
                    }

                    output.flush();
                    // onSuccess runs inside the try, so an exception thrown by the listener is
                    // caught and followed by an onFailure2 call.
                    listener.onSuccess(file);
                } catch (Exception e) {
                    e.printStackTrace();
                    listener.onFailure2();
                } finally {
                    if (input != null) {
                        try {
                            input.close();
                        } catch (IOException e) {
                        }
                    }
                    if (output != null) {
                        try {
                            output.close();
                        } catch (IOException e) {
                        }
                    }

                }
            }
        });
    }

    @NonNull
    private String getFileName(String url) {
        // With no slash, lastIndexOf gives -1 and the whole url is used. A url ending in a slash
        // gives an empty name.
        return url.substring(url.lastIndexOf("/") + 1);
    }
}
