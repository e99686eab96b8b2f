/*
 * Runs a paged wallpaper search for one term at a time, keeping the term, the page number and a
 * loading flag as shared state. searchWallpapers trims the term, drops any request in flight and
 * calls firstPage, which clears the view and either asks for a query or calls search. search sends
 * the request on an io thread and hands the result to onSearchSuccess or onSearchFailed on the
 * main thread, and both clear the loading flag. nextPage raises the page and calls search again,
 * and onSearchFailed rolls that page back so a retry asks for the same one.
 */
package com.norrovan.ui.search;

import com.norrovan.BaseApplication;
import com.norrovan.R;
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

/**
 * Searches as the user types: a new term drops the request in flight, clears the list and starts
 * at page 1; nextPage fetches the next page of the same term. One request runs at a time.
 */
public class SearchPresenterImpl extends BasePresenter<SearchContract.View>
        implements SearchContract.Presenter {

    /**
     * Supplies the results, says whether later pages exist and takes the sort order.
     */
    private final SearchContract.Model model;
    private Disposable searchSubscription;
    /**
     * An empty string means no term yet; searchWallpapers compares against it to skip repeats.
     */
    private String searchText = "";
    private int currentPage = 1;
    /**
     * Set while a request runs so a second one is never started; cleared by both callbacks and by
     * detachView.
     */
    private boolean isLoading = false;

    public SearchPresenterImpl(SearchContract.Model model) {
        this.model = model;
    }

    @Override
    public void setSortType(SortType sortType) {
        // Builds a store on the application context, so it does not hold this presenter's view,
        // and hands the model a store holding the chosen sort's value.
        SortingOptionStore sortingOptionStore = new SortingOptionStore(BaseApplication.getApplication().getApplicationContext());
        sortingOptionStore.setValue(sortType.getValue());
        model.setSortType(sortingOptionStore);
    }

    @Override
    public void setId(int id) {
        // Search results depend on the term alone.
    }

    @Override
    public void searchWallpapers(String term) {
        String query = term == null ? "" : term.trim();
        // Null and blank input both become "", so typing only spaces, or "sea " after "sea", sends
        // no new request.
        if (query.equals(searchText)) return;
        searchText = query;
        // The old request is disposed first so its results cannot land in the list cleared for the
        // new term.
        RxUtils.unsubscribe(searchSubscription);
        // A disposed request never calls back, so without this reset search() would return early
        // for every later term.
        isLoading = false;
        firstPage();
    }

    /**
     * An empty term asks for one; any other term is searched from page 1.
     */
    @Override
    public void firstPage() {
        // Resets the page even when detached, so a later nextPage counts up from 1.
        currentPage = 1;
        if (!isAttached()) return;
        getView().clear();
        if (searchText.isEmpty()) {
            getView().hideLoading();
            getView().showEmpty(R.string.enter_query, false);
        } else {
            search();
        }
    }

    @Override
    public void nextPage() {
        // No paging while a request runs, with no term, or when the model has only one page.
        if (isLoading || searchText.isEmpty() || !model.isPaginationSupported()) return;
        // For example, after page 2 loads this asks for page 3; onSearchFailed brings it back to 2
        // if that fails.
        currentPage++;
        search();
    }

    private void search() {
        // Covers firstPage being called while a request is still running.
        if (isLoading) return;
        isLoading = true;
        // Only page 1 shows the full-screen spinner; later pages use the list's loading footer.
        if (isAttached() && currentPage == 1) getView().showLoading();
        String language = BaseApplication.localeHelper.getRequestLanguage();

        // Sends the term, the page, the screen size string and the device language; observeOn puts
        // both callbacks on the main thread, where views may be touched.
        searchSubscription = model.searchWallpapers(searchText, currentPage, Common.getResolution(getView().getContext()), language)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onSearchSuccess, this::onSearchFailed);
    }

    private void onSearchSuccess(List<Gallery> items) {
        // Cleared before the attach check so paging still works after the view comes back.
        isLoading = false;
        if (isAttached()) {
            getView().hideLoading();
            getView().removeLoadingFooter();
            // No match shows "none found"; an empty later page only ends the paging.
            if (items.isEmpty()) {
                if (currentPage == 1) getView().showEmpty(R.string.search_none, true);
                return;
            }
            // The footer goes back on after each non-empty page so the list can ask for the next.
            getView().setData(items);
            getView().addLoadingFooter();
        }
    }

    /**
     * As in the feed: HTTP 400 shows nothing; other errors show full screen on page 1 and in the
     * footer on later pages.
     */
    private void onSearchFailed(Throwable throwable) {
        isLoading = false;
        if (isAttached()) {
            getView().hideLoading();
            getView().removeLoadingFooter();
            // Any error other than HTTP 400 is shown; for example, a 500 on page 1 fills the
            // screen and on page 3 shows in the footer.
            if (!(throwable instanceof HttpException && ((HttpException) throwable).code() == 400)) {
                if (currentPage == 1) getView().showError(throwable.getMessage());
                else getView().showFooterError(true, throwable.getMessage());
            }
        }
        // A failed later page is fetched again by the footer retry's nextPage.
        if (currentPage > 1) currentPage--;
    }

    @Override
    public void clearFavorites() {
        // Passes firstPage as the callback, so the list reloads once the model has cleared it.
        if (isAttached()) model.clearFavorites(this::firstPage);
    }

    @Override
    public void clearHistory() {
        if (isAttached()) model.clearHistory(this::firstPage);
    }

    @Override
    public int getCurrentPage() {
        return currentPage;
    }

    @Override
    public void detachView() {
        super.detachView();
        // Drops the request so its callbacks cannot reach a detached view, and resets the flag so
        // the next attach can search.
        RxUtils.unsubscribe(searchSubscription);
        isLoading = false;
    }
}
