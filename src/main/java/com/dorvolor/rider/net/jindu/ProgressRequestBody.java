/*
 * Wraps an OkHttp request body so that every chunk written to the network is counted and reported,
 * with the body's total length, to an UploadProgressListener on the Android main thread. Content
 * type and length come straight from the wrapped body. writeTo sends the wrapped body's output
 * through a counting ForwardingSink and flushes it at the end.
 */
package com.dorvolor.rider.net.jindu;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

import java.io.IOException;

import okio.Buffer;
import okio.BufferedSink;
import okio.ForwardingSink;
import okio.Okio;
import okio.Sink;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * 继承RequestBody，在requestBody基础上实现原理
 */
public class ProgressRequestBody extends RequestBody {

    //真实的请求体RequestBody
    private final RequestBody requestBody;

    //包装完成的BufferedSink
    private BufferedSink bufferedSink;

    //进度回调接口
    private final UploadProgressListener progressListener;
    public ProgressRequestBody(RequestBody requestBody, UploadProgressListener progressListener) {
        this.requestBody = requestBody;
        this.progressListener = progressListener;
    }

    /**
     * 重写调用真实的请求体的contentType方法
     */
    @Override
    public MediaType contentType() {
        return requestBody.contentType();
    }
    /**
     * 重写调用真实的请求体的contentLength方法
     */
    @Override
    public long contentLength() throws IOException {
        return requestBody.contentLength();
    }
    /**
     * 重写请求体写入接口
     */
    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        // The wrapper is built on each writeTo call, so a retry writes to its own sink and counts
        // its bytes from 0.
        //包装sink
        bufferedSink = Okio.buffer(sink(sink));
        //开始写入
        requestBody.writeTo(bufferedSink);
        //立马刷新出去
        bufferedSink.flush();
    }

    /**
     * 包装请求体写入类
     */
    private Sink sink(Sink sink) {
        return new ForwardingSink(sink) {
            long writtenBytesCount = 0l;
            long totalBytesCount = 0l;
            @Override
            public void write(Buffer source, long byteCount) throws IOException {
                super.write(source, byteCount);
                //当前写入字节数
                writtenBytesCount += byteCount;

                //获取总字节长度，避免多次调用contentLength()方法
                if (totalBytesCount == 0) {
                    totalBytesCount = contentLength();
                }

                // Delivery is posted to the main thread, and the callback reads the counter field
                // when it runs rather than the emitted value, so it may report a later count.
                // Example: writes of 8192, 8192 and 3616 bytes of a 20000-byte body report 8192,
                // 16384 and 20000 of 20000.
                Observable.just(writtenBytesCount).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Long>(){
                    @Override
                    public void accept(Long aLong) throws Exception {
                        progressListener.onProgress(writtenBytesCount, totalBytesCount);
                    }
                });
            }
        };
    }
}
