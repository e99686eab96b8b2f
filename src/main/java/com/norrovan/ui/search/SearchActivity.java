/*
 * Search screen for wallpapers. Each edit in the search box goes to the injected presenter, which
 * sends results back through the SearchContract.View methods into a three-column FeedAdapter grid.
 * onCreate must inject the presenter from the application's search component before it sets the
 * sort type and attaches the view. Scrolling to the end asks for the next page, while
 * swipe-to-refresh and the retry button restart from page one. Opening a wallpaper starts
 * WallpaperDetailsActivity; when ads are enabled, an ad is loaded and the stored open count
 * reaches five, an interstitial is shown first. onDestroy releases the search component.
 */
package com.norrovan.ui.search;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norrovan.BaseApplication;
import com.norrovan.R;
import com.norrovan.databinding.ActivitySearchBinding;
import com.norrovan.model.Gallery;
import com.norrovan.ui.adapter.FeedAdapter;
import com.norrovan.ui.details.WallpaperDetailsActivity;
import com.norrovan.ui.feed.FeedFragment;
import com.norrovan.ui.feed.sorting.SortType;
import com.norrovan.util.ItemOffsetDecoration;
import com.norrovan.views.ratedialog.PreferenceHelper;
import com.bumptech.glide.Glide;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import java.util.ArrayList;

import javax.inject.Inject;

public class SearchActivity extends AppCompatActivity implements FeedFragment.Callback, SearchContract.View {
    // binding
    private ActivitySearchBinding binding;
    /**
     * Holds the loaded interstitial or null. It is set by loadAd's callback and cleared when an ad
     * is dismissed, fails to show or fails to load.
     */
    private InterstitialAd mInterstitialAd;

    private GridLayoutManager gridLayoutManager;
    private FeedAdapter adapter;

    @Inject
    SearchContract.Presenter presenter; // presenter with mvp
    /**
     * Fixed to GET_SEARCH_ITEMS in onCreate. It picks the grid width, the empty-state branch and
     * the type passed to the details screen.
     */
    private SortType sortType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivitySearchBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        sortType = SortType.GET_SEARCH_ITEMS;
        ((BaseApplication) getApplication()).createSearchComponent().inject(this);
        // The injection on the line above must come first, because presenter is null until the
        // search component fills it.
        presenter.setSortType(sortType);
        presenter.attachView(this);
        binding.swipeRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.color_secondary));
        // Retry restarts from the first page rather than asking again for the page that failed.
        binding.btnRetry.setOnClickListener(v -> presenter.firstPage());
        // The adapter is emptied before reloading so that page one doesn't get appended to the old
        // results.
        binding.swipeRefreshLayout.setOnRefreshListener(() -> {
            adapter.clear();
            presenter.firstPage();
        });
        // sortType is GET_SEARCH_ITEMS here, so this gives 3 columns, the same as the span of 3
        // used for full-width rows. The CATEGORY_ITEMS decoration below is skipped for the same
        // reason.
        gridLayoutManager = new GridLayoutManager(this, sortType == SortType.CATEGORY_ITEMS ? 2 : 3);
        gridLayoutManager.setInitialPrefetchItemCount(5);
        // Gallery and category items take one cell; the loading row and banners take three, a full
        // row at 3 spans; any other type takes the whole row. adapter is assigned below but is only
        // queried at layout time.
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                switch (adapter.getItemViewType(position)) {
                    case FeedAdapter.GALLERY_ITEM_VIEW_TYPE:
                    case FeedAdapter.CATEGORY_ITEM_VIEW_TYPE:
                        return 1;
                    case FeedAdapter.LOADING_ITEM_VIEW_TYPE:
                    case FeedAdapter.BANNER_AD_VIEW_TYPE:
                        return 3;
                    default:
                        return gridLayoutManager.getSpanCount();
                }
            }
        });
        binding.recyclerView.setLayoutManager(gridLayoutManager);
        binding.recyclerView.setHasFixedSize(true);
        if (sortType == SortType.CATEGORY_ITEMS) {
            ItemOffsetDecoration itemDecoration = new ItemOffsetDecoration(this, R.dimen.item_offset);
            binding.recyclerView.addItemDecoration(itemDecoration);
        }
        binding.recyclerView.setItemAnimator(new DefaultItemAnimator());
        adapter = new FeedAdapter(Glide.with(this), this,21);
        binding.recyclerView.setAdapter(adapter);
        binding.recyclerView.addOnScrollListener(onScrollListener);
        // On recreation, the list stored under "wallpapers" is put back instead of fetching page
        // one again.
        if (savedInstanceState != null) {
            adapter.addAll(savedInstanceState.getParcelableArrayList("wallpapers"));
        } else {
            presenter.firstPage();
        }
        binding.btnBack.setOnClickListener(v -> onBackPressed());
        initSearch();
        // Interstitials are preloaded only when ads are enabled, and showInter checks the same
        // preference again.
        if (PreferenceHelper.isAds(this))
            loadAd();
    }

    private void initSearch() {
        binding.searchText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence text, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence text, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The close icon appears only for non-blank text, but every edit goes to the
                // presenter untrimmed, even when it is blank.
                if (!editable.toString().trim().isEmpty()) {
                    binding.imgClose.setVisibility(View.VISIBLE);
                } else {
                    binding.imgClose.setVisibility(View.GONE);
                }
                presenter.searchWallpapers(editable.toString());
            }
        });

        binding.imgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing the text fires afterTextChanged, which hides this icon and sends an
                // empty query.
                binding.searchText.getText().clear();
            }
        });
    }

    // main function to show interstitial ad
    private boolean showInter(final ArrayList<Gallery> mWallpapersList, final int position, final int pagesToShow, final SortType type) {
        // The ad is shown only if ads are enabled, none has been shown yet (BaseApplication's
        // static flag) and one is loaded. Otherwise nothing happens here. The method returns false
        // on every path.
        if (PreferenceHelper.isAds(this)) {
            if (!BaseApplication.isInterstitialShowed) {
                if (mInterstitialAd != null) {
                    mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                        @Override
                        public void onAdDismissedFullScreenContent() {
                            // After dismissal, the spent ad is dropped and the next one is
                            // requested. Only then do the details open, using the arguments
                            // captured from the click.
                            mInterstitialAd = null;
                            loadAd();
                            WallpaperDetailsActivity.start(getContext(), mWallpapersList, position,
                                    pagesToShow, type);
                        }

                        @Override
                        public void onAdFailedToShowFullScreenContent(AdError adError) {
                            // Calling onImageClicked again counts the click a second time. Because
                            // mInterstitialAd is now null, either of its branches opens the
                            // details.
                            mInterstitialAd = null;
                            onImageClicked(mWallpapersList, position, pagesToShow, type);
                        }

                        @Override
                        public void onAdShowedFullScreenContent() {
                            super.onAdShowedFullScreenContent();
                            // This is a static flag, so this class shows no further interstitial
                            // while it stays true.
                            BaseApplication.isInterstitialShowed = true;
                        }
                    });
                    mInterstitialAd.show(this);
                }
            }
        }
        return false;
    }

    // method to load ad
    private void loadAd() {
        // Called from onCreate and again after each dismissal, so a fresh ad is requested once the
        // previous one is spent.
        AdRequest adRequest = new AdRequest.Builder().build();
        InterstitialAd.load(this, "ca-app-pub-0000000000000000~0000000000", adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(InterstitialAd interstitialAd) {
                        // The mInterstitialAd reference will be null until
                        // an ad is loaded.
                        mInterstitialAd = interstitialAd;
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        mInterstitialAd = null;
                    }
                });
    }

    @Override
    public void onImageClicked(ArrayList<Gallery> wallpapersList, final int position, final int pagesToShow, final SortType type) {
        // The open count is kept in preferences across launches. Example: a stored 3 becomes 4,
        // which is under 5, so the details open directly. A stored 4 becomes 5, so the ad path is
        // tried, but only if an ad is loaded and none has been shown yet.
        int openDetailsCount = PreferenceHelper.getOpenDetails(this);
        openDetailsCount++;
        PreferenceHelper.setOpenDetails(this, openDetailsCount);
        if (openDetailsCount < 5) {
            WallpaperDetailsActivity.start(this, wallpapersList, position, pagesToShow, type);
        } else {
            if (mInterstitialAd != null && !BaseApplication.isInterstitialShowed) {
                showInter(wallpapersList, position, pagesToShow, type);
                // Reset only when an ad is to be shown. Without one the count keeps growing, and
                // every later click checks for an ad again.
                PreferenceHelper.setOpenDetails(this, 0);
            } else {
                WallpaperDetailsActivity.start(this, wallpapersList, position, pagesToShow, type);
            }
        }
    }

    private RecyclerView.OnScrollListener onScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            // Example of the end test: 3 children shown, the first at position 27, 30 items in
            // total. 3 + 27 >= 30, so nextPage runs. This check repeats on every scroll callback
            // while the list sits at its end. firstVisibleItemPosition is -1 when nothing is laid
            // out, and the second condition rules that case out.
            int visibleItemCount = gridLayoutManager.getChildCount();
            int totalItemCount = gridLayoutManager.getItemCount();
            int firstVisibleItemPosition = gridLayoutManager.findFirstVisibleItemPosition();
            if ((visibleItemCount + firstVisibleItemPosition) >= totalItemCount
                    && firstVisibleItemPosition >= 0) {
                presenter.nextPage();
            }
        }
    };

    @Override
    public void onResume() {
        // Attaches the view again if the presenter dropped it. Reloads page one whenever the
        // adapter holds no items.
        if (presenter != null) {
            if (!presenter.isAttached()) {
                presenter.attachView(this);
            }
            if (adapter.getItemCount() == 0) {
                presenter.firstPage();
            }
        }
        super.onResume();
    }

    @Override
    public void onDestroy() {
        // Releasing here pairs with the createSearchComponent call in onCreate.
        super.onDestroy();
        ((BaseApplication) getApplication()).releaseSearchComponent();
    }

    private String fetchErrorMessage() {
        // Starts from the generic message and switches to the connection message only when no
        // active network is reported.
        String errorMsg = getResources().getString(R.string.error_msg_unkown);
        if (!isNetworkConnected()) {
            errorMsg = getResources().getString(R.string.internet_connection);
        }
        return errorMsg;
    }

    private boolean isNetworkConnected() {
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        // Without a ConnectivityManager the device counts as connected, so the generic message is
        // used.
        if (connectivityManager != null) {
            NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();
            return activeNetwork != null;
        }
        return true;
    }

    @Override
    public void setData(Object data) {
        // The data arrives untyped from the presenter and goes to the adapter as it is.
        adapter.addAll(data);
    }

    @Override
    public void showLoading() {
        // Hides any earlier error before the spinner appears.
        binding.errorLayout.setVisibility(View.GONE);
        binding.progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoading() {
        // Also stops the swipe-refresh spinner that a pull started.
        binding.swipeRefreshLayout.setRefreshing(false);
        binding.progressBar.setVisibility(View.GONE);
    }

    @Override
    public void showError(String message) {
        binding.errorLayout.setVisibility(View.VISIBLE);
        binding.progressBar.setVisibility(View.GONE);
        // The text comes from fetchErrorMessage, based on connectivity; the message argument is
        // not displayed.
        binding.textError.setText(fetchErrorMessage());
    }

    @Override
    public void showFooterError(boolean show, String message) {
        // Toggles the adapter's retry footer and leaves the loaded items in place.
        adapter.showRetry(show, message);
    }

    @Override
    public void clear() {
        // Also hides any retry footer, so a new result set starts without one.
        adapter.clear();
        adapter.showRetry(false, "");
    }

    @Override
    public void retryPageLoad() {
        // A footer retry asks for the next page, while btnRetry restarts at page one.
        presenter.nextPage();
    }

    @Override
    public void onCategoryClicked(int id, String name) {

    }

    @Override
    public void onItemClicked(ArrayList<Gallery> wallpapersList, int position) {
        // PAGE is always 1 from this path.
        WallpaperDetailsActivity.start(this, wallpapersList, position, 1, sortType);
    }

    @Override
    public void onItemClicked(int id, String name) {

    }

    @Override
    public void showEmpty(int resId, boolean canShowError) {
        binding.errorLayout.setVisibility(View.VISIBLE);
        // Only the GET_SEARCH_ITEMS case can run here, since onCreate fixes sortType. The
        // favorites and history cases ignore resId. Every case hides the detail text and the retry
        // button, and the padding of 32 is in pixels.
        switch (sortType) {
            case GET_FAVORITES_IMAGES:
                binding.titleError.setText(getResources().getString(R.string.favorites_empty));
                binding.titleError.setCompoundDrawablePadding(32);
                binding.titleError.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.empty_favorite, 0, 0);
                binding.textError.setVisibility(View.GONE);
                binding.btnRetry.setVisibility(View.GONE);
                break;
            case GET_HISTORY_IMAGES:
                binding.titleError.setText(getResources().getString(R.string.history_empty));
                binding.titleError.setCompoundDrawablePadding(32);
                binding.titleError.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.history_emp, 0, 0);
                binding.textError.setVisibility(View.GONE);
                binding.btnRetry.setVisibility(View.GONE);
                break;
            case GET_SEARCH_ITEMS:
                binding.titleError.setText(getResources().getString(resId));
                binding.titleError.setCompoundDrawablePadding(32);
                // canShowError picks the search-off icon; otherwise the empty-search icon is
                // shown.
                if (canShowError) {
                    binding.titleError.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_search_off, 0, 0);
                } else {
                    binding.titleError.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.search_emp, 0, 0);
                }
                binding.textError.setVisibility(View.GONE);
                binding.btnRetry.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    public void addLoadingFooter() {
        // The adapter is assigned after attachView in onCreate, so both footer methods guard
        // against a call that arrives before that.
        if (adapter != null) {
            adapter.addLoadingFooter();
        }
    }

    @Override
    public void removeLoadingFooter() {
        if (adapter != null) {
            adapter.removeLoadingFooter();
        }
    }

    @Override
    public Context getContext() {
        // The ad-dismiss callback uses this to start the details from the activity, because inside
        // the callback "this" is the callback object.
        return this;
    }
}
