/*
 * Starts a WallpaperApi, writes its address to the wallpapers.url system property, launches
 * MainActivity and waits for the New tab and then the Categories tab to load. For each tab it
 * prints what the list holds, then the screen title and tab titles. It then draws the decor view
 * into a bitmap and saves target/screenshot-main.png. The Robolectric config fixes the screen at
 * 411 by 891 dp at xxhdpi, which sets the screenshot's size.
 */
package com.norrovan;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.norrovan.model.Category;
import com.norrovan.model.Gallery;
import com.norrovan.ui.adapter.FeedAdapter;
import com.norrovan.ui.main.MainActivity;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import wallpaperapi.WallpaperApi;

/**
 * The start command (README): serves the sample catalog from the API stand-in on 127.0.0.1,
 * launches the app's MainActivity under Robolectric, lets the first tabs load, prints what the
 * screen shows and writes target/screenshot-main.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
public class StartApp {
    @Test
    public void start() throws Exception {
        // The port comes from the wallpapers.port system property, or 0 when the property is
        // unset.
        WallpaperApi api = WallpaperApi.start(Integer.getInteger("wallpapers.port", 0));
        // The property is written before the activity is built, so anything that reads it at
        // startup already sees the address.
        System.setProperty("wallpapers.url", api.url());
        System.out.println("API stand-in at " + api.url());
        MainActivity activity = MainActivityTest.launch();
        TabLayout tabs = activity.findViewById(R.id.tabs);
        ViewPager2 pager = activity.findViewById(R.id.pager);
        // Visits tab 1 and then tab 0, so the pager ends on the first tab, which is the one
        // reported and drawn.
        for (int page = 1; page >= 0; page--) {
            RecyclerView list = MainActivityTest.page(activity, page).findViewById(R.id.recycler_view);
            ApiTestBase.waitFor("tab " + page, () -> ApiTestBase.count(list) > 0);
            FeedAdapter adapter = (FeedAdapter) list.getAdapter();
            StringBuilder items = new StringBuilder();
            // Categories print by name and wallpapers by #id; any other entry, such as a null,
            // adds nothing.
            for (Object item : adapter.getGalleryList()) {
                if (item instanceof Category) items.append(' ').append(((Category) item).getName());
                else if (item instanceof Gallery) items.append(" #").append(((Gallery) item).getId());
            }
            System.out.println("Tab " + tabs.getTabAt(page).getText() + ":" + items);
        }
        StringBuilder titles = new StringBuilder();
        for (int i = 0; i < tabs.getTabCount(); i++) titles.append(" [").append(tabs.getTabAt(i).getText()).append(']');
        System.out.println("Screen: " + activity.getTitle() + ", tabs" + titles
                + ", showing " + tabs.getTabAt(pager.getCurrentItem()).getText());
        // Let the images arrive and their cross-fades, which start at the first draw, finish.
        Thread.sleep(1000);
        View root = activity.getWindow().getDecorView();
        // The bitmap matches the decor view's laid-out size.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        // Each round idles the main looper for a second before drawing. The first draw starts the
        // fades, and the second captures them after they have advanced.
        for (int i = 0; i < 2; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            root.draw(new Canvas(bitmap));
        }
        File file = new File("target/screenshot-main.png");
        // try-with-resources closes the file even if compress throws. PNG is lossless, so the
        // quality argument of 100 has no effect.
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: " + file.getAbsolutePath());
        api.stop();
    }
}
