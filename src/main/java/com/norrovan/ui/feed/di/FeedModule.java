/*
 * Supplies the feed presenter and model to Dagger: the model is built from the service, the sort
 * store and the favorites and history models, and the presenter from that model. Neither method
 * carries the scope annotation, so each request for one builds a new instance.
 */
package com.norrovan.ui.feed.di;

import com.norrovan.api.WallpaperService;
import com.norrovan.ui.favorites.FavoritesModel;
import com.norrovan.ui.feed.FeedContract;
import com.norrovan.ui.feed.FeedModelImpl;
import com.norrovan.ui.feed.FeedPresenterImpl;
import com.norrovan.ui.feed.sorting.SortingOptionStore;
import com.norrovan.ui.history.HistoryModel;

import dagger.Provides;

@dagger.Module
public class FeedModule  {

    @Provides
    FeedContract.Presenter provideFeedPresenter(FeedContract.Model model) {
        return new FeedPresenterImpl(model);
    }

    @Provides
    FeedContract.Model provideFeedModel(WallpaperService wallpaperService, SortingOptionStore sortingOptionStore, FavoritesModel favoritesModel, HistoryModel historyModel) {
        return new FeedModelImpl(wallpaperService, sortingOptionStore, favoritesModel, historyModel);
    }
}
