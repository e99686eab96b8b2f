/*
 * Forwards image-load outcomes to the view: each handler first checks isAttached, so nothing is
 * sent to a view after detachView. detachView runs the base detach first and then disposes
 * fetchSubscription.
 */
package com.norrovan.ui.filter;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.norrovan.ui.base.presenter.BasePresenter;
import com.norrovan.util.RxUtils;

import io.reactivex.disposables.Disposable;

public class FilterPresenterImpl extends BasePresenter<FilterContract.View>
        implements FilterContract.Presenter {
    private Disposable fetchSubscription;

    private void hideLoading() {
        if (isAttached())
            getView().hideLoading();
    }

    /**
     * The Disposable parameter matches doOnSubscribe's Consumer signature and is not used.
     */
    private void showLoading(@NonNull Disposable disposable) {
        if (isAttached())
            getView().showLoading();
    }

    private void onWallpapersFetchFailed(Throwable throwable) {
        if (isAttached())
            getView().showError();
    }

    private void onWallpapersFetchSuccess(Bitmap bitmap) {
        if (isAttached())
            getView().setImageToView(bitmap);
    }

    @Override
    public void detachView() {
        super.detachView();
        RxUtils.unsubscribe(fetchSubscription);
    }
}
