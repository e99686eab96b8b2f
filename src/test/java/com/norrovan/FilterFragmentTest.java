package com.norrovan;

import static org.junit.Assert.assertEquals;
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
import org.robolectric.util.ReflectionHelpers;

import jp.co.cyberagent.android.gpuimage.GPUImageView;

/**
 * J11: the edit screen from details: a filter, the sliders, and setting the result.
 */
public class FilterFragmentTest extends ApiTestBase {
    private static float setting(Fragment filter, String filterField, String settingField) {
        return ReflectionHelpers.<Float>getField(ReflectionHelpers.getField(filter, filterField), settingField);
    }

    @Test
    public void theEditScreenFiltersAdjustsAndSetsTheWallpaper() {
        WallpaperDetailsActivity details = WallpaperDetailsTest.openFromFeed(0);
        WallpaperDetailsTest.info(details);
        details.findViewById(R.id.edit_button).performClick();
        waitFor("edit screen", () -> details.findViewById(R.id.gpu_image_view) != null);
        Fragment filter = details.getSupportFragmentManager().findFragmentByTag(FilterFragment.TAG_FRAGMENT);
        GPUImageView image = details.findViewById(R.id.gpu_image_view);
        waitFor("wallpaper", () -> image.getGPUImage().getBitmapWithFilterApplied() != null);

        View seekbarLayout = details.findViewById(R.id.seekbar_layout);
        assertTrue(!shown(seekbarLayout));
        waitFor("filters", () -> details.findViewById(R.id.thumbnail) != null);
        RecyclerView thumbnails = (RecyclerView) details.findViewById(R.id.thumbnail).getParent().getParent();
        assertEquals(4, count(thumbnails));
        thumbnails.getLayoutManager().findViewByPosition(1).findViewById(R.id.thumbnail).performClick();
        assertTrue(shown(seekbarLayout));
        assertNotNull(ReflectionHelpers.getField(ReflectionHelpers.getField(filter, "lookupFilter"), "bitmap"));
        assertEquals(1.0f, setting(filter, "lookupFilter", "intensity"), 0.001f);

        ((TabLayout) details.findViewById(R.id.tabs)).getTabAt(1).select();
        waitFor("sliders", () -> details.findViewById(R.id.seekbar_brightness) != null);
        ((SeekBar) details.findViewById(R.id.seekbar_brightness)).setProgress(75);
        ((SeekBar) details.findViewById(R.id.seekbar_contrast)).setProgress(100);
        ((SeekBar) details.findViewById(R.id.seekbar_saturation)).setProgress(0);
        assertEquals(0.2f, setting(filter, "brightnessFilter", "brightness"), 0.001f);
        assertEquals(2.0f, setting(filter, "contrastFilter", "contrast"), 0.001f);
        assertEquals(0.0f, setting(filter, "saturationFilter", "saturation"), 0.001f);

        shadowOf(details.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        shadowOf(details).clickMenuItem(R.id.action_save);
        Bitmap set = WallpaperDetailsTest.install(details, R.id.both_screen_btn, true, true);
        assertEquals(360, set.getWidth());
    }
}
