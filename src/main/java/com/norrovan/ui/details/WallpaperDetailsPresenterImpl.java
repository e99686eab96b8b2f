/*
 * Drives the wallpaper details screen. It loads one wallpaper's details and pages of similar
 * wallpapers with RxJava on an IO thread, and hands the results to the attached view on the main
 * thread. It also toggles favorites, records history, stores a sort choice and turns a Glide
 * FutureTarget into a bitmap. setId must come before getPicInfo, since every request uses that id.
 * The feed and similar-list fetches share one isLoading flag and one fetchSubscription, so a new
 * list request is refused while another is pending.
 */
package com.norrovan.ui.details;

import android.graphics.Bitmap;

import com.norrovan.BaseApplication;
import com.norrovan.model.Gallery;
import com.norrovan.model.Pic;
import com.norrovan.ui.base.presenter.BasePresenter;
import com.norrovan.ui.favorites.FavoritesModel;
import com.norrovan.ui.feed.FeedContract;
import com.norrovan.ui.feed.sorting.SortType;
import com.norrovan.ui.feed.sorting.SortingOptionStore;
import com.norrovan.ui.history.HistoryModel;
import com.norrovan.util.Common;
import com.norrovan.util.RxUtils;
import com.bumptech.glide.request.FutureTarget;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import retrofit2.HttpException;

public class WallpaperDetailsPresenterImpl
    extends BasePresenter<DetailsContract.View>
    implements DetailsContract.Presenter {

  /**
   * Feed page number, starting at 1; nextPage advances it and a disposed feed fetch rolls it back
   * one.
   */
  private int currentPage = 1;
  /**
   * One flag gates both the feed fetch and the similar fetch, so a call to either is ignored while
   * any list request is pending.
   */
  private boolean isLoading = false;
  private boolean isPicLoaded = false;
  /**
   * Page of similar wallpapers; page 1 shows the full loading indicator and full-screen errors,
   * while later pages use the list footer.
   */
  private int currentSimilarPage = 1;

  private int id;

  private final FavoritesModel favoritesModel;
  private final DetailsContract.Model model;
  private final FeedContract.Model feedModel;
  private final HistoryModel historyModel;

  private Disposable detailsSubscription;
  /**
   * Holds whichever list fetch was started last, feed or similar.
   */
  private Disposable fetchSubscription;
  private Disposable bitmapSubscription;

  public WallpaperDetailsPresenterImpl(DetailsContract.Model model,
      FavoritesModel favoritesModel,
      FeedContract.Model feedModel, HistoryModel historyModel) {
    this.model = model;
    this.favoritesModel = favoritesModel;
    this.feedModel = feedModel;
    this.historyModel = historyModel;
  }

  @Override
  public void showFavoriteButton(Gallery gallery) {
    if (gallery == null)
      return;

    boolean isFavorite = favoritesModel.isFavorite(gallery.getId());

    if (isAttached()) {
      if (isFavorite) {
        getView().showFavorited();
      } else {
        getView().showUnFavorited();
      }
    }
  }

  @Override
  public void onFavoriteClick(Gallery gallery) {
    if (gallery == null) return;

    if (isAttached()) {
      if (favoritesModel.isFavorite(gallery.getId())) {
        favoritesModel.unFavorite(gallery.getId());
        getView().showUnFavorited();
      } else {
        favoritesModel.setFavorite(gallery);
        getView().showFavorited();
      }
    }
  }

  @Override
  public void nextPage() {
    if (isLoading) return;

    // When the feed has no pagination, the page number stays put and nothing is fetched.
    if (feedModel.isPaginationSupported()) {
      currentPage++;
      displayWallpapers();
    }
  }

  @Override
  public void nextSimilarPage() {
    if (isLoading) return;

    if (feedModel.isPaginationSupported()) {
      currentSimilarPage++;
      displaySimilarWallpapers();
    }
  }

  private void displayWallpapers() {

    if (isLoading) return;

    isLoading = true;

    fetchSubscription =
        feedModel.getFeedList(id, Common.getResolution(BaseApplication.getContext())
            , currentPage)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            // A page dropped before its answer came is asked for again.
            .doOnDispose(() -> currentPage--)
            .subscribe(this::onWallpapersFetchSuccess,
                this::onWallpapersFetchFailed);
  }

  private void displaySimilarWallpapers() {

    if (isLoading) return;

    isLoading = true;

    String locale = BaseApplication.localeHelper.getRequestLanguage();

    // Reads the context from the view, so this expects a view to be attached when it is called.
    fetchSubscription = feedModel.getSimilarWallpapers(id, locale,
        Common.getResolution(getView().getContext()), currentSimilarPage)
        .subscribeOn(Schedulers.io())
        .doOnSubscribe(disposable -> {
          // Only the first page gets the full loading indicator; later pages rely on the footer
          // that onSimilarFetchSuccess adds.
          if (currentSimilarPage == 1) {
            showLoading();
          }
        })
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(this::onSimilarFetchSuccess,
            this::onSimilarFetchFailed);
  }

  private void onSimilarFetchFailed(Throwable t) {
    if (isAttached()) {
      getView().hideLoading();
      getView().removeLoadingFooter();
      if (t instanceof HttpException) {
        // A 400 answer shows no message, but the loading UI is still cleared and the page and flag
        // are still reset below.
        if (((HttpException) t).code() == 400) {
          // do nothing
        } else {
          if (currentSimilarPage == 1) {
            getView().showError(t.getMessage());
          } else {
            // listView bottom error
            getView().showFooterError(true, t.getMessage());
          }
        }
      } else {
        if (currentSimilarPage == 1) {
          getView().showError(t.getMessage());
        } else {
          // listView bottom error
          getView().showFooterError(true, t.getMessage());
        }
      }
    }
    // A failed later page is fetched again by the footer retry's nextSimilarPage.
    if (currentSimilarPage > 1) currentSimilarPage--;
    // Reset even when detached, so paging can resume once a view is attached again.
    isLoading = false;
  }

  private void showLoading() {
    if (isAttached() && currentSimilarPage == 1) {
      getView().showLoading();
    }
  }

  private void onSimilarFetchSuccess(List<Gallery> wallpapers) {
    // Cleared before the attach check, for the same reason as in the failure path.
    isLoading = false;

    if (isAttached()) {
      getView().hideLoading();
      getView().removeLoadingFooter();

      // An empty page leaves the list without a loading footer, because the return skips
      // addLoadingFooter.
      if (wallpapers.size() == 0) {
        return;
      }

      getView().setSimilarData(wallpapers);

      // Example: a page of 20 wallpapers goes to setSimilarData, and a footer follows only when
      // the feed supports pagination.
      if (feedModel.isPaginationSupported()) {
        getView().addLoadingFooter();
      }
    }
  }

  private void onWallpapersFetchSuccess(List<Gallery> wallpapers) {
    isLoading = false;

    if (isAttached())
      getView().setData(wallpapers);
  }

  private void onWallpapersFetchFailed(Throwable t) {
    if (isAttached())
      getView().showError(t.getMessage());
    isLoading = false;
  }

  @Override
  public void setSortType(SortType sortType) {
    // A new store is built on the application context, given the chosen value and handed to the
    // feed model.
    SortingOptionStore sos =
        new SortingOptionStore(
            BaseApplication.getApplication().getApplicationContext());
    sos.setValue(sortType.getValue());
    feedModel.setSortType(sos);
  }

  @Override
  public void setPage(int page) {
    // Sets only the feed page, while getCurrentPage reports the similar-list page.
    currentPage = page;
  }

  @Override
  public void setId(int id) {
    this.id = id;
  }

  @Override
  public void getPicInfo() {

    String locale = BaseApplication.localeHelper.getRequestLanguage();

    detailsSubscription =
        model.getWallpaperDetails(id,
            Common.getResolution(getView().getContext()), locale)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(this::onPicFetchSuccess, this::onPicFetchFailed);

    // Starts alongside the details request, unless a list fetch is already pending, in which case
    // isLoading makes it return at once.
    displaySimilarWallpapers();
  }

  @Override
  public void onPageInfoClear() {
    isPicLoaded = false;
    // The last wallpaper's answers are dropped, and the next one's similar wallpapers start at
    // their first page.
    RxUtils.unsubscribe(detailsSubscription, fetchSubscription);
    // Disposed fetches never reach the callbacks that clear isLoading, so it is cleared here or
    // later fetches would be refused.
    isLoading = false;
    currentSimilarPage = 1;
    if (isAttached())
      getView().clearInfo();
  }

  @Override
  public int getCurrentPage() {
    return currentSimilarPage;
  }

  @Override
  public void getBitmap(FutureTarget futureTarget) {
    // futureTarget.get() blocks, so it runs on the IO thread; errors are swallowed and only a
    // successful bitmap reaches saveBitmap.
    bitmapSubscription = Observable.fromCallable(() -> (Bitmap) futureTarget.get())
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(bitmap -> getView().saveBitmap(bitmap), throwable -> {
        });
  }

  @Override
  public void onHistoryAdd(Gallery gallery) {
    historyModel.addToHistory(gallery);
  }

  @Override
  public boolean isLoaded() {
    return isPicLoaded;
  }

  private void onPicFetchFailed(Throwable t) {
    isPicLoaded = false;
    if (isAttached()) {
      // On failure the view still gets an empty PicData to render, and isLoaded reports false.
      getView().showDetails(new Pic.PicData());
    }
  }

  private void onPicFetchSuccess(Pic.PicData picData) {
    isPicLoaded = true;
    if (isAttached()) {
      getView().showDetails(picData);
    }
  }

  @Override
  public void detachView() {
    super.detachView();
    // Disposing a pending feed fetch here also rolls currentPage back one through its doOnDispose.
    RxUtils.unsubscribe(detailsSubscription, fetchSubscription, bitmapSubscription);
  }

}
