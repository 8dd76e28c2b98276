/*
 * Builds one shared Retrofit instance, created on first use. Its OkHttp client has 15-second
 * connect, read and write timeouts, parses JSON with Gson and returns RxJava observables.
 */
package com.weldeza.exercise.netdata.retrofit;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * @desc: Retrofit 的创建。接口地址只有一个设置：系统属性 exercise.api.url，
 * 默认是本机回环上的服务 http://127.0.0.1:8866/
 */
public class RetrofitUtils {

    private static final String DEFAULT_URL = "http://127.0.0.1:8866/";

    private static Retrofit mRetrofit;

    /**
     * synchronized so two threads arriving first at once cannot build two instances. The base URL
     * is read only on that first call, so later changes to the property have no effect.
     */
    protected static synchronized Retrofit getRetrofit() {
        if (mRetrofit == null) {
            OkHttpClient client = new OkHttpClient.Builder()
                    .connectTimeout(15, TimeUnit.SECONDS)
                    .readTimeout(15, TimeUnit.SECONDS)
                    .writeTimeout(15, TimeUnit.SECONDS)
                    .build();
            mRetrofit = new Retrofit.Builder()
                    .baseUrl(System.getProperty("exercise.api.url", DEFAULT_URL))
                    .client(client)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                    .build();
        }
        return mRetrofit;
    }
}
