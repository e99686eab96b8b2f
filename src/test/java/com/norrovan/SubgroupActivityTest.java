/*
 * Opens SubgroupActivity two ways: from a tap on the Categories tab of MainActivity, and from an
 * intent built directly with SubgroupActivity.newIntent. It waits for the first tab's fragment
 * view and checks the title, the tabs and the item count or empty state. The launch and firstPage
 * helpers are also used by WallpaperDetailsTest.
 */
package com.norrovan;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norrovan.ui.feed.sorting.SortType;
import com.norrovan.ui.main.MainActivity;
import com.norrovan.ui.subgroup.SubgroupActivity;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * The categories tab, a category's subgroup with its three tabs, and an empty category.
 */
public class SubgroupActivityTest extends ApiTestBase {
    /**
     * setup() runs the full create-to-resume sequence on the given intent.
     */
    static SubgroupActivity launch(Intent intent) {
        return Robolectric.buildActivity(SubgroupActivity.class, intent).setup().get();
    }

    /**
     * The first tab's fragment is tagged "f0". The wait covers both the fragment and its view,
     * because the view arrives after the fragment is added.
     */
    static View firstPage(SubgroupActivity activity) {
        waitFor("first tab", () -> activity.getSupportFragmentManager().findFragmentByTag("f0") != null
                && activity.getSupportFragmentManager().findFragmentByTag("f0").getView() != null);
        return activity.getSupportFragmentManager().findFragmentByTag("f0").getView();
    }

    @Test
    public void aCategoryTapOpensItsWallpapersInThreeTabs() {
        MainActivity main = MainActivityTest.launch();
        RecyclerView categories = MainActivityTest.loadedList(MainActivityTest.page(main, 0), 6);
        // The categories appear in two columns.
        assertEquals(2, ((GridLayoutManager) categories.getLayoutManager()).getSpanCount());
        // Position 0 is the Nature category, as the title check below confirms.
        categories.getLayoutManager().findViewByPosition(0).performClick();

        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(SubgroupActivity.class.getName(), intent.getComponent().getClassName());
        SubgroupActivity subgroup = launch(intent);
        assertEquals("Nature", subgroup.getTitle().toString());
        TabLayout tabs = subgroup.findViewById(R.id.tab_layout);
        assertEquals(3, tabs.getTabCount());
        // The third tab is the Random sort.
        assertEquals("Random", tabs.getTabAt(2).getText());
        // The catalog's 12 nature wallpapers, and the loading footer
        MainActivityTest.loadedList(firstPage(subgroup), 13);
    }

    @Test
    public void anEmptyPageShowsNothingFound() {
        // Built directly rather than from a tap: a category with id 6, under the name given, for
        // which the catalog returns no wallpapers.
        Intent intent = SubgroupActivity.newIntent(RuntimeEnvironment.getApplication(),
                SortType.CATEGORY_ITEMS, 6, "Abstract");
        View page = firstPage(launch(intent));
        waitFor("empty state", () -> shown(page.findViewById(R.id.error_layout)));
        assertEquals("Nothing found", ((TextView) page.findViewById(R.id.text_error)).getText().toString());
        // An empty result shows no footer either.
        assertEquals(0, count(page.findViewById(R.id.recycler_view)));
    }
}
