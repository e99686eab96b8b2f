/*
 * Checks that the crop screen opened from details shows the whole wallpaper width and part of its
 * height, and that saving sets exactly that region. It opens the first feed wallpaper's details,
 * taps the crop button, waits for the fragment and the loaded image, forces one draw so the view
 * settles its scale, reads the visible file region, then saves to the lock screen and compares
 * sizes.
 */
package com.norrovan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;

import com.norrovan.ui.crop.CropFragment;
import com.norrovan.ui.details.WallpaperDetailsActivity;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;

import org.junit.Test;

/**
 * The crop screen from details, and setting the region in view.
 */
public class CropFragmentTest extends ApiTestBase {
    @Test
    public void theCropScreenShowsTheWallpaperAndSetsTheRegionInView() {
        // Opens details for the wallpaper at position 0 of the feed.
        WallpaperDetailsActivity details = WallpaperDetailsTest.openFromFeed(0);
        WallpaperDetailsTest.info(details);
        details.findViewById(R.id.crop_button).performClick();
        waitFor("crop screen", () -> details.getSupportFragmentManager()
                .findFragmentByTag(CropFragment.TAG_FRAGMENT) != null
                && details.findViewById(R.id.image_view) != null);
        SubsamplingScaleImageView image = details.findViewById(R.id.image_view);
        // Waits for the image and for the save button to be enabled, since saving needs both.
        waitFor("image", () -> image.hasImage() && details.findViewById(R.id.save_button).isEnabled());
        // The screen is drawn, which is when the view settles its scale.
        image.draw(new Canvas(Bitmap.createBitmap(image.getWidth(), image.getHeight(), Bitmap.Config.ARGB_8888)));
        assertTrue(image.isReady());
        Rect region = new Rect();
        // Fills region with the part of the source image now on screen, in the image's own pixels.
        image.visibleFileRect(region);
        // The view is wider than the wallpaper: its whole width, and part of its height
        assertEquals(image.getSWidth(), region.width());
        assertTrue(region.height() < image.getSHeight());

        details.findViewById(R.id.save_button).performClick();
        Bitmap set = WallpaperDetailsTest.install(details, R.id.lock_screen_btn, false, true);
        // The set wallpaper has the region's size, so the region is cut out without scaling.
        assertEquals(region.width(), set.getWidth());
        assertEquals(region.height(), set.getHeight());
    }
}
