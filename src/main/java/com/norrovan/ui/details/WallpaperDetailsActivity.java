/*
 * Hosts the wallpaper details flow. start stores the tapped list as JSON in the preferences and
 * passes position, page and sort type as extras; init reads the list back and adds the details
 * fragment on a fresh launch. Setting a wallpaper takes two calls across fragments. itemClicked
 * records the chosen screens and asks the fragment under the tag to save its image. That fragment
 * writes the image with writeBitmap and calls back setWallpaper, which reads the file, deletes it
 * and applies it through WallpaperManager. The screens field carries the choice between those two
 * calls.
 */
package com.norrovan.ui.details;

import android.app.WallpaperManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.norrovan.R;
import com.norrovan.databinding.ActivityWallpaperDetailsBinding;
import com.norrovan.model.Gallery;
import com.norrovan.ui.base.di.component.AppComponent;
import com.norrovan.ui.base.view.BaseActivity;
import com.norrovan.ui.crop.CropFragment;
import com.norrovan.ui.feed.sorting.SortType;
import com.norrovan.ui.filter.FilterFragment;
import com.norrovan.views.ratedialog.PreferenceHelper;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;

/**
 * Shows a list of wallpapers one at a time from the tapped one, and sets a wallpaper, cropped or
 * filtered or as it is, on the screens the user picks.
 */
public class WallpaperDetailsActivity extends BaseActivity implements WallpaperDetailsFragment.Callback {
    /**
     * Extras keys that start writes and init reads back.
     */
    private static final String ARG_POSITION = "POSITION";
    private static final String ARG_PAGE = "PAGE";
    private static final String ARG_TYPE_OPERATION = "TYPE";
    private ActivityWallpaperDetailsBinding binding;
    /**
     * The screens to set the next image on: 0 home, 1 lock, 2 both.
     */
    private int screens;

    /**
     * Opens the list at position; the list goes through the preferences, as SearchActivity does.
     */
    public static void start(Context context, ArrayList<Gallery> wallpapers, int position, int page,
                             SortType type) {
        PreferenceHelper.setWallpapersArray(context, new Gson().toJson(wallpapers));
        Bundle bundle = new Bundle();
        bundle.putInt(ARG_POSITION, position);
        bundle.putInt(ARG_PAGE, page);
        // SortType goes in as a Serializable, so init casts it back.
        bundle.putSerializable(ARG_TYPE_OPERATION, type);
        context.startActivity(new Intent(context, WallpaperDetailsActivity.class).putExtras(bundle));
    }

    /**
     * Where details, crop and filter leave the image to be set; FilterFragment writes it here.
     */
    public static File savedBitmapFile(Context context) {
        // One fixed name in the external cache dir, so each save overwrites the last one.
        return new File(context.getExternalCacheDir(), "savedBitmap.jpg");
    }

    public static void writeBitmap(Context context, Bitmap bitmap) throws IOException {
        try (FileOutputStream out = new FileOutputStream(savedBitmapFile(context))) {
            // JPEG at quality 100. The try-with-resources closes the stream even when compress or
            // the write fails, and the IOException goes on to the caller.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        }
    }

    @Override
    protected void setupComponent(AppComponent appComponent) {
        // Nothing to inject here: the fragments inject themselves.
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        binding = ActivityWallpaperDetailsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setSupportActionBar(binding.toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setTitle("");
        // The edit screen titles the toolbar; the others show none.
        getSupportFragmentManager().addOnBackStackChangedListener(() -> getSupportActionBar().setTitle(""));
        // On a restore the fragment manager brings back the details fragment with its own
        // arguments, so the list is neither read nor added again.
        if (savedInstanceState != null) return;

        ArrayList<Gallery> wallpapers = new Gson().fromJson(PreferenceHelper.getWallpapersArray(this),
                new TypeToken<ArrayList<Gallery>>() {}.getType());
        // The lists hand on their loading footer too, a null entry at the end.
        wallpapers.removeAll(Collections.singleton(null));
        Bundle extras = getIntent().getExtras();
        WallpaperDetailsFragment fragment = WallpaperDetailsFragment.newInstance(wallpapers,
                extras.getInt(ARG_POSITION), extras.getInt(ARG_PAGE), (SortType) extras.getSerializable(ARG_TYPE_OPERATION));
        getSupportFragmentManager().beginTransaction()
                .add(R.id.wallpaper_details_container, fragment, WallpaperDetailsFragment.TAG_FRAGMENT)
                .commit();
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Up behaves as back, so from crop or filter it pops back to details instead of leaving
        // the screen.
        onBackPressed();
        return true;
    }

    /**
     * Keeps the chosen screens and asks the fragment under tag for its image.
     */
    @Override
    public void itemClicked(int which, String tag) {
        // Kept for setWallpaper, which runs only after the fragment has saved its image.
        screens = which;
        // The spinner stays until setWallpaper hides it.
        binding.progressBar.setVisibility(View.VISIBLE);
        Fragment fragment = getSupportFragmentManager().findFragmentByTag(tag);
        if (fragment instanceof WallpaperDetailsFragment) {
            ((WallpaperDetailsFragment) fragment).saveWallpaper();
        } else if (fragment instanceof FilterFragment) {
            ((FilterFragment) fragment).saveBitmap();
        } else if (fragment instanceof CropFragment) {
            ((CropFragment) fragment).onSaveClick();
        }
    }

    /**
     * Puts the image that the fragment under tag saved on the chosen screens.
     */
    @Override
    public void setWallpaper(String tag, Gallery gallery) {
        binding.progressBar.setVisibility(View.GONE);
        File saved = savedBitmapFile(this);
        // decodeFile returns null when the file is missing or cannot be decoded; that case turns
        // into the error toast below.
        Bitmap bitmap = BitmapFactory.decodeFile(saved.getPath());
        // Each saved image is set once, so a save that wrote none does not set an old one.
        saved.delete();
        // Maps screens to flags: 0 gives FLAG_SYSTEM, 1 gives FLAG_LOCK, and 2 or any other value
        // gives both flags OR'd together.
        int flags = screens == 0 ? WallpaperManager.FLAG_SYSTEM
                : screens == 1 ? WallpaperManager.FLAG_LOCK
                : WallpaperManager.FLAG_SYSTEM | WallpaperManager.FLAG_LOCK;
        try {
            if (bitmap == null) throw new IOException("No saved image");
            // A null visible crop hint uses the whole bitmap, and true allows the wallpaper to be
            // backed up.
            WallpaperManager.getInstance(this).setBitmap(bitmap, null, true, flags);
            Toast.makeText(this, R.string.wallpaper_set, Toast.LENGTH_SHORT).show();
        } catch (IOException e) {
            Toast.makeText(this, R.string.wrong_error, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Full screen hides the toolbar.
     */
    @Override
    public void setWindowState(boolean fullScreen) {
        binding.toolbar.setVisibility(fullScreen ? View.GONE : View.VISIBLE);
    }
}
