/*
 * Launches MainActivity, switches its ViewPager2 to a tab and waits on that tab's list to check
 * paging, the loading footer, refresh and both error paths. The static helpers launch, page,
 * loadedList and scrollToEnd are also used by the other tests. page must run before loadedList,
 * because the list only exists once the tab's fragment view does. Failures come from stopping the
 * local API with api.stop and are recovered with api.restart before the retry is tapped.
 */
package com.norrovan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.norrovan.ui.adapter.FeedAdapter;
import com.norrovan.ui.main.MainActivity;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The start and feed paging with its states, through the main screen's New tab.
 */
public class MainActivityTest extends ApiTestBase {
    /**
     * ViewPager2 position of the New tab, in the order of the titles checked below.
     */
    private static final int NEW_TAB = 1;
    /**
     * 27 wallpapers a page, and the loading footer.
     */
    private static final int ONE_PAGE = 28;
    /**
     * Two pages of 27 plus the single footer: 27 + 27 + 1.
     */
    private static final int TWO_PAGES = 55;

    /**
     * setup() takes the activity through create, start and resume, so its views exist when this
     * returns.
     */
    static MainActivity launch() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /**
     * Fragments are looked up under the tag "f" plus the position. The wait covers both creating
     * the fragment and inflating its view, since either may still be missing after setCurrentItem.
     */
    static View page(MainActivity activity, int tab) {
        ((ViewPager2) activity.findViewById(R.id.pager)).setCurrentItem(tab, false);
        waitFor("tab " + tab, () -> {
            Fragment fragment = activity.getSupportFragmentManager().findFragmentByTag("f" + tab);
            return fragment != null && fragment.getView() != null;
        });
        return activity.getSupportFragmentManager().findFragmentByTag("f" + tab).getView();
    }

    static RecyclerView loadedList(View page, int items) {
        RecyclerView list = page.findViewById(R.id.recycler_view);
        // Waits for an exact count. A list that passes the target without ever holding exactly
        // that many items times out.
        waitFor(items + " items", () -> count(list) == items);
        return list;
    }

    static void scrollToEnd(RecyclerView list) {
        // Scrolling to the last position brings the footer into view, which is what starts the
        // next page load. The layout wait lets the caller look up views right away.
        list.scrollToPosition(count(list) - 1);
        waitFor("layout", () -> !list.isLayoutRequested());
    }

    @Test
    public void startShowsFiveTabsThatLoadTheirFeeds() {
        MainActivity activity = launch();
        TabLayout tabs = activity.findViewById(R.id.tabs);
        String[] titles = {"Categories", "New", "Exclusive", "Popular", "Random"};
        // 6 categories; 10 exclusive wallpapers and the footer; a page and the footer
        int[] items = {6, ONE_PAGE, 11, ONE_PAGE, ONE_PAGE};
        // the sample catalog's newest and most popular wallpapers
        int[] first = {0, 156, 155, 137, 0};
        assertEquals(5, tabs.getTabCount());
        for (int i = 0; i < 5; i++) {
            assertEquals(titles[i], tabs.getTabAt(i).getText());
            RecyclerView list = loadedList(page(activity, i), items[i]);
            // A zero in first means no id check for that tab (Categories and Random).
            if (first[i] != 0) {
                assertEquals(first[i], ((FeedAdapter) list.getAdapter()).getGalleryList().get(0).getId().intValue());
            }
        }
    }

    @Test
    public void scrollingToTheEndLoadsTheNextPageAndRefreshReloadsTheFirst() {
        View page = page(launch(), NEW_TAB);
        RecyclerView list = loadedList(page, ONE_PAGE);
        // With 27 wallpapers at positions 0 to 26, the footer sits at position 27.
        assertEquals("loading footer", FeedAdapter.LOADING_ITEM_VIEW_TYPE, list.getAdapter().getItemViewType(ONE_PAGE - 1));
        // Position 21 of the first page is a banner ad slot.
        assertEquals("banner slot", FeedAdapter.BANNER_AD_VIEW_TYPE, list.getAdapter().getItemViewType(21));
        List<Integer> insertedAt = new ArrayList<>();
        // Records the start position of every insertion, to check where page two lands.
        list.getAdapter().registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                insertedAt.add(positionStart);
            }
        });
        // Showing the footer starts the load of page two.
        scrollToEnd(list);
        loadedList(page, TWO_PAGES);
        // page 2 where the footer was, then the footer after it
        assertEquals(Arrays.asList(ONE_PAGE - 1, TWO_PAGES - 1), insertedAt);

        SwipeRefreshLayout refresh = page.findViewById(R.id.swipe_refresh_layout);
        // SwipeRefreshLayout keeps its listener in the private field mListener. Calling it
        // directly runs a refresh without a gesture, and the list must return to exactly one page.
        ReflectionHelpers.<SwipeRefreshLayout.OnRefreshListener>getField(refresh, "mListener").onRefresh();
        loadedList(page, ONE_PAGE);
    }

    @Test
    public void scrollingPastTheLastPageLeavesTheListAsItIs() {
        // the 10 exclusive wallpapers and the footer; the API answers 400 for page 2
        View page = page(launch(), 2);
        // Reaching the end drops the footer, leaving exactly the 10 wallpapers.
        scrollToEnd(loadedList(page, 11));
        loadedList(page, 10);
        // The end of the data must not count as an error.
        assertFalse(shown(page.findViewById(R.id.error_layout)));
    }

    @Test
    public void aFailedLaterPageShowsTheFooterRetryThatLoadsItAgain() throws Exception {
        View page = page(launch(), NEW_TAB);
        RecyclerView list = loadedList(page, ONE_PAGE);
        // Stopping the API after page one makes only the page-two request fail.
        api.stop();
        scrollToEnd(list);
        waitFor("footer retry", () -> {
            View footer = list.getLayoutManager().findViewByPosition(count(list) - 1);
            return footer != null && shown(footer.findViewById(R.id.loadmore_errorlayout));
        });
        // The API must be back before retry is tapped, or the retry fails again.
        api.restart();
        list.getLayoutManager().findViewByPosition(count(list) - 1)
                .findViewById(R.id.loadmore_retry).performClick();
        loadedList(page, TWO_PAGES);
    }

    @Test
    public void aFailedFirstPageShowsTheErrorLayoutWhoseRetryReloads() throws Exception {
        // Stopped before launch, so the very first page fails and the full-screen error shows
        // instead of a list.
        api.stop();
        View page = page(launch(), NEW_TAB);
        waitFor("error layout", () -> shown(page.findViewById(R.id.error_layout)));
        String text = ((TextView) page.findViewById(R.id.text_error)).getText().toString();
        // Either of two error strings is accepted for a failed first page.
        assertTrue(text, text.equals(page.getResources().getString(R.string.error_msg_unkown))
                || text.equals(page.getResources().getString(R.string.internet_connection)));
        api.restart();
        page.findViewById(R.id.btn_retry).performClick();
        loadedList(page, ONE_PAGE);
    }
}
