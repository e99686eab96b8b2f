/*
 * Supplies the search screen's presenter and model. The presenter wraps the model, and the model
 * is a FeedModelImpl built from the wallpaper service, sorting store, favorites model and history
 * model.
 */
package com.norrovan.ui.feed.di;

import com.norrovan.api.WallpaperService;
import com.norrovan.ui.favorites.FavoritesModel;
import com.norrovan.ui.feed.FeedModelImpl;
import com.norrovan.ui.feed.sorting.SortingOptionStore;
import com.norrovan.ui.history.HistoryModel;
import com.norrovan.ui.search.SearchContract;
import com.norrovan.ui.search.SearchPresenterImpl;

import dagger.Provides;

@dagger.Module
public class SearchModule {

    @Provides
    SearchContract.Presenter provideSearchPresenter(SearchContract.Model model) {
        // Neither method carries a scope annotation, so each call builds new objects.
        return new SearchPresenterImpl(model);
    }

    @Provides
    SearchContract.Model provideSearchModel(WallpaperService wallpaperService, SortingOptionStore sortingOptionStore,
                                            FavoritesModel favoritesModel, HistoryModel historyModel) {
        return new FeedModelImpl(wallpaperService, sortingOptionStore, favoritesModel, historyModel);
    }
}
