/*
 * Supplies the three pages of a ViewPager2, each a FeedFragment for the same id in new, popular or
 * random order. The sort type given to the constructor chooses the set: TAG_ITEMS picks the tag
 * variants, and any other value, null included, picks the category variants.
 */
package com.norrovan.ui.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.norrovan.ui.feed.FeedFragment;
import com.norrovan.ui.feed.sorting.SortType;

public class SubgroupFragmentAdapter extends FragmentStateAdapter {

    private final SortType sortType;
    private final int id;

    private final SortType[] tagTypes = {
            SortType.GET_TAG_NEW,
            SortType.GET_TAG_POPULAR,
            SortType.GET_TAG_RANDOM
    };

    private final SortType[] categoryTypes = {
            SortType.GET_CATEGORY_NEW,
            SortType.GET_CATEGORY_POPULAR,
            SortType.GET_CATEGORY_RANDOM
    };

    public SubgroupFragmentAdapter(FragmentManager fm, Lifecycle lifecycle, SortType sortType, int id) {
        super(fm, lifecycle);
        this.sortType = sortType;
        this.id = id;
    }

    /**
     * Position indexes the chosen array, so only 0 to 2 are valid; for example, position 1 with
     * TAG_ITEMS gives GET_TAG_POPULAR.
     */
    @Override
    public Fragment createFragment(int position) {
        if(sortType != null && sortType == SortType.TAG_ITEMS)
            return FeedFragment.getInstance(id, tagTypes[position]);
        else
            return FeedFragment.getInstance(id, categoryTypes[position]);
    }

    /**
     * Matches the length of both sort arrays, so createFragment never indexes past them.
     */
    @Override
    public int getItemCount() {
        return 3;
    }

}
