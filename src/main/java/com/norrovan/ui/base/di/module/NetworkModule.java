/*
 * Builds the networking chain as Dagger singletons. A logging interceptor feeds an OkHttp client
 * that has a disk cache. That client backs a Retrofit instance with Gson and RxJava2 adapters, and
 * Retrofit creates the WallpaperService implementation. Each provider takes the previous one's
 * result as a parameter, so Dagger resolves them in that order.
 */
package com.norrovan.ui.base.di.module;

import com.norrovan.BaseApplication;
import com.norrovan.api.WallpaperService;

import dagger.Provides;

import java.io.File;

import javax.inject.Singleton;

import okhttp3.Cache;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

@dagger.Module
public class NetworkModule {
    private static final String BASE_URL = "https://wallpapers.example/rest/v2/";
    /**
     * Cache limit in bytes: 5 * 1024 * 1024 = 5,242,880, which is 5 MiB.
     */
    private static final long cacheSize = 5 * 1024 * 1024;

    @Provides
    @Singleton
    HttpLoggingInterceptor getHttpLoggingInterceptor() {
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
        // BODY level logs headers and the full request and response bodies of every call.
        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
        return loggingInterceptor;
    }

    @Provides
    @Singleton
    OkHttpClient getOkHttpClient(HttpLoggingInterceptor loggingInterceptor) {
        return new OkHttpClient.Builder()
                .addInterceptor(loggingInterceptor)
                .cache(getCache())
                .build();
    }

    private static Cache getCache() {
        // The cache sits in a subdirectory of the application's cache directory, so
        // BaseApplication.getApplication() must already return the running application when the
        // client is first provided.
        File cacheDir = new File(BaseApplication.getApplication().getCacheDir(), "someIdentifier");
        return new Cache(cacheDir, cacheSize);
    }

    @Provides
    @Singleton
    Retrofit getRetrofit(OkHttpClient okHttpClient) {
        // Retrofit rejects a base URL that does not end in "/", so BASE_URL and the
        // wallpapers.url setting, which replaces it, must keep their trailing slash.
        return new Retrofit.Builder()
                .baseUrl(System.getProperty("wallpapers.url", BASE_URL))
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .client(okHttpClient)
                .build();
    }

    @Provides
    @Singleton
    WallpaperService getWallpaperService(Retrofit retrofit) {
        return retrofit.create(WallpaperService.class);
    }
}
