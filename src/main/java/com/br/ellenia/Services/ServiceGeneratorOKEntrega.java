/*
 * Builds Retrofit clients for the OKEntrega API at DeliveryPreferences.URL_BASE_OKEntrega, all
 * using one Gson that parses Date fields with NetDateTimeAdapter. Both overloads set 20-second
 * connect, write and read timeouts. The first overload configures a static OkHttpClient.Builder
 * kept across calls, and the second builds a new client each time. Every call replaces the static
 * retrofit field that getRetrofit returns.
 */
package com.br.ellenia.Services;

import com.br.ellenia.Helpers.DeliveryPreferences;
import com.br.ellenia.Helpers.NetDateTimeAdapter;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.Date;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class ServiceGeneratorOKEntrega
{
    private  static Gson gson = new GsonBuilder().registerTypeAdapter(Date.class, new NetDateTimeAdapter()).create();
    private  static Retrofit retrofit;
    /**
     * Kept across calls; the two-argument overload applies its settings to this same builder each
     * time it runs.
     */
    private static OkHttpClient.Builder httpClient = new OkHttpClient.Builder();

    public static <S> S createService(Class<S> serviceClass, final String authToken) {
        HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
        // Request bodies and URLs carry login credentials and access tokens
        logging.setLevel(HttpLoggingInterceptor.Level.NONE);

        // 20000 ms matches the 20-second limits of the other overload.
        httpClient.connectTimeout(20000, TimeUnit.MILLISECONDS)
                .writeTimeout(20000, TimeUnit.MILLISECONDS)
                .readTimeout(20000, TimeUnit.MILLISECONDS)
                .addInterceptor(logging);

        Retrofit.Builder builder =
                new Retrofit.Builder().baseUrl(DeliveryPreferences.URL_BASE_OKEntrega)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .client(httpClient.build());

        retrofit = builder.build();
        return retrofit.create(serviceClass);
    }

    public static <S> S createService(Class<S> serviceClass)
    {
        HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
        // Request bodies and URLs carry login credentials and access tokens
        logging.setLevel(HttpLoggingInterceptor.Level.NONE);
        OkHttpClient okHttpClient = new OkHttpClient().newBuilder().connectTimeout(20, TimeUnit.SECONDS)
                .writeTimeout(20, TimeUnit.SECONDS)
                .readTimeout(20, TimeUnit.SECONDS)
                .addInterceptor(logging).build();

        Retrofit.Builder builder =
                new Retrofit.Builder().baseUrl(DeliveryPreferences.URL_BASE_OKEntrega)
                        .addConverterFactory(GsonConverterFactory.create(gson))
                        .client(okHttpClient);

        retrofit = builder.build();
        return retrofit.create(serviceClass);
    }

    public static Retrofit getRetrofit()
    {
        // Null until the first createService call; after that, the most recently built instance.
        return retrofit;
    }
}
