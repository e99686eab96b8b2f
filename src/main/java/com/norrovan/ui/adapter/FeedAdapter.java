/*
 * Feeds a RecyclerView from one list of Gallery and Category objects, and for each position
 * chooses one of five rows: a full-screen preview, a category tile, a detail header, a banner ad
 * or a loading/retry footer. The footer is a null entry at the end of the list, tracked by
 * isLoadingAdded. addLoadingFooter appends that entry, removeLoadingFooter drops it, and showRetry
 * turns it into a retry row or adds it back. getItemViewType and removeLoadingFooter both rely on
 * that null entry. Clicks and retries from the holders go to whichever feed, details or search
 * contract the hosting view implements.
 */
package com.norrovan.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.recyclerview.widget.RecyclerView;

import com.norrovan.R;
import com.norrovan.model.Category;
import com.norrovan.model.Gallery;
import com.norrovan.model.Pic;
import com.norrovan.model.PicMeta;
import com.norrovan.model.Tag;
import com.norrovan.ui.base.view.IBaseView;
import com.norrovan.ui.details.DetailsContract;
import com.norrovan.ui.feed.FeedContract;
import com.norrovan.ui.feed.sorting.SortType;
import com.norrovan.ui.search.SearchContract;
import com.norrovan.ui.subgroup.SubgroupActivity;
import com.norrovan.util.ColorFilterTransformation;
import com.norrovan.util.DynamicParams;
import com.norrovan.util.Theme;
import com.norrovan.viewHolder.AdViewHolder;
import com.norrovan.views.FlowLayout;
import com.norrovan.views.ratedialog.PreferenceHelper;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.material.imageview.ShapeableImageView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

public class FeedAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View-type codes returned by getItemViewType and switched on in onCreateViewHolder and
     * onBindViewHolder; each maps to one holder class and one layout.
     */
    public static final int GALLERY_ITEM_VIEW_TYPE = 0;
    public static final int LOADING_ITEM_VIEW_TYPE = 1;
    public static final int CATEGORY_ITEM_VIEW_TYPE = 2;
    public static final int BANNER_AD_VIEW_TYPE = 3;
    public static final int HEADER_ITEM_VIEW_TYPE = 4;
    /**
     * Screen hosting the list; its contract type decides where clicks and retries are sent, and
     * its context is read for the ad preference.
     */
    private final IBaseView view;
    private ArrayList<Gallery> galleryList;
    /**
     * True while the last list entry is the null footer; getItemViewType tests it before
     * inspecting the item, because the footer has no object to classify.
     */
    private boolean isLoadingAdded = false;
    /**
     * Selects what the footer shows when bound: the retry row when true, the spinner when false.
     */
    private boolean retryPageLoad = false;
    private final RequestManager mGlide;
    /**
     * Last non-null message passed to showRetry; later calls with null keep it, and the default
     * error string is used only while it was never set.
     */
    private String errorMsg;
    /**
     * Position of the first banner slot; later slots recur every 22 positions after it.
     */
    private int firstAdPosition;

    public FeedAdapter(RequestManager glide, IBaseView view, int firstAdPosition) {
        this.galleryList = new ArrayList<>();
        mGlide = glide;
        this.view = view;
        this.firstAdPosition = firstAdPosition;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;

        LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        // Each view type gets its own layout and holder; the gallery, category and header holders
        // also take the parent's context for sizing, icons or starting activities.
        switch (viewType) {
            case GALLERY_ITEM_VIEW_TYPE:
                View view = inflater.inflate(R.layout.item_photo, parent, false);
                viewHolder = new ImagesViewHolder(view, parent.getContext());
                break;
            case LOADING_ITEM_VIEW_TYPE:
                View vLoading = inflater.inflate(R.layout.item_loading, parent, false);
                viewHolder = new LoadingViewHolder(vLoading);
                break;
            case CATEGORY_ITEM_VIEW_TYPE:
                View vCategory = inflater.inflate(R.layout.item_category, parent, false);
                viewHolder = new CategoryViewHolder(vCategory, parent.getContext());
                break;
            case BANNER_AD_VIEW_TYPE:
                View banner = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.banner_ad_container, parent, false);
                viewHolder = new AdViewHolder(banner);
                break;
            case HEADER_ITEM_VIEW_TYPE:
                View infoView = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.content_item, parent, false);
                viewHolder = new HeaderViewHolder(infoView, parent.getContext());
        }

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The item is fetched before the type, so a null footer entry simply flows through; only
        // the matching holder casts it.
        Object item = getItem(position);

        switch (getItemViewType(position)) {
            case GALLERY_ITEM_VIEW_TYPE:
                ImagesViewHolder galleryHolder = (ImagesViewHolder) holder;
                galleryHolder.bind((Gallery) item);
                break;
            case LOADING_ITEM_VIEW_TYPE:
                LoadingViewHolder loading = (LoadingViewHolder) holder;
                loading.bind();
                break;
            case CATEGORY_ITEM_VIEW_TYPE:
                CategoryViewHolder category = (CategoryViewHolder) holder;
                category.bind((Category) item);
                break;
            // The header case has no break and continues into the banner case; the instanceof
            // check there keeps a header holder from being bound as an ad.
            case HEADER_ITEM_VIEW_TYPE:
                HeaderViewHolder header = (HeaderViewHolder) holder;
                header.bind((Gallery) item);
            case BANNER_AD_VIEW_TYPE:
                if (holder instanceof AdViewHolder) {
                    Context context = holder.itemView.getContext();
                    ((AdViewHolder) holder).bind(context);
                }
                break;
        }
    }

    @Override
    public int getItemCount() {
        // setGalleryList accepts any reference, so a null list is treated as empty.
        return galleryList == null ? 0 : galleryList.size();
    }

    @Override
    public int getItemViewType(int position) {
        int viewType;

        // The footer test comes first: while isLoadingAdded is true the last entry is null and
        // must not reach the instanceof checks.
        if (position == galleryList.size() - 1 && isLoadingAdded) {
            viewType = LOADING_ITEM_VIEW_TYPE;
        } else {
            Object item = getItem(position);
            if (item instanceof Category) {
                viewType = CATEGORY_ITEM_VIEW_TYPE;
            } else if (item instanceof Gallery) {
                // A Gallery wrapping picture data, as created by add(Pic.PicData), is a detail
                // header, and this test wins over the ad-slot test.
                if (((Gallery) item).getPicData() != null) {
                    viewType = HEADER_ITEM_VIEW_TYPE;
                } else if (PreferenceHelper.isAds(view.getContext()) &&
                        position > 0 &&
                        ((position - firstAdPosition) % 22 == 0)
                ) {
                    // Ad slots are positions above 0 where (position - firstAdPosition) is a
                    // multiple of 22, used only while ads are enabled in preferences; with
                    // firstAdPosition 5 that gives 5, 27, 49. Java's remainder keeps its sign, so
                    // positions before firstAdPosition never match. The Gallery stored at such a
                    // position is bound as a banner instead of its preview.
                    viewType = BANNER_AD_VIEW_TYPE;
                } else {
                    viewType = GALLERY_ITEM_VIEW_TYPE;
                }
            } else {
                // Anything else, including a null entry when isLoadingAdded is false, becomes a
                // gallery row, whose bind returns early on null.
                viewType = GALLERY_ITEM_VIEW_TYPE;
            }
        }
        return viewType;
    }

    /**
     * @param position Position of the item that you want
     * @return The item at the specified position
     */
    private Object getItem(int position) {
        // ArrayList.get throws IndexOutOfBoundsException for a position outside the list.
        return galleryList.get(position);
    }

    /**
     * Adds an item to the end of the list and notifies that a new object has been inserted.
     *
     * @param gallery The item that you want to add to the list at the end of it
     */
    private void add(Gallery gallery) {
        // Called only by addLoadingFooter, to append the null footer entry.
        galleryList.add(gallery);
        notifyItemInserted(galleryList.size() - 1);
    }

    /**
     * Adds a collection of items to the adapter
     *
     * @param items items The items that you want to add to the end of the list
     */
    public void addAll(Object items) {
        // Anything other than an ArrayList is ignored. The elements go through an unchecked cast,
        // so a list of Category objects is added as it is and later recognised by getItemViewType.
        if (items instanceof ArrayList) {
            // The old size is the first inserted index; for example, 20 items plus a page of 10
            // announces insertions at positions 20 to 29.
            int positionStart = galleryList.size();
            galleryList.addAll((ArrayList<Gallery>) items);
            notifyItemRangeInserted(positionStart, ((ArrayList<Gallery>) items).size());
        }
    }

    /**
     * Removes an items from the adapter given that it exist
     *
     * @param item The items that you want to remove
     */
    public void remove(Gallery item) {
        // indexOf compares with equals, so the first equal entry is removed; an item that is
        // absent leaves the list unchanged and sends no notification.
        int position = galleryList.indexOf(item);
        if (position > -1) {
            galleryList.remove(position);
            notifyItemRemoved(position);
        }
    }

    /**
     * @return The data set being used by the adapter
     */
    public ArrayList<Gallery> getGalleryList() {
        // Returns the live list, not a copy, so changes made through it send no notify calls.
        return galleryList;
    }

    /**
     * Replaces the data set that is going to be used by this adapter
     *
     * @param galleryList The data set that you desire this adapter to use
     */
    public void setGalleryList(ArrayList<Gallery> galleryList) {
        // Sends no notify call, so the RecyclerView learns of the new list only when the caller
        // refreshes it.
        this.galleryList = galleryList;
    }

    /**
     * Adds an empty object to the end of the data set so that the loading footer is shown
     */
    public void addLoadingFooter() {
        isLoadingAdded = true;
        // The cast selects add(Gallery) rather than add(Pic.PicData), which would wrap the null in
        // a new Gallery and never produce the null footer entry.
        add((Gallery) null);
    }

    /**
     * Removes the loading footer if it is the last item of the data set
     */
    public void removeLoadingFooter() {
        // The flag is cleared even when no footer is found, so getItemViewType stops treating the
        // last real item as the footer.
        isLoadingAdded = false;

        if (getItemCount() > 0) {
            int position = galleryList.size() - 1;
            Object item = getItem(position);

            // Only a null last entry is removed, so a second call, or a call after clear, leaves
            // the list unchanged.
            if (item == null) {
                galleryList.remove(position);
                notifyItemRemoved(position);
            }
        }
    }

    public void clear() {
        // The size is read before clearing so that the removal range covers every old row.
        final int size = galleryList.size();
        galleryList.clear();
        notifyItemRangeRemoved(0, size);
    }

    /**
     * Switches the loading row at the end of the list between the retry row and the spinner
     *
     * @param retry        {@code true} shows the retry row, {@code false} shows the spinner
     * @param errorMessage The message to show in the retry row, ignored when {@code null}
     */
    public void showRetry(boolean retry, String errorMessage) {
        retryPageLoad = retry;
        // The presenters remove the loading footer before they report a failed page, so the retry
        // row is added back as the last row. The message is stored after the notify call, but the
        // row is bound later, so it still reads the new errorMsg.
        if (retry && !isLoadingAdded) addLoadingFooter();
        // Rebinds the last row so LoadingViewHolder.bind reads the new retryPageLoad; with retry
        // false and no footer present, this rebinds the last real item instead.
        notifyItemChanged(galleryList.size() - 1);

        if (errorMessage != null) {
            errorMsg = errorMessage;
        }
    }

    /**
     * Wraps the item into a {@link Gallery}, adds it to the end of the list and notifies that a new
     * object has been inserted.
     *
     * @param item The item that you want to add to the list at the end of it
     */
    public void add(Pic.PicData item) {
        // Setting picData on the wrapper is what makes getItemViewType choose the header type for
        // this entry.
        Gallery gallery = new Gallery();
        gallery.setPicData(item);
        galleryList.add(gallery);
        notifyItemInserted(galleryList.size() - 1);
    }

    /**
     * Displays the preview image of a gallery item.
     */
    class ImagesViewHolder extends RecyclerView.ViewHolder {
        private final ImageView mPhotoImageView;

        ImagesViewHolder(View itemView, Context context) {
            super(itemView);
            ViewGroup.LayoutParams lp = itemView.getLayoutParams();
            // Each preview row takes its height from DynamicParams.getScreenSize(context).y, so a
            // single image fills that height.
            lp.height = DynamicParams.instance.getScreenSize(context).y;

            mPhotoImageView = itemView.findViewById(R.id.iv_photo);
            itemView.setTag(this);
        }

        void bind(Gallery items) {
            // A null here is the footer entry reached when isLoadingAdded was false at type
            // lookup; nothing is loaded for it.
            if (items == null) {
                return;
            }

            // Glide keeps both the source and the decoded image in its disk cache, shows a
            // solid-colour placeholder until loading ends, and fades the image in over 200 ms.
            mGlide.load(items.getPreview())
                    .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL))
                    .apply(new RequestOptions().placeholder(new ColorDrawable(Color.parseColor("#252831"))))
                    .transition(DrawableTransitionOptions.withCrossFade(200))
                    .into(mPhotoImageView);

            // The listener is set again at each bind and reads the position only when clicked,
            // through getBindingAdapterPosition, so rows inserted above it don't leave the
            // position stale.
            itemView.setOnClickListener(view -> {
                if (FeedAdapter.this.view instanceof FeedContract.View) {
                    ((FeedContract.View) FeedAdapter.this.view).onItemClicked(getGalleryList(), getBindingAdapterPosition());
                } else if (FeedAdapter.this.view instanceof DetailsContract.View) {
                    // The header is removed from a copy, so the adapter's own list keeps its
                    // header row.
                    ArrayList<Gallery> navigationList = new ArrayList<>(getGalleryList());
                    // With the header at 0 and a click on position 3, the details view receives
                    // the trimmed list and position 2, which is the same gallery.
                    int position = getBindingAdapterPosition();

                    // Skip the header item, which has no id, and the positions after it with it
                    if (!navigationList.isEmpty() && navigationList.get(0).getId() == null) {
                        navigationList.remove(0);
                        position--;
                    }

                    ((DetailsContract.View) FeedAdapter.this.view).onItemClicked(navigationList, position);
                } else if (FeedAdapter.this.view instanceof SearchContract.View) {
                    ((SearchContract.View) FeedAdapter.this.view).onItemClicked(getGalleryList(), getBindingAdapterPosition());
                }
            });
        }
    }

    class CategoryViewHolder extends RecyclerView.ViewHolder {
        private final ShapeableImageView imageView;
        private final TextView categoryName;

        CategoryViewHolder(View itemView, Context context) {
            super(itemView);

            imageView = itemView.findViewById(R.id.image);
            categoryName = itemView.findViewById(R.id.name);
        }

        void bind(Category category) {
            // A null entry (the footer) binds nothing.
            if (category == null) {
                return;
            }

            // The overlay is black at alpha 80 of 255, which darkens the picture under the
            // category name.
            mGlide.load(category.getUrl())
                    .apply(RequestOptions.bitmapTransform(new ColorFilterTransformation(Color.argb(80, 0, 0, 0))))
                    .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL))
                    .apply(new RequestOptions().placeholder(new ColorDrawable(Color.parseColor("#252831"))))
                    .transition(DrawableTransitionOptions.withCrossFade(200))
                    .into(imageView);

            categoryName.setText(category.getName());

            // Only the feed and details contracts receive category clicks; in a search screen the
            // tile does nothing when tapped.
            itemView.setOnClickListener(event -> {
                if (FeedAdapter.this.view instanceof FeedContract.View) {
                    ((FeedContract.View) FeedAdapter.this.view).onItemClicked(category.getId(), category.getName());
                } else if (FeedAdapter.this.view instanceof DetailsContract.View) {
                    ((DetailsContract.View) FeedAdapter.this.view).onItemClicked(category.getId(), category.getName());
                }
            });
        }
    }

    /**
     * ViewHolder that displays the spinner or the error message with a retry button at the end of
     * the list
     */
    class LoadingViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private final ProgressBar mProgressBar;
        private final TextView mErrorTxt;
        private final LinearLayout mErrorLayout;

        LoadingViewHolder(View itemView) {
            super(itemView);

            mProgressBar = itemView.findViewById(R.id.loadmore_progress);
            ImageButton mRetryBtn = itemView.findViewById(R.id.loadmore_retry);
            mErrorTxt = itemView.findViewById(R.id.loadmore_errortxt);
            mErrorLayout = itemView.findViewById(R.id.loadmore_errorlayout);

            mRetryBtn.setBackground(Theme.createSelectorDrawable(0x40ffffff));

            // The button and the whole error layout share one handler, so tapping either one
            // retries.
            mRetryBtn.setOnClickListener(this);
            mErrorLayout.setOnClickListener(this);
        }

        void bind() {
            // errorMsg falls back to the default error string only if showRetry never received a
            // message.
            if (retryPageLoad) {
                mErrorLayout.setVisibility(View.VISIBLE);
                mProgressBar.setVisibility(View.GONE);
                mErrorTxt.setText(errorMsg != null ? errorMsg :
                        itemView.getResources().getString(R.string.error_msg));
            } else {
                mErrorLayout.setVisibility(View.GONE);
                mProgressBar.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.loadmore_retry:
                case R.id.loadmore_errorlayout:
                    // The footer switches back to the spinner before the view is asked to reload
                    // the page.
                    FeedAdapter.this.showRetry(false, null);

                    if (FeedAdapter.this.view instanceof FeedContract.View) {
                        ((FeedContract.View) FeedAdapter.this.view).retryPageLoad();
                    } else if (FeedAdapter.this.view instanceof DetailsContract.View) {
                        ((DetailsContract.View) FeedAdapter.this.view).retryPageLoad();
                    } else if (FeedAdapter.this.view instanceof SearchContract.View) {
                        ((SearchContract.View) FeedAdapter.this.view).retryPageLoad();
                    }
                    break;
            }

        }
    }

    /**
     * Static, so it keeps its own context instead of reaching adapter state; it renders a detail
     * page's category, author and date line, license and tags.
     */
    private static class HeaderViewHolder extends RecyclerView.ViewHolder {
        private final TextView categoryText;
        private final TextView publishedText;
        private final TextView licenseText;
        private final Context context;
        private final FlowLayout linear;

        /**
         * Constructs a new {@link HeaderViewHolder} to handle the rendering of a {@link View}
         *
         * @param itemView The view that this {@link HeaderViewHolder} is going to handle
         */
        HeaderViewHolder(View itemView, Context context) {
            super(itemView);
            this.context = context;

            categoryText = itemView.findViewById(R.id.category_text);
            categoryText.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    AppCompatResources.getDrawable(context, R.drawable.ic_category), null, null, null);
            publishedText = itemView.findViewById(R.id.published_text);
            publishedText.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    AppCompatResources.getDrawable(context, R.drawable.ic_person_icon), null, null, null);
            licenseText = itemView.findViewById(R.id.license_text);
            licenseText.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    AppCompatResources.getDrawable(context, R.drawable.ic_license), null, null, null);
            linear = itemView.findViewById(R.id.linear);
            linear.setMaxRows(2);
        }

        void bind(Gallery gallery) {
            // picData is non-null for this row, because getItemViewType picks the header type only
            // when it is set.
            Pic.PicData item = gallery.getPicData();
            PicMeta picMeta = item.getPicMeta();

            // Without a category the label falls back to the other_key string and no click
            // listener is attached.
            categoryText.setText(
                    item.getCategory() != null ?
                            item.getCategory().getName() :
                            context.getResources().getString(R.string.other_key)
            );

            if (item.getCategory() != null) {
                // Tapping the category opens SubgroupActivity listing the items of that category.
                categoryText.setOnClickListener(
                        view -> context.startActivity(
                                SubgroupActivity.newIntent(
                                        context,
                                        SortType.CATEGORY_ITEMS,
                                        item.getCategory().getId(),
                                        item.getCategory().getName()
                                )
                        )
                );
            }

            // Without metadata, this bind does not set the published text, the license or the
            // tags.
            if (picMeta == null) return;

            setPublishedInfo(item, picMeta);

            // A missing author link becomes an empty string, which setLicenseInfo treats as having
            // no link.
            String authorUrl = picMeta.getAuthorSource() != null ? picMeta.getAuthorSource() : "";
            setLicenseInfo(picMeta, authorUrl);

            setTagsLayout(item);
        }

        private void setTagsLayout(Pic.PicData item) {
            // The layout is cleared first because a recycled holder still carries the tag views of
            // its previous item.
            linear.removeAllViews();

            for (Tag tag : item.getTags()) {
                TextView txtView = new TextView(context);
                txtView.setBackgroundResource(R.drawable.rounded_corner);
                txtView.setTextColor(context.getResources().getColor(R.color.text_color_selector));
                txtView.setText(tag.getName());
                // Each tag opens SubgroupActivity for that tag's items; its id is narrowed to int
                // for the intent.
                txtView.setOnClickListener(view ->
                        context.startActivity(SubgroupActivity.newIntent(context, SortType.TAG_ITEMS, tag.getId().intValue(), tag.getName()))
                );
                linear.addView(txtView);
            }
        }

        private void setPublishedInfo(Pic.PicData item, PicMeta picMeta) {
            // A null published value shows as empty text.
            String published = item.getPublished() != null ? item.getPublished() : "";

            SimpleDateFormat shownDateFormat = new SimpleDateFormat("MMM, d, yyyy", Locale.getDefault());
            SimpleDateFormat sourceDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
            Date parsedDate;
            if (!published.equals("")) {
                // Only the text before the first space is parsed as yyyy-MM-dd, so any time part
                // after it is dropped.
                String formatted = published.substring(0, published.indexOf(' '));
                try {
                    parsedDate = sourceDateFormat.parse(formatted);
                    if (parsedDate == null) return;
                    // The prefix is the metadata author if present, otherwise the user's nick,
                    // otherwise none; the result is the prefix, a comma and the date in MMM, d,
                    // yyyy form.
                    published = picMeta.getAuthor() == null ?
                            (item.getUser() == null ?
                                    shownDateFormat.format(parsedDate) :
                                    item.getUser().getNick() + ", " + shownDateFormat.format(parsedDate)) :
                            picMeta.getAuthor() + ", " + shownDateFormat.format(parsedDate);
                } catch (ParseException e) {
                    // On a parse failure, published keeps the raw string, and that is what is
                    // shown.
                    e.printStackTrace();
                }
            }

            publishedText.setText(published);
        }

        private void setLicenseInfo(PicMeta picMeta, String authorUrl) {
            String license = picMeta.getLicense();
            // A missing license hides the license line and, below, removes the open-in-new end
            // icon.
            licenseText.setVisibility(license == null ? View.GONE : View.VISIBLE);

            // Both drawables are set on every bind, so a recycled holder never keeps the end icon
            // of the previous item.
            publishedText.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_person_icon, 0,
                    license == null ? 0 : R.drawable.ic_open_in_new, 0);
            // The author link is clickable only when a license and the author's page are given. A
            // null listener clears any listener left from an earlier bind.
            publishedText.setOnClickListener(license == null || authorUrl.isEmpty() ? null :
                    v -> {
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(authorUrl));
                        context.startActivity(intent);
                    }
            );
            // license_key is a format string that receives the license name.
            licenseText.setText(license != null ? context.getResources().getString(R.string.license_key, license) : "");
        }
    }
}
