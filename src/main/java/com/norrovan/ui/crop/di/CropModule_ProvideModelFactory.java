/*
 * Produces the details model on request by taking a WallpaperService from its provider and passing
 * it to CropModule.provideModel. The static provideModel can be called without a factory object,
 * and it throws a NullPointerException if the module returns null instead of a model.
 */
package com.norrovan.ui.crop.di;

import com.norrovan.api.WallpaperService;
import com.norrovan.ui.details.DetailsContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CropModule_ProvideModelFactory implements Factory<DetailsContract.Model> {
  private final CropModule module;

  private final Provider<WallpaperService> wallpaperServiceProvider;

  public CropModule_ProvideModelFactory(
      CropModule module, Provider<WallpaperService> wallpaperServiceProvider) {
    this.module = module;
    this.wallpaperServiceProvider = wallpaperServiceProvider;
  }

  @Override
  public DetailsContract.Model get() {
    // Asks the provider for the service on each call, and the module then builds a new model.
    return provideModel(module, wallpaperServiceProvider.get());
  }

  public static CropModule_ProvideModelFactory create(
      CropModule module, Provider<WallpaperService> wallpaperServiceProvider) {
    return new CropModule_ProvideModelFactory(module, wallpaperServiceProvider);
  }

  public static DetailsContract.Model provideModel(CropModule instance, WallpaperService wallpaperService) {
    return Preconditions.checkNotNullFromProvides(instance.provideModel(wallpaperService));
  }
}
