/*
 * Dagger factory for WallpaperService. Each get pulls a Retrofit from the supplied provider and
 * passes it to getWallpaperService on the stored module; the static method lets callers do the
 * same without a factory instance.
 */
package com.norrovan.ui.base.di.module;

import com.norrovan.api.WallpaperService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class NetworkModule_GetWallpaperServiceFactory implements Factory<WallpaperService> {
  private final NetworkModule module;

  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_GetWallpaperServiceFactory(
      NetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public WallpaperService get() {
    // The Retrofit provider is queried on every call; whether it returns the same instance each
    // time depends on the provider passed in.
    return getWallpaperService(module, retrofitProvider.get());
  }

  public static NetworkModule_GetWallpaperServiceFactory create(
      NetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_GetWallpaperServiceFactory(module, retrofitProvider);
  }

  public static WallpaperService getWallpaperService(NetworkModule instance, Retrofit retrofit) {
    // A null service from the module method throws instead of being returned.
    return Preconditions.checkNotNullFromProvides(instance.getWallpaperService(retrofit));
  }
}
