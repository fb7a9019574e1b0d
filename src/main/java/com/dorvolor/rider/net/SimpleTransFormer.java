/*
 * Turns a Flowable of SimpleResponse envelopes into a Flowable of their data, subscribing on the
 * IO scheduler and delivering on the Android main thread. Each envelope passes a lifted operator:
 * login-related codes call ActivityStack.logoutToLogin, and any nonzero code becomes a
 * ResponseError through errorSubscriber instead of an emitted value. When data is null a fallback
 * from the constructor's list or clazz is emitted, because Flowable.just rejects null.
 */
package com.dorvolor.rider.net;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.dorvolor.rider.base.ActivityStack;

import org.reactivestreams.Publisher;
import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

import io.reactivex.Flowable;
import io.reactivex.FlowableOperator;
import io.reactivex.FlowableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class SimpleTransFormer<T> implements FlowableTransformer<SimpleResponse<T>, T> {

    /**
     * Used only when the response data is null and no list fallback was given; instantiated by
     * reflection.
     */
    Class clazz;

    /**
     * Emitted as-is when response data is null; takes priority over clazz.
     */
    T list;

    public SimpleTransFormer(Class clazz) {
        this.clazz = clazz;
    }

    public SimpleTransFormer(T list) {
        this.list = list;
    }


    @Override
    public Publisher<T> apply(Flowable<SimpleResponse<T>> upstream) {
        return upstream
                .subscribeOn(Schedulers.io())             // 指定 subscribe() 发生在 IO 线程
                .flatMap(new Function<SimpleResponse<T>, Publisher<T>>() {
                    @Override
                    public Publisher<T> apply(final SimpleResponse<T> response) throws Exception {
                        T responseData = null;
                        if (response.data != null) {
                            responseData = response.data;
                        } else if (list != null) {
                            responseData = list;
                        } else {
                            try {
                                // Needs an accessible no-arg constructor; otherwise the catch
                                // picks a default.
                                responseData = (T) clazz.newInstance();
                            } catch (Exception e) {
                                // Integer has no no-arg constructor, so 0 is emitted, and the
                                // List interface gets an empty list.
                                if (clazz == Integer.class) {
                                    responseData = (T) (Object) 0;
                                } else if (clazz == List.class) {
                                    responseData = (T) new ArrayList<>();
                                } else {
                                    responseData = (T) Object.class.newInstance();
                                }
                            }

                        }
                        Flowable x = Flowable.just(responseData);
                        return x
                                .lift(new FlowableOperator<T, T>() {
                                    @Override
                                    public Subscriber<? super T> apply(Subscriber<? super T> subscriber) {
                                        // A null or empty code becomes "01", which parses as 1
                                        // below and fails unless success is true.
                                        if (TextUtils.isEmpty(response.code)) {
                                            response.code = "01";
                                        }
                                        // The checks run in order and the first match returns.
                                        // Codes 3, 443, 40013 and 40014 and the token message come
                                        // before the success override, so they fail even when
                                        // success is true.
                                        if (response.code != null && response.code.equals("3")) {
                                            new Handler(Looper.getMainLooper()).post(new Runnable() {
                                                @Override
                                                public void run() {

                                                }
                                            });

                                            ActivityStack.getInstance().logoutToLogin();
                                            return errorSubscriber(subscriber, new ResponseError(response.code, response.message));//服务器返回错误
                                        }
                                        if (response.code != null && response.code.equals("443")) {
                                            return errorSubscriber(subscriber, new ResponseError(response.code, "没提交tokenId"));//服务器返回错误
                                        }
                                        // code is non-null here because of the "01" default, so
                                        // equals cannot see a null code.
                                        if (response.message != null && (response.message.equals("accessToken错误或不存在，请重新登录")|| response.code.equals("40014"))) {
                                            ActivityStack.getInstance().logoutToLogin();
                                            return errorSubscriber(subscriber, new ResponseError(response.code, "没提交tokenId"));//服务器返回错误
                                        }
                                        if (response.message != null && response.code.equals("40013")) {
                                            ActivityStack.getInstance().logoutToLogin();
                                            return errorSubscriber(subscriber, new ResponseError(response.code, "" +response.message));//服务器返回错误
                                        }
                                        // success overrides the code: e.g. code "01" with success
                                        // true becomes "0" and the data is emitted.
                                        if (response.success) {
                                            response.code = "0";
                                        }
                                        // Any other code is parsed as an int: "200" fails with
                                        // ResponseError("200", message), while "0" or "00" lets
                                        // the value through.
                                        if (Integer.parseInt(response.code) != 0) {
                                            return errorSubscriber(subscriber, new ResponseError(response.code, response.message));//服务器返回错误
                                        }
                                        return subscriber;
                                    }
                                });
                    }
                })
                .observeOn(AndroidSchedulers.mainThread());

    }

    /**
     * Returned in place of the real subscriber so the single value is never delivered: on
     * subscription it cancels the source, hands the subscription downstream and signals the error
     * at once. Its other callbacks stay empty because the cancelled source sends nothing further.
     */
    private Subscriber<T> errorSubscriber(final Subscriber<? super T> subscriber, final Throwable error) {
        return new Subscriber<T>() {
            @Override
            public void onSubscribe(Subscription s) {
                s.cancel();
                subscriber.onSubscribe(s);
                subscriber.onError(error);
            }

            @Override
            public void onNext(T t) {
            }

            @Override
            public void onError(Throwable t) {
            }

            @Override
            public void onComplete() {
            }
        };
    }

}
