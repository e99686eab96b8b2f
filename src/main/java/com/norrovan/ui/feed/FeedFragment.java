/*
 * Shows one feed of galleries or categories in a grid and acts as the View of the feed contract.
 * onCreate picks the SortType and id from its arguments, injects the presenter, passes both to it
 * and attaches itself. onViewCreated builds the grid, adapter and scroll listener, then restores
 * saved items or asks for the first page. The presenter pushes results, loading and error states
 * back through the View methods, while scrolling, retry, refresh, search and the clear menu call
 * into the presenter and item clicks go to the host activity through Callback. The view is
 * detached in onDestroyView and the feed component released in onDestroy.
 */
package com.norrovan.ui.feed;

import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norrovan.BaseApplication;
import com.norrovan.R;
import com.norrovan.databinding.FragmentFeedBinding;
import com.norrovan.model.Gallery;
import com.norrovan.ui.adapter.FeedAdapter;
import com.norrovan.ui.feed.sorting.SortType;
import com.norrovan.util.ItemOffsetDecoration;
import com.norrovan.views.ConfirmationDialogFragment;
import com.bumptech.glide.Glide;

import java.util.ArrayList;

import javax.inject.Inject;

public class FeedFragment extends Fragment implements FeedContract.View {

    /**
     * Filled by the feed component's injection in onCreate; stays null when onCreate returns early
     * for a missing sort type, which onResume and confirmButtonClicked check for.
     */
    @Inject
    FeedContract.Presenter presenter;

    /**
     * Key used by the getInstance factories; it differs in case from the navigation key "type"
     * read through FeedFragmentArgs.
     */
    private static final String ARG_TYPE_OPERATION = "TYPE";
    private FeedAdapter adapter;
    private SortType sortType;
    /**
     * Read from the "ID" argument, 0 when absent, and handed to the presenter with setId.
     */
    private int id;
    private FragmentFeedBinding binding;
    private GridLayoutManager gridLayoutManager;
    /**
     * Requests the next page once the last item is visible: with 12 visible children starting at
     * position 30 of 42 items, 12 + 30 >= 42 triggers nextPage. It runs on every scroll event
     * while that holds, so nextPage can be called repeatedly.
     */
    private RecyclerView.OnScrollListener onScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);

            int visibleItemCount = gridLayoutManager.getChildCount();
            int totalItemCount = gridLayoutManager.getItemCount();
            int firstVisibleItem = gridLayoutManager.findFirstVisibleItemPosition();

            boolean loadMore = visibleItemCount + firstVisibleItem >= totalItemCount;
            // findFirstVisibleItemPosition gives -1 (NO_POSITION) while nothing is laid out; such
            // events are ignored.
            boolean laidOut = firstVisibleItem >= 0;
            if (loadMore && laidOut) {
                presenter.nextPage();
            }
        }
    };
    /**
     * Host activity cast in onAttach, which throws ClassCastException if the host does not
     * implement Callback; null after onDetach.
     */
    private FeedFragment.Callback callback;

    public interface Callback {
        void onImageClicked(ArrayList<Gallery> gallery, int position, int currentPage,
                            SortType sortType);

        void onCategoryClicked(int id, String name);
    }

    /**
     * No "ID" is stored, so onCreate uses id 0.
     */
    public static FeedFragment getInstance(SortType type) {
        Bundle args = new Bundle();
        args.putSerializable(ARG_TYPE_OPERATION, type);
        FeedFragment fragment = new FeedFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public static FeedFragment getInstance(int id, SortType type) {
        Bundle args = new Bundle();
        args.putSerializable(ARG_TYPE_OPERATION, type);
        args.putInt("ID", id);
        FeedFragment fragment = new FeedFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The navigation key "type" falls back to NEW. The value stored under "TYPE" by
        // getInstance replaces it when present.
        FeedFragmentArgs args = FeedFragmentArgs.fromBundle(getArguments());
        sortType = args.getType();

        if (getArguments() != null) {
            if (getArguments().containsKey(ARG_TYPE_OPERATION))
                sortType = (SortType) getArguments().getSerializable(ARG_TYPE_OPERATION);
            id = getArguments().getInt("ID", 0);
        }

        if (sortType == null) {
            return;
        }

        // createFeedComponent here is balanced by releaseFeedComponent in onDestroy.
        BaseApplication baseApplication = (BaseApplication) getActivity().getApplication();
        baseApplication.createFeedComponent().inject(this);

        // The presenter gets its sort type and id before it is attached to this view.
        presenter.setSortType(sortType);
        presenter.setId(id);
        presenter.attachView(this);

        // Only the favorites and history feeds get an options menu, which holds their clear
        // action.
        if (sortType == SortType.GET_FAVORITES_IMAGES || sortType == SortType.GET_HISTORY_IMAGES) {
            setHasOptionsMenu(true);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        binding.swipeRefreshLayout.setColorSchemeColors(getResources().getColor(
                R.color.color_secondary));
        binding.btnRetry.setOnClickListener(v -> presenter.firstPage());

        // The adapter is emptied before reloading so the first page does not append to the old
        // items.
        binding.swipeRefreshLayout.setOnRefreshListener(() -> {
            adapter.clear();
            presenter.firstPage();
        });

        // Category feeds use two columns, all other feeds three.
        int spansCount;
        if (sortType == SortType.CATEGORY_ITEMS) {
            spansCount = 2;
        } else {
            spansCount = 3;
        }

        gridLayoutManager = new GridLayoutManager(getActivity(), spansCount);
        gridLayoutManager.setInitialPrefetchItemCount(5);
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Gallery and category items take one span, the loading row and banners three
                switch (adapter.getItemViewType(position)) {
                    case FeedAdapter.GALLERY_ITEM_VIEW_TYPE:
                        return 1;
                    case FeedAdapter.LOADING_ITEM_VIEW_TYPE:
                        return 3;
                    case FeedAdapter.CATEGORY_ITEM_VIEW_TYPE:
                        return 1;
                    case FeedAdapter.BANNER_AD_VIEW_TYPE:
                        return 3;
                    default:
                        // View types not listed take the full row, whatever the span count.
                        return gridLayoutManager.getSpanCount();
                }
            }
        });
        binding.recyclerView.setLayoutManager(gridLayoutManager);
        binding.recyclerView.setHasFixedSize(true);

        // Spacing between cells is added only to the category grid.
        if (sortType == SortType.CATEGORY_ITEMS) {
            binding.recyclerView.addItemDecoration(new ItemOffsetDecoration(getActivity(),
                    R.dimen.item_offset));
        }

        binding.recyclerView.setItemAnimator(new DefaultItemAnimator());
        adapter = new FeedAdapter(Glide.with(this), this, 21);
        binding.recyclerView.setAdapter(adapter);
        binding.recyclerView.addOnScrollListener(onScrollListener);

        // A recreated fragment refills the adapter from the list saved under "wallpapers" instead
        // of asking the presenter again.
        if (savedInstanceState != null) {
            ArrayList<Gallery> currentState =
                    savedInstanceState.getParcelableArrayList("wallpapers");
            adapter.addAll(currentState);
        } else {
            presenter.firstPage();
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        binding = FragmentFeedBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {

        // The item is still passed to the superclass, whose result is returned.
        if (item.getItemId() == R.id.history_clear) {
            showDeleteDialog();
        }
        return super.onOptionsItemSelected(item);
    }

    private void showDeleteDialog() {
        // With nothing in the adapter a toast replaces the dialog: favorites gets favorites_empty,
        // every other type history_empty.
        if (adapter.getItemCount() == 0) {
            int id;
            if (sortType == SortType.GET_FAVORITES_IMAGES) {
                id = R.string.favorites_empty;
            } else {
                id = R.string.history_empty;
            }
            Toast.makeText(getActivity(), getResources().getString(id),
                    Toast.LENGTH_SHORT).show();
            return;
        }
        ConfirmationDialogFragment confirmationDialogFragment = new ConfirmationDialogFragment();
        confirmationDialogFragment.show(getChildFragmentManager(),
                "ConfirmationDialogFragmentTag");
    }

    /**
     * Clears history for the history feed and favorites for any other type; does nothing if the
     * presenter was never injected.
     */
    public void confirmButtonClicked() {
        if (presenter != null) {
            if (sortType == SortType.GET_HISTORY_IMAGES) {
                presenter.clearHistory();
            } else {
                presenter.clearFavorites();
            }
        }
    }

    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater inflater) {
        // menu.clear drops items already in the menu before the clear action is inflated; its
        // first item gets the history or favorites title.
        if (sortType == SortType.GET_FAVORITES_IMAGES || sortType == SortType.GET_HISTORY_IMAGES) {
            menu.clear();
            inflater.inflate(R.menu.history_menu, menu);
            menu.getItem(0).setTitle(sortType == SortType.GET_HISTORY_IMAGES
                    ? R.string.menu_history_clear
                    : R.string.menu_favorites_clear);
            AppCompatActivity appCompatActivity = (AppCompatActivity) getActivity();
            ActionBar actionBar = appCompatActivity.getSupportActionBar();

            // On these screens the action bar shows the plain title rather than a custom view.
            if (actionBar != null) {
                actionBar.setDisplayShowTitleEnabled(true);
                actionBar.setDisplayShowCustomEnabled(false);
            }
        }
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public void onResume() {
        // Re-attaches the view when it was detached, as onDestroyView does, and reloads when the
        // adapter is empty, such as after a clear.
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
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        callback = (Callback) context;
    }

    @Override
    public void onDetach() {
        callback = null;
        super.onDetach();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The presenter loses the view together with the layout; onResume attaches it again.
        presenter.detachView();
        binding = null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        BaseApplication baseApplication = (BaseApplication) getActivity().getApplication();
        baseApplication.releaseFeedComponent();
    }

    /**
     * Starts from the generic error text and switches to the connection text when no network is
     * active.
     */
    private String fetchErrorMessage() {
        String errorMsg = getResources().getString(R.string.error_msg_unkown);

        if (!isNetworkConnected()) {
            errorMsg = getResources().getString(R.string.internet_connection);
        }

        return errorMsg;
    }

    private boolean isNetworkConnected() {
        ConnectivityManager cm = (ConnectivityManager) getActivity().getSystemService(
                Context.CONNECTIVITY_SERVICE);
        // A missing ConnectivityManager is treated as connected; otherwise any active network
        // counts.
        return cm == null || cm.getActiveNetworkInfo() != null;
    }

    @Override
    public void setData(Object results) {
        adapter.addAll(results);
    }

    @Override
    public void showLoading() {
        binding.errorLayout.setVisibility(View.GONE);
        binding.progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoading() {
        binding.swipeRefreshLayout.setRefreshing(false);
        binding.progressBar.setVisibility(View.GONE);
    }

    /**
     * The argument is not displayed; the text always comes from fetchErrorMessage, based on
     * connectivity alone.
     */
    @Override
    public void showError(String errorMessage) {
        binding.errorLayout.setVisibility(View.VISIBLE);
        binding.progressBar.setVisibility(View.GONE);
        binding.textError.setText(fetchErrorMessage());
    }

    @Override
    public void showFooterError(boolean isVisible, String error) {
        adapter.showRetry(isVisible, error);
    }

    /**
     * Also hides the retry footer, passing an empty message.
     */
    @Override
    public void clear() {
        adapter.clear();
        adapter.showRetry(false, "");
    }

    /**
     * Retrying asks for the next page, not the first.
     */
    @Override
    public void retryPageLoad() {
        presenter.nextPage();
    }

    /**
     * Adds the presenter's current page and this feed's sort type to what the host receives.
     */
    @Override
    public void onItemClicked(ArrayList<Gallery> gallery, int position) {
        callback.onImageClicked(gallery, position, presenter.getCurrentPage(), sortType);
    }

    @Override
    public void onItemClicked(int id, String name) {
        callback.onCategoryClicked(id, name);
    }

    /**
     * messageId is used only for search; favorites and history show fixed texts with their own
     * icons and hide the detail text and retry button, and other types only reveal the error
     * layout.
     */
    @Override
    public void showEmpty(int messageId) {
        binding.errorLayout.setVisibility(View.VISIBLE);
        switch (sortType) {
            case GET_FAVORITES_IMAGES:
                binding.titleError.setText(getResources().getString(R.string.favorites_empty));
                binding.titleError.setCompoundDrawablePadding(32);
                binding.titleError.setCompoundDrawablesWithIntrinsicBounds(0,
                        R.drawable.ic_star_yellow, 0, 0);
                binding.textError.setVisibility(View.GONE);
                binding.btnRetry.setVisibility(View.GONE);
                break;
            case GET_SEARCH_ITEMS:
                binding.titleError.setText(getResources().getString(messageId));
                binding.titleError.setCompoundDrawablePadding(32);
                binding.titleError.setCompoundDrawablesWithIntrinsicBounds(0,
                        R.drawable.ic_search_yellow, 0, 0);
                binding.textError.setVisibility(View.GONE);
                binding.btnRetry.setVisibility(View.GONE);
                break;
            case GET_HISTORY_IMAGES:
                binding.titleError.setText(getResources().getString(R.string.history_empty));
                binding.titleError.setCompoundDrawablePadding(32);
                binding.titleError.setCompoundDrawablesWithIntrinsicBounds(0,
                        R.drawable.ic_history_yellow, 0, 0);
                binding.textError.setVisibility(View.GONE);
                binding.btnRetry.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }

    /**
     * The adapter exists only from onViewCreated on, so a presenter call arriving earlier is
     * ignored.
     */
    @Override
    public void addLoadingFooter() {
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

    /**
     * Public entry point that hands a search query straight to the presenter.
     */
    public void searchClicked(String query) {
        presenter.searchWallpapers(query);
    }
}
