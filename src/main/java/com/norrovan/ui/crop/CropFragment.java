/*
 * Lets the user pan and zoom one wallpaper and set the visible part as the wallpaper, with the
 * work split between this view and an injected presenter. The Gallery comes in through the
 * arguments. onViewCreated attaches the presenter and asks it for the picture's details; the
 * presenter calls back showImage, which starts a Glide load sized to the screen and passes the
 * pending target to the presenter. Saving goes through the details install sheet, then
 * onSaveClick, then the presenter, and ends in saveBitmap, which cuts out the visible region and
 * hands it to the host's callback. The subcomponent is made in onCreate and released in onDestroy.
 */
package com.norrovan.ui.crop;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapRegionDecoder;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.norrovan.BaseApplication;
import com.norrovan.R;
import com.norrovan.model.Gallery;
import com.norrovan.ui.details.WallpaperDetailsActivity;
import com.norrovan.ui.details.WallpaperDetailsFragment;
import com.norrovan.util.DynamicParams;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.FutureTarget;
import com.davemorrissey.labs.subscaleview.ImageSource;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;

import java.io.IOException;

import javax.inject.Inject;

/**
 * Shows one wallpaper to pan and zoom; saving sets the region in view on the chosen screens.
 */
public class CropFragment extends Fragment implements CropContract.View {
    /**
     * Identifies this screen to the shared install sheet and to the host's setWallpaper call.
     */
    public static final String TAG_FRAGMENT = "CropFragmentTag";

    @Inject
    CropContract.Presenter presenter;
    private WallpaperDetailsFragment.Callback callback;
    private Gallery galleryItem;
    private SubsamplingScaleImageView imageView;
    private View saveButton;
    private View progressBar;
    private View errorLayout;
    /**
     * The Glide request for the current image, kept so that onDestroyView can clear it.
     */
    private FutureTarget<Bitmap> futureTarget;

    /**
     * The Gallery is stored as a Parcelable under "wallpaper_item", so it survives the fragment
     * being re-created, though its picData does not.
     */
    public static CropFragment newInstance(Gallery galleryItem) {
        Bundle args = new Bundle();
        args.putParcelable("wallpaper_item", galleryItem);
        CropFragment fragment = new CropFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The host activity must implement WallpaperDetailsFragment.Callback; any other host fails
        // here with ClassCastException.
        callback = (WallpaperDetailsFragment.Callback) context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((BaseApplication) requireActivity().getApplication()).createCropComponent().inject(this);
        galleryItem = requireArguments().getParcelable("wallpaper_item");
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_crop, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        imageView = view.findViewById(R.id.image_view);
        saveButton = view.findViewById(R.id.save_button);
        progressBar = view.findViewById(R.id.progress_bar);
        errorLayout = view.findViewById(R.id.error_layout);
        // With center crop as the smallest scale, the image always covers the whole view, so the
        // visible region has no empty margin.
        imageView.setMinimumScaleType(SubsamplingScaleImageView.SCALE_TYPE_CENTER_CROP);
        // Save stays off until the presenter turns it on through setButtonSaveEnabled.
        setButtonSaveEnabled(false);
        saveButton.setOnClickListener(v ->
                WallpaperDetailsFragment.showInstallSheet(this, callback, TAG_FRAGMENT));
        // Retry reloads with the same wallpaper id as the first load.
        view.findViewById(R.id.btn_retry).setOnClickListener(v -> presenter.loadPicData(galleryItem.getId()));
        // Attached before the first load, so the presenter's callbacks have a view to reach.
        presenter.attachView(this);
        presenter.loadPicData(galleryItem.getId());
    }

    /**
     * The screens are chosen: cut the region in view.
     */
    public void onSaveClick() {
        presenter.onSaveClick();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing the target cancels a Glide load that is still running and frees its bitmap
        // before the presenter lets go of the view.
        clearGlide(futureTarget);
        presenter.detachView();
    }

    @Override
    public void onDestroy() {
        // Released only here, so the injected presenter outlives a view that is destroyed and
        // rebuilt.
        super.onDestroy();
        ((BaseApplication) requireActivity().getApplication()).releaseCropComponent();
    }

    /**
     * Loads the image as tall as the screen, keeping its aspect ratio, for panning across.
     */
    @Override
    public void showImage(String url, float aspectRatio) {
        // Worked example: a screen 2000 px tall with aspectRatio 0.5625 gives a request of
        // round(1125.0) = 1125 by 2000 px, so aspectRatio is read as width over height.
        int height = DynamicParams.instance.getScreenSize(requireContext()).y;
        futureTarget = Glide.with(this).asBitmap().load(url)
                .submit(Math.round(height * aspectRatio), height);
        // submit returns at once; the bitmap is fetched through the target that the presenter now
        // holds.
        presenter.getBitmap(futureTarget);
    }

    @Override
    public void setImageToView(ImageSource source) {
        imageView.setImage(source);
    }

    @Override
    public void setButtonSaveEnabled(boolean enabled) {
        saveButton.setEnabled(enabled);
    }

    @Override
    public void saveBitmap(BitmapRegionDecoder bitmapToSave) {
        Rect region = new Rect();
        // visibleFileRect fills region with the visible area in the source image's own pixel
        // coordinates, which decodeRegion then takes as the rectangle to cut.
        imageView.visibleFileRect(region);
        Bitmap bitmap = bitmapToSave.decodeRegion(region, new BitmapFactory.Options());
        // The decoder is recycled right after the cut and must not be used again.
        bitmapToSave.recycle();
        // setWallpaper is reached only if writeBitmap succeeded; an IOException shows a toast
        // instead.
        try {
            WallpaperDetailsActivity.writeBitmap(requireContext(), bitmap);
            callback.setWallpaper(TAG_FRAGMENT, galleryItem);
        } catch (IOException e) {
            showToast();
        }
    }

    @Override
    public void showError() {
        // showLoading and showError each hide the other's view, so the progress bar and the error
        // layout are never both shown.
        progressBar.setVisibility(View.GONE);
        errorLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void showToast() {
        Toast.makeText(getContext(), R.string.wrong_error, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void clearGlide(FutureTarget target) {
        Glide.with(this).clear(target);
    }

    @Override
    public void showLoading() {
        errorLayout.setVisibility(View.GONE);
        progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoading() {
        progressBar.setVisibility(View.GONE);
    }
}
