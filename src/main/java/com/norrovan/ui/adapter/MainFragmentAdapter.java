/*
 * Supplies a ViewPager2 with five feed pages, each a FeedFragment built for one sort type.
 * Position 0 shows category items, and positions 1 to 4 show new, exclusive, popular and random.
 */
package com.norrovan.ui.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.norrovan.ui.feed.FeedFragment;
import com.norrovan.ui.feed.sorting.SortType;

public class MainFragmentAdapter extends FragmentStateAdapter {

    public MainFragmentAdapter(@NonNull FragmentManager fragmentManager, @NonNull Lifecycle lifecycle) {
        super(fragmentManager, lifecycle);
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        Fragment fragment;

        // Any position outside 0 to 4 falls back to the new feed; getItemCount keeps ViewPager2
        // within that range.
        switch (position) {
            case 1:
                fragment = FeedFragment.getInstance(SortType.NEW);
                break;
            case 2:
                fragment = FeedFragment.getInstance(SortType.EXCLUSIVE);
                break;
            case 3:
                fragment = FeedFragment.getInstance(SortType.POPULAR);
                break;
            case 4:
                fragment = FeedFragment.getInstance(SortType.RANDOM);
                break;
            case 0:
                fragment = FeedFragment.getInstance(SortType.CATEGORY_ITEMS);
                break;
            default:
                fragment = FeedFragment.getInstance(SortType.NEW);
                break;
        }

        return fragment;
    }

    @Override
    public int getItemCount() {
        // Equals the number of positions that createFragment handles by an explicit case.
        return 5;
    }
}
