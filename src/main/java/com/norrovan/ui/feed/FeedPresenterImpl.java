/*
 * Drives the feed screen: it chooses between the category list, a search query and the sorted
 * wallpaper feed, fetches on the io scheduler and delivers results to the attached view on the
 * main thread. currentPage, searchText and isLoading are shared by all paths; isLoading lets only
 * one request run at a time and is cleared by the success handlers, the failure handler or
 * detachView. firstPage resets to page 1 and picks the path, and nextPage advances for paged
 * sources. setId and setSortType only store values, which take effect at the next fetch.
 */
package com.norrovan.ui.feed;

import com.norrovan.BaseApplication;
import com.norrovan.R;
import com.norrovan.model.Category;
import com.norrovan.model.Gallery;
import com.norrovan.ui.base.presenter.BasePresenter;
import com.norrovan.ui.feed.sorting.SortType;
import com.norrovan.ui.feed.sorting.SortingOptionStore;
import com.norrovan.util.Common;
import com.norrovan.util.RxUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import retrofit2.HttpException;

public class FeedPresenterImpl extends BasePresenter<FeedContract.View>
        implements FeedContract.Presenter {

    private final FeedContract.Model model;
    private Disposable fetchSubscription;
    private Disposable wallpaperSearchSubscription;
    private Disposable categoriesSubscription;
    private String searchText;
    /**
     * Page 1 decides between full-screen loading and errors; later pages use the list footer.
     */
    private int currentPage = 1;
    /**
     * True from the start of a request until a handler runs; calls made meanwhile return without
     * fetching.
     */
    private boolean isLoading = false;
    private int id;


    public FeedPresenterImpl(FeedContract.Model model) {
        this.model = model;
    }


    @Override
    public void attachView(FeedContract.View mvpView) {
        super.attachView(mvpView);
    }


    @Override
    public void searchWallpapers(String query) {
        if (query == null || query.length() < 1) return;
        // A different query resets paging and empties the list; the same query keeps currentPage,
        // which is how nextPage appends the next search page. The first query, with searchText
        // still null, clears nothing.
        if (searchText != null && !searchText.equals(query)) {
            currentPage = 1;
            getView().clear();
        }
        searchText = query;
        displayWallpaperSearchResult(searchText);
    }


    @Override
    public void clearFavorites() {
        if (isAttached()) {
            // firstPage is handed over as the callback, so the list reloads from page 1 when the
            // model calls back.
            model.clearFavorites(this::firstPage);
        }
    }


    @Override
    public void clearHistory() {
        if (isAttached()) {
            model.clearHistory(this::firstPage);
        }
    }


    @Override
    public int getCurrentPage() {
        return currentPage;
    }


    @Override
    public void firstPage() {
        currentPage = 1;
        if (isAttached()) getView().clear();
        // In search mode the prompt is shown first and the held query is then run again; with no
        // query held, searchWallpapers returns at once and the prompt stays.
        if (model.getSortType().getValue() == SortType.GET_SEARCH_ITEMS.getValue()) {
            if (isAttached()) {
                getView().hideLoading();
                getView().showEmpty(R.string.enter_query);
            }
            searchWallpapers(searchText);
        } else if (model.getSortType().getValue() == SortType.CATEGORY_ITEMS.getValue()) {
            displayCategories();
        } else {
            displayWallpapers();
        }
    }


    private void displayCategories() {
        if (isLoading) return;
        isLoading = true;
        String language = BaseApplication.localeHelper.getRequestLanguage();

        // Categories share onWallpapersFetchFailed, so their errors follow the same page-1 and
        // rollback rules.
        categoriesSubscription = model.getCategories(language)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> showLoading())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onCategoriesFetchSuccess,
                        this::onWallpapersFetchFailed);
    }


    private void showLoading() {
        if (isAttached() && currentPage == 1) getView().showLoading();
    }


    /**
     * No loading footer is added, as the category list is never paged.
     */
    private void onCategoriesFetchSuccess(List<Category> categories) {
        isLoading = false;
        if (isAttached()) {
            getView().hideLoading();
            getView().removeLoadingFooter();
            getView().setData(categories);
        }
    }


    @Override
    public void nextPage() {
        // Pages advance only for paginated sort types. In search mode with a query held, the next
        // page comes from search.
        if (isLoading) return;
        // For example page 2 becomes 3 before the fetch; if that fetch fails,
        // onWallpapersFetchFailed steps back to 2.
        if (model.isPaginationSupported()) {
            currentPage++;
            if (searchText != null
                    && model.getSortType().getValue() == SortType.GET_SEARCH_ITEMS.getValue()) {
                searchWallpapers(searchText);
            } else {
                displayWallpapers();
            }
        }
    }


    private void displayWallpapers() {
        if (isLoading) return;
        isLoading = true;
        if (isAttached() && currentPage == 1) getView().showLoading();

        // The resolution string from the view's context is sent as the size for the current page.
        fetchSubscription = model.getFeedList(id, Common.getResolution(getView().getContext()), currentPage)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onWallpapersFetchSuccess,
                        this::onWallpapersFetchFailed);
    }

    private void onWallpapersFetchSuccess(List<Gallery> items) {
        isLoading = false;
        if (isAttached()) {
            getView().hideLoading();
            getView().removeLoadingFooter();

            // An empty list on any page shows the none message and skips setData and the footer.
            if (items.size() == 0) {
                getView().showEmpty(R.string.search_none);
                return;
            }

            getView().setData(items);
            if (model.isPaginationSupported()) getView().addLoadingFooter();
        }
    }


    private void displayWallpaperSearchResult(String query) {
        if (isLoading) return;
        isLoading = true;
        if (isAttached() && currentPage == 1) getView().showLoading();
        String language = BaseApplication.localeHelper.getRequestLanguage();

        // Unlike displayWallpapers, the resolution comes from the application context rather than
        // the view's.
        wallpaperSearchSubscription = model.searchWallpapers(query, currentPage, Common.getResolution(BaseApplication.getContext()), language)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onWallpapersFetchSuccess,
                        this::onWallpapersFetchFailed);
    }


    private void onWallpapersFetchFailed(Throwable throwable) {
        if (isAttached()) {
            getView().hideLoading();
            getView().removeLoadingFooter();

            // A 400 response shows no message at all; any other HTTP code or non-HTTP error shows
            // a full-screen error on page 1 and a footer error on later pages. For example a 500
            // on page 3 shows the footer error and leaves currentPage at 2.
            if (throwable instanceof HttpException) {
                if (((HttpException) throwable).code() != 400) {
                    if (currentPage == 1) getView().showError(throwable.getMessage());
                    else getView().showFooterError(true, throwable.getMessage());
                }
            } else {
                if (currentPage == 1) getView().showError(throwable.getMessage());
                else getView().showFooterError(true, throwable.getMessage());
            }
        }
        // A failed later page is fetched again by the footer retry's nextPage.
        if (currentPage > 1) currentPage--;
        isLoading = false;
    }


    @Override
    public void setSortType(SortType sortType) {
        // A new store is built from the application context, given the sort value and handed to
        // the model, replacing the injected one.
        SortingOptionStore sortingOptionStore = new SortingOptionStore(BaseApplication.getApplication().getApplicationContext());
        sortingOptionStore.setValue(sortType.getValue());
        model.setSortType(sortingOptionStore);
    }


    @Override
    public void setId(int id) {
        // Stored only; sent as the category or tag id on the next getFeedList call.
        this.id = id;
    }


    @Override
    public void detachView() {
        super.detachView();
        // With the held query cleared, the first search after reattaching does not empty the list.
        searchText = null;
        RxUtils.unsubscribe(fetchSubscription,
                wallpaperSearchSubscription,
                categoriesSubscription);
        // The disposed request answers no handler, so none clears this.
        isLoading = false;
    }
}
