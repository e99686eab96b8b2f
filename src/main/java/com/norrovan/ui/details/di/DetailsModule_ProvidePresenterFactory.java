/*
 * Dagger factory for the details presenter. get takes one value from each provider: details model,
 * favorites, feed model and history, in that order. It passes them through the static
 * providePresenter proxy to DetailsModule, and Preconditions.checkNotNullFromProvides rejects a
 * null return. create is the static way to build the factory from its providers. The factory
 * caches nothing, so repeated get calls construct repeatedly.
 */
package com.norrovan.ui.details.di;

import com.norrovan.ui.details.DetailsContract;
import com.norrovan.ui.favorites.FavoritesModel;
import com.norrovan.ui.feed.FeedContract;
import com.norrovan.ui.history.HistoryModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DetailsModule_ProvidePresenterFactory
    implements Factory<DetailsContract.Presenter> {
  private final DetailsModule module;

  /**
   * Supplies the details model handed to the presenter; it is asked on every get call.
   */
  private final Provider<DetailsContract.Model> detailsModelProvider;

  private final Provider<FavoritesModel> favoritesModelProvider;

  /**
   * Supplies the feed model the presenter uses for paging and similar wallpapers.
   */
  private final Provider<FeedContract.Model> feedModelProvider;

  private final Provider<HistoryModel> historyModelProvider;

  public DetailsModule_ProvidePresenterFactory(
      DetailsModule module,
      Provider<DetailsContract.Model> detailsModelProvider,
      Provider<FavoritesModel> favoritesModelProvider,
      Provider<FeedContract.Model> feedModelProvider,
      Provider<HistoryModel> historyModelProvider) {
    this.module = module;
    this.detailsModelProvider = detailsModelProvider;
    this.favoritesModelProvider = favoritesModelProvider;
    this.feedModelProvider = feedModelProvider;
    this.historyModelProvider = historyModelProvider;
  }

  @Override
  public DetailsContract.Presenter get() {
    // The argument order must match providePresenter's parameter order, because the two model
    // types are passed positionally alongside the favorites and history models.
    return providePresenter(
        module,
        detailsModelProvider.get(),
        favoritesModelProvider.get(),
        feedModelProvider.get(),
        historyModelProvider.get());
  }

  public static DetailsModule_ProvidePresenterFactory create(
      DetailsModule module,
      Provider<DetailsContract.Model> detailsModelProvider,
      Provider<FavoritesModel> favoritesModelProvider,
      Provider<FeedContract.Model> feedModelProvider,
      Provider<HistoryModel> historyModelProvider) {
    return new DetailsModule_ProvidePresenterFactory(
        module,
        detailsModelProvider,
        favoritesModelProvider,
        feedModelProvider,
        historyModelProvider);
  }

  /** Proxies {@link DetailsModule#providePresenter(DetailsContract.Model, FavoritesModel, FeedContract.Model, HistoryModel)}. */
  public static DetailsContract.Presenter providePresenter(
      DetailsModule instance,
      DetailsContract.Model detailsModel,
      FavoritesModel favoritesModel,
      FeedContract.Model feedModel,
      HistoryModel historyModel) {
    return Preconditions.checkNotNullFromProvides(
        instance.providePresenter(detailsModel, favoritesModel, feedModel, historyModel));
  }
}
