/*
 * Pairs the filter screen's view and presenter interfaces: the view exposes loading, error, toast,
 * image and Glide-clearing callbacks, while the presenter adds no methods to IBasePresenter bound
 * to this View.
 */
package com.norrovan.ui.filter;

import android.graphics.Bitmap;

import com.norrovan.ui.base.presenter.IBasePresenter;
import com.norrovan.ui.base.view.IBaseView;
import com.bumptech.glide.request.FutureTarget;

public interface FilterContract {
    interface View extends IBaseView{
        void clearGlide(FutureTarget futureTarget);
        void showLoading();
        void hideLoading();
        void showError();

        void setImageToView(Bitmap bitmap);
        void showToast();
    }

    interface Presenter extends IBasePresenter<FilterContract.View>{
    }
}
