/*
 * Groups the three roles of the feed screen in a model-view-presenter split. The Presenter
 * receives the View through IBasePresenter and exposes the actions the screen triggers: paging,
 * search, sorting and clearing. The Model supplies data as RxJava Observables and reports clears
 * through a ClearCallback. The View exposes the display operations the presenter drives, such as
 * setData, the loading and error states, and the loading footer.
 */
package com.norrovan.ui.feed;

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

public interface FeedContract {

    /**
     * setData takes an untyped Object, which FeedFragment hands straight to its adapter's addAll.
     */
    interface View extends IBaseView {
        void setData(Object results);

        void showLoading();

        void hideLoading();

        void showError(String errorMessage);

        void showFooterError(boolean isVisible, String error);

        void clear();

        void addLoadingFooter();

        void removeLoadingFooter();

        void retryPageLoad();

        void onItemClicked(ArrayList<Gallery> galleries, int position);

        void onItemClicked(int id, String name);

        void showEmpty(int messageId);
    }

    /**
     * Queries return Observables of lists, while the two clear operations report completion
     * through a ClearCallback instead.
     */
    interface Model {

        Observable<List<Gallery>> getFeedList(int id, String size, int page);

        Observable<List<Category>> getCategories(String locale);

        Observable<List<Gallery>> searchWallpapers(String query, int page, String size, String locale);

        SortingOptionStore getSortType();

        void setSortType(SortingOptionStore sortType);

        void clearHistory(ClearCallback callback);

        void clearFavorites(ClearCallback callback);

        Observable<List<Gallery>> getSimilarWallpapers(int id, String language, String size, int page);

        boolean isPaginationSupported();

    }

    /**
     * setSortType and setId choose which feed the presenter serves; FeedFragment calls both before
     * attachView.
     */
    interface Presenter extends IBasePresenter<View> {

        void setSortType(SortType sortType);

        void nextPage();

        void firstPage();

        void searchWallpapers(String query);

        void clearHistory();

        void clearFavorites();

        int getCurrentPage();

        void setId(int id);

    }
}
