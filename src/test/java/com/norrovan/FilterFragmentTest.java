/*
 * Drives the filter-editing screen reached from wallpaper details: it opens the screen, picks a
 * filter thumbnail, moves the adjustment sliders and saves, then checks the image the install
 * sheet sets. Both tests start with WallpaperDetailsTest.openFromFeed and end with
 * WallpaperDetailsTest.install. install compares wallpaper ids from before and after a sheet
 * button is pressed, so the sheet must already be open, through save or the set button. Filter
 * values are read from the fragment's private fields by reflection.
 */
package com.norrovan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.SeekBar;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.norrovan.ui.details.WallpaperDetailsActivity;
import com.norrovan.ui.filter.FilterFragment;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import jp.co.cyberagent.android.gpuimage.GPUImageView;

/**
 * The edit screen from details: a filter, the sliders, and setting the result.
 */
public class FilterFragmentTest extends ApiTestBase {
    /**
     * Reads in two reflective steps: first the named filter object held by the fragment, then the
     * named float field on that filter. If a field on either side is renamed, the failure happens
     * here and not in the assertions.
     */
    private static float setting(Fragment filter, String filterField, String settingField) {
        return ReflectionHelpers.<Float>getField(ReflectionHelpers.getField(filter, filterField), settingField);
    }

    /**
     * Taps edit, then waits twice: first for the GPU image view to exist, then for its filtered
     * bitmap. Only then can callers adjust or save without racing the image load. The fragment is
     * looked up by FilterFragment.TAG_FRAGMENT.
     */
    private static Fragment openEditScreen(WallpaperDetailsActivity details) {
        details.findViewById(R.id.edit_button).performClick();
        waitFor("edit screen", () -> details.findViewById(R.id.gpu_image_view) != null);
        GPUImageView image = details.findViewById(R.id.gpu_image_view);
        waitFor("wallpaper", () -> image.getGPUImage().getBitmapWithFilterApplied() != null);
        return details.getSupportFragmentManager().findFragmentByTag(FilterFragment.TAG_FRAGMENT);
    }

    @Test
    public void theEditScreenFiltersAdjustsAndSetsTheWallpaper() {
        WallpaperDetailsActivity details = WallpaperDetailsTest.openFromFeed(0);
        WallpaperDetailsTest.info(details);
        Fragment filter = openEditScreen(details);

        View seekbarLayout = details.findViewById(R.id.seekbar_layout);
        // The slider panel stays hidden until a filter is picked.
        assertTrue(!shown(seekbarLayout));
        waitFor("filters", () -> details.findViewById(R.id.thumbnail) != null);
        // The thumbnail view sits two levels below its list, so the list is reached through the
        // parent's parent; four filter thumbnails are expected.
        RecyclerView thumbnails = (RecyclerView) details.findViewById(R.id.thumbnail).getParent().getParent();
        assertEquals(4, count(thumbnails));
        // Picking position 1 is expected to show the sliders and to load the lookup filter's
        // bitmap at full intensity 1.0.
        thumbnails.getLayoutManager().findViewByPosition(1).findViewById(R.id.thumbnail).performClick();
        assertTrue(shown(seekbarLayout));
        assertNotNull(ReflectionHelpers.getField(ReflectionHelpers.getField(filter, "lookupFilter"), "bitmap"));
        assertEquals(1.0f, setting(filter, "lookupFilter", "intensity"), 0.001f);

        ((TabLayout) details.findViewById(R.id.tabs)).getTabAt(1).select();
        // The sliders exist only once the second tab is selected, so the test waits before
        // touching them.
        waitFor("sliders", () -> details.findViewById(R.id.seekbar_brightness) != null);
        ((SeekBar) details.findViewById(R.id.seekbar_brightness)).setProgress(75);
        ((SeekBar) details.findViewById(R.id.seekbar_contrast)).setProgress(100);
        ((SeekBar) details.findViewById(R.id.seekbar_saturation)).setProgress(0);
        // The fragment maps slider progress to filter values; progress 75, 100 and 0 must give
        // brightness 0.2, contrast 2.0 and saturation 0.0.
        assertEquals(0.2f, setting(filter, "brightnessFilter", "brightness"), 0.001f);
        assertEquals(2.0f, setting(filter, "contrastFilter", "contrast"), 0.001f);
        assertEquals(0.0f, setting(filter, "saturationFilter", "saturation"), 0.001f);

        // With write permission granted, save must open the install sheet that install then
        // drives.
        shadowOf(details.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        shadowOf(details).clickMenuItem(R.id.action_save);
        // The both-screens button must change the home and lock ids; the set image keeps the
        // original's width of 360.
        Bitmap set = WallpaperDetailsTest.install(details, R.id.both_screen_btn, true, true);
        assertEquals(360, set.getWidth());
    }

    /**
     * Android 15, where the storage write permission is never granted. Native graphics, as on a
     * device: legacy graphics decodes a file that is not there.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void saveWithoutTheStoragePermissionSetsTheFilteredImage() {
        WallpaperDetailsActivity details = WallpaperDetailsTest.openFromFeed(0);
        WallpaperDetailsTest.info(details);
        // an image set before leaves nothing for the next save to set
        details.findViewById(R.id.set_button).performClick();
        // The home screen only is set here, so the lock id stays as it was and the later lock-only
        // save has a change to detect.
        WallpaperDetailsTest.install(details, R.id.home_screen_btn, true, false);
        openEditScreen(details);

        shadowOf(details).clickMenuItem(R.id.action_save);
        // A lock-only set must succeed without the permission and without the generic error toast.
        Bitmap set = WallpaperDetailsTest.install(details, R.id.lock_screen_btn, false, true);
        assertEquals(360, set.getWidth());
        assertFalse(ShadowToast.showedToast(details.getString(R.string.wrong_error)));
    }
}
