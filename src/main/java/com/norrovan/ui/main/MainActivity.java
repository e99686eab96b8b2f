/*
 * Builds the main screen's layout, tab pager and drawer, and switches between the tabs and a
 * single list in R.id.container by the back stack depth. Picking favorites or history in the
 * drawer pops any open list and pushes a FeedFragment of that sort type. showTabsOrList runs on
 * every back stack change: it hides the tabs while a list is there and restores the app title when
 * none is. Image and category taps from the feeds open the details or subgroup screen.
 */
package com.norrovan.ui.main;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.core.view.GravityCompat;
import androidx.fragment.app.FragmentManager;

import com.norrovan.R;
import com.norrovan.databinding.ActivityMainBinding;
import com.norrovan.databinding.AppBarMainBinding;
import com.norrovan.model.Gallery;
import com.norrovan.ui.adapter.MainFragmentAdapter;
import com.norrovan.ui.base.di.component.AppComponent;
import com.norrovan.ui.base.view.BaseActivity;
import com.norrovan.ui.details.WallpaperDetailsActivity;
import com.norrovan.ui.feed.FeedFragment;
import com.norrovan.ui.feed.sorting.SortType;
import com.norrovan.ui.search.SearchActivity;
import com.norrovan.ui.subgroup.SubgroupActivity;
import com.google.android.material.tabs.TabLayoutMediator;

import java.util.ArrayList;

/**
 * The launcher screen: the five feeds in tabs, and a drawer that opens search, or shows the
 * favorites or history list in place of the tabs until back is pressed.
 */
public class MainActivity extends BaseActivity implements FeedFragment.Callback {
    private ActivityMainBinding binding;

    @Override
    protected void setupComponent(AppComponent appComponent) {
        // Nothing to inject here: each feed injects itself.
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        binding = ActivityMainBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        AppBarMainBinding appBar = binding.appBarMain;
        setSupportActionBar(appBar.toolbar);
        // The toggle puts the drawer icon on the toolbar; syncState matches the icon to the
        // drawer's current state.
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this, binding.drawerLayout,
                appBar.toolbar, R.string.open_drawer, R.string.close_drawer);
        binding.drawerLayout.addDrawerListener(toggle);
        toggle.syncState();

        // The adapter takes the activity's lifecycle, so the feed pages follow it.
        appBar.pager.setAdapter(new MainFragmentAdapter(getSupportFragmentManager(), getLifecycle()));
        String[] titles = getResources().getStringArray(R.array.main_tabs);
        new TabLayoutMediator(appBar.tabs, appBar.pager,
                (tab, position) -> tab.setText(titles[position])).attach();

        binding.navView.setNavigationItemSelectedListener(this::onNavigationItemSelected);
        getSupportFragmentManager().addOnBackStackChangedListener(this::showTabsOrList);
        // Run once by hand, because the listener fires only on later changes.
        showTabsOrList();
    }

    private boolean onNavigationItemSelected(MenuItem item) {
        binding.drawerLayout.closeDrawer(GravityCompat.START);
        // Search opens its own screen and leaves the back stack as it is.
        if (item.getItemId() == R.id.nav_search) {
            startActivity(new Intent(this, SearchActivity.class));
            return true;
        }
        // Any item other than search or favorites shows history.
        SortType type = item.getItemId() == R.id.nav_favorites
                ? SortType.GET_FAVORITES_IMAGES : SortType.GET_HISTORY_IMAGES;
        FragmentManager fragmentManager = getSupportFragmentManager();
        // Pops an open list first, so the stack holds at most one list and back always returns to
        // the tabs.
        fragmentManager.popBackStackImmediate();
        fragmentManager.beginTransaction()
                .replace(R.id.container, FeedFragment.getInstance(type))
                .addToBackStack(null)
                .commit();
        // Set after the pop, whose listener call has just reset the title to the app name.
        setTitle(item.getTitle());
        return true;
    }

    /**
     * The tabs show unless a drawer list is open.
     */
    private void showTabsOrList() {
        // Any back stack entry counts as a list being shown.
        boolean list = getSupportFragmentManager().getBackStackEntryCount() > 0;
        AppBarMainBinding appBar = binding.appBarMain;
        appBar.tabs.setVisibility(list ? View.GONE : View.VISIBLE);
        appBar.pager.setVisibility(list ? View.GONE : View.VISIBLE);
        appBar.container.setVisibility(list ? View.VISIBLE : View.GONE);
        if (!list) setTitle(R.string.app_name);
    }

    @Override
    public void onImageClicked(ArrayList<Gallery> gallery, int position, int currentPage,
                               SortType sortType) {
        // Passes on the feed's list, position, page and sort type, so details can continue the
        // same feed.
        WallpaperDetailsActivity.start(this, gallery, position, currentPage, sortType);
    }

    @Override
    public void onCategoryClicked(int id, String name) {
        // A category opens its subgroup screen by id and name.
        startActivity(SubgroupActivity.newIntent(this, SortType.CATEGORY_ITEMS, id, name));
    }
}
