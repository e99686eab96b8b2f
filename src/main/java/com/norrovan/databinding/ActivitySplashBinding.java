/*
 * Binds the activity_splash layout, whose root must be a LinearLayout, to its one required child,
 * a GifImageView. inflate creates the tree and hands it to bind, which throws a
 * NullPointerException naming the id if the GIF view is absent.
 */
package com.norrovan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrovan.R;

import pl.droidsonroids.gif.GifImageView;

public final class ActivitySplashBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final GifImageView gifView;

  @NonNull
  public final LinearLayout rootLayout;

  private ActivitySplashBinding(@NonNull LinearLayout rootView, @NonNull GifImageView gifView,
      @NonNull LinearLayout rootLayout) {
    this.rootView = rootView;
    this.gifView = gifView;
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done separately so the root gets the parent's layout params either way. Passing
    // true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.gifView;
      GifImageView gifView = ViewBindings.findChildViewById(rootView, id);
      if (gifView == null) {
        break missingId;
      }

      // rootLayout and rootView are the same LinearLayout. The cast throws ClassCastException if
      // the layout root is another type.
      LinearLayout rootLayout = (LinearLayout) rootView;

      return new ActivitySplashBinding((LinearLayout) rootView, gifView, rootLayout);
    }
    // Reached only through the break. getResourceName turns the id into its package:type/entry
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
