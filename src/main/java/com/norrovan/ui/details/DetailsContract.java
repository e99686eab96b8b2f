/*
 * Pairs a view and a presenter for a wallpaper gallery screen. The presenter pages galleries and
 * similar galleries, fetches picture details and bitmaps, and tracks favorites and history. The
 * view receives the results, the loading and footer states, and the errors. The model fetches one
 * wallpaper's details as an Observable.
 */
package com.norrovan.ui.details;

import android.graphics.Bitmap;

import com.norrovan.model.Gallery;
import com.norrovan.model.Pic;
import com.norrovan.ui.base.presenter.IBasePresenter;
import com.norrovan.ui.base.view.IBaseView;
import com.norrovan.ui.feed.sorting.SortType;
import com.bumptech.glide.request.FutureTarget;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

public interface DetailsContract {

    interface View extends IBaseView {

        void showLoading();

        void hideLoading();

        void setData(List<Gallery> wallpapers);

        void setSimilarData(List<Gallery> wallpapers);

        void showDetails(Pic.PicData picData);

        void saveBitmap(Bitmap bitmap);

        void onItemClicked(ArrayList<Gallery> galleries, int position);

        /**
         * This overload takes a category id and name rather than a gallery list.
         */
        void onItemClicked(int id, String name);

        void addLoadingFooter();

        void removeLoadingFooter();

        void showError(String errorMsg);

        void showFooterError(boolean show, String errorMsg);

        void clearInfo();

        void showFavorited();

        void showUnFavorited();

        void retryPageLoad();

        /**
         * Lets the view release a FutureTarget like the one passed to getBitmap.
         */
        void clearGlide(FutureTarget<Bitmap> futureTarget);

    }

    interface Presenter extends IBasePresenter<View> {

        void setId(int id);

        void getPicInfo();

        /**
         * Reports the page counter that setPage overwrites and nextPage advances from.
         */
        int getCurrentPage();

        /**
         * The list's last loaded page: nextPage fetches the one after it.
         */
        void setPage(int page);

        void nextPage();

        void nextSimilarPage();

        boolean isLoaded();

        /**
         * Takes a Glide FutureTarget, whose get() blocks until the bitmap has loaded.
         */
        void getBitmap(FutureTarget<Bitmap> futureTarget);

        void setSortType(SortType sortType);

        void showFavoriteButton(Gallery pic);

        void onPageInfoClear();

        void onFavoriteClick(Gallery pic);

        void onHistoryAdd(Gallery pic);

    }

    /**
     * CropModule also injects this model into CropPresenterImpl, so any change here reaches the
     * crop screen too.
     */
    interface Model {
        /**
         * Emits the details of the wallpaper with the given id.
         */
        Observable<Pic.PicData> getWallpaperDetails(int id, String resolution, String language);
    }

}
