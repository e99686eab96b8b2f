/*
 * Wraps the search screen's layout so callers can reach its views through fields. The inflate
 * overloads inflate R.layout.activity_search and pass the root to bind, and a view inflated
 * elsewhere can also be passed to bind directly. bind looks up thirteen child views by id in a
 * fixed order and calls the private constructor only after every lookup has returned a view, so a
 * returned instance never holds a null field. The first id that cannot be found stops the lookups
 * and is reported by its resource name in a NullPointerException.
 */
package com.norrovan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrovan.R;

/**
 * A view binding that holds references to all views in this layout
 */
public final class ActivitySearchBinding implements ViewBinding {
  /**
   * The layout's top-level view. bind casts whatever view it receives to FrameLayout, so a layout
   * rooted in any other type fails there with a ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * The view displayed to go back to the previous screen.
   */
  @NonNull
  public final AppCompatImageView btnBack;

  /**
   * The view displayed to retry the request.
   */
  @NonNull
  public final Button btnRetry;

  /**
   * The view displayed in case there is a problem in the request.
   */
  @NonNull
  public final LinearLayout errorLayout;

  /**
   * The view displayed to clear the search field.
   */
  @NonNull
  public final ImageView imgClose;

  /**
   * The view displaying the search icon.
   */
  @NonNull
  public final ImageView imgSearch;

  /**
   * A progress view displayed while the data is loading.
   */
  @NonNull
  public final ProgressBar progressBar;

  /**
   * A view displaying a list.
   */
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * The view displaying the search query.
   */
  @NonNull
  public final EditText searchText;

  /**
   * The view used to pull to refresh the data.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  /**
   * The view containing the error details.
   */
  @NonNull
  public final TextView textError;

  /**
   * The view showing the title of the error message.
   */
  @NonNull
  public final TextView titleError;

  /**
   * The toolbar view containing buttons and icons.
   */
  @NonNull
  public final ConstraintLayout toolbar;

  /**
   * The view showing the screen title.
   */
  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so bind is the only way to create an instance, and it calls this only after each
   * child lookup has returned a view; every field is assigned once and never changes.
   */
  private ActivitySearchBinding(@NonNull FrameLayout rootView, @NonNull AppCompatImageView btnBack,
      @NonNull Button btnRetry, @NonNull LinearLayout errorLayout, @NonNull ImageView imgClose,
      @NonNull ImageView imgSearch, @NonNull ProgressBar progressBar,
      @NonNull RecyclerView recyclerView, @NonNull EditText searchText,
      @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull TextView textError,
      @NonNull TextView titleError, @NonNull ConstraintLayout toolbar, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnRetry = btnRetry;
    this.errorLayout = errorLayout;
    this.imgClose = imgClose;
    this.imgSearch = imgSearch;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.searchText = searchText;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.textError = textError;
    this.titleError = titleError;
    this.toolbar = toolbar;
    this.tvTitle = tvTitle;
  }

  /**
   * Returns the FrameLayout that was given to bind; this is the view to attach, since the public
   * fields only point into its tree.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): with no parent, the root gets no layout params from
   * one and is not attached anywhere.
   */
  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the inflated root rather than the parent,
    // which bind needs; the parent only supplies layout params for the root, and attaching is done
    // by hand below.
    View root = inflater.inflate(R.layout.activity_search, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress; after a break it still names the view that was not
    // found, which the error message below relies on.
    int id;
    // Each failed lookup breaks out of this labeled block and skips the constructor call, so the
    // code after the block runs only on failure.
    missingId: {
      id = R.id.btnBack;
      // The result is cast to the variable's type on assignment, so a view that has this id but is
      // of another class throws ClassCastException instead of breaking.
      AppCompatImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_retry;
      Button btnRetry = ViewBindings.findChildViewById(rootView, id);
      if (btnRetry == null) {
        break missingId;
      }

      id = R.id.error_layout;
      LinearLayout errorLayout = ViewBindings.findChildViewById(rootView, id);
      if (errorLayout == null) {
        break missingId;
      }

      id = R.id.imgClose;
      ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.imgSearch;
      ImageView imgSearch = ViewBindings.findChildViewById(rootView, id);
      if (imgSearch == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.search_text;
      EditText searchText = ViewBindings.findChildViewById(rootView, id);
      if (searchText == null) {
        break missingId;
      }

      id = R.id.swipe_refresh_layout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.text_error;
      TextView textError = ViewBindings.findChildViewById(rootView, id);
      if (textError == null) {
        break missingId;
      }

      id = R.id.title_error;
      TextView titleError = ViewBindings.findChildViewById(rootView, id);
      if (titleError == null) {
        break missingId;
      }

      id = R.id.toolbar;
      ConstraintLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeeded; the root is cast to FrameLayout only
      // here, after the children were found.
      return new ActivitySearchBinding((FrameLayout) rootView, btnBack, btnRetry, errorLayout,
          imgClose, imgSearch, progressBar, recyclerView, searchText, swipeRefreshLayout, textError,
          titleError, toolbar, tvTitle);
    }
    // Example: if search_text is absent, the lookups for btnBack through recycler_view succeed,
    // the break leaves id at R.id.search_text, and getResourceName turns it into its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
