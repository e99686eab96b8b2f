/*
 * Dagger factory for the feed model. get pulls a fresh value from each of its four providers, in
 * the order service, sort store, favorites, history, and passes them to
 * DetailsModule.provideFeedModel. The static create builds the factory from those providers. The
 * static provideFeedModel calls the module directly and rejects a null result through
 * Preconditions.checkNotNullFromProvides. The factory keeps no cached result, so each get call
 * runs the module method again.
 */
package com.norrovan.ui.details.di;

import com.norrovan.api.WallpaperService;
import com.norrovan.ui.favorites.FavoritesModel;
import com.norrovan.ui.feed.FeedContract;
import com.norrovan.ui.feed.sorting.SortingOptionStore;
import com.norrovan.ui.history.HistoryModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DetailsModule_ProvideFeedModelFactory implements Factory<FeedContract.Model> {
  /**
   * The module instance whose provideFeedModel does the actual construction.
   */
  private final DetailsModule module;

  private final Provider<WallpaperService> wallpaperServiceProvider;

  private final Provider<SortingOptionStore> sortingOptionStoreProvider;

  private final Provider<FavoritesModel> favoritesModelProvider;

  private final Provider<HistoryModel> historyModelProvider;

  public DetailsModule_ProvideFeedModelFactory(
      DetailsModule module,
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

  /**
   * Each call asks every provider for a value, so whatever lifetime those providers give is what
   * the new feed model receives.
   */
  @Override
  public FeedContract.Model get() {
    return provideFeedModel(
        module,
        wallpaperServiceProvider.get(),
        sortingOptionStoreProvider.get(),
        favoritesModelProvider.get(),
        historyModelProvider.get());
  }

  public static DetailsModule_ProvideFeedModelFactory create(
      DetailsModule module,
      Provider<WallpaperService> wallpaperServiceProvider,
      Provider<SortingOptionStore> sortingOptionStoreProvider,
      Provider<FavoritesModel> favoritesModelProvider,
      Provider<HistoryModel> historyModelProvider) {
    return new DetailsModule_ProvideFeedModelFactory(
        module,
        wallpaperServiceProvider,
        sortingOptionStoreProvider,
        favoritesModelProvider,
        historyModelProvider);
  }

  /** Proxies {@link DetailsModule#provideFeedModel(WallpaperService, SortingOptionStore, FavoritesModel, HistoryModel)}. */
  public static FeedContract.Model provideFeedModel(
      DetailsModule instance,
      WallpaperService wallpaperService,
      SortingOptionStore sos,
      FavoritesModel favoritesModel,
      HistoryModel historyModel) {
    return Preconditions.checkNotNullFromProvides(
        instance.provideFeedModel(wallpaperService, sos, favoritesModel, historyModel));
  }
}
