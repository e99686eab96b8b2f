/*
 * Ties the views of the fragment_filter layout to typed fields, including the GPUImageView that
 * shows the image being filtered. inflate builds the tree and hands its root to bind. bind
 * searches for nine required children one after another and either returns a binding that holds
 * them all or throws, naming the first id it could not find. The public final fields are then used
 * directly by the screen, and getRoot is the view placed on screen.
 */
package com.norrovan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.norrovan.R;
import com.google.android.material.tabs.TabLayout;

import jp.co.cyberagent.android.gpuimage.GPUImageView;

/**
 * View binding for fragment_filter: the image, the lookup intensity bar, and the editing panel
 * with its tabs over the filter list and the sliders.
 */
public final class FragmentFilterBinding implements ViewBinding {
  /**
   * The layout's root, returned by getRoot.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Every field below is non-null once bind returns, so callers never check them.
   */
  @NonNull
  public final Button btnRetry;

  @NonNull
  public final LinearLayout editingPanel;

  @NonNull
  public final LinearLayout errorLayout;

  /**
   * Typed as the library's GPUImageView, so the view found under this id must be of that class;
   * bind casts it without a check.
   */
  @NonNull
  public final GPUImageView gpuImageView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final LinearLayout seekbarLayout;

  /**
   * Part of seekbarLayout, which holds the slider as its own group.
   */
  @NonNull
  public final SeekBar seekbarLookup;

  @NonNull
  public final TabLayout tabs;

  /**
   * The pager under the tabs; its pages come from whatever adapter the screen sets.
   */
  @NonNull
  public final ViewPager2 viewpager;

  /**
   * Private, so instances come only from bind, with all nine views already found.
   */
  private FragmentFilterBinding(@NonNull FrameLayout rootView, @NonNull Button btnRetry,
      @NonNull LinearLayout editingPanel, @NonNull LinearLayout errorLayout,
      @NonNull GPUImageView gpuImageView, @NonNull ProgressBar progressBar,
      @NonNull LinearLayout seekbarLayout, @NonNull SeekBar seekbarLookup, @NonNull TabLayout tabs,
      @NonNull ViewPager2 viewpager) {
    this.rootView = rootView;
    this.btnRetry = btnRetry;
    this.editingPanel = editingPanel;
    this.errorLayout = errorLayout;
    this.gpuImageView = gpuImageView;
    this.progressBar = progressBar;
    this.seekbarLayout = seekbarLayout;
    this.seekbarLookup = seekbarLookup;
    this.tabs = tabs;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root keeps no layout params from a container.
   */
  @NonNull
  public static FragmentFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater never attaches, so the parent only lends layout params. When attachToParent is
   * true the root is added here, and parent must not be null then.
   */
  @NonNull
  public static FragmentFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFilterBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    // A break skips the return and reaches the throw with id set to the view being sought; for
    // example, a layout without the editing panel stops at R.id.editing_panel after the retry
    // button was found.
    missingId: {
      id = R.id.btn_retry;
      Button btnRetry = ViewBindings.findChildViewById(rootView, id);
      if (btnRetry == null) {
        break missingId;
      }

      id = R.id.editing_panel;
      LinearLayout editingPanel = ViewBindings.findChildViewById(rootView, id);
      if (editingPanel == null) {
        break missingId;
      }

      id = R.id.error_layout;
      LinearLayout errorLayout = ViewBindings.findChildViewById(rootView, id);
      if (errorLayout == null) {
        break missingId;
      }

      id = R.id.gpu_image_view;
      GPUImageView gpuImageView = ViewBindings.findChildViewById(rootView, id);
      if (gpuImageView == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.seekbar_layout;
      LinearLayout seekbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (seekbarLayout == null) {
        break missingId;
      }

      id = R.id.seekbar_lookup;
      SeekBar seekbarLookup = ViewBindings.findChildViewById(rootView, id);
      if (seekbarLookup == null) {
        break missingId;
      }

      id = R.id.tabs;
      TabLayout tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager2 viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      // The cast requires a FrameLayout root; any other root fails with ClassCastException rather
      // than the missing-view message.
      return new FragmentFilterBinding((FrameLayout) rootView, btnRetry, editingPanel,
          errorLayout, gpuImageView, progressBar, seekbarLayout, seekbarLookup, tabs,
          viewpager);
    }
    // Maps the numeric id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
