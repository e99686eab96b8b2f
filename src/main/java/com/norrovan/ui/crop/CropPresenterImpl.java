/*
 * Drives the crop screen in two stages. loadPicData fetches a wallpaper's details on the io
 * scheduler and shows its original and aspect ratio. getBitmap then waits on the view's Glide
 * target, keeps a PNG copy of the bitmap in image, and shows the bitmap with the save button
 * enabled. onSaveClick builds a BitmapRegionDecoder over that PNG copy and hands it to the view,
 * so it depends on getBitmap having finished first. Every result is dropped once the view has
 * detached, and detachView disposes both subscriptions.
 */
package com.norrovan.ui.crop;

import android.graphics.Bitmap;
import android.graphics.BitmapRegionDecoder;

import com.norrovan.BaseApplication;
import com.norrovan.model.Pic;
import com.norrovan.ui.base.presenter.BasePresenter;
import com.norrovan.ui.details.DetailsContract;
import com.norrovan.util.Common;
import com.norrovan.util.RxUtils;
import com.bumptech.glide.request.FutureTarget;
import com.davemorrissey.labs.subscaleview.ImageSource;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

/**
 * Loads a wallpaper for the crop screen and hands the image back for the region to be cut from it.
 */
public class CropPresenterImpl extends BasePresenter<CropContract.View>
        implements CropContract.Presenter {
    /**
     * Source of the details call; the crop screen uses the details screen's model contract.
     */
    private final DetailsContract.Model model;
    private Disposable picSubscription;
    private Disposable bitmapSubscription;
    /**
     * The image shown, PNG-encoded, which saving decodes a region of.
     */
    private byte[] image;

    public CropPresenterImpl(DetailsContract.Model model) {
        this.model = model;
    }

    @Override
    public void loadPicData(int id) {
        // The request language and the resolution from Common go to the details call along with
        // the id.
        String locale = BaseApplication.localeHelper.getRequestLanguage();
        getView().showLoading();
        picSubscription = model.getWallpaperDetails(id, Common.getResolution(getView().getContext()), locale)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onPicFetchSuccess, this::onFetchFailed);
    }

    private void onPicFetchSuccess(Pic.PicData picData) {
        if (isAttached()) {
            // Width over height as a float: 1080 by 1920 gives 0.5625, where integer division
            // would give 0.
            getView().showImage(picData.getOriginal(), picData.getWidth() / (float) picData.getHeight());
        }
    }

    /**
     * FutureTarget.get() blocks, so it runs on the io scheduler, where the image is encoded too.
     */
    @Override
    public void getBitmap(FutureTarget target) {
        // encode runs in doOnNext, before observeOn, so the PNG compression also stays on the io
        // thread and image is set before onBitmapLoaded enables saving.
        bitmapSubscription = Observable.fromCallable(() -> (Bitmap) target.get())
                .doOnNext(bitmap -> image = encode(bitmap))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onBitmapLoaded, this::onFetchFailed);
    }

    private static byte[] encode(Bitmap bitmap) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // PNG is lossless and ignores the quality argument, so the region decoded later keeps the
        // bitmap's exact pixels.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        return out.toByteArray();
    }

    private void onBitmapLoaded(Bitmap bitmap) {
        if (isAttached()) {
            getView().hideLoading();
            getView().setImageToView(ImageSource.bitmap(bitmap));
            getView().setButtonSaveEnabled(true);
        }
    }

    /**
     * Both requests share this handler: either failure hides the spinner and shows the view's
     * error.
     */
    private void onFetchFailed(Throwable throwable) {
        if (isAttached()) {
            getView().hideLoading();
            getView().showError();
        }
    }

    @Override
    public void onSaveClick() {
        if (!isAttached()) return;
        try {
            // The decoder reads the whole PNG copy, from offset 0 to its length; if the bytes
            // cannot be parsed, the IOException becomes a toast instead of a save.
            getView().saveBitmap(BitmapRegionDecoder.newInstance(image, 0, image.length, false));
        } catch (IOException e) {
            getView().showToast();
        }
    }

    @Override
    public void detachView() {
        super.detachView();
        // Disposing stops a pending fetch from delivering later; the isAttached checks cover
        // results already queued on the main thread.
        RxUtils.unsubscribe(picSubscription, bitmapSubscription);
    }
}
