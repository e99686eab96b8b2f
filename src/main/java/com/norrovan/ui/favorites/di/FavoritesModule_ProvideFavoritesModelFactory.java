/*
 * Dagger factory for the FavoritesModel binding: get takes a FavoritesStore from its provider and
 * calls the module's provideFavoritesModel through the static helper, which also rejects a null
 * result.
 */
package com.norrovan.ui.favorites.di;

import com.norrovan.ui.favorites.FavoritesModel;
import com.norrovan.ui.favorites.FavoritesStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FavoritesModule_ProvideFavoritesModelFactory implements Factory<FavoritesModel> {
  private final FavoritesModule module;

  private final Provider<FavoritesStore> storeProvider;

  public FavoritesModule_ProvideFavoritesModelFactory(FavoritesModule module,
      Provider<FavoritesStore> storeProvider) {
    this.module = module;
    this.storeProvider = storeProvider;
  }

  @Override
  public FavoritesModel get() {
    return provideFavoritesModel(module, storeProvider.get());
  }

  public static FavoritesModule_ProvideFavoritesModelFactory create(FavoritesModule module,
      Provider<FavoritesStore> storeProvider) {
    return new FavoritesModule_ProvideFavoritesModelFactory(module, storeProvider);
  }

  public static FavoritesModel provideFavoritesModel(FavoritesModule instance,
      FavoritesStore store) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // consumers never receive a null FavoritesModel.
    return Preconditions.checkNotNullFromProvides(instance.provideFavoritesModel(store));
  }
}
