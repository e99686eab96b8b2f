/*
 * Shows a row per thumbnail item, each with its bitmap and filter name, and tracks one selected
 * row whose label is colored differently. Tapping a thumbnail passes its item to the listener and
 * moves the selection, and both affected rows are rebound so their label colors follow.
 */
package com.norrovan.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.norrovan.R;
import com.norrovan.model.ThumbnailItem;

import java.util.List;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;

public class ThumbnailsAdapter extends RecyclerView.Adapter<ThumbnailsAdapter.MyViewHolder> {

    private final List<ThumbnailItem> thumbnailItemList;
    private final ThumbnailsAdapterListener listener;
    /**
     * Starts at 0, so the first row shows as selected before any tap.
     */
    private int selectedIndex = 0;

    public ThumbnailsAdapter(List<ThumbnailItem> thumbnailItemList, ThumbnailsAdapterListener listener) {
        this.thumbnailItemList = thumbnailItemList;
        this.listener = listener;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.thumbnail_list_item, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        final ThumbnailItem thumbnailItem = thumbnailItemList.get(position);
        holder.thumbnail.setImageBitmap(thumbnailItem.image);
        holder.filterName.setText(thumbnailItem.filterName);
        // Notifies the old and the new position so both rows rebind. Those rebinds run on a later
        // layout pass and read the selectedIndex assigned just below. Tapping the already selected
        // row notifies the same position twice.
        holder.thumbnail.setOnClickListener(view -> {
            listener.onFilterSelected(thumbnailItem);
            notifyItemChanged(selectedIndex);
            notifyItemChanged(position);
            selectedIndex = position;
        });
        // Set on every bind, not only when selected, because holders are recycled; otherwise a
        // reused row could keep the selected color.
        holder.filterName.setTextColor(ContextCompat.getColor(holder.itemView.getContext(), (selectedIndex == position) ? R.color.filter_label_selected : R.color.grey_10));
    }

    @Override
    public int getItemCount() {
        return thumbnailItemList.size();
    }


    /**
     * Callback the adapter calls with the tapped item when a thumbnail is clicked.
     */
    public interface ThumbnailsAdapterListener {
        void onFilterSelected(ThumbnailItem thumbnailItem);

        void onFilterSelected(GPUImageFilter filter, int drawable);

    }

    /**
     * Looks up the thumbnail and label views once per inflated row so binding doesn't search the
     * layout again.
     */
    public static class MyViewHolder extends RecyclerView.ViewHolder {
        final ImageView thumbnail;
        final TextView filterName;

        MyViewHolder(View view) {
            super(view);

            thumbnail = view.findViewById(R.id.thumbnail);
            filterName = view.findViewById(R.id.filter_name);
        }
    }
}
