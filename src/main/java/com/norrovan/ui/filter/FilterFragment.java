/*
 * Shows a wallpaper at full size in a GPU image view and lets the user adjust it through a chain
 * of four GPU filters before saving. onViewCreated builds the filter group, puts a filter list
 * page and an adjustment page in a non-swipeable pager, and calls loadPic, which fetches the
 * original through Glide on an IO thread and hands the bitmap to the view. Slider and list
 * callbacks change the shared filter fields and request a re-render. saveBitmap renders the
 * filtered bitmap off the main thread, writes it and asks the host activity to set it. The binding
 * exists only between onCreateView and onDestroyView, where the Glide target and both
 * subscriptions are released.
 */
package com.norrovan.ui.filter;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.norrovan.BaseApplication;
import com.norrovan.R;
import com.norrovan.databinding.FragmentFilterBinding;
import com.norrovan.model.Gallery;
import com.norrovan.model.MyFilter;
import com.norrovan.model.ThumbnailItem;
import com.norrovan.ui.adapter.ViewPager2Adapter;
import com.norrovan.ui.details.WallpaperDetailsActivity;
import com.norrovan.ui.details.WallpaperDetailsFragment;
import com.norrovan.util.GPUImageFilterTools;
import com.norrovan.util.RxUtils;
import com.norrovan.views.filtertools.EditImageFragment;
import com.norrovan.views.filtertools.FiltersListFragment;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.FutureTarget;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.tabs.TabLayoutMediator;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

import javax.inject.Inject;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageBrightnessFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageContrastFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilterGroup;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageLookupFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSaturationFilter;

public class FilterFragment extends Fragment implements FiltersListFragment.FiltersListFragmentListener, FilterContract.View {

    /**
     * Assigned by FilterFragment_MembersInjector during the inject call in onCreate, so it is null
     * before that call.
     */
    @Inject
    FilterContract.Presenter presenter;
    private static final String IMAGE_PATH = "image_path";
    /**
     * The host activity, cast in onAttach; an activity that does not implement Callback makes
     * onAttach throw ClassCastException.
     */
    private WallpaperDetailsFragment.Callback callback;
    /**
     * Request code passed with the storage permission request in saveBitmapToStorage.
     */
    private static final int REQUEST_PERMISSION_STORAGE = 1;
    /**
     * The four filters are kept as fields so the slider and list callbacks can change their
     * parameters after the group has been set on the image view.
     */
    private GPUImageBrightnessFilter brightnessFilter;
    private GPUImageContrastFilter contrastFilter;
    private GPUImageSaturationFilter saturationFilter;
    private GPUImageLookupFilter lookupFilter;

    private Gallery galleryItem;
    private FragmentFilterBinding binding;
    /**
     * Pending Glide load from loadPic, cleared in onDestroyView so the request and its bitmap are
     * released.
     */
    private FutureTarget<Bitmap> futureTarget;
    private Disposable fetchSubscription;
    private Disposable bitmapSubscription;
    private BottomSheetDialog mBottomSheetDialog;
    /**
     * Starts true; a tap while true hides the editing panel and passes true to the host, then the
     * flag flips, so successive taps alternate between the two states.
     */
    private boolean isFullScreen = true;
    /**
     * Passed to the host with the install sheet and setWallpaper calls, so the host can tell which
     * screen made the request.
     */
    public static final String TAG_FRAGMENT = "FilterFragmentTag";

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.callback = (WallpaperDetailsFragment.Callback) context;
    }

    /**
     * The item is stored under "wallpaper_item", the same key onCreate reads; it must be supplied,
     * because onViewCreated and loadPic dereference it without a null check.
     */
    public static FilterFragment newInstance(Gallery galleryItem) {
        FilterFragment f = new FilterFragment();
        Bundle args = new Bundle();
        args.putParcelable("wallpaper_item", galleryItem);
        f.setArguments(args);
        return f;
    }

    public FilterFragment() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        ((BaseApplication) getActivity().getApplication()).createFilterComponent().inject(this);
        if (getArguments() != null)
            galleryItem = getArguments().getParcelable("wallpaper_item");
        presenter.attachView(this);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Pads the editing panel by the bottom system inset so its controls stay clear of the
        // navigation bar.
        binding.editingPanel.setOnApplyWindowInsetsListener((v, insets) -> {
            v.setPadding(0, 0, 0, insets.getSystemWindowInsetBottom());
            return insets;
        });

        binding.btnRetry.setOnClickListener(v->loadPic());
        // Swiping is disabled, so pages change only through the tabs.
        binding.viewpager.setUserInputEnabled(false);
        ViewPager2Adapter adapter = new ViewPager2Adapter(getActivity());

        GPUImageFilterGroup filterGroup = new GPUImageFilterGroup();
        brightnessFilter = new GPUImageBrightnessFilter();
        // Contrast 1.0 leaves the image unchanged, and lookup intensity 0.0 means no lookup effect
        // until a filter is chosen from the list.
        contrastFilter = new GPUImageContrastFilter(1.0f);
        saturationFilter = new GPUImageSaturationFilter();
        lookupFilter = new GPUImageLookupFilter(0.0f);

        // Filters run in the order they are added: brightness, then contrast, saturation and
        // lookup.
        filterGroup.addFilter(brightnessFilter);
        filterGroup.addFilter(contrastFilter);
        filterGroup.addFilter(saturationFilter);
        filterGroup.addFilter(lookupFilter);

        // loading filter thumbnails
        ArrayList<MyFilter> filtersList = GPUImageFilterTools.getFiltersList();
        FiltersListFragment filtersFragment = FiltersListFragment.newInstance(galleryItem.getPreview(), filtersList);
        filtersFragment.setListener(this);

        // creating edit fragment
        EditImageFragment editImageFragment = new EditImageFragment();
        editImageFragment.setListener(new EditImageFragment.EditImageFragmentListener() {
            @Override
            public void onBrightnessChanged(int brightness) {
                // A slider value of 50 maps to 0.8 * 50 / 100 - 0.4 = 0.0, which leaves brightness
                // unchanged.
                brightnessFilter.setBrightness(range(brightness, -.4f, .4f));
                binding.gpuImageView.requestRender();
            }

            @Override
            public void onSaturationChanged(int saturation) {
                // A slider value of 50 maps to 2.0 * 50 / 100 = 1.0, the unchanged saturation.
                saturationFilter.setSaturation(range(saturation, 0.0f, 2.0f));
                binding.gpuImageView.requestRender();
            }

            @Override
            public void onContrastChanged(int contrast) {
                // A slider value of 50 maps to 1.5 * 50 / 100 + 0.5 = 1.25, so the slider midpoint
                // already raises contrast.
                contrastFilter.setContrast(range(contrast, .5f, 2.0f));
                binding.gpuImageView.requestRender();
            }
        });

        adapter.addFragment(filtersFragment);
        adapter.addFragment(editImageFragment);
        binding.gpuImageView.setFilter(filterGroup);

        binding.seekbarLookup.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Progress 100 gives intensity 1.0 and progress 0 gives 0.0.
                if (lookupFilter != null)
                    lookupFilter.setIntensity(range(progress, 0.0f, 1.0f));
                binding.gpuImageView.requestRender();
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        binding.viewpager.setAdapter(adapter);

        // Tab titles are read from the filters_fragments array by pager position, so the array
        // needs at least as many entries as the two pages added above.
        new TabLayoutMediator(binding.tabs, binding.viewpager,
                (tab, position) -> {
                    tab.setText(getResources().getStringArray(R.array.filters_fragments)[position]);
                }).attach();

        // Starts the fetch only after the filter group is set on the view, so the bitmap arrives
        // with filters in place.
        loadPic();

        binding.gpuImageView.setOnClickListener(v->{
            if(callback!=null)
                callback.setWindowState(isFullScreen);

            binding.editingPanel.setVisibility(!isFullScreen ? View.VISIBLE : View.GONE);
            isFullScreen = !isFullScreen;
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = FragmentFilterBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    /**
     * Keeps the left, top and right margins and replaces only the bottom; it throws
     * ClassCastException if the view's layout params are not MarginLayoutParams.
     */
    public static void setMarginBottom(View v, int bottomMargin) {
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) v.getLayoutParams();
        params.setMargins(params.leftMargin, params.topMargin, params.rightMargin, bottomMargin);
    }

    /**
     * Looks up the platform dimen by name and returns 0 when the resource id is not found.
     */
    private int getNavigationBarHeight() {
        Resources resources = getActivity().getResources();
        int resourceId = resources.getIdentifier("navigation_bar_height", "dimen", "android");
        if (resourceId > 0) {
            return resources.getDimensionPixelSize(resourceId);
        }
        return 0;
    }

    /**
     * submit starts the Glide load, and get() blocks on the IO thread until the bitmap is ready.
     * doOnSubscribe shows progress, and doFinally hides it after either outcome. The retry button
     * calls this again, replacing futureTarget and fetchSubscription.
     */
    private void loadPic() {
        futureTarget = Glide.with(this)
                .asBitmap()
                .load(galleryItem.getOriginal())
                .submit();

        fetchSubscription = Observable.fromCallable(futureTarget::get)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(this::showLoading)
                .doFinally(this::hideLoading)
                .subscribe(this::onWallpapersFetchSuccess, this::onWallpapersFetchFailed);
    }

    /**
     * Takes a Disposable only to match doOnSubscribe's Consumer signature; it does the same as the
     * no-argument showLoading.
     */
    private void showLoading(@NonNull Disposable disposable) {
        binding.progressBar.setVisibility(View.VISIBLE);
        binding.errorLayout.setVisibility(View.GONE);
    }

    /**
     * Shows the error layout, whose retry button calls loadPic again.
     */
    private void onWallpapersFetchFailed(Throwable throwable) {
        showError();
    }

    private void onWallpapersFetchSuccess(Bitmap bitmap) {
        setImageToView(bitmap);
    }

    @Override
    public void onDestroy() {
        ((BaseApplication) getActivity().getApplication()).releaseFilterComponent();
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        Glide.with(this).clear(futureTarget);
        // Both subscriptions are disposed before binding is nulled, so no pending result or save
        // can touch a null binding.
        RxUtils.unsubscribe(fetchSubscription, bitmapSubscription);
        binding = null;
    }

    /**
     * Maps a 0–100 percentage linearly onto start..end; for example, 25 with 0.0..2.0 gives 2.0 *
     * 25 / 100 + 0.0 = 0.5. Nothing clamps the input, so values outside 0–100 extrapolate past the
     * ends.
     */
    private float range(int percentage, float start, float end) {
        return (end - start) * percentage / 100.0f + start;
    }

    @Override
    public void onFilterSelected(GPUImageFilter filter, int drawable) {
        // A drawable of -1 marks the entry with no lookup: the slider is hidden and its progress
        // set to 0. Any other value shows the slider at 100. The setProgress call fires
        // onProgressChanged when the value changes, which sets the lookup intensity to match.
        binding.seekbarLayout.setVisibility(drawable > -1 ? View.VISIBLE : View.GONE);
        lookupFilter.setBitmap(BitmapFactory.decodeResource(getResources(), drawable));
        binding.gpuImageView.requestRender();
        binding.seekbarLookup.setProgress(drawable > -1 ? 100 : 0);
    }

    @Override
    public void onFilterSelected(ThumbnailItem thumbnailItem) {
        // Same handling as the filter overload, driven by the thumbnail's drawable field.
        binding.seekbarLayout.setVisibility(thumbnailItem.drawable > -1 ? View.VISIBLE : View.GONE);
        lookupFilter.setBitmap(BitmapFactory.decodeResource(getResources(), thumbnailItem.drawable));
        binding.gpuImageView.requestRender();
        binding.seekbarLookup.setProgress(thumbnailItem.drawable > -1 ? 100 : 0);
    }

    public void saveBitmap() {
        // Renders the filtered image on an IO thread. On success the file is written and the host
        // is asked to set the wallpaper; a rendering error shows a toast instead.
        bitmapSubscription = Observable.fromCallable(() -> binding.gpuImageView.getGPUImage().getBitmapWithFilterApplied())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        bitmap -> {
                            saveBitmapToStorage(bitmap);
                            callback.setWallpaper(TAG_FRAGMENT, galleryItem);
                        },e->showToast());
    }


    @Override
    public void setImageToView(Bitmap bitmap) {
        // Replaces the image under the existing filter group, so the current adjustments apply to
        // it at once.
        binding.gpuImageView.setImage(bitmap);
    }

    @Override
    public void showError() {
        binding.progressBar.setVisibility(View.GONE);
        binding.errorLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void showLoading() {
        binding.progressBar.setVisibility(View.VISIBLE);
        binding.errorLayout.setVisibility(View.GONE);
    }

    @Override
    public void showToast() {
        Toast.makeText(getActivity(),getResources().getString(R.string.wrong_error),Toast.LENGTH_SHORT).show();
    }

    @Override
    public void clearGlide(FutureTarget futureTarget) {
        // Cancels the given Glide request and frees what it holds.
        Glide.with(this).clear(futureTarget);
    }

    @Override
    public void hideLoading() {
        // Hides only the progress bar, so an error layout shown by showError stays visible when
        // doFinally runs after a failure.
        binding.progressBar.setVisibility(View.GONE);
    }

    private void saveBitmapToStorage(Bitmap bitmap) {
        // Writes when permission is already granted, or from Android 13 on, where the broad
        // storage permission is never granted and the app's own cache dir needs none; otherwise it
        // asks for both storage permissions, unless a rationale should be shown, in which case it
        // does nothing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU || ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            // A fixed name in the external cache dir, so each save overwrites the previous file.
            // A file that failed to be written is deleted, so none is set.
            try {
                WallpaperDetailsActivity.writeBitmap(getActivity(), bitmap);
            } catch (Exception e) {
                e.printStackTrace();
                WallpaperDetailsActivity.savedBitmapFile(getActivity()).delete();
            }
        } else if (!ActivityCompat.shouldShowRequestPermissionRationale(getActivity(),
                Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, REQUEST_PERMISSION_STORAGE);
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Clears items the host activity added, so only the filters_menu items appear on this
        // screen.
        menu.clear();
        inflater.inflate(R.menu.filters_menu, menu);
        ActionBar actionBar = ((AppCompatActivity) getActivity()).getSupportActionBar();
        if (actionBar != null) {
            actionBar.setTitle(getResources().getString(R.string.editing_key));
            actionBar.setDisplayShowTitleEnabled(true);
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setHomeAsUpIndicator(R.drawable.ic_back);
        }
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_save) {
            // The same home, lock and both sheet that details and crop show.
            mBottomSheetDialog = WallpaperDetailsFragment.showInstallSheet(this, callback, TAG_FRAGMENT);

            // Drops the reference on dismissal so a closed sheet is not kept.
            mBottomSheetDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    mBottomSheetDialog = null;
                }
            });
        }
        // Returns the superclass result even for the save item, so the click is not reported as
        // consumed here.
        return super.onOptionsItemSelected(item);
    }
}
