/*
 * Opens WallpaperDetailsActivity from the New feed, from similar wallpapers or with a hand-made
 * list, and checks the header, paging, similar wallpapers and wallpaper setting. The static
 * helpers chain together: openFromFeed launches the main screen and calls tap, tap calls open,
 * info waits for the header, and shown reads the current wallpaper from the list saved through
 * PreferenceHelper. install checks which screens got a new image, and FilterFragmentTest reuses
 * it. Failures are made by stopping the API, and recovery by restarting it before a retry.
 */
package com.norrovan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.WallpaperManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.norrovan.model.Gallery;
import com.norrovan.model.HistoryRealmObject;
import com.norrovan.model.Pic;
import com.norrovan.ui.adapter.FeedAdapter;
import com.norrovan.ui.details.WallpaperDetailsActivity;
import com.norrovan.ui.details.WallpaperDetailsFragment;
import com.norrovan.ui.feed.sorting.SortType;
import com.norrovan.ui.main.MainActivity;
import com.norrovan.ui.subgroup.SubgroupActivity;
import com.norrovan.views.ratedialog.PreferenceHelper;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;

import io.realm.Realm;

/**
 * Details opened from a feed, its header links, paging, similar wallpapers and
 * setting the wallpaper.
 */
public class WallpaperDetailsTest extends ApiTestBase {
    /**
     * Taps the wallpaper at position in the New tab and opens the details it asks for.
     */
    static WallpaperDetailsActivity openFromFeed(int position) {
        // 28 is one page of 27 wallpapers plus the footer.
        MainActivity main = MainActivityTest.launch();
        return tap(main, MainActivityTest.loadedList(MainActivityTest.page(main, 1), 28), position);
    }

    static WallpaperDetailsActivity tap(MainActivity main, RecyclerView list, int position) {
        // RecyclerView only lays out items near the visible range, so the position is scrolled
        // into view before findViewByPosition can return it.
        list.scrollToPosition(position);
        waitFor("layout", () -> list.getLayoutManager().findViewByPosition(position) != null);
        list.getLayoutManager().findViewByPosition(position).performClick();
        // getNextStartedActivity takes the recorded intent, so each tap must be read exactly once.
        return open(shadowOf(main).getNextStartedActivity());
    }

    static WallpaperDetailsActivity open(Intent intent) {
        // Checks the target class before building, so a wrong intent fails here and not inside
        // buildActivity.
        assertEquals(WallpaperDetailsActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(WallpaperDetailsActivity.class, intent).setup().get();
    }

    /**
     * Waits until three things hold: more than one item (the header and at least one similar
     * wallpaper), the header's picture data is loaded, and the header view is laid out.
     */
    static RecyclerView info(WallpaperDetailsActivity details) {
        RecyclerView info = details.findViewById(R.id.recycler_view);
        waitFor("header and similar", () -> count(info) > 1
                && ((FeedAdapter) info.getAdapter()).getGalleryList().get(0).getPicData() != null
                && info.getLayoutManager().findViewByPosition(0) != null);
        return info;
    }

    static Gallery shown(WallpaperDetailsActivity details) {
        ViewPager2 pager = details.findViewById(R.id.pager);
        // The wallpaper list is read back from the JSON saved through PreferenceHelper and indexed
        // by the pager's position. This relies on the saved list being in pager order.
        ArrayList<Gallery> list = new Gson().fromJson(PreferenceHelper.getWallpapersArray(details),
                new TypeToken<ArrayList<Gallery>>() {}.getType());
        return list.get(pager.getCurrentItem());
    }

    @Test
    public void aFeedTapOpensDetailsAtThatWallpaperWithItsInfoAndSimilarOnes() {
        WallpaperDetailsActivity details = openFromFeed(4);
        // The pager opens at the tapped position.
        assertEquals(4, ((ViewPager2) details.findViewById(R.id.pager)).getCurrentItem());
        Gallery gallery = shown(details);
        View header = info(details).getLayoutManager().findViewByPosition(0);
        // #157 in the sample catalog: Cities, by Li Wei on 2025-12-01, CC0, street and minimal
        assertEquals(157, gallery.getId().intValue());
        assertEquals("Cities", ((TextView) header.findViewById(R.id.category_text)).getText().toString());
        // The published text holds the author's name followed by the formatted date.
        assertEquals("Li Wei, Dec, 1, 2025", ((TextView) header.findViewById(R.id.published_text)).getText().toString());
        assertEquals("License: CC0", ((TextView) header.findViewById(R.id.license_text)).getText().toString());
        // One child per tag, and #157 has two tags.
        assertEquals(2, ((ViewGroup) header.findViewById(R.id.linear)).getChildCount());
        // The history entry is written to Realm after the details open, so the test waits for it.
        waitFor("history", () -> Realm.getDefaultInstance().where(HistoryRealmObject.class)
                .equalTo("id", 157).findFirst() != null);
    }

    @Test
    public void aLicenseWithoutTheAuthorsPageLinksNowhere() {
        // #158: CC0, and no author's page
        WallpaperDetailsActivity details = openFromFeed(3);
        View header = info(details).getLayoutManager().findViewByPosition(0);
        assertEquals("License: CC0", ((TextView) header.findViewById(R.id.license_text)).getText().toString());
        // Makes Robolectric throw when an activity intent resolves to nothing. The null below
        // therefore shows that the tap started no activity at all.
        shadowOf(details.getApplication()).checkActivities(true);
        header.findViewById(R.id.published_text).performClick();
        assertNull(shadowOf(details).getNextStartedActivity());
    }

    @Test
    public void theLastWallpaperLoadsTheNextPageOfTheFeed() {
        // Position 26 is the last wallpaper of the first page. The pager must grow to 54, which is
        // two pages of 27.
        WallpaperDetailsActivity details = openFromFeed(26);
        ViewPager2 pager = details.findViewById(R.id.pager);
        assertEquals(26, pager.getCurrentItem());
        waitFor("next page", () -> pager.getAdapter().getItemCount() == 54);
    }

    @Test
    public void detailsOpenedFromTheFeedsSecondPageAppendsTheThird() {
        MainActivity main = MainActivityTest.launch();
        View page = MainActivityTest.page(main, 1);
        MainActivityTest.scrollToEnd(MainActivityTest.loadedList(page, 28));
        // In the 55-item list, positions 0 to 53 are wallpapers and 54 is the footer, so 53 is the
        // last wallpaper of page two.
        WallpaperDetailsActivity details = tap(main, MainActivityTest.loadedList(page, 55), 53);
        ViewPager2 pager = details.findViewById(R.id.pager);
        // More than 54 and not an exact count, because the third page is partial.
        waitFor("next page", () -> pager.getAdapter().getItemCount() > 54);
        // the catalog's last 6 wallpapers, none of them shown before
        List<Gallery> wallpapers = ReflectionHelpers.getField(details.getSupportFragmentManager()
                .findFragmentByTag(WallpaperDetailsFragment.TAG_FRAGMENT), "wallpapers");
        // 60 distinct ids in a list of 60 means the appended page added no duplicates.
        assertEquals(60, wallpapers.stream().map(Gallery::getId).distinct().count());
        assertEquals(60, wallpapers.size());
    }

    @Test
    public void quickSwipesShowOnlyTheShownWallpapersHeaderAndSimilarOnes() {
        WallpaperDetailsActivity details = openFromFeed(4);
        RecyclerView info = info(details);
        ViewPager2 pager = details.findViewById(R.id.pager);
        // Two swipes with no wait between them. Only the last, position 6, may fill the header and
        // similar list.
        pager.setCurrentItem(5, false);
        pager.setCurrentItem(6, false);
        // #151 has 23 similar wallpapers in the sample catalog; #152 has 35
        List<Gallery> items = ((FeedAdapter) info.getAdapter()).getGalleryList();
        // 23 is the similar count for #151, the wallpaper at position 6.
        waitFor("header and similar", () -> similar(info) == 23 && items.get(0).getPicData() != null);
        // Exactly one entry has picture data: the header. No header from the skipped swipe may be
        // left behind.
        assertEquals(1, items.stream().filter(g -> g != null && g.getPicData() != null).count());
        Pic.PicData header = items.get(0).getPicData();
        // The header's original URL must point at #151.
        assertTrue(header.getOriginal(), header.getOriginal().contains("/151/"));
    }

    @Test
    public void aSimilarWallpapersTapOpensItsDetails() {
        WallpaperDetailsActivity details = openFromFeed(0);
        RecyclerView info = info(details);
        // Position 0 is the header, so position 1 is the first similar wallpaper.
        Gallery first = ((FeedAdapter) info.getAdapter()).getGalleryList().get(1);
        info.scrollToPosition(1);
        waitFor("layout", () -> info.getLayoutManager().findViewByPosition(1) != null);
        info.getLayoutManager().findViewByPosition(1).performClick();

        WallpaperDetailsActivity similar = open(shadowOf(details).getNextStartedActivity());
        assertEquals(first.getId(), shown(similar).getId());
        info(similar);
    }

    /**
     * Counts similar wallpapers only: non-null entries without picture data. The header is the one
     * entry that carries picture data.
     */
    static long similar(RecyclerView info) {
        return ((FeedAdapter) info.getAdapter()).getGalleryList().stream()
                .filter(g -> g != null && g.getPicData() == null).count();
    }

    @Test
    public void similarWallpapersPageWithFooterRetryAndTheNextWallpapersStartAtTheirFirstPage()
            throws Exception {
        // #158 has 28 similar wallpapers in the sample catalog, #157 has 19
        WallpaperDetailsActivity details = openFromFeed(3);
        RecyclerView info = info(details);
        // 27 of the 28 similar wallpapers fit on the first page.
        waitFor("first page", () -> similar(info) == 27);
        api.stop();
        // With the API stopped, showing the footer makes the second similar page fail.
        MainActivityTest.scrollToEnd(info);
        waitFor("footer retry", () -> {
            View footer = info.getLayoutManager().findViewByPosition(count(info) - 1);
            return footer != null && shown(footer.findViewById(R.id.loadmore_errorlayout));
        });
        api.restart();
        info.getLayoutManager().findViewByPosition(count(info) - 1)
                .findViewById(R.id.loadmore_retry).performClick();
        // The retry brings the 28th.
        waitFor("second page", () -> similar(info) == 28);

        ((ViewPager2) details.findViewById(R.id.pager)).setCurrentItem(4, false);
        // Moving to position 4 (#157) must restart similar paging from its first page, giving 19
        // and not 28 plus more.
        waitFor("next wallpaper's similar", () -> similar(info) == 19);
    }

    @Test
    public void theHeadersTagAndCategoryOpenTheirSubgroups() {
        View header = info(openFromFeed(4)).getLayoutManager().findViewByPosition(0);
        ViewGroup tags = header.findViewById(R.id.linear);
        // The tag's text is kept to compare with the NAME extra of the intent the tap starts.
        String tag = ((TextView) tags.getChildAt(0)).getText().toString();
        tags.getChildAt(0).performClick();
        Intent intent = shadowOf((Activity) header.getContext()).getNextStartedActivity();
        assertEquals(SubgroupActivity.class.getName(), intent.getComponent().getClassName());
        // The subgroup intent carries its sort type, name and id under TYPE, NAME and ID.
        assertEquals(SortType.TAG_ITEMS, intent.getSerializableExtra("TYPE"));
        assertEquals(tag, intent.getStringExtra("NAME"));
        // the catalog's tag ids: street is 7
        assertEquals(7, intent.getIntExtra("ID", 0));

        // the tag's 16 wallpapers, and the loading footer
        MainActivityTest.loadedList(SubgroupActivityTest.firstPage(SubgroupActivityTest.launch(intent)), 17);

        // The category text opens the category subgroup, here id 2.
        header.findViewById(R.id.category_text).performClick();
        intent = shadowOf((Activity) header.getContext()).getNextStartedActivity();
        assertEquals(SortType.CATEGORY_ITEMS, intent.getSerializableExtra("TYPE"));
        assertEquals(2, intent.getIntExtra("ID", 0));
    }

    @Test
    public void aWallpaperTheApiDoesNotKnowShowsTheBareHeaderAndTheError() {
        // Id 999 is a wallpaper the API does not know; the list is handed straight to
        // WallpaperDetailsActivity.start at position 0.
        Gallery unknown = new Gallery();
        unknown.setId(999);
        ArrayList<Gallery> list = new ArrayList<>();
        list.add(unknown);
        MainActivity main = MainActivityTest.launch();
        WallpaperDetailsActivity.start(main, list, 0, 1, SortType.NEW);
        WallpaperDetailsActivity details = open(shadowOf(main).getNextStartedActivity());
        RecyclerView info = details.findViewById(R.id.recycler_view);
        // The wait needs the error layout plus a single header item. The header falls back to the
        // category "Other".
        waitFor("error", () -> shown(details.findViewById(R.id.error_layout)) && count(info) == 1
                && info.getLayoutManager().findViewByPosition(0) != null);
        View header = info.getLayoutManager().findViewByPosition(0);
        assertEquals("Other", ((TextView) header.findViewById(R.id.category_text)).getText().toString());
    }

    /**
     * Picks screens in the install sheet and waits until exactly those screens got a new image.
     */
    static Bitmap install(WallpaperDetailsActivity details, int button, boolean home, boolean lock) {
        // The ids are recorded before the click. The wait watches the home id when home is
        // requested and otherwise the lock id, and then both ids are checked against the request.
        // For example, a lock-only call waits on FLAG_LOCK and then requires the home id to stay
        // unchanged. The bitmap returned is from the screen that was waited on.
        WallpaperManager manager = WallpaperManager.getInstance(details);
        int homeId = manager.getWallpaperId(WallpaperManager.FLAG_SYSTEM);
        int lockId = manager.getWallpaperId(WallpaperManager.FLAG_LOCK);
        ShadowDialog.getLatestDialog().findViewById(button).performClick();
        waitFor("wallpaper set", () -> manager.getWallpaperId(home ? WallpaperManager.FLAG_SYSTEM
                : WallpaperManager.FLAG_LOCK) != (home ? homeId : lockId));
        assertEquals(home, manager.getWallpaperId(WallpaperManager.FLAG_SYSTEM) != homeId);
        assertEquals(lock, manager.getWallpaperId(WallpaperManager.FLAG_LOCK) != lockId);
        return shadowOf(manager).getBitmap(home ? WallpaperManager.FLAG_SYSTEM : WallpaperManager.FLAG_LOCK);
    }

    @Test
    public void theInstallSheetSetsTheWallpaperOnTheChosenScreens() {
        WallpaperDetailsActivity details = openFromFeed(0);
        info(details);
        int[] buttons = {R.id.home_screen_btn, R.id.lock_screen_btn, R.id.both_screen_btn};
        // which = 0 sets home only, 1 sets lock only, and 2 sets both, as derived by which != 1
        // for home and which != 0 for lock.
        for (int which = 0; which < 3; which++) {
            // The install sheet closes after each choice, so it is reopened every round.
            details.findViewById(R.id.set_button).performClick();
            Bitmap set = install(details, buttons[which], which != 1, which != 0);
            // the original, 360 x 640
            assertEquals(360, set.getWidth());
            assertEquals(640, set.getHeight());
        }
        // At least one of the three sets must have shown the success toast.
        assertTrue(ShadowToast.showedToast("Wallpaper set"));
    }
}
