/*
 * Backs a ViewPager2 with a fixed list of fragments. The count follows the list, so fragments must
 * be added before the pager asks for pages.
 */
package com.norrovan.ui.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages through the fragments given to addFragment, in that order.
 */
public class ViewPager2Adapter extends FragmentStateAdapter {
    /**
     * Order of addition is page order; index 0 is the first page.
     */
    private final List<Fragment> fragments = new ArrayList<>();

    public ViewPager2Adapter(@NonNull FragmentActivity activity) {
        super(activity);
    }

    public void addFragment(Fragment fragment) {
        fragments.add(fragment);
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        // Returns the same instance that was passed to addFragment, not a new one; a position
        // outside the list throws IndexOutOfBoundsException.
        return fragments.get(position);
    }

    @Override
    public int getItemCount() {
        return fragments.size();
    }
}
