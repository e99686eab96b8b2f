/*
 * Pairs the presenter and view interfaces for the crop screen. The presenter loads picture data by
 * id and handles the save click. The view shows the image, loading state, errors and toasts,
 * enables or disables the save button, and performs the bitmap save.
 */
package com.norrovan.ui.crop;

import android.graphics.BitmapRegionDecoder;

import com.norrovan.ui.base.presenter.IBasePresenter;
import com.norrovan.ui.base.view.IBaseView;
import com.bumptech.glide.request.FutureTarget;
import com.davemorrissey.labs.subscaleview.ImageSource;

public interface CropContract {
    interface Presenter extends IBasePresenter<View> {
        void getBitmap(FutureTarget target);

        void onSaveClick();

        void loadPicData(int id);
    }

    interface View extends IBaseView {
        void setButtonSaveEnabled(boolean enabled);

        void saveBitmap(BitmapRegionDecoder bitmapToSave);

        void showError();

        void showToast();

        void clearGlide(FutureTarget target);

        void showImage(String url, float aspectRatio);

        void setImageToView(ImageSource source);

        void showLoading();

        void hideLoading();

    }
}
