/*
 * Shows a pager of the wallpapers passed in, starting at the opened position, with a grid below it
 * that holds the shown wallpaper's info header and its similar wallpapers. Each page change calls
 * showWallpaper, which points the presenter at the new id and has it reload the info, the
 * favourite state and the history; the presenter answers through the View methods here. More
 * similar wallpapers load when the grid's loading footer scrolls into view, and more list pages
 * load when the last wallpaper shows. Set, crop and edit all end at the host Callback.
 */
package com.norrovan.ui.details;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.norrovan.BaseApplication;
import com.norrovan.R;
import com.norrovan.model.Gallery;
import com.norrovan.model.Pic;
import com.norrovan.ui.adapter.FeedAdapter;
import com.norrovan.ui.crop.CropFragment;
import com.norrovan.ui.feed.sorting.SortType;
import com.norrovan.ui.filter.FilterFragment;
import com.norrovan.ui.subgroup.SubgroupActivity;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.FutureTarget;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * The wallpapers of a list, one at a time from the opened one; under the one shown, its info
 * header and the similar wallpapers.
 */
public class WallpaperDetailsFragment extends Fragment implements DetailsContract.View {
    /**
     * The tag the host uses to find this fragment when the install sheet reports a choice.
     */
    public static final String TAG_FRAGMENT = "WallpaperDetailsFragmentTag";
    private static final String ARG_WALLPAPERS = "wallpapers";
    private static final String ARG_POSITION = "POSITION";
    private static final String ARG_PAGE = "PAGE";
    private static final String ARG_TYPE_OPERATION = "TYPE";

    /**
     * Filled in onCreate from the details component, before any other use.
     */
    @Inject
    DetailsContract.Presenter presenter;

    /**
     * The host: it sets the images that details, crop and filter save.
     */
    public interface Callback {
        /**
         * The fragment under tag has saved the image of gallery to be set.
         */
        void setWallpaper(String tag, Gallery gallery);

        /**
         * The user picked the screens (0 home, 1 lock, 2 both) for the image of the fragment
         * under tag.
         */
        void itemClicked(int which, String tag);

        void setWindowState(boolean fullScreen);
    }

    /**
     * The host activity, set in onAttach and cleared in onDetach.
     */
    private Callback callback;
    /**
     * The list the pager shows; setData appends to it, and its size drives both the pager and the
     * next-page check in hideLoading.
     */
    private ArrayList<Gallery> wallpapers;
    /**
     * Index of the wallpaper shown, updated by showWallpaper; the set, crop, edit and favourite
     * buttons all act on it.
     */
    private int position;
    private FeedAdapter adapter;
    private ViewPager2 pager;
    private ProgressBar progressBar;
    private View errorLayout;
    private TextView textError;
    private Button favoriteButton;
    /**
     * The last original requested for setting; it is cleared from Glide when the view is
     * destroyed.
     */
    private FutureTarget<Bitmap> futureTarget;

    /**
     * page: the list's last loaded page; details goes on with the one after it.
     */
    public static WallpaperDetailsFragment newInstance(ArrayList<Gallery> wallpapers, int position,
                                                       int page, SortType type) {
        // onCreate reads these back; the list goes in as parcelables.
        Bundle args = new Bundle();
        args.putParcelableArrayList(ARG_WALLPAPERS, wallpapers);
        args.putInt(ARG_POSITION, position);
        args.putInt(ARG_PAGE, page);
        args.putSerializable(ARG_TYPE_OPERATION, type);
        WallpaperDetailsFragment fragment = new WallpaperDetailsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The install sheet: home, lock or both, handed to callback.itemClicked with tag.
     */
    public static BottomSheetDialog showInstallSheet(Fragment fragment, Callback callback, String tag) {
        // Inflated without a parent and set as the sheet's content; its parent exists only after
        // setContentView, and the background line below depends on that.
        View view = fragment.getLayoutInflater().inflate(R.layout.dialog_install_wallpaper, null);
        BottomSheetDialog dialog = new BottomSheetDialog(fragment.requireContext(),
                R.style.MyBottomSheetDialogTheme);
        dialog.setContentView(view);
        dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        // The array index is the screens value, 0 home, 1 lock, 2 both, which itemClicked and the
        // host's flag mapping expect.
        int[] buttons = {R.id.home_screen_btn, R.id.lock_screen_btn, R.id.both_screen_btn};
        for (int which = 0; which < buttons.length; which++) {
            // Copied into an effectively final local because the lambda cannot capture the loop
            // variable.
            int screens = which;
            view.findViewById(buttons[which]).setOnClickListener(v -> {
                // With no callback, as after detach, a tap does nothing and the sheet stays open.
                if (callback != null) {
                    callback.itemClicked(screens, tag);
                    dialog.dismiss();
                }
            });
        }
        ((View) view.getParent()).setBackgroundColor(
                fragment.getResources().getColor(android.R.color.transparent));
        dialog.show();
        return dialog;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The cast throws ClassCastException if the host activity does not implement Callback.
        callback = (Callback) context;
    }

    @Override
    public void onDetach() {
        callback = null;
        super.onDetach();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((BaseApplication) requireActivity().getApplication()).createDetailsComponent().inject(this);
        wallpapers = requireArguments().getParcelableArrayList(ARG_WALLPAPERS);
        position = requireArguments().getInt(ARG_POSITION);
        // The sort type and page tell the presenter which list nextPage continues.
        presenter.setSortType((SortType) requireArguments().getSerializable(ARG_TYPE_OPERATION));
        presenter.setPage(requireArguments().getInt(ARG_PAGE));
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_wallpaper_details, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        pager = view.findViewById(R.id.pager);
        RecyclerView recyclerView = view.findViewById(R.id.recycler_view);
        progressBar = view.findViewById(R.id.progress_bar);
        errorLayout = view.findViewById(R.id.error_layout);
        textError = view.findViewById(R.id.text_error);
        favoriteButton = view.findViewById(R.id.favorite_button);
        // The view is attached before showWallpaper below starts the first requests.
        presenter.attachView(this);

        favoriteButton.setOnClickListener(v -> presenter.onFavoriteClick(wallpapers.get(position)));
        view.findViewById(R.id.set_button).setOnClickListener(v ->
                showInstallSheet(this, callback, TAG_FRAGMENT));
        view.findViewById(R.id.crop_button).setOnClickListener(v ->
                show(CropFragment.newInstance(wallpapers.get(position)), CropFragment.TAG_FRAGMENT));
        view.findViewById(R.id.edit_button).setOnClickListener(v ->
                show(FilterFragment.newInstance(wallpapers.get(position)), FilterFragment.TAG_FRAGMENT));
        view.findViewById(R.id.btn_retry).setOnClickListener(v -> showWallpaper(position));

        adapter = new FeedAdapter(Glide.with(this), this, 21);
        // Three columns; getSpanSize below gives full-row items a span of 3.
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 3);
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Wallpapers take one column; the header, footer and banner the whole row.
                return adapter.getItemViewType(position) == FeedAdapter.GALLERY_ITEM_VIEW_TYPE ? 1 : 3;
            }
        });
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                int first = layoutManager.findFirstVisibleItemPosition();
                // Example: with 12 items and 5 visible from index 7, 5 + 7 >= 12 holds, so the
                // bottom is in view; even then only a loading footer as the last item triggers the
                // request.
                int count = layoutManager.getItemCount();
                // The next page is due when the loading footer shows, not the header alone.
                if (first >= 0 && layoutManager.getChildCount() + first >= count
                        && adapter.getItemViewType(count - 1) == FeedAdapter.LOADING_ITEM_VIEW_TYPE) {
                    presenter.nextSimilarPage();
                }
            }
        });

        pager.setAdapter(new WallpapersAdapter());
        // false skips the scroll animation, so the pager opens directly on the tapped wallpaper.
        pager.setCurrentItem(position, false);
        pager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int selected) {
                // Reloads only when the page differs from the one shown, so the current
                // wallpaper's info is not fetched twice.
                if (selected != position) showWallpaper(selected);
            }
        });
        showWallpaper(position);
    }

    /**
     * Loads the info and similar wallpapers of the wallpaper at position, which counts as viewed.
     */
    private void showWallpaper(int position) {
        // Stored first, so the buttons and hideLoading act on this wallpaper from now on.
        this.position = position;
        Gallery gallery = wallpapers.get(position);
        errorLayout.setVisibility(View.GONE);
        // The presenter gets the new id before clearing and requesting, so both apply to this
        // wallpaper.
        presenter.setId(gallery.getId());
        presenter.onPageInfoClear();
        presenter.getPicInfo();
        presenter.showFavoriteButton(gallery);
        presenter.onHistoryAdd(gallery);
    }

    /**
     * Replaces this fragment in the host container and puts the change on the back stack, so back
     * returns to details; the host's listener then clears the toolbar title.
     */
    private void show(Fragment fragment, String tag) {
        getParentFragmentManager().beginTransaction()
                .replace(R.id.wallpaper_details_container, fragment, tag)
                .addToBackStack(null)
                .commit();
    }

    /**
     * Fetches the original of the wallpaper shown, for the host to set.
     */
    void saveWallpaper() {
        // submit() starts loading the original at its full size and returns at once; the
        // presenter's getBitmap waits on the returned target.
        futureTarget = Glide.with(this).asBitmap().load(wallpapers.get(position).getOriginal()).submit();
        presenter.getBitmap(futureTarget);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancels a pending original load, so it does not outlive the view.
        clearGlide(futureTarget);
        presenter.detachView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ((BaseApplication) requireActivity().getApplication()).releaseDetailsComponent();
    }

    @Override
    public void showLoading() {
        progressBar.setVisibility(View.VISIBLE);
    }

    /**
     * The similar wallpapers are in. The presenter runs one page request at a time, so the next
     * page of the list, due when the last wallpaper shows, is asked for now.
     */
    @Override
    public void hideLoading() {
        progressBar.setVisibility(View.GONE);
        // Example: with 20 wallpapers, showing index 19 asks for the next list page once the
        // grid's load has finished.
        if (position == wallpapers.size() - 1) presenter.nextPage();
    }

    @Override
    public void setData(List<Gallery> nextWallpapers) {
        // The old size is where the new items start: with 20 old and 20 new, positions 20 to 39
        // are reported as inserted.
        int start = wallpapers.size();
        wallpapers.addAll(nextWallpapers);
        pager.getAdapter().notifyItemRangeInserted(start, nextWallpapers.size());
    }

    @Override
    public void setSimilarData(List<Gallery> similar) {
        adapter.addAll(similar);
    }

    /**
     * The header goes first, also when the similar wallpapers came in before it.
     */
    @Override
    public void showDetails(Pic.PicData picData) {
        // Copied before clear, so the similar wallpapers can be put back after the header.
        ArrayList<Gallery> similar = new ArrayList<>(adapter.getGalleryList());
        adapter.clear();
        adapter.add(picData);
        adapter.addAll(similar);
    }

    @Override
    public void saveBitmap(Bitmap bitmap) {
        try {
            WallpaperDetailsActivity.writeBitmap(requireContext(), bitmap);
            // Tells the host the file is ready; the host reads it, deletes it and applies it.
            callback.setWallpaper(TAG_FRAGMENT, wallpapers.get(position));
        } catch (IOException e) {
            Toast.makeText(getContext(), R.string.wrong_error, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onItemClicked(ArrayList<Gallery> galleries, int position) {
        // A tapped similar wallpaper opens a new details screen over the similar list, which
        // continues with similar items from the presenter's current page.
        WallpaperDetailsActivity.start(requireContext(), galleries, position,
                presenter.getCurrentPage(), SortType.GET_SIMILAR_ITEMS);
    }

    @Override
    public void onItemClicked(int id, String name) {
        startActivity(SubgroupActivity.newIntent(requireContext(), SortType.CATEGORY_ITEMS,
                id, name));
    }

    @Override
    public void addLoadingFooter() {
        adapter.addLoadingFooter();
    }

    @Override
    public void removeLoadingFooter() {
        adapter.removeLoadingFooter();
    }

    @Override
    public void showError(String errorMsg) {
        progressBar.setVisibility(View.GONE);
        errorLayout.setVisibility(View.VISIBLE);
        // errorMsg is not shown; the text is always the generic message.
        textError.setText(R.string.error_msg_unkown);
    }

    @Override
    public void showFooterError(boolean show, String errorMsg) {
        adapter.showRetry(show, errorMsg);
    }

    @Override
    public void clearInfo() {
        adapter.clear();
    }

    @Override
    public void showFavorited() {
        favoriteButton.setSelected(true);
        favoriteButton.setText(R.string.remove_favorite);
    }

    @Override
    public void showUnFavorited() {
        favoriteButton.setSelected(false);
        favoriteButton.setText(R.string.add_favorite);
    }

    @Override
    public void retryPageLoad() {
        // The footer's retry reloads the similar list, not the main list.
        presenter.nextSimilarPage();
    }

    @Override
    public void clearGlide(FutureTarget<Bitmap> futureTarget) {
        Glide.with(this).clear(futureTarget);
    }

    /**
     * One page a wallpaper, its original filling the page.
     */
    private class WallpapersAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_photo, parent, false);
            // An empty anonymous holder; binding looks up the image view on each bind.
            return new RecyclerView.ViewHolder(view) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            ImageView imageView = holder.itemView.findViewById(R.id.iv_photo);
            // Tied to the fragment, so loads stop when it is destroyed; each bind replaces the
            // image view's previous request.
            Glide.with(WallpaperDetailsFragment.this).load(wallpapers.get(position).getOriginal())
                    .into(imageView);
        }

        @Override
        public int getItemCount() {
            // Grows with setData, in step with the insert notice sent there.
            return wallpapers.size();
        }
    }
}
