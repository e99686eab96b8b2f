/*
 * Wraps NetworkModule.getOkHttpClient as a Factory. get() first resolves the logging interceptor
 * from its provider, then lets the module build the client from it. The Retrofit factory's client
 * provider leads here, so asking for Retrofit pulls the interceptor, then the client, then
 * Retrofit, in that order.
 */
package com.norrovan.ui.base.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

/**
 * Builds the OkHttpClient from the module, using an interceptor taken from the provider.
 */
public final class NetworkModule_GetOkHttpClientFactory implements Factory<OkHttpClient> {
  /**
   * Holds getOkHttpClient, which does the actual building.
   */
  private final NetworkModule module;

  /**
   * Yields the interceptor handed to the module.
   */
  private final Provider<HttpLoggingInterceptor> httpLoggingInterceptorProvider;

  public NetworkModule_GetOkHttpClientFactory(
      NetworkModule module,
      Provider<HttpLoggingInterceptor> httpLoggingInterceptorProvider) {
    this.module = module;
    this.httpLoggingInterceptorProvider = httpLoggingInterceptorProvider;
  }

  @Override
  public OkHttpClient get() {
    // The provider is read on each get(), not when the factory is constructed.
    return getOkHttpClient(module, httpLoggingInterceptorProvider.get());
  }

  public static NetworkModule_GetOkHttpClientFactory create(
      NetworkModule module,
      Provider<HttpLoggingInterceptor> httpLoggingInterceptorProvider) {
    return new NetworkModule_GetOkHttpClientFactory(module, httpLoggingInterceptorProvider);
  }

  /**
   * Static form used when the interceptor is already resolved; it still rejects a null result from
   * the module.
   */
  public static OkHttpClient getOkHttpClient(NetworkModule instance,
      HttpLoggingInterceptor httpLoggingInterceptor) {
    return Preconditions.checkNotNullFromProvides(instance.getOkHttpClient(httpLoggingInterceptor));
  }
}
