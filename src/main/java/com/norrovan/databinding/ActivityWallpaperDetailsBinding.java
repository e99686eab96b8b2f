/*
 * Binds the activity_wallpaper_details layout, whose root must be a ConstraintLayout, to a
 * ProgressBar, an appcompat Toolbar and a FrameLayout container. inflate builds the tree and hands
 * it to bind, which resolves the three children by id in order. bind either returns a binding with
 * every field non-null or throws a NullPointerException naming the first id it cannot find.
 */
package com.norrovan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrovan.R;

public final class ActivityWallpaperDetailsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final Toolbar toolbar;

  /**
   * A plain FrameLayout with no further typing; whatever goes inside it is decided outside this
   * binding.
   */
  @NonNull
  public final FrameLayout wallpaperDetailsContainer;

  private ActivityWallpaperDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBar progressBar, @NonNull Toolbar toolbar,
      @NonNull FrameLayout wallpaperDetailsContainer) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.toolbar = toolbar;
    this.wallpaperDetailsContainer = wallpaperDetailsContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWallpaperDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWallpaperDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the root still gets the parent's layout params. Attaching with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.activity_wallpaper_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWallpaperDetailsBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    // The label lets each failed lookup jump past the return to the throw below. id keeps the last
    // value assigned, for example toolbar if the ProgressBar was found but the Toolbar was not.
    missingId: {
      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.wallpaper_details_container;
      FrameLayout wallpaperDetailsContainer = ViewBindings.findChildViewById(rootView, id);
      if (wallpaperDetailsContainer == null) {
        break missingId;
      }

      return new ActivityWallpaperDetailsBinding((ConstraintLayout) rootView, progressBar, toolbar,
          wallpaperDetailsContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
