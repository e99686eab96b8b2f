/*
 * Dagger factory for SearchContract.Model. It holds the SearchModule and one Provider per
 * dependency. On get() it pulls a value from each provider and passes them to
 * SearchModule.provideSearchModel. The static create method builds the factory. The static
 * provideSearchModel lets a caller that already holds the four values skip the providers.
 */
package com.norrovan.ui.feed.di;

import com.norrovan.api.WallpaperService;
import com.norrovan.ui.favorites.FavoritesModel;
import com.norrovan.ui.feed.sorting.SortingOptionStore;
import com.norrovan.ui.history.HistoryModel;
import com.norrovan.ui.search.SearchContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SearchModule_ProvideSearchModelFactory implements Factory<SearchContract.Model> {
  private final SearchModule module;

  private final Provider<WallpaperService> wallpaperServiceProvider;

  private final Provider<SortingOptionStore> sortingOptionStoreProvider;

  private final Provider<FavoritesModel> favoritesModelProvider;

  private final Provider<HistoryModel> historyModelProvider;

  public SearchModule_ProvideSearchModelFactory(SearchModule module,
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
  public SearchContract.Model get() {
    // The provider order must match the module method's parameters: wallpaper service, sorting
    // store, favorites model, history model. Nothing is cached here, so each call builds a new
    // FeedModelImpl.
    return provideSearchModel(module, wallpaperServiceProvider.get(), sortingOptionStoreProvider.get(), favoritesModelProvider.get(), historyModelProvider.get());
  }

  public static SearchModule_ProvideSearchModelFactory create(SearchModule module,
      Provider<WallpaperService> wallpaperServiceProvider,
      Provider<SortingOptionStore> sortingOptionStoreProvider,
      Provider<FavoritesModel> favoritesModelProvider,
      Provider<HistoryModel> historyModelProvider) {
    return new SearchModule_ProvideSearchModelFactory(module, wallpaperServiceProvider, sortingOptionStoreProvider, favoritesModelProvider, historyModelProvider);
  }

  public static SearchContract.Model provideSearchModel(SearchModule instance,
      WallpaperService wallpaperService, SortingOptionStore sortingOptionStore,
      FavoritesModel favoritesModel, HistoryModel historyModel) {
    // A null from the module method turns into a NullPointerException here instead of reaching the
    // injection target.
    return Preconditions.checkNotNullFromProvides(instance.provideSearchModel(wallpaperService, sortingOptionStore, favoritesModel, historyModel));
  }
}
