/*
 * Creates Retrofit service proxies for one fixed base URL, sharing one lazily built OkHttpClient
 * and Retrofit.Builder kept in static fields. The first getService call builds the builder, which
 * in turn builds the client; later calls reuse both. Requests pass through SimpleInterceptor, then
 * a URL rewrite through ApiConstants.redirect, then a logging network interceptor, with cookies
 * kept in a PersistentCookieStore.
 */
package com.dorvolor.rider.net;

import android.util.Log;

import com.dorvolor.rider.base.MyApplication;

import retrofit2.converter.gson.GsonConverterFactory;

import java.net.CookieManager;
import java.net.CookiePolicy;
import java.util.concurrent.TimeUnit;

import okhttp3.ConnectionPool;
import okhttp3.JavaNetCookieJar;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

/**
 * Description: 封装Retrofit，方便全局调用
 */
public class RetrofitUtil {

    /**
     * Shared by every service; built once in initOkHttpClient and attached to each Retrofit in
     * getService.
     */
    private static OkHttpClient okHttpClient;
    private static Retrofit.Builder mBuilder;

    private RetrofitUtil()
    {
    }

    public static Api getApiService() {
        return getService(Api.class);
    }

    /**
     * 创建Service，内部方式
     * @param service Service类
     * @param <T> Service泛型
     * @return Service实例
     */
    public static <T> T getService(Class<T> service) {
        // initBuilder(null) also creates the client if it is still null, so okHttpClient is set
        // before the client(...) call below.
        if (mBuilder == null) {
            initBuilder(null);
        }
        // Each call builds a new Retrofit from the shared builder, so services from separate calls
        // share the client but not a Retrofit instance.
        return mBuilder.baseUrl("https://adminapi.rider.example/").client(okHttpClient).build().create(service);

    }

    /**
     * 初始化Builder。
     *
     * @param builder 传入的非Null的Builder为用户自己创建。<br/>
     *                传入null则用本方法内创建的Builder
     */
    private static void initBuilder(Retrofit.Builder builder) {
        // Both init methods are called here only with null, so their else branches don't run in
        // this class.
        if (builder == null) {
            if (okHttpClient == null) {
                initOkHttpClient(null);
            }
            mBuilder = new Retrofit.Builder()
                    .addConverterFactory(GsonConverterFactory.create())
                    // rxJava
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create());
        } else {

            mBuilder = builder;
        }
    }

    /**
     * 初始化OkHttpClient。
     *
     * @param client 传入的非Null的Client为用户自己创建。<br/>
     *               传入null则用本方法内创建的Client
     */
    private static void initOkHttpClient(OkHttpClient client) {
        if (client == null) {
            PersistentCookieStore cookieStore = new PersistentCookieStore(MyApplication.getInstance().getApplicationContext());
            CookieManager cookieManager = new CookieManager(cookieStore, CookiePolicy.ACCEPT_ALL);

            // Connect timeout 3 s, read timeout 10 s; the pool keeps up to 10 idle connections for
            // 5 minutes each.
            okHttpClient = new OkHttpClient.Builder()
                    .connectTimeout(3000, TimeUnit.MILLISECONDS)
                    .readTimeout(10000, TimeUnit.MILLISECONDS)
                    .connectionPool(new ConnectionPool(10, 5, TimeUnit.MINUTES))
                    .addNetworkInterceptor(new HttpLoggingInterceptor(new HttpLoggingInterceptor.Logger() {//增加Log拦截器，打印通信日志方便调试接口
                        @Override
                        public void log(String message) {
                            // 不把 accessToken 写入日志
                            Log.e("okHttp", message.replaceAll("accessToken=[^&\\s]*", "accessToken=***"));
                        }
                    }).setLevel(HttpLoggingInterceptor.Level.BASIC))
                    .addInterceptor(new SimpleInterceptor())
                    .addInterceptor(chain -> chain.proceed(chain.request().newBuilder()
                            .url(ApiConstants.redirect(chain.request().url().toString())).build()))
                    .cookieJar(new JavaNetCookieJar(cookieManager))
                    .build();
        } else {
            okHttpClient = client;
        }
     }
}
