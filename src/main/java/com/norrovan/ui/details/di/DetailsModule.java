/*
 * Supplies the details screen's model, presenter and feed model to Dagger, each marked
 * DetailsScope so one instance is kept for the life of a component. WallpaperService,
 * SortingOptionStore, FavoritesModel and HistoryModel are not provided here, so they must be bound
 * elsewhere in the graph.
 */
package com.norrovan.ui.details.di;

import com.norrovan.api.WallpaperService;
import com.norrovan.ui.details.DetailsContract;
import com.norrovan.ui.details.WallpaperDetailsModelImpl;
import com.norrovan.ui.details.WallpaperDetailsPresenterImpl;
import com.norrovan.ui.favorites.FavoritesModel;
import com.norrovan.ui.feed.FeedContract;
import com.norrovan.ui.feed.FeedModelImpl;
import com.norrovan.ui.feed.sorting.SortingOptionStore;
import com.norrovan.ui.history.HistoryModel;

import dagger.Module;
import dagger.Provides;

@Module
public class DetailsModule {

  @DetailsScope
  @Provides
  DetailsContract.Model provideModel(WallpaperService service) {
    return new WallpaperDetailsModelImpl(service);
  }

  @DetailsScope
  @Provides
  DetailsContract.Presenter providePresenter(DetailsContract.Model detailsModel,
      FavoritesModel favoritesModel,
      FeedContract.Model feedModel,
      HistoryModel historyModel) {
    return new WallpaperDetailsPresenterImpl(detailsModel, favoritesModel, feedModel, historyModel);
  }

  @DetailsScope
  @Provides
  FeedContract.Model provideFeedModel(WallpaperService service,
      SortingOptionStore sos,
      FavoritesModel favoritesModel,
      HistoryModel historyModel) {
    return new FeedModelImpl(service, sos, favoritesModel, historyModel);
  }
}
