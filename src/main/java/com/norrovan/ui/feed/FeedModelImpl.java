/*
 * Answers feed, search, category and similar-item requests for the feed and search screens as
 * RxJava Observables of lists. Each call to getFeedList and isPaginationSupported reads the
 * current value from the held SortingOptionStore, so replacing the store through setSortType
 * changes the source of the next fetch. Remote responses are unwrapped to their lists with map,
 * while favorites and history lists are wrapped with Observable.just. Clearing favorites or
 * history is handed to the local models along with the caller's callback.
 */
package com.norrovan.ui.feed;

import com.norrovan.BaseApplication;
import com.norrovan.api.WallpaperService;
import com.norrovan.model.Categories;
import com.norrovan.model.Category;
import com.norrovan.model.Gallery;
import com.norrovan.model.GalleryItem;
import com.norrovan.ui.favorites.FavoritesModel;
import com.norrovan.ui.feed.sorting.SortType;
import com.norrovan.ui.feed.sorting.SortingOptionStore;
import com.norrovan.ui.history.ClearCallback;
import com.norrovan.ui.history.HistoryModel;
import com.norrovan.ui.search.SearchContract;

import io.reactivex.Observable;

import java.util.List;

/**
 * Picks the data source for the feed from the stored sort value. Favorites and history come from
 * local models, and every other value goes to the wallpaper service. The search screen uses it
 * through the same contract.
 */
public class FeedModelImpl implements FeedContract.Model, SearchContract.Model {

    private final WallpaperService wallpaperService;
    /**
     * Not final: setSortType replaces the store, and every later read of the sort value goes to
     * the new one.
     */
    private SortingOptionStore sortingOptionStore;
    private final FavoritesModel favoritesModel;
    private final HistoryModel historyModel;

    public FeedModelImpl(WallpaperService wallpaperService, SortingOptionStore sortingOptionStore, FavoritesModel favoritesModel, HistoryModel historyModel) {
        this.wallpaperService = wallpaperService;
        this.sortingOptionStore = sortingOptionStore;
        this.favoritesModel = favoritesModel;
        this.historyModel = historyModel;
    }


    @Override
    public boolean isPaginationSupported() {
        // Only favorites, history and the category list report no paging; every other value,
        // search and unknown values included, reports true. For example POPULAR gives true and
        // GET_HISTORY_IMAGES gives false.
        int value = sortingOptionStore.getValue();
        return !(value == SortType.GET_FAVORITES_IMAGES.getValue() || value == SortType.GET_HISTORY_IMAGES.getValue() || value == SortType.CATEGORY_ITEMS.getValue());
    }

    @Override
    public void setSortType(SortingOptionStore sortingOption) {
        this.sortingOptionStore = sortingOption;
    }

    @Override
    public SortingOptionStore getSortType() {
        return sortingOptionStore;
    }

    @Override
    public Observable<List<Gallery>> getFeedList(int id, String size, int page) {
        // The id argument is read only by the category and tag branches. For example
        // GET_TAG_POPULAR with id 7 and page 3 becomes getWallpapersFromTag(7, "popular", 3, size,
        // language).
        int value = sortingOptionStore.getValue();
        String apiSize = size;
        String language = BaseApplication.localeHelper.getRequestLanguage();

        if (value == SortType.NEW.getValue()) {
            return wallpaperService.getWallpapersItems("date", page, apiSize, language)
                    .map(GalleryItem::getList);
        } else if(value == SortType.EXCLUSIVE.getValue()) {
            // EXCLUSIVE goes to the popular endpoint with "date" ordering and a fixed last
            // argument, not to getWallpapersItems.
            return wallpaperService.getPopularWallpapersItems("date", page, apiSize, language, 26)
                .map(GalleryItem::getList);
        } else if (value == SortType.POPULAR.getValue()) {
            return wallpaperService.getWallpapersItems("popular", page, apiSize, language)
                    .map(GalleryItem::getList);
        } else if (value == SortType.RANDOM.getValue()) {
            return wallpaperService.getWallpapersItems("random", page, apiSize, language)
                    .map(GalleryItem::getList);
        } else if (value == SortType.GET_CATEGORY_NEW.getValue()) {
            return wallpaperService.getWallpapersFromCategory(id, "date", page, apiSize, language)
                    .map(GalleryItem::getList);
        } else if (value == SortType.GET_CATEGORY_POPULAR.getValue()) {
            return wallpaperService.getWallpapersFromCategory(id, "popular", page, apiSize, language)
                    .map(GalleryItem::getList);
        } else if (value == SortType.GET_CATEGORY_RANDOM.getValue()) {
            return wallpaperService.getWallpapersFromCategory(id, "random", page, apiSize, language)
                    .map(GalleryItem::getList);
        } else if (value == SortType.GET_TAG_NEW.getValue()) {
            return wallpaperService.getWallpapersFromTag(id, "date", page, apiSize, language)
                    .map(GalleryItem::getList);
        } else if (value == SortType.GET_TAG_POPULAR.getValue()) {
            return wallpaperService.getWallpapersFromTag(id, "popular", page, apiSize, language)
                    .map(GalleryItem::getList);
        } else if (value == SortType.GET_TAG_RANDOM.getValue()) {
            return wallpaperService.getWallpapersFromTag(id, "random", page, apiSize, language)
                    .map(GalleryItem::getList);
        } else if (value == SortType.GET_FAVORITES_IMAGES.getValue()) {
            // getFavorites runs while getFeedList is being called, because just takes an already
            // built list, so subscribeOn in the caller does not move this read off the calling
            // thread; page is ignored and the whole list comes back at once.
            return Observable.just(favoritesModel.getFavorites());
        } else if (value == SortType.GET_HISTORY_IMAGES.getValue()) {
            // Same eager read as favorites: the full history list, independent of page.
            return Observable.just(historyModel.getHistory());
        } else {
            // Any value matched by no branch above loads the newest items by date, the same call
            // as NEW.
            return wallpaperService.getWallpapersItems("date", page, apiSize, language)
                    .map(GalleryItem::getList);
        }
    }


    @Override
    public Observable<List<Gallery>> searchWallpapers(String query, int page, String size, String locale) {
        return wallpaperService.searchWallpapers(query, page, size, locale).map(GalleryItem::getList);
    }

    @Override
    public Observable<List<Category>> getCategories(String language) {
        return wallpaperService.getCategories(language).map(Categories::getData);
    }

    @Override
    public Observable<List<Gallery>> getSimilarWallpapers(int id, String language, String size, int page) {
        // This method takes language before size while the service takes size before language, so
        // the two are passed in swapped positions here.
        return wallpaperService.getSimilarItems(id, size, language, page).map(GalleryItem::getList);
    }

    @Override
    public void clearFavorites(ClearCallback callback) {
        favoritesModel.clearAll(callback);
    }

    @Override
    public void clearHistory(ClearCallback callback) {
        historyModel.clearAll(callback);
    }
}
