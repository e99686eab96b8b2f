/*
 * Builds the feed model on demand for Dagger. It keeps the module and one Provider per dependency;
 * get() draws a value from each of the four providers on every call and passes them to the
 * module's provideFeedModel. The static provideFeedModel lets callers that already hold the
 * dependencies skip the providers.
 */
package com.norrovan.ui.feed.di;

import com.norrovan.api.WallpaperService;
import com.norrovan.ui.favorites.FavoritesModel;
import com.norrovan.ui.feed.FeedContract;
import com.norrovan.ui.feed.sorting.SortingOptionStore;
import com.norrovan.ui.history.HistoryModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FeedModule_ProvideFeedModelFactory implements Factory<FeedContract.Model> {
  private final FeedModule module;

  private final Provider<WallpaperService> wallpaperServiceProvider;

  private final Provider<SortingOptionStore> sortingOptionStoreProvider;

  private final Provider<FavoritesModel> favoritesModelProvider;

  private final Provider<HistoryModel> historyModelProvider;

  public FeedModule_ProvideFeedModelFactory(FeedModule module,
      Provider<WallpaperService> wallpaperServiceProvider,
      Provider<SortingOptionStore> sortingOptionStoreProvider,
      Provider<FavoritesModel> favoritesModelProvider,
      Provider<HistoryModel> historyModelProvider) {
    this.module = module;
    this.wallpaperServiceProvider = wallpaperServiceProvider;
    this.sortingOptionStoreProvider = sortingOptionStoreProvider;
    this.favoritesModelProvider = favoritesModelProvider;
    this.historyModelProvider = historyModelProvider;
  }

  @Override
  public FeedContract.Model get() {
    // Providers are read in constructor order, one get() each, so an unscoped provider yields a
    // new dependency for each model built.
    return provideFeedModel(module, wallpaperServiceProvider.get(), sortingOptionStoreProvider.get(), favoritesModelProvider.get(), historyModelProvider.get());
  }

  /**
   * Equivalent to the constructor; nothing is resolved until get() is called.
   */
  public static FeedModule_ProvideFeedModelFactory create(FeedModule module,
      Provider<WallpaperService> wallpaperServiceProvider,
      Provider<SortingOptionStore> sortingOptionStoreProvider,
      Provider<FavoritesModel> favoritesModelProvider,
      Provider<HistoryModel> historyModelProvider) {
    return new FeedModule_ProvideFeedModelFactory(module, wallpaperServiceProvider, sortingOptionStoreProvider, favoritesModelProvider, historyModelProvider);
  }

  public static FeedContract.Model provideFeedModel(FeedModule instance,
      WallpaperService wallpaperService, SortingOptionStore sortingOptionStore,
      FavoritesModel favoritesModel, HistoryModel historyModel) {
    // A null from the module fails here with an exception instead of being returned.
    return Preconditions.checkNotNullFromProvides(instance.provideFeedModel(wallpaperService, sortingOptionStore, favoritesModel, historyModel));
  }
}
