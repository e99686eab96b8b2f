/*
 * Tests the drawer's Favorites and History lists. Each test first acts in the details screen
 * opened from the feed, then opens a fresh main screen, picks the drawer entry and reads the
 * wallpaper ids in list order from its adapter. The clear helper clicks the clear menu item and,
 * when the list has items, confirms the dialog and waits for the empty screen; on an empty list no
 * dialog is expected and the test checks the toast instead.
 */
package com.norrovan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.norrovan.model.Gallery;
import com.norrovan.ui.adapter.FeedAdapter;
import com.norrovan.ui.details.WallpaperDetailsActivity;
import com.norrovan.ui.main.MainActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/**
 * The drawer's Favorites and History lists, filled from the details screen.
 */
public class FavoritesAndHistoryTest extends ApiTestBase {
    /**
     * Opens the drawer entry in the main screen and returns its list once it has settled.
     */
    static View drawerList(int entry) {
        // Launches a new main screen on each call.
        MainActivity main = MainActivityTest.launch();
        ((com.google.android.material.navigation.NavigationView) main.findViewById(R.id.nav_view))
                .getMenu().performIdentifierAction(entry, 0);
        // The list is ready once the container holds a fragment whose view exists.
        waitFor("list", () -> main.getSupportFragmentManager().findFragmentById(R.id.container) != null
                && main.getSupportFragmentManager().findFragmentById(R.id.container).getView() != null);
        assertTrue(shown(main.findViewById(R.id.container)));
        return main.getSupportFragmentManager().findFragmentById(R.id.container).getView();
    }

    static List<Integer> ids(View list) {
        List<Integer> ids = new ArrayList<>();
        RecyclerView recycler = list.findViewById(R.id.recycler_view);
        // Reads the adapter's own list, so the ids come in the order shown; the adapter must be a
        // FeedAdapter.
        for (Gallery gallery : ((FeedAdapter) recycler.getAdapter()).getGalleryList()) ids.add(gallery.getId());
        return ids;
    }

    static void clear(View list, boolean empty) {
        MainActivity main = (MainActivity) list.getContext();
        // The same menu item clears whichever list is shown.
        shadowOf(main).clickMenuItem(R.id.history_clear);
        // With empty set, no dialog is expected, so this returns right after the click.
        if (empty) return;
        waitFor("confirmation", () -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Cleared once the empty-state layout is visible.
        waitFor("cleared", () -> shown(list.findViewById(R.id.error_layout)));
    }

    @Test
    public void favoritesListsTheFavoritedNewestFirstAndClears() throws Exception {
        WallpaperDetailsActivity details = WallpaperDetailsTest.openFromFeed(0);
        Button favorite = details.findViewById(R.id.favorite_button);
        // Waits until the button's state has loaded, so the click favourites rather than
        // unfavourites.
        waitFor("state", () -> favorite.getText().toString().equals("Favorite"));
        favorite.performClick();
        assertEquals("Unfavorite", favorite.getText().toString());
        // Spaces the actions in time so the newest-first order between them is settled.
        Thread.sleep(5);
        ((ViewPager2) details.findViewById(R.id.pager)).setCurrentItem(1, false);
        waitFor("second", () -> favorite.getText().toString().equals("Favorite"));
        favorite.performClick();
        Thread.sleep(5);
        ((ViewPager2) details.findViewById(R.id.pager)).setCurrentItem(2, false);
        waitFor("third", () -> favorite.getText().toString().equals("Favorite"));
        // Favourited and then unfavourited at once, so this third wallpaper must not be listed.
        favorite.performClick();
        favorite.performClick();
        assertEquals("unfavorited again", "Favorite", favorite.getText().toString());

        View favorites = drawerList(R.id.nav_favorites);
        // New's first two, #156 and #160, the later one first
        waitFor("favorites", () -> ids(favorites).equals(List.of(160, 156)));

        clear(favorites, false);
        assertEquals(0, ids(favorites).size());
        assertEquals("No favorites yet", ((TextView) favorites.findViewById(R.id.title_error)).getText().toString());
        // Clearing the now empty list shows a toast instead of a dialog.
        clear(favorites, true);
        assertTrue(ShadowToast.showedToast("No favorites yet"));
    }

    @Test
    public void historyListsTheViewedNewestFirstAndClears() throws Exception {
        WallpaperDetailsActivity details = WallpaperDetailsTest.openFromFeed(0);
        // info is called on the first and third pages only; the second, skipped by the jump, must
        // not be listed.
        WallpaperDetailsTest.info(details);
        Thread.sleep(5);
        ((ViewPager2) details.findViewById(R.id.pager)).setCurrentItem(2, false);
        WallpaperDetailsTest.info(details);

        View history = drawerList(R.id.nav_history);
        // New's first and third, #156 and #159, the later one first
        waitFor("history", () -> ids(history).equals(List.of(159, 156)));
        clear(history, false);
        assertEquals("History is empty", ((TextView) history.findViewById(R.id.title_error)).getText().toString());

        MainActivity main = (MainActivity) history.getContext();
        // Back from a drawer list returns to the tabs: the pager is shown again and the container
        // is hidden.
        main.onBackPressed();
        waitFor("tabs", () -> shown(main.findViewById(R.id.pager)) && !shown(main.findViewById(R.id.container)));
    }
}
