/*
 * Base class for Robolectric tests that talk to a local wallpaper API. Before each test it starts
 * a fresh API server and points the app at it through a system property, and it stops the server
 * after each test. The static helpers let tests wait on the main looper and check lists and views.
 */
package com.norrovan;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.function.BooleanSupplier;

import wallpaperapi.WallpaperApi;

/**
 * Runs the app against the API stand-in on 127.0.0.1, as the start command does.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class ApiTestBase {
    protected WallpaperApi api;

    @Before
    public void startApi() throws Exception {
        // Port 0 is passed, so the address to use comes from api.url(), not from a fixed port.
        api = WallpaperApi.start(0);
        // Set before any test code runs, so the first request a test makes already goes to this
        // server.
        System.setProperty("wallpapers.url", api.url());
    }

    @After
    public void stopApi() {
        api.stop();
    }

    /**
     * Lets the main looper deliver what the io threads have finished, until the condition holds.
     */
    public static void waitFor(String what, BooleanSupplier condition) {
        // Gives up after 15 seconds; each round runs the main looper's pending tasks, checks the
        // condition, then sleeps 20 ms so io threads can finish.
        long end = System.currentTimeMillis() + 15000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        fail("Timed out waiting for " + what);
    }

    public static int count(RecyclerView list) {
        // A list with no adapter counts as 0 items.
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    public static boolean shown(View view) {
        // A null view counts as not shown; only VISIBLE passes, and parent views are not checked.
        return view != null && view.getVisibility() == View.VISIBLE;
    }
}
