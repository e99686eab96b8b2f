/*
 * Model-view-presenter contract for the search screen. The Model returns wallpaper and category
 * lists as RxJava Observables and clears favorites and history through a ClearCallback. The
 * Presenter drives paging and search queries, and the View receives loading, error, empty and data
 * updates. SearchActivity implements View, SearchPresenterImpl implements Presenter, and
 * SearchModule binds FeedModelImpl as the Model.
 */
package com.norrovan.ui.search;

import com.norrovan.model.Category;
import com.norrovan.model.Gallery;
import com.norrovan.ui.base.presenter.IBasePresenter;
import com.norrovan.ui.base.view.IBaseView;
import com.norrovan.ui.feed.sorting.SortType;
import com.norrovan.ui.feed.sorting.SortingOptionStore;
import com.norrovan.ui.history.ClearCallback;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

public interface SearchContract {
    interface Model {
        /**
         * This takes a SortingOptionStore, while the Presenter's setSortType takes a SortType.
         */
        void setSortType(SortingOptionStore sortType);
        Observable<List<Category>> getCategories(String language);

        Observable<List<Gallery>> getFeedList(int id, String size, int page);

        Observable<List<Gallery>> searchWallpapers(String query, int page, String size, String locale);

        Observable<List<Gallery>> getSimilarWallpapers(int id, String language, String size, int page);

        void clearFavorites(ClearCallback clearCallback);

        void clearHistory(ClearCallback clearCallback);

        SortingOptionStore getSortType();

        boolean isPaginationSupported();

    }

    /**
     * attachView and isAttached, which SearchActivity calls, come from IBasePresenter.
     */
    interface Presenter extends IBasePresenter<View> {
        void setSortType(SortType sortType);

        void setId(int id);

        /**
         * SearchActivity calls firstPage from refresh, the retry button and onResume when the list
         * is empty. It calls nextPage from scrolling and from the footer retry.
         */
        void firstPage();

        void nextPage();


        void searchWallpapers(String term);

        void clearFavorites();

        void clearHistory();

        int getCurrentPage();
    }

    interface View extends IBaseView {

        /**
         * SearchActivity passes this object straight to FeedAdapter.addAll.
         */
        void setData(Object data);

        void showLoading();

        void hideLoading();

        void showError(String message);

        void showFooterError(boolean show, String message);

        void clear();

        void retryPageLoad();

        void onItemClicked(ArrayList<Gallery> wallpapersList, int position);

        void onItemClicked(int id, String name);

        /**
         * resId is a string resource for the empty title; canShowError selects the icon in
         * SearchActivity.
         */
        void showEmpty(int resId,boolean canShowError);

        void addLoadingFooter();

        void removeLoadingFooter();
    }
}
