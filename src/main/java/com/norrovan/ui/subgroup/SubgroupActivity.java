/*
 * Shows the wallpapers of one category or tag as tabbed feeds. newIntent packs the sort type, the
 * id and the name into extras, and init reads them back to set the title and to build a pager
 * adapter for that group. TabLayoutMediator links the pager to the tab strip and takes each tab's
 * label from a string array by position. Taps on images go to the details screen, and taps on
 * categories open another screen of this kind on top of this one.
 */
package com.norrovan.ui.subgroup;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.norrovan.R;
import com.norrovan.databinding.ActivitySubgroupBinding;
import com.norrovan.model.Gallery;
import com.norrovan.ui.adapter.SubgroupFragmentAdapter;
import com.norrovan.ui.base.di.component.AppComponent;
import com.norrovan.ui.base.view.BaseActivity;
import com.norrovan.ui.details.WallpaperDetailsActivity;
import com.norrovan.ui.feed.FeedFragment;
import com.norrovan.ui.feed.sorting.SortType;
import com.google.android.material.tabs.TabLayoutMediator;

import java.util.ArrayList;

/**
 * One category's or one tag's wallpapers, in three tabs: new, popular and random.
 */
public class SubgroupActivity extends BaseActivity implements FeedFragment.Callback {
    /**
     * Extra keys shared by newIntent and init; both must use the same strings.
     */
    private static final String EXTRA_TYPE = "TYPE";
    private static final String EXTRA_ID = "ID";
    private static final String EXTRA_NAME = "NAME";

    /**
     * @param sortType CATEGORY_ITEMS or TAG_ITEMS
     */
    public static Intent newIntent(Context context, SortType sortType, int id, String name) {
        // SortType goes in as a Serializable extra and init reads it back with a cast.
        return new Intent(context, SubgroupActivity.class)
                .putExtra(EXTRA_TYPE, sortType)
                .putExtra(EXTRA_ID, id)
                .putExtra(EXTRA_NAME, name);
    }

    @Override
    protected void setupComponent(AppComponent appComponent) {
        // Nothing to inject here: each feed injects itself.
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        ActivitySubgroupBinding binding = ActivitySubgroupBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setSupportActionBar(binding.toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // The group's name, as passed to newIntent, becomes the toolbar title.
        setTitle(getIntent().getStringExtra(EXTRA_NAME));

        // The id falls back to 0 if the extra is missing.
        SortType sortType = (SortType) getIntent().getSerializableExtra(EXTRA_TYPE);
        binding.viewPager.setAdapter(new SubgroupFragmentAdapter(getSupportFragmentManager(),
                getLifecycle(), sortType, getIntent().getIntExtra(EXTRA_ID, 0)));
        // Indexed by tab position, so the array needs an entry for every page the adapter makes,
        // or the lambda throws.
        String[] titles = getResources().getStringArray(R.array.subgroup_tabs);
        new TabLayoutMediator(binding.tabLayout, binding.viewPager,
                (tab, position) -> tab.setText(titles[position])).attach();
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Up just finishes, which returns to whatever screen opened this one.
        finish();
        return true;
    }

    @Override
    public void onImageClicked(ArrayList<Gallery> gallery, int position, int currentPage,
                               SortType sortType) {
        // Passes the loaded list, the tapped position, the page reached and the sort type on to
        // the details screen.
        WallpaperDetailsActivity.start(this, gallery, position, currentPage, sortType);
    }

    @Override
    public void onCategoryClicked(int id, String name) {
        // Opens a category as a new screen stacked on this one, rather than changing this screen's
        // tabs.
        startActivity(newIntent(this, SortType.CATEGORY_ITEMS, id, name));
    }
}
