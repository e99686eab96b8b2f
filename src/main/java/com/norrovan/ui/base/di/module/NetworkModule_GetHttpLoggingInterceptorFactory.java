/*
 * Dagger factory that produces the logging interceptor by calling getHttpLoggingInterceptor on the
 * module it was built with; create and the constructor build the same factory.
 */
package com.norrovan.ui.base.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.logging.HttpLoggingInterceptor;

public final class NetworkModule_GetHttpLoggingInterceptorFactory implements Factory<HttpLoggingInterceptor> {
  private final NetworkModule module;

  public NetworkModule_GetHttpLoggingInterceptorFactory(NetworkModule module) {
    this.module = module;
  }

  @Override
  public HttpLoggingInterceptor get() {
    return getHttpLoggingInterceptor(module);
  }

  public static NetworkModule_GetHttpLoggingInterceptorFactory create(NetworkModule module) {
    return new NetworkModule_GetHttpLoggingInterceptorFactory(module);
  }

  public static HttpLoggingInterceptor getHttpLoggingInterceptor(NetworkModule instance) {
    // A null return from the module method throws here instead of entering the graph.
    return Preconditions.checkNotNullFromProvides(instance.getHttpLoggingInterceptor());
  }
}
