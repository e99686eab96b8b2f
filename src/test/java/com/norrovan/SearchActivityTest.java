/*
 * Opens search through the drawer's menu item, builds SearchActivity from the intent that
 * MainActivity started, and types into its field to run queries. Results are counted with results,
 * which ignores null entries. The later-page failure is made by stopping the API mid-list, as in
 * MainActivityTest, and the paging helpers come from there. The queries run in order in one test:
 * a paged match, no match, an empty query, then a tap into details.
 */
package com.norrovan;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norrovan.model.Gallery;
import com.norrovan.ui.adapter.FeedAdapter;
import com.norrovan.ui.details.WallpaperDetailsActivity;
import com.norrovan.ui.main.MainActivity;
import com.norrovan.ui.search.SearchActivity;
import com.google.android.material.navigation.NavigationView;

import org.junit.Test;
import org.robolectric.Robolectric;

/**
 * Search from the drawer, as the user types.
 */
public class SearchActivityTest extends ApiTestBase {
    /**
     * Null entries in the adapter's list are left out, so this can differ from count(list), which
     * counts all items.
     */
    static long results(RecyclerView list) {
        return ((FeedAdapter) list.getAdapter()).getGalleryList().stream().filter(g -> g != null).count();
    }

    @Test
    public void searchListsPagesOfMatchesAndTheirDetails() throws Exception {
        MainActivity main = MainActivityTest.launch();
        ((NavigationView) main.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(R.id.nav_search, 0);
        // Robolectric records the started activity instead of launching it, so SearchActivity is
        // built by hand from that intent.
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(SearchActivity.class.getName(), intent.getComponent().getClassName());
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class, intent).setup().get();
        EditText text = search.findViewById(R.id.search_text);
        TextView title = search.findViewById(R.id.title_error);
        RecyclerView list = search.findViewById(R.id.recycler_view);
        assertEquals("Type what you are looking for", title.getText().toString());

        // 29 wallpapers of the sample catalog are tagged night: a page of 27, then 2
        text.setText("night");
        // 27 is one full page of matches.
        waitFor("first page", () -> results(list) == 27);
        api.stop();
        // With the API stopped, showing the footer makes the page-two request fail.
        MainActivityTest.scrollToEnd(list);
        waitFor("footer retry", () -> {
            View footer = list.getLayoutManager().findViewByPosition(count(list) - 1);
            return footer != null && shown(footer.findViewById(R.id.loadmore_errorlayout));
        });
        api.restart();
        list.getLayoutManager().findViewByPosition(count(list) - 1)
                .findViewById(R.id.loadmore_retry).performClick();
        // 27 from page one plus 2 from page two.
        waitFor("second page", () -> results(list) == 29);

        text.setText("zzz");
        // No match must show the error layout and leave the list with no items at all.
        waitFor("none", () -> shown(search.findViewById(R.id.error_layout)) && count(list) == 0);
        assertEquals("Nothing found", title.getText().toString());
        text.setText("");
        // Clearing the query must bring the prompt back.
        waitFor("prompt", () -> title.getText().toString().equals("Type what you are looking for"));

        text.setText("sea");
        waitFor("sea", () -> results(list) == 5);
        // The item is captured before the tap, so its id can be compared with the details that
        // open.
        Gallery third = ((FeedAdapter) list.getAdapter()).getGalleryList().get(2);
        list.getLayoutManager().findViewByPosition(2).performClick();
        WallpaperDetailsActivity details = WallpaperDetailsTest.open(shadowOf(search).getNextStartedActivity());
        assertEquals(third.getId(), WallpaperDetailsTest.shown(details).getId());
    }
}
