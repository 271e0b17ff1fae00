/*
 * Builds the Retrofit ApiService on the first call and returns that same instance afterwards. The
 * OkHttp timeouts, Gson parsing and RxJava call adapter set here apply to every endpoint.
 */
package com.dorromex.shipper.retrofit.http;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * ApiService 的唯一实例。服务器地址取 JVM 系统属性 shipper.baseUrl（设置时），否则取 Url.getUrl()。
 */
public class Api {

    private static ApiService apiService;

    public static ApiService getDefault() {
        if (apiService == null) {
            // Connect and read each give up after 15 seconds, which reaches the subscriber as
            // onError.
            OkHttpClient client = new OkHttpClient.Builder()
                    .connectTimeout(15, TimeUnit.SECONDS)
                    .readTimeout(15, TimeUnit.SECONDS)
                    .build();
            // The system property overrides Url.getUrl() only when it is set; Retrofit rejects a
            // base URL whose path lacks a trailing slash.
            apiService = new Retrofit.Builder()
                    .baseUrl(System.getProperty("shipper.baseUrl", Url.getUrl()))
                    .client(client)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                    .build()
                    .create(ApiService.class);
        }
        return apiService;
    }
}
