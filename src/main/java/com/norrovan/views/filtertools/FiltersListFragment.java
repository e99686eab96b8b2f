/*
 * Shows the filters as a horizontal row of thumbnails built from one preview image. newInstance
 * puts the preview URL and the filter list into the arguments; onViewCreated sets up the list and
 * asks Glide for the preview at thumbnail size. Once the bitmap arrives, one thumbnail item is
 * made per filter, all sharing that bitmap, and the adapter is set with the current listener.
 * Until then the list has no adapter and stays empty, and it stays that way if the load fails.
 */
package com.norrovan.views.filtertools;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norrovan.R;
import com.norrovan.model.MyFilter;
import com.norrovan.model.ThumbnailItem;
import com.norrovan.ui.adapter.ThumbnailsAdapter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import java.util.ArrayList;
import java.util.List;

/**
 * The filters as a row of thumbnails of the wallpaper's preview; a tap picks one.
 */
public class FiltersListFragment extends Fragment {
    /**
     * Argument keys written by newInstance and read in onViewCreated.
     */
    private static final String ARG_PREVIEW = "preview";
    private static final String ARG_FILTERS = "filters";
    /**
     * Handed to the adapter when the preview arrives, so it must be set before then to hear taps.
     */
    private FiltersListFragmentListener listener;

    /**
     * Hears the picked filter, in either of the thumbnail list's forms.
     */
    public interface FiltersListFragmentListener extends ThumbnailsAdapter.ThumbnailsAdapterListener {
    }

    public static FiltersListFragment newInstance(String previewUrl, ArrayList<MyFilter> filters) {
        Bundle args = new Bundle();
        args.putString(ARG_PREVIEW, previewUrl);
        // The filters travel as a parcelable list, so they survive the fragment being recreated.
        args.putParcelableArrayList(ARG_FILTERS, filters);
        FiltersListFragment fragment = new FiltersListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public void setListener(FiltersListFragmentListener listener) {
        this.listener = listener;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_filters_list, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The layout's root view must be the RecyclerView itself, or this cast throws.
        RecyclerView recyclerView = (RecyclerView) view;
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        ArrayList<MyFilter> filters = requireArguments().getParcelableArrayList(ARG_FILTERS);
        // One pixel size, used as both the width and the height of the preview request.
        int size = getResources().getDimensionPixelSize(R.dimen.thumbnail_size);
        // Glide.with(this) ties the load to this fragment's lifecycle, so it stops with the
        // fragment.
        Glide.with(this).asBitmap().load(requireArguments().getString(ARG_PREVIEW))
                .into(new CustomTarget<Bitmap>(size, size) {
                    @Override
                    public void onResourceReady(@NonNull Bitmap preview, @Nullable Transition<? super Bitmap> transition) {
                        List<ThumbnailItem> items = new ArrayList<>();
                        for (MyFilter filter : filters) {
                            // Every item gets the same preview bitmap along with its filter's
                            // title and drawable id.
                            items.add(new ThumbnailItem(preview, filter.getTitle(), filter.getDrawable()));
                        }
                        recyclerView.setAdapter(new ThumbnailsAdapter(items, listener));
                    }

                    @Override
                    public void onLoadCleared(@Nullable Drawable placeholder) {
                    }
                });
    }
}
