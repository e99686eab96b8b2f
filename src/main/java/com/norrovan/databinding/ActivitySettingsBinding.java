/*
 * Wraps the settings activity's layout, whose root is a single FrameLayout; inflate inflates
 * R.layout.activity_settings and passes the root to bind, which wraps it without looking up any
 * child.
 */
package com.norrovan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.norrovan.R;

/**
 * A view binding that holds references to all views in this layout
 */
public final class ActivitySettingsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The container view for the screen content.
   */
  @NonNull
  public final FrameLayout contentFrame;

  private ActivitySettingsBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout contentFrame) {
    this.rootView = rootView;
    this.contentFrame = contentFrame;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingsBinding bind(@NonNull View rootView) {
    // Needed because nothing below calls a method on rootView: casting null does not throw, so
    // without this check a null root would reach the constructor.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // contentFrame is the root itself, not a child, so contentFrame and getRoot() return the same
    // object.
    FrameLayout contentFrame = (FrameLayout) rootView;

    return new ActivitySettingsBinding((FrameLayout) rootView, contentFrame);
  }
}
