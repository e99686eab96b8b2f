/*
 * Dagger factory for the details model. get asks the service provider for a WallpaperService and
 * passes it to DetailsModule.provideModel through the static proxy, which rejects a null result.
 * The factory keeps no result, so each get call builds again.
 */
package com.norrovan.ui.details.di;

import com.norrovan.api.WallpaperService;
import com.norrovan.ui.details.DetailsContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DetailsModule_ProvideModelFactory implements Factory<DetailsContract.Model> {
  private final DetailsModule module;

  private final Provider<WallpaperService> wallpaperServiceProvider;

  public DetailsModule_ProvideModelFactory(
      DetailsModule module, Provider<WallpaperService> wallpaperServiceProvider) {
    this.module = module;
    this.wallpaperServiceProvider = wallpaperServiceProvider;
  }

  @Override
  public DetailsContract.Model get() {
    // The provider is asked anew on every call, not once at construction.
    return provideModel(module, wallpaperServiceProvider.get());
  }

  public static DetailsModule_ProvideModelFactory create(
      DetailsModule module, Provider<WallpaperService> wallpaperServiceProvider) {
    return new DetailsModule_ProvideModelFactory(module, wallpaperServiceProvider);
  }

  /** Proxies {@link DetailsModule#provideModel(WallpaperService)}. */
  public static DetailsContract.Model provideModel(
      DetailsModule instance, WallpaperService wallpaperService) {
    return Preconditions.checkNotNullFromProvides(instance.provideModel(wallpaperService));
  }
}
